/*
 * Links SalaryUploadRecordActivity's wrapRecyclerView field to the view with id wrapRecyclerView,
 * and unbind clears it again.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

@SuppressWarnings("ALL")
public class SalaryUploadRecordActivity_ViewBinding implements Unbinder {
    private SalaryUploadRecordActivity target;

    public SalaryUploadRecordActivity_ViewBinding(SalaryUploadRecordActivity target) {
        // Uses the decor view as the search root, covering the full content of the activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public SalaryUploadRecordActivity_ViewBinding(SalaryUploadRecordActivity target, View source) {
        this.target = target;

        target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecyclerView'", WrapRecyclerView.class);
    }

    @Override
    public void unbind() {
        SalaryUploadRecordActivity target = this.target;
        // Throws on a repeated unbind, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrapRecyclerView = null;
    }
}
