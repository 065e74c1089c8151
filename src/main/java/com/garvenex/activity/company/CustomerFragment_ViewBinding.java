/*
 * Binds CustomerFragment's description and address views and connects the navigation row's click
 * to its click method, then undoes both on unbind. There is no single-argument constructor, so the
 * caller must pass the fragment's root view.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class CustomerFragment_ViewBinding implements Unbinder {
  private CustomerFragment target;

  /**
   * Kept so that unbind can detach the listener, because the row itself is not a field on the
   * fragment.
   */
  private View llNavigation4View;

  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_navigation4, "method 'click'");
    llNavigation4View = view;
    // A debouncing listener, so rapid repeated taps do not each open the map.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescribe = null;
    target.tvAddress = null;

    // Detaching the listener stops the row from calling back into a fragment whose view fields are
    // now null.
    llNavigation4View.setOnClickListener(null);
    llNavigation4View = null;
  }
}
