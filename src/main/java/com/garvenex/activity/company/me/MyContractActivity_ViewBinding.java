/*
 * Binds MyContractActivity's view fields to views in its layout by id, and unbind sets them back
 * to null. The one-argument constructor searches under the window's decor view, while the
 * two-argument form searches a given root. Each lookup throws if the id is not found, and each
 * typed lookup also throws if the view has another class; the message names the field.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.HoverScrollview;
import com.garvenex.view.PackRecyclerView;
import com.garvenex.view.RefreshLayout;

public class MyContractActivity_ViewBinding implements Unbinder {
  private MyContractActivity target;

  public MyContractActivity_ViewBinding(MyContractActivity target) {
    // This has to run after the content view is set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyContractActivity_ViewBinding(MyContractActivity target, View source) {
    this.target = target;

    // offsetView is bound as a plain View, so it needs no type check.
    target.offsetView = Utils.findRequiredView(source, R.id.view_need_offset, "field 'offsetView'");
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'recyclerView'", PackRecyclerView.class);
    target.inTabParentView = Utils.findRequiredViewAsType(source, R.id.in_hover1, "field 'inTabParentView'", RelativeLayout.class);
    target.outTabParent = Utils.findRequiredViewAsType(source, R.id.out_hover1, "field 'outTabParent'", RelativeLayout.class);
    target.fixedBar = Utils.findRequiredViewAsType(source, R.id.contact_head, "field 'fixedBar'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.hover_Scrollview66, "field 'scrollview'", HoverScrollview.class);
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyContractActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of nulling fields again.
    this.target = null;

    target.offsetView = null;
    target.tvRemain = null;
    target.tvUse = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.inTabParentView = null;
    target.outTabParent = null;
    target.fixedBar = null;
    target.scrollview = null;
    target.tvSingle = null;
  }
}
