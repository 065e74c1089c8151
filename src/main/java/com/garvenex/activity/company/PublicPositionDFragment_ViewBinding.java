/*
 * Wires the fragment's layout views into its fields and routes tv_ok taps to clickView through a
 * debouncing listener. unbind reverses this by clearing the fields and detaching the listener, and
 * it can run only once.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.PackRecyclerView;

public class PublicPositionDFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PublicPositionDFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View tvOkView;

  public PublicPositionDFragment_ViewBinding(final PublicPositionDFragment target, View source) {
    this.target = target;

    // The required-view lookups throw if the id is absent from the layout, and the message names
    // the field.
    target.packRecyclerView = Utils.findRequiredViewAsType(source, R.id.packRecycler, "field 'packRecyclerView'", PackRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'clickView'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // The debouncing listener filters rapid repeat taps before clickView runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.rlWarn = Utils.findRequiredView(source, R.id.rl_warn, "field 'rlWarn'");
    target.ivWarn = Utils.findRequiredView(source, R.id.iv_close_warn, "field 'ivWarn'");
    target.createShopView = Utils.findRequiredView(source, R.id.ll_create_shop, "field 'createShopView'");
  }

  @Override
  public void unbind() {
    PublicPositionDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packRecyclerView = null;
    target.tvOk = null;
    target.rlWarn = null;
    target.ivWarn = null;
    target.createShopView = null;

    // Detaching the listener stops the button from calling back into a cleared fragment.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
