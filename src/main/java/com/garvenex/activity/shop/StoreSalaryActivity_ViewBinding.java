/*
 * Connects StoreSalaryActivity's one view field to its layout and releases it. The constructor
 * looks up wrapRecyclerView under the given root view, or under the window's decor view, and
 * unbind clears it.
 */
package com.garvenex.activity.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

public class StoreSalaryActivity_ViewBinding implements Unbinder {
  private StoreSalaryActivity target;

  public StoreSalaryActivity_ViewBinding(StoreSalaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreSalaryActivity_ViewBinding(StoreSalaryActivity target, View source) {
    this.target = target;

    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecyclerView'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreSalaryActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecyclerView = null;
  }
}
