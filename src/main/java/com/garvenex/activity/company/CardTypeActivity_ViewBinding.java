/*
 * Binds CardTypeActivity's single recycler view field by id and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.PackRecyclerView;

public class CardTypeActivity_ViewBinding implements Unbinder {
  private CardTypeActivity target;

  public CardTypeActivity_ViewBinding(CardTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardTypeActivity_ViewBinding(CardTypeActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing from the layout or the view found is not a
    // PackRecyclerView.
    target.wrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView1, "field 'wrapRecyclerView'", PackRecyclerView.class);
  }

  @Override
  public void unbind() {
    CardTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecyclerView = null;
  }
}
