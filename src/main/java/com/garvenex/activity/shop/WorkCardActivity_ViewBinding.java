/*
 * Connects WorkCardActivity's view fields to the views in its layout and clears them again. Each
 * field is looked up by resource id under a root view. The description string names the field in
 * the exception thrown when the id is missing or has the wrong type.
 */
package com.garvenex.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkCardActivity_ViewBinding implements Unbinder {
  private WorkCardActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public WorkCardActivity_ViewBinding(WorkCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkCardActivity_ViewBinding(WorkCardActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.cardView = Utils.findRequiredView(source, R.id.ll_card_view, "field 'cardView'");
    target.saveView = Utils.findRequiredView(source, R.id.tv_save, "field 'saveView'");
  }

  /**
   * target is cleared before the fields, so a second unbind call throws instead of running twice.
   */
  @Override
  public void unbind() {
    WorkCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIdentity = null;
    target.tvPhone = null;
    target.ivCode = null;
    target.ivHeader = null;
    target.cardView = null;
    target.saveView = null;
  }
}
