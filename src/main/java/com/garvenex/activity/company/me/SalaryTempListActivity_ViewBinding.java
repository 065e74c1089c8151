/*
 * Links SalaryTempListActivity's wrapRecyclerView field to the view with id wrapRecyclerView in
 * the activity's layout, and unbind clears that field.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

@SuppressWarnings("ALL")
public class SalaryTempListActivity_ViewBinding implements Unbinder {
    private SalaryTempListActivity target;

    public SalaryTempListActivity_ViewBinding(SalaryTempListActivity target) {
        // Searches from the window's decor view, so the whole activity layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    public SalaryTempListActivity_ViewBinding(SalaryTempListActivity target, View source) {
        this.target = target;

        target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecyclerView'", WrapRecyclerView.class);
    }

    @Override
    public void unbind() {
        SalaryTempListActivity target = this.target;
        // A second unbind throws, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrapRecyclerView = null;
    }
}
