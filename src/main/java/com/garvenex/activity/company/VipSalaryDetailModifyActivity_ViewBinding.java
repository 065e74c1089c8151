/*
 * Sets the salary edit screen's recycler view, name label and identity label to the views found by
 * id, and nulls them on unbind. ButterKnife.bind(this) in setView reaches this class, and each
 * required lookup throws with the field's name if the id is missing or of another type.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.PackRecyclerView;

public class VipSalaryDetailModifyActivity_ViewBinding implements Unbinder {
  private VipSalaryDetailModifyActivity target;

  public VipSalaryDetailModifyActivity_ViewBinding(VipSalaryDetailModifyActivity target) {
    // The views are searched from the window's decor view, which holds the content set by
    // setContentView in setView.
    this(target, target.getWindow().getDecorView());
  }

  public VipSalaryDetailModifyActivity_ViewBinding(VipSalaryDetailModifyActivity target,
      View source) {
    this.target = target;

    target.packRecyclerView = Utils.findRequiredViewAsType(source, R.id.packRecycler, "field 'packRecyclerView'", PackRecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
  }

  @Override
  public void unbind() {
    VipSalaryDetailModifyActivity target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packRecyclerView = null;
    target.tvName = null;
    target.tvIdentity = null;
  }
}
