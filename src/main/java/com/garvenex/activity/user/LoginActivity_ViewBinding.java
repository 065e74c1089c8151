/*
 * Connects LoginActivity's annotated fields and click methods to views from a layout through
 * ButterKnife. The two-argument constructor looks up each required view, assigns the four fields
 * and attaches debounced listeners to the six clickable labels. The one-argument form searches the
 * window's decor view. unbind reverses this by nulling the fields and listeners, and it may be
 * called only once. The second call throws.
 */
package com.garvenex.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

/**
 * Keeps each clicked view in a field so unbind can detach its listener later.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewProxyer;
  private View viewShop;
  private View viewLabour;
  private View viewUserAgreement;
  private View viewPrivacyPolicy;
  private View viewRegister;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is missing, instead of
    // leaving a null field.
    target.testLoginView = Utils.findRequiredView(source, R.id.ll_test_login, "field 'testLoginView'");
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_proxyer, "method 'testAccountLogin'");
    viewProxyer = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after another one, so a fast
    // double tap reaches testAccountLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testAccountLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'testAccountLogin'");
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testAccountLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_labour, "method 'testAccountLogin'");
    viewLabour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testAccountLogin(p0);
      }
    });
    // The privacy, agreement and register labels all route to viewClick, which switches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_yinsizhengce, "method 'viewClick'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghuxieyi, "method 'viewClick'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'viewClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testLoginView = null;
    target.ivReturn = null;
    target.llWarn = null;
    target.tvAgree = null;

    // Detaching each listener drops its captured reference to the activity.
    viewProxyer.setOnClickListener(null);
    viewProxyer = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
    viewLabour.setOnClickListener(null);
    viewLabour = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
