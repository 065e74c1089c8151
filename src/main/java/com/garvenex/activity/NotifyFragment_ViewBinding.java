/*
 * Binds NotifyFragment's tab strip and list view from a given root view, and nulls them again on
 * unbind.
 */
package com.garvenex.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.TabView2;
import com.garvenex.view.WrapRecyclerView;

public class NotifyFragment_ViewBinding implements Unbinder {
  private NotifyFragment target;

  /**
   * The caller must pass the fragment's inflated root; there is no window fallback as for
   * activities.
   */
  public NotifyFragment_ViewBinding(NotifyFragment target, View source) {
    this.target = target;

    target.tabView = Utils.findRequiredViewAsType(source, R.id.tabview, "field 'tabView'", TabView2.class);
    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecyclerView'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    NotifyFragment target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabView = null;
    target.wrapRecyclerView = null;
  }
}
