/*
 * Draws a scrollable list of month grids on Canvas and handles single-day and range selection.
 * requestData rebuilds the months, resets the selection to the caller's bounds and fetches the
 * days to mark with dots. Each MonthView draws one month from the shared fields startDay, endDay,
 * scheduleDays and disableFutureDate, and sends taps to onDayClick. onDayClick updates the
 * selection, calls the listener and redraws every month. Days are compared through key, a yyyyMMdd
 * int, so the time of day never changes a result.
 */
package com.garvenex.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.bean.CalenderParms;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Vertical list of months (a year back to a year ahead, or to this month when future dates are
 * disabled). The first tap picks a day, a later day makes a range, the same day again clears it,
 * and a tap after a range starts over. Days the server lists in job/date_list get a dot.
 */
public class CalendarList extends RecyclerView {
    private static final int BLUE = 0xFF2F6BFF;
    OnDateSelected onDateSelected;
    List<Calendar> months = new ArrayList<>();
    /**
     * Day keys of dates that have data, for example 20240102. Cleared on every requestData and
     * filled when the server replies.
     */
    Set<Integer> scheduleDays = new HashSet<>();
    /**
     * null means nothing is selected. When endDay is also set, this is the first day of the range.
     */
    Calendar startDay;
    /**
     * Set only when it is later than startDay, so a non-null endDay always marks a range of two or
     * more days.
     */
    Calendar endDay;
    boolean disableFutureDate;
    float density;

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setLayoutManager(new LinearLayoutManager(context));
    }

    public interface OnDateSelected {
        void selected(Date startDate, Date endDate);

        void singleSelected(Date date);

        void clearSingleSelected();
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    public void requestData() {
        requestData(null);
    }

    /**
     * Shows the months with the stored bounds selected (the end bound is exclusive, so one day
     * apart is a single day) and, when parms.isRequestData, asks the server which days have data.
     */
    public void requestData(CalenderParms parms) {
        // Reset on every call, so a later call without parms turns future dates back on.
        disableFutureDate = parms != null && parms.isDisableFutureDate;
        scheduleDays.clear();
        startDay = null;
        endDay = null;
        if (parms != null && !TextUtils.isEmpty(parms.startDate) && !TextUtils.isEmpty(parms.endDate)) {
            Calendar start = parse(parms.startDate);
            Calendar end = parse(parms.endDate);
            if (start != null && end != null) {
                // The end bound comes in one day past the last day. For bounds 2024-01-01 and
                // 2024-01-02, end becomes 01-01, the keys are equal, endDay stays null and only
                // that single day is selected.
                end.add(Calendar.DAY_OF_MONTH, -1);
                startDay = start;
                endDay = key(end) > key(start) ? end : null;
            }
        }
        months.clear();
        // Truncated to midnight before moving to day 1 and back 12 months, so every month entry
        // starts at 00:00 on the 1st.
        Calendar month = day(Calendar.getInstance());
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, -12);
        // Both counts put the current month at index 12. 13 months end at the current month and 25
        // months go 12 months past it.
        int count = disableFutureDate ? 13 : 25;
        for (int i = 0; i < count; i++) {
            // Each entry is a clone, because month keeps moving in this loop.
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        setAdapter(new MonthAdapter());
        // Index 12 is always the current month, so the list opens there.
        scrollToPosition(12);
        if (parms != null && parms.isRequestData) {
            new PositionController().dateSchedule(parms.toParms(), new ResponseCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    // data: ["2024-01-02", ...]，只取前 10 位日期
                    try {
                        JSONArray array = new JSONArray(data);
                        for (int i = 0; i < array.length(); i++) {
                            Calendar c = parse(array.getString(i));
                            if (c != null) {
                                scheduleDays.add(key(c));
                            }
                        }
                        // The reply can arrive after the months are drawn, so every month is
                        // redrawn to show the dots.
                        getAdapter().notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String msg) {
                }
            });
        }
    }

    private void onDayClick(Calendar day) {
        // Starts a new single selection when nothing is picked yet, or when a range is already
        // complete.
        if (startDay == null || endDay != null) {
            startDay = day;
            endDay = null;
            if (onDateSelected != null) onDateSelected.singleSelected(day.getTime());
        } else if (key(day) == key(startDay)) {
            startDay = null;
            if (onDateSelected != null) onDateSelected.clearSingleSelected();
        } else if (key(day) < key(startDay)) {
            startDay = day;
            if (onDateSelected != null) onDateSelected.singleSelected(day.getTime());
        } else {
            // A later day closes the range from startDay to this day.
            endDay = day;
            if (onDateSelected != null) onDateSelected.selected(startDay.getTime(), endDay.getTime());
        }
        getAdapter().notifyDataSetChanged();
    }

    private static Calendar parse(String date) {
        // Shorter strings return null, as do strings whose first ten characters do not parse.
        // Callers skip null results, and anything after the tenth character is ignored.
        if (date == null || date.length() < 10) {
            return null;
        }
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.substring(0, 10)));
            return c;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Changes the given Calendar in place and returns it, so the caller's object ends up at
     * 00:00:00.000.
     */
    private static Calendar day(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    // 20240102 形式，便于比较
    private static int key(Calendar c) {
        // The month is stored 0-based, hence the +1. 2 January 2024 gives 2024*10000 + 1*100 + 2 =
        // 20240102. Later dates always give larger keys.
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel. At density 2.75, dp(48) is (int)(132 + 0.5) = 132.
        return (int) (value * density + 0.5f);
    }

    class MonthAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MonthView view = new MonthView(getContext());
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MonthView view = (MonthView) holder.itemView;
            view.month = months.get(position);
            view.requestLayout();
            // Heights differ between months because the row count varies, so a recycled view must
            // be measured again and not only redrawn.
            view.invalidate();
        }

        @Override
        public int getItemCount() {
            return months.size();
        }
    }

    /**
     * One month: title, week header, then a 7-column grid of days.
     */
    class MonthView extends View {
        final String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final int titleHeight = dp(44);
        final int weekHeight = dp(30);
        final int rowHeight = dp(48);
        Calendar month;

        MonthView(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        /**
         * Empty cells before day 1, counted from Sunday. DAY_OF_WEEK is 1 for Sunday, so a month
         * starting on a Sunday has offset 0 and one starting on a Saturday has 6.
         */
        int offset() {
            return month.get(Calendar.DAY_OF_WEEK) - 1;
        }

        int days() {
            return month.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Rounds up to whole weeks. A 31-day month with offset 6 needs (6 + 31 + 6) / 7 = 6
            // rows. Before a month is bound, the height covers only the title and week header.
            int rows = month == null ? 0 : (offset() + days() + 6) / 7;
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), titleHeight + weekHeight + rows * rowHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (month == null) {
                return;
            }
            float cellWidth = getWidth() / 7f;
            paint.setColor(0xFF333333);
            paint.setTextSize(dp(16));
            paint.setFakeBoldText(true);
            canvas.drawText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", getWidth() / 2f, titleHeight / 2f + dp(6), paint);
            paint.setFakeBoldText(false);
            paint.setTextSize(dp(13));
            paint.setColor(0xFF999999);
            for (int i = 0; i < 7; i++) {
                canvas.drawText(weeks[i], cellWidth * (i + 0.5f), titleHeight + weekHeight / 2f + dp(5), paint);
            }
            // Built fresh on every draw, so the grey future days and the blue today follow the
            // current date.
            int today = key(Calendar.getInstance());
            // A start of 0 means no selection, since no real key is 0. With no endDay, end equals
            // start and a single day is highlighted.
            int start = startDay == null ? 0 : key(startDay);
            int end = endDay == null ? start : key(endDay);
            Calendar day = (Calendar) month.clone();
            for (int d = 1; d <= days(); d++) {
                day.set(Calendar.DAY_OF_MONTH, d);
                int k = key(day);
                // The cell index is counted from the first grid cell. For example, day 10 with
                // offset 3 is cell 12, which is row 1, column 5.
                int cell = offset() + d - 1;
                float left = cellWidth * (cell % 7);
                float top = titleHeight + weekHeight + rowHeight * (cell / 7);
                float cx = left + cellWidth / 2;
                int textColor = disableFutureDate && k > today ? 0xFFCCCCCC : 0xFF333333;
                if (start != 0 && k >= start && k <= end) {
                    // Both ends get the solid blue cell and the days between get the light fill. A
                    // single day is both start and end.
                    boolean edge = k == start || k == end;
                    paint.setColor(edge ? BLUE : 0xFFEAF0FF);
                    canvas.drawRoundRect(new RectF(left + dp(2), top + dp(4), left + cellWidth - dp(2), top + rowHeight - dp(4)), dp(4), dp(4), paint);
                    if (edge) {
                        textColor = 0xFFFFFFFF;
                    }
                }
                paint.setTextSize(dp(15));
                // Today turns blue only when the day is drawn in the normal colour. Grey future
                // days and white range ends keep their own colour.
                paint.setColor(textColor == 0xFF333333 && k == today ? BLUE : textColor);
                canvas.drawText(String.valueOf(d), cx, top + rowHeight / 2f + dp(5), paint);
                if (scheduleDays.contains(k)) {
                    // The dot is white on a solid range end, so it stays visible, and orange
                    // everywhere else.
                    paint.setColor(textColor == 0xFFFFFFFF ? 0xFFFFFFFF : 0xFFFF8A00);
                    canvas.drawCircle(cx, top + rowHeight - dp(10), dp(2), paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (month == null) {
                return false;
            }
            // Acts only on the finger lifting inside the day grid. Touches on the title or week
            // header are ignored.
            if (event.getAction() == MotionEvent.ACTION_UP && event.getY() > titleHeight + weekHeight) {
                int col = (int) (event.getX() / (getWidth() / 7f));
                int row = (int) ((event.getY() - titleHeight - weekHeight) / rowHeight);
                // Works the cell index back into a day of the month. Math.min keeps a touch at the
                // right edge, where col would be 7, in the last column. Empty cells give d outside
                // 1..days and are ignored.
                int d = row * 7 + Math.min(col, 6) - offset() + 1;
                if (d >= 1 && d <= days()) {
                    Calendar day = (Calendar) month.clone();
                    day.set(Calendar.DAY_OF_MONTH, d);
                    // Taps on future days do nothing while future dates are disabled, so they can
                    // never be selected.
                    if (!(disableFutureDate && key(day) > key(Calendar.getInstance()))) {
                        onDayClick(day);
                    }
                }
            }
            // Returns true even for ignored touches, so this view keeps getting the events that
            // follow, up to ACTION_UP.
            return true;
        }
    }
}
