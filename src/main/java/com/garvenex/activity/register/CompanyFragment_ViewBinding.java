/*
 * Connects CompanyFragment to its layout. full_view and iv_logo are stored in fields. tv_btn2
 * fills commitView and, like ll_logo, sends clicks to onViewClick through debouncing listeners.
 * unbind clears the fields and listeners, and throws if called a second time.
 */
package com.garvenex.activity.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.FullLabelView;

public class CompanyFragment_ViewBinding implements Unbinder {
  private CompanyFragment target;

  private View viewCommit;

  private View viewLogo;

  public CompanyFragment_ViewBinding(final CompanyFragment target, View source) {
    this.target = target;

    View view;
    target.fullView = Utils.findRequiredViewAsType(source, R.id.full_view, "field 'fullView'", FullLabelView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a TextView before assigning commitView.
    view = Utils.findRequiredView(source, R.id.tv_btn2, "field 'commitView' and method 'onViewClick'");
    target.commitView = Utils.castView(view, R.id.tv_btn2, "field 'commitView'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logo, "method 'onViewClick'");
    viewLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyFragment target = this.target;
    // target is cleared first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullView = null;
    target.ivLogo = null;
    target.commitView = null;

    // Both listeners are removed so taps after unbind no longer reach the fragment.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
  }
}
