/*
 * Connects ShopScheduleFragment's six view fields to views in an inflated layout and later clears
 * them. The constructor looks up each id in source and fails if a view is missing or has the wrong
 * type. unbind nulls every field and works only once per binding.
 */
package com.garvenex.activity.shop;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.HeaderMenuView;
import com.garvenex.view.RightDrawerView;
import com.garvenex.view.WrapRecyclerView;

public class ShopScheduleFragment_ViewBinding implements Unbinder {
  private ShopScheduleFragment target;

  /**
   * Each lookup carries a field description that appears in the error when the view is absent or
   * of another class.
   */
  public ShopScheduleFragment_ViewBinding(ShopScheduleFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'refreshLayout'", WrapRecyclerView.class);
    target.buttomSelectView = Utils.findRequiredViewAsType(source, R.id.buttomView, "field 'buttomSelectView'", ButtomSelectView.class);
    target.rightMenuView = Utils.findRequiredViewAsType(source, R.id.rightDrawerView, "field 'rightMenuView'", RightDrawerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.headerMenuView = Utils.findRequiredViewAsType(source, R.id.headerMenu, "field 'headerMenuView'", HeaderMenuView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopScheduleFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind reaches this throw instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.buttomSelectView = null;
    target.rightMenuView = null;
    target.drawerLayout = null;
    target.headerMenuView = null;
    target.tvAnalysis = null;
  }
}
