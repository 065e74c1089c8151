/*
 * Finds ContractBFragment's wage form views in the given source view, assigns them to the
 * fragment's fields, and sends taps on tv_next to target.click. unbind nulls every field and
 * removes the click listener, so the binding no longer touches the fragment.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.SegmentButtonView;

/**
 * Binds ContractBFragment's wage form and routes taps on tv_next to target.click; unbind clears the
 * fields and detaches the listener, and may be called only once.
 */
public class ContractBFragment_ViewBinding implements Unbinder {
  private ContractBFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewTvNext;

  /**
   * Every view is required; a missing id or a view of the wrong type makes the lookup throw, and
   * the message names the field.
   */
  public ContractBFragment_ViewBinding(final ContractBFragment target, View source) {
    this.target = target;

    View view;
    target.segmentButtonView = Utils.findRequiredViewAsType(source, R.id.segmentView_b, "field 'segmentButtonView'", SegmentButtonView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDayNight = Utils.findRequiredViewAsType(source, R.id.tv_day_night, "field 'tvDayNight'", TextView.class);
    target.etDayShiftWage = Utils.findRequiredViewAsType(source, R.id.et_dayShiftWage, "field 'etDayShiftWage'", EditText.class);
    target.etNightShiftWage = Utils.findRequiredViewAsType(source, R.id.et_nightShiftWage, "field 'etNightShiftWage'", EditText.class);
    target.lineDay = Utils.findRequiredView(source, R.id.line_day, "field 'lineDay'");
    target.llDay = Utils.findRequiredView(source, R.id.ll_day, "field 'llDay'");
    target.llDayNight = Utils.findRequiredView(source, R.id.ll_day_night, "field 'llDayNight'");
    target.lineNight = Utils.findRequiredView(source, R.id.line_night, "field 'lineNight'");
    target.etFixedWageAdd = Utils.findRequiredViewAsType(source, R.id.et_fixedWageAdd, "field 'etFixedWageAdd'", EditText.class);
    target.etSalary = Utils.findRequiredViewAsType(source, R.id.et_salary, "field 'etSalary'", EditText.class);
    target.tvFixedWageSum = Utils.findRequiredViewAsType(source, R.id.tv_fixedWageSum, "field 'tvFixedWageSum'", TextView.class);
    target.lineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
    target.llTwo = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llInputTwo = Utils.findRequiredView(source, R.id.ll_input_two, "field 'llInputTwo'");
    target.etWorkDay = Utils.findRequiredViewAsType(source, R.id.et_day_work, "field 'etWorkDay'", EditText.class);
    target.etHourWage = Utils.findRequiredViewAsType(source, R.id.et_hourWage, "field 'etHourWage'", EditText.class);
    target.etFoodAllowance = Utils.findRequiredViewAsType(source, R.id.et_foodAllowance, "field 'etFoodAllowance'", EditText.class);
    target.etLiveAllowance = Utils.findRequiredViewAsType(source, R.id.et_liveAllowance, "field 'etLiveAllowance'", EditText.class);
    target.etPayDate = Utils.findRequiredViewAsType(source, R.id.et_payDate, "field 'etPayDate'", EditText.class);
    // tv_next is looked up once and serves both as the tvNext field and as the click source; the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'click'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on to click.
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and nulled first, so a second unbind throws instead of clearing twice.
    ContractBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentButtonView = null;
    target.tvDay = null;
    target.tvDayNight = null;
    target.etDayShiftWage = null;
    target.etNightShiftWage = null;
    target.lineDay = null;
    target.llDay = null;
    target.llDayNight = null;
    target.lineNight = null;
    target.etFixedWageAdd = null;
    target.etSalary = null;
    target.tvFixedWageSum = null;
    target.lineTwo = null;
    target.llTwo = null;
    target.llInputTwo = null;
    target.etWorkDay = null;
    target.etHourWage = null;
    target.etFoodAllowance = null;
    target.etLiveAllowance = null;
    target.etPayDate = null;
    target.tvNext = null;

    // The listener refers to target, so it is removed before the view reference is dropped.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
