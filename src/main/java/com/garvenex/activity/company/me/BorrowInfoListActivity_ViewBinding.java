/*
 * Binds the seven annotated view fields of BorrowInfoListActivity to views looked up by id under a
 * root view, and sets them back to null in unbind.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

public class BorrowInfoListActivity_ViewBinding implements Unbinder {
  private BorrowInfoListActivity target;

  public BorrowInfoListActivity_ViewBinding(BorrowInfoListActivity target) {
    // When no root view is given, the search uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BorrowInfoListActivity_ViewBinding(BorrowInfoListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so a layout missing one of these ids stops binding.
    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecyclerView'", WrapRecyclerView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'llView'", LinearLayout.class);
    target.tvOK = Utils.findRequiredViewAsType(source, R.id.tv_ok3, "field 'tvOK'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_salary_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    BorrowInfoListActivity target = this.target;
    // unbind may run only once per binding. A second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecyclerView = null;
    target.llView = null;
    target.tvOK = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvCount = null;
  }
}
