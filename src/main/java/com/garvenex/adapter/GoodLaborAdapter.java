/*
 * Shows one card per GoodLabor entry with its logo, short name, three counts and city, and opens a
 * web page for the tapped entry. That page's address is the fixed site address plus the entry's
 * group id.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.GoodLabor;
import com.garvenex.config.Config;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.GlideUitl;

import java.util.List;

public class GoodLaborAdapter extends BaseQuickAdapter<GoodLabor, BaseViewHolder> {
    /**
     * Serves both as the image-load context and as the screen pages are opened from, so it must be
     * set before rows bind.
     */
    public Activity activity;
    public String status;

    public GoodLaborAdapter(List<GoodLabor> data) {
        super(R.layout.item_good_labor, data);
    }

    public GoodLaborAdapter(int layoutResId, List<GoodLabor> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodLabor item) {
        ImageView imageView = helper.getView(R.id.iv_company_logo);
        GlideUitl.load(activity, item.getIconUrl(), R.mipmap.ic_default_header_squre, imageView);
        helper.setText(R.id.tv_company, item.getGroupAbbreviationName());
        // Appending "" makes the counts text; a plain int given to setText would be read as a
        // string resource id.
        helper.setText(R.id.tv_store_num, item.getStoreSum() + "");
        helper.setText(R.id.tv_commissioner_count, item.getStoreUserSum() + "");
        helper.setText(R.id.tv_member_count, item.getUserSum() + "");
        helper.setText(R.id.tv_city, item.getCity());
        helper.itemView.setOnClickListener(new Listener(item));
    }


    class Listener implements View.OnClickListener {
        GoodLabor bean;

        public Listener(GoodLabor bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Example: group id 12 opens the site address followed by "?id=12", under a fixed
            // title.
            AppUtils.jumpToSecondPage(activity, Config.WEBSITE + "?id=" + bean.getGroupId(), "微官网");
        }
    }
}
