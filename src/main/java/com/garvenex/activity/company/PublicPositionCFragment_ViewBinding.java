/*
 * Binds PublicPositionCFragment's layout to its fields and routes taps on tv_publish_mark, tv_ok
 * and tv_preview to clickView. The constructor assigns five fields and adds debounced listeners.
 * unbind nulls the fields and detaches the listeners, and it throws if it is called twice.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.AutoGrowContactView;
import com.garvenex.view.AutoGrowReturnView;
import com.garvenex.view.AutoGrowView;

public class PublicPositionCFragment_ViewBinding implements Unbinder {
  private PublicPositionCFragment target;

  /**
   * Raw references to the three clickable views, kept for unbind; tv_ok and tv_preview have no
   * field on the fragment.
   */
  private View tvPublishMarkView;

  private View tvOkView;

  private View tvPreviewView;

  public PublicPositionCFragment_ViewBinding(final PublicPositionCFragment target, View source) {
    this.target = target;

    View view;
    target.tvPublishPrice = Utils.findRequiredViewAsType(source, R.id.tv_publish_price, "field 'tvPublishPrice'", EditText.class);
    target.autoAdmin = Utils.findRequiredViewAsType(source, R.id.auto_admin, "field 'autoAdmin'", AutoGrowView.class);
    target.autoReturn = Utils.findRequiredViewAsType(source, R.id.auto_return, "field 'autoReturn'", AutoGrowReturnView.class);
    // tv_publish_mark is both a field and a click target, so it is fetched once, cast for the
    // field and stored raw.
    view = Utils.findRequiredView(source, R.id.tv_publish_mark, "field 'tvPublishMark' and method 'clickView'");
    target.tvPublishMark = Utils.castView(view, R.id.tv_publish_mark, "field 'tvPublishMark'", TextView.class);
    tvPublishMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.autoContact = Utils.findRequiredViewAsType(source, R.id.auto_contact, "field 'autoContact'", AutoGrowContactView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickView'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'clickView'");
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublicPositionCFragment target = this.target;
    // The instance field is nulled before the cleanup, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPublishPrice = null;
    target.autoAdmin = null;
    target.autoReturn = null;
    target.tvPublishMark = null;
    target.autoContact = null;

    // Listeners are removed because each one captures target and would keep the fragment reachable
    // from the view.
    tvPublishMarkView.setOnClickListener(null);
    tvPublishMarkView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
  }
}
