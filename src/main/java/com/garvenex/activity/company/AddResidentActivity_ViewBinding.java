/*
 * Attaches the activity's fullView and commitView from a root view and routes taps on tv_ok
 * through a debouncing listener to the activity's click method. unbind clears both fields and the
 * listener, and a second call throws because the target has already been nulled.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.FullLabelView;

public class AddResidentActivity_ViewBinding implements Unbinder {
  private AddResidentActivity target;

  private View commitClickView;

  public AddResidentActivity_ViewBinding(AddResidentActivity target) {
    // With no root given, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddResidentActivity_ViewBinding(final AddResidentActivity target, View source) {
    this.target = target;

    target.fullView = Utils.findRequiredViewAsType(source, R.id.fullView, "field 'fullView'", FullLabelView.class);
    View view;
    target.commitView = view = Utils.findRequiredView(source, R.id.tv_ok, "field 'commitView' and method 'click'");
    // Kept so unbind can detach the listener after the activity's field is cleared.
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    AddResidentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullView = null;
    target.commitView = null;

    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
