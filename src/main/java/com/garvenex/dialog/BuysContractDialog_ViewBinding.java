/*
 * Binds the six TextViews of BuysContractDialog to their fields and clears them again on unbind.
 * The one-argument constructor looks the views up under the dialog window's decor view, which is
 * the root ButterKnife.bind(this) uses for a dialog, so it must run after setContentView. Each
 * lookup is required and throws, naming the field, if an id is missing or has a different view
 * type.
 */
package com.garvenex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class BuysContractDialog_ViewBinding implements Unbinder {
  private BuysContractDialog target;

  public BuysContractDialog_ViewBinding(BuysContractDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuysContractDialog_ViewBinding(BuysContractDialog target, View source) {
    this.target = target;

    target.tvHotLine = Utils.findRequiredViewAsType(source, R.id.tv_hot_line, "field 'tvHotLine'", TextView.class);
    target.tvContractCount = Utils.findRequiredViewAsType(source, R.id.tv_contract_count, "field 'tvContractCount'", TextView.class);
    target.tvUsableCount = Utils.findRequiredViewAsType(source, R.id.tv_usable_count, "field 'tvUsableCount'", TextView.class);
    target.tvSubtractCount = Utils.findRequiredViewAsType(source, R.id.tv_use_count, "field 'tvSubtractCount'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvUseLabel = Utils.findRequiredViewAsType(source, R.id.tv_use_label, "field 'tvUseLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    BuysContractDialog target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotLine = null;
    target.tvContractCount = null;
    target.tvUsableCount = null;
    target.tvSubtractCount = null;
    target.tvSure = null;
    target.tvUseLabel = null;
  }
}
