/*
 * Connects the position publishing form's views to fields on the fragment and routes taps on
 * eleven of them to the fragment's single clickView. The constructor looks up each required view
 * under the given root and stores most of them on the fragment. For each clickable view it also
 * keeps a private handle and attaches a debouncing listener. unbind clears the fragment's fields,
 * then uses the handles to remove every listener; it works once per binding.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.SegmentButtonView;

public class PublicPositionAFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null so that a repeated unbind
   * throws.
   */
  private PublicPositionAFragment target;

  /**
   * One handle per clickable view. Some of them, such as welfare, area, ok, employ count and card
   * type, have no field on the fragment, so these handles are the only way unbind can reach them.
   */
  private View positionTypeViewRef;
  private View positionNameViewRef;
  private View salaryTypeViewRef;
  private View addressViewRef;
  private View employerViewRef;
  private View jobDescViewRef;
  private View welfareViewRef;
  private View areaViewRef;
  private View okViewRef;
  private View employCountViewRef;
  private View cardTypeViewRef;

  /**
   * Needs an explicit root view, usually the fragment's inflated layout. Any missing id or wrong
   * view type throws during construction, so every id below must exist in that layout.
   */
  public PublicPositionAFragment_ViewBinding(final PublicPositionAFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the view exists and its class; the quoted field name
    // appears in the error message on failure.
    target.segmentButtonView = Utils.findRequiredViewAsType(source, R.id.segmentView, "field 'segmentButtonView'", SegmentButtonView.class);
    target.llSalaryPay = Utils.findRequiredViewAsType(source, R.id.ll_salary_pay, "field 'llSalaryPay'", LinearLayout.class);
    target.llSalaryHour = Utils.findRequiredViewAsType(source, R.id.ll_salary_hour, "field 'llSalaryHour'", LinearLayout.class);
    target.etSalary = Utils.findRequiredViewAsType(source, R.id.et_salary, "field 'etSalary'", EditText.class);
    target.etMin = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'etMin'", EditText.class);
    target.etMax = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'etMax'", EditText.class);
    // The field tvConfirmSalaryType is bound to the tv_date id, so the field name and the id
    // differ.
    target.tvConfirmSalaryType = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvConfirmSalaryType'", TextView.class);
    target.tvPositionType = Utils.findRequiredViewAsType(source, R.id.tv_position_type, "field 'tvPositionType'", TextView.class);
    View view;
    // The clickable row is stored as a plain View, while the text inside it is bound separately to
    // tvPositionType.
    view = Utils.findRequiredView(source, R.id.ll_position_type, "field 'viewPositionType' and method 'clickView'");
    target.viewPositionType = view;
    positionTypeViewRef = view;
    // Every listener below calls the same clickView with the tapped view, so the view passed in is
    // the only sign of which control was pressed. Debouncing drops repeat taps that arrive before
    // the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.tvEmployer = Utils.findRequiredViewAsType(source, R.id.tv_employer, "field 'tvEmployer'", TextView.class);
    // Declared type is EditText although the field name starts with tv; a different widget under
    // this id fails the type check.
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.et_position_name, "field 'tvPositionName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_position_name, "field 'viewPositionName' and method 'clickView'");
    target.viewPositionName = view;
    positionNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_date, "field 'viewSalaryType' and method 'clickView'");
    target.viewSalaryType = view;
    salaryTypeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_welfare, "field 'tvWelfare'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // Looks the view up once, casts it to TextView for the field, and reuses the same view for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'clickView'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.tvMarkEmployer = Utils.findRequiredViewAsType(source, R.id.tv_mark_employer, "field 'tvMarkEmployer'", TextView.class);
    // The quoted name uses 'EmployerView' exactly as the field is spelled on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_employer, "field 'EmployerView' and method 'clickView'");
    target.EmployerView = view;
    employerViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.rootView = Utils.findRequiredView(source, R.id.ll_root, "field 'rootView'");
    // tvEmployCount is an EditText, while tapping its surrounding ll_employ_count row also goes to
    // clickView.
    target.tvEmployCount = Utils.findRequiredViewAsType(source, R.id.tv_employ_count, "field 'tvEmployCount'", EditText.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.etBonus = Utils.findRequiredViewAsType(source, R.id.et_bonus, "field 'etBonus'", EditText.class);
    target.ivSalaryType = Utils.findRequiredViewAsType(source, R.id.iv_salary_type, "field 'ivSalaryType'", ImageView.class);
    target.ivPositionType = Utils.findRequiredViewAsType(source, R.id.iv_position_type, "field 'ivPositionType'", ImageView.class);
    target.ivEmployer = Utils.findRequiredViewAsType(source, R.id.iv_employer, "field 'ivEmployer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_job_desc, "field 'llJobDesc' and method 'clickView'");
    target.llJobDesc = view;
    jobDescViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.llBonus = Utils.findRequiredView(source, R.id.ll_bonus, "field 'llBonus'");
    target.lineBonus = Utils.findRequiredView(source, R.id.line_bonus, "field 'lineBonus'");
    // Rows bound only for clicks: no fragment field receives them, so their handles are kept here
    // alone.
    view = Utils.findRequiredView(source, R.id.ll_welfare, "method 'clickView'");
    welfareViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'clickView'");
    areaViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickView'");
    okViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_employ_count, "method 'clickView'");
    employCountViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_type, "method 'clickView'");
    cardTypeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublicPositionAFragment target = this.target;
    // Calling unbind twice throws IllegalStateException; callers must unbind exactly once, for
    // example when the fragment's view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment view field so that the fragment no longer points at views from the
    // destroyed layout.
    target.segmentButtonView = null;
    target.llSalaryPay = null;
    target.llSalaryHour = null;
    target.etSalary = null;
    target.etMin = null;
    target.etMax = null;
    target.tvConfirmSalaryType = null;
    target.tvPositionType = null;
    target.viewPositionType = null;
    target.tvEmployer = null;
    target.tvPositionName = null;
    target.viewPositionName = null;
    target.viewSalaryType = null;
    target.tvWelfare = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.tvMarkEmployer = null;
    target.EmployerView = null;
    target.rootView = null;
    target.tvEmployCount = null;
    target.tvCardType = null;
    target.etBonus = null;
    target.ivSalaryType = null;
    target.ivPositionType = null;
    target.ivEmployer = null;
    target.llJobDesc = null;
    target.llBonus = null;
    target.lineBonus = null;

    // Listeners are removed through the saved handles, which still point to the views even though
    // the fragment fields are already null; each handle is then dropped.
    positionTypeViewRef.setOnClickListener(null);
    positionTypeViewRef = null;
    positionNameViewRef.setOnClickListener(null);
    positionNameViewRef = null;
    salaryTypeViewRef.setOnClickListener(null);
    salaryTypeViewRef = null;
    addressViewRef.setOnClickListener(null);
    addressViewRef = null;
    employerViewRef.setOnClickListener(null);
    employerViewRef = null;
    jobDescViewRef.setOnClickListener(null);
    jobDescViewRef = null;
    welfareViewRef.setOnClickListener(null);
    welfareViewRef = null;
    areaViewRef.setOnClickListener(null);
    areaViewRef = null;
    okViewRef.setOnClickListener(null);
    okViewRef = null;
    employCountViewRef.setOnClickListener(null);
    employCountViewRef = null;
    cardTypeViewRef.setOnClickListener(null);
    cardTypeViewRef = null;
  }
}
