/*
 * ButterKnife binding for HeaderMenuView1, normally called from ButterKnife.bind(this). It looks
 * up each annotated view under the source, stores it in the matching field of the target, and
 * sends its clicks through a debouncing listener to target.view(v). It keeps its own references to
 * the four views, so unbind() can detach those listeners later and clear the target's fields.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class HeaderMenuView1_ViewBinding implements Unbinder {
  private HeaderMenuView1 target;

  /**
   * Kept only so unbind() can remove the click listener set on each view.
   */
  private View view7f090323;

  private View view7f090322;

  private View view7f090321;

  private View view7f0901cc;

  @UiThread
  public HeaderMenuView1_ViewBinding(HeaderMenuView1 target) {
    // The view itself is used as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public HeaderMenuView1_ViewBinding(final HeaderMenuView1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing under source. The message
    // names both the field and the click method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_filter_unit, "field 'tvFilterUnit' and method 'view'");
    target.tvFilterUnit = Utils.castView(view, R.id.tv_filter_unit, "field 'tvFilterUnit'", TextView.class);
    view7f090323 = view;
    // ButterKnife's debouncing listener drops taps that come in again before the previous click is
    // finished, so quick double taps call view() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.view(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_date, "field 'tvFilterDate' and method 'view'");
    target.tvFilterDate = Utils.castView(view, R.id.tv_filter_date, "field 'tvFilterDate'", TextView.class);
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.view(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_company_store, "field 'tvFilterCompanyStore' and method 'view'");
    target.tvFilterCompanyStore = Utils.castView(view, R.id.tv_filter_company_store, "field 'tvFilterCompanyStore'", TextView.class);
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.view(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_slide_menu, "field 'llSlideMenu' and method 'view'");
    target.llSlideMenu = Utils.castView(view, R.id.ll_slide_menu, "field 'llSlideMenu'", LinearLayout.class);
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.view(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderMenuView1 target = this.target;
    // A second call to unbind() throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterUnit = null;
    target.tvFilterDate = null;
    target.tvFilterCompanyStore = null;
    target.llSlideMenu = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the header can
    // be garbage-collected after unbinding.
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
  }
}
