/*
 * Connects a BottomCalenderMenu to its inflated layout. The constructor looks up each view by id,
 * assigns it to the menu's fields, and wires the reset and confirm buttons to reset() and
 * selectDateClick() through debouncing click listeners. unbind() undoes this once, and the two
 * clickable views are kept in fields so their listeners can be removed then.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.calendar.CalendarList;

public class BottomCalenderMenu_ViewBinding implements Unbinder {
    private BottomCalenderMenu target;

    private View view7f0905be;
    private View view7f0905d4;

    public BottomCalenderMenu_ViewBinding(final BottomCalenderMenu target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain every one of these ids.
        target.rootContent = Utils.findRequiredViewAsType(source, R.id.ll_canlen2, "field 'rootContent'", LinearLayout.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.llRang = Utils.findRequiredViewAsType(source, R.id.ll_rang, "field 'llRang'", LinearLayout.class);
        target.tvSingleDate = Utils.findRequiredViewAsType(source, R.id.tv_single_date, "field 'tvSingleDate'", TextView.class);
        target.singleView = Utils.findRequiredView(source, R.id.rl_single, "field 'singleView'");
        target.calendarListView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarListView'", CalendarList.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'reset'");
        view7f0905be = view;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // a double tap cannot run reset or confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reset();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_date, "method 'selectDateClick'");
        view7f0905d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectDateClick();
            }
        });
    }

    @Override
    public void unbind() {
        BottomCalenderMenu target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootContent = null;
        target.tvStartDate = null;
        target.tvDays = null;
        target.tvEndDate = null;
        target.llRang = null;
        target.tvSingleDate = null;
        target.singleView = null;
        target.calendarListView = null;

        // Removing the listeners stops the buttons from holding a reference to the menu.
        view7f0905be.setOnClickListener(null);
        view7f0905be = null;
        view7f0905d4.setOnClickListener(null);
        view7f0905d4 = null;
    }
}
