/*
 * Connects the activity's five view fields to the views in its layout. The constructor looks each
 * view up by id under the given root, which defaults to the window's decor view, and fails if a
 * view is missing or of another type. unbind clears those fields and may run only once.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.RectTextView;

public class ExportActivity_ViewBinding implements Unbinder {
  private ExportActivity target;

  public ExportActivity_ViewBinding(ExportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExportActivity_ViewBinding(ExportActivity target, View source) {
    this.target = target;

    target.rtvFactory = Utils.findRequiredViewAsType(source, R.id.rtv_factory, "field 'rtvFactory'", RectTextView.class);
    target.rtvJob = Utils.findRequiredViewAsType(source, R.id.rtv_job, "field 'rtvJob'", RectTextView.class);
    target.rtvSupply = Utils.findRequiredViewAsType(source, R.id.rtv_supply, "field 'rtvSupply'", RectTextView.class);
    target.rtvDate = Utils.findRequiredViewAsType(source, R.id.rtv_date, "field 'rtvDate'", RectTextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.ll_contentView, "field 'mContentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExportActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtvFactory = null;
    target.rtvJob = null;
    target.rtvSupply = null;
    target.rtvDate = null;
    target.mContentView = null;
  }
}
