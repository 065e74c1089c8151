/*
 * Connects OperateWeChatActivity's six annotated view fields to views in its layout, and clears
 * them again on unbind.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.MoneyView;

public class OperateWeChatActivity_ViewBinding implements Unbinder {
  private OperateWeChatActivity target;

  public OperateWeChatActivity_ViewBinding(OperateWeChatActivity target) {
    // When no root view is given, the lookups search the window's decor view, which holds the
    // whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public OperateWeChatActivity_ViewBinding(OperateWeChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has another type. The quoted
    // string names the field in that error.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.money_view, "field 'moneyView'", MoneyView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateWeChatActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.moneyView = null;
    target.etAmount = null;
    target.tvOk = null;
    target.tvAll = null;
    target.tvLabel = null;
  }
}
