/*
 * Binds the list fragment's single recycler view from the given root view and sets that field to
 * null on unbind. A second unbind throws.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

public class DataListFragment_ViewBinding implements Unbinder {
  private DataListFragment target;

  public DataListFragment_ViewBinding(DataListFragment target, View source) {
    this.target = target;

    // A layout without wrap_recyler fails here instead of leaving the field null.
    target.wrapRecylerView = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'wrapRecylerView'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    DataListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecylerView = null;
  }
}
