/*
 * Binds the views of the recruitment-store screen into the activity's fields and wires four text
 * views to its click handlers; unbind reverses both steps. Each view is looked up in the given
 * root, and a missing id or wrong type makes Butterknife throw, with the description string naming
 * the field. The four views that receive listeners are also kept in this object, because unbind
 * nulls the activity's fields first and still needs them to detach the listeners. A binding can be
 * unbound only once.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.HoverScrollview;
import com.garvenex.view.PackRecyclerView;
import com.garvenex.view.RefreshLayout;
import com.garvenex.view.TabView1;
import com.wxy.chinamapview.view.ChinaMapView;

public class RecruitmentStoreActivity_ViewBinding implements Unbinder {
  private RecruitmentStoreActivity target;

  /**
   * Kept only so unbind can remove the listener after the activity field tvSelect has been nulled.
   */
  private View tvSelectClick;

  private View tvSelectOutClick;

  private View tvDistanceOutClick;

  private View tvDistanceClick;

  @UiThread
  public RecruitmentStoreActivity_ViewBinding(RecruitmentStoreActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitmentStoreActivity_ViewBinding(final RecruitmentStoreActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", PackRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // Fetched once as a plain View so the same instance is both cast into the field and given the
    // listener; the description names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'cityClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectClick = view;
    // Butterknife's debouncing listener ignores further taps until the main thread re-enables
    // clicks, so a fast double tap fires cityClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cityClick(v);
      }
    });
    // Both city views call cityClick with the tapped view, so the handler receives which of the
    // two was pressed.
    view = Utils.findRequiredView(source, R.id.tv_select_out, "field 'tvSelectOut' and method 'cityClick'");
    target.tvSelectOut = Utils.castView(view, R.id.tv_select_out, "field 'tvSelectOut'", TextView.class);
    tvSelectOutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cityClick(v);
      }
    });
    // distanceClick takes no argument, so taps on tv_distance_out and tv_distance reach it the
    // same way.
    view = Utils.findRequiredView(source, R.id.tv_distance_out, "field 'tvDistanceOut' and method 'distanceClick'");
    target.tvDistanceOut = Utils.castView(view, R.id.tv_distance_out, "field 'tvDistanceOut'", TextView.class);
    tvDistanceOutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.distanceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'distanceClick'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.distanceClick();
      }
    });
    target.chinaMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'chinaMapView'", ChinaMapView.class);
    // The two hover views are bound as plain View with no cast, so any view type under these ids
    // is accepted.
    target.inHoverView = Utils.findRequiredView(source, R.id.in_hover1, "field 'inHoverView'");
    target.outHoverView = Utils.findRequiredView(source, R.id.out_hover1, "field 'outHoverView'");
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.hoverScrollview, "field 'scrollview'", HoverScrollview.class);
    target.outTablayout = Utils.findRequiredViewAsType(source, R.id.out_tab, "field 'outTablayout'", TabView1.class);
    target.insideTablayout = Utils.findRequiredViewAsType(source, R.id.tab_in, "field 'insideTablayout'", TabView1.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentStoreActivity target = this.target;
    // A null target marks a binding that is already cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvSelect = null;
    target.tvSelectOut = null;
    target.tvDistanceOut = null;
    target.tvDistance = null;
    target.chinaMapView = null;
    target.inHoverView = null;
    target.outHoverView = null;
    target.scrollview = null;
    target.outTablayout = null;
    target.insideTablayout = null;

    // Detaching the listeners drops the anonymous listeners, which capture the activity, from
    // views that may outlive it.
    tvSelectClick.setOnClickListener(null);
    tvSelectClick = null;
    tvSelectOutClick.setOnClickListener(null);
    tvSelectOutClick = null;
    tvDistanceOutClick.setOnClickListener(null);
    tvDistanceOutClick = null;
    tvDistanceClick.setOnClickListener(null);
    tvDistanceClick = null;
  }
}
