/*
 * Binds SalaryDetailActivity's fullView by id, from either the activity window's decor view or a
 * given root, and clears it on unbind; a second unbind throws IllegalStateException.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.FullLabelView;

public class SalaryDetailActivity_ViewBinding implements Unbinder {
    private SalaryDetailActivity target;

    public SalaryDetailActivity_ViewBinding(SalaryDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SalaryDetailActivity_ViewBinding(SalaryDetailActivity target, View source) {
        this.target = target;

        // Throws if R.id.fullView is absent or is not a FullLabelView.
        target.fullView = Utils.findRequiredViewAsType(source, R.id.fullView, "field 'fullView'", FullLabelView.class);
    }

    @Override
    public void unbind() {
        SalaryDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullView = null;
    }
}
