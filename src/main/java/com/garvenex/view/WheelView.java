/*
 * Implements a picker on a ScrollView whose single vertical LinearLayout holds one centred
 * TextView per item, padded with offset blank rows at each end. Scrolling recolours the row under
 * the middle band. After a finger lifts, a delayed task polls getScrollY until it stops changing,
 * snaps to a whole row and reports it. All positions rest on itemHeight, which is measured from
 * the first row created, so every row is assumed to have that height.
 */
package com.garvenex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows offset * 2 + 1 rows, the middle one between two lines is the
 * selection. After a drag or fling it snaps to the nearest row and reports it. Indexes given to
 * setSeletion and returned by getSeletedIndex are list indexes; the index passed to onSelected
 * counts the offset blank rows above the list as well.
 */
public class WheelView extends ScrollView {

    LinearLayout container;
    List<String> items = new ArrayList<>();
    /** 选中项上下各显示的条目数 */
    int offset = 1;
    /** 含上方空白行的选中下标 */
    int selectedIndex = 1;
    /**
     * Zero until the first row is created; while it is zero, snapping, recolouring, the band lines
     * and the fixed height are all skipped.
     */
    int itemHeight = 0;
    boolean enableScroll = true;
    OnWheelViewListener onWheelViewListener;

    Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int normalColor = Color.parseColor("#BBBBBB");
    int selectColor = Color.parseColor("#333333");

    /**
     * ScrollY at the last check; the snap task compares it with the current value to detect that
     * scrolling has stopped.
     */
    int lastScrollY;
    /** 手指抬起后每隔一段时间检查是否停止滚动, 停下后对齐 */
    Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            // While the view is still moving, the task records the position and checks again 50ms
            // later.
            if (lastScrollY != getScrollY()) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            if (itemHeight == 0) {
                return;
            }
            // Rounds to the nearest row: itemHeight 100, offset 1 and scrollY 260 give divided 2
            // and remainder 60 > 50. The view then scrolls to 300, and selectedIndex becomes 4,
            // which is list index 3.
            int remainder = lastScrollY % itemHeight;
            int divided = lastScrollY / itemHeight;
            if (remainder == 0) {
                selectedIndex = divided + offset;
                onSelectedCallBack();
            } else if (remainder > itemHeight / 2) {
                smoothScrollTo(0, lastScrollY - remainder + itemHeight);
                selectedIndex = divided + offset + 1;
                onSelectedCallBack();
            } else {
                smoothScrollTo(0, lastScrollY - remainder);
                selectedIndex = divided + offset;
                onSelectedCallBack();
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(dp2px(1));
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // 前后补空白行, 第一项和最后一项也能滚到中间
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < offset; i++) {
            rows.add("");
        }
        rows.addAll(items);
        for (int i = 0; i < offset; i++) {
            rows.add("");
        }
        container.removeAllViews();
        for (String row : rows) {
            container.addView(createView(row));
        }
        // An index left over from an earlier list that falls outside the new one resets to the
        // first item.
        if (selectedIndex - offset >= items.size() || selectedIndex < offset) {
            selectedIndex = offset;
        }
        // Recolours for the selected row's scroll position, (selectedIndex - offset) × itemHeight,
        // before the deferred scroll happens.
        refreshItemView(selectedIndex * itemHeight - offset * itemHeight);
        // Posted so the scroll runs after the rows just added have been laid out.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, (selectedIndex - offset) * itemHeight);
            }
        });
    }

    TextView createView(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setMaxLines(1);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int padding = dp2px(12);
        tv.setPadding(padding, padding, padding, padding);
        // Measured once with unconstrained specs; every later row reuses this height.
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度固定为显示的行数
        if (itemHeight > 0) {
            // Height is set to exactly 2 × offset + 1 rows, whatever the parent asks; for example,
            // offset 1 and itemHeight 120 give 360px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    /** 中间一行用深色, 其余浅色 */
    void refreshItemView(int y) {
        if (itemHeight == 0) {
            return;
        }
        // Uses the same rounding as the snap: y 260, itemHeight 100 and offset 1 give position 3,
        // which is bumped to 4 because 60 > 50.
        int position = y / itemHeight + offset;
        if (y % itemHeight > itemHeight / 2) {
            position++;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tv = (TextView) container.getChildAt(i);
            tv.setTextColor(i == position ? selectColor : normalColor);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (itemHeight == 0) {
            return;
        }
        // 选中区域上下两条线, 跟着滚动位置画
        int top = getScrollY() + itemHeight * offset;
        // Canvas coordinates include the scroll, so adding getScrollY keeps the lines offset rows
        // below the visible top; for example, offset 1 and itemHeight 120 draw them 120px and
        // 240px down.
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public void fling(int velocityY) {
        // 慢一点, 便于对齐
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enableScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false declines the gesture, so a disabled wheel neither scrolls nor snaps.
        if (!enableScroll) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Snapping starts only on ACTION_UP; a fling that follows keeps the task polling until
            // the scroll settles.
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    void onSelectedCallBack() {
        // Converts to a list index and reports only when it falls inside items, so blank rows
        // never reach the listener.
        int index = selectedIndex - offset;
        if (onWheelViewListener != null && index >= 0 && index < items.size()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(index));
        }
    }

    /** 选中第 position 项(列表下标) */
    public void setSeletion(int position) {
        final int p = position;
        // selectedIndex changes at once, so getSeletedIndex returns the new value before the
        // posted smooth scroll lands; no onSelected call is made here.
        selectedIndex = p + offset;
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, p * itemHeight);
            }
        });
    }

    /** 列表下标 */
    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    public void setEnbleScroll(boolean enable) {
        enableScroll = enable;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
