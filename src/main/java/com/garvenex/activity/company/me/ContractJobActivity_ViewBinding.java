/*
 * Assigns ContractJobActivity's only bound field, the recycler view, by id under a root view.
 * unbind clears it and may be called once.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

public class ContractJobActivity_ViewBinding implements Unbinder {
  private ContractJobActivity target;

  public ContractJobActivity_ViewBinding(ContractJobActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ContractJobActivity_ViewBinding(ContractJobActivity target, View source) {
    this.target = target;

    target.wrapRecylerView = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'wrapRecylerView'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    ContractJobActivity target = this.target;
    // Calling unbind again throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecylerView = null;
  }
}
