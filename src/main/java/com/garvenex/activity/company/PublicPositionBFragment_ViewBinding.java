/*
 * Binds the views of PublicPositionBFragment's layout to that fragment's fields and routes their
 * taps to its handlers, then undoes all of it in unbind. The constructor looks up each view by id
 * under the given root. Most text views are assigned to a typed field on the fragment and also get
 * a debounced listener that calls inputClick. The ll_* views and tv_ok call clickView instead, and
 * four text views get a field but no listener. Every view that has a listener is also kept in a
 * private field, so unbind can detach it later.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

/**
 * Pairs with the fragment for one layout instance, and is released once through unbind.
 */
public class PublicPositionBFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value here is what marks the
   * binding as already released.
   */
  private PublicPositionBFragment target;

  /**
   * Each View field holds a raw reference to a view that was given a click listener. These exist
   * apart from the fragment's typed fields because the ll_* views and tv_ok have no field on the
   * fragment, and unbind still has to reach them.
   */
  private View tvRevenueView;

  private View tvSalaryStandardView;

  private View tvPublishDateView;

  private View tvSalaryStructureView;

  private View tvTaxStatementView;

  private View tvFoodSituationView;

  private View tvAccommodationView;

  private View tvInsuranceView;

  private View tvOtherWelfareView;

  private View tvWorkContentView;

  private View tvWorkTimeView;

  private View tvWayView;

  private View tvWorkAreaView;

  private View tvOtherConditionView;

  private View tvDistrictView;

  private View llPublishSalaryView;

  private View llEducationView;

  private View llBoyView;

  private View llGirlView;

  private View tvOkView;

  /**
   * source is the inflated root. Each lookup searches under it by id, and the constructor throws
   * if an id is missing or a view is not the expected class. The description string such as "field
   * 'tvRevenue' and method 'inputClick'" names the member in that error.
   */
  public PublicPositionBFragment_ViewBinding(final PublicPositionBFragment target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is fetched once untyped, then cast for
    // the fragment's field, then stored raw for unbind.
    view = Utils.findRequiredView(source, R.id.tv_revenue, "field 'tvRevenue' and method 'inputClick'");
    target.tvRevenue = Utils.castView(view, R.id.tv_revenue, "field 'tvRevenue'", TextView.class);
    tvRevenueView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls inputClick once. The clicked view p0 is passed on so
    // the handler can tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salary_standard, "field 'tvSalaryStandard' and method 'inputClick'");
    target.tvSalaryStandard = Utils.castView(view, R.id.tv_salary_standard, "field 'tvSalaryStandard'", TextView.class);
    tvSalaryStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputClick(p0);
      }
    });
    // tvPublishSalary gets a field but no listener, so it has no raw reference and unbind only
    // nulls the field.
    target.tvPublishSalary = Utils.findRequiredViewAsType(source, R.id.tv_publish_salary, "field 'tvPublishSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_date, "field 'tvPublishDate' and method 'inputClick'");
    // Cast to EditText, unlike the TextView neighbours; the layout must declare this id as an
    // EditText or a subclass of it, or castView throws.
    target.tvPublishDate = Utils.castView(view, R.id.tv_publish_date, "field 'tvPublishDate'", EditText.class);
    tvPublishDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salary_structure, "field 'tvSalaryStructure' and method 'inputClick'");
    target.tvSalaryStructure = Utils.castView(view, R.id.tv_salary_structure, "field 'tvSalaryStructure'", TextView.class);
    tvSalaryStructureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tax_statement, "field 'tvTaxStatement' and method 'inputClick'");
    target.tvTaxStatement = Utils.castView(view, R.id.tv_tax_statement, "field 'tvTaxStatement'", TextView.class);
    tvTaxStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food_situation, "field 'tvFoodSituation' and method 'inputClick'");
    target.tvFoodSituation = Utils.castView(view, R.id.tv_food_situation, "field 'tvFoodSituation'", TextView.class);
    tvFoodSituationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accommodation, "field 'tvAccommodation' and method 'inputClick'");
    target.tvAccommodation = Utils.castView(view, R.id.tv_accommodation, "field 'tvAccommodation'", TextView.class);
    tvAccommodationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insurance, "field 'tvInsurance' and method 'inputClick'");
    target.tvInsurance = Utils.castView(view, R.id.tv_insurance, "field 'tvInsurance'", TextView.class);
    tvInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_welfare, "field 'tvOtherWelfare' and method 'inputClick'");
    target.tvOtherWelfare = Utils.castView(view, R.id.tv_other_welfare, "field 'tvOtherWelfare'", TextView.class);
    tvOtherWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_content, "field 'tvWorkContent' and method 'inputClick'");
    target.tvWorkContent = Utils.castView(view, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    tvWorkContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_time, "field 'tvWorkTime' and method 'inputClick'");
    target.tvWorkTime = Utils.castView(view, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    tvWorkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_way, "field 'tvWay' and method 'inputClick'");
    target.tvWay = Utils.castView(view, R.id.tv_way, "field 'tvWay'", TextView.class);
    tvWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_area, "field 'tvWorkArea' and method 'inputClick'");
    target.tvWorkArea = Utils.castView(view, R.id.tv_work_area, "field 'tvWorkArea'", TextView.class);
    tvWorkAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputClick(p0);
      }
    });
    // tvBoy, tvGirl and tvEducation are fields only. Taps on ll_boy, ll_girl and ll_education go
    // to clickView through their own listeners further down.
    target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tvBoy'", TextView.class);
    target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tvGirl'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other_condition, "field 'tvOtherCondition' and method 'inputClick'");
    target.tvOtherCondition = Utils.castView(view, R.id.tv_other_condition, "field 'tvOtherCondition'", TextView.class);
    tvOtherConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_district, "field 'tvDistrict' and method 'inputClick'");
    // Like tvPublishDate, this one is bound as EditText while still routing its clicks to
    // inputClick.
    target.tvDistrict = Utils.castView(view, R.id.tv_district, "field 'tvDistrict'", EditText.class);
    tvDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputClick(p0);
      }
    });
    // A view bound only for a method gets no field on the fragment. The raw reference kept here is
    // the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.ll_publish_salary, "method 'clickView'");
    llPublishSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education, "method 'clickView'");
    llEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_boy, "method 'clickView'");
    llBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl, "method 'clickView'");
    llGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // tv_ok also goes to clickView, so clickView must handle the five ids ll_publish_salary,
    // ll_education, ll_boy, ll_girl and tv_ok.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickView'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local so the instance field can be nulled before the rest runs. Any
    // later call then fails the null check instead of touching views a second time.
    PublicPositionBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the fragment, so the fragment no longer holds views
    // of a released layout.
    target.tvRevenue = null;
    target.tvSalaryStandard = null;
    target.tvPublishSalary = null;
    target.tvPublishDate = null;
    target.tvSalaryStructure = null;
    target.tvTaxStatement = null;
    target.tvFoodSituation = null;
    target.tvAccommodation = null;
    target.tvInsurance = null;
    target.tvOtherWelfare = null;
    target.tvWorkContent = null;
    target.tvWorkTime = null;
    target.tvWay = null;
    target.tvWorkArea = null;
    target.tvBoy = null;
    target.tvGirl = null;
    target.tvEducation = null;
    target.tvOtherCondition = null;
    target.tvDistrict = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures target, and a view left with it would keep the fragment reachable.
    tvRevenueView.setOnClickListener(null);
    tvRevenueView = null;
    tvSalaryStandardView.setOnClickListener(null);
    tvSalaryStandardView = null;
    tvPublishDateView.setOnClickListener(null);
    tvPublishDateView = null;
    tvSalaryStructureView.setOnClickListener(null);
    tvSalaryStructureView = null;
    tvTaxStatementView.setOnClickListener(null);
    tvTaxStatementView = null;
    tvFoodSituationView.setOnClickListener(null);
    tvFoodSituationView = null;
    tvAccommodationView.setOnClickListener(null);
    tvAccommodationView = null;
    tvInsuranceView.setOnClickListener(null);
    tvInsuranceView = null;
    tvOtherWelfareView.setOnClickListener(null);
    tvOtherWelfareView = null;
    tvWorkContentView.setOnClickListener(null);
    tvWorkContentView = null;
    tvWorkTimeView.setOnClickListener(null);
    tvWorkTimeView = null;
    tvWayView.setOnClickListener(null);
    tvWayView = null;
    tvWorkAreaView.setOnClickListener(null);
    tvWorkAreaView = null;
    tvOtherConditionView.setOnClickListener(null);
    tvOtherConditionView = null;
    tvDistrictView.setOnClickListener(null);
    tvDistrictView = null;
    llPublishSalaryView.setOnClickListener(null);
    llPublishSalaryView = null;
    llEducationView.setOnClickListener(null);
    llEducationView = null;
    llBoyView.setOnClickListener(null);
    llBoyView = null;
    llGirlView.setOnClickListener(null);
    llGirlView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
