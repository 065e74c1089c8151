/*
 * Assigns EmployFragment's six bound view fields and routes clicks: tv_menu calls onTopFilterClick
 * and tv_public calls onClick. Both listeners are DebouncingOnClickListener, so rapid repeated
 * taps do not each run the handler. The two clickable views are also kept in fields so that unbind
 * can remove their listeners. unbind may run only once.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.TabView;
import com.garvenex.view.WrapRecyclerView;

public class EmployFragment_ViewBinding implements Unbinder {
  private EmployFragment target;

  /**
   * Holds the tv_menu view so unbind can detach its listener.
   */
  private View view7f0902f4;

  /**
   * Holds the tv_public view for the same reason.
   */
  private View view7f09031b;

  @UiThread
  public EmployFragment_ViewBinding(final EmployFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the typed field and the click listener. The message names both,
    // so a missing view reports which field and method needed it.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onTopFilterClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopFilterClick();
      }
    });
    target.viewMenu = Utils.findRequiredView(source, R.id.view_menu, "field 'viewMenu'");
    view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'onClick'");
    target.tvPublic = Utils.castView(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.employerRootView = Utils.findRequiredView(source, R.id.ll_employer_root, "field 'employerRootView'");
    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecyclerView'", WrapRecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.out_TabLayout, "field 'tablayout'", TabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field is nulled first, so a second unbind throws.
    EmployFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenu = null;
    target.viewMenu = null;
    target.tvPublic = null;
    target.employerRootView = null;
    target.wrapRecyclerView = null;
    target.tablayout = null;

    // The anonymous listeners capture the fragment. Clearing them stops these views from keeping
    // the fragment reachable after unbind.
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
  }
}
