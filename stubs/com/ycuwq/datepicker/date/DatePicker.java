// Stand-in for ycuwq DatePicker (the app's modified copy, with setMonthMode): year / month / day wheels that report
// each change, starting at today.
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        // month 从 1 开始
        void onDateSelected(int year, int month, int day);
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private String yearText = "";
    private String monthText = "";
    private String dayText = "";
    private OnDateSelectedListener listener;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        yearPicker = addPicker();
        monthPicker = addPicker();
        dayPicker = addPicker();
        setRange(yearPicker, year - 100, year + 100, yearText);
        yearPicker.setValue(year);
        setRange(monthPicker, 1, 12, monthText);
        monthPicker.setValue(today.get(Calendar.MONTH) + 1);
        setRange(dayPicker, 1, today.getActualMaximum(Calendar.DAY_OF_MONTH), dayText);
        dayPicker.setValue(today.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker addPicker() {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> onChanged());
        addView(picker, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void setRange(NumberPicker picker, int min, int max, String suffix) {
        int value = picker.getValue();
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        String[] values = new String[max - min + 1];
        for (int i = min; i <= max; i++) {
            values[i - min] = i + suffix;
        }
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(min, Math.min(value, max)));
    }

    // 月份变了，天数跟着变
    private void onChanged() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        setRange(dayPicker, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), dayText);
        if (listener != null) {
            listener.onDateSelected(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        }
    }

    /**
     * Each suffix is appended to every value on its wheel in this stub, whereas the library draws
     * each indicator text once, beside the selected row.
     */
    public void setIndicatorText(String yearText, String monthText, String dayText) {
        this.yearText = yearText;
        this.monthText = monthText;
        this.dayText = dayText;
        setRange(yearPicker, yearPicker.getMinValue(), yearPicker.getMaxValue(), yearText);
        setRange(monthPicker, 1, 12, monthText);
        setRange(dayPicker, 1, dayPicker.getMaxValue(), dayText);
    }

    public void setIndicatorTextColor(int color) {
        yearPicker.setTextColor(color);
        monthPicker.setTextColor(color);
        dayPicker.setTextColor(color);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Only year and month are picked; the day column is hidden.
     */
    public void setMonthMode() {
        dayPicker.setVisibility(GONE);
    }
}
