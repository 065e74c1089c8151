// Stand-in for ycuwq DatePicker's HourAndMinutePicker (the app's modified copy): hour and minute wheels side by
// side; getHour/getMinute give the selected index into the lists set.
package com.ycuwq.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class HourAndMinutePicker extends LinearLayout {

    private final HourPicker hourPicker;
    private final MinutePicker minutePicker;

    public HourAndMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourPicker = new HourPicker(context);
        minutePicker = new MinutePicker(context);
        addView(hourPicker, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(minutePicker, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public HourPicker getHourPicker() {
        return hourPicker;
    }

    public MinutePicker getMinutePicker() {
        return minutePicker;
    }

    public int getHour() {
        return hourPicker.getValue();
    }

    public int getMinute() {
        return minutePicker.getValue();
    }
}
