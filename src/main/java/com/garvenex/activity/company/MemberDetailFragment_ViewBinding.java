/*
 * Connects a MemberDetailFragment to its inflated layout and later disconnects it. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the fragment.
 * It also attaches debounced click listeners that forward four rows to the fragment's onclick.
 * unbind nulls those fields and removes the listeners, and it may run only once per instance.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.FillWelfaceView;
import com.garvenex.view.TableView;
import com.youth.banner.Banner;

public class MemberDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MemberDetailFragment target;

  /**
   * These four views are kept only so unbind can detach their listeners; the address and factory
   * rows have no fragment field at all.
   */
  private View llBonusClickView;

  private View llBonusDescClickView;

  private View rlAddressClickView;

  private View rlFactoryClickView;

  @UiThread
  public MemberDetailFragment_ViewBinding(final MemberDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and its message names the field. A layout change that drops an id therefore fails
    // here, at bind time.
    target.imageBanner = Utils.findRequiredViewAsType(source, R.id.imageBanner, "field 'imageBanner'", Banner.class);
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvRequestCount = Utils.findRequiredViewAsType(source, R.id.tv_request_count22, "field 'tvRequestCount'", TextView.class);
    target.tvSexAge = Utils.findRequiredViewAsType(source, R.id.tv_sex_age22, "field 'tvSexAge'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.fillView = Utils.findRequiredViewAsType(source, R.id.fill_view, "field 'fillView'", FillWelfaceView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.tableView = Utils.findRequiredViewAsType(source, R.id.table_view, "field 'tableView'", TableView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tv_public, "field 'tvPublic'", TextView.class);
    target.tvPublicDate = Utils.findRequiredViewAsType(source, R.id.tv_public_date, "field 'tvPublicDate'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    // A view that is both a field and a click target is found once, then cast to the field type
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_bonus, "field 'llBonus' and method 'onclick'");
    target.llBonus = Utils.castView(view, R.id.ll_bonus, "field 'llBonus'", LinearLayout.class);
    llBonusClickView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bonus_desc, "field 'llBonusDesc' and method 'onclick'");
    target.llBonusDesc = Utils.castView(view, R.id.ll_bonus_desc, "field 'llBonusDesc'", LinearLayout.class);
    llBonusDescClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
    target.tvFactoryInfo = Utils.findRequiredViewAsType(source, R.id.tv_factory_info, "field 'tvFactoryInfo'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    // The address row only receives a click listener, so the lookup message names the method
    // rather than a field.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onclick'");
    rlAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_factory, "method 'onclick'");
    rlFactoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDetailFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding released views; onclick or fillData
    // called after this would find nulls.
    target.imageBanner = null;
    target.tvPositionName = null;
    target.tvSalary = null;
    target.tvRequestCount = null;
    target.tvSexAge = null;
    target.tvAddress = null;
    target.fillView = null;
    target.ivCompanyLogo = null;
    target.tableView = null;
    target.tvDesc = null;
    target.tvPriceType = null;
    target.tvTimeType = null;
    target.tvPublic = null;
    target.tvPublicDate = null;
    target.tvBonus = null;
    target.llBonus = null;
    target.llBonusDesc = null;
    target.tvFactoryName = null;
    target.tvFactoryInfo = null;
    target.tvHot = null;

    // Each listener reaches the fragment through target, so removing them breaks the link from the
    // views back to it.
    llBonusClickView.setOnClickListener(null);
    llBonusClickView = null;
    llBonusDescClickView.setOnClickListener(null);
    llBonusDescClickView = null;
    rlAddressClickView.setOnClickListener(null);
    rlAddressClickView = null;
    rlFactoryClickView.setOnClickListener(null);
    rlFactoryClickView = null;
  }
}
