/*
 * Connects BelongToPageActivity's view fields to the views in its layout and later releases them.
 * Each field is looked up by id under a root view and cast to its declared type; unbind then nulls
 * every field and can run only once.
 */
package com.garvenex.activity.commissioner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.TabView1;

public class BelongToPageActivity_ViewBinding implements Unbinder {
  private BelongToPageActivity target;

  /**
   * With no root given, lookups search the window's decor view, so the content view must already
   * be set.
   */
  public BelongToPageActivity_ViewBinding(BelongToPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, when the id is absent or the view has another type, so a
   * layout change that drops or retypes a view fails here.
   */
  public BelongToPageActivity_ViewBinding(BelongToPageActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabLayout'", TabView1.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.iv_headerbg, "field 'llShop'", ImageView.class);
    target.ivInviteCode = Utils.findRequiredViewAsType(source, R.id.iv_inviteCode, "field 'ivInviteCode'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvServiceYear = Utils.findRequiredViewAsType(source, R.id.tv_service_year, "field 'tvServiceYear'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.tvDispatchCount = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_count, "field 'tvDispatchCount'", TextView.class);
    target.tvCommissionerTitle = Utils.findRequiredViewAsType(source, R.id.tv_commissioner_title, "field 'tvCommissionerTitle'", TextView.class);
    // Bound without a cast, since the field is declared as a plain View.
    target.offsetView = Utils.findRequiredView(source, R.id.view_need_offset, "field 'offsetView'");
  }

  @Override
  public void unbind() {
    BelongToPageActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    target.tabLayout = null;
    target.ivHeader = null;
    target.tvName = null;
    target.llInfo = null;
    target.llShop = null;
    target.ivInviteCode = null;
    target.ivCall = null;
    target.flContent = null;
    target.tvServiceYear = null;
    target.tvPraiseCount = null;
    target.tvDispatchCount = null;
    target.tvCommissionerTitle = null;
    target.offsetView = null;
  }
}
