/*
 * Wires LicenseAuthFragment's view fields and its onViewClick handler to the views under a given
 * root. The constructor finds each id, casts it where the field has a view type, stores it in the
 * fragment and attaches a listener that forwards clicks to onViewClick. Each clickable view is
 * also kept here so unbind can clear the fragment's fields and remove every listener.
 */
package com.garvenex.activity.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class LicenseAuthFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings that were already cleared.
   */
  private LicenseAuthFragment target;

  private View ivLicenseView;
  private View ivDispatchView;
  private View tvUploadLicenseView;
  private View tvUploadDispatchView;
  private View tvStep4View;
  private View tvRequestImgView;

  public LicenseAuthFragment_ViewBinding(final LicenseAuthFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout; the text names the field in
    // that error.
    target.slDispatch = Utils.findRequiredView(source, R.id.sl_dispatch, "field 'slDispatch'");
    View view;
    // The description names both the field and the click method, because this view fills a field
    // and receives clicks.
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClick'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    ivLicenseView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dispatch, "field 'ivDispatch' and method 'onViewClick'");
    target.ivDispatch = Utils.castView(view, R.id.iv_dispatch, "field 'ivDispatch'", ImageView.class);
    ivDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_license, "field 'tvUploadLicense' and method 'onViewClick'");
    target.tvUploadLicense = Utils.castView(view, R.id.tv_upload_license, "field 'tvUploadLicense'", TextView.class);
    tvUploadLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_dispatch, "field 'tvUploadDispatch' and method 'onViewClick'");
    target.tvUploadDispatch = Utils.castView(view, R.id.tv_upload_dispatch, "field 'tvUploadDispatch'", TextView.class);
    tvUploadDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tv_step4 and tv_request_img have no field in the fragment; only their listeners are attached
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_step4, "method 'onViewClick'");
    tvStep4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_request_img, "method 'onViewClick'");
    tvRequestImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared first, so a second unbind call finds null and
    // throws.
    LicenseAuthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slDispatch = null;
    target.ivLicense = null;
    target.ivDispatch = null;
    target.tvUploadLicense = null;
    target.tvUploadDispatch = null;

    // Removing the listeners stops the views from holding a path back to the fragment after
    // unbind.
    ivLicenseView.setOnClickListener(null);
    ivLicenseView = null;
    ivDispatchView.setOnClickListener(null);
    ivDispatchView = null;
    tvUploadLicenseView.setOnClickListener(null);
    tvUploadLicenseView = null;
    tvUploadDispatchView.setOnClickListener(null);
    tvUploadDispatchView = null;
    tvStep4View.setOnClickListener(null);
    tvStep4View = null;
    tvRequestImgView.setOnClickListener(null);
    tvRequestImgView = null;
  }
}
