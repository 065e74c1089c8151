/*
 * Connects CompanyInfoActivity's annotated fields to views found by id under a root view. It fails
 * immediately if a required view is absent or has the wrong type. unbind clears every field and
 * can only run once.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.FullLabelView;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // With no root supplied, the window's decor view is searched, which contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    this.target = target;

    target.fullView = Utils.findRequiredViewAsType(source, R.id.full_view, "field 'fullView'", FullLabelView.class);
    target.tvFull = Utils.findRequiredViewAsType(source, R.id.tv_full, "field 'tvFull'", TextView.class);
    target.tvShort = Utils.findRequiredViewAsType(source, R.id.tv_short, "field 'tvShort'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivLogo'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // rlAddress is declared as a plain View, so the view is looked up without a type cast.
    target.rlAddress = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
  }

  @Override
  public void unbind() {
    CompanyInfoActivity target = this.target;
    // A second unbind throws because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullView = null;
    target.tvFull = null;
    target.tvShort = null;
    target.ivLogo = null;
    target.tvAddress = null;
    target.rlAddress = null;
  }
}
