/*
 * Assigns tvDate and splitButtonView by id and routes clicks on the date, export and factory views
 * to ExportSalaryActivity.click. unbind removes those listeners and clears the references.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.SplitButtonView;

public class ExportSalaryActivity_ViewBinding implements Unbinder {
  private ExportSalaryActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View llDateView;

  private View tvExportView;

  private View llFactoryView;

  public ExportSalaryActivity_ViewBinding(ExportSalaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public ExportSalaryActivity_ViewBinding(final ExportSalaryActivity target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.splitButtonView = Utils.findRequiredViewAsType(source, R.id.sbv, "field 'splitButtonView'", SplitButtonView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'click'");
    llDateView = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before the
    // previous one has been handled. A quick double tap therefore calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The export view is bound to the same click method as the date and factory views, so click
    // receives all three and separates them by view id.
    view = Utils.findRequiredView(source, R.id.tv_export, "method 'click'");
    tvExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_factory, "method 'click'");
    llFactoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExportSalaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.splitButtonView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    llDateView.setOnClickListener(null);
    llDateView = null;
    tvExportView.setOnClickListener(null);
    tvExportView = null;
    llFactoryView.setOnClickListener(null);
    llFactoryView = null;
  }
}
