/*
 * Binds CommissionerPageActivity's header, tab bar, counters and store-detail views by id into the
 * activity's fields, and clears them again in unbind. Unlike the fragment binding, it attaches no
 * click listeners, because the activity sets those itself. The one-argument constructor searches
 * from the window's decor view, so it must run after the activity's content view is set.
 */
package com.garvenex.activity.commissioner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.ImgHorizontalContainerView;
import com.garvenex.view.TabView1;

public class CommissionerPageActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. A second unbind sees this and throws.
     */
    private CommissionerPageActivity target;

    public CommissionerPageActivity_ViewBinding(CommissionerPageActivity target) {
        // Uses the whole window as the search root, so ids anywhere in the content view can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public CommissionerPageActivity_ViewBinding(CommissionerPageActivity target, View source) {
        this.target = target;

        // Every lookup is required. A missing id or a view of another class throws, and the quoted
        // field name appears in that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabView1.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        // The view with id iv_headerbg is stored in the field llShop and must be an ImageView.
        target.llShop = Utils.findRequiredViewAsType(source, R.id.iv_headerbg, "field 'llShop'", ImageView.class);
        target.ivInviteCode = Utils.findRequiredViewAsType(source, R.id.iv_inviteCode, "field 'ivInviteCode'", ImageView.class);
        target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
        target.tvYearCount = Utils.findRequiredViewAsType(source, R.id.tv_year_count, "field 'tvYearCount'", TextView.class);
        target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
        target.tvDispatchCount = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_count, "field 'tvDispatchCount'", TextView.class);
        target.tvCommissionerTitle = Utils.findRequiredViewAsType(source, R.id.tv_commissioner_title, "field 'tvCommissionerTitle'", TextView.class);
        // A plain findRequiredView with no class check, because the field is declared as a View.
        target.offsetView = Utils.findRequiredView(source, R.id.view_need_offset, "field 'offsetView'");
        target.imgParentView = Utils.findRequiredViewAsType(source, R.id.ihcv, "field 'imgParentView'", ImgHorizontalContainerView.class);
        target.shopDownView = Utils.findRequiredViewAsType(source, R.id.rl_shop_down, "field 'shopDownView'", RelativeLayout.class);
        target.imgInfoView = Utils.findRequiredView(source, R.id.ll_img_info, "field 'imgInfoView'");
        target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_detail_address2, "field 'tvAddress2'", TextView.class);
        target.tvBelongShop = Utils.findRequiredViewAsType(source, R.id.tv_belong_shop, "field 'tvBelongShop'", TextView.class);
        target.rlNegation = Utils.findRequiredView(source, R.id.rl_negation, "field 'rlNegation'");
    }

    @Override
    public void unbind() {
        CommissionerPageActivity target = this.target;
        // Unbinding twice fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views. The activity must not
        // use these fields after this point.
        target.tabLayout = null;
        target.ivHeader = null;
        target.tvName = null;
        target.llInfo = null;
        target.llShop = null;
        target.ivInviteCode = null;
        target.ivCall = null;
        target.tvYearCount = null;
        target.tvPraiseCount = null;
        target.tvDispatchCount = null;
        target.tvCommissionerTitle = null;
        target.offsetView = null;
        target.imgParentView = null;
        target.shopDownView = null;
        target.imgInfoView = null;
        target.tvAddress2 = null;
        target.tvBelongShop = null;
        target.rlNegation = null;
    }
}
