/*
 * Draws a grid of items, each an icon over a text label with an optional count badge, and reports
 * taps by cell. fillData copies the list and asks for layout and redraw. onMeasure sets the height
 * to rows() times a row height built from padding, icon size and text height. onDraw places items
 * left to right and then top to bottom in columns() equal slices of the width. onTouchEvent maps
 * the down and up points through positionAt and calls the callback only when both points hit the
 * same item.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of icon buttons, an icon over a label in each cell; an item with msgCount above 0 gets a
 * red badge with the count. fixedCount, when set, is the number of columns, so a short row keeps
 * the cell width of a fuller one and more items wrap to the next row; otherwise the items share
 * one row. Items are kept by reference, so a caller may change msgCount and invalidate.
 */
public class AverageButtonImgView extends View {
    Context context;
    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch rectangle reused for every text measurement in onMeasure and onDraw.
     */
    Rect bounds = new Rect();
    RectF iconRect = new RectF();

    /**
     * 列数, 0 表示按条目个数平分
     */
    public int fixedCount = 0;
    /**
     * When on, draws a vertical divider at the left edge of every cell except the first in each
     * row.
     */
    boolean showGridLine = false;
    int iconSize;
    int padding;
    int lineSpace;
    /**
     * Height of one row. onMeasure sets it, and onDraw and positionAt read it. It is 0 before the
     * first measure, which makes positionAt return -1.
     */
    int rowHeight;

    /**
     * The view owns this list, but the Item objects in it are shared with the caller.
     */
    List<Item> mItemList = new ArrayList<>();
    CallBack callBack;
    /**
     * Touch-down point, kept so ACTION_UP can check that the finger lifted in the same cell.
     */
    float downX, downY;

    public static class Item {
        public String text;
        public Bitmap icon;
        public Intent intent;
        public int msgCount;//角标数字

        public Item(String text, Bitmap icon) {
            this.text = text;
            this.icon = icon;
        }

        public Item(String text, Bitmap icon, int msgCount) {
            this.text = text;
            this.icon = icon;
            this.msgCount = msgCount;
        }
    }

