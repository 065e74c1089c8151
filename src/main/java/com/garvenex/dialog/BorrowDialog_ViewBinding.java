/*
 * Binds BorrowDialog's views from a given root view and wires the save button to genPicture;
 * unbind clears every reference it set. Each lookup is required, so a missing id or a wrong view
 * type fails with an exception that names the field.
 */
package com.garvenex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class BorrowDialog_ViewBinding implements Unbinder {
  private BorrowDialog target;

  private View tvSaveView;

  public BorrowDialog_ViewBinding(BorrowDialog target, View source) {
    this.target = target;

    target.tvApplyContent = Utils.findRequiredViewAsType(source, R.id.tv_apply_content, "field 'tvApplyContent'", TextView.class);
    target.tvApplyName = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tvApplyName'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.ll_content, "field 'view'");
    View view = Utils.findRequiredView(source, R.id.tv_save, "method 'genPicture'");
    tvSaveView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls genPicture once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.genPicture();
      }
    });
  }

  @Override
  public void unbind() {
    BorrowDialog target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyContent = null;
    target.tvApplyName = null;
    target.tvApplyDate = null;
    target.view = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
