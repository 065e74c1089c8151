/*
 * Assigns DateMenu's five view fields from a source view, with each lookup requiring the id to
 * exist with the expected type; unbind clears them again. A second unbind throws
 * IllegalStateException, because the first one drops the target reference.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.ycuwq.datepicker.date.DatePicker;

public class DateMenu_ViewBinding implements Unbinder {
  private DateMenu target;

  /**
   * Fields are filled in declaration order, and a missing or mistyped view fails at its own
   * lookup.
   */
  public DateMenu_ViewBinding(DateMenu target, View source) {
    this.target = target;

    target.blankView = Utils.findRequiredView(source, R.id.blank_view, "field 'blankView'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
  }

  @Override
  public void unbind() {
    DateMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blankView = null;
    target.tvCancel = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.datePicker = null;
  }
}
