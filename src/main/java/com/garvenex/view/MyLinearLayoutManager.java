/*
 * Measures a RecyclerView from the sizes of its items, so it can wrap its content. onMeasure walks
 * every adapter position and asks measureScrapChild for each item's size. measureScrapChild takes
 * a view from the Recycler, binds and measures it, writes its width and height with margins into
 * the shared mMeasuredDimension array, and then gives the view back. onMeasure reads that array
 * right after each call, so the array only ever holds the most recent item's size.
 */
package com.garvenex.view;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLinearLayoutManager extends LinearLayoutManager {

    //用来测量RecyclerView的宽高
    private int[] mMeasuredDimension = new int[2];

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Sizes add up along the orientation, and the cross-axis size comes from item 0 only. For
     * example, a vertical list whose items are 40, 50 and 60 px tall with no margins gets height
     * 150 and takes its width from the first item. With no items both sizes stay 0 unless a spec
     * is EXACTLY.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        final int widthMode = MeasureSpec.getMode(widthSpec);
        final int heightMode = MeasureSpec.getMode(heightSpec);
        final int widthSize = MeasureSpec.getSize(widthSpec);
        final int heightSize = MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getItemCount(); i++) {
            if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
                measureScrapChild(recycler, i,
                        MeasureSpec.makeMeasureSpec(i, MeasureSpec.UNSPECIFIED),
                        heightSpec,
                        mMeasuredDimension);
                // Later items never change the cross-axis size, even when they are larger than the
                // first.
                width = width + mMeasuredDimension[0];
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                measureScrapChild(recycler, i,
                        widthSpec,
                        MeasureSpec.makeMeasureSpec(i, MeasureSpec.UNSPECIFIED),
                        mMeasuredDimension);
                height = height + mMeasuredDimension[1];
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }
        // Only EXACTLY replaces the size summed from the items. AT_MOST and UNSPECIFIED keep the
        // content size, and the cases that fall through do nothing.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
        }
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(width, height);
    }

    /**
     * @param recycler         RecyclerView.Recycler
     * @param i                需要测量的child的position
     * @param widthSpec        widthSpec
     * @param heightSpec       heightSpec
     * @param mMeasuredDimension 存放宽高数据的数组
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] mMeasuredDimension) {
        // The item is bound to its position before it is measured, so its size reflects the
        // adapter's data for i.
        View view = recycler.getViewForPosition(i);
        recycler.bindViewToPosition(view, i);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // getChildMeasureSpec merges the parent spec, less this manager's padding, with the
            // child's own width and height params. This makes MATCH_PARENT and WRAP_CONTENT
            // resolve as they would in an ordinary ViewGroup.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            //mMeasuredDimension存放child view的尺寸
            mMeasuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            // Margins are counted in the stored size, so the sums in onMeasure include the space
            // between items.
            mMeasuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            //view回收
            recycler.recycleView(view);
        }
    }
}
