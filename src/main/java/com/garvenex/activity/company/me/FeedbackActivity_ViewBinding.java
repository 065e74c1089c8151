/*
 * Binds FeedbackActivity's views and click handlers to a view tree, and releases them again on
 * unbind. The constructor looks up four required views by id and writes them into the activity's
 * fields. It then finds three clickable views, keeps them in this object, and routes their clicks
 * to target.clickView. unbind clears the activity's fields and detaches the listeners, and it may
 * run only once: a second call throws IllegalStateException.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.MultiSegmentView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * These three views are kept only so that unbind can remove their click listeners later.
   */
  private View llFeedbackView;
  private View btOkView;
  private View imgAddView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.ed_feedback, "field 'etFeedback'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.multiSegmentView = Utils.findRequiredViewAsType(source, R.id.multi_view, "field 'multiSegmentView'", MultiSegmentView.class);
    target.proveView=Utils.findRequiredViewAsType(source,R.id.iv_prove,"field 'proveView'",ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'clickView'");
    llFeedbackView = view;
    // All three clickable views share the activity's clickView handler, which tells them apart by
    // the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'clickView'");
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'clickView'");
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedback = null;
    target.etPhone = null;
    target.multiSegmentView = null;
    target.proveView=null;

    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
