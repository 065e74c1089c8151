/*
 * Draws a thin horizontal progress bar along the bottom of a box whose height reserves 30dp above
 * the 4dp bar. setMax and setProgress hold the range, onMeasure records the box in bgViewRect, and
 * onDraw paints a translucent full-width track and then the reached part over it, in proportion to
 * progress over max.
 */
package com.garvenex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义子类继承可实现水平进度条
 *
 */
public class ProgressView extends View {

    /**
     * 文字的颜色
     */
    private int mTextColor = Color.parseColor("#FFFFFF");

    /**
     * 文字的大小
     */
    private float mTextSize = sp2px(13);


    int viewH;
    private int mTextHeight = (int) dp2px(30);
    private int barHeight = (int) dp2px(4);
    Rect bgViewRect = new Rect();
    private float mDrawTextStart;
    private float mDrawTextEnd;
    private Rect mReachedRect = new Rect(0, 0, 0, 0);
    private Rect mUnReachedRect = new Rect(0, 0, 0, 0);
    Rect bounds = new Rect();
    private String mCurrentDrawText = "";
    private int mProgress = 0;
    private int reachRight = 500;
    float textoffset = dp2px(5);


    /**
     * 画笔
     */
    private Paint mTextPaint;
    Paint bgPaint;
    private Paint mReachedBarPaint;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.parseColor("#70AAABBB"));

        // 初始化画笔
        mReachedBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mReachedBarPaint.setColor(Color.parseColor("#1D5EEA"));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is anchored to the bottom of bgViewRect from the last measure, but spans
        // getWidth().
        mUnReachedRect.set(0,bgViewRect.bottom-barHeight,getWidth(),bgViewRect.bottom);
        canvas.drawRect(mUnReachedRect, bgPaint);
        // mMax is a float, so this is not integer division: progress 25 of 100 on an 800px view
        // gives a 200px reached bar.
        reachRight = (int) (mProgress / mMax * getWidth());
        mReachedRect.set(0,mUnReachedRect.top,reachRight,mUnReachedRect.bottom);
        canvas.drawRect(mReachedRect,mReachedBarPaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measure(widthMeasureSpec, true);
        // Height is fixed at text area plus bar, whatever the height spec says.
        int height = mTextHeight + barHeight;
        bgViewRect.set(0, 0, width, height);
        setMeasuredDimension(width, height);
    }

    /**
     * Only stores the string and requests a redraw.
     */
    public void setText(String progress) {
        this.mCurrentDrawText = progress;
        invalidate();
    }

    /**
     * Starts at 100; setMax keeps it above zero, which keeps the division in onDraw defined.
     */
    private float mMax = 100;

    /**
     * Zero or negative values are ignored. No redraw is requested, so a new max shows on the next
     * draw.
     */
    public void setMax(int max) {
        if (max > 0) {
            this.mMax = max;
        }
    }

    public void setProgress(int progress) {
        // Values outside 0..max are dropped silently and the previous progress stays.
        if (progress > mMax || progress < 0) {
            return;
        }
        this.mProgress = progress;
        invalidate();
    }


    private int measure(int measureSpec, boolean isWidth) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // Only used when the mode is not EXACTLY.
        int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = isWidth ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight();
            result += padding;
            // Under AT_MOST a width grows to the full allowed size, while a height is capped at
            // it.
            if (mode == MeasureSpec.AT_MOST) {
                if (isWidth) {
                    result = Math.max(result, size);
                } else {
                    result = Math.min(result, size);
                }
            }
        }
        return result;
    }





    /**
     * Adds 0.5 so that callers casting to int round to the nearest pixel; uses the view's own
     * resources.
     */
    public float dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    public float sp2px(float spValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale;
    }

}
