/*
 * Lists offline stores with a logo, short name, commissioner and user counts, and address, plus
 * either the distance or the contact details depending on isDistance. Each row opens
 * ShopDetailActivity flagged as an offline shop opened from home, passing the store id and user
 * count. The owner sets the public activity field before binding, since both logo loading and
 * navigation use it.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.me.ShopDetailActivity;
import com.garvenex.bean.ShopBean;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;

import java.util.List;

public class OffLineStoreAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    /**
     * True shows the distance and hides contact info; false hides the distance and shows name and
     * phone.
     */
    public boolean isDistance;
    public String status;
    public Activity activity;


    public OffLineStoreAdapter(List<ShopBean> data) {
        super(R.layout.item_good_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        ImageView ivLogo = helper.getView(R.id.iv_company_logo);
        // bg_shop_default is the placeholder shown for the logo.
        GlideUitl.load(activity, item.getShopUrl(), R.drawable.bg_shop_default, ivLogo);
        helper.setText(R.id.tv_company, item.getStoreAbbreviationName());
        helper.setText(R.id.tv_commissioner_count, item.getStoreUserSum() + "");
        helper.setText(R.id.tv_person_count, item.getUserSum() + "");
        helper.setText(R.id.tv_address, item.getFullAddress());
        if (isDistance) {
            // Strings of up to three characters are shown as metres. Longer ones are parsed and
            // divided by 1000 with integer division, so "850" gives 距我850m and "2500" gives 距我2km,
            // with the half kilometre dropped.
            if (item.getDistanceLength().length() < 4) {
                helper.setText(R.id.tv_distance, "距我" + item.getDistanceLength() + "m");
            } else {
                helper.setText(R.id.tv_distance, "距我" + (TextUtils.stringToInt(item.getDistanceLength()) / 1000) + "km");
            }
            helper.setVisible(R.id.tv_person_info, View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the distance view's space in the layout.
            helper.setVisible(R.id.tv_distance, View.INVISIBLE);
            helper.setText(R.id.tv_person_info, item.getName() + " " + item.getPhone());
        }
        helper.itemView.setOnClickListener(new Listener(item));
    }

    class Listener implements View.OnClickListener {
        ShopBean bean;

        public Listener(ShopBean bean) {
            this.bean = bean;
        }


        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, ShopDetailActivity.class);
            // Marks the detail screen as opened for an offline shop from the home list.
            intent.putExtra("offLineShop", true);
            intent.putExtra("fromHome", true);
            intent.putExtra("storeId", bean.getStoreId());
            intent.putExtra("userSum", bean.getUserSum());
            activity.startActivity(intent);


        }
    }

}
