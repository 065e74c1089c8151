/*
 * Bottom popup with a calendar for picking one day or a date range, sized to 75% of the screen
 * height. setParms has to come before the view is initialised, because initMenuView binds the
 * views, wires the calendar's selection callbacks to the header labels, and then preloads those
 * labels from parms. After that the header holds the state. Whichever row is visible (single date
 * or range), and the text in it, is what selectDateClick reads back to build the "yyyy-MM-dd
 * HH:mm:ss" start and exclusive end passed to Callback. Reset and confirm both notify the callback
 * and then close the popup.
 */
package com.garvenex.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.bean.CalenderParms;
import com.garvenex.calendar.CalendarList;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;

import java.util.Date;
import java.util.Objects;

public class BottomCalenderMenu extends GeneralSelectMenu {
    Activity activity;
    Callback callback;
    String title;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.ll_rang)
    LinearLayout llRang;
    @BindView(R.id.rl_single)
    View singleView;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ll_canlen2)
    LinearLayout rootContent;
    @BindView(R.id.tv_single_date)
    TextView tvSingleDate;

    /**
     * Optional preset; when null, initMenuView loads the calendar with no preset. Its endDate is
     * read as exclusive, one day past the last chosen day.
     */
    CalenderParms parms = null;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @BindView(R.id.calendarView)
    CalendarList calendarListView;

    public BottomCalenderMenu(Activity activity) {
        super(activity);
        this.activity = activity;
        setShowPosition(Gravity.BOTTOM, 0, 0);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View getMenuView() {
        View contentView = activity.getLayoutInflater().inflate(R.layout.menu_calender, null);
        setShowView(contentView);
        return contentView;
    }

    public void show() {
        dealPopWindow();
    }

    @Override
    public void onMenuViewDismiss() {

    }

    @Override
    public void initMenuView(View inflate1) {

        ButterKnife.bind(this, inflate1);

        //设置日历整体高度
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootContent.getLayoutParams();

        // Truncated to an int, so a 2000 px screen gives a 1500 px calendar.
        layoutParams.height = (int) (ScreenUtil.getScreenHeight(activity) * 0.75F);
        rootContent.setLayoutParams(layoutParams);

        // Starts in single mode with the "全部日期" placeholder, which selectDateClick treats as no
        // date chosen.
        llRang.setVisibility(View.GONE);
        tvSingleDate.setText("全部日期");
        calendarListView.setOnDateSelected(
                new CalendarList.OnDateSelected() {
                    @Override
                    public void selected(Date startDate, Date endDate) {


                        String string = DateUtils.formatDate(startDate, "yyyy.MM.dd");

                        tvStartDate.setText(string);

                        string = DateUtils.formatDate(endDate, "yyyy.MM.dd");
                        tvEndDate.setText(string);
                        // Adds one so both ends count. If calDays returns the whole-day
                        // difference, a start and end on the same day give 1, and three
                        // consecutive days give 3.
                        int span = (int) DateUtils.calDays(startDate, endDate) + 1;
                        tvDays.setText(span + "天");


                        llRang.setVisibility(View.VISIBLE);
                        singleView.setVisibility(View.GONE);

                    }

                    @Override
                    public void singleSelected(Date startDate) {


                        singleView.setVisibility(View.VISIBLE);
                        llRang.setVisibility(View.GONE);
                        String string = DateUtils.formatDate(startDate, "yyyy.MM.dd");
                        tvSingleDate.setText(string);
                    }

                    @Override
                    public void clearSingleSelected() {
                        // Restores the placeholder, so confirming now sends empty dates.
                        singleView.setVisibility(View.VISIBLE);
                        llRang.setVisibility(View.GONE);
                        tvSingleDate.setText("全部日期");
                    }
                }
        );//设置结果回调接口
        // parms is read only here, so a setParms call made after initialisation does not reach
        // this view.
        if (parms != null) {
            calendarListView.requestData(parms);//设置日历数据源


            // With both dates empty, the placeholder set above stays.
            if (TextUtils.isEmpty(parms.startDate) && TextUtils.isEmpty(parms.endDate)) {

            } else {
                long startTime = DateUtils.timeTotimstamp(parms.startDate, "yyyy-MM-dd HH:mm:ss");
                long endTime = DateUtils.timeTotimstamp(parms.endDate, "yyyy-MM-dd HH:mm:ss");

                String start = DateUtils.formatDate(startTime, "yyyy.MM.dd");
                // An end exactly one day after the start, such as midnight of day 1 to midnight of
                // day 2, means a single day. Any other gap is shown as a range.
                if ((endTime - startTime) == DateUtils.MILLISECOND_DAY) {//单选日期情况


                    singleView.setVisibility(View.VISIBLE);
                    llRang.setVisibility(View.GONE);
                    tvSingleDate.setText(start);
                } else {//范围选择
                    tvStartDate.setText(start);
                    // Steps back one day to show the last included day. Midnight of day 1 to
                    // midnight of day 4 shows day 1 to day 3 with a span of 3.
                    long endDate = endTime - DateUtils.MILLISECOND_DAY;
                    String end = DateUtils.formatDate(endDate, "yyyy.MM.dd");
                    tvEndDate.setText(end);
                    int span = (int) DateUtils.calDays(new Date(startTime), new Date(endDate)) + 1;
                    tvDays.setText(span + "天");

                    llRang.setVisibility(View.VISIBLE);
                    singleView.setVisibility(View.GONE);
                }


            }

        } else {
            calendarListView.requestData();//设置日历数据源
        }


    }

    public void setParms(CalenderParms parms1) {
        parms = parms1;
    }

    public interface Callback {
        void onSelectDate(String startDate, String endDate, String desc, String desc2);
    }

    /**
     * Sends empty dates with the placeholder as both descriptions, then closes the popup.
     */
    @OnClick(R.id.tv_reset)
    public void reset() {
        if (callback != null) {
            callback.onSelectDate("", "", "全部日期", "全部日期");
        }
        recyclePopupWindow();
    }

    @OnClick(R.id.tv_select_date)
    public void selectDateClick() {
        String startDate = "", endDate = "", desc = "全部日期", desc2 = "全部日期";

        // The mode comes from which row is visible, not from the calendar, so the labels must
        // match the last selection.
        if (singleView.getVisibility() == View.VISIBLE) {
            String string = tvSingleDate.getText().toString();
            if (!Objects.equals("全部日期", string)) {

                // The label is parsed back to midnight. Adding one day gives the exclusive end,
                // the same way initMenuView reads parms.
                long timeTotimstamp = DateUtils.timeTotimstamp(string, "yyyy.MM.dd");

                long end = timeTotimstamp + DateUtils.MILLISECOND_DAY;

                startDate = DateUtils.formatDate(timeTotimstamp, "yyyy-MM-dd HH:mm:ss");

                endDate = DateUtils.formatDate(end, "yyyy-MM-dd HH:mm:ss");
                // A single day is described with the same month and day on both sides of the dash.
                desc = DateUtils.formatDate(timeTotimstamp, "MM.dd") + "-" + DateUtils.formatDate(timeTotimstamp, "MM.dd");
                desc2 = DateUtils.formatDate(timeTotimstamp, "yyyy.MM.dd") + "-" + DateUtils.formatDate(timeTotimstamp, "yyyy.MM.dd");

            }

        } else {
            Long timeTotimstamp = DateUtils.timeTotimstamp(tvStartDate.getText().toString(), "yyyy.MM.dd");
            Long end = DateUtils.timeTotimstamp(tvEndDate.getText().toString(), "yyyy.MM.dd");
            startDate = DateUtils.formatDate(timeTotimstamp, "yyyy-MM-dd HH:mm:ss");
            // The end label is the last included day, so one day is added to make endDate
            // exclusive. desc and desc2 keep the inclusive label date.
            endDate = DateUtils.formatDate(end + DateUtils.MILLISECOND_DAY, "yyyy-MM-dd HH:mm:ss");
            desc = DateUtils.formatDate(timeTotimstamp, "MM.dd") + "-" + DateUtils.formatDate(end, "MM.dd");
            desc2 = DateUtils.formatDate(timeTotimstamp, "yyyy.MM.dd") + "-" + DateUtils.formatDate(end, "yyyy.MM.dd");
        }
        if (callback != null) {
            callback.onSelectDate(startDate, endDate, desc, desc2);
        }
        recyclePopupWindow();
    }
}
