/*
 * Sets SplitButtonView's three TextView fields from the view hierarchy by id, failing if a view is
 * missing or of the wrong type, and clears them again on unbind.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class SplitButtonView_ViewBinding implements Unbinder {
  private SplitButtonView target;

  public SplitButtonView_ViewBinding(SplitButtonView target) {
    // The target view is also the root that is searched for the children.
    this(target, target);
  }

  public SplitButtonView_ViewBinding(SplitButtonView target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tv3'", TextView.class);
  }

  @Override
  public void unbind() {
    SplitButtonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw above.
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
