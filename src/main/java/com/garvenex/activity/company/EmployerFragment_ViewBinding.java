/*
 * Binds EmployerFragment's tab bar, floating view, right drawer menu and drawer layout from the
 * given root view, and sets all four fields to null on unbind. The drawer and menu bound here are
 * the instances the employer fragment later passes to its send child. That child keeps its own
 * references after this unbind clears the parent's.
 */
package com.garvenex.activity.company;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.FlyView;
import com.garvenex.view.RightDrawerView;
import com.garvenex.view.TabView2;

public class EmployerFragment_ViewBinding implements Unbinder {
  private EmployerFragment target;

  public EmployerFragment_ViewBinding(EmployerFragment target, View source) {
    this.target = target;

    target.tabView2 = Utils.findRequiredViewAsType(source, R.id.tab_employ, "field 'tabView2'", TabView2.class);
    target.flyView = Utils.findRequiredViewAsType(source, R.id.flyView, "field 'flyView'", FlyView.class);
    target.rightMenuView = Utils.findRequiredViewAsType(source, R.id.rightDrawerView, "field 'rightMenuView'", RightDrawerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    EmployerFragment target = this.target;
    // target is cleared before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabView2 = null;
    target.flyView = null;
    target.rightMenuView = null;
    target.drawerLayout = null;
  }
}
