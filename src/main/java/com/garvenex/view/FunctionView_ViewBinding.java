/*
 * Binds FunctionView's annotated fields to views found by id, and clears them again in unbind.
 * Every lookup is required, so a layout lacking one of the ids fails at construction instead of
 * leaving a null field.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class FunctionView_ViewBinding implements Unbinder {
  private FunctionView target;

  /**
   * Uses the view itself as the root for the id lookups.
   */
  public FunctionView_ViewBinding(FunctionView target) {
    this(target, target);
  }

  public FunctionView_ViewBinding(FunctionView target, View source) {
    this.target = target;

    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvLabour = Utils.findRequiredViewAsType(source, R.id.tv_labour, "field 'tvLabour'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.ivPolicy = Utils.findRequiredViewAsType(source, R.id.iv_policy, "field 'ivPolicy'", ImageView.class);
    target.ivPlan = Utils.findRequiredViewAsType(source, R.id.iv_plan, "field 'ivPlan'", ImageView.class);
    target.ivPartner = Utils.findRequiredViewAsType(source, R.id.iv_partner, "field 'ivPartner'", ImageView.class);
    target.containerView = Utils.findRequiredView(source, R.id.ll_container, "field 'containerView'");
  }

  /**
   * target is nulled before the fields are cleared, so a second unbind throws
   * IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    FunctionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomer = null;
    target.tvLabour = null;
    target.tvShop = null;
    target.tvMember = null;
    target.ivPolicy = null;
    target.ivPlan = null;
    target.ivPartner = null;
    target.containerView = null;
  }
}
