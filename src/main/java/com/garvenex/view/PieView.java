/*
 * Draws a titled donut chart from a list of labelled counts, with a legend of colour squares,
 * labels and counts on the right. addData replaces the list and triggers a redraw. onDraw draws
 * the title and computes curY, then calls drawPie, which also stores each item's sweep angle, then
 * drawDesc. drawPie reads curY and drawDesc reads the bgRect set in onMeasure, so both depend on
 * that order. The height is fixed at 245dp and the width comes from the measure spec.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 年龄饼状图
 */
public class PieView extends View {
    /**
     * Fixed view height; onMeasure ignores the height spec and always uses this value.
     */
    private int height = dp2px(245);
    private int width;
    private List<ItemType> itemTypeList = new ArrayList<>();
    private Paint mPaint;
    private int radius;
    /**
     * drawArc measures 0 degrees at three o'clock, so -90 starts the first slice at twelve
     * o'clock.
     */
    private int defaultStartAngle = -90;
    private boolean isNodata;
    boolean drawPrecent = false;
    float marginLeft = dp2px(32);
    Rect bgRect = new Rect();
    Rect bound = new Rect();
    String title = "年龄分布";
    Paint txtPaint;
    int gray = Color.parseColor("#8D92A1");
    int black = Color.parseColor("#333333");
    /**
     * Top of the pie's bounding box, set in onDraw to 25dp below the title baseline.
     */
    int curY = 0;
    String unit = "人";
    Rect rect = new Rect();
    RectF roundRect = new RectF();
    RectF roundRect1 = new RectF();

    public void setDrawPrecent(boolean drawPrecent) {
        this.drawPrecent = drawPrecent;
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        txtPaint = new Paint();
        txtPaint.setAntiAlias(true);
        txtPaint.setTextSize(sp2px(12f));
        txtPaint.setColor(gray);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemTypeList == null || itemTypeList.size() == 0) {
            return;
        }
        txtPaint.getTextBounds(title, 0, title.length(), bound);
        // Title baseline is half the title's text height plus 20dp from the top.
        int mCurY = bound.height() / 2 + dp2px(20f);
        canvas.drawText(title, dp2px(15), mCurY, txtPaint);
        curY = mCurY + dp2px(25);
        drawPie(canvas);
        drawDesc(canvas);
    }

    public void drawDesc(Canvas canvas) {
        // The legend starts 60dp below the view's top at x = 226dp. Each item gets a 12dp square,
        // and rows are 29dp apart (12dp square plus 17dp gap).
        int top = bgRect.top + dp2px(60);
        int left = dp2px(226);
        int right = left + dp2px(12);
        int bottom = top + dp2px(12);
        int marginTop = dp2px(17);
        for (ItemType itemType : itemTypeList) {
            rect.set(left, top, right, bottom);
            mPaint.setColor(itemType.color);
            canvas.drawRect(rect, mPaint);
            // The label's measured width places the count 5dp to its right.
            txtPaint.getTextBounds(itemType.type, 0, itemType.type.length(), bound);
            int titleWidth = bound.width();
            int txtLeft = rect.right + dp2px(4);
            txtPaint.setColor(gray);
            // bound.centerY() is negative for text above the baseline, so subtracting it centres
            // the text vertically on the square.
            canvas.drawText(itemType.type, txtLeft, rect.centerY() - bound.centerY(), txtPaint);
            txtPaint.setColor(black);
            canvas.drawText(itemType.widget + unit, txtLeft + titleWidth + dp2px(5), rect.centerY() - bound.centerY(), txtPaint);
            top = top + dp2px(12) + marginTop;
            bottom = top + dp2px(12);
        }
    }

    public void drawPie(Canvas canvas) {
        radius = dp2px(80);
        float centerX = marginLeft + radius;
        float centerY = curY + radius;
        int sumWidget = 0;
        // Reading element 0 needs a non-empty list; onDraw returns early before this when the list
        // is empty.
        int maxWidget = itemTypeList.get(0).widget;
        for (ItemType item : itemTypeList) {
            sumWidget += item.widget;
            if (item.widget > maxWidget) {
                maxWidget = item.widget;
            }
        }
        // roundRect bounds the normal slices with a 160dp diameter. roundRect1 is 10dp larger on
        // every side, so the largest slice stands out.
        roundRect.set(marginLeft, curY, marginLeft + radius * 2, curY + radius * 2);
        roundRect1.set(marginLeft - dp2px(10), curY - dp2px(10), marginLeft + radius * 2 + dp2px(10), curY + radius * 2 + dp2px(10));
        int mDefaultStartAngle = defaultStartAngle;
        // Degrees per unit of weight. For example, weights 30, 50 and 20 sum to 100, giving 3.6
        // degrees each and sweeps of 108, 180 and 72.
        float per = 360.0f / sumWidget;
        for (ItemType itemType : itemTypeList) {
            itemType.radius = itemType.widget * per;
            mPaint.setColor(itemType.color);
            // Every slice whose weight equals the maximum is enlarged, so tied weights enlarge
            // several slices.
            if (maxWidget == itemType.widget) {
                canvas.drawArc(roundRect1, mDefaultStartAngle, itemType.radius, true, mPaint);
            } else {
                canvas.drawArc(roundRect, mDefaultStartAngle, itemType.radius, true, mPaint);
            }
            // Advancing the start angle by each sweep keeps the slices adjacent, and the sweeps
            // together make 360 degrees.
            mDefaultStartAngle += itemType.radius;
        }
        mPaint.setColor(Color.WHITE);
        // A white disc of half the radius (40dp with the 80dp radius) covers the centre and turns
        // the pie into a ring.
        canvas.drawCircle(centerX, centerY, radius / 2, mPaint);
    }

    private int sp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().getDisplayMetrics());
    }

    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }

    public void addData(List<ItemType> data) {
        // A null or empty list keeps the previous items, but the view is still redrawn.
        if (this.itemTypeList != null && data != null && data.size() > 0) {
            this.itemTypeList.clear();
            this.itemTypeList.addAll(data);
        }
        isNodata = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec size is used whatever its mode, so a wrap_content width takes the parent's
        // available width.
        width = MeasureSpec.getSize(widthMeasureSpec);
        bgRect.set(0, 0, width, height);
        setMeasuredDimension(width, height);
    }

    public static class ItemType {
        /**
         * Formats a fraction as a percentage with one decimal, for example 0.25 as 25.0%.
         */
        private static final DecimalFormat df = new DecimalFormat("0.0%");
        String type;
        int widget;
        int color;
        /**
         * Sweep angle in degrees, set only in drawPie, so it stays 0 until the first draw.
         */
        float radius;

        public ItemType(String type, int widget, int color) {
            this.type = type;
            this.widget = widget;
            this.color = color;
        }

        /**
         * Dividing the sweep by 360 turns it back into a share of the whole; 108 degrees gives
         * 30.0%.
         */
        public String getPercent() {
            return df.format(radius / 360);
        }
    }
}
