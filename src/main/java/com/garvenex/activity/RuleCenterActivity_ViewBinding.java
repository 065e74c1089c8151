/*
 * Finds RuleCenterActivity's rule container in a source view and assigns it to the field; unbind
 * sets it back to null.
 */
package com.garvenex.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

/**
 * Binds the rule container of RuleCenterActivity; unbind clears it and may be called only once.
 */
public class RuleCenterActivity_ViewBinding implements Unbinder {
  private RuleCenterActivity target;

  public RuleCenterActivity_ViewBinding(RuleCenterActivity target) {
    // Uses the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RuleCenterActivity_ViewBinding(RuleCenterActivity target, View source) {
    this.target = target;

    // The view is required; a missing id or a type other than LinearLayout makes the lookup throw,
    // naming the field.
    target.container = Utils.findRequiredViewAsType(source, R.id.rule_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RuleCenterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
