/*
 * Runs TabView1 in equal-column mode with three fixed status titles, appending the matching entry
 * of value to each title through tabText. Because tabText feeds both measuring and drawing, the
 * counts widen each title's text and underline as they change.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Contract status tabs (待签章 / 待会员签字 / 生成失败, statuses 0 / 1 / 7 at the caller), each title
 * followed by its count from value; the caller writes the counts and invalidates.
 */
public class CountTabView extends TabView1 {

    /**
     * Must keep at least as many entries as there are titles, since tabText indexes it by tab.
     */
    public String[] value = {"0份", "0份", "0份"};

    public CountTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titles = new String[]{"待签章", "待会员签字", "生成失败"};
        average = true;
    }

    @Override
    String tabText(int i) {
        return titles[i] + " " + value[i];
    }

    /** 选中项加粗放大 */
    public void setBigMode() {
        isBold = true;
        focusSize = sp(16);
        normalSize = sp(14);
        requestLayout();
        invalidate();
    }
}
