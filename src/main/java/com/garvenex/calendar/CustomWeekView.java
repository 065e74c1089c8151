/*
 * Single-row week renderer for the haibin calendar library's WeekView. onPreviewHook matches the
 * solar-term text size to the lunar text size and sets the circle radius. onDrawSelected fills a
 * circle behind a selected day, and onDrawText draws the day number plus a dot for days that have
 * a scheme. onDrawText borrows the library's shared day and lunar paints and changes their colour,
 * size and boldness on every call, so those settings hold for every cell drawn later. The text
 * colour rules match the month view: blue when selected, half white for days the DateUtils
 * comparison places at or after now (other than today), and white otherwise.
 */
package com.garvenex.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.garvenex.R;
import com.garvenex.utils.DateUtils;

public class CustomWeekView extends WeekView {

    private int mRadius;
    /**
     * Set to true by onClick; no method shown here reads it.
     */
    boolean isClick = false;

    /**
     * Text size is converted from 8 dp through dipToPx, so it scales with screen density.
     */
    private Paint mTextPaint = new Paint();//文本画笔
    private Paint mSolarTermTextPaint = new Paint();//节气画笔
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    Paint lunarPaint = new Paint();
    float textHeight = 0;
    Rect bound = new Rect();

    private int mPadding;

    public CustomWeekView(Context context) {
        super(context);
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSolarTermTextPaint.setColor(0xff489dff);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        mSchemeBasicPaint.setAntiAlias(false);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(0xffffffff);

        mPointPaint.setAntiAlias(false);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xffff0000);

        mCurrentDayPaint.setAntiAlias(false);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        // Fill paint that no drawing method here uses.
        mCurrentDayPaint.setColor(2992493);

        lunarPaint.setStyle(Paint.Style.FILL);
        lunarPaint.setAntiAlias(true);

        // Stored in pixels; no drawing code here reads it.
        mPadding = dipToPx(getContext(), 3);
    }

    @Override
    protected void onPreviewHook() {
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        //选中圆的半径
        mRadius = Math.min(mItemWidth, mItemHeight) / 3;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        //绘制选中日期的颜色
        if (isSelected(calendar)) {
            // The week view is a single row with no y argument, so the circle is centred
            // vertically at half the item height.
            canvas.drawCircle(x + mItemWidth / 2.0f, mItemHeight / 2.0f, mRadius, mSelectedPaint);
        }
        // Returns true whether or not a circle was drawn.
        return true;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        isClick = true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Only recolours mPointPaint for a selected day; no drawing happens here.
        if (isSelected(calendar)) {
            //选中时把点的颜色改为白色
            mPointPaint.setColor(0xFFFFFFFF);
        }
    }

    /**
     * 绘制选中日期的圆形背景
     *
     * @param canvas   canvas
     * @param calendar 日历calendar
     * @param x        日历Card x起点坐标
     */
    private void setSelect(Canvas canvas, Calendar calendar, int x) {
        // Builds the same centred circle as onDrawSelected. As a side effect it sets
        // mSelectedPaint to white and mCurDayTextPaint to blue.
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        mSelectedPaint.setColor(getResources().getColor(R.color.white));//日期后面圆的颜色
        mSelectedPaint.setAntiAlias(true);
        mCurDayTextPaint.setColor(getResources().getColor(R.color.blue_color));//选择的字体颜色为蓝色
        //绘制圆
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        //绘制选中按钮的X轴中间位置
        int cx = x + mItemWidth / 2;
        //绘制选中按钮的Y轴中间位置
        int cy = mItemHeight / 2;
        // Zero-pads the month and day, so day 7 becomes "07" and the string fits the "yyyy/MM/dd"
        // pattern passed to DateUtils.
        String month=calendar.getMonth()>9?""+calendar.getMonth():"0"+calendar.getMonth();
        String day=calendar.getDay()>9?""+calendar.getDay():"0"+calendar.getDay();
        String date=calendar.getYear()+"/"+month+"/"+day;
        // Declared locally, so it hides the mTextPaint field; the paint chosen below is a library
        // paint, not the field.
        Paint mTextPaint;
        if (calendar.isCurrentDay()) {
            mTextPaint = this.mCurDayTextPaint;
        } else {
            mTextPaint = calendar.isCurrentMonth() ? this.mCurMonthTextPaint : this.mOtherMonthTextPaint;

        }
        Paint mLunarTextPaint;
        if (calendar.isCurrentDay()) {
            mLunarTextPaint = this.mCurDayLunarTextPaint;
        } else if (!TextUtils.isEmpty(calendar.getSolarTerm())) {
            mLunarTextPaint = this.mSolarTermTextPaint;

        } else {
            mLunarTextPaint = calendar.isCurrentMonth() ? this.mCurMonthLunarTextPaint : this.mOtherMonthLunarTextPaint;

        }
        // These four calls change whichever shared lunar paint was chosen above, and the change
        // stays for the cells drawn after this one.
        mLunarTextPaint.setColor(getResources().getColor(R.color.point_color));//设置点的颜色
        mLunarTextPaint.setTextSize(80);
        mLunarTextPaint.setAntiAlias(true);
        mLunarTextPaint.setFakeBoldText(true);
        // A result of 0 or more, on a day other than today, takes the half-white branch below.
        int i=DateUtils.compareToDateByFormat(date,"yyyy/MM/dd");
        if (isSelected) {//当点击某个item即代表此事件源被选中，字体为蓝色
            mTextPaint.setColor(getResources().getColor(R.color.blue_color));
        } else if(i>=0&&!calendar.isCurrentDay()){//当为未来日期且不是今天的颜色
            mTextPaint.setColor(getResources().getColor(R.color.half_white));
        }else {//其他的时间为白色
            mTextPaint.setColor(getResources().getColor(R.color.white));
        }
        if (hasScheme) {
            // Measures the "." glyph with the size-80 paint so the dot's vertical offset follows
            // its real height.
            mLunarTextPaint.getTextBounds(".",0,1,bound);
            // Drawn 4/3 of the glyph height below the day's text baseline: a 9 px high glyph lands
            // 12 px lower.
            canvas.drawText(".", cx, mTextBaseLine+bound.height()+bound.height()/3f, mLunarTextPaint);
        }
        //绘制日历文字
        canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mTextPaint);
        //测量文字的伸展高度
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Records the font height of the paint just used; no method here reads it.
        textHeight = fm.descent - fm.ascent;
    }

    private static int dipToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
