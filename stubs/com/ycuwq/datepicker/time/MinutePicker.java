// Stand-in for ycuwq DatePicker's MinutePicker (the app's modified copy, with setMunute(List)): a wheel of the
// minutes given.
package com.ycuwq.datepicker.time;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class MinutePicker extends NumberPicker {

    public MinutePicker(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        List<Integer> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minutes.add(i);
        }
        setMunute(minutes);
    }

    // 选中值为列表下标
    public void setMunute(List<Integer> minutes) {
        HourPicker.setValues(this, minutes, "分");
    }

    public void setIndicatorTextColor(int color) {
        setTextColor(color);
    }
}
