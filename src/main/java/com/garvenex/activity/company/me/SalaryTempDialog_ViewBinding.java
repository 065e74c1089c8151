/*
 * Binds SalaryTempDialog's two button views from the given root and sets them to null on unbind.
 * Their click listeners are set in the dialog's own initView, not here.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class SalaryTempDialog_ViewBinding implements Unbinder {
    private SalaryTempDialog target;

    public SalaryTempDialog_ViewBinding(SalaryTempDialog target, View source) {
        this.target = target;

        target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    }

    @Override
    public void unbind() {
        SalaryTempDialog target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvKnow = null;
        target.tvDownload = null;
    }
}
