/*
 * Assigns AutoGrowContactView's four bound fields from views found by id under a source view, and
 * clears them again on unbind. The one-argument constructor searches the target's own view tree.
 * ButterKnife.bind(target, row) uses the two-argument form with the row as source, so each call
 * rebinds the fields to that row. Every lookup is required and throws when an id is missing or a
 * view has the wrong type.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class AutoGrowContactView_ViewBinding implements Unbinder {
  private AutoGrowContactView target;

  public AutoGrowContactView_ViewBinding(AutoGrowContactView target) {
    this(target, target);
  }

  public AutoGrowContactView_ViewBinding(AutoGrowContactView target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutoGrowContactView target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.ivAdd = null;
    target.ivDelete = null;
  }
}
