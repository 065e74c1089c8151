/*
 * Binds the views in LeaveDetailActivity's layout to its annotated fields, and later clears them.
 * The constructor resolves each id in the given root. unbind nulls the stored target and then
 * every field, so it works only once per binding.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.ImgContainerView1;

public class LeaveDetailActivity_ViewBinding implements Unbinder {
  private LeaveDetailActivity target;

  /**
   * Searches the window's decor view, so the content view must be set first, as
   * LeaveDetailActivity.setView does before calling ButterKnife.bind.
   */
  public LeaveDetailActivity_ViewBinding(LeaveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes ButterKnife throw an
   * IllegalStateException that quotes the field description, and fields assigned earlier stay set.
   */
  public LeaveDetailActivity_ViewBinding(LeaveDetailActivity target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status5, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvLabor = Utils.findRequiredViewAsType(source, R.id.tv_labor, "field 'tvLabor'", TextView.class);
    target.tvLeaveTate = Utils.findRequiredViewAsType(source, R.id.tv_leave_date3, "field 'tvLeaveTate'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tvDesc3'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
    // viewReject and infoStatusView are declared as plain View, so they are fetched without a type
    // check, though LeaveDetailActivity still casts infoStatusView's layout params to
    // LinearLayout's.
    target.viewReject = Utils.findRequiredView(source, R.id.ll_reject, "field 'viewReject'");
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvRejectTxt = Utils.findRequiredViewAsType(source, R.id.tv_reject_txt, "field 'tvRejectTxt'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.infoStatusView = Utils.findRequiredView(source, R.id.ll_info_status, "field 'infoStatusView'");
    target.imgContainerView1 = Utils.findRequiredViewAsType(source, R.id.icv1, "field 'imgContainerView1'", ImgContainerView1.class);
  }

  @Override
  public void unbind() {
    LeaveDetailActivity target = this.target;
    // A repeated unbind throws here because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the views, so the binding no longer refers to the activity;
    // the local copy serves the remaining assignments.
    this.target = null;

    target.tvStatus = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvCompany = null;
    target.tvLabor = null;
    target.tvLeaveTate = null;
    target.tvMark = null;
    target.tvDesc3 = null;
    target.tvAgree = null;
    target.tvReject = null;
    target.viewReject = null;
    target.tvTime2 = null;
    target.tvRejectTxt = null;
    target.ivStatus = null;
    target.tvAction = null;
    target.ivCall = null;
    target.infoStatusView = null;
    target.imgContainerView1 = null;
  }
}
