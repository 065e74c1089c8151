/*
 * Binds the fragment's wrapRecyclerView from the given root view and sets it to null on unbind,
 * which throws IllegalStateException if called a second time.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

public class SalaryRecordFragment_ViewBinding implements Unbinder {
    private SalaryRecordFragment target;

    public SalaryRecordFragment_ViewBinding(SalaryRecordFragment target, View source) {
        this.target = target;

        // Fails if R.id.wrap_recyler is missing or is not a WrapRecyclerView.
        target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrap_recyler, "field 'wrapRecyclerView'", WrapRecyclerView.class);
    }

    @Override
    public void unbind() {
        SalaryRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrapRecyclerView = null;
    }
}
