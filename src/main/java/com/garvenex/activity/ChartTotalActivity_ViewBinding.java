/*
 * Binds twelve views of the chart summary layout onto ChartTotalActivity fields and clears them
 * again in unbind. Each lookup goes through Utils.findRequiredView or findRequiredViewAsType.
 * These throw when the id is absent from the root or, for the typed form, when the view has the
 * wrong class, and the quoted field name appears in that error. No listeners are attached, so
 * unbind only nulls fields.
 */
package com.garvenex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.AverageLabelView;
import com.garvenex.view.BarView;
import com.garvenex.view.ModuleView;
import com.garvenex.view.PieView;
import com.garvenex.view.ProgressSpeedView;
import com.garvenex.view.SexChartView;
import com.garvenex.view.TabView2;

public class ChartTotalActivity_ViewBinding implements Unbinder {
  private ChartTotalActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public ChartTotalActivity_ViewBinding(ChartTotalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChartTotalActivity_ViewBinding(ChartTotalActivity target, View source) {
    this.target = target;

    target.moduleView = Utils.findRequiredViewAsType(source, R.id.moduleView, "field 'moduleView'", ModuleView.class);
    // dataView is declared as a plain View, so the untyped lookup is used and no class check
    // applies.
    target.dataView = Utils.findRequiredView(source, R.id.ll_data_view, "field 'dataView'");
    target.tabview = Utils.findRequiredViewAsType(source, R.id.tabview, "field 'tabview'", TabView2.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.tvUnknown = Utils.findRequiredViewAsType(source, R.id.tv_unknown, "field 'tvUnknown'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.averageView = Utils.findRequiredViewAsType(source, R.id.averageView, "field 'averageView'", AverageLabelView.class);
    target.sexChartView = Utils.findRequiredViewAsType(source, R.id.sexChart, "field 'sexChartView'", SexChartView.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.barview, "field 'barView'", BarView.class);
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pieView, "field 'pieView'", PieView.class);
    target.progressSpeedView = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progressSpeedView'", ProgressSpeedView.class);
  }

  @Override
  public void unbind() {
    // Copies and clears target first, so a second unbind throws rather than nulling the fields
    // twice.
    ChartTotalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleView = null;
    target.dataView = null;
    target.tabview = null;
    target.tvIn = null;
    target.tvOut = null;
    target.tvUnknown = null;
    target.llArea = null;
    target.averageView = null;
    target.sexChartView = null;
    target.barView = null;
    target.pieView = null;
    target.progressSpeedView = null;
  }
}
