/*
 * A horizontally scrolling row whose content is a LinearLayout holding a screen-wide item followed
 * by a menu to its right. On the first measure pass the two children get fixed widths, so the
 * scroll range is the menu width. HorizontalScrollView handles dragging, but a release is decided
 * here. A short tap with nothing scrolled goes to the CustomOnClickListener; any other release
 * snaps the row fully open or fully closed, depending on how far it was dragged. isOpen records
 * the last open snap until closeMenu resets it.
 */
package com.garvenex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.adapter.RvAdapter;
import com.garvenex.utils.ScreenUtil;

public class RvSlideLayout extends HorizontalScrollView {


    /**
     * Receives taps released within 100 ms while scrollX is 0; when null, such taps only return
     * false.
     */
    private CustomOnClickListener mCustomOnClickListener;

    /**
     * 从右边向左滑的偏移量
     */
    private final int mMenuWidth;//滑出屏幕范围

    /**
     * menu是否是打开状态
     */
    private boolean isOpen ;

    /**
     * 保证onmMeasure只调用一次
     */
    private boolean once = true;

    /**
     * 屏幕宽度
     */
    private final int mScreenWidth;

    private static final float radio = 0.2f;

    public RvSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScreenWidth = ScreenUtil.getScreenWidth(context);
        // The width is twice ScreenUtil.dp2px(90f); if that call returns 270, the menu is 540 px
        // wide and the snap threshold in onTouchEvent is 270 px.
        mMenuWidth = ScreenUtil.dp2px(90f)*2;

        // 取消滚动条
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);


    }

    /**
     * 向上查找所在的RecyclerView并返回其Adapter
     *
     * @return
     */
    private RvAdapter getAdapter() {
        ViewParent mRecyclerView = this;
        while (!((mRecyclerView = mRecyclerView.getParent()) instanceof RecyclerView)) ;
        @SuppressWarnings("unchecked") RecyclerView recyclerView = (RecyclerView) mRecyclerView;
        // The cast requires the RecyclerView's adapter to be an RvAdapter, or it throws
        // ClassCastException.
        RvAdapter mAdapter = (RvAdapter) recyclerView.getAdapter();
        return mAdapter;
    }

    /**
     * 隐藏的menu,menu的长度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The wrapper must be child 0 and a LinearLayout with at least two children. Setting the
        // params before super.onMeasure lets this same pass measure with the new widths, and the
        // flag stops them being reset on every later pass.
        if (once) {
            LinearLayout mWarpper = (LinearLayout) this.getChildAt(0);
            ViewGroup.LayoutParams params0 = mWarpper.getChildAt(0).getLayoutParams();
            params0.width = mScreenWidth;
            ViewGroup.LayoutParams params1 = mWarpper.getChildAt(1).getLayoutParams();
            params1.width = mMenuWidth;
            once = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Time of the last ACTION_DOWN in milliseconds, used on release to tell a tap from a drag.
     */
    long downTime = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // getAction is compared unmasked, so only plain DOWN and UP reach the cases; MOVE, CANCEL
        // and pointer events go straight to HorizontalScrollView.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                closeOpenMenu();
                break;
            case MotionEvent.ACTION_UP:
                int scrollX = getScrollX();
                // A tap is a release at most 100 ms after DOWN while the row is unscrolled; DOWN
                // at t=1000 and UP at t=1080 with scrollX 0 fires onClick.
                if (System.currentTimeMillis() - downTime <= 100 && scrollX == 0) {
                    if (mCustomOnClickListener != null) {
                        mCustomOnClickListener.onClick();
                    }
                    // Returning false here and below keeps HorizontalScrollView from processing
                    // the release, so it starts no fling of its own against the snap.
                    return false;
                }
                // Past half the menu width the row snaps open: with mMenuWidth 540, scrollX 300
                // opens and scrollX 250 closes.
                if (Math.abs(scrollX) > mMenuWidth / 2) {
                    this.smoothScrollTo(mMenuWidth, 0);
                    onOpenMenu();
                } else {
                    this.smoothScrollTo(0, 0);
                }
                return false;
        }
        return super.onTouchEvent(ev);
    }

    private void closeOpenMenu() {
    }

    /**
     * Animates back to 0 and clears isOpen; this is the only place that sets it false.
     */
    public void closeMenu() {
        this.smoothScrollTo(0, 0);
        isOpen = false;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Called only when a release snaps the row open.
     */
    private void onOpenMenu() {
        isOpen = true;
    }

    /**
     * 回调
     */
    interface CustomOnClickListener {
        void onClick();

    }

    /**
     * Package-private, so only classes in com.garvenex.view can register the tap listener.
     */
    void setCustomOnClickListener(CustomOnClickListener customOnClickListener) {
        this.mCustomOnClickListener = customOnClickListener;
    }
}
