/*
 * Binds CustomActivity's ButtomSelectView field from the layout by resource id and nulls it on
 * unbind. The lookup is required, so a layout without button_select throws when binding.
 */
package com.garvenex.activity.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.ButtomSelectView;

public class CustomActivity_ViewBinding implements Unbinder {
  private CustomActivity target;

  public CustomActivity_ViewBinding(CustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomActivity_ViewBinding(CustomActivity target, View source) {
    this.target = target;

    target.buttonSelect = Utils.findRequiredViewAsType(source, R.id.button_select, "field 'buttonSelect'", ButtomSelectView.class);
  }

  /**
   * target is cleared first, so a second unbind throws instead of silently repeating.
   */
  @Override
  public void unbind() {
    CustomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonSelect = null;
  }
}
