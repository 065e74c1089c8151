/*
 * Binds LaunchActionActivity's view fields and routes clicks from five views to its onclick
 * method. Lookups start from a supplied root view. The one-argument constructor uses the activity
 * window's decor view, so setContentView must already have run. Clickable views are remembered
 * here, so unbind can detach their listeners after clearing the activity's fields, and unbind may
 * run only once.
 */
package com.garvenex.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class LaunchActionActivity_ViewBinding implements Unbinder {
  private LaunchActionActivity target;

  private View tvDateView;

  private View tvTimeView;

  private View tvSureView;

  private View llAreaView;

  private View llAddressView;

  public LaunchActionActivity_ViewBinding(LaunchActionActivity target) {
    // The decor view is the top of the window's view tree, so every id in the content layout can
    // be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public LaunchActionActivity_ViewBinding(final LaunchActionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, ends binding with an exception that names the
    // field.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // tv_date is both a field and a click target. The lookup result is cast for the field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onclick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // All five listeners call the same onclick, which tells the views apart by id. Debouncing
    // ignores taps that follow too closely on a handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onclick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // tv_sure has a listener but no field, so only this class holds a reference to it.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onclick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onclick'");
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onclick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchActionActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.tvAddress = null;
    target.recycleView = null;
    target.tvArea = null;
    target.tvDate = null;
    target.tvTime = null;
    target.etRemark = null;

    // Detaching the listeners removes the views' references to listeners that point at the
    // activity.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
