/*
 * Binds Warn2Dialog's tvBt from the inflated view and clears it in unbind; a missing tv_bt ID
 * makes the constructor throw, and so does a second unbind.
 */
package com.garvenex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class Warn2Dialog_ViewBinding implements Unbinder {
  private Warn2Dialog target;

  public Warn2Dialog_ViewBinding(Warn2Dialog target, View source) {
    this.target = target;

    target.tvBt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tvBt'", TextView.class);
  }

  @Override
  public void unbind() {
    Warn2Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBt = null;
  }
}
