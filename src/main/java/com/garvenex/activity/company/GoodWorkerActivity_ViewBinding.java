/*
 * Binds GoodWorkerActivity's two annotated view fields by id and clears them again on unbind.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.HeaderMenuView3;
import com.garvenex.view.WrapRecyclerView;

public class GoodWorkerActivity_ViewBinding implements Unbinder {
  private GoodWorkerActivity target;

  /**
   * With no root given, views are looked up from the window's decor view, so the content view must
   * already be set, as setView does before ButterKnife.bind.
   */
  public GoodWorkerActivity_ViewBinding(GoodWorkerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodWorkerActivity_ViewBinding(GoodWorkerActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is not found or the view has another type.
    target.wrapRecylerView = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'wrapRecylerView'", WrapRecyclerView.class);
    target.headerMenuView = Utils.findRequiredViewAsType(source, R.id.hmv_header, "field 'headerMenuView'", HeaderMenuView3.class);
  }

  @Override
  public void unbind() {
    GoodWorkerActivity target = this.target;
    // A second unbind throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecylerView = null;
    target.headerMenuView = null;
  }
}
