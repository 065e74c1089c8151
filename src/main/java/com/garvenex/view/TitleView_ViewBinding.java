/*
 * Binds the header widgets of a TitleView to its fields by resource id, and clears them again. The
 * constructor looks up each required view under the source, checks its type and assigns it to the
 * target's field. unbind nulls the same fields and drops the target, so each binding can be
 * cleared only once.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class TitleView_ViewBinding implements Unbinder {
  private TitleView target;

  public TitleView_ViewBinding(TitleView target) {
    // Uses the target itself as the source, so every id is searched within the TitleView's own
    // hierarchy.
    this(target, target);
  }

  public TitleView_ViewBinding(TitleView target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.titleTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'titleTabLayout'", TabView1.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // line is assigned as a plain View, so unlike the other fields it gets no type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llTitleHeader = Utils.findRequiredViewAsType(source, R.id.ll_title_header, "field 'llTitleHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TitleView target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes any later unbind call reach the throw above.
    this.target = null;

    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.titleTabLayout = null;
    target.tvRight = null;
    target.ivRight1 = null;
    target.ivRight = null;
    target.llRight = null;
    target.toolbar = null;
    target.line = null;
    target.llTitleHeader = null;
  }
}
