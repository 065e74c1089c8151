/*
 * Binds ShopFragment's views from the fragment's root view and routes taps on the location row to
 * the fragment's click method, then undoes both on unbind. The location view is also kept in its
 * own field so unbind can still reach it to remove the listener after the fragment's fields are
 * cleared.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.youth.banner.Banner;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  private View view2131296933;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'locationView' and method 'click'");
    target.locationView = view;
    view2131296933 = view;
    // DebouncingOnClickListener suppresses repeated taps that arrive before the first one has been
    // handled, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.imageBanner = Utils.findRequiredViewAsType(source, R.id.imageBanner, "field 'imageBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.locationView = null;
    target.imageBanner = null;

    // The anonymous listener holds target, so removing it here breaks the link from the view back
    // to the fragment.
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
  }
}
