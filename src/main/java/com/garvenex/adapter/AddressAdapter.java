/*
 * Lists POI search results as rows showing each place's title and snippet, and returns the tapped
 * place to the screen that opened the list. convert stores each PoiItem as the row's tag so the
 * shared Listener can read it back on click. The click fills a result Intent addressed to
 * CreateShopActivity, sets result code 12 and finishes the activity, so setActivity must be called
 * before any row is tapped.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.me.CreateShopActivity;
import com.garvenex.config.AppContants;
import com.garvenex.utils.TextUtils;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public AddressAdapter(List<PoiItem> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_address, item.getTitle());
        helper.setText(R.id.tv_detail_address, item.getSnippet());
        helper.setTag(R.id.ll_address, item);
        helper.setOnClickListener(R.id.ll_address, new Listener());

    }



    /**
     * Returns true when the city text contains any entry of AppContants.DIRECTLY_CITY as a
     * substring. A null or empty city yields false, so that place takes the province branch in
     * Listener.
     */
    public boolean isDirectCity(String city) {
        if (TextUtils.isEmpty(city)) {
            return false;
        }
        for (String item : AppContants.DIRECTLY_CITY) {
            if (city.indexOf(item) >= 0) {
                return true;
            }
        }

        return false;
    }

    Activity activity;

    public void setActivity(Activity a) {
        this.activity = a;

    }

    class Listener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Reads back the PoiItem that convert attached to the row as its tag.
            PoiItem tag = (PoiItem) v.getTag();
            Intent intent = new Intent();
            intent.setClass(activity, CreateShopActivity.class);
            intent.putExtra("detailAddress", tag.getSnippet());
            intent.putExtra("address", tag.getTitle());
            // For a directly governed city the province slot repeats the city name plus a fixed
            // label; otherwise it holds province, city and district separated by spaces.
            if (!isDirectCity(tag.getCityName())) {
                intent.putExtra("province", tag.getProvinceName() + " " + tag.getCityName() + " " + tag.getAdName());
            } else {
                intent.putExtra("province", tag.getCityName() + " 直辖市 " + tag.getAdName());

            }
            activity.setResult(12, intent);
            activity.finish();
        }
    }

}
