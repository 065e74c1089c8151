/*
 * Fills the tab bar and member-count fields of a StoreDetailActivity from its layout and clears
 * them on unbind, which can be called only once.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.TabView1;

/**
 * 门店详情
 */
public class StoreDetailActivity_ViewBinding implements Unbinder {
        private StoreDetailActivity target;

        public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
            // The window's decor view is the lookup root, so the activity's content must already
            // be set when this runs or the required lookups throw.
            this(target, target.getWindow().getDecorView());
        }

        public StoreDetailActivity_ViewBinding(StoreDetailActivity target, View source) {
            this.target = target;
            target.tab = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tab'", TabView1.class);
            target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_vip_count, "field 'tvCount'", TextView.class);
        }

        @Override
        public void unbind() {
            StoreDetailActivity target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;
            target.tab = null;
            target.tvCount = null;
        }
}
