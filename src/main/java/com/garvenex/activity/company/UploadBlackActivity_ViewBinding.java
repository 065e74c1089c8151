/*
 * Sets UploadBlackActivity's label view, confirm button and remark box to the views found by id,
 * and nulls them on unbind. ButterKnife.bind(this) in setView reaches this class, so the three
 * fields are usable only after the layout has been set as the content view.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.FullLabelView;

public class UploadBlackActivity_ViewBinding implements Unbinder {
  private UploadBlackActivity target;

  public UploadBlackActivity_ViewBinding(UploadBlackActivity target) {
    // An activity's views are searched from its window's decor view, which holds the content set
    // in setView.
    this(target, target.getWindow().getDecorView());
  }

  public UploadBlackActivity_ViewBinding(UploadBlackActivity target, View source) {
    this.target = target;

    target.fullLabelView = Utils.findRequiredViewAsType(source, R.id.full_view, "field 'fullLabelView'", FullLabelView.class);
    target.tvOK = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOK'", TextView.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etMark'", EditText.class);
  }

  @Override
  public void unbind() {
    UploadBlackActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any handler that still touches these fields would hit null.
    target.fullLabelView = null;
    target.tvOK = null;
    target.etMark = null;
  }
}
