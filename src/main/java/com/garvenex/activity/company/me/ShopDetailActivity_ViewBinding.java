/*
 * Looks up each view a ShopDetailActivity needs in a given root view and stores it in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as that root, so the content view must already be set when it
 * runs. Each lookup goes through Utils.findRequiredView or findRequiredViewAsType, which throw an
 * exception naming the field when the id is absent or the view has the wrong type. The binding
 * holds its target between the two calls, and unbind may run only once.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.ImgHorizontalContainerView;
import com.garvenex.view.TabView1;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind treats null here as a second call.
   */
  private ShopDetailActivity target;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabLayout'", TabView1.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // The llShop field is filled from the iv_headerbg id and cast to ImageView, so the field's
    // declared type must accept an ImageView.
    target.llShop = Utils.findRequiredViewAsType(source, R.id.iv_headerbg, "field 'llShop'", ImageView.class);
    target.ivInviteCode = Utils.findRequiredViewAsType(source, R.id.iv_inviteCode, "field 'ivInviteCode'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvVipCount = Utils.findRequiredViewAsType(source, R.id.tv_vip_count, "field 'tvVipCount'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.tvDispatchCount = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_count, "field 'tvDispatchCount'", TextView.class);
    target.tvCommissionerTitle = Utils.findRequiredViewAsType(source, R.id.tv_commissioner_title, "field 'tvCommissionerTitle'", TextView.class);
    // offsetView, imgInfoView and rlNegation are looked up without a type check, so they are
    // stored as plain View.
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
    ShopDetailActivity target = this.target;
    // Clearing this.target before the fields makes a second unbind throw IllegalStateException
    // rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; after this, any
    // activity code that reads these fields gets null.
    target.tabLayout = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvShopType = null;
    target.llInfo = null;
    target.llShop = null;
    target.ivInviteCode = null;
    target.ivCall = null;
    target.flContent = null;
    target.tvVipCount = null;
    target.ivDown = null;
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
