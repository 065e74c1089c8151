/*
 * Wires StationMeFragment's layout to its fields and click handler. The constructor looks up each
 * required view inside the given source view, and unbind later clears them. The four bound fields
 * are assigned directly. Five layout entries each get a DebouncingOnClickListener that forwards to
 * target.onViewClick, which then switches on the view id. Those five views are kept in fields so
 * unbind can detach their listeners.
 */
package com.garvenex.activity.resident;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.AverageButtonImgView;

public class StationMeFragment_ViewBinding implements Unbinder {
  private StationMeFragment target;

  private View view2131296916;

  private View view2131296904;

  private View view2131296979;

  private View view2131297020;

  private View view2131296987;

  public StationMeFragment_ViewBinding(final StationMeFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view before it is stored in its own field.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.averageButtonImgView = Utils.findRequiredViewAsType(source, R.id.averageImgBtnView, "field 'averageButtonImgView'", AverageButtonImgView.class);
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClick'");
    view2131296916 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks arriving in quick succession after
    // one is accepted, so a double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClick'");
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onViewClick'");
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_card, "method 'onViewClick'");
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_export, "method 'onViewClick'");
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StationMeFragment target = this.target;
    // A second unbind fails loudly instead of nulling the fields of an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivLogo = null;
    target.tvShop = null;
    target.averageButtonImgView = null;

    // Listeners are removed as well as references dropped, because the views could outlive the
    // binding while still holding the anonymous listeners, which reference target.
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
  }
}
