/*
 * Draws a titled bar chart in a fixed-height area: a row of value labels, one vertical bar per
 * value scaled against the largest value, and a row of category labels underneath. setData stores
 * the category and value lists and their maximum, then requests layout and redraw. onMeasure fixes
 * the height at 205dp and sets drawRect, whose left edge starts every row. onDraw computes the
 * column step and then calls drawText, drawBar and drawBottomText in that order, because each
 * reads the shared bottomY left by the previous step and sets it for the next.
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

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BarView extends View {
    float marginLeft;
    float marginRight;
    float marginTop;
    float lableSpace;
    float mBarWidth;
    private float scaleTxtSize;
    private Rect textRect;
    private List<Integer> yList;
    private List<String> xList;

    /**
     * Running y position passed between the three draw steps; drawText sets it without reading it,
     * so each draw starts fresh.
     */
    float bottomY;
    String unit;
    String title;
    int gray;
    int black;
    int lightColor;
    int normalColor;
    RectF rectF;
    RectF bgRect;
    RectF drawRect;
    RectF defaultRect;

    RectF outRect;
    RectF lineRect;
    Paint rectPaint;
    Paint linePaint;


    private int width;
    private int height;
    Paint barPaint;
    Paint normalPaint;
    Paint textPaint;
    private Paint scaleTxtPaint;

    private int max;
    NumberFormat nt;

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marginLeft = dp2px(25);
        marginRight = dp2px(25);
        marginTop = 0;
        lableSpace = 0;
        mBarWidth = 0;
        scaleTxtSize = sp2px(12);
        textRect = new Rect();
        yList = new ArrayList<>();
        xList = new ArrayList<>();
        unit = "人";
        title = "学历分布";
        gray = Color.parseColor("#565566");
        black = Color.parseColor("#333333");
        lightColor = Color.parseColor("#1D5EEA");
        normalColor = Color.parseColor("#101D5EEA");
        rectF = new RectF();
        bgRect = new RectF();
        drawRect = new RectF();
        defaultRect = new RectF();
        outRect = new RectF();
        lineRect = new RectF();
        rectPaint = new Paint();
        linePaint = new Paint();
        barPaint = new Paint();
        barPaint.setColor(lightColor);
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(normalColor);
        textPaint = new Paint();
        textPaint.setColor(gray);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(scaleTxtSize);
        scaleTxtPaint = new Paint();
        scaleTxtPaint.setTextSize(scaleTxtSize);
        scaleTxtPaint.setAntiAlias(true);
        rectPaint.setColor(Color.YELLOW);
        linePaint.setColor(Color.GRAY);
        linePaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        scaleTxtPaint.getTextBounds("03-14", 0, 5, textRect);
        mBarWidth = dp2px(12f);
        // Locale.US fixes the decimal separator as a period, so the two-decimal ratio string
        // parses back with Double.valueOf in drawBar.
        nt = NumberFormat.getInstance(Locale.US);
        nt.setMinimumFractionDigits(2);
        nt.setMaximumFractionDigits(2);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing until setData has stored non-empty lists.
        if (null == xList || xList.size() <= 0 || null == yList || yList.size() <= 0) {
            return;
        }
        //计算一个分区的宽度
        lableSpace = (getWidth() - marginLeft / 2 - marginRight / 2) / xList.size();
        // lableSpace is the step between column lefts and subtracts only half of each margin;
        // width 1080 with 75-pixel margins and 5 items gives (1080 - 75) / 5 = 201.
        drawText(canvas);
        drawBar(canvas);
        drawBottomText(canvas);
    }


    private void drawBar(Canvas canvas) {
        // Bars start 6dp below the value-label baseline that drawText left in bottomY.
        float top = bottomY + dp2px(6f);
        //设置条形图条形的高度
        int barHeight = dp2px(100);
        float bottom = top + barHeight;
        float left = drawRect.left;
        for (int i = 0; i < yList.size(); i++) {
            // A zero max gives ratio 0, so every bar is drawn empty over its background.
            float ratio = max == 0 ? 0 : (float) yList.get(i) / max;
            // The ratio is rounded to two decimals before the height is taken; with a 300-pixel
            // bar height, value 30 of max 40 gives 0.75, newHeight 75 and a filled part 225 pixels
            // tall from currentTop down to bottom.
            int newHeight = (int) (barHeight * (1 - (Double.valueOf(nt.format(ratio)))));
            float currentTop = top + newHeight;
            rectF.set(left, currentTop, left + mBarWidth, bottom);
            defaultRect.set(left, top, left + mBarWidth, bottom);
            //底层的背景条
            canvas.drawRect(defaultRect, normalPaint);
            //绘制直方图
            canvas.drawRect(rectF, barPaint);
            left += lableSpace;
        }
        // Hands the bars' bottom edge to drawBottomText.
        bottomY = bottom;
    }


    private void drawText(Canvas canvas) {
        this.scaleTxtPaint.setColor(gray);
        this.scaleTxtPaint.getTextBounds(title, 0, title.length(), textRect);
        int textHeight = textRect.height();
        int drawBottomY = dp2px(20);
        float textTop = drawBottomY + textHeight;
        canvas.drawText(title, dp2px(15), textTop, this.scaleTxtPaint);
        float drawLeft = drawRect.left;
        // The horizontal offset used for every value label comes from the first x label's bounds
        // measured here.
        this.scaleTxtPaint.getTextBounds(xList.get(0), 0, xList.get(0).length(), textRect);
        // The value-label baseline is 16dp plus the first x label's height below the title
        // baseline.
        drawBottomY = (int) (textTop + textRect.height() + dp2px(16));
        for (int i = 0; i < xList.size(); i++) {
            this.scaleTxtPaint.setColor(black);
            float currentX = drawLeft + mBarWidth / 2 - textRect.centerX();
            canvas.drawText(yList.get(i) + unit, currentX, drawBottomY, this.scaleTxtPaint);
            drawLeft += lableSpace;
        }
        bottomY = drawBottomY;
    }

    private void drawBottomText(Canvas canvas) {
        // Same offset rule as drawText: every category label is shifted from its bar's middle by
        // the first x label's bounds center.
        this.scaleTxtPaint.getTextBounds(xList.get(0), 0, xList.get(0).length(), textRect);
        float textTop = bottomY + dp2px(4) + textRect.height();
        float drawLeft = drawRect.left;
        for (int i = 0; i < xList.size(); i++) {
            this.scaleTxtPaint.setColor(gray);
            float currentX = drawLeft + mBarWidth / 2 - textRect.centerX();
            canvas.drawText(xList.get(i), currentX, textTop, this.scaleTxtPaint);
            drawLeft += lableSpace;
        }
        bottomY = textTop;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        // drawRect's top is 50dp below marginTop; drawing reads only its left edge.
        float top = marginTop + dp2px(30) + dp2px(20);
        float bottom = top + dp2px(100);
        drawRect.set(marginLeft, top, width - marginRight, bottom);
        // Height is fixed at 205dp whatever the height spec says.
        int defalutHeight = dp2px(205);
        height = defalutHeight;
        bgRect.set(0, marginTop, width, defalutHeight);
        setMeasuredDimension(width, height);
    }

    public void setData(List<String> xList, List<Integer> yList) {
        // Null or differently sized lists are ignored; otherwise the list references are kept as
        // given, so later changes to them appear when the view next draws.
        if (null == xList || null == yList) {
            return;
        }
        if (xList.size() != yList.size()) {
            return;
        }
        this.xList = xList;
        this.yList = yList;
        // Collections.max throws on an empty list, so empty lists skip it.
        max = yList.isEmpty() ? 0 : getMaxOrMinNum(yList, true);
        requestLayout();
        invalidate();
    }


    private int getMaxOrMinNum(List<Integer> numbers, boolean isMax) {
        if (isMax) {
            return Collections.max(numbers);
        } else {
            return Collections.min(numbers);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Uses the system display metrics rather than the view's context, and truncates to int.
     */
    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }

    private int sp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().getDisplayMetrics());
    }
}
