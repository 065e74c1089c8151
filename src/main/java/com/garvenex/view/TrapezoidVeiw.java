/*
 * Draws a small fixed-size orange badge shaped as a trapezoid with its label centred in white. The
 * constructor prepares both paints and measures the label once. onMeasure always reports the fixed
 * size, and onDraw fills the path and places the text inside it.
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

/**
 * @Description 梯形View
 */

public class TrapezoidVeiw extends View {
    String str = "返聘";
    Paint paint;
    Paint txtPaint;
    Path path = new Path();
    Rect bouds = new Rect();
    int left = 0;
    int top = 0;

    /**
     * The badge is always 26dp by 13dp, since onMeasure reports this size and ignores the specs.
     */
    int width = dp2px(26);
    int height = dp2px(13);

    public TrapezoidVeiw(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FF7643"));
        paint.setStyle(Paint.Style.FILL);

        txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        txtPaint.setColor(Color.parseColor("#FFFFFF"));
        txtPaint.setTextSize(sp2px(10));
        // The label never changes, so its bounds are measured once here and reused by every
        // onDraw.
        txtPaint.getTextBounds(str, 0, str.length(), bouds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int offset = ScreenUtil.dp2px(3f);
        // Vertices run (3dp,0), (width,0), (width,height), (0,height), so only the top-left corner
        // is slanted. At density 2 that is (6,0), (52,0), (52,26), (0,26).
        path.moveTo(left + offset, top);
        path.lineTo(width, top);
        path.lineTo(width, height);
        path.lineTo(left, height);
        canvas.drawPath(path, paint);

        // Centres the label horizontally. With a 52px width and a 20px label, x is 16.
        int x = (width - bouds.width()) / 2;
        // Bounds are relative to the baseline, so centerY is negative. With height 26 and bounds
        // from -14 to 0, centerY is -7 and the baseline lands at 20.
        canvas.drawText(str, x, height / 2 - bouds.centerY(), txtPaint);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }

    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

}
