/*
 * Links SalaryUploadErrorActivity's wrapRecyclerView field to the view with id wrapRecyclerView,
 * and unbind sets the field back to null.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

@SuppressWarnings("ALL")
public class SalaryUploadErrorActivity_ViewBinding implements Unbinder {
    private SalaryUploadErrorActivity target;

    public SalaryUploadErrorActivity_ViewBinding(SalaryUploadErrorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SalaryUploadErrorActivity_ViewBinding(SalaryUploadErrorActivity target, View source) {
        this.target = target;

        // Fails with an exception if no view has that id or the view is not a WrapRecyclerView.
        target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecyclerView'", WrapRecyclerView.class);
    }

    @Override
    public void unbind() {
        SalaryUploadErrorActivity target = this.target;
        // Unbinding twice throws because the first call drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrapRecyclerView = null;
    }
}
