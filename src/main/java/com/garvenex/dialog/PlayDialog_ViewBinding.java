/*
 * Looks up PlayDialog's views by id and assigns them to the dialog's fields, then sets those
 * fields back to null on unbind. Binding happens in the constructor, so it must run after the
 * dialog's layout exists. Each lookup throws with a message naming the field if its view is
 * missing or has another type.
 */
package com.garvenex.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;

/**
 * Binds PlayDialog's texts, remark field and close icon; unbind clears them and may be called only
 * once.
 */
public class PlayDialog_ViewBinding implements Unbinder {
  private PlayDialog target;

  /**
   * Uses the dialog window's decor view as the root, so the content view must already be set.
   */
  public PlayDialog_ViewBinding(PlayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayDialog_ViewBinding(PlayDialog target, View source) {
    this.target = target;

    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    // The llDialog field is bound to the ll_dialog2 id, so that id must stay in PlayDialog's
    // layout.
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog2, "field 'llDialog'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Likewise, ivClose comes from the ic_close id, not an iv_ prefixed one.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ic_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means a second unbind hits the check above
    // and throws.
    this.target = null;

    target.tvVip = null;
    target.llDialog = null;
    target.tvMoney = null;
    target.tvPlay = null;
    target.etRemark = null;
    target.ivClose = null;
  }
}
