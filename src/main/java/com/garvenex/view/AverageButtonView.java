/*
 * Draws one row of equal columns, each a value with a label below it, and reports which column was
 * tapped. fillData copies the list and triggers layout and redraw. onMeasure sets the height from
 * padding plus sample value and label heights. onDraw splits the width by the item count and
 * colours the leading values by blueColorCount. onTouchEvent passes the down and up x positions
 * through positionAt and calls the callback only when both land in the same column.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of equal-width columns, a large value over a smaller label in each, like AverageView; a tap
 * reports the column and its item. The items are kept by reference, so a caller may change
 * item.value and invalidate.
 */
public class AverageButtonView extends View {
    Context context;
    Paint topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Rect bounds = new Rect();

    /**
     * The two value colours, chosen per column by blueColorCount.
     */
    int blue = Color.parseColor("#1D5EEA");
    int black = Color.parseColor("#333333");
    /**
     * How many leading values are drawn blue; a negative count makes them all blue.
     */
    int blueColorCount = 0;
    boolean showGridLine = false;
    int lineSpace;
    int padding;

    List<Item> mItemList = new ArrayList<>();
    CallBack callBack;
    /**
     * Only x is kept, because each column spans the full height and y never changes which item is
     * hit.
     */
    float downX;

    public static class Item {
        public String value;//数值
        public String text;//下面的文字
        public Intent intent;

        public Item(String value, String text, Intent intent) {
            this.value = value;
            this.text = text;
            this.intent = intent;
        }
    }

    public AverageButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        topPaint.setFakeBoldText(true);
        topPaint.setTextSize(sp2px(16));
        textPaint.setColor(Color.parseColor("#565566"));
        textPaint.setTextSize(sp2px(12));
        linePaint.setColor(Color.parseColor("#EEEEEE"));
        lineSpace = dp2px(6);
        padding = dp2px(15);
    }

    /**
     * Null empties the row. With no items onDraw draws nothing, but the measured height stays the
     * same.
     */
    public void fillData(List<Item> itemList) {
        mItemList.clear();
        if (itemList != null) {
            mItemList.addAll(itemList);
        }
        requestLayout();
        invalidate();
    }

    public void setBlueColorCount(int count) {
        // There is no invalidate here, so the new colours appear at the next redraw.
        blueColorCount = count;
    }

    /** 数值字号 sp */
    public void setTopTxtSize(int size) {
        topPaint.setTextSize(sp2px(size));
        // requestLayout is needed because the value text height is part of the measured height.
        requestLayout();
    }

    /** 文字字号 sp */
    public void setBottomTxtSize(int size) {
        textPaint.setTextSize(sp2px(size));
        requestLayout();
    }

    /**
     * colorId is a color resource id.
     */
    public void setBottomColor(int colorId) {
        // Only the colour changes, so no relayout is needed. The change appears at the next
        // redraw.
        textPaint.setColor(context.getResources().getColor(colorId));
    }

    public void setShowGridLine(boolean showGridLine) {
        this.showGridLine = showGridLine;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A digit's bounds give the value height. The label sample uses descending letters so that
        // its height includes descenders.
        topPaint.getTextBounds("4", 0, 1, bounds);
        int topH = bounds.height();
        textPaint.getTextBounds("gjyp", 0, 4, bounds);
        // For example, padding 45, a digit height of 34, lineSpace 18 and a label height of 30 px
        // give 45 + 34 + 18 + 30 + 45 = 172 px.
        setMeasuredDimension(width, padding + topH + lineSpace + bounds.height() + padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mItemList.size();
        if (count == 0) {
            return;
        }
        // Whole-pixel column width. For example, 3 items over 1000 px give 333 each, and the last
        // pixel is unused.
        int step = getWidth() / count;
        topPaint.getTextBounds("4", 0, 1, bounds);
        // Baseline shared by every value: top padding plus the digit height, so a digit's top
        // meets the padding.
        int valueY = padding + bounds.height();
        for (int i = 0; i < count; i++) {
            Item item = mItemList.get(i);
            String value = item.value == null ? "" : item.value;
            String text = item.text == null ? "" : item.text;
            int center = i * step + step / 2;
            // For example, blueColorCount 2 draws columns 0 and 1 in blue and the rest in black,
            // and 0 draws every column in black.
            topPaint.setColor(blueColorCount < 0 || i < blueColorCount ? blue : black);
            canvas.drawText(value, center - topPaint.measureText(value) / 2, valueY, topPaint);
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            // The label baseline sits lineSpace plus the label's measured height below the value
            // baseline.
            canvas.drawText(text, center - textPaint.measureText(text) / 2, valueY + lineSpace + bounds.height(), textPaint);
            if (showGridLine && i > 0) {
                // Divider at the left edge of each column except the first, inset by padding at
                // top and bottom.
                canvas.drawLine(i * step, padding, i * step, getHeight() - padding, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Returning true on down is what makes the view receive the matching up event.
                return true;
            case MotionEvent.ACTION_UP:
                // 按下和抬起在同一列才算点击
                int position = positionAt(event.getX());
                if (position != -1 && position == positionAt(downX) && callBack != null) {
                    callBack.OnItemClick(position, mItemList.get(position));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    int positionAt(float x) {
        if (mItemList.isEmpty() || getWidth() <= 0) {
            return -1;
        }
        // Integer division matches onDraw's column width. For example, a width of 1000 with 3
        // items gives 333, so x 700 maps to column 2, while x 999 gives 3, which is out of range
        // and returns -1.
        int position = (int) (x / (getWidth() / mItemList.size()));
        return position >= 0 && position < mItemList.size() ? position : -1;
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
         * position is the column index, and item is the object the caller supplied for that
         * column.
         */
        void OnItemClick(int position, Item item);
    }
}
