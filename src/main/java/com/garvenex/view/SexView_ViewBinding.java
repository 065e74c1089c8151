/*
 * Binds SexView's three TextViews by id from the source view into the target's fields. unbind
 * nulls them, and because target is cleared, a second call throws IllegalStateException.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class SexView_ViewBinding implements Unbinder {
  private SexView target;

  public SexView_ViewBinding(SexView target) {
    // The view itself serves as the lookup source.
    this(target, target);
  }

  public SexView_ViewBinding(SexView target, View source) {
    this.target = target;

    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tvItem3'", TextView.class);
  }

  @Override
  public void unbind() {
    SexView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItem3 = null;
  }
}
