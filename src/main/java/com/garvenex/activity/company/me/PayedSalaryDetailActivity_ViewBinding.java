/*
 * Binds PayedSalaryDetailActivity's seven view fields from its layout and clears them on unbind.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

public class PayedSalaryDetailActivity_ViewBinding implements Unbinder {
  private PayedSalaryDetailActivity target;

  public PayedSalaryDetailActivity_ViewBinding(PayedSalaryDetailActivity target) {
    // With no root view given, the search runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PayedSalaryDetailActivity_ViewBinding(PayedSalaryDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view has another type, and the quoted field
    // name appears in that error. The confirm bar comes from ll_sure and the pay button from
    // tv_ok3.
    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecyclerView'", WrapRecyclerView.class);
    target.sureView = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'sureView'", LinearLayout.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok3, "field 'tvOk'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_salary_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    PayedSalaryDetailActivity target = this.target;
    // Copying target into a local first lets the fields be cleared after the binding drops its own
    // reference. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecyclerView = null;
    target.sureView = null;
    target.tvOk = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvCount = null;
  }
}
