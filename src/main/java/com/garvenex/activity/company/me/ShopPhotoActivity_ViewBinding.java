/*
 * Fills ShopPhotoActivity's camera and album text views from a root view, by default the window's
 * decor view, and nulls them on unbind. A lookup throws if an id is missing or the view is not a
 * TextView, and unbinding twice throws IllegalStateException.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class ShopPhotoActivity_ViewBinding implements Unbinder {
  private ShopPhotoActivity target;

  public ShopPhotoActivity_ViewBinding(ShopPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopPhotoActivity_ViewBinding(ShopPhotoActivity target, View source) {
    this.target = target;

    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera1, "field 'tvCamera'", TextView.class);
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCamera = null;
    target.tvAlbum = null;
  }
}
