/*
 * Connects a MaxInputDialog to its layout: et_reason and tv_ok are stored in the dialog's fields,
 * and clicks on both tv_ok and iv_close2 go to the same onViewClick, which tells them apart by
 * view id. unbind clears the fields and both listeners and throws if run twice.
 */
package com.garvenex.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class MaxInputDialog_ViewBinding implements Unbinder {
  private MaxInputDialog target;

  private View tvOkView;

  private View ivCloseView;

  public MaxInputDialog_ViewBinding(MaxInputDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaxInputDialog_ViewBinding(final MaxInputDialog target, View source) {
    this.target = target;

    View view;
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // tv_ok is both a field and a click target, so one lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // iv_close2 has no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_close2, "method 'onViewClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MaxInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReason = null;
    target.tvOk = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
