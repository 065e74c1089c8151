/*
 * Renders each store as a row with its short name, logo and two counts, and attaches a click
 * listener that opens ShopPageActivity for that store. The context passed to the constructor is
 * used both to load images and to start the activity.
 */
package com.garvenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.me.ShopPageActivity;
import com.garvenex.bean.ShopBean;
import com.garvenex.utils.GlideUitl;

import java.util.List;

/**
 * 店铺管理适配器
 */
public class ShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    Context context;

    public ShopAdapter(@Nullable List<ShopBean> data, Context context) {
        super(R.layout.item_shop_manage, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopBean item) {
        helper.setText(R.id.tv_shop_name, item.getStoreAbbreviationName());
        ImageView imageView = helper.getView(R.id.iv_logo);
        GlideUitl.load(context, item.getIconUrl(), imageView);
        // Joining with an empty string turns the number into text, so the text overload is chosen
        // rather than one that reads an int as a string resource id.
        helper.setText(R.id.tv_member_count, "" + item.getUserSum());
        helper.setText(R.id.tv_commissioner_count, "" + item.getStoreUserSum());
        // Each bind creates a fresh listener holding that item, so a recycled row opens the store
        // it was last bound to.
        helper.setOnClickListener(R.id.rl_entry, new EntryListener(item));
    }

    public class EntryListener implements View.OnClickListener {
        ShopBean positionManageBean;

        public EntryListener(ShopBean bean) {
            this.positionManageBean = bean;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setClass(context, ShopPageActivity.class);
            // The store id is sent as its own extra alongside the whole bean.
            intent.putExtra("storeId", positionManageBean.getStoreId());
            intent.putExtra("ShopBean", positionManageBean);
            context.startActivity(intent);
        }
    }
}
