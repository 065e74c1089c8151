/*
 * Draws a fixed-size price badge: two overlapping red rounded rectangles, then a large price
 * figure drawn as a yellow layer under a white layer, followed by a small unit label. One of the
 * two setPrice overloads must be called before anything appears. They set the mode flag, the width
 * and both background rectangles, and onDraw exits while those rectangles are null. onDraw then
 * picks the hourly layout (a single figure) or the monthly layout (min, a short dash bar, then
 * max). onMeasure ignores the parent's constraints and reports the current w by h.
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

public class LaminationView extends View {
    /**
     * Set to true by setPrice(String) and to false by setPrice(String, String); onDraw reads it to
     * choose between drawHourText and drawMonthText.
     */
    boolean hourSalary; // 是否为小时工
    String hours = "28";
    String min = "800";
    String max = "10000";
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These pixel sizes are computed during field initialisation by dp2px, which reads the system
     * display metrics, so they do not depend on the Context given to the constructor. w starts at
     * 205dp and setPrice replaces it; h stays 66dp.
     */
    int w = dp2px(205);
    int h = dp2px(66);
    int top = dp2px(12);
    Rect bound = new Rect();
    int yellow = Color.parseColor("#DDDD0A");
    int black = Color.parseColor("#000000");
    int watermelon_red = Color.parseColor("#FF7643");
    int strokeW = dp2px(1);
    Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    RectF bgRect;
    RectF topRect;
    int margin = dp2px(1);// 边框线的间距
    String unit = "元/小时";
    Paint btPaint;
    Rect rect;

    public LaminationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(strokeW);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp2px(33));
        paint.setFakeBoldText(true);
        txtPaint.setTextSize(dp2px(12));
        txtPaint.setColor(Color.WHITE);
        // btPaint is copied after paint is configured, so it inherits the 33dp bold text and the
        // 1dp stroke width. From then on it draws the yellow lower layer while paint draws the
        // white upper layer, each with its own colour and style.
        btPaint = new Paint(paint);
        bgPaint.setColor(watermelon_red);
        bgPaint.setStrokeWidth(dp2px(1));
        bgPaint.setAntiAlias(true);
        rect = new Rect();
    }

    public void init() {
        unit = "元/月";
    }

    public void setPrice(String min, String max) { // 计价方式为月
        hourSalary = false;
        w = dp2px(300);
        unit = "元/月";
        this.min = min;
        this.max = max;
        // The two rectangles nearly fill the view and are offset 6dp from each other, bgRect
        // lower-left and topRect upper-right. At density 2 with w=600px and h=132px, margin is 2
        // and 6dp is 12, giving bgRect (2,12,586,130) and topRect (12,2,598,118).
        bgRect = new RectF(margin, dp2px(6), w - dp2px(6) - margin, h - margin);
        topRect = new RectF(dp2px(6), margin, w - margin, h - dp2px(6) - margin);
    }

    public void setPrice(String hours) { // 计价方式为小时
        hourSalary = true;
        unit = "元/小时";
        this.hours = hours;
        // The hourly badge is 200dp wide against 300dp for monthly; the new width only applies at
        // the next measure pass.
        w = dp2px(200);
        bgRect = new RectF(margin, dp2px(6), w - dp2px(6) - margin, h - margin);
        topRect = new RectF(dp2px(6), margin, w - margin, h - dp2px(6) - margin);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here keeps the view blank until setPrice has built the rectangles, instead of
        // drawing with null rectangles.
        if (bgRect == null || topRect == null) return;
        drawBg(canvas);
        if (hourSalary) {
            drawHourText(canvas);
        } else {
            drawMonthText(canvas);
        }
    }

    /**
     * Each rectangle is drawn twice with a 30dp corner radius, first filled red and then outlined
     * in black with the 1dp stroke. bgRect is drawn first so topRect covers it, and only bgRect's
     * lower-left edge stays visible behind topRect.
     */
    void drawBg(Canvas canvas) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(watermelon_red);
        canvas.drawRoundRect(bgRect, dp2px(30), dp2px(30), bgPaint);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(black);
        canvas.drawRoundRect(bgRect, dp2px(30), dp2px(30), bgPaint);

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(watermelon_red);
        canvas.drawRoundRect(topRect, dp2px(30), dp2px(30), bgPaint);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(black);
        canvas.drawRoundRect(topRect, dp2px(30), dp2px(30), bgPaint);
    }

    public void drawHourText(Canvas canvas) {
        // The figure is measured with paint's 33dp size; the bounds set the vertical centring and
        // the point where the unit label starts.
        paint.getTextBounds(hours, 0, hours.length(), bound);
        int x = (int) topRect.left + dp2px(50);
        // The baseline is half the view height plus half the text height, which roughly centres
        // the digits; for example h=132px and a 46px-tall figure give y=66+23=89.
        int y = h / 2 + bound.height() / 2;
        btPaint.setColor(yellow);
        btPaint.setStyle(Paint.Style.FILL);
        canvas.drawText(hours, x, y, btPaint);
        btPaint.setStyle(Paint.Style.STROKE);
        btPaint.setColor(Color.BLACK);
        canvas.drawText(hours, x, y, btPaint);

        paint.setStyle(Paint.Style.FILL);
        // The white layer is shifted 2dp right and 2dp up from the yellow one, leaving a yellow
        // edge below and left of each glyph.
        x += dp2px(2);
        y -= dp2px(2);
        paint.setColor(Color.WHITE);
        canvas.drawText(hours, x, y, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        canvas.drawText(hours, x, y, paint);
        // The unit label starts 6dp past the measured figure width, on the raised baseline, in the
        // 12dp white txtPaint.
        x += bound.width() + dp2px(6);
        canvas.drawText(unit, x, y, txtPaint);
    }

    void drawMonthText(Canvas canvas) {
        if (topRect == null) return;
        paint.getTextBounds(min, 0, min.length(), bound);
        int x = (int) topRect.left + dp2px(40);
        int y = h / 2 + bound.height() / 2;
        btPaint.setColor(yellow);
        btPaint.setStyle(Paint.Style.FILL);
        canvas.drawText(min, x, y, btPaint);
        btPaint.setStyle(Paint.Style.STROKE);
        btPaint.setColor(Color.BLACK);
        canvas.drawText(min, x, y, btPaint);
        paint.setStyle(Paint.Style.FILL);
        x += dp2px(2);
        y -= dp2px(2);
        paint.setColor(Color.WHITE);
        canvas.drawText(min, x, y, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        canvas.drawText(min, x, y, paint);

        // The dash between min and max is a 20dp by 5dp bar whose top sits at half the view
        // height. It is layered like the text: yellow first, then white shifted 2dp up and right.
        int len = dp2px(20);
        int height = dp2px(5);
        btPaint.setColor(yellow);
        btPaint.setStyle(Paint.Style.FILL);
        paint.getTextBounds(min, 0, min.length(), bound);
        // x already includes the 2dp shift of min's white layer, so the bar starts 5dp past the
        // right edge of that layer.
        x += bound.width() + dp2px(5);
        int rectTop = h / 2;
        rect.set(x, rectTop, x + len, rectTop + height);
        canvas.drawRect(rect, btPaint);
        btPaint.setColor(black);
        btPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(rect, btPaint);
        btPaint.setColor(Color.WHITE);
        btPaint.setStyle(Paint.Style.FILL);
        rect.top -= dp2px(2);
        rect.bottom -= dp2px(2);
        rect.left += dp2px(2);
        // All four edges move by 2dp, so the bar keeps its size and rect.width() below is still
        // the 20dp length.
        rect.right += dp2px(2);
        canvas.drawRect(rect, btPaint);
        btPaint.setColor(black);
        btPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(rect, btPaint);
        paint.getTextBounds(max, 0, max.length(), bound);
        // y still carries the 2dp lift applied for min, so both layers of max sit 2dp higher than
        // the matching layers of min.
        x += rect.width() + dp2px(2);

        btPaint.setColor(yellow);
        btPaint.setStyle(Paint.Style.FILL);
        canvas.drawText(max, x, y, btPaint);
        btPaint.setStyle(Paint.Style.STROKE);
        btPaint.setColor(Color.BLACK);
        canvas.drawText(max, x, y, btPaint);
        paint.setStyle(Paint.Style.FILL);
        x += dp2px(2);
        y -= dp2px(2);
        paint.setColor(Color.WHITE);
        canvas.drawText(max, x, y, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        canvas.drawText(max, x, y, paint);
        // The unit label follows max's measured width plus 6dp.
        x += bound.width() + dp2px(6);
        canvas.drawText(unit, x, y, txtPaint);
    }

    /**
     * Converts dp to whole pixels through the system display metrics and truncates any fraction;
     * at density 2.75, 1dp becomes 2px.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Same conversion for sp, which also applies the user's font scale before truncating.
     */
    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                Resources.getSystem().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The fixed size replaces whatever the parent's measure specs allowed, so layout width and
        // height settings have no effect on this view.
        setMeasuredDimension(w, h);
    }

}
