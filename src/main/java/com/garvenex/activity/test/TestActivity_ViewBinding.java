/*
 * Binds TestActivity's PackRecyclerView field to the view with id pack_recyler and nulls it on
 * unbind. If that view is missing or has another type, binding throws an exception naming the
 * field.
 */
package com.garvenex.activity.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.PackRecyclerView;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.packRecyclerView = Utils.findRequiredViewAsType(source, R.id.pack_recyler, "field 'packRecyclerView'", PackRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call fail at once.
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packRecyclerView = null;
  }
}
