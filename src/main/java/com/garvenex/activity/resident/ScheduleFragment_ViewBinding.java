/*
 * Connects ScheduleFragment's five view fields to the views in its layout and disconnects them
 * again.
 */
package com.garvenex.activity.resident;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.HeaderMenuView;
import com.garvenex.view.RightDrawerView;
import com.garvenex.view.WrapRecyclerView;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  /**
   * Each field is found by ID inside source with a class check, and a missing view fails at once
   * with the quoted field name.
   */
  public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
    this.target = target;

    target.buttomSelectView = Utils.findRequiredViewAsType(source, R.id.buttomView, "field 'buttomSelectView'", ButtomSelectView.class);
    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecyclerView'", WrapRecyclerView.class);
    target.headerMenuView = Utils.findRequiredViewAsType(source, R.id.headerMenu, "field 'headerMenuView'", HeaderMenuView.class);
    target.rightMenuView = Utils.findRequiredViewAsType(source, R.id.rightDrawerView, "field 'rightMenuView'", RightDrawerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a repeated unbind throw, and nulling the fields
    // stops the fragment from referring to views of the old layout.
    ScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttomSelectView = null;
    target.wrapRecyclerView = null;
    target.headerMenuView = null;
    target.rightMenuView = null;
    target.drawerLayout = null;
  }
}
