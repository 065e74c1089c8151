/*
 * Date picker screen that returns either one day, a range, or "全部日期" (no date filter).
 * CalendarList reports selections to a listener that toggles between the single-day panel
 * (rl_single) and the range panel (ll_rang) and writes dates into their TextViews. setView also
 * restores a previous choice from the CalenderParms extra "parmas", whose end time is exclusive,
 * one day past the last chosen day. selectDateClick reads the shown text back, rebuilds
 * exclusive-end timestamps and display labels, returns them with result code 12 and closes. Which
 * panel is visible decides how the result is read, and the text in the views is the only selection
 * state kept.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.CalenderParms;
import com.garvenex.calendar.CalendarList;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.TextUtils;

import java.util.Date;
import java.util.Objects;

public class CalenderActivity extends BaseActivity {

    @BindView(R.id.calendarView) CalendarList calendarListView;
    @BindView(R.id.tv_start_date) TextView tvStartDate;
    @BindView(R.id.tv_end_date) TextView tvEndDate;
    @BindView(R.id.tv_single_date) TextView tvSingleDate;
    @BindView(R.id.tv_days) TextView tvDays;
    @BindView(R.id.ll_rang) LinearLayout llRang;
    @BindView(R.id.rl_single) View singleView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("选择日期");
        setCloseBack();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_calender);
        ButterKnife.bind(this);
        // Starts in single mode showing "全部日期", meaning no date filter.
        llRang.setVisibility(View.GONE);
        tvSingleDate.setText("全部日期");
        calendarListView.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(Date startDate, Date endDate) {
                String startDateLable = DateUtils.formatDate(startDate, "yyyy.MM.dd");
                tvStartDate.setText(startDateLable);
                String endDateLable = DateUtils.formatDate(endDate, "yyyy.MM.dd");
                tvEndDate.setText(endDateLable);
                // Adding 1 counts both end days, so if calDays gives 2 between the first and last
                // day, "3天" is shown.
                int days = DateUtils.calDays(startDate,endDate)+1;
                tvDays.setText(days+"天");
                llRang.setVisibility(View.VISIBLE);
                singleView.setVisibility(View.GONE);
            }

            @Override
            public void singleSelected(Date date) {
                singleView.setVisibility(View.VISIBLE);
                llRang.setVisibility(View.GONE);
                String singleDate = DateUtils.formatDate(date, "yyyy.MM.dd");
                tvSingleDate.setText(singleDate);
            }

            @Override
            public void clearSingleSelected() {
                singleView.setVisibility(View.VISIBLE);
                llRang.setVisibility(View.GONE);
                tvSingleDate.setText("全部日期");
            }
        });
        CalenderParms parms = (CalenderParms) getIntent().getSerializableExtra("parmas");
        if(parms != null){
            // The calendar gets the saved params before the panels are restored; with both dates
            // empty the default "全部日期" state is kept.
            calendarListView.requestData(parms);
            if(TextUtils.isEmpty(parms.startDate) && TextUtils.isEmpty(parms.endDate)){
                return;
            }
            long start = DateUtils.timeTotimstamp(parms.startDate,"yyyy-MM-dd HH:mm:ss");
            long end = DateUtils.timeTotimstamp(parms.endDate,"yyyy-MM-dd HH:mm:ss");
            String startDate = DateUtils.formatDate(start, "yyyy.MM.dd");
            // A span of exactly one day means a single day was chosen. Longer spans are shown as a
            // range whose last day is end minus one day: a start at the 1st's midnight and an end
            // at the 4th's midnight display the 1st to the 3rd and "3天".
            if(end - start == DateUtils.MILLISECOND_DAY){
                singleView.setVisibility(View.VISIBLE);
                llRang.setVisibility(View.GONE);
                tvSingleDate.setText(startDate);
            }else {
                tvStartDate.setText(startDate);
                String endDate = DateUtils.formatDate(end-DateUtils.MILLISECOND_DAY, "yyyy.MM.dd");
                tvEndDate.setText(endDate);
                int days = DateUtils.calDays(new Date(start),new Date(end-DateUtils.MILLISECOND_DAY))+1;
                tvDays.setText(days+"天");
                llRang.setVisibility(View.VISIBLE);
                singleView.setVisibility(View.GONE);
            }
        }else {
            // Without saved params the calendar is loaded with its defaults.
            calendarListView.requestData();
        }
    }



    public void selectDateClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, JobStateActivity.class);
        String startDateStr = "";
        String endDateStr = "";
        String showLabel = "";
        String showFullLabel = "";
        if(singleView.getVisibility() == View.VISIBLE){
            String dateStr  = tvSingleDate.getText().toString();
            // "全部日期" sends empty start and end strings, meaning no date range.
            if(Objects.equals("全部日期", dateStr)){
                startDateStr = "";
                endDateStr = "";
                showLabel = "全部日期";
                showFullLabel = "全部日期";
            }else {
                Long timestamp = DateUtils.timeTotimstamp(dateStr, "yyyy.MM.dd");
                // A single day's exclusive end is the next day's start. Both labels repeat that
                // one day on each side of the dash.
                Long returnTimestamp = timestamp + DateUtils.MILLISECOND_DAY;
                startDateStr = DateUtils.formatDate(timestamp.longValue(),"yyyy-MM-dd HH:mm:ss");
                endDateStr = DateUtils.formatDate(returnTimestamp.longValue(),"yyyy-MM-dd HH:mm:ss");
                showLabel = DateUtils.formatDate(timestamp.longValue(),"MM.dd")+"-"+DateUtils.formatDate(timestamp.longValue(),"MM.dd");
                showFullLabel = DateUtils.formatDate(timestamp.longValue(),"yyyy.MM.dd")+"-"+DateUtils.formatDate(timestamp.longValue(),"yyyy.MM.dd");
            }

        }else {
            String startDate  = tvStartDate.getText().toString();
            String endDate  = tvEndDate.getText().toString();
            Long startTimestamp = DateUtils.timeTotimstamp(startDate, "yyyy.MM.dd");
            Long endTimestamp = DateUtils.timeTotimstamp(endDate, "yyyy.MM.dd");
            startDateStr = DateUtils.formatDate(startTimestamp.longValue(),"yyyy-MM-dd HH:mm:ss");
            // The exclusive end adds one day to the last chosen day. The labels show the inclusive
            // last day, so picking the 1st to the 3rd displays "…01-…03".
            endDateStr = DateUtils.formatDate(endTimestamp+DateUtils.MILLISECOND_DAY,"yyyy-MM-dd HH:mm:ss");
            showLabel = DateUtils.formatDate(startTimestamp.longValue(),"MM.dd")+"-"+DateUtils.formatDate(endTimestamp.longValue(),"MM.dd");
            showFullLabel = DateUtils.formatDate(startTimestamp.longValue(),"yyyy.MM.dd")+"-"+DateUtils.formatDate(endTimestamp.longValue(),"yyyy.MM.dd");
        }
        intent.putExtra("startDate",startDateStr);
        intent.putExtra("endDate",endDateStr);
        intent.putExtra("showLabel",showLabel);
        intent.putExtra("showFullLabel",showFullLabel);
        // Result code 12 carries startDate, endDate, showLabel and showFullLabel back to the
        // caller before the screen closes.
        setResult(12,intent);
        finish();
    }
}
