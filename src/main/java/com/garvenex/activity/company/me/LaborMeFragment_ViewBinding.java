/*
 * Wires one inflated LaborMeFragment layout to the fragment. The constructor looks up every view
 * by id in source, writes ten of them into the fragment's fields and attaches a click forwarder to
 * fourteen of them. unbind later undoes all of it. Construct once after the layout exists and call
 * unbind once when the views go away. Between the two calls the fragment's view fields are
 * non-null and every listed entry forwards its taps to onViewClick.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.MsgView;

/**
 * Binds LaborMeFragment's views and routes the clicks of its fourteen entries to
 * target.onViewClick; each clicked view is kept so unbind can detach its listener.
 */
public class LaborMeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that to detect a
   * second call.
   */
  private LaborMeFragment target;

  /**
   * Each of these keeps the view a listener was set on. Most of them have no field in the
   * fragment, so without these unbind would have no way to reach them to clear the listener.
   */
  private View viewRlCompanyHead;
  private View viewLlRecommend;
  private View viewLlStore;
  private View viewLlAccount;
  private View viewLlPerson;
  private View viewLlHelp;
  private View viewLlRule;
  private View viewLlExport;
  private View viewLlWebsite;
  private View viewLlSetting;
  private View viewLlInviteCode;
  private View viewLlEmployer;
  private View viewLlCircle;
  private View viewLlMoney;

  /**
   * Utils.findRequiredView throws when an id is absent, so a missing view stops construction at
   * that lookup, and the fields assigned before it stay set on the fragment.
   */
  public LaborMeFragment_ViewBinding(final LaborMeFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error text for a missing id; it names both the field
    // and the method because this view is bound both ways.
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onViewClick'");
    // castView checks that the found view is a LinearLayout, so a layout change to another type
    // fails here instead of at first use.
    target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    viewLlRecommend = view;
    // A DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClick can tell the entries apart by id, since all
        // fourteen listeners call the same method.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClick'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    viewLlMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Display-only views are found and cast in one step with no listener, so unbind only has to
    // null their fields.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_company, "field 'scrollView'", ScrollView.class);
    target.tvRecommendCount = Utils.findRequiredViewAsType(source, R.id.tv_recommend_count, "field 'tvRecommendCount'", TextView.class);
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tvPersonCount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLeagueType = Utils.findRequiredViewAsType(source, R.id.tv_leagueType, "field 'tvLeagueType'", TextView.class);
    target.msgView = Utils.findRequiredViewAsType(source, R.id.msgview, "field 'msgView'", MsgView.class);
    // From here on the views are click targets only: the fragment holds no field for them, and
    // each view is kept solely in its matching field here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_company_head, "method 'onViewClick'");
    viewRlCompanyHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store, "method 'onViewClick'");
    viewLlStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onViewClick'");
    viewLlAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person, "method 'onViewClick'");
    viewLlPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClick'");
    viewLlHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onViewClick'");
    viewLlRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_export, "method 'onViewClick'");
    viewLlExport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_website, "method 'onViewClick'");
    viewLlWebsite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClick'");
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_code, "method 'onViewClick'");
    viewLlInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_employer, "method 'onViewClick'");
    viewLlEmployer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "method 'onViewClick'");
    viewLlCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Drops the fragment's references to the old view tree and detaches every listener; each
   * listener captured the fragment, so after this neither side keeps the other reachable.
   */
  @Override
  public void unbind() {
    LaborMeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing state that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call even if a step
    // below throws.
    this.target = null;

    // Only the ten fields the constructor assigned are cleared; the fragment's other members are
    // left alone.
    target.llRecommend = null;
    target.llMoney = null;
    target.scrollView = null;
    target.tvRecommendCount = null;
    target.tvPersonCount = null;
    target.tvBalance = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvLeagueType = null;
    target.msgView = null;

    // Each kept view drops its forwarder before the reference here is dropped, because afterwards
    // there is no way left to reach it.
    viewRlCompanyHead.setOnClickListener(null);
    viewRlCompanyHead = null;
    viewLlRecommend.setOnClickListener(null);
    viewLlRecommend = null;
    viewLlStore.setOnClickListener(null);
    viewLlStore = null;
    viewLlAccount.setOnClickListener(null);
    viewLlAccount = null;
    viewLlPerson.setOnClickListener(null);
    viewLlPerson = null;
    viewLlHelp.setOnClickListener(null);
    viewLlHelp = null;
    viewLlRule.setOnClickListener(null);
    viewLlRule = null;
    viewLlExport.setOnClickListener(null);
    viewLlExport = null;
    viewLlWebsite.setOnClickListener(null);
    viewLlWebsite = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewLlInviteCode.setOnClickListener(null);
    viewLlInviteCode = null;
    viewLlEmployer.setOnClickListener(null);
    viewLlEmployer = null;
    viewLlCircle.setOnClickListener(null);
    viewLlCircle = null;
    viewLlMoney.setOnClickListener(null);
    viewLlMoney = null;
  }
}
