/*
 * Looks up EducationView's tvOpen and tvLabel in a source view, which the one-argument constructor
 * takes to be the view itself; each lookup fails if the id is missing or has another type. unbind
 * sets both fields to null and throws IllegalStateException on a second call.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class EducationView_ViewBinding implements Unbinder {
  private EducationView target;

  public EducationView_ViewBinding(EducationView target) {
    this(target, target);
  }

  public EducationView_ViewBinding(EducationView target, View source) {
    this.target = target;

    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    EducationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpen = null;
    target.tvLabel = null;
  }
}
