/*
 * Binds the five views of CommissionerEmployFragment by id on construction and sets those fields
 * to null again in unbind.
 */
package com.garvenex.activity.commissioner;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.DataBoardView;
import com.garvenex.view.HeaderMenuView3;
import com.garvenex.view.RightDrawerView;
import com.garvenex.view.WrapRecyclerView;

public class CommissionerEmployFragment_ViewBinding implements Unbinder {
  private CommissionerEmployFragment target;

  @UiThread
  public CommissionerEmployFragment_ViewBinding(CommissionerEmployFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.averageView = Utils.findRequiredViewAsType(source, R.id.dbv_view, "field 'averageView'", DataBoardView.class);
    target.headerMenuView = Utils.findRequiredViewAsType(source, R.id.hmv_send, "field 'headerMenuView'", HeaderMenuView3.class);
    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'wrapRecyclerView'", WrapRecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout22, "field 'drawerLayout'", DrawerLayout.class);
    target.rightMenuView = Utils.findRequiredViewAsType(source, R.id.rightDrawerView, "field 'rightMenuView'", RightDrawerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionerEmployFragment target = this.target;
    // The target is cleared after the first unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.averageView = null;
    target.headerMenuView = null;
    target.wrapRecyclerView = null;
    target.drawerLayout = null;
    target.rightMenuView = null;
  }
}
