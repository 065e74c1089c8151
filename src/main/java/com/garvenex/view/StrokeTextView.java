/*
 * Draws one line of text as white fill over a black outline, in a view sized to the text. fillData
 * sets the text and size, measures the text and stores the width, height and left offset that
 * onMeasure and onDraw then use. Before that call the field defaults apply.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class StrokeTextView extends View {
    Paint txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Rect bound;
    float y;
    String ft = "星河电子急招普工";
    int x = dp2px(1);
    int w = dp2px(205);
    int h = dp2px(66);
    int txtW = 0;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bound = new Rect();
    }

    public void fillData(String txt, int sp, int width) {
        ft = txt;
        if (sp == 16) {
            txtPaint.setFakeBoldText(true);
        }
        txtPaint.setTextSize(dp2px(sp));
        txtPaint.setAntiAlias(true);
        txtPaint.getTextBounds(ft, 0, ft.length(), bound);
        txtW = bound.width();
        w = bound.width() + dp2px(10);
        h = bound.height() + dp2px(5);
        x = dp2px(1);
        // When the text is wider than the allowed width, the view is clamped and the text starts
        // at width/2 - txtW/3; for example, width 300 and txtW 420 give x = 10. Text over 10 chars
        // is cut after measuring, so w and h still come from the full text.
        if (w >= width) {
            w = width;
            x = width / 2 - txtW / 3;
            if (x < 2) {
                x = dp2px(3);
            }
            if (ft.length() > 10) {
                ft = ft.substring(0, 10) + "...";
            }
        }

        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        y = h / 2f +
                bound.height() / 2f -
                dp2px(1);
        txtPaint.setColor(Color.BLACK);
        txtPaint.setStrokeWidth(dp2px(2));
        // The stroke pass comes first and the fill is drawn over it, so only the outer half of the
        // 2dp stroke stays visible as the outline.
        txtPaint.setStyle(Paint.Style.STROKE);
        canvas.drawText(ft, x, y, txtPaint);
        txtPaint.setColor(Color.WHITE);
        txtPaint.setStyle(Paint.Style.FILL);
        canvas.drawText(ft, x, y, txtPaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    private int sp2px(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, Resources.getSystem().getDisplayMetrics());
    }
    private int dp2px(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spVal, Resources.getSystem().getDisplayMetrics());
    }
}
