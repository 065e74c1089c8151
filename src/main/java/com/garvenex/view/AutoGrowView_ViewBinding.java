/*
 * Sets AutoGrowView's six bound fields from required id lookups under a source view, and clears
 * them on unbind. The fields are two text labels, the day and amount inputs, and the add and
 * delete buttons. Passing only the target makes the target its own source. addView passes each new
 * row as source, so after every call the fields refer to that row's views. A missing id or a
 * mismatched type makes the lookup throw.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class AutoGrowView_ViewBinding implements Unbinder {
  private AutoGrowView target;

  public AutoGrowView_ViewBinding(AutoGrowView target) {
    this(target, target);
  }

  public AutoGrowView_ViewBinding(AutoGrowView target, View source) {
    this.target = target;

    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutoGrowView target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirst = null;
    target.etDay = null;
    target.tvDay = null;
    target.etAmount = null;
    target.ivAdd = null;
    target.ivDelete = null;
  }
}
