/*
 * Bottom popup for picking a time of day: the hour wheel offers 6 to 18 and the minute wheel 0 or
 * 30. OK reports the choice through Callback as zero-padded hours and minutes joined by a colon.
 * getMenuView inflates the layout, initMenuView wires both buttons and fills the pickers, and show
 * anchors the popup at the bottom of the screen.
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
import com.ycuwq.datepicker.time.HourAndMinutePicker;

import java.util.ArrayList;
import java.util.List;

public class TimeMenu extends GeneralSelectMenu {
    @BindView(R.id.blank_view)
    View blankView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.datePicker)
    HourAndMinutePicker datePicker;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    Callback callback;

    public TimeMenu(Activity activity) {
        super(activity);
    }

    @Override
    public View getMenuView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.menu_time, null);
        return view;
    }

    @Override
    public void initMenuView(View view) {
        ButterKnife.bind(this, view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
        view.findViewById(R.id.tv_ok).setOnClickListener(listener);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // Concatenating with "" turns a null title into the text "null", so setTitle should be
        // called before the view is built.
        tvTitle.setText("" + title);
        datePicker = (HourAndMinutePicker) view.findViewById(R.id.datePicker);
        // The pickers show these lists, and onClick maps each selected position back through the
        // same lists to get the actual values.
        for (int i = 6; i <= 18; i++) {
            listHour.add(i);
        }
        datePicker.getHourPicker().setHour(listHour);
        listMinute.add(0);
        listMinute.add(30);
        datePicker.getMinutePicker().setMunute(listMinute);
        datePicker.getHourPicker().setIndicatorTextColor(activity.getResources().getColor(R.color.blue_color));
        datePicker.getMinutePicker().setIndicatorTextColor(activity.getResources().getColor(R.color.blue_color));
    }

    List<Integer> listHour = new ArrayList<>();
    List<Integer> listMinute = new ArrayList<>();

    android.view.View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_ok) {
                // getHour and getMinute are used as list positions here. Minute position 1 gives
                // 30, so hour 7 with minute 0 becomes 07:00, and hour 14 with position 1 becomes
                // 14:30.
                int hour = listHour.get( datePicker.getHour());
                int munutes = listMinute.get(datePicker.getMinute());
                String str1 = hour > 9 ? hour + "" : "0" + hour;
                String str2 = munutes > 9 ? munutes + "" : "0" + munutes;
                selectDate = str1 + ":" + str2;
                if (callback != null) {
                    callback.onSelectItem(selectDate);
                }
            }
            // Both buttons close the popup; cancel simply skips the callback.
            recyclePopupWindow();
        }
    };
    private String selectDate;

    public interface Callback {
        void onSelectItem(String date);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    String title;

    public void show() {
        setShowPosition(Gravity.BOTTOM, 0, 0);
        dealPopWindow();
    }

    @Override
    public void onMenuViewDismiss() {

    }
}
