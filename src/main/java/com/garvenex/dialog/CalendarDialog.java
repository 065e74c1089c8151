/*
 * Hosts a calendar view and a tab strip inside the base AlertDialog wrapper and sets the
 * calendar's selection colors.
 */
package com.garvenex.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haibin.calendarview.CalendarView;
import com.garvenex.R;
import com.garvenex.view.TabView1;

public class CalendarDialog extends Dialog {

    @BindView(R.id.calendarView)
    CalendarView calendarView;

    @BindView(R.id.tabs)
    TabView1 tabLayout;

    String[] tabs = {"报名开始日期", "报名结束日期"};

    public CalendarDialog(Context context) {
        // The base constructor has already inflated the layout and called initView, so
        // calendarView is bound by the time it is used below.
        super(context);

        int color1 = context.getResources().getColor(R.color.white);
        int color2 = context.getResources().getColor(R.color.blue_color);
        int color3 = context.getResources().getColor(R.color.green_color);
        calendarView.setSelectedColor(color1, color2, color3);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public int getlayoutId() {
        return R.layout.calendar_dialog;
    }
}
