/*
 * Binds WarnDialog's seven view fields and routes clicks on the privacy and user agreement views
 * to protocolClick. Those two views are kept in fields so that unbind can detach their listeners
 * after clearing the target's references. Every lookup is required, so a missing ID fails here.
 */
package com.garvenex.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class WarnDialog_ViewBinding implements Unbinder {
  private WarnDialog target;

  private View viewPrivacy;

  private View viewUserProtocol;

  public WarnDialog_ViewBinding(WarnDialog target, View source) {
    this.target = target;

    target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvBt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tvBt'", TextView.class);
    View view;
    // Looked up as a plain View first so that the same reference serves both the cast field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'protocolClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    viewPrivacy = view;
    // DebouncingOnClickListener drops a click that follows too quickly after another, so a double
    // tap opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.protocolClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUserProtocol' and method 'protocolClick'");
    target.tvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    viewUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.protocolClick(clicked);
      }
    });
    target.llAddtion = Utils.findRequiredViewAsType(source, R.id.ll_addtion, "field 'llAddtion'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WarnDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call throw before any field is touched.
    this.target = null;

    target.ivRemark = null;
    target.tvTitle = null;
    target.tvMsg = null;
    target.tvBt = null;
    target.tvPrivacy = null;
    target.tvUserProtocol = null;
    target.llAddtion = null;

    // Removing the listeners releases the anonymous listeners, which hold a direct reference to
    // target.
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
  }
}
