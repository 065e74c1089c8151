/*
 * Binds CreateWebSiteActivity's single fullLabelView field to the full_view id under a root view,
 * which defaults to the window's decor view, and clears it in unbind. The lookup throws if the
 * view is missing, and a second unbind throws because target is already null.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.FullLabelView;

public class CreateWebSiteActivity_ViewBinding implements Unbinder {
  private CreateWebSiteActivity target;

  @UiThread
  public CreateWebSiteActivity_ViewBinding(CreateWebSiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateWebSiteActivity_ViewBinding(CreateWebSiteActivity target, View source) {
    this.target = target;

    target.fullLabelView = Utils.findRequiredViewAsType(source, R.id.full_view, "field 'fullLabelView'", FullLabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateWebSiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullLabelView = null;
  }
}
