/*
 * Binds CommissionerFragment's one recycler view from the fragment's own view and clears it on
 * unbind. There is no decor-view constructor, so a root view must be passed in, and a second
 * unbind throws because target is already null.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

public class CommissionerFragment_ViewBinding implements Unbinder {
  private CommissionerFragment target;

  @UiThread
  public CommissionerFragment_ViewBinding(CommissionerFragment target, View source) {
    this.target = target;

    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecyclerView'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecyclerView = null;
  }
}
