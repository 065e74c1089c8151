/*
 * Binds ShopWorkFragment's four view fields from an inflated layout and clears them again on
 * unbind. llEmployeeManagement is looked up as a plain View with no type check, while each of the
 * other three must match its own view class.
 */
package com.garvenex.activity.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.AverageButtonImgView;
import com.garvenex.view.AverageButtonView;

public class ShopWorkFragment_ViewBinding implements Unbinder {
  private ShopWorkFragment target;

  /**
   * If any of the four ids is missing from source, its lookup throws, so the layout must contain
   * all of them.
   */
  public ShopWorkFragment_ViewBinding(ShopWorkFragment target, View source) {
    this.target = target;

    target.avData = Utils.findRequiredViewAsType(source, R.id.av_company_data, "field 'avData'", AverageButtonView.class);
    target.llEmployeeManagement = Utils.findRequiredView(source, R.id.ll_employee_management, "field 'llEmployeeManagement'");
    target.averageButtonImgView2 = Utils.findRequiredViewAsType(source, R.id.averageBtnView, "field 'averageButtonImgView2'", AverageButtonImgView.class);
    target.averageButtonImgView3 = Utils.findRequiredViewAsType(source, R.id.averageBtnView3, "field 'averageButtonImgView3'", AverageButtonImgView.class);
  }

  @Override
  public void unbind() {
    // Single use: target is nulled before the fields, so a second unbind throws
    // IllegalStateException.
    ShopWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avData = null;
    target.llEmployeeManagement = null;
    target.averageButtonImgView2 = null;
    target.averageButtonImgView3 = null;
  }
}
