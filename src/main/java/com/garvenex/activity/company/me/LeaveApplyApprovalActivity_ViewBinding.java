/*
 * Binds the four views that LeaveApplyApprovalActivity uses to its fields by resource id, and
 * clears them again on unbind.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.HeaderMenuView;
import com.garvenex.view.TabView1;
import com.garvenex.view.WrapRecyclerView;

public class LeaveApplyApprovalActivity_ViewBinding implements Unbinder {
  private LeaveApplyApprovalActivity target;

  /**
   * Uses the window's decor view as the root, so all four ids are looked up across the whole
   * activity layout.
   */
  public LeaveApplyApprovalActivity_ViewBinding(LeaveApplyApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another type fails at bind time with a
   * message naming the field.
   */
  public LeaveApplyApprovalActivity_ViewBinding(LeaveApplyApprovalActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabView1.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'refreshLayout'", WrapRecyclerView.class);
    target.headerMenuView = Utils.findRequiredViewAsType(source, R.id.headerMenu, "field 'headerMenuView'", HeaderMenuView.class);
    target.buttomSelectView = Utils.findRequiredViewAsType(source, R.id.button_select, "field 'buttomSelectView'", ButtomSelectView.class);
  }

  @Override
  public void unbind() {
    LeaveApplyApprovalActivity target = this.target;
    // A second unbind throws, because the first call sets the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.refreshLayout = null;
    target.headerMenuView = null;
    target.buttomSelectView = null;
  }
}
