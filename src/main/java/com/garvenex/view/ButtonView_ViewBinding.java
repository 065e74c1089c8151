/*
 * Binds ButtonView's two text views and routes their clicks through debouncing listeners to
 * onclick. unbind clears the fields and the listeners, and it may run only once.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class ButtonView_ViewBinding implements Unbinder {
  private ButtonView target;

  private View tvLeftClickView;
  private View tvRightClickView;

  /**
   * Looks up the ids in the view's own hierarchy.
   */
  public ButtonView_ViewBinding(ButtonView target) {
    this(target, target);
  }

  public ButtonView_ViewBinding(final ButtonView target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes binding fail at once.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onclick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ButtonView target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;

    // Detaching the listeners stops later clicks from reaching a released target.
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
  }
}
