/*
 * Looks up the work fragment's count text and button grid by id in the given root and stores them
 * in the fragment. unbind nulls both and throws if called twice. Both lookups are required and
 * fail when the view is missing or of the wrong class.
 */
package com.garvenex.activity.commissioner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.AverageButtonImgView;

public class CommissionerWorkFragment_ViewBinding implements Unbinder {
    private CommissionerWorkFragment target;

    public CommissionerWorkFragment_ViewBinding(CommissionerWorkFragment target, View source) {
        this.target = target;

        target.tvCountVip = Utils.findRequiredViewAsType(source, R.id.tv_count_vip, "field 'tvCountVip'", TextView.class);
        target.averageButtonImgView3 = Utils.findRequiredViewAsType(source, R.id.averageBtnView3, "field 'averageButtonImgView3'", AverageButtonImgView.class);
    }

    @Override
    public void unbind() {
        CommissionerWorkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCountVip = null;
        target.averageButtonImgView3 = null;
    }
}
