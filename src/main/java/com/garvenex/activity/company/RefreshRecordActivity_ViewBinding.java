/*
 * Wires RefreshRecordActivity's single list field to the view with id wrap_recyler, searching the
 * window's decor view by default. unbind clears the field.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

public class RefreshRecordActivity_ViewBinding implements Unbinder {
  private RefreshRecordActivity target;

  public RefreshRecordActivity_ViewBinding(RefreshRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefreshRecordActivity_ViewBinding(RefreshRecordActivity target, View source) {
    this.target = target;

    target.wrapRecylerView = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'wrapRecylerView'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    RefreshRecordActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecylerView = null;
  }
}
