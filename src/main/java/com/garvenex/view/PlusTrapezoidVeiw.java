/*
 * Draws a text label on a tinted background strip, optionally followed at the right end by an
 * orange trapezoid tag holding proText. setText measures the label and computes the width w.
 * onMeasure reports w by the fixed height b, and onDraw paints from the same fields, so changes
 * must go through setText. init calls setText once with a default label, so the view has a size
 * from the start.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;

/**
 * 文本+梯形
 */
public class PlusTrapezoidVeiw extends View {
    Paint bgPaint;
    Paint labelPaint;
    Paint paint;
    Paint txtPaint;
    Path path;
    Rect bouds;
    String proText = "返聘";
    String label;
    /**
     * Label's x offset inside the strip: half of the 10dp padding that setText adds.
     */
    int margin;
    /**
     * l and t are the trapezoid's left and top edges; t stays 0.
     */
    int l = 0;
    int t = 0;
    /**
     * Width of the trapezoid tag, added to w whenever the tag is shown.
     */
    int trapezoidWidth = dp2px(30);
    /**
     * View's fixed height, also the bottom edge for every shape drawn.
     */
    int b = dp2px(18);
    int w = 0;
    int txtW = 0;
    /**
     * Moves the trapezoid's top-left corner right by this amount, which slants its left side.
     */
    int offset = ScreenUtil.dp2px(3);
    boolean isPro;
    Rect rect;

    public PlusTrapezoidVeiw(Context context) {
        super(context);
        path = new Path();
        bouds = new Rect();
        rect = new Rect();
        init();
    }

    public PlusTrapezoidVeiw(Context context, AttributeSet attrs) {
        super(context, attrs);
        path = new Path();
        bouds = new Rect();
        rect = new Rect();
        init();
    }

    public void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FF7643"));
        paint.setStyle(Paint.Style.FILL);

        txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        txtPaint.setColor(Color.parseColor("#FFFFFF"));
        txtPaint.setTextSize(sp2px(10));
        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#25BBBCCC"));
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.parseColor("#565566"));
        labelPaint.setTextSize(sp2px(12));
        setText("窝窝头是科技", false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background strip fills the whole measured area, 0..w by 0..b.
        rect.set(0, 0, w, b);
        canvas.drawRect(rect, bgPaint);
        labelPaint.getTextBounds(label, 0, label.length(), bouds);
        // Subtracting bouds.centerY() centres the label vertically on the strip.
        canvas.drawText(label, margin, rect.centerY() - bouds.centerY(), labelPaint);
        if (!isPro) {
            return;
        }
        // The trapezoid takes the rightmost trapezoidWidth pixels that setText added to w.
        l = rect.right - trapezoidWidth;
        path.reset();
        // Corners run top-left shifted by offset, top-right, bottom-right, then bottom-left; the
        // FILL style closes the shape when drawn.
        path.moveTo(l + offset, t);
        path.lineTo(rect.right, t);
        path.lineTo(rect.right, b);
        path.lineTo(l, b);
        canvas.drawPath(path, paint);
        txtPaint.getTextBounds(proText, 0, proText.length(), bouds);
        // This local margin shadows the field and centres proText within the trapezoid's width.
        int margin = (trapezoidWidth - bouds.width()) / 2;
        canvas.drawText(proText, l + margin, b / 2 - bouds.centerY(), txtPaint);
    }

    /**
     * @param label 标签
     * @param isPro 是否显示返聘梯形
     */
    public void setText(String label, boolean isPro) {
        // An empty label leaves w and txtW as the previous call set them.
        if (!TextUtils.isEmpty(label)) {
            labelPaint.getTextBounds(label, 0, label.length(), bouds);
            txtW = bouds.width();
            w = txtW+dp2px(10);
        }
        // After a non-empty label this is (txtW + 10dp - txtW) / 2, which is about 5dp.
        margin = (w - txtW) / 2;
        this.isPro = isPro;
        // At density 3, a 60px label gives w = 60 + 30 = 90, and the 90px tag brings it to 180.
        if (isPro) {
            w = w + trapezoidWidth;
        }
        // A relayout and redraw are requested so the new size and label are applied.
        this.label = label;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measure specs are ignored, and the size is always w by b from setText.
        setMeasuredDimension(w, b);
    }

    /**
     * sp转px转换
     */
    private int sp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * dp转px转换
     */
    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }
}
