/*
 * Wires RecommendBonusActivity's view fields to the views with matching ids, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches the root view it is given.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.RectTextView;
import com.garvenex.view.TabView1;
import com.garvenex.view.WrapRecyclerView;

public class RecommendBonusActivity_ViewBinding implements Unbinder {
  private RecommendBonusActivity target;

  public RecommendBonusActivity_ViewBinding(RecommendBonusActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendBonusActivity_ViewBinding(RecommendBonusActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, rather than
    // leaving a null field.
    target.rtvFactory = Utils.findRequiredViewAsType(source, R.id.rtv_factory, "field 'rtvFactory'", RectTextView.class);
    target.rtvJob = Utils.findRequiredViewAsType(source, R.id.rtv_job, "field 'rtvJob'", RectTextView.class);
    target.rtvRecommend = Utils.findRequiredViewAsType(source, R.id.rtv_recommend, "field 'rtvRecommend'", RectTextView.class);
    target.rtvDate = Utils.findRequiredViewAsType(source, R.id.rtv_date, "field 'rtvDate'", RectTextView.class);
    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'wrapRecyclerView'", WrapRecyclerView.class);
    target.tabView1 = Utils.findRequiredViewAsType(source, R.id.tab_bonus, "field 'tabView1'", TabView1.class);
    target.tvExport = Utils.findRequiredViewAsType(source, R.id.tv_export_bonus, "field 'tvExport'", TextView.class);
    target.tvGetBonus = Utils.findRequiredViewAsType(source, R.id.tv_get_bonus, "field 'tvGetBonus'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendBonusActivity target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rtvFactory = null;
    target.rtvJob = null;
    target.rtvRecommend = null;
    target.rtvDate = null;
    target.wrapRecyclerView = null;
    target.tabView1 = null;
    target.tvExport = null;
    target.tvGetBonus = null;
  }
}
