/*
 * Draws a titled list of horizontal percentage bars, one row per ChartBean, with a label
 * right-aligned before each bar and a count after it. setListData stores the list, turns every
 * bean's count into a two-decimal share of the total and requests layout. onMeasure then fixes the
 * bar start, the track width and a height that grows with the row count, and onDraw lays the rows
 * out from top to bottom. The fields top, bottom, left and right are shared between the measure
 * and draw passes, so drawing relies on a completed measure.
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
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.garvenex.bean.ChartBean;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class ProgressSpeedView extends View {
    /**
     * Vertical edges of the current row's bar; onDraw resets them and drawSpeed moves them down
     * once per row.
     */
    float bottom = 0;
    float top = 0;
    float right = 0;
    /**
     * Bar start, set in onMeasure to a fixed 78dp from the view's left edge; labels are placed to
     * its left.
     */
    float left = 0;
    float mWidth, mHeight;
    float mRectMarginRight = 30;
    float mDescribeTextMarginRight = 30;
    float mNumberTextMarginLeft = 10;
    float mItemVerticalSpace = 20;
    float mRectHeight = 100;
    /**
     * Track length in pixels: measured width minus the right margin minus left. For a 1080px width
     * at density 3 this is 1080 - 180 - 234 = 666.
     */
    float fullRectWidth;
    RectF fullRect = new RectF();
    int gray = Color.parseColor("#8D92A1");
    int black = Color.parseColor("#333333");
    int color56 = Color.parseColor("#565566");
    int lightColor = Color.parseColor("#1D5EEA");
    /**
     * Same RGB as lightColor with alpha 0x10, used for the faint full-length track behind each
     * highlighted bar.
     */
    int normalColor = Color.parseColor("#101D5EEA");
    List<ChartBean> listData;
    String title = "民族分布";
    RectF rect = new RectF();
    Paint mRectPaint = new Paint();
    Paint mTextPaint = new Paint();
    int mDescribeTextColor;
    int mNumberTextColor;
    float mNumberTextSize;
    /**
     * Scratch bounds reused for the title and for each row's count text; the count's height sets
     * the shared text baseline.
     */
    Rect mBound;
    Rect mSortBound;

    public ProgressSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept in raw pixels, unlike the other spacings, which are converted from dp.
        mDescribeTextMarginRight = 30;
        mDescribeTextColor = color56;
        mNumberTextMarginLeft = dp2px(11);
        mNumberTextColor = gray;
        mNumberTextSize = sp2px(12);
        mRectHeight = dp2px(12);
        // Distance from one row's top to the next row's top, not the gap between bars; with 12dp
        // bars this leaves 8dp between them.
        mItemVerticalSpace = dp2px(20);
        mRectMarginRight = dp2px(60);

        mTextPaint.setColor(mNumberTextColor);
        mTextPaint.setTextSize(mNumberTextSize);
        mTextPaint.setAntiAlias(true);
        mRectPaint.setColor(Color.YELLOW);
        mRectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBound = new Rect();
        mSortBound = new Rect();
    }


    /**
     * The list is held by reference and its beans are modified in place by calculatePrecent;
     * requestLayout is needed because the measured height depends on the row count.
     */
    public void setListData(List<ChartBean> list) {
        listData = list;
        calculatePrecent(list);
        requestLayout();
    }

    /**
     * Sums tempNumber, then stores each bean's share rounded to two decimals by formatting it and
     * parsing the string back; counts 1 and 2 give shares 0.33 and 0.67. Null or empty input
     * leaves the beans untouched. Locale.US keeps a decimal point that Double.valueOf can parse.
     */
    public void calculatePrecent(List<ChartBean> data) {
        if (data != null && data.size() > 0) {
            int allNumber = 0;
            for (ChartBean bean : data) {
                allNumber += bean.tempNumber;
            }
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setMaximumFractionDigits(2);
            for (ChartBean bean : data) {
                bean.rectLengthPrecent = Double.valueOf(numberFormat.format((float) bean.tempNumber / allNumber));//百分比转换处理
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing, not even the title, is drawn for an empty list.
        if (listData == null || listData.size() == 0) return;
        mTextPaint.setColor(gray);
        mTextPaint.getTextBounds(title, 0, title.length(), mBound);
        int drawTextStartX = dp2px(15);
        int drawTextStartY = mBound.height() / 2 + dp2px(20);
        canvas.drawText(title, drawTextStartX, drawTextStartY, mTextPaint);
        // top is reassigned on every draw because drawSpeed advances it; without this each redraw
        // would start below the previous one. The first bar begins 25dp below the title baseline.
        top = drawTextStartY + dp2px(25);
        bottom = top + mRectHeight;

        drawSpeed(canvas);
    }


    private void drawSpeed(Canvas canvas) {
        for (int i = 0; i < listData.size(); i++) {
            ChartBean bean = listData.get(i);

            //计算百分比值的宽度，并绘制矩形
            String numberText = bean.tempNumber + "人";
            int textLength = numberText.length();
            mTextPaint.getTextBounds(numberText, 0, textLength, mBound);
            double rectLengthPrecent = bean.rectLengthPrecent;
            // Bar length is share times track length, e.g. 0.33 × 666 = 219.78px.
            double v = rectLengthPrecent * fullRectWidth;
            right = (float) v + left;
            float mJiange = right - left;
            // Any bar shorter than one pixel is widened to exactly one pixel, though it is only
            // painted when the share is above zero.
            if (mJiange < 0.9f || mJiange < 1.0f) {
                right = left +1;
            }
            rect.set(left, top, right, bottom);
            mRectPaint.setColor(normalColor);
            // The full track is drawn first so the highlighted share paints over it.
            fullRect.set(left, top, left + fullRectWidth, bottom);
            canvas.drawRect(fullRect, mRectPaint);
            if (bean.rectLengthPrecent > 0) {
                mRectPaint.setColor(lightColor);
                canvas.drawRect(rect, mRectPaint);
            }
            float numberLeft = fullRect.right + mNumberTextMarginLeft;
            // Centres the text vertically on the bar using the count's height; the label below
            // reuses this baseline.
            float textBaseY = (bottom - top) / 2 + top + mBound.height() / 2;
            mTextPaint.setColor(black);
            canvas.drawText(numberText, numberLeft, textBaseY, mTextPaint);

            mTextPaint.getTextBounds(bean.describe, 0, bean.describe.length(), mSortBound);//计算民族左边文字长度，为了右对齐
            // Subtracting the label's measured width makes every label end the same distance
            // before the bar, so the labels line up on the right.
            float describeLeft = left - mSortBound.width() - mDescribeTextMarginRight;
            mTextPaint.setColor(mDescribeTextColor);
            canvas.drawText(bean.describe, describeLeft, textBaseY, mTextPaint);
            // Advance to the next row.
            top = top + mItemVerticalSpace;
            bottom = top + mRectHeight;
        }

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mHeight = h;
        this.mWidth = w;
    }

    /**
     * Row count used for measuring; zero for a null or empty list.
     */
    public int getChildCount() {
        return listData != null && listData.size() > 0 ? listData.size() : 0;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        int desireWidth = measureWidth(getSuggestedMinimumWidth(), widthMeasureSpec);

        // Height: 56dp for the title area, one bar height per row, one row step between each pair
        // of rows, and 25dp below.
        int desireHeight = dp2px(56)+(int)mRectHeight * getChildCount()+ (int) (mItemVerticalSpace * (getChildCount() - 1))+dp2px(25);
        // This right is only a starting value; drawSpeed overwrites it for each row from left and
        // the share.
        right = desireWidth - (int) mRectMarginRight;
        left = dp2px(78);
        fullRectWidth = desireWidth - (int) mRectMarginRight - left;
        setMeasuredDimension(desireWidth, desireHeight);
    }

    private int measureWidth(int desireWidth, int widthMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int speSize = MeasureSpec.getSize(widthMeasureSpec);
        // Logs the spec size at error level on every width measure.
        Log.e("YViewWidth", "---speSize = " + speSize);
        // Only the width follows the spec here. UNSPECIFIED keeps the larger of the suggested
        // minimum and the spec size.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                desireWidth = speSize;
                break;
            case MeasureSpec.AT_MOST:
                // AT_MOST takes the full width the parent allows.
                desireWidth = speSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                desireWidth = Math.max(desireWidth, speSize);
                break;
        }
        return desireWidth;
    }

    /**
     * Converts with the system display metrics rather than the view's context, and truncates
     * toward zero.
     */
    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }

    private int sp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().getDisplayMetrics());
    }
}
