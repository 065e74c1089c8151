/*
 * Binds the empty-state and developer views onto DeveloperActivity and clears both on unbind. A
 * missing id throws during binding, and calling unbind twice throws IllegalStateException.
 */
package com.garvenex.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class DeveloperActivity_ViewBinding implements Unbinder {
  private DeveloperActivity target;

  /**
   * Looks up both ids from the window's decor view, so the layout must be set first.
   */
  public DeveloperActivity_ViewBinding(DeveloperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeveloperActivity_ViewBinding(DeveloperActivity target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredView(source, R.id.rl_no_data, "field 'emptyView'");
    target.developerView = Utils.findRequiredView(source, R.id.developer, "field 'developerView'");
  }

  @Override
  public void unbind() {
    DeveloperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.developerView = null;
  }
}
