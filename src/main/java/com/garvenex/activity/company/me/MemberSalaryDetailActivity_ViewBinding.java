/*
 * Assigns MemberSalaryDetailActivity's list field from the view with id wrapRecyclerView under a
 * root view, and clears it again on unbind. ButterKnife.bind in the activity's setView is what
 * constructs it.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

public class MemberSalaryDetailActivity_ViewBinding implements Unbinder {
  private MemberSalaryDetailActivity target;

  public MemberSalaryDetailActivity_ViewBinding(MemberSalaryDetailActivity target) {
    // The one-argument form uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public MemberSalaryDetailActivity_ViewBinding(MemberSalaryDetailActivity target, View source) {
    this.target = target;

    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecyclerView'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberSalaryDetailActivity target = this.target;
    // unbind works once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecyclerView = null;
  }
}
