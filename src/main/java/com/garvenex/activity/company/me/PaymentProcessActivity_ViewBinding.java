/*
 * Assigns PaymentProcessActivity's amount, save and code image fields from its layout, and nulls
 * them on unbind.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class PaymentProcessActivity_ViewBinding implements Unbinder {
  private PaymentProcessActivity target;

  public PaymentProcessActivity_ViewBinding(PaymentProcessActivity target) {
    // Falls back to the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentProcessActivity_ViewBinding(PaymentProcessActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or its view is not of the requested type, naming the field in the
    // message.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_pay_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentProcessActivity target = this.target;
    // A repeated unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvSave = null;
    target.ivCode = null;
  }
}
