/*
 * Binds ShareTempView's ten child views by id from the source view into the target's fields.
 * Utils.findRequiredViewAsType fails when a view is missing or has another type, and its
 * description string names the field in that error. unbind sets every bound field back to null and
 * clears target. The lookup list and the null list must cover the same fields, or a view would
 * stay referenced after unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.activity.company.PriceContainerView;

public class ShareTempView_ViewBinding implements Unbinder {
  private ShareTempView target;

  public ShareTempView_ViewBinding(ShareTempView target) {
    // The view itself serves as the lookup source, which fits ButterKnife.bind(this) in
    // ShareTempView's constructor.
    this(target, target);
  }

  public ShareTempView_ViewBinding(ShareTempView target, View source) {
    this.target = target;

    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_jobName, "field 'tvJobName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.price_container, "field 'priceContainer'", PriceContainerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.itemCenter = Utils.findRequiredViewAsType(source, R.id.item_center, "field 'itemCenter'", LinearLayout.class);
    target.tvLabour = Utils.findRequiredViewAsType(source, R.id.tv_labour, "field 'tvLabour'", TextView.class);
    target.itemTop = Utils.findRequiredViewAsType(source, R.id.item_top, "field 'itemTop'", RelativeLayout.class);
    target.itemBottom = Utils.findRequiredViewAsType(source, R.id.item_bottom, "field 'itemBottom'", FillContactView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_root_content, "field 'rootView'", LinearLayout.class);
    target.markView = Utils.findRequiredViewAsType(source, R.id.ll_markview, "field 'markView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareTempView target = this.target;
    // The target is cleared before the fields, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJobName = null;
    target.tvPrice = null;
    target.priceContainer = null;
    target.tvRemark = null;
    target.itemCenter = null;
    target.tvLabour = null;
    target.itemTop = null;
    target.itemBottom = null;
    target.rootView = null;
    target.markView = null;
  }
}
