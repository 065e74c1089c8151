/*
 * Binds the activity's annotated fields to views looked up by resource id and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the lookup root and
 * delegates to the two-argument one. Each lookup is required and checked for type, and the
 * field-name string labels the error when a view is missing or has the wrong class. unbind nulls
 * every bound field and may run only once per binding.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.tab.TabLayout;

public class CommissionerPagerActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; set to null on unbind so a second call can be detected.
   */
  private CommissionerPagerActivity target;

  @UiThread
  public CommissionerPagerActivity_ViewBinding(CommissionerPagerActivity target) {
    // The decor view holds the whole content hierarchy, so every id in the layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionerPagerActivity_ViewBinding(CommissionerPagerActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // The field named llShop is bound to the iv_headerbg view and checked as an ImageView.
    target.llShop = Utils.findRequiredViewAsType(source, R.id.iv_headerbg, "field 'llShop'", ImageView.class);
    target.ivInviteCode = Utils.findRequiredViewAsType(source, R.id.iv_inviteCode, "field 'ivInviteCode'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvYearCount = Utils.findRequiredViewAsType(source, R.id.tv_year_count, "field 'tvYearCount'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.tvDispatchCount = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_count, "field 'tvDispatchCount'", TextView.class);
    target.tvCommissionerTitle = Utils.findRequiredViewAsType(source, R.id.tv_commissioner_title, "field 'tvCommissionerTitle'", TextView.class);
    // Bound as a plain View with no type check, matching the field's declared type.
    target.offsetView = Utils.findRequiredView(source, R.id.view_need_offset, "field 'offsetView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionerPagerActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
