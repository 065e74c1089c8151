/*
 * Item decoration for a multi-column RecyclerView that puts `space` pixels to the right of each
 * item except those whose position closes a row of `columnCount`. It adds a top offset of
 * `margin`, which is 0dp, and fills the list canvas with white before items are drawn.
 */
package com.garvenex.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.utils.ScreenUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    int margin = 0;
    int columnCount = 0;

    public SpaceItemDecoration(int space, int columnCount) {
        this.space = space;
        // 0dp converts to 0 pixels, so items get no top offset.
        margin = ScreenUtil.dp2px(0);
        this.columnCount = columnCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        // Positions are 0-based; with `columnCount` 3, positions 2, 5 and 8 get no right space and
        // the rest get `space`. A `columnCount` of 0 throws ArithmeticException, and an
        // unpositioned view (-1) is treated as a row end.
        if ((position + 1) % columnCount == 0) {
            outRect.set(0, margin, 0, 0);
        } else {
            outRect.set(0, margin, space, 0);

        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Runs before children draw, so the white fill forms the background under all items and
        // the gaps.
        c.drawColor(parent.getContext().getResources().getColor(R.color.white));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
