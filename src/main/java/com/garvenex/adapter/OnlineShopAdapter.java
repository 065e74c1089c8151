/*
 * Lists shops with a title, a user count and a commissioner count; tapping the entry area opens
 * StoreDetailActivity with the ShopBean. isShowPhone makes the title either the contact name with
 * the phone in brackets or the store's short name. ResidentListener and listCallback fetch up to
 * 100 stations for a shop's user and show them in a BottomResidentMenu, with clickBean carrying
 * the tapped shop across the asynchronous request. The constructor's context must be an Activity,
 * because the menu casts it.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.StoreDetailActivity;
import com.garvenex.bean.ShopBean;
import com.garvenex.bean.StationBean;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.BottomResidentMenu;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class OnlineShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    /**
     * Switches the title between name plus phone and the store's short name.
     */
    public boolean isShowPhone;
    Context context;

    public OnlineShopAdapter(List<ShopBean> data, Context context) {
        super(R.layout.item_shop_manage, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        if (isShowPhone) {
            // A name "Shop" with phone "555" renders as "Shop(555)".
            helper.setText(R.id.tv_shop_name, item.getName() + String.format("(%s)", item.getPhone()));
        } else {
            helper.setText(R.id.tv_shop_name, item.getStoreAbbreviationName());
        }

        helper.setText(R.id.tv_member_count, "" + item.getUserSum());//用户数
        helper.setText(R.id.tv_commissioner_count, "" + item.getStoreUserSum());//专员数

        // The tag on rl_entry lets the shared EntryListener read back this row's bean.
        helper.setTag(R.id.rl_entry, item);
        helper.setOnClickListener(R.id.rl_entry, new EntryListener());
    }


    PositionController controller = new PositionController();

    public class ResidentListener implements View.OnClickListener {
        ShopBean item;


        public ResidentListener(ShopBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            HttpParams params = new HttpParams();
            params.put("userId", item.getUserId());
            params.put("pageNum", 1);
            params.put("pageSize", 100);
            // Asks for page 1 with size 100; clickBean is assigned after the request is queued and
            // read when the response arrives.
            controller.queryStationManage(params, listCallback);
            clickBean = item;
        }
    }

    ResponseListCallback<StationBean> listCallback = new ResponseListCallback<StationBean>() {
        @Override
        public void onSuccess(List<StationBean> data) {
            // This cast fails unless the adapter was built with an Activity context; errors from
            // the query are dropped.
            BottomResidentMenu menu = new BottomResidentMenu((Activity) context);
            menu.isBind = true;
            menu.show();
            menu.setListStation(data);
            menu.fillData(clickBean);
        }

        @Override
        public void onError(String msg) {

        }
    };

    ShopBean clickBean;

    public class EntryListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ShopBean item = (ShopBean) v.getTag();
            Intent intent = new Intent();
            intent.setClass(context, StoreDetailActivity.class);
            intent.putExtra("ShopBean",item);
            context.startActivity(intent);
        }
    }
}
