/*
 * Wires PersonalAuthFragment's view fields and its onViewClick handler to the views under a given
 * root. The two text inputs are only looked up and cast, while each clickable view gets a listener
 * that forwards to onViewClick and is kept here. unbind clears the fragment's fields and removes
 * each listener, and it may run only once.
 */
package com.garvenex.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class PersonalAuthFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there rejects a second call.
   */
  private PersonalAuthFragment target;

  private View ivIdentityView;
  private View tvUploadImgView;
  private View tvStep4View;
  private View tvRequestImgView;
  private View ivPhotoView;

  public PersonalAuthFragment_ViewBinding(final PersonalAuthFragment target, View source) {
    this.target = target;

    // Both inputs have no click handler, so a single typed lookup is enough and no view is kept
    // for unbind.
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_identity, "field 'ivIdentity' and method 'onViewClick'");
    target.ivIdentity = Utils.castView(view, R.id.iv_identity, "field 'ivIdentity'", ImageView.class);
    ivIdentityView = view;
    // The debouncing listener drops further taps until it re-enables itself, so rapid taps do not
    // open duplicate dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_img3, "field 'tvUploadImg' and method 'onViewClick'");
    target.tvUploadImg = Utils.castView(view, R.id.tv_upload_img3, "field 'tvUploadImg'", TextView.class);
    tvUploadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These three views only receive clicks and fill no fragment field; they are kept so unbind
    // can remove their listeners.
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
    view = Utils.findRequiredView(source, R.id.iv_photo, "method 'onViewClick'");
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before its fields, so a repeated call throws instead of clearing
    // twice.
    PersonalAuthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIdentity = null;
    target.etName = null;
    target.ivIdentity = null;
    target.tvUploadImg = null;

    // Detaching each listener drops the views' references to the fragment.
    ivIdentityView.setOnClickListener(null);
    ivIdentityView = null;
    tvUploadImgView.setOnClickListener(null);
    tvUploadImgView = null;
    tvStep4View.setOnClickListener(null);
    tvStep4View = null;
    tvRequestImgView.setOnClickListener(null);
    tvRequestImgView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
  }
}
