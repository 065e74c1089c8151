/*
 * Binds the six views of SalaryFeedbackDetailActivity by id and sets them back to null on unbind.
 * The one-argument constructor uses the activity window's decor view as the search root.
 * findRequiredViewAsType throws if an id is missing or its view has another type, and the message
 * names the field.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class SalaryFeedbackDetailActivity_ViewBinding implements Unbinder {
    private SalaryFeedbackDetailActivity target;

    public SalaryFeedbackDetailActivity_ViewBinding(SalaryFeedbackDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SalaryFeedbackDetailActivity_ViewBinding(SalaryFeedbackDetailActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.ivCircleHeader = Utils.findRequiredViewAsType(source, R.id.iv_circle_header, "field 'ivCircleHeader'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tvProblem'", TextView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    }

    @Override
    public void unbind() {
        SalaryFeedbackDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeat unbind hits the check above and throws instead of
        // running twice.
        this.target = null;

        target.tvName = null;
        target.tvInfo = null;
        target.ivCircleHeader = null;
        target.tvTime = null;
        target.tvProblem = null;
        target.tvMark = null;
    }
}
