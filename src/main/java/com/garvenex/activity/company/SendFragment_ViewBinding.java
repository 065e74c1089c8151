/*
 * Binds SendFragment's three annotated view fields by id from the inflated layout and clears them
 * on unbind.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.DataBoardView;
import com.garvenex.view.HeaderMenuView3;
import com.garvenex.view.WrapRecyclerView;

public class SendFragment_ViewBinding implements Unbinder {
  private SendFragment target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong class fails here instead of
   * later in initView.
   */
  public SendFragment_ViewBinding(SendFragment target, View source) {
    this.target = target;

    target.averageView = Utils.findRequiredViewAsType(source, R.id.dbv_view, "field 'averageView'", DataBoardView.class);
    target.headerMenuView = Utils.findRequiredViewAsType(source, R.id.hmv_send, "field 'headerMenuView'", HeaderMenuView3.class);
    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'wrapRecyclerView'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SendFragment target = this.target;
    // A second unbind is refused; the target reference is dropped before the fields are set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.averageView = null;
    target.headerMenuView = null;
    target.wrapRecyclerView = null;
  }
}
