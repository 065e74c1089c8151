/*
 * Binds and releases the single WrapRecyclerView field of GoodCustomerActivity. The constructor
 * looks up R.id.wrap_recyler in the given root view, or in the window's decor view by default.
 * unbind clears both the field and the stored target, so a second unbind throws.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

public class GoodCustomerActivity_ViewBinding implements Unbinder {
    private GoodCustomerActivity target;

    public GoodCustomerActivity_ViewBinding(GoodCustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodCustomerActivity_ViewBinding(GoodCustomerActivity target, View source) {
        this.target = target;

        target.wrapRecylerView = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'wrapRecylerView'", WrapRecyclerView.class);
    }

    @Override
    public void unbind() {
        GoodCustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrapRecylerView = null;
    }
}
