/*
 * Draws a thin line along the top edge of each visible RecyclerView row and reserves 1px above
 * every row except adapter position 0. The paint colour comes from a colour resource and is set in
 * getItemOffsets, which the RecyclerView runs during layout before onDraw.
 */
package com.garvenex.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;

public class LineItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Line thickness in pixels; each line is drawn from a child's top upward by this amount, into
     * the reserved gap.
     */
    float mDivider = 0.5f;
    private Paint mPaint;

    public LineItemDecoration() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        mPaint.setColor(parent.getContext().getResources().getColor(R.color.line_division30));
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = 1;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childSize = parent.getChildCount();
        // When only one child is visible, no line is drawn.
        if (childSize == 1) return;
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            final int left = child.getLeft();
            final int right = child.getRight();
            final int top = child.getTop();
            final float bottom = top - mDivider;
            c.drawRect(left, bottom, right, top, mPaint);
        }
    }
}
