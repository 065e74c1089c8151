/*
 * ButterKnife binding for HeaderMenuView3: the constructor finds each bound id under the source
 * view, casts it and assigns it to the target's field, and gives the four clickable views a
 * DebouncingOnClickListener that forwards to target.view. The clickable views are also kept here
 * so unbind can remove their listeners. unbind clears both sets and works once; a second call
 * throws IllegalStateException.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class HeaderMenuView3_ViewBinding implements Unbinder {
  private HeaderMenuView3 target;

  private View view7f09051c;

  private View view7f09051d;

  private View view7f09051e;

  private View view7f0902e0;

  public HeaderMenuView3_ViewBinding(HeaderMenuView3 target) {
    // Uses the target as its own root, since HeaderMenuView3 inflates its layout into itself.
    this(target, target);
  }

  public HeaderMenuView3_ViewBinding(final HeaderMenuView3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with this description naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.tv_filter_left, "field 'tvFilterLeft' and method 'view'");
    target.tvFilterLeft = Utils.castView(view, R.id.tv_filter_left, "field 'tvFilterLeft'", RectTextView.class);
    view7f09051c = view;
    // The debouncing listener ignores clicks that arrive before its re-enable post runs, so a
    // quick double tap calls view once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.view(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_middle, "field 'tvFilterMiddle' and method 'view'");
    target.tvFilterMiddle = Utils.castView(view, R.id.tv_filter_middle, "field 'tvFilterMiddle'", RectTextView.class);
    view7f09051d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.view(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_right, "field 'tvFilterRight' and method 'view'");
    target.tvFilterRight = Utils.castView(view, R.id.tv_filter_right, "field 'tvFilterRight'", RectTextView.class);
    view7f09051e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.view(v);
      }
    });
    // Views with no click binding are only found and cast, with no reference kept here.
    target.tvScreenRight = Utils.findRequiredViewAsType(source, R.id.tv_right_screen, "field 'tvScreenRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_slide_menu, "field 'llSlideMenu' and method 'view'");
    target.llSlideMenu = Utils.castView(view, R.id.ll_slide_menu, "field 'llSlideMenu'", LinearLayout.class);
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.view(v);
      }
    });
    target.ivShader = Utils.findRequiredViewAsType(source, R.id.iv_shader, "field 'ivShader'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.hs_view, "field 'scrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    HeaderMenuView3 target = this.target;
    // target doubles as the bound flag; it is nulled before fields are cleared so repeat calls
    // fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterLeft = null;
    target.tvFilterMiddle = null;
    target.tvFilterRight = null;
    target.tvScreenRight = null;
    target.llSlideMenu = null;
    target.ivShader = null;
    target.scrollView = null;

    // Removing the listeners stops the views from keeping a reference to the unbound target.
    view7f09051c.setOnClickListener(null);
    view7f09051c = null;
    view7f09051d.setOnClickListener(null);
    view7f09051d = null;
    view7f09051e.setOnClickListener(null);
    view7f09051e = null;
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
  }
}
