/*
 * Binds EntryExportActivity's views from a root view, which defaults to the window's decor view.
 * Taps on the company row, the entry-date row and the OK button all go to its single viewClick
 * method, which switches on the view id. Each lookup throws if the id is missing or the view has
 * the wrong type. The three clickable views are kept in fields so unbind can remove their
 * listeners. unbind also nulls every bound field on the activity and throws if it is called a
 * second time.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.activity.user.ExportDataView;
import com.garvenex.view.SegmentButtonView;

public class EntryExportActivity_ViewBinding implements Unbinder {
  private EntryExportActivity target;

  /**
   * Held only for unbind, since none of these three clickable views has a field on the activity.
   */
  private View llCompanyView;
  private View llEntryDateView;
  private View tvOkView;

  @UiThread
  public EntryExportActivity_ViewBinding(EntryExportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryExportActivity_ViewBinding(final EntryExportActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_entry_date, "field 'tvDate'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_all_company, "field 'tvCompany'", TextView.class);
    target.exportDataView = Utils.findRequiredViewAsType(source, R.id.exportData, "field 'exportDataView'", ExportDataView.class);
    target.wrapRecylerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'wrapRecylerView'", RecyclerView.class);
    target.segmentView = Utils.findRequiredViewAsType(source, R.id.segmentView, "field 'segmentView'", SegmentButtonView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'viewClick'");
    llCompanyView = view;
    // The debouncing listener filters rapid repeat taps so that one gesture reaches viewClick
    // once; on tv_ok, that tap starts an export.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_entry_date, "method 'viewClick'");
    llEntryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'viewClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryExportActivity target = this.target;
    // A null target means unbind has already run; it is cleared first so a repeated call fails
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.tvDate = null;
    target.tvCompany = null;
    target.exportDataView = null;
    target.wrapRecylerView = null;
    target.segmentView = null;

    // Detaching the listeners stops later taps from calling viewClick on the released activity.
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llEntryDateView.setOnClickListener(null);
    llEntryDateView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
