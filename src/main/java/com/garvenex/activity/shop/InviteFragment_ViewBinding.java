/*
 * Connects InviteFragment's fields and click handlers to views inside a given root view, and later
 * undoes that. The constructor looks up every required id, casts it to the field's type and stores
 * it on the fragment. It also attaches debounced click listeners that call click(),
 * click(TextView) or memberClick. References to the clickable views are kept here, so unbind can
 * detach their listeners after clearing the fragment's fields.
 */
package com.garvenex.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class InviteFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first to mark the bindings as
   * released.
   */
  private InviteFragment target;

  private View tvInviteView;

  private View tvInviteRecordView;

  private View tvInviteRaidersView;

  private View tvLeaderboradView;

  private View llFissionView;

  public InviteFragment_ViewBinding(final InviteFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the described field when the id is absent from the
    // layout. The layout must therefore contain every id listed here.
    target.tvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'tvInviteCount'", TextView.class);
    target.tvFissionCount = Utils.findRequiredViewAsType(source, R.id.tv_fission_count, "field 'tvFissionCount'", TextView.class);
    target.tvAuthenticationCount = Utils.findRequiredViewAsType(source, R.id.tv_authentication_count, "field 'tvAuthenticationCount'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.bottomView = Utils.findRequiredView(source, R.id.rl_bottom, "field 'bottomView'");
    // tv_invite is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'click'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    // DebouncingOnClickListener ignores taps that follow too closely on a handled one, so a rapid
    // double tap calls click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.offsetView = Utils.findRequiredView(source, R.id.view_need_offset, "field 'offsetView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_record, "method 'click'");
    tvInviteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView so the shared handler can read its label.
        target.click(Utils.castParam(p0, "doClick", 0, "click", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_raiders, "method 'click'");
    tvInviteRaidersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(Utils.castParam(p0, "doClick", 0, "click", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leaderborad, "method 'click'");
    tvLeaderboradView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(Utils.castParam(p0, "doClick", 0, "click", 0, TextView.class));
      }
    });
    // memberClick receives the raw view without any cast.
    view = Utils.findRequiredView(source, R.id.ll_fission, "method 'memberClick'");
    llFissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.memberClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFragment target = this.target;
    // A second call throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteCount = null;
    target.tvFissionCount = null;
    target.tvAuthenticationCount = null;
    target.llThree = null;
    target.bottomView = null;
    target.tvInvite = null;
    target.offsetView = null;
    target.refreshLayout = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the fragment.
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvInviteRecordView.setOnClickListener(null);
    tvInviteRecordView = null;
    tvInviteRaidersView.setOnClickListener(null);
    tvInviteRaidersView = null;
    tvLeaderboradView.setOnClickListener(null);
    tvLeaderboradView = null;
    llFissionView.setOnClickListener(null);
    llFissionView = null;
  }
}
