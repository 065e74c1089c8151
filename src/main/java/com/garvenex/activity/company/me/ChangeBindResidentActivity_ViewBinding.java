/*
 * Wires ChangeBindResidentActivity's required views from a root view, which defaults to the
 * activity window's decor view, and clears them in unbind. Four lookups are checked against their
 * declared types, and createShopView is fetched as a plain View. unbind nulls target before
 * clearing the five fields, so it works only once and a second call throws IllegalStateException.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

public class ChangeBindResidentActivity_ViewBinding implements Unbinder {
  private ChangeBindResidentActivity target;

  public ChangeBindResidentActivity_ViewBinding(ChangeBindResidentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBindResidentActivity_ViewBinding(ChangeBindResidentActivity target, View source) {
    this.target = target;

    target.wrapRecylerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecylerView'", WrapRecyclerView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvResidentName = Utils.findRequiredViewAsType(source, R.id.tv_resident_name, "field 'tvResidentName'", TextView.class);
    target.tvResidentJobName = Utils.findRequiredViewAsType(source, R.id.tv_resident_jobName, "field 'tvResidentJobName'", TextView.class);
    // This lookup only checks that the view is present, because the field is typed as View and
    // needs no cast.
    target.createShopView = Utils.findRequiredView(source, R.id.ll_create_shop, "field 'createShopView'");
  }

  @Override
  public void unbind() {
    ChangeBindResidentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecylerView = null;
    target.tvOk = null;
    target.tvResidentName = null;
    target.tvResidentJobName = null;
    target.createShopView = null;
  }
}
