/*
 * Looks up four required views in a BorrowingApprovalActivity layout and stores them in the
 * activity's fields, then clears them again in unbind. The one-argument constructor uses the
 * activity window's decor view as the root for the lookups.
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

public class BorrowingApprovalActivity_ViewBinding implements Unbinder {
  private BorrowingApprovalActivity target;

  public BorrowingApprovalActivity_ViewBinding(BorrowingApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BorrowingApprovalActivity_ViewBinding(BorrowingApprovalActivity target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's findRequiredViewAsType, which fails and names the quoted
    // field if the id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabView1.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'refreshLayout'", WrapRecyclerView.class);
    target.headerMenuView = Utils.findRequiredViewAsType(source, R.id.headerMenu, "field 'headerMenuView'", HeaderMenuView.class);
    target.buttomSelectView = Utils.findRequiredViewAsType(source, R.id.button_select, "field 'buttomSelectView'", ButtomSelectView.class);
  }

  @Override
  public void unbind() {
    BorrowingApprovalActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.refreshLayout = null;
    target.headerMenuView = null;
    target.buttomSelectView = null;
  }
}
