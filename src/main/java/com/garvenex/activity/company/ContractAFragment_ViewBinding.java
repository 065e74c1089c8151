/*
 * Binds ContractAFragment's five view fields from its inflated layout. It routes clicks on the
 * start, end and next labels to the fragment's click method through debouncing listeners. unbind
 * reverses this by nulling the fields and detaching the three listeners.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

public class ContractAFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ContractAFragment target;

  /**
   * Each of these three view fields keeps a clickable view so that unbind can remove its listener.
   */
  private View view2131297778;

  private View view2131297548;

  private View view2131297661;

  public ContractAFragment_ViewBinding(final ContractAFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'click'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view2131297778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'click'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view2131297548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'click'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractAFragment target = this.target;
    // A second call throws IllegalStateException instead of acting on already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUnit = null;
    target.etJob = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvNext = null;

    view2131297778.setOnClickListener(null);
    view2131297778 = null;
    view2131297548.setOnClickListener(null);
    view2131297548 = null;
    view2131297661.setOnClickListener(null);
    view2131297661 = null;
  }
}
