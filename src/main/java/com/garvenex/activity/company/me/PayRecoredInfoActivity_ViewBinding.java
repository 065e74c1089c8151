/*
 * Assigns PayRecoredInfoActivity's list view and bottom bar from its layout, and nulls them on
 * unbind.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.WrapRecyclerView;

public class PayRecoredInfoActivity_ViewBinding implements Unbinder {
  private PayRecoredInfoActivity target;

  public PayRecoredInfoActivity_ViewBinding(PayRecoredInfoActivity target) {
    // Uses the window's decor view as the search root when no view is passed.
    this(target, target.getWindow().getDecorView());
  }

  public PayRecoredInfoActivity_ViewBinding(PayRecoredInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has another type. The bottom bar field
    // is filled from the id buttomView, whose name differs from the field's.
    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecyclerView'", WrapRecyclerView.class);
    target.buttomSelectView = Utils.findRequiredViewAsType(source, R.id.buttomView, "field 'buttomSelectView'", ButtomSelectView.class);
  }

  @Override
  public void unbind() {
    PayRecoredInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecyclerView = null;
    target.buttomSelectView = null;
  }
}
