/*
 * Binds the amount image and text of WalletActivity to its fields and routes clicks on the
 * withdrawal, recharge and problem buttons to viewClick. The three button views are kept in fields
 * so unbind can remove their listeners as well as clear the activity's fields. Every lookup is
 * required, so a missing id fails at bind time.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View withdrawalView;

  private View rechargeView;

  private View problemView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'viewClick'");
    withdrawalView = view;
    // DebouncingOnClickListener filters rapid repeat clicks. doClick passes the clicked view on,
    // so viewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'viewClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_problem, "method 'viewClick'");
    problemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMoney = null;
    target.tvAmount = null;

    // Removing the listeners cuts the link from these views back to the activity, which the
    // anonymous listeners hold through the captured target.
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    problemView.setOnClickListener(null);
    problemView = null;
  }
}
