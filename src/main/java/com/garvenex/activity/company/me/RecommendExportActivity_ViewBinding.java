/*
 * Connects the annotated view fields of RecommendExportActivity to views found by id under a root
 * view, and sets them back to null on unbind. The one-argument constructor uses the window decor
 * view as that root.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.RectTextView;

public class RecommendExportActivity_ViewBinding implements Unbinder {
    private RecommendExportActivity target;

    public RecommendExportActivity_ViewBinding(RecommendExportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecommendExportActivity_ViewBinding(RecommendExportActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type, so the layout must hold all six views.
        target.rtvFactory = Utils.findRequiredViewAsType(source, R.id.rtv_factory, "field 'rtvFactory'", RectTextView.class);
        target.rtvJob = Utils.findRequiredViewAsType(source, R.id.rtv_job, "field 'rtvJob'", RectTextView.class);
        target.rtvPersonal = Utils.findRequiredViewAsType(source, R.id.rtv_personal, "field 'rtvPersonal'", RectTextView.class);
        target.rtvStatus = Utils.findRequiredViewAsType(source, R.id.rtv_status, "field 'rtvStatus'", RectTextView.class);
        target.rtvDate = Utils.findRequiredViewAsType(source, R.id.rtv_date, "field 'rtvDate'", RectTextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.ll_contentView, "field 'mContentView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecommendExportActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rtvFactory = null;
        target.rtvJob = null;
        target.rtvPersonal = null;
        target.rtvStatus = null;
        target.rtvDate = null;
        target.mContentView = null;
    }
}
