/*
 * Connects CalenderActivity's view fields to the views in its layout and later releases them. The
 * constructor looks up each view by id under a root view and assigns it to the matching field.
 * unbind nulls those same fields and the stored target, so it can run only once.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.calendar.CalendarList;

public class CalenderActivity_ViewBinding implements Unbinder {
  private CalenderActivity target;

  public CalenderActivity_ViewBinding(CalenderActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CalenderActivity_ViewBinding(CalenderActivity target, View source) {
    this.target = target;

    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.llRang = Utils.findRequiredViewAsType(source, R.id.ll_rang, "field 'llRang'", LinearLayout.class);
    target.tvSingleDate = Utils.findRequiredViewAsType(source, R.id.tv_single_date, "field 'tvSingleDate'", TextView.class);
    // No type check is made here, so the field accepts any View found under this id.
    target.singleView = Utils.findRequiredView(source, R.id.rl_single, "field 'singleView'");
    target.calendarListView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarListView'", CalendarList.class);
  }

  @Override
  public void unbind() {
    CalenderActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartDate = null;
    target.tvDays = null;
    target.tvEndDate = null;
    target.llRang = null;
    target.tvSingleDate = null;
    target.singleView = null;
    target.calendarListView = null;
  }
}
