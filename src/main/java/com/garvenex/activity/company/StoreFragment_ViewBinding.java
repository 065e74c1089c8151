/*
 * Binds the store fragment's seven views by id within the root view passed in, and releases them
 * in unbind, which throws if called a second time. Unlike the activity binding there is no
 * one-argument constructor, so the caller must supply the fragment's inflated root view.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.AddressView;
import com.youth.banner.Banner;

public class StoreFragment_ViewBinding implements Unbinder {
        private StoreFragment target;


        public StoreFragment_ViewBinding(StoreFragment target, View source) {
            this.target = target;
            target.tvDdpart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDdpart'", TextView.class);
            // llStore is declared as a plain View, so only the id's presence is checked, not its
            // class.
            target.llStore = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore'");
            target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
            target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
            target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
            target.addressView = Utils.findRequiredViewAsType(source, R.id.av_shop, "field 'addressView'", AddressView.class);
            target.banner = Utils.findRequiredViewAsType(source, R.id.imageBanner, "field 'banner'", Banner.class);
        }

        @Override
        public void unbind() {
            StoreFragment target = this.target;
            // A null target means unbind already ran, so a second call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.tvDdpart = null;
            target.llStore = null;
            target.tvShopName = null;
            target.tvDel = null;
            target.tvModify = null;
            target.addressView = null;
            target.banner = null;
        }
    }
