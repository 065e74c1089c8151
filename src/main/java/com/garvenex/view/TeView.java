/*
 * Measures a fixed string once in the constructor and sizes itself to 30dp wide and as tall as
 * that text's bounds. onDraw fills the view yellow and draws the string in blue.
 */
package com.garvenex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.garvenex.utils.ScreenUtil;

public class TeView extends View {
    int height = ScreenUtil.dp2px(20);
    int width = ScreenUtil.dp2px(30);
    String str = "双方都";
    Paint paint = new Paint();
    Rect bouns = new Rect();

    public TeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(ScreenUtil.dp2px(16));
        paint.setColor(Color.BLUE);
        paint.getTextBounds(str, 0, str.length(), bouns);
        paint.setTextAlign(Paint.Align.CENTER);
        // onMeasure ignores the parent's specs and uses width and this measured height as they
        // stand.
        height = bouns.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.YELLOW);
        // The baseline sits 1dp above the text's bounds height. With CENTER alignment, x = 1 is
        // the horizontal centre of the text.
        int baseLine = bouns.height() - ScreenUtil.dp2px(1);
        canvas.drawText(str, 1, baseLine, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
