/*
 * Bottom popup with a wheel date picker that returns either a full day or, in month mode, a year
 * and a month. The picker listener keeps selectDate current, starting from today. OK can refuse
 * the selection, then hands selectDate and a matching "yyyy-MM-dd HH:mm:ss" string to the
 * Callback; both buttons close the popup. isMonthMode and title must be set before initMenuView
 * runs for it to use them, and setTitle also updates an already built title.
 */
package com.garvenex.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.ToastUtil;
import com.ycuwq.datepicker.date.DatePicker;

public class DateMenu extends GeneralSelectMenu {
    @BindView(R.id.blank_view)
    View blankView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.datePicker)
    DatePicker datePicker;
    public boolean isFilterDate;
    private String selectDate;
    /**
     * 月按钮模式
     */
    public boolean isMonthMode = false;

    public interface Callback {
        void onSelectItem(String date,String dateTime);
    }

    @Override
    public void onMenuViewDismiss() {

    }

    String title;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    Callback callback;

    public DateMenu(Activity activity) {
        super(activity);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_ok) {
                // With isFilterDate set, a comparison result of 1 or more shows a toast and
                // returns early, so the popup stays open and no callback fires.
                if (isFilterDate && DateUtils.compareToDateByFormat(selectDate, "yyyy-MM-dd") >= 1) {
                    ToastUtil.getInstance().show("不能大于当天日期");
                    return;
                }
                if (callback != null) {
                    // Month mode turns "yyyy-MM" into the first of that month at midnight, for
                    // example "YYYY-MM" becomes "YYYY-MM-01 00:00:00"; day mode reformats the day
                    // through a timestamp.
                    String dateTime = isMonthMode ? selectDate + "-01 00:00:00" : DateUtils.formatDate(DateUtils.timeTotimstamp(selectDate, "yyyy-MM-dd"), "yyyy-MM-dd HH:mm:ss");
                    callback.onSelectItem(selectDate, dateTime);
                }
            }
            // Reached by cancel and by a successful OK, so cancel only closes the popup.
            recyclePopupWindow();
        }
    };

    @Override
    public View getMenuView() {
        return LayoutInflater.from(activity).inflate(R.layout.menu_date, null);
    }

    @Override
    public void initMenuView(View menuView) {
        ButterKnife.bind(menuView);
        menuView.findViewById(R.id.tv_cancel).setOnClickListener(listener);
        menuView.findViewById(R.id.tv_ok).setOnClickListener(listener);

        tvTitle = menuView.findViewById(R.id.tv_title);
        if (title != null) {
            tvTitle.setText(title);
        }

        datePicker = menuView.findViewById(R.id.datePicker);
        datePicker.setIndicatorText("年", "月", "日");
        datePicker.setIndicatorTextColor(activity.getResources().getColor(R.color.blue_color));
        datePicker.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                if (isMonthMode) {
                    selectDate = year + "-" + DateUtils.formatDateAddZero(month);
                } else {
                    selectDate = year + "-" + DateUtils.formatDateAddZero(month) + "-" + DateUtils.formatDateAddZero(day);
                }
            }
        });

        // Seeds selectDate with today so OK works without scrolling; month mode trims it to its
        // first 7 characters, the "yyyy-MM" part.
        selectDate = DateUtils.getNewCurrentDate("yyyy-MM-dd");
        if (isMonthMode) {
            datePicker.setMonthMode();
            selectDate = selectDate.substring(0, 7);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void show() {
        setShowPosition(Gravity.BOTTOM, 0, 0);
        dealPopWindow();
    }
}
