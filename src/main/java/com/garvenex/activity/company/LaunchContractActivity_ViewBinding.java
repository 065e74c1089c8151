/*
 * Binds the views in LaunchContractActivity's layout to its fields, and clears them again. The
 * constructor looks up each view by resource id in the given root and casts it to the field's
 * type. unbind then nulls the stored target and every field, so each binding can be unbound only
 * once.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.BoderImageView;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.CountTabView;
import com.garvenex.view.HoverScrollview;
import com.garvenex.view.PackRecyclerView;
import com.lihang.ShadowLayout;

public class LaunchContractActivity_ViewBinding implements Unbinder {
  private LaunchContractActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public LaunchContractActivity_ViewBinding(LaunchContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing from the tree, or its view has another class,
   * ButterKnife throws an IllegalStateException that quotes the field description, and the fields
   * assigned before it stay set.
   */
  public LaunchContractActivity_ViewBinding(LaunchContractActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'refreshLayout'", PackRecyclerView.class);
    target.inTabParentView = Utils.findRequiredViewAsType(source, R.id.in_hover1, "field 'inTabParentView'", LinearLayout.class);
    target.inContractHead = Utils.findRequiredViewAsType(source, R.id.ll_contract_head, "field 'inContractHead'", LinearLayout.class);
    target.countTab = Utils.findRequiredViewAsType(source, R.id.countTabview, "field 'countTab'", CountTabView.class);
    target.outTabParent = Utils.findRequiredViewAsType(source, R.id.out_hover1, "field 'outTabParent'", ShadowLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.hoverScrollview, "field 'scrollview'", HoverScrollview.class);
    target.buttomSelectView = Utils.findRequiredViewAsType(source, R.id.button_select, "field 'buttomSelectView'", ButtomSelectView.class);
    target.tvContractTime = Utils.findRequiredViewAsType(source, R.id.tv_contract_time, "field 'tvContractTime'", TextView.class);
    target.tvOutTitle = Utils.findRequiredViewAsType(source, R.id.out_title, "field 'tvOutTitle'", TextView.class);
    target.tvContractNum = Utils.findRequiredViewAsType(source, R.id.tv_contract_num, "field 'tvContractNum'", TextView.class);
    target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
    target.logoBiv = Utils.findRequiredViewAsType(source, R.id.biv_logo, "field 'logoBiv'", BoderImageView.class);
  }

  @Override
  public void unbind() {
    LaunchContractActivity target = this.target;
    // A second call finds the target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's reference to the activity first; the local copy is then used to null the
    // fields.
    this.target = null;

    target.refreshLayout = null;
    target.inTabParentView = null;
    target.inContractHead = null;
    target.countTab = null;
    target.outTabParent = null;
    target.scrollview = null;
    target.buttomSelectView = null;
    target.tvContractTime = null;
    target.tvOutTitle = null;
    target.tvContractNum = null;
    target.tvContractName = null;
    target.logoBiv = null;
  }
}
