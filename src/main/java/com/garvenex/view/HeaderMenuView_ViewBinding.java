/*
 * Binds a HeaderMenuView's child views and click handling. The constructor looks up each required
 * id under the source view and casts it into the matching target field. For three of those views
 * it also installs a debouncing listener that forwards the click to target.view(View). These three
 * views are kept in fields so unbind() can detach their listeners and null every reference, and
 * unbind() may run only once per binding.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class HeaderMenuView_ViewBinding implements Unbinder {
  private HeaderMenuView target;

  private View viewTvFilter1;

  private View viewTvFilter2;

  private View viewLlSlideMenu;

  /**
   * Uses the target as its own lookup root, so every bound id must be inside the HeaderMenuView's
   * hierarchy.
   */
  public HeaderMenuView_ViewBinding(HeaderMenuView target) {
    this(target, target);
  }

  public HeaderMenuView_ViewBinding(final HeaderMenuView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the description
    // string appears in that message.
    view = Utils.findRequiredView(source, R.id.tv_filter1, "field 'tvFilter1' and method 'view'");
    target.tvFilter1 = Utils.castView(view, R.id.tv_filter1, "field 'tvFilter1'", RectTextView.class);
    viewTvFilter1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter2, "field 'tvFilter2' and method 'view'");
    target.tvFilter2 = Utils.castView(view, R.id.tv_filter2, "field 'tvFilter2'", RectTextView.class);
    viewTvFilter2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_slide_menu, "field 'llSlideMenu' and method 'view'");
    target.llSlideMenu = Utils.castView(view, R.id.ll_slide_menu, "field 'llSlideMenu'", LinearLayout.class);
    viewLlSlideMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view(p0);
      }
    });
    // Bound only as a field with no listener, so it needs no saved view reference for unbind().
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HeaderMenuView target = this.target;
    // A second unbind() call fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter1 = null;
    target.tvFilter2 = null;
    target.llSlideMenu = null;
    target.relativeLayout = null;

    // Listeners are cleared so these views stop calling into the released target.
    viewTvFilter1.setOnClickListener(null);
    viewTvFilter1 = null;
    viewTvFilter2.setOnClickListener(null);
    viewTvFilter2 = null;
    viewLlSlideMenu.setOnClickListener(null);
    viewLlSlideMenu = null;
  }
}
