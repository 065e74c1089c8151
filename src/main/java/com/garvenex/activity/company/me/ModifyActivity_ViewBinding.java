/*
 * Assigns ModifyActivity's phone and code EditTexts, code TextView and PasswordEditText from the
 * root view. It routes taps on the code button and the confirm button to the activity's click
 * method, which tells them apart by view id. The two view fields keep the clicked views so unbind
 * can detach their listeners.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.PasswordEditText;

public class ModifyActivity_ViewBinding implements Unbinder {
  private ModifyActivity target;

  /**
   * Keeps the tv_code1 view so unbind can remove its click listener.
   */
  private View view2131297487;

  /**
   * Keeps the bt_ok view, which has no activity field, for the same purpose.
   */
  private View view2131296417;

  public ModifyActivity_ViewBinding(ModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
    this.target = target;

    // Reused for both clickable lookups, since each needs the raw view before casting or storing.
    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code1, "field 'tvCode' and method 'click'");
    target.tvCode = Utils.castView(view, R.id.tv_code1, "field 'tvCode'", TextView.class);
    view2131297487 = view;
    // ButterKnife's debouncing listener drops a repeated tap that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", PasswordEditText.class);
    // bt_ok is bound only for clicks; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'click'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.passwordView = null;

    // Removing the listeners means the views no longer hold the activity through their click
    // handlers.
    view2131297487.setOnClickListener(null);
    view2131297487 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