    public AverageButtonImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textPaint.setColor(Color.parseColor("#565566"));
        textPaint.setTextSize(sp2px(13));
        badgePaint.setColor(Color.parseColor("#FF1919"));
        badgeTextPaint.setColor(Color.WHITE);
        badgeTextPaint.setTextSize(sp2px(10));
        linePaint.setColor(Color.parseColor("#EEEEEE"));
        iconSize = dp2px(36);
        padding = dp2px(15);
        lineSpace = dp2px(8);
    }

    /**
     * Null empties the grid. requestLayout is needed because the item count sets the number of
     * rows and so the height.
     */
    public void fillData(List<Item> itemList) {
        mItemList.clear();
        if (itemList != null) {
            mItemList.addAll(itemList);
        }
        requestLayout();
        invalidate();
    }

    /**
     * colorId is a color resource id; size is in sp.
     */
    public void setBottomStyle(int size, int colorId) {
        // requestLayout is needed because the text height is part of rowHeight.
        textPaint.setTextSize(sp2px(size));
        textPaint.setColor(context.getResources().getColor(colorId));
        requestLayout();
    }

    public void setShowGridLine(boolean showGridLine) {
        // There is no invalidate here, so the change appears at the next redraw.
        this.showGridLine = showGridLine;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    int columns() {
        // With fixedCount 0 the column count is the item count, kept at least 1 so that dividing
        // by it never divides by zero.
        return fixedCount > 0 ? fixedCount : Math.max(mItemList.size(), 1);
    }

    int rows() {
        // Ceiling division with a floor of one row. For example, 7 items in 4 columns give (7 + 3)
        // / 4 = 2 rows, and an empty list still takes one row of height.
        return Math.max((mItemList.size() + columns() - 1) / columns(), 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Measures sample text with descending Latin letters and a CJK character, so the label
        // height covers the tallest glyphs either script may draw.
        textPaint.getTextBounds("gjyp国", 0, 5, bounds);
        rowHeight = padding + iconSize + lineSpace + bounds.height() + padding;
        // The width comes straight from the spec whatever its mode. The parent's height spec is
        // ignored, and the height comes from the row count.
        setMeasuredDimension(width, rowHeight * rows());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Whole-pixel cell width, with any leftover pixels at the right edge. For example, a width
        // of 1080 with 4 columns gives 270 per cell and centres at 135, 405, 675 and 945.
        int step = getWidth() / columns();
        for (int i = 0; i < mItemList.size(); i++) {
            Item item = mItemList.get(i);
            int col = i % columns();
            // top is the icon's top edge: the start of the item's row plus padding.
            int top = i / columns() * rowHeight + padding;
            int center = col * step + step / 2;
            iconRect.set(center - iconSize / 2, top, center + iconSize / 2, top + iconSize);
            if (item.icon != null) {
                canvas.drawBitmap(item.icon, null, iconRect, bitmapPaint);
            }
            String text = item.text == null ? "" : item.text;
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            // bounds.top is negative (the ascent above the baseline), so subtracting it sets the
            // baseline so the text's top sits lineSpace below the icon.
            canvas.drawText(text, center - textPaint.measureText(text) / 2, iconRect.bottom + lineSpace - bounds.top, textPaint);
            if (item.msgCount > 0) {
                // 角标画在图标右上角
                String msg = item.msgCount > 99 ? "99+" : String.valueOf(item.msgCount);
                float radius = dp2px(8);
                // The badge is at least a circle 2*radius wide and widens to the text width plus
                // 6dp for longer counts. It is centred on the icon's top-right corner.
                float w = Math.max(radius * 2, badgeTextPaint.measureText(msg) + dp2px(6));
                RectF badge = new RectF(iconRect.right - w / 2, iconRect.top - radius, iconRect.right + w / 2, iconRect.top + radius);
                canvas.drawRoundRect(badge, radius, radius, badgePaint);
                badgeTextPaint.getTextBounds(msg, 0, msg.length(), bounds);
                // Subtracting exactCenterY of the glyph bounds places the middle of the glyphs on
                // the badge's vertical centre.
                canvas.drawText(msg, badge.centerX() - badgeTextPaint.measureText(msg) / 2, badge.centerY() - bounds.exactCenterY(), badgeTextPaint);
            }
            if (showGridLine && col > 0) {
                // The divider runs from padding below the row's top to padding above its bottom.
                canvas.drawLine(col * step, top, col * step, top + rowHeight - padding * 2, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Consuming ACTION_DOWN is what makes the view receive the matching ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                // 按下和抬起在同一格才算点击
                int position = positionAt(event.getX(), event.getY());
                if (position != -1 && position == positionAt(downX, downY) && callBack != null) {
                    callBack.OnItemClick(position, mItemList.get(position));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    int positionAt(float x, float y) {
        if (getWidth() <= 0 || rowHeight <= 0 || x < 0 || y < 0) {
            return -1;
        }
        // For example, with a width of 1080, 4 columns, rowHeight 250 and a touch at (500, 300),
        // col is 1 and the row is 1, so the position is 5. That is -1 if there are only 5 items.
        int col = (int) (x / ((float) getWidth() / columns()));
        int position = (int) (y / rowHeight) * columns() + col;
        // A point at or past the right edge gives col == columns(). Such a point, or any cell past
        // the last item, returns -1.
        return col < columns() && position < mItemList.size() ? position : -1;
    }

    private int sp2px(float sp) {
        // Converts with this view's context metrics and truncates instead of rounding.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public interface CallBack {
        /**
         * position is the index in the filled list, and item is the object the caller supplied at
         * that index.
         */
        void OnItemClick(int position, Item item);
    }
}
