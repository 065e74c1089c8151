/*
 * Looks up each view a ColleagueDetailFragment needs inside a given root view and stores it in the
 * fragment's fields, then releases them again on unbind. Every lookup is required, so the source
 * must already hold the fragment's layout: a missing id makes Butterknife's Utils throw rather
 * than leave the field null. Unbinding works once, because the target reference is cleared first.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class ColleagueDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value here marks the binding as already
   * released.
   */
  private ColleagueDetailFragment target;

  /**
   * Typed lookups also cast the found view, so a layout view whose class differs from the declared
   * type fails here, while the plain View lookups only check that the id exists.
   */
  public ColleagueDetailFragment_ViewBinding(ColleagueDetailFragment target, View source) {
    this.target = target;

    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.price_container, "field 'priceContainer'", PriceContainerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.contactView = Utils.findRequiredViewAsType(source, R.id.contact_view, "field 'contactView'", ContactVeiw.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.llcontactView = Utils.findRequiredView(source, R.id.ll_contact, "field 'llcontactView'");
    target.markView = Utils.findRequiredView(source, R.id.ll_markview, "field 'markView'");
    target.companyView = Utils.findRequiredView(source, R.id.rl_company, "field 'companyView'");
    target.spaceContactView = Utils.findRequiredView(source, R.id.view_space_contact, "field 'spaceContactView'");
    target.tvRequestCount = Utils.findRequiredViewAsType(source, R.id.tv_request_count, "field 'tvRequestCount'", TextView.class);
    target.tvSexAge = Utils.findRequiredViewAsType(source, R.id.tv_sex_age, "field 'tvSexAge'", TextView.class);
    target.colleagueView = Utils.findRequiredView(source, R.id.ll_colleague, "field 'colleagueView'");
    target.lineDesc = Utils.findRequiredView(source, R.id.line_desc, "field 'lineDesc'");
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field before the views are nulled makes a second unbind
    // call hit the exception instead of repeating the work.
    ColleagueDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without still
    // pointing at it.
    target.tvCompany = null;
    target.tvDate = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.priceContainer = null;
    target.tvRemark = null;
    target.contactView = null;
    target.ivCompanyLogo = null;
    target.tvShop = null;
    target.llcontactView = null;
    target.markView = null;
    target.companyView = null;
    target.spaceContactView = null;
    target.tvRequestCount = null;
    target.tvSexAge = null;
    target.colleagueView = null;
    target.lineDesc = null;
  }
}
