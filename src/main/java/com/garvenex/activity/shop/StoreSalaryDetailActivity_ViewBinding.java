/*
 * Connects StoreSalaryDetailActivity's seven view fields to views found by id under a root view,
 * and clears them on unbind. The one-argument constructor uses the activity window's decor view as
 * that root. Each lookup finds the id and casts the view to the field's type. unbind nulls target
 * first, so a second call throws, and then nulls every field.
 */
package com.garvenex.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.SearchView;
import com.garvenex.view.TabView1;
import com.garvenex.view.WrapRecyclerView;

public class StoreSalaryDetailActivity_ViewBinding implements Unbinder {
  private StoreSalaryDetailActivity target;

  public StoreSalaryDetailActivity_ViewBinding(StoreSalaryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreSalaryDetailActivity_ViewBinding(StoreSalaryDetailActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout that setView sets, or the lookup throws; the quoted string
    // names the field in that error.
    target.tvSheet = Utils.findRequiredViewAsType(source, R.id.tv_sheet, "field 'tvSheet'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tvFactory'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_detail_info, "field 'tvInfo'", TextView.class);
    target.tabFilterView = Utils.findRequiredViewAsType(source, R.id.tabFilter, "field 'tabFilterView'", TabView1.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecyclerView'", WrapRecyclerView.class);
    target.buttomSelectView = Utils.findRequiredViewAsType(source, R.id.buttomView, "field 'buttomSelectView'", ButtomSelectView.class);
  }

  @Override
  public void unbind() {
    StoreSalaryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding references to the views after unbinding.
    target.tvSheet = null;
    target.tvFactory = null;
    target.tvInfo = null;
    target.tabFilterView = null;
    target.searchView = null;
    target.wrapRecyclerView = null;
    target.buttomSelectView = null;
  }
}
