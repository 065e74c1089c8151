/*
 * Looks up seven views in a CustomerActivity's layout, stores them in the activity's fields, and
 * sets those fields back to null on unbind. Each lookup is required, so a layout missing any of
 * these ids fails during construction instead of leaving a field null. The binder keeps only its
 * reference to the activity, and clearing that reference also marks it as already unbound.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.TabView1;
import com.youth.banner.Banner;

public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  public CustomerActivity_ViewBinding(CustomerActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerActivity_ViewBinding(CustomerActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabView1.class);
    target.imageBanner = Utils.findRequiredViewAsType(source, R.id.imageBanner, "field 'imageBanner'", Banner.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    target.tvCompanyInformation = Utils.findRequiredViewAsType(source, R.id.tv_company_information, "field 'tvCompanyInformation'", TextView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    // offsetView is looked up as a plain View, so no type check applies to it.
    target.offsetView = Utils.findRequiredView(source, R.id.view_need_offset, "field 'offsetView'");
  }

  @Override
  public void unbind() {
    CustomerActivity target = this.target;
    // Because target is cleared before the fields, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.imageBanner = null;
    target.tvCompany = null;
    target.tvAuthentication = null;
    target.tvCompanyInformation = null;
    target.ivCompanyLogo = null;
    target.offsetView = null;
  }
}
