/*
 * Connects the list and header views of StationManagerActivity to its fields by id and clears them
 * again on unbind. Each lookup is required, so a layout without one of these ids fails during
 * binding instead of leaving a null field.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.HeaderMenuView3;
import com.garvenex.view.WrapRecyclerView;

public class StationManagerActivity_ViewBinding implements Unbinder {
  private StationManagerActivity target;

  public StationManagerActivity_ViewBinding(StationManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StationManagerActivity_ViewBinding(StationManagerActivity target, View source) {
    this.target = target;

    target.wrapRecylerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecylerView'", WrapRecyclerView.class);
    target.hmv3 = Utils.findRequiredViewAsType(source, R.id.hmv_factory, "field 'hmv3'", HeaderMenuView3.class);
  }

  @Override
  public void unbind() {
    StationManagerActivity target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecylerView = null;
    target.hmv3 = null;
  }
}
