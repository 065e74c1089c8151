/*
 * Connects ShareJobActivity's view fields to the views in a given root and clears them again. Each
 * constructor looks up fourteen views by id and assigns them straight to the activity's
 * package-visible fields. unbind nulls those same fields and drops the reference to the activity,
 * and a second unbind throws, so a binding is used once.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.FillContactView;

public class ShareJobActivity_ViewBinding implements Unbinder {
  private ShareJobActivity target;

  public ShareJobActivity_ViewBinding(ShareJobActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShareJobActivity_ViewBinding(ShareJobActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view has another type;
    // the quoted field name goes into that error message.
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_jobName, "field 'tvJobName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.price_container, "field 'priceContainer'", PriceContainerView.class);
    // These two are kept as plain View, so no type cast is checked for them.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llMarkview = Utils.findRequiredViewAsType(source, R.id.ll_markview, "field 'llMarkview'", LinearLayout.class);
    target.itemCenter = Utils.findRequiredViewAsType(source, R.id.item_center, "field 'itemCenter'", LinearLayout.class);
    target.tvLabour = Utils.findRequiredViewAsType(source, R.id.tv_labour, "field 'tvLabour'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.itemTop = Utils.findRequiredViewAsType(source, R.id.item_top, "field 'itemTop'", RelativeLayout.class);
    target.fillContact = Utils.findRequiredViewAsType(source, R.id.fillContact, "field 'fillContact'", FillContactView.class);
    target.llRootContent = Utils.findRequiredViewAsType(source, R.id.ll_root_content, "field 'llRootContent'", ScrollView.class);
    target.demandView = Utils.findRequiredViewAsType(source, R.id.demandView, "field 'demandView'", DemandView.class);
    target.lineDesc = Utils.findRequiredView(source, R.id.line_desc, "field 'lineDesc'");
  }

  @Override
  public void unbind() {
    ShareJobActivity target = this.target;
    // target is cleared before the fields, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views held by the activity; this list must match the
    // assignments in the constructor.
    target.tvJobName = null;
    target.tvPrice = null;
    target.priceContainer = null;
    target.lineView = null;
    target.tvRemark = null;
    target.llMarkview = null;
    target.itemCenter = null;
    target.tvLabour = null;
    target.tvTime = null;
    target.itemTop = null;
    target.fillContact = null;
    target.llRootContent = null;
    target.demandView = null;
    target.lineDesc = null;
  }
}
