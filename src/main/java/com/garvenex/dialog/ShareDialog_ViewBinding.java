/*
 * Assigns the six ButterKnife-bound view fields of ShareDialog by looking up each ID under a
 * source view, and clears them again in unbind. Each lookup is required, so a layout lacking one
 * of the IDs fails in the constructor rather than leaving a null field.
 */
package com.garvenex.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  public ShareDialog_ViewBinding(ShareDialog target) {
    // Searches the dialog window's decor view, so setContentView must already have run, as it does
    // in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'ivShare'", ImageView.class);
    target.tvMoments = Utils.findRequiredViewAsType(source, R.id.tv_moments, "field 'tvMoments'", TextView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.svScroll = Utils.findRequiredViewAsType(source, R.id.scroll_view1, "field 'svScroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;
    target.tvMoments = null;
    target.tvFriend = null;
    target.tvSave = null;
    target.tvCancel = null;
    target.svScroll = null;
  }
}
