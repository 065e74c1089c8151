/*
 * Shows half a year at a time, January to June or July to December, as six equal cells under a
 * title with the year and selected month. The current date picks the starting half, the year and
 * the selected cell. A horizontal swipe of at least the touch slop flips to the other half through
 * resetData, changing the year when the flip crosses a year boundary. A tap selects a month that
 * is not after the current month and reports its start time and year-month to the callback. year,
 * firstHalfYear, curMax and months are shared by resetData, onDraw and isClick, and onDraw builds
 * rectList, which isClick reads.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garvenex.utils.DateUtils;
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MonthView extends View {
    List<String> months = new ArrayList<>();
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint subPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int marignTop = dp2px(15);
    int marignLeft = dp2px(21);
    String monthSubTitle = "2020年8月";
    List<Rect> rectList = new ArrayList<>();
    Rect bounds = new Rect();
    /**
     * Index of the selected cell within the six shown, not the month number itself.
     */
    int clickIndex = 0;
    /**
     * Set true after a swipe, which hides the selection circle and freezes the title until the
     * next tap.
     */
    boolean mScrolling = false;
    float downx;
    float diff;
    int curMax=0;
    int curYear;
    int curMonth;

    int year;
    int month;
    int lastMax;
    boolean firstHalfYear;

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int[] yearMonthDay = DateUtils.getYearMonthDay(DateUtils.getNewCurrentDate("yyyy-MM-dd HH:mm:ss"));
        // If the date array is not three long, the year stays 2020 and month, curYear and curMonth
        // stay 0. Month 0 then falls into the first-half branch with clickIndex 0.
        year = 2020;
        if (yearMonthDay != null && yearMonthDay.length == 3) {
            year = yearMonthDay[0];
            month = yearMonthDay[1];
            curYear = year;
            curMonth = month;
        }


        monthSubTitle = year + "年" + month + "月";
        // Months up to and including 6 show the January to June page; later months show the
        // July to December page.
        if (month <= 6) {
            // The selected cell is the month's offset within its half; for example, month 9 is in
            // the second half at index 2.
            int index = 0;
            for (int i = 1; i <= 6; i++) {
                if (month == i) {
                    clickIndex = index;
                }
                months.add(i + "月");
                index++;
            }
            firstHalfYear = true;
            curMax = 6;
        } else {
            int index = 0;
            for (int i = 7; i <= 12; i++) {
                if (month == i) {
                    clickIndex = index;
                }
                months.add(i + "月");
                index++;
            }
            curMax = 12;
            firstHalfYear = false;
        }
        lastMax = curMax;


        paint.setTextSize(sp2px(15));
        paint.setColor(Color.parseColor("#565566"));
        subPaint.setTextSize(sp2px(22));
        subPaint.setColor(Color.parseColor("#333333"));
        rectPaint.setColor(Color.parseColor("#1D5EEA"));
        rectPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        subPaint.getTextBounds(monthSubTitle, 0, monthSubTitle.length(), bounds);
        // The title baseline is marignTop plus the title's height, and the month row starts dp(20)
        // below it. Each cell is one sixth of the width and dp(43) tall.
        int subTopTop = marignTop + bounds.height();
        int txtDown = subTopTop + dp2px(20);
        int perItemW = getWidth() / 6;
        String txt = "";
        int itemH = dp2px(43);
        int left = 0;
        int right = perItemW;
        Rect rectNowItem;
        for (int i = 0; i < months.size(); i++) {
            txt = months.get(i);
            // months always holds six entries, so the rects are created on the first draw and
            // reused on every later draw with the same geometry.
            if (rectList.size() != months.size()) {
                rectNowItem = new Rect();
                rectNowItem.set(left, txtDown, right, txtDown + itemH);
                rectList.add(rectNowItem);
            } else {
                rectNowItem = rectList.get(i);
            }
            paint.getTextBounds(txt, 0, txt.length(), bounds);
            int left_1 = rectNowItem.centerX() - bounds.centerX();
            // Subtracting the text bounds' center from the cell's center centers the glyph box
            // both ways; the y result is used as the baseline.
            int down_2 = rectNowItem.centerY() - bounds.centerY();

            int righttm = TextUtils.stringToInt(txt.replace("月", ""));
            // months after the current one are greyed out
            if (year >= curYear && (year != curYear || righttm > curMonth)) {
                paint.setColor(Color.parseColor("#aaabbb"));
            } else {
                if (clickIndex == i && !mScrolling) {
                    monthSubTitle = year+"年"+txt;
                    // The circle's radius is half the cell height. The title takes the selected
                    // month's year and text here, during the loop.
                    canvas.drawCircle(rectNowItem.centerX(), rectNowItem.centerY(), rectNowItem.height() / 2, rectPaint);
                    paint.setColor(Color.parseColor("#FFFFFF"));

                } else {
                    paint.setColor(Color.parseColor("#565566"));
                }
            }
            canvas.drawText(txt, left_1, down_2, paint);
            left += perItemW;
            right += perItemW;

        }

        // The title is drawn after the loop so that it shows the month selected in this pass.
        canvas.drawText(monthSubTitle, marignLeft, subTopTop, subPaint);
    }



    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }

    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), dp2px(130));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downx = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // A move of at least the touch slop counts as a swipe; moving left (down x greater
                // than up x) goes to the next half, and moving right goes to the previous one. A
                // shorter move is treated as a tap.
                if ((Math.abs(downx - event.getX())) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    diff = (downx - event.getX());
                    //分析移动的方向
                    if (downx > event.getX()) {
                        resetData(true);
                    } else {
                        resetData(false);
                    }
                    mScrolling = true;
                    invalidate();
                } else {
                    mScrolling = false;
                    int eventY = (int) event.getY();
                    // The view-local x is compared against view-local rects.
                    int eventX = (int) event.getX();
                    boolean click = isClick(eventX, eventY);
                    if (click) {
                        invalidate();
                        return true;
                    }
                }
                break;
        }


        // Returning true for every event, including ACTION_DOWN, keeps the gesture coming to this
        // view, so ACTION_UP arrives.
        return true;
    }

    /**
     * Always flips to the other half, whatever the direction; next only decides whether the year
     * changes. Going next from July-December 2021 lands on January-June 2022, and going back from
     * January-June 2021 lands on July-December 2020. Other flips keep the year. clickIndex is left
     * unchanged.
     */
    public void resetData(boolean next) {
        months.clear();

        if (firstHalfYear) {
            for (int i = 7; i <= 12; i++) {
                months.add(i + "月");
            }
            firstHalfYear = false;
            curMax = 12;
        } else {
            for (int i = 1; i <= 6; i++) {
                months.add(i + "月");
            }
            firstHalfYear = true;
            curMax = 6;
        }


        if (next) {
            if (curMax == 6) {
                year += 1;
            }
        } else {
            if (curMax == 12) {
                year -= 1;
            }
        }


    }

    boolean isClick(int x, int y) {
        boolean in = false;
        for (int i = 0; i < rectList.size(); i++) {
            Rect rect = rectList.get(i);
            // Only the x range is tested, so a tap anywhere in a column's vertical strip matches
            // that cell. The left edge is included and the right edge excluded.
            if (x >= rect.left && x < rect.right) {
                in = true;
            } else {
                in = false;
            }
            Log.d("", "rect.left==" + rect.left + "rect.right=" + rect.right);
            if (in) {
                // clickIndex changes before the future-month test, so it is updated even when
                // false is returned for a greyed month.
                clickIndex = i;
                String string = months.get(i);
                int righttm = TextUtils.stringToInt(string.replace("月", ""));
                if (year >= curYear && (year != curYear || righttm > curMonth)) {
                    return false;
                }
                if (callback != null) {
                    // The month is not zero-padded: March 2021 gives date "2021-3" and start time
                    // "2021-3-01 00:00:00".
                    String date = year + "-" + string.replace("月", "");
                    String startT = date + "-01 00:00:00";
                    callback.onItemClick(startT, date);
                }
                return true;
            }

        }

        return false;
    }

    Callback callback;


    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    public interface Callback {
        void onItemClick(String startTime, String date);
    }
}
