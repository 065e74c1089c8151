/*
 * Month grid cell renderer for the haibin calendar library's MonthView. The library calls
 * onPreviewHook before drawing to size the selection circle, onDrawSelected to paint that white
 * circle, and onDrawText for each day. onDrawText picks the library's text paint for today, the
 * current month or another month and recolours it: blue when selected, half white for days the
 * DateUtils comparison places at or after now (other than today), and white otherwise. Days that
 * have a scheme also get a dot drawn with lunarPaint.
 */
package com.garvenex.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.garvenex.R;
import com.garvenex.utils.DateUtils;

/**
 * 自定义选中的DateView
 */

public class CoustomMonthView extends MonthView {

    private Paint textPaint;
    private int mRadius;
    /**
     * Set by onClick; nothing else in this class reads it.
     */
    boolean isClick = false;
    Paint lunarPaint;
    String point = ".";
    Rect rect = new Rect();
    /**
     * Written with the day text's font height on each onDrawText call.
     */
    float textHeight = 0;

    public CoustomMonthView(Context context) {
        super(context);
        lunarPaint = new Paint();
        lunarPaint.setColor(getResources().getColor(R.color.point_color));//有事件日期的点的颜色
        // The dot is drawn as a text glyph, so this large size sets how big the dot appears.
        lunarPaint.setTextSize(80);
        lunarPaint.setAntiAlias(true);
        lunarPaint.setFakeBoldText(true);

        // mSelectedPaint is inherited from MonthView; configuring it here makes onDrawSelected
        // draw a filled white circle.
        mSelectedPaint.setColor(getResources().getColor(R.color.white));
        mSelectedPaint.setAntiAlias(true);//抗锯齿
        mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);//填充
    }

    @Override
    protected void onPreviewHook() {
        //选中圆的半径
        mRadius = Math.min(mItemWidth, mItemHeight) / 3;
        mSchemePaint.setStyle(Paint.Style.STROKE);//空心
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean b) {
        //绘制选中日期的颜色
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onLoopStart(int x, int y) {
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        isClick = true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baseLine = y + mTextBaseLine;//日期居中显示
        //绘制选中按钮的X轴中间位置
        int cx = x + mItemWidth / 2;
        // Zero-pads the month and day so the string matches "yyyy/MM/dd": month 3 becomes "03".
        String month=calendar.getMonth()>9?""+calendar.getMonth():"0"+calendar.getMonth();
        String day=calendar.getDay()>9?""+calendar.getDay():"0"+calendar.getDay();
        int i=DateUtils.compareToDateByFormat(calendar.getYear()+"/"+month+"/"+day,"yyyy/MM/dd");
        if (calendar.isCurrentDay()) {
            // These are shared library paints, so the setColor calls below change them for later
            // cells too. Each branch sets a colour, so no earlier colour carries over.
            textPaint = mCurDayTextPaint;//今天的字体画笔
        } else {
            if (calendar.isCurrentMonth()) {
                textPaint = mCurMonthTextPaint;//设置为默认的字体颜色
            } else {
                textPaint = mOtherMonthTextPaint;
            }
        }
        if (isSelected) {//当点击某个item即代表此事件源被选中，字体为蓝色
            textPaint.setColor(getResources().getColor(R.color.blue_color));
        } else if(i>=0&&!calendar.isCurrentDay()){//当为未来日期且不是今天的颜色
            textPaint.setColor(getResources().getColor(R.color.half_white));
        }else {//其他的时间为白色
            textPaint.setColor(getResources().getColor(R.color.white));
        }
        if (hasScheme) {//是否有事件,存在则绘制显示
            // Measures the "." glyph so the dot can be placed from its real pixel size.
            lunarPaint.getTextBounds(point, 0, point.length(), rect);
            // Shifted left of centre by the glyph width and drawn below the baseline by 4/3 of its
            // height: a 12 px high glyph sits 16 px lower.
            canvas.drawText(".", cx-rect.width(), rect.height ()+baseLine+rect.height()/3f, lunarPaint);
        }

        canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, textPaint);
        //测量文字的伸展高度
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textHeight = fm.descent - fm.ascent;
    }

    /**
     * 自定义选中的样式
     */
    private void setSelect(Canvas canvas,int x,int y){
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
    }
}
