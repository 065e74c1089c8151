/*
 * Connects a LabelDialog to its layout: the constructor fetches et_label66 and tv_sub_title22 into
 * the dialog's fields and routes tv_bt clicks to okClick, while unbind clears the fields and the
 * listener and throws if called twice.
 */
package com.garvenex.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class LabelDialog_ViewBinding implements Unbinder {
  private LabelDialog target;

  private View tvBtView;

  public LabelDialog_ViewBinding(LabelDialog target) {
    // Defaults the lookup root to the window's decor view, which holds the content set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public LabelDialog_ViewBinding(final LabelDialog target, View source) {
    this.target = target;

    View view;
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label66, "field 'etLabel'", EditText.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title22, "field 'tvSubTitle'", TextView.class);
    // tv_bt is bound only for its click, so no field receives it; the view is kept here so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_bt, "method 'okClick'");
    tvBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.okClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LabelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLabel = null;
    target.tvSubTitle = null;

    tvBtView.setOnClickListener(null);
    tvBtView = null;
  }
}
