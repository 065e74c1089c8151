/*
 * Binds HistoryHiringActivity's single list field by id, resolving it from the window's decor view
 * unless a root view is given, and nulls it on unbind.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

public class HistoryHiringActivity_ViewBinding implements Unbinder {
  private HistoryHiringActivity target;

  public HistoryHiringActivity_ViewBinding(HistoryHiringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryHiringActivity_ViewBinding(HistoryHiringActivity target, View source) {
    this.target = target;

    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'wrapRecyclerView'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryHiringActivity target = this.target;
    // A second unbind throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecyclerView = null;
  }
}
