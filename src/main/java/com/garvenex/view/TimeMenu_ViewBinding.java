/*
 * Assigns the five bound views of a TimeMenu from a source view by id, failing with an exception
 * if a required view is missing or of the wrong type. unbind clears them again.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.ycuwq.datepicker.time.HourAndMinutePicker;

public class TimeMenu_ViewBinding implements Unbinder {
  private TimeMenu target;

  public TimeMenu_ViewBinding(TimeMenu target, View source) {
    this.target = target;

    target.blankView = Utils.findRequiredView(source, R.id.blank_view, "field 'blankView'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", HourAndMinutePicker.class);
  }

  @Override
  public void unbind() {
    TimeMenu target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blankView = null;
    target.tvCancel = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.datePicker = null;
  }
}
