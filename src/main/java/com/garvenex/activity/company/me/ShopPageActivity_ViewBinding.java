/*
 * Binds the shop-page views into the activity's fields by id; a missing id or wrong type makes
 * Butterknife throw with the named field. No listeners are set here, because ShopPageActivity
 * wires its own clicks, so unbind only clears the fields. A binding can be unbound only once.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.TabView1;

public class ShopPageActivity_ViewBinding implements Unbinder {
  private ShopPageActivity target;

  @UiThread
  public ShopPageActivity_ViewBinding(ShopPageActivity target) {
    // Looks up from the window's decor view, so setContentView must have run before this binding
    // is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPageActivity_ViewBinding(ShopPageActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabLayout'", TabView1.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // The field llShop is bound to the iv_headerbg view and must stay an ImageView to match this
    // cast.
    target.llShop = Utils.findRequiredViewAsType(source, R.id.iv_headerbg, "field 'llShop'", ImageView.class);
    target.ivInviteCode = Utils.findRequiredViewAsType(source, R.id.iv_inviteCode, "field 'ivInviteCode'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvServiceYear = Utils.findRequiredViewAsType(source, R.id.tv_service_year, "field 'tvServiceYear'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.tvDispatchCount = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_count, "field 'tvDispatchCount'", TextView.class);
    target.tvCommissionerTitle = Utils.findRequiredViewAsType(source, R.id.tv_commissioner_title, "field 'tvCommissionerTitle'", TextView.class);
    // Bound as a plain View with no cast; the activity only passes it to the status bar helper as
    // the view to offset.
    target.offsetView = Utils.findRequiredView(source, R.id.view_need_offset, "field 'offsetView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPageActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
