/*
 * Butter Knife binding that finds the welfare screen's grid and subtitle view by id under a root
 * view, stores them in the activity, and clears them in unbind.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.PackRecyclerView;

public class WelfareLableActivity_ViewBinding implements Unbinder {
  private WelfareLableActivity target;

  public WelfareLableActivity_ViewBinding(WelfareLableActivity target) {
    // Uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WelfareLableActivity_ViewBinding(WelfareLableActivity target, View source) {
    this.target = target;

    target.packRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'packRecyclerView'", PackRecyclerView.class);
    // Throws if R.id.tv_sub_title is missing from the layout.
    target.subView = Utils.findRequiredView(source, R.id.tv_sub_title, "field 'subView'");
  }

  @Override
  public void unbind() {
    WelfareLableActivity target = this.target;
    // Clearing twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packRecyclerView = null;
    target.subView = null;
  }
}
