/*
 * Binds AutoGenImageActivity's image view and ShareTempView field by resource id and clears them
 * on unbind. A missing view, or one of the wrong type, fails at bind time with an exception naming
 * the field.
 */
package com.garvenex.activity.test;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.ShareTempView;

public class AutoGenImageActivity_ViewBinding implements Unbinder {
  private AutoGenImageActivity target;

  public AutoGenImageActivity_ViewBinding(AutoGenImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoGenImageActivity_ViewBinding(AutoGenImageActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'imageView'", ImageView.class);
    target.shareTempView = Utils.findRequiredViewAsType(source, R.id.tempview, "field 'shareTempView'", ShareTempView.class);
  }

  /**
   * Clearing target first makes a repeated unbind throw rather than null the fields twice.
   */
  @Override
  public void unbind() {
    AutoGenImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.shareTempView = null;
  }
}
