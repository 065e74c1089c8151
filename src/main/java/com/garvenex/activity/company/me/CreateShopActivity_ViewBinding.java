/*
 * Binds the shop-creation screen's views into CreateShopActivity's fields and wires three
 * clickable rows to its onViewClick handler, then undoes both in unbind. The constructor looks up
 * every view under a root view. Butter Knife's lookups throw if an id is missing or the view has
 * the wrong type. The clickable views are also kept in this binding's own fields so unbind can
 * detach their listeners later. unbind may run only once per binding; a second call throws because
 * target has already been cleared.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.SegmentButtonView;

public class CreateShopActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the binding as already
   * released.
   */
  private CreateShopActivity target;

  /**
   * The three clickable views are held here only so unbind can remove their listeners; ll_address
   * has no field on the activity, so this is its only reference.
   */
  private View llAreaView;
  private View tvNextView;
  private View llAddressView;

  @UiThread
  public CreateShopActivity_ViewBinding(CreateShopActivity target) {
    // With no explicit root, the lookups search the activity's whole window, starting from its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateShopActivity_ViewBinding(final CreateShopActivity target, View source) {
    this.target = target;

    View view;
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etDepart = Utils.findRequiredViewAsType(source, R.id.et_depart, "field 'etDepart'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAdress'", TextView.class);
    // ll_area is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClick'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    // The debouncing listener filters rapid repeat taps so that one gesture reaches onViewClick
    // once; all three clickable rows share that single handler, which must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_name_label, "field 'tvLabelName'", TextView.class);
    target.ryImage = Utils.findRequiredViewAsType(source, R.id.ry_image, "field 'ryImage'", RecyclerView.class);
    target.createView = Utils.findRequiredView(source, R.id.ll_create_info, "field 'createView'");
    target.noModifyView = Utils.findRequiredView(source, R.id.ll_no_modify, "field 'noModifyView'");
    target.offlineStoreView = Utils.findRequiredView(source, R.id.ll_offline, "field 'offlineStoreView'");
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'commitView' and method 'onViewClick'");
    target.commitView = view;
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llDepart = Utils.findRequiredView(source, R.id.ll_depart, "field 'llDepart'");
    target.spaceDepartView = Utils.findRequiredView(source, R.id.depart_space, "field 'spaceDepartView'");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.netstedcrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.segmentButtonView = Utils.findRequiredViewAsType(source, R.id.segmentView, "field 'segmentButtonView'", SegmentButtonView.class);
    // Only a listener is attached here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateShopActivity target = this.target;
    // Guards against a double release, since target is still needed below to clear the activity's
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etShopName = null;
    target.etDepart = null;
    target.etName = null;
    target.etPhone = null;
    target.etPassword = null;
    target.tvArea = null;
    target.tvAdress = null;
    target.llArea = null;
    target.tvImageCount = null;
    target.tvLabelName = null;
    target.ryImage = null;
    target.createView = null;
    target.noModifyView = null;
    target.offlineStoreView = null;
    target.commitView = null;
    target.llDepart = null;
    target.spaceDepartView = null;
    target.nestedScrollView = null;
    target.segmentButtonView = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so later
    // taps on these views no longer reach onViewClick.
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
