/*
 * Looks up the form view, the template link and the submit button of UploadSalaryActivity by id,
 * assigns them to its fields and nulls them on unbind. Each lookup is required, so a layout
 * missing one of these ids fails at bind time.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.FullLabelView;

public class UploadSalaryActivity_ViewBinding implements Unbinder {
  private UploadSalaryActivity target;

  public UploadSalaryActivity_ViewBinding(UploadSalaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadSalaryActivity_ViewBinding(UploadSalaryActivity target, View source) {
    this.target = target;

    target.fullView = Utils.findRequiredViewAsType(source, R.id.fullView, "field 'fullView'", FullLabelView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadSalaryActivity target = this.target;
    // Unbinding twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullView = null;
    target.tvTemp = null;
    target.tvOk = null;
  }
}
