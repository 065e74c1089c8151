/*
 * Looks up the count bubble and the chart icon by id under a source view and assigns them to
 * MsgView's fields. unbind nulls both fields, clears the target and throws if it is called a
 * second time.
 */
package com.garvenex.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

public class MsgView_ViewBinding implements Unbinder {
  private MsgView target;

  public MsgView_ViewBinding(MsgView target) {
    // Uses the target view itself as the root for the id lookups.
    this(target, target);
  }

  public MsgView_ViewBinding(MsgView target, View source) {
    this.target = target;

    target.msgCountView = Utils.findRequiredViewAsType(source, R.id.bmv_count, "field 'msgCountView'", BubbleMsgView.class);
    target.ivChart = Utils.findRequiredViewAsType(source, R.id.iv_chart, "field 'ivChart'", ImageView.class);
  }

  @Override
  public void unbind() {
    MsgView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgCountView = null;
    target.ivChart = null;
  }
}
