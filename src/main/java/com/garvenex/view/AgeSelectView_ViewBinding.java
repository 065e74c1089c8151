/*
 * Connects an AgeSelectView to its layout by looking up et_min and et_max into its fields. unbind
 * clears those fields and throws if it is called a second time.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class AgeSelectView_ViewBinding implements Unbinder {
  private AgeSelectView target;

  public AgeSelectView_ViewBinding(AgeSelectView target) {
    // The one-argument form searches the view's own hierarchy for the two fields.
    this(target, target);
  }

  public AgeSelectView_ViewBinding(AgeSelectView target, View source) {
    this.target = target;

    target.etMin = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'etMin'", EditText.class);
    target.etMax = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'etMax'", EditText.class);
  }

  @Override
  public void unbind() {
    AgeSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMin = null;
    target.etMax = null;
  }
}
