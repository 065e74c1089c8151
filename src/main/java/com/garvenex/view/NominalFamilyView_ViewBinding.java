/*
 * Fills in the two header TextView fields of NominalFamilyView from its view tree, and clears them
 * again on unbind.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class NominalFamilyView_ViewBinding implements Unbinder {
  private NominalFamilyView target;

  public NominalFamilyView_ViewBinding(NominalFamilyView target) {
    this(target, target);
  }

  /**
   * Each lookup fails with an error naming the field if the id is missing or is not a TextView.
   */
  public NominalFamilyView_ViewBinding(NominalFamilyView target, View source) {
    this.target = target;

    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    NominalFamilyView target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpen = null;
    target.tvLabel = null;
  }
}
