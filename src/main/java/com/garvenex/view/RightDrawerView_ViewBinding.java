/*
 * Connects RightDrawerView to its layout for ButterKnife. The constructor looks up the five
 * selector views and both buttons by id, stores the selectors in the target's fields and routes
 * button clicks to onSlideMenuclick; unbind undoes all of it. A lookup throws an exception naming
 * the field or method when a required view is missing from the layout.
 */
package com.garvenex.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class RightDrawerView_ViewBinding implements Unbinder {
  private RightDrawerView target;

  private View viewReset;

  private View viewSure;

  public RightDrawerView_ViewBinding(RightDrawerView target) {
    // The drawer is its own root view, so it serves as both target and source.
    this(target, target);
  }

  public RightDrawerView_ViewBinding(final RightDrawerView target, View source) {
    this.target = target;

    View view;
    target.ageView = Utils.findRequiredViewAsType(source, R.id.ageView, "field 'ageView'", AgeSelectView.class);
    target.provinceView = Utils.findRequiredViewAsType(source, R.id.provinceView, "field 'provinceView'", ProviceView.class);
    target.sexView = Utils.findRequiredViewAsType(source, R.id.sexView, "field 'sexView'", SexView.class);
    target.nominalFamilyView = Utils.findRequiredViewAsType(source, R.id.nominal_family_view, "field 'nominalFamilyView'", NominalFamilyView.class);
    target.educationView = Utils.findRequiredViewAsType(source, R.id.education_view, "field 'educationView'", EducationView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onSlideMenuclick'");
    viewReset = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlideMenuclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onSlideMenuclick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlideMenuclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RightDrawerView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ageView = null;
    target.provinceView = null;
    target.sexView = null;
    target.nominalFamilyView = null;
    target.educationView = null;

    // Removing the listeners lets the button views drop their references back to the drawer.
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
