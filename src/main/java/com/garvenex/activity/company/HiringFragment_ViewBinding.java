/*
 * Binds HiringFragment's three view fields from the root view it is given and nulls them on
 * unbind.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.PackRecyclerView;
import com.garvenex.view.RefreshLayout;

public class HiringFragment_ViewBinding implements Unbinder {
  private HiringFragment target;

  /**
   * Only a source-view constructor exists; HiringFragment passes its inflated root through
   * ButterKnife.bind(this, v).
   */
  public HiringFragment_ViewBinding(HiringFragment target, View source) {
    this.target = target;

    target.packRecyclerView = Utils.findRequiredViewAsType(source, R.id.pack_recyler, "field 'packRecyclerView'", PackRecyclerView.class);
    // Looked up as a plain View to match the field's type, so no type cast is checked.
    target.historyHiringView = Utils.findRequiredView(source, R.id.ll_history_hiring, "field 'historyHiringView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    HiringFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packRecyclerView = null;
    target.historyHiringView = null;
    target.refreshLayout = null;
  }
}
