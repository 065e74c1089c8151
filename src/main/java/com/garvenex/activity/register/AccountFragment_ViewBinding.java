/*
 * Connects AccountFragment to its layout. The constructor looks up six required views by id into
 * the fragment's fields, and routes clicks on the privacy-policy and user-agreement texts to
 * viewClick through debouncing listeners. unbind reverses this, clearing those fields and
 * listeners, and can succeed only once.
 */
package com.garvenex.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private AccountFragment target;

  private View viewPrivacyPolicy;

  private View viewUserAgreement;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing from the
    // layout or the view has another type.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.ce_input, "field 'etInput'", EditText.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'codeView'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next3, "field 'tvNext'", TextView.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetCode'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yinsizhengce, "method 'viewClick'");
    viewPrivacyPolicy = view;
    // A debouncing listener drops repeat clicks that arrive before the main thread has run again,
    // so a quick double tap opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghuxieyi, "method 'viewClick'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.codeView = null;
    target.tvNext = null;
    target.tvGetCode = null;
    target.ivSelect = null;
    target.llWarn = null;

    // The held views lose their listeners so later taps no longer call into the fragment.
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
  }
}
