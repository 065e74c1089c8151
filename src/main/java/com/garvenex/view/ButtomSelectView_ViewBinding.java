/*
 * Connects ButtomSelectView's annotated fields and click handler to the views in its inflated
 * layout. The constructor looks up each id in the source view and casts it where a concrete type
 * is needed. For the four clickable ids it installs a debouncing listener that forwards to
 * onclick. It keeps the clicked views so unbind can detach their listeners and set to null every
 * field it filled.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class ButtomSelectView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private ButtomSelectView target;

  /**
   * Held only so unbind can remove the listeners set in the constructor.
   */
  private View llSelectClickView;
  private View tvLeftClickView;
  private View tvMiddleClickView;
  private View tvRightClickView;

  public ButtomSelectView_ViewBinding(ButtomSelectView target) {
    // The view is its own source, so ids are looked up in the hierarchy inflated into it.
    this(target, target);
  }

  public ButtomSelectView_ViewBinding(final ButtomSelectView target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing from the layout, instead of
    // leaving a null field.
    target.ivSelect = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.tvAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    View view;
    // Looked up once as a plain View, then cast for the field and reused for the listener, so the
    // field and the click source are the same view.
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onclick'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    llSelectClickView = view;
    // DebouncingOnClickListener drops a click that follows another one too quickly, so a double
    // tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onclick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle' and method 'onclick'");
    target.tvMiddle = Utils.castView(view, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    tvMiddleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvPageInfo = Utils.findRequiredViewAsType(source, R.id.tv_page_info, "field 'tvPageInfo'", TextView.class);
    target.allSelectView = Utils.findRequiredView(source, R.id.ll_all_select, "field 'allSelectView'");
    target.lineView = Utils.findRequiredView(source, R.id.line_ab30, "field 'lineView'");
  }

  @Override
  public void unbind() {
    ButtomSelectView target = this.target;
    // A second unbind fails here instead of running into the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvAllSelect = null;
    target.llSelect = null;
    target.tvLeft = null;
    target.tvMiddle = null;
    target.tvRight = null;
    target.llBottom = null;
    target.tvPageInfo = null;
    target.allSelectView = null;
    target.lineView = null;

    // Removes the listeners so the views stop calling into the released target.
    llSelectClickView.setOnClickListener(null);
    llSelectClickView = null;
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    tvMiddleClickView.setOnClickListener(null);
    tvMiddleClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
  }
}
