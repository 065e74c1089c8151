/*
 * Looks up the two views CommissionerActivity uses by id under a root view, casts them to their
 * field types and stores them in the activity; unbind clears those fields again. A missing view or
 * one of another type makes the lookup throw, and a second unbind throws because target is already
 * null.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.HeaderMenuView3;
import com.garvenex.view.WrapRecyclerView;

public class CommissionerActivity_ViewBinding implements Unbinder {
  private CommissionerActivity target;

  @UiThread
  public CommissionerActivity_ViewBinding(CommissionerActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionerActivity_ViewBinding(CommissionerActivity target, View source) {
    this.target = target;

    target.wrapRecylerView = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'wrapRecylerView'", WrapRecyclerView.class);
    target.headerMenuView = Utils.findRequiredViewAsType(source, R.id.headerMenu, "field 'headerMenuView'", HeaderMenuView3.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecylerView = null;
    target.headerMenuView = null;
  }
}
