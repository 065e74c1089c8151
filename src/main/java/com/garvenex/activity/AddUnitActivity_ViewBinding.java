/*
 * Binds the add-unit screen's views onto AddUnitActivity fields and routes clicks on two views to
 * its onViewClick method. The constructor finds each view under a root and stores it in the
 * activity. unbind later clears those fields and detaches both listeners, and a second call
 * throws.
 */
package com.garvenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.FullLabelView;

public class AddUnitActivity_ViewBinding implements Unbinder {
  private AddUnitActivity target;

  private View tvNextView;
  private View llLogoView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole content,
   * and the layout must already be set.
   */
  public AddUnitActivity_ViewBinding(AddUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddUnitActivity_ViewBinding(final AddUnitActivity target, View source) {
    this.target = target;

    target.fullView = Utils.findRequiredViewAsType(source, R.id.full_view, "field 'fullView'", FullLabelView.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
    View view;
    // The tv_next view is both the commitView field and a click source, so it is also kept in
    // tvNextView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'commitView' and method 'onViewClick'");
    target.commitView = view;
    tvNextView = view;
    // The debouncing listener suppresses rapid repeat clicks, and it passes the clicked view on so
    // onViewClick receives the actual source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.ryImage = Utils.findRequiredViewAsType(source, R.id.ry_image, "field 'ryImage'", RecyclerView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
     // ll_logo gets a listener but no field, and keeping it in llLogoView is what lets unbind
     // detach it.
     view= Utils.findRequiredView(source, R.id.ll_logo, "method 'onViewClick'");
     llLogoView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddUnitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullView = null;
    target.tvImageCount = null;
    target.commitView = null;
    target.ryImage = null;
    target.ivLogo = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llLogoView.setOnClickListener(null);
    llLogoView = null;
  }
}
