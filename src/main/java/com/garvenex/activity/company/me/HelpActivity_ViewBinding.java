/*
 * Binds HelpActivity's list view and hotline text view by id from a view tree, then nulls them on
 * unbind. With no source given, the window's decor view is searched. The target field marks
 * whether the binding is still live: unbind clears it first and throws if it is already null.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.WrapRecyclerView;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong type fails here, and the message names the
    // field.
    target.wrapRecylerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecylerView'", WrapRecyclerView.class);
    target.tvHotLine = Utils.findRequiredViewAsType(source, R.id.tv_hot_line, "field 'tvHotLine'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecylerView = null;
    target.tvHotLine = null;
  }
}
