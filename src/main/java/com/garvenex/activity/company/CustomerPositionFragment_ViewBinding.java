/*
 * Binds the position fragment's single recycler from the given root view and sets it to null on
 * unbind. The fragment's response callback checks for that null to ignore replies that arrive
 * late.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

public class CustomerPositionFragment_ViewBinding implements Unbinder {
  private CustomerPositionFragment target;

  public CustomerPositionFragment_ViewBinding(CustomerPositionFragment target, View source) {
    this.target = target;

    target.wrapRecyler = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'wrapRecyler'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerPositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecyler = null;
  }
}
