/*
 * Connects the three role buttons of the layout to RoleFragment.click and disconnects them on
 * unbind. Each view is kept in a field so unbind can later remove its listener. All three buttons
 * route to the one click method, which tells them apart by view id.
 */
package com.garvenex.activity.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class RoleFragment_ViewBinding implements Unbinder {
  private RoleFragment target;

  private View rlPersonalView;
  private View rlCompanyView;
  private View rlUnitView;

  public RoleFragment_ViewBinding(final RoleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of the three buttons
    // fails at bind time instead of later on click.
    view = Utils.findRequiredView(source, R.id.rl_personal, "method 'click'");
    rlPersonalView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first, so a quick double tap posts a single event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company, "method 'click'");
    rlCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unit, "method 'click'");
    rlUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RoleFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listeners stops the kept views from calling into the fragment after unbind; the
    // view fields are then dropped.
    rlPersonalView.setOnClickListener(null);
    rlPersonalView = null;
    rlCompanyView.setOnClickListener(null);
    rlCompanyView = null;
    rlUnitView.setOnClickListener(null);
    rlUnitView = null;
  }
}
