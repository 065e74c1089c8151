/*
 * Lists stores with a title, a logo loaded through GlideUitl, and user and commissioner counts;
 * tapping the entry area opens ShopDetailActivity as an online shop. The title shows the name with
 * the phone in brackets when isShowPhone is set, and the name alone otherwise. ResidentListener
 * sends a station query for the store's user, and listCallback opens a bind-mode
 * BottomResidentMenu with the result and the remembered clickBean. The context given to the
 * constructor serves logo loading, navigation and the menu, which casts it to Activity.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.me.ShopDetailActivity;
import com.garvenex.bean.ShopBean;
import com.garvenex.bean.StationBean;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.view.BottomResidentMenu;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class OnlineStoreAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    /**
     * When true the title adds the phone in brackets, e.g. "Shop(555)"; otherwise only the name
     * shows.
     */
    public boolean isShowPhone;
    Context context;

    public OnlineStoreAdapter(List<ShopBean> data, Context context) {
        super(R.layout.item_shop_manage, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        if (isShowPhone) {
            helper.setText(R.id.tv_shop_name, item.getName() + String.format("(%s)", item.getPhone()));
        } else {
            helper.setText(R.id.tv_shop_name, item.getName());
        }
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        // Loading on every bind replaces any image left in a recycled view.
        GlideUitl.load(context, item.getIconUrl(), ivLogo);
        helper.setText(R.id.tv_member_count, "" + item.getUserSum());//用户数
        helper.setText(R.id.tv_commissioner_count, "" + item.getStoreUserSum());//专员数

        // The row's bean is kept on rl_entry, so EntryListener needs no per-row state.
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
            // Queries page 1 with up to 100 stations for this store's user; clickBean is set after
            // queueing, so the callback sees the latest tap.
            controller.queryStationManage(params, listCallback);
            clickBean = item;

        }
    }

    ResponseListCallback<StationBean> listCallback = new ResponseListCallback<StationBean>() {
        @Override
        public void onSuccess(List<StationBean> data) {
            // Needs an Activity context. The menu is shown before the station list and the tapped
            // store are filled in, and errors are dropped without feedback.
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

            // Unlike StoreDetailActivity, ShopDetailActivity gets the store id and user count as
            // separate extras rather than the whole bean.
            ShopBean shopBean = (ShopBean) v.getTag();
            Intent intent = new Intent();
            intent.setClass(context, ShopDetailActivity.class);
            intent.putExtra("storeId", shopBean.getStoreId());
            intent.putExtra("userSum", shopBean.getUserSum());
            // false marks the store as online, opened from the home list.
            intent.putExtra("offLineShop", false);
            intent.putExtra("fromHome", true);
            context.startActivity(intent);
        }
    }
}
