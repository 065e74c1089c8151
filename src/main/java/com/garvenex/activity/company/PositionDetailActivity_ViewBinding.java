/*
 * Binds the position detail screen's views to fields on the activity and sends taps on the two
 * bottom text views to its onBottomClick. The constructor looks up every view by id under a root
 * view and stores it on the activity. It also keeps its own handles to the two clickable views.
 * unbind reverses this: it clears the activity's fields and removes both click listeners, and it
 * may be called only once.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.TabView2;

public class PositionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private PositionDetailActivity target;

  /**
   * Handles kept only so that unbind can remove the click listeners after the activity's own
   * fields have been set to null.
   */
  private View tvLeftViewRef;
  private View tvRightViewRef;

  public PositionDetailActivity_ViewBinding(PositionDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PositionDetailActivity_ViewBinding(final PositionDetailActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabView2.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onBottomClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftViewRef = view;
    // Both bottom buttons route to the same onBottomClick, which receives the tapped view. The
    // debouncing listener drops repeat clicks that arrive before the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onBottomClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.memberBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'memberBottomView'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvRecommend2 = Utils.findRequiredViewAsType(source, R.id.tv_recommend2, "field 'tvRecommend2'", TextView.class);
    target.tvShareJob = Utils.findRequiredViewAsType(source, R.id.tv_share_job, "field 'tvShareJob'", TextView.class);
    target.llShare = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.tabView = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'tabView'", LinearLayout.class);
    target.contentView = Utils.findRequiredView(source, R.id.fl_content, "field 'contentView'");
    target.shopScreenshotView = Utils.findRequiredViewAsType(source, R.id.shopScreenshotView, "field 'shopScreenshotView'", ShopScreenshotView.class);
    target.laborScreenshotView = Utils.findRequiredViewAsType(source, R.id.laborScreenshotView, "field 'laborScreenshotView'", LaborScreenshotView.class);
  }

  @Override
  public void unbind() {
    PositionDetailActivity target = this.target;
    // A second unbind fails at once, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvRecord = null;
    target.memberBottomView = null;
    target.tvShare = null;
    target.tvRecommend = null;
    target.tvRecommend2 = null;
    target.tvShareJob = null;
    target.llShare = null;
    target.tabView = null;
    target.contentView = null;
    target.shopScreenshotView = null;
    target.laborScreenshotView = null;

    // Works through the saved handles because the matching activity fields were set to null just
    // above.
    tvLeftViewRef.setOnClickListener(null);
    tvLeftViewRef = null;
    tvRightViewRef.setOnClickListener(null);
    tvRightViewRef = null;
  }
}
