/*
 * Fills ShopManageActivity's list and tab fields from a root view and nulls them on unbind. The
 * one-argument form uses the window's decor view as root, and both lookups throw if the id is
 * absent or the view has another type.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.TabView1;
import com.garvenex.view.WrapRecyclerView;

public class ShopManageActivity_ViewBinding implements Unbinder {
  private ShopManageActivity target;

  public ShopManageActivity_ViewBinding(ShopManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopManageActivity_ViewBinding(ShopManageActivity target, View source) {
    this.target = target;

    target.wrapRecylerView = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'wrapRecylerView'", WrapRecyclerView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", TabView1.class);
  }

  @Override
  public void unbind() {
    ShopManageActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecylerView = null;
    target.tabView = null;
  }
}
