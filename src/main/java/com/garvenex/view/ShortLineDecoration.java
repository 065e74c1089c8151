/*
 * A RecyclerView divider like ShortItemDecoration, except that its color is passed to the
 * constructor. It reserves 1px above every item except adapter position 0, and for each visible
 * child it draws a filled rectangle inset 15dp on each side, ending at the child's top.
 */
package com.garvenex.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.utils.ScreenUtil;

public class ShortLineDecoration extends RecyclerView.ItemDecoration {

    /**
     * The drawn line height in pixels; it is half the 1px gap that getItemOffsets reserves.
     */
    float mDivider = .5f;
    private Paint mPaint;

    public ShortLineDecoration(int color){
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        mPaint.setStrokeWidth(mDivider);
        // Only adapter position 0 skips the gap, so no space opens above the list.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = 1;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        final int childCount = parent.getChildCount();
        // With one visible child no divider is drawn.
        if (childCount == 1) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The rectangle covers the lower half of the reserved 1px gap, from 0.5px above the
            // child's top down to its top.
            canvas.drawRect(child.getLeft() + ScreenUtil.dp2px(15),
                    child.getTop() - mDivider,
                    child.getRight() - ScreenUtil.dp2px(15),
                    child.getTop(),
                    mPaint);
        }
    }
}
