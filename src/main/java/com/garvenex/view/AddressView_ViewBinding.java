/*
 * Connects an AddressView to its layout. The constructor looks up tv_address into the target's
 * field and routes rl_address clicks to target.onclick through a debouncing listener. unbind
 * undoes both.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class AddressView_ViewBinding implements Unbinder {
  private AddressView target;

  private View rlAddressView;

  public AddressView_ViewBinding(AddressView target) {
    // The one-argument form searches the view's own hierarchy for the bound ids.
    this(target, target);
  }

  public AddressView_ViewBinding(final AddressView target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onclick'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressView target = this.target;
    // unbind can succeed only once. After the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;

    // Removing the listener stops the row from calling back into a view whose bindings were
    // cleared.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
