/*
 * Binds CircleButtonView's two text views by the ids tv_deprecate and tv_employ and sends their
 * clicks through debouncing listeners to onclick. unbind sets both fields to null, removes both
 * listeners, and fails if called a second time.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class CircleButtonView_ViewBinding implements Unbinder {
  private CircleButtonView target;

  /**
   * Kept so unbind can remove the listeners it installed.
   */
  private View tvDeprecateClickView;
  private View tvEmployClickView;

  public CircleButtonView_ViewBinding(CircleButtonView target) {
    this(target, target);
  }

  public CircleButtonView_ViewBinding(final CircleButtonView target, View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time if the layout lacks the id; the message names the field and
    // the method that need it.
    view = Utils.findRequiredView(source, R.id.tv_deprecate, "field 'tvLeft' and method 'onclick'");
    target.tvLeft = Utils.castView(view, R.id.tv_deprecate, "field 'tvLeft'", TextView.class);
    tvDeprecateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_employ, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tv_employ, "field 'tvRight'", TextView.class);
    tvEmployClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleButtonView target = this.target;
    // A second unbind throws instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;

    tvDeprecateClickView.setOnClickListener(null);
    tvDeprecateClickView = null;
    tvEmployClickView.setOnClickListener(null);
    tvEmployClickView = null;
  }
}
