/*
 * Fills each @BindView field of an ExportDataView with the TextView found by its id under a source
 * view, and sets them all back to null on unbind. ButterKnife.bind(this) in the view's constructor
 * creates it with the view as both target and source, so every lookup searches the view's own
 * inflated children. An instance can be unbound only once.
 */
package com.garvenex.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class ExportDataView_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind sets it to null, which marks them cleared.
   */
  private ExportDataView target;

  public ExportDataView_ViewBinding(ExportDataView target) {
    // The target is also the source, so ids are looked up inside the view itself.
    this(target, target);
  }

  public ExportDataView_ViewBinding(ExportDataView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // field name only labels that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    // The field name tvDate differs from its id, tv_entry_date; the mapping is by id.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_entry_date, "field 'tvDate'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.tvLinkWay = Utils.findRequiredViewAsType(source, R.id.tv_link_way, "field 'tvLinkWay'", TextView.class);
  }

  @Override
  public void unbind() {
    ExportDataView target = this.target;
    // A second call fails here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // getSelect reads tvName and tvPhone directly, so it must not run after this point.
    // ExportDataView's list keeps its own references to the other thirteen views.
    target.tvName = null;
    target.tvPhone = null;
    target.tvIdentity = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvEducation = null;
    target.tvNation = null;
    target.tvPlace = null;
    target.tvDate = null;
    target.tvSalary = null;
    target.tvCardType = null;
    target.tvCardNum = null;
    target.tvCompany = null;
    target.tvLink = null;
    target.tvLinkWay = null;
  }
}
