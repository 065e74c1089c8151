/*
 * Binds PermissionActivity's two status labels and two clickable rows through ButterKnife. Both
 * rows call the same no-argument click method, so it cannot tell which row was tapped. unbind
 * nulls the labels, detaches both listeners and throws if it is called twice.
 */
package com.garvenex.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  private View viewCamera;
  private View viewLocation;

  public PermissionActivity_ViewBinding(PermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout, naming the field it was for.
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_camera, "method 'click'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on.
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'click'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionActivity target = this.target;
    // The target is cleared before the other fields, so a repeated call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCamera = null;
    target.tvLocation = null;

    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
  }
}
