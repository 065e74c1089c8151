/*
 * Links ChartTotalActivity's four chart fields to views in its layout, then sets them to null
 * again on unbind. Each lookup fails at once if the id is missing or the view has another type.
 * This keeps a bad layout from surfacing later as a null field.
 */
package com.garvenex.activity.company;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.BarView;
import com.garvenex.view.PieView;
import com.garvenex.view.ProgressSpeedView;
import com.garvenex.view.SexChartView;

public class ChartTotalActivity_ViewBinding implements Unbinder {
  private ChartTotalActivity target;

  @UiThread
  public ChartTotalActivity_ViewBinding(ChartTotalActivity target) {
    // Searches the window's decor view, so setContentView must already have run for the ids to be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChartTotalActivity_ViewBinding(ChartTotalActivity target, View source) {
    this.target = target;

    target.barview = Utils.findRequiredViewAsType(source, R.id.barview, "field 'barview'", BarView.class);
    target.progressHorizontal = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progressHorizontal'", ProgressSpeedView.class);
    target.sexChart = Utils.findRequiredViewAsType(source, R.id.sexChart, "field 'sexChart'", SexChartView.class);
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pieView, "field 'pieView'", PieView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local variable and the field is nulled first. This makes a second
    // unbind throw instead of clearing an already cleared target.
    ChartTotalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barview = null;
    target.progressHorizontal = null;
    target.sexChart = null;
    target.pieView = null;
  }
}
