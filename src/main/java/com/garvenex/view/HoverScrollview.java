/*
 * Forwards each scroll change to the plain listener, then compares the new offset with the child's
 * extent to decide whether the view sits at the top or the bottom. atTop and atBottom keep the
 * previous state. As a result, the smart listener fires only on the change into an edge, not on
 * every scroll step while the view stays there.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change, and reports once each time the content reaches the
 * top or the bottom (so a bottom listener that loads the next page runs once per arrival).
 */
public class HoverScrollview extends ScrollView {

    ScrollViewListener scrollViewListener;
    ISmartScrollChangedListener smartListener;
    /**
     * Starts true, so the initial position does not count as reaching the top.
     */
    boolean atTop = true;
    boolean atBottom;

    public HoverScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        this.smartListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        View child = getChildAt(0);
        // With no child there is nothing to measure, so the edge state stays unchanged.
        if (child == null) {
            return;
        }
        boolean top = y <= 0;
        // The view is at the bottom when its visible bottom reaches the child's bottom plus the
        // bottom padding; for example, height 800, child bottom 2000 and padding 0 mean y ≥ 1200.
        boolean bottom = y + getHeight() >= child.getBottom() + getPaddingBottom();
        // 只在到达时回调一次
        if (smartListener != null) {
            // Top is checked first, so when the content is short enough to touch both edges at
            // once, only the top is reported.
            if (top && !atTop) {
                smartListener.onScrolledToTop();
            } else if (bottom && !atBottom) {
                smartListener.onScrolledToBottom();
            }
        }
        // The flags update even without a smart listener, so setting one later does not replay an
        // edge that was already reached.
        atTop = top;
        atBottom = bottom;
    }

    public interface ScrollViewListener {
        void onScrollChanged(HoverScrollview scrollView, int x, int y, int oldx, int oldy);
    }

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }
}
