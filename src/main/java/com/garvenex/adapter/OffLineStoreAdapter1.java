/*
 * Lists stores with their short name, user count and commissioner count; each row opens
 * StoreDetailActivity with the whole ShopBean as an extra. ResidentListener fetches up to 100
 * stations for a store's user and, on success, opens a BottomResidentMenu in bind mode filled with
 * those stations and the tapped store. clickBean carries the tapped store from the click to the
 * asynchronous callback. activity must be set before any click.
 */
package com.garvenex.adapter;

import android.app.Activity;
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

public class OffLineStoreAdapter1 extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    public String status;
    public Activity activity;

    public OffLineStoreAdapter1(List<ShopBean> data) {
        super(R.layout.item_good_store1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        helper.setText(R.id.tv_shop_name, item.getStoreAbbreviationName());
        helper.setText(R.id.tv_member_count, "" + item.getUserSum());//用户数
        helper.setText(R.id.tv_commissioner_count, "" + item.getStoreUserSum());//专员数
        // The bean is stored as the row's tag so one stateless Listener can recover which store
        // was tapped.
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(new Listener());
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
            // Requests the first page of up to 100 stations for this store's user.
            controller.queryStationManage(params, listCallback);
            // Set after the request is queued and read by the callback when the response arrives,
            // so it reflects the most recent tap.
            clickBean = item;
        }
    }

    ResponseListCallback<StationBean> listCallback = new ResponseListCallback<StationBean>() {
        @Override
        public void onSuccess(List<StationBean> data) {
            // The menu is shown first and then given the station list and the tapped store; on
            // error nothing on screen changes.
            BottomResidentMenu menu = new BottomResidentMenu(activity);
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

    class Listener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ShopBean item = (ShopBean) v.getTag();
            Intent intent = new Intent();
            intent.setClass(activity, StoreDetailActivity.class);
            // putExtra accepts the bean here only because ShopBean is Serializable or Parcelable.
            intent.putExtra("ShopBean", item);
            activity.startActivity(intent);
        }
    }

}
