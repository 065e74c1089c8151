// Stand-in for ycuwq DatePicker's HourPicker (the app's modified copy, with setHour(List)): a wheel of the hours given.
package com.ycuwq.datepicker.time;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class HourPicker extends NumberPicker {

    public HourPicker(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        List<Integer> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add(i);
        }
        setHour(hours);
    }

    // 选中值为列表下标
    public void setHour(List<Integer> hours) {
        setValues(this, hours, "时");
    }

    /**
     * Here this colours all of the item text, suffix included, while the library's wheel colours
     * only its separate indicator label.
     */
    public void setIndicatorTextColor(int color) {
        setTextColor(color);
    }

    static void setValues(NumberPicker picker, List<Integer> list, String suffix) {
        String[] values = new String[list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.format("%02d", list.get(i)) + suffix;
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
    }
}
