/*
 * Butter Knife binding that finds the workbench's four button grids by id under the fragment's
 * root view, stores them in the fragment, and clears them in unbind.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.AverageButtonImgView;
import com.garvenex.view.AverageButtonView;

public class WorkBenchFragment_ViewBinding implements Unbinder {
  private WorkBenchFragment target;

  /**
   * There is only the root-view constructor, since a fragment has no window to take a decor view
   * from.
   */
  public WorkBenchFragment_ViewBinding(WorkBenchFragment target, View source) {
    this.target = target;

    // Throws if any of the four ids is missing or is not the expected view type.
    target.avData = Utils.findRequiredViewAsType(source, R.id.av_company_data, "field 'avData'", AverageButtonView.class);
    target.averageButtonImgView = Utils.findRequiredViewAsType(source, R.id.averageBtnView, "field 'averageButtonImgView'", AverageButtonImgView.class);
    target.averageButtonImgView2 = Utils.findRequiredViewAsType(source, R.id.averageBtnView2, "field 'averageButtonImgView2'", AverageButtonImgView.class);
    target.averageButtonImgView3 = Utils.findRequiredViewAsType(source, R.id.averageBtnView3, "field 'averageButtonImgView3'", AverageButtonImgView.class);
  }

  @Override
  public void unbind() {
    WorkBenchFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avData = null;
    target.averageButtonImgView = null;
    target.averageButtonImgView2 = null;
    target.averageButtonImgView3 = null;
  }
}
