/*
 * Connects ResidentEmployFragment's view fields to the views in its layout and disconnects them
 * again.
 */
package com.garvenex.activity.resident;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

public class ResidentEmployFragment_ViewBinding implements Unbinder {
  private ResidentEmployFragment target;

  /**
   * Looks up each field's view by ID inside source and assigns it. The findRequired calls fail
   * with the quoted field name when a view is absent, and the AsType variants also check the
   * view's class.
   */
  public ResidentEmployFragment_ViewBinding(ResidentEmployFragment target, View source) {
    this.target = target;

    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.viewMenu = Utils.findRequiredView(source, R.id.view_menu, "field 'viewMenu'");
    target.anmView = Utils.findRequiredView(source, R.id.ll_anmview, "field 'anmView'");
    target.employerRootView = Utils.findRequiredView(source, R.id.ll_employer_root, "field 'employerRootView'");
    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecyclerView'", WrapRecyclerView.class);
    target.tvEmploy = Utils.findRequiredViewAsType(source, R.id.tv_employ, "field 'tvEmploy'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind hits the null check and throws; nulling every
    // field then drops the fragment's references to the old views.
    ResidentEmployFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenu = null;
    target.viewMenu = null;
    target.anmView = null;
    target.employerRootView = null;
    target.wrapRecyclerView = null;
    target.tvEmploy = null;
    target.tvDesc = null;
    target.tvChange = null;
  }
}
