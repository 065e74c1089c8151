/*
 * Assigns the six view fields of ExportDetailActivity from the layout by id, and sets them back to
 * null on unbind.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.AverageButtonImgView;

public class ExportDetailActivity_ViewBinding implements Unbinder {
  private ExportDetailActivity target;

  /**
   * Uses the window decor view as the search root, so the content view must already be set.
   * ExportDetailActivity.setView calls setContentView before ButterKnife.bind.
   */
  public ExportDetailActivity_ViewBinding(ExportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExportDetailActivity_ViewBinding(ExportDetailActivity target, View source) {
    this.target = target;

    // The required lookup throws if the id is absent or the view is not an AverageButtonImgView. A
    // layout change therefore fails at bind time rather than later with a null field.
    target.abiEmploy1 = Utils.findRequiredViewAsType(source, R.id.abi_employ1, "field 'abiEmploy1'", AverageButtonImgView.class);
    target.abiEmploy2 = Utils.findRequiredViewAsType(source, R.id.abi_employ2, "field 'abiEmploy2'", AverageButtonImgView.class);
    target.abiSend1 = Utils.findRequiredViewAsType(source, R.id.abi_send1, "field 'abiSend1'", AverageButtonImgView.class);
    target.abiSend2 = Utils.findRequiredViewAsType(source, R.id.abi_send2, "field 'abiSend2'", AverageButtonImgView.class);
    target.llEmploy = Utils.findRequiredView(source, R.id.ll_employ, "field 'llEmploy'");
    target.llSend = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend'");
  }

  @Override
  public void unbind() {
    ExportDetailActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abiEmploy1 = null;
    target.abiEmploy2 = null;
    target.abiSend1 = null;
    target.abiSend2 = null;
    target.llEmploy = null;
    target.llSend = null;
  }
}
