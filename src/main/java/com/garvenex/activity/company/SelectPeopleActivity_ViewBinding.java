/*
 * Binds SelectPeopleActivity's three view fields by id and clears them again. The one-argument
 * constructor looks them up in the window's decor view, and each lookup uses
 * findRequiredViewAsType. unbind nulls the fields and the stored target, and any call after that
 * throws IllegalStateException.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.SingleTextView;
import com.garvenex.view.WrapRecyclerView;

public class SelectPeopleActivity_ViewBinding implements Unbinder {
  private SelectPeopleActivity target;

  public SelectPeopleActivity_ViewBinding(SelectPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPeopleActivity_ViewBinding(SelectPeopleActivity target, View source) {
    this.target = target;

    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecyclerView'", WrapRecyclerView.class);
    target.headerMenuView = Utils.findRequiredViewAsType(source, R.id.head_filter, "field 'headerMenuView'", SingleTextView.class);
    target.buttomSelectView = Utils.findRequiredViewAsType(source, R.id.buttomView, "field 'buttomSelectView'", ButtomSelectView.class);
  }

  @Override
  public void unbind() {
    SelectPeopleActivity target = this.target;
    // target is nulled before the fields are cleared, so any later unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecyclerView = null;
    target.headerMenuView = null;
    target.buttomSelectView = null;
  }
}
