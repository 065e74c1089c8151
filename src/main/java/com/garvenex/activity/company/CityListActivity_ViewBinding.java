/*
 * Wires CityListActivity's fields and click handling to the views in its layout. Each of the six
 * clickable labels is looked up once, stored in its field, kept in a reference of its own, and
 * given a debouncing listener that forwards to onViewClick. unbind clears all ten fields, then
 * removes the six listeners through the kept references before dropping them; it throws if called
 * twice.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  /**
   * Kept so unbind can detach the click listeners, since the activity fields are already nulled by
   * then and cannot be used for that.
   */
  private View locationView;
  private View bjView;
  private View shanghaiView;
  private View guangzhouView;
  private View szView;
  private View hzView;

  public CityListActivity_ViewBinding(CityListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    target.recycleViewProvince = Utils.findRequiredViewAsType(source, R.id.recycleView_province, "field 'recycleViewProvince'", RecyclerView.class);
    target.viewCity = Utils.findRequiredViewAsType(source, R.id.view_city, "field 'viewCity'", CityView.class);
    View view;
    // The description names both the field and the method, so the error thrown for a missing view
    // mentions both.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClick'");
    // castView checks that the found view is a TextView and throws IllegalStateException if it is
    // not.
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    locationView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // then calls onViewClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bj, "field 'tvBj' and method 'onViewClick'");
    target.tvBj = Utils.castView(view, R.id.tv_bj, "field 'tvBj'", TextView.class);
    bjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shanghai, "field 'tvShanghai' and method 'onViewClick'");
    target.tvShanghai = Utils.castView(view, R.id.tv_shanghai, "field 'tvShanghai'", TextView.class);
    shanghaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // tv_huizhou is bound as a field only and gets no click listener.
    target.tvHuizhou = Utils.findRequiredViewAsType(source, R.id.tv_huizhou, "field 'tvHuizhou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guangzhou, "field 'tvGuangzhou' and method 'onViewClick'");
    target.tvGuangzhou = Utils.castView(view, R.id.tv_guangzhou, "field 'tvGuangzhou'", TextView.class);
    guangzhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sz, "field 'tvSz' and method 'onViewClick'");
    target.tvSz = Utils.castView(view, R.id.tv_sz, "field 'tvSz'", TextView.class);
    szView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hz, "field 'tvHz' and method 'onViewClick'");
    target.tvHz = Utils.castView(view, R.id.tv_hz, "field 'tvHz'", TextView.class);
    hzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.llHotCity = Utils.findRequiredViewAsType(source, R.id.ll_hot_city, "field 'llHotCity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind throw.
    this.target = null;

    target.recycleViewProvince = null;
    target.viewCity = null;
    target.tvLocation = null;
    target.tvBj = null;
    target.tvShanghai = null;
    target.tvHuizhou = null;
    target.tvGuangzhou = null;
    target.tvSz = null;
    target.tvHz = null;
    target.llHotCity = null;

    // Each listener holds the activity through the captured target, so removing them stops the
    // views from referencing it.
    locationView.setOnClickListener(null);
    locationView = null;
    bjView.setOnClickListener(null);
    bjView = null;
    shanghaiView.setOnClickListener(null);
    shanghaiView = null;
    guangzhouView.setOnClickListener(null);
    guangzhouView = null;
    szView.setOnClickListener(null);
    szView = null;
    hzView.setOnClickListener(null);
    hzView = null;
  }
}
