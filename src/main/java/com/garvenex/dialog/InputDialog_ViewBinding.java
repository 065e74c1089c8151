/*
 * Connects an InputDialog to its layout: the constructor looks up et_reason and tv_bt under the
 * given root, stores them in the dialog's fields and sends tv_bt clicks to onViewClick, while
 * unbind reverses all of it and throws if it runs a second time.
 */
package com.garvenex.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  private View tvBtView;

  public InputDialog_ViewBinding(InputDialog target) {
    // Without an explicit root, views are looked up in the dialog window's decor view, so the
    // dialog's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InputDialog_ViewBinding(final InputDialog target, View source) {
    this.target = target;

    View view;
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bt, "field 'tvOk' and method 'onViewClick'");
    target.tvOk = Utils.castView(view, R.id.tv_bt, "field 'tvOk'", TextView.class);
    tvBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReason = null;
    target.tvOk = null;

    tvBtView.setOnClickListener(null);
    tvBtView = null;
  }
}
