/*
 * Assigns the target's tvLeft and tvRight from views found by id under the source view. The
 * single-argument constructor uses the target itself as that source root.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

/**
 * Binds the two texts of a FillContactView; unbind clears them and may be called only once.
 */
public class FillContactView_ViewBinding implements Unbinder {
  private FillContactView target;

  public FillContactView_ViewBinding(FillContactView target) {
    this(target, target);
  }

  public FillContactView_ViewBinding(FillContactView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a TextView, and names
    // the quoted field in its message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    FillContactView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind call hit the check above.
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
  }
}
