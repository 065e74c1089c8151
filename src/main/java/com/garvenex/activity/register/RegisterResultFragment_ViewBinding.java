/*
 * Finds the reason text view in the inflated layout, stores it in the fragment's tvReason, and
 * clears that field again on unbind.
 */
package com.garvenex.activity.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class RegisterResultFragment_ViewBinding implements Unbinder {
  private RegisterResultFragment target;

  public RegisterResultFragment_ViewBinding(RegisterResultFragment target, View source) {
    this.target = target;

    // Throws when tv_reason3 is missing from the layout or is not a TextView, rather than leaving
    // the field null.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason3, "field 'tvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterResultFragment target = this.target;
    // A second unbind fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
  }
}
