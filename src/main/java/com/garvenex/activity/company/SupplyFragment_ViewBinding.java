/*
 * Looks up each view that SupplyFragment binds, by its id in the inflated layout, and assigns it
 * to the matching field; unbind later sets all of those fields to null again.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.FunctionView;
import com.garvenex.view.HoverScrollview;
import com.garvenex.view.RefreshLayout;
import com.garvenex.view.TabFilterView;
import com.youth.banner.Banner;

public class SupplyFragment_ViewBinding implements Unbinder {
  private SupplyFragment target;

  /**
   * Each lookup is required, so a missing id fails at bind time and the message names the field.
   * The AsType variants also cast to the given class, while outHoverView and loginView are plain
   * View fields.
   */
  public SupplyFragment_ViewBinding(SupplyFragment target, View source) {
    this.target = target;

    target.flBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'flBanner'", Banner.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.hoverScrollview, "field 'scrollview'", HoverScrollview.class);
    target.inTabParentView = Utils.findRequiredViewAsType(source, R.id.in_tabview, "field 'inTabParentView'", RelativeLayout.class);
    target.topParentView = Utils.findRequiredViewAsType(source, R.id.ll_head_top, "field 'topParentView'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.outTabParent = Utils.findRequiredViewAsType(source, R.id.out_tab, "field 'outTabParent'", LinearLayout.class);
    target.fixedBar = Utils.findRequiredViewAsType(source, R.id.fixed_bar1, "field 'fixedBar'", TabFilterView.class);
    target.topHeadView = Utils.findRequiredViewAsType(source, R.id.ll_top_head_bar, "field 'topHeadView'", LinearLayout.class);
    target.outHoverView = Utils.findRequiredView(source, R.id.ll_out_hover, "field 'outHoverView'");
    target.functionView = Utils.findRequiredViewAsType(source, R.id.function, "field 'functionView'", FunctionView.class);
    target.loginView = Utils.findRequiredView(source, R.id.ll_login_view, "field 'loginView'");
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login3, "field 'tvLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplyFragment target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the fragment.
    this.target = null;

    target.flBanner = null;
    target.scrollview = null;
    target.inTabParentView = null;
    target.topParentView = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.outTabParent = null;
    target.fixedBar = null;
    target.topHeadView = null;
    target.outHoverView = null;
    target.functionView = null;
    target.loginView = null;
    target.tvLogin = null;
  }
}
