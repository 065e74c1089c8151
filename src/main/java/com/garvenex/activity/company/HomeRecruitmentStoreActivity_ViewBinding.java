/*
 * Binds the activity's seven view fields by resource ID, looking them up under either the window's
 * decor view or a given root. ButterKnife's findRequiredViewAsType throws if a view is missing or
 * has the wrong type. unbind nulls those fields and drops the target, so a second call throws.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.HoverScrollview;
import com.garvenex.view.PackRecyclerView;
import com.garvenex.view.RefreshLayout;
import com.garvenex.view.TabView1;
import com.wxy.chinamapview.view.ChinaMapView;

public class HomeRecruitmentStoreActivity_ViewBinding implements Unbinder {
  private HomeRecruitmentStoreActivity target;

  public HomeRecruitmentStoreActivity_ViewBinding(HomeRecruitmentStoreActivity target) {
    // Uses the whole window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public HomeRecruitmentStoreActivity_ViewBinding(HomeRecruitmentStoreActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", PackRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.chinaMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'chinaMapView'", ChinaMapView.class);
    target.inTabParentView = Utils.findRequiredViewAsType(source, R.id.in_hover1, "field 'inTabParentView'", RelativeLayout.class);
    target.outTabParent = Utils.findRequiredViewAsType(source, R.id.out_hover1, "field 'outTabParent'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.hoverScrollview, "field 'scrollview'", HoverScrollview.class);
    target.fixedBar = Utils.findRequiredViewAsType(source, R.id.fixed_tabview1, "field 'fixedBar'", TabView1.class);
  }

  @Override
  public void unbind() {
    HomeRecruitmentStoreActivity target = this.target;
    // Guards against unbinding twice; target is cleared before the fields so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.chinaMapView = null;
    target.inTabParentView = null;
    target.outTabParent = null;
    target.scrollview = null;
    target.fixedBar = null;
  }
}
