/*
 * Connects CollectionDetailActivity to its layout. Seven views are looked up and assigned to the
 * activity's fields, and the location and filter views get click listeners that forward to
 * onViewClick. All lookups are required, so a missing id or a mismatched view class throws at bind
 * time. unbind reverses both steps and may be called only once.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.RightDrawerView;
import com.garvenex.view.WrapRecyclerView;

public class CollectionDetailActivity_ViewBinding implements Unbinder {
  private CollectionDetailActivity target;

  /**
   * These views are kept on the binding rather than the activity so that unbind can detach the
   * click handlers it installed.
   */
  private View ivLocationView;
  private View tvScreenView;

  public CollectionDetailActivity_ViewBinding(CollectionDetailActivity target) {
    // This form binds against the window's decor view, so it only finds views once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionDetailActivity_ViewBinding(final CollectionDetailActivity target, View source) {
    this.target = target;

    target.tvEmploymentUnit = Utils.findRequiredViewAsType(source, R.id.tv_employment_unit, "field 'tvEmploymentUnit'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecyclerView'", WrapRecyclerView.class);
    target.rightMenuView = Utils.findRequiredViewAsType(source, R.id.rightDrawerView, "field 'rightMenuView'", RightDrawerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.buttomSelectView = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'buttomSelectView'", ButtomSelectView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onViewClick'");
    ivLocationView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before passing the click on
    // through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClick'");
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the fields twice.
    this.target = null;

    target.tvEmploymentUnit = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.wrapRecyclerView = null;
    target.rightMenuView = null;
    target.drawerLayout = null;
    target.buttomSelectView = null;

    // Removing the listeners ends the hold that their anonymous classes, which capture target,
    // keep on the activity.
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
  }
}
