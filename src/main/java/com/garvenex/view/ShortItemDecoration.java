/*
 * A RecyclerView divider that reserves 1px above every item except adapter position 0. It draws a
 * 1px-tall filled rectangle, inset 15dp on each side, above each visible child. The color comes
 * from a resource looked up through the parent's context.
 */
package com.garvenex.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.utils.ScreenUtil;

public class ShortItemDecoration extends RecyclerView.ItemDecoration {

    float mDivider = 1f;
    private Paint mPaint;

    public ShortItemDecoration() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The color is set here because the context is only available from the parent; onDraw
        // reuses the same paint.
        mPaint.setColor(parent.getContext().getResources().getColor(R.color.line_ab70));
        mPaint.setStrokeWidth(1f);
        // The first adapter item gets no gap, so no space opens above the list.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = 1;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        final int childCount = parent.getChildCount();
        // With a single visible child nothing is drawn.
        if (childCount == 1) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The rectangle spans from mDivider above the child's top down to its top, which is
            // the 1px gap reserved in getItemOffsets.
            canvas.drawRect(child.getLeft() + ScreenUtil.dp2px(15),
                    child.getTop() - mDivider,
                    child.getRight() - ScreenUtil.dp2px(15),
                    child.getTop(),
                    mPaint);
        }
    }
}
