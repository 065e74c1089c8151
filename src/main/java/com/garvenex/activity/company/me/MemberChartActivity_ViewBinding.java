/*
 * Binds the activity's annotated view fields to views found by id in its layout, and sets them
 * back to null on unbind.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.BarView;
import com.garvenex.view.PieView;
import com.garvenex.view.ProgressSpeedView;
import com.garvenex.view.SexChartView;
import com.garvenex.view.TabView1;

public class MemberChartActivity_ViewBinding implements Unbinder {
  private MemberChartActivity target;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public MemberChartActivity_ViewBinding(MemberChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberChartActivity_ViewBinding(MemberChartActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or the view has another type,
    // naming the field in the message.
    target.tabview = Utils.findRequiredViewAsType(source, R.id.tabview, "field 'tabview'", TabView1.class);
    target.barview = Utils.findRequiredViewAsType(source, R.id.barview, "field 'barview'", BarView.class);
    target.progressHorizontal = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progressHorizontal'", ProgressSpeedView.class);
    target.sexChart = Utils.findRequiredViewAsType(source, R.id.sexChart, "field 'sexChart'", SexChartView.class);
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pieView, "field 'pieView'", PieView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tvCount'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    // emptyView is a plain View, so no type check is needed.
    target.emptyView = Utils.findRequiredView(source, R.id.rl_no_data, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    MemberChartActivity target = this.target;
    // Because target is nulled just below, a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabview = null;
    target.barview = null;
    target.progressHorizontal = null;
    target.sexChart = null;
    target.pieView = null;
    target.tvCount = null;
    target.tvDescribe = null;
    target.emptyView = null;
  }
}
