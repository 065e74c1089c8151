/*
 * Binds and releases the activity's AreaView field; unbind throws if it is called a second time.
 */
package com.garvenex.activity.company;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.AreaView;

public class OperationAreaActivity_ViewBinding implements Unbinder {
  private OperationAreaActivity target;

  /**
   * Searches the whole window by using the decor view as the root.
   */
  @UiThread
  public OperationAreaActivity_ViewBinding(OperationAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationAreaActivity_ViewBinding(OperationAreaActivity target, View source) {
    this.target = target;

    // Throws when the layout lacks areaView or that view is not an AreaView.
    target.areaView = Utils.findRequiredViewAsType(source, R.id.areaView, "field 'areaView'", AreaView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationAreaActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaView = null;
  }
}
