/*
 * Assigns AutoGrowReturnView's month label, amount field, add button and delete button from
 * required id lookups under a source view, and nulls them on unbind. With the view itself as
 * source, the lookup covers its whole tree. addView binds with a freshly inflated row as source,
 * which points the fields at that row. A missing id or a wrong view type makes the lookup throw.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class AutoGrowReturnView_ViewBinding implements Unbinder {
  private AutoGrowReturnView target;

  public AutoGrowReturnView_ViewBinding(AutoGrowReturnView target) {
    this(target, target);
  }

  public AutoGrowReturnView_ViewBinding(AutoGrowReturnView target, View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutoGrowReturnView target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.etAmount = null;
    target.ivAdd = null;
    target.ivDelete = null;
  }
}
