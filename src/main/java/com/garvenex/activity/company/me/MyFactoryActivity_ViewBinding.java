/*
 * Binds MyFactoryActivity's list, tab and banner fields to views by id, and unbind sets them back
 * to null. Each typed lookup throws, naming the field, if the id is missing or the view has
 * another class.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.TabView1;
import com.garvenex.view.WrapRecyclerView;

public class MyFactoryActivity_ViewBinding implements Unbinder {
  private MyFactoryActivity target;

  public MyFactoryActivity_ViewBinding(MyFactoryActivity target) {
    // Searches the decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MyFactoryActivity_ViewBinding(MyFactoryActivity target, View source) {
    this.target = target;

    target.wrapRecylerView = Utils.findRequiredViewAsType(source, R.id.wrap_recyler2, "field 'wrapRecylerView'", WrapRecyclerView.class);
    target.tabUnit = Utils.findRequiredViewAsType(source, R.id.tab_unit, "field 'tabUnit'", TabView1.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.fl_create_warn, "field 'rlView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyFactoryActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapRecylerView = null;
    target.tabUnit = null;
    target.rlView = null;
  }
}
