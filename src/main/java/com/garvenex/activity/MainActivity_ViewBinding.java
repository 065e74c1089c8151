/*
 * Finds MainActivity's frame layout and bottom navigation in a source view and assigns them to its
 * fields; unbind sets them back to null.
 */
package com.garvenex.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.BottomNatigationView;

/**
 * Binds MainActivity's fragment frame and bottom navigation; unbind clears them and may be called
 * only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both views are required; a missing id or a wrong type makes the lookup throw, naming the field
   * in the message.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.lay_fram, "field 'layout'", FrameLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", BottomNatigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is read and nulled before the fields are cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.navView = null;
  }
}
