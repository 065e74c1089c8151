/*
 * Butter Knife binding that finds the detail screen's five views by id under a root view, stores
 * them in the activity's fields, and clears them again in unbind.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.PackRecyclerView;

public class VipSalaryDetailPlayedActivity_ViewBinding implements Unbinder {
  private VipSalaryDetailPlayedActivity target;

  public VipSalaryDetailPlayedActivity_ViewBinding(VipSalaryDetailPlayedActivity target) {
    // Uses the window's decor view as the root, so all five ids must be present in the content set
    // by setView.
    this(target, target.getWindow().getDecorView());
  }

  public VipSalaryDetailPlayedActivity_ViewBinding(VipSalaryDetailPlayedActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of the wrong type; the string names
    // the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.packRecyclerView = Utils.findRequiredViewAsType(source, R.id.packRecycler, "field 'packRecyclerView'", PackRecyclerView.class);
    target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom2, "field 'llBottom'");
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay_now2, "field 'tvPay'", TextView.class);
  }

  @Override
  public void unbind() {
    VipSalaryDetailPlayedActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIdentity = null;
    target.packRecyclerView = null;
    target.llBottom = null;
    target.tvPay = null;
  }
}
