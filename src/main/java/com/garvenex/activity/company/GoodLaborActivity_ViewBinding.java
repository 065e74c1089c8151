/*
 * Binds the seven annotated view fields of GoodLaborActivity and releases them again. The
 * two-argument constructor looks up each id in the given root view, and the one-argument form uses
 * the window's decor view as that root. unbind sets the same fields and the stored target to null,
 * so the activity stops holding the views.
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

public class GoodLaborActivity_ViewBinding implements Unbinder {
    private GoodLaborActivity target;

    public GoodLaborActivity_ViewBinding(GoodLaborActivity target) {
        // Searches the whole window, so the layout must already be set for the views to be found.
        this(target, target.getWindow().getDecorView());
    }

    public GoodLaborActivity_ViewBinding(GoodLaborActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when an id is missing or the
        // view has a different type, so a layout mismatch fails at bind time.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", PackRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.chinaMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'chinaMapView'", ChinaMapView.class);
        target.inTabParentView = Utils.findRequiredViewAsType(source, R.id.in_hover, "field 'inTabParentView'", RelativeLayout.class);
        target.outTabParent = Utils.findRequiredViewAsType(source, R.id.out_hover, "field 'outTabParent'", RelativeLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.hoverScrollview, "field 'scrollview'", HoverScrollview.class);
        target.fixedBar = Utils.findRequiredViewAsType(source, R.id.fixed_tabview1, "field 'fixedBar'", TabView1.class);
    }

    @Override
    public void unbind() {
        GoodLaborActivity target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields that the constructor set.
        target.recycleView = null;
        target.refreshLayout = null;
        target.chinaMapView = null;
        target.inTabParentView = null;
        target.outTabParent = null;
        target.scrollview = null;
        target.fixedBar = null;
    }
}
