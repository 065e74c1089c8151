/*
 * Fills the bound view fields of CommissionerDetailActivity by looking up each id under a root
 * view, and clears them all again on unbind. Every lookup is required, so a missing id or a view
 * of another type throws while binding instead of leaving a field null.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.ImgHorizontalContainerView;
import com.garvenex.view.TabView1;

public class CommissionerDetailActivity_ViewBinding implements Unbinder {
  private CommissionerDetailActivity target;

  @UiThread
  public CommissionerDetailActivity_ViewBinding(CommissionerDetailActivity target) {
    // The one-argument form binds against the window's decor view, so the content view has to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionerDetailActivity_ViewBinding(CommissionerDetailActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabView1.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // The iv_headerbg image is stored in the field named llShop and cast to ImageView.
    target.llShop = Utils.findRequiredViewAsType(source, R.id.iv_headerbg, "field 'llShop'", ImageView.class);
    target.ivInviteCode = Utils.findRequiredViewAsType(source, R.id.iv_inviteCode, "field 'ivInviteCode'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvVipCount = Utils.findRequiredViewAsType(source, R.id.tv_vip_count, "field 'tvVipCount'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.tvDispatchCount = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_count, "field 'tvDispatchCount'", TextView.class);
    // offsetView, imgInfoView and rlNegation are declared as plain View, so these lookups need no
    // cast.
    target.offsetView = Utils.findRequiredView(source, R.id.view_need_offset, "field 'offsetView'");
    target.imgParentView = Utils.findRequiredViewAsType(source, R.id.ihcv, "field 'imgParentView'", ImgHorizontalContainerView.class);
    target.shopDownView = Utils.findRequiredViewAsType(source, R.id.rl_shop_down, "field 'shopDownView'", RelativeLayout.class);
    target.imgInfoView = Utils.findRequiredView(source, R.id.ll_img_info, "field 'imgInfoView'");
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_detail_address2, "field 'tvAddress2'", TextView.class);
    target.tvBelongShop = Utils.findRequiredViewAsType(source, R.id.tv_belong_shop, "field 'tvBelongShop'", TextView.class);
    target.rlNegation = Utils.findRequiredView(source, R.id.rl_negation, "field 'rlNegation'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionerDetailActivity target = this.target;
    // Clearing target first makes any second unbind fail with an exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree; any code reading these
    // fields afterwards gets null.
    target.tabLayout = null;
    target.ivHeader = null;
    target.tvName = null;
    target.llInfo = null;
    target.llShop = null;
    target.ivInviteCode = null;
    target.ivCall = null;
    target.tvVipCount = null;
    target.ivDown = null;
    target.tvPraiseCount = null;
    target.tvDispatchCount = null;
    target.offsetView = null;
    target.imgParentView = null;
    target.shopDownView = null;
    target.imgInfoView = null;
    target.tvAddress2 = null;
    target.tvBelongShop = null;
    target.rlNegation = null;
  }
}
