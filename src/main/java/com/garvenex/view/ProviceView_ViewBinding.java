/*
 * Binding used by ButterKnife.bind for ProviceView: the constructor looks up the required tv_open
 * TextView in the source view and assigns it to tvOpen, and unbind clears that reference.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class ProviceView_ViewBinding implements Unbinder {
  private ProviceView target;

  public ProviceView_ViewBinding(ProviceView target) {
    this(target, target);
  }

  public ProviceView_ViewBinding(ProviceView target, View source) {
    this.target = target;

    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
  }

  @Override
  public void unbind() {
    ProviceView target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpen = null;
  }
}
