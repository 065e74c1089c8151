/*
 * Sets SupplyView's five annotated fields to the views found by id, and clears them again on
 * unbind. ButterKnife.bind(this) in the SupplyView constructor reaches this class. Each required
 * lookup throws with the field's name if the inflated supply_view layout lacks the id or holds a
 * view of another type.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.AverageView;

public class SupplyView_ViewBinding implements Unbinder {
  private SupplyView target;

  /**
   * A custom view is the root of the layout it inflated into itself, so it serves as both the
   * target and the search source.
   */
  public SupplyView_ViewBinding(SupplyView target) {
    this(target, target);
  }

  public SupplyView_ViewBinding(SupplyView target, View source) {
    this.target = target;

    target.tvSupply = Utils.findRequiredViewAsType(source, R.id.tv_supply, "field 'tvSupply'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.averageView = Utils.findRequiredViewAsType(source, R.id.averageView, "field 'averageView'", AverageView.class);
    target.rootView = Utils.findRequiredView(source, R.id.ll_parent, "field 'rootView'");
  }

  @Override
  public void unbind() {
    SupplyView target = this.target;
    // Calling unbind a second time is an error rather than a no-op. Nulling target on the first
    // call is what lets this check detect it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be released while the SupplyView object itself stays
    // alive.
    target.tvSupply = null;
    target.tvDescribe = null;
    target.tvSwitch = null;
    target.averageView = null;
    target.rootView = null;
  }
}
