/*
 * Wires AddUnitDialog's views. The constructor looks up tv_bt into the target's field and puts a
 * debouncing click listener on ll_phone that forwards taps to target.click. unbind reverses both
 * steps and may run only once.
 */
package com.garvenex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class AddUnitDialog_ViewBinding implements Unbinder {
  private AddUnitDialog target;

  private View llPhone;

  public AddUnitDialog_ViewBinding(AddUnitDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView, naming the field in the message.
    target.tvBt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tvBt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'click'");
    // Kept so that unbind can detach the listener later.
    llPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddUnitDialog target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBt = null;

    llPhone.setOnClickListener(null);
    llPhone = null;
  }
}
