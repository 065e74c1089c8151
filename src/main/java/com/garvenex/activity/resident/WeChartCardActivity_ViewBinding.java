/*
 * Binds WeChartCardActivity's seven views by id, and each lookup fails if the view is missing or
 * of the wrong type; unbind sets them back to null.
 */
package com.garvenex.activity.resident;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WeChartCardActivity_ViewBinding implements Unbinder {
  private WeChartCardActivity target;

  /**
   * This single-argument form searches the activity's whole window decor view, which is what
   * ButterKnife.bind(this) in setView uses.
   */
  public WeChartCardActivity_ViewBinding(WeChartCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeChartCardActivity_ViewBinding(WeChartCardActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.cardView = Utils.findRequiredView(source, R.id.ll_card_view, "field 'cardView'");
    target.saveView = Utils.findRequiredView(source, R.id.tv_save, "field 'saveView'");
  }

  @Override
  public void unbind() {
    WeChartCardActivity target = this.target;
    // Unbinding twice throws rather than silently clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvCode = null;
    target.ivCode = null;
    target.ivHeader = null;
    target.cardView = null;
    target.saveView = null;
  }
}
