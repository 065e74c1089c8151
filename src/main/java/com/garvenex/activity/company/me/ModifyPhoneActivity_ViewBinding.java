/*
 * Assigns ModifyPhoneActivity's three EditTexts and code TextView from the root view. It routes
 * taps on the code button and the confirm button to the activity's click method, which separates
 * them by view id. The two view fields keep the clicked views so unbind can detach their
 * listeners.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  /**
   * Keeps the tv_code view so unbind can remove its click listener.
   */
  private View view2131297486;

  /**
   * Keeps the bt_ok view; the activity has no field for it.
   */
  private View view2131296417;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The raw view is looked up first so it can be both cast into tvCode and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'click'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131297486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // bt_ok is bound only for clicks; nothing in the activity stores it.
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
    ModifyPhoneActivity target = this.target;
    // unbind works once; a second call throws because target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etNewPhone = null;
    target.etCode = null;
    target.tvCode = null;

    // Detaching the listeners lets the views stop holding the activity through their click
    // handlers.
    view2131297486.setOnClickListener(null);
    view2131297486 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
