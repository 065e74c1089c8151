/*
 * Shows a store's or department's details for the ShopBean that the hosting activity assigns to
 * the public field, and offers delete and edit actions on it. onResume fills the views from that
 * bean and picks a department or store layout by its type. The delete button asks for confirmation
 * in a dialog and then sends the store id to UserController, which reports back through the shared
 * callback. The edit button copies the bean into a ShopInfoBean and opens CreateShopActivity.
 */
package com.garvenex.activity.company;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.company.me.CreateShopActivity;
import com.garvenex.adapter.ImgBannerAdapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.ShopBean;
import com.garvenex.bean.ShopInfoBean;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.ActivityStackManager;
import com.garvenex.view.AddressView;
import com.youth.banner.Banner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店简介
 */
public class StoreFragment extends BaseFragment{


    @BindView(R.id.tv_depart)
    TextView tvDdpart;
    @BindView(R.id.ll_store)
    View llStore;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.av_shop)
    AddressView addressView;
    @BindView(R.id.imageBanner)
    Banner banner;
    /**
     * This field is set from outside after the fragment is created, and until then onResume leaves
     * the views unfilled. Both click handlers read it without a null check.
     */
    public ShopBean shopBean;
    UserController controller = new UserController();

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("您将删除该门店");
                // In this dialog the negative button carries the delete action and the positive
                // one cancels.
                builder.setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        JSONObject object = new JSONObject();
                        try {
                            // Only the store id is sent, and if a JSONException occurs it is
                            // merely printed while the request is still made.
                            object.put("storeId",shopBean.getStoreId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        controller.deleteStore(object,callback,getContext());
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });

        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopInfoBean infoBean = new ShopInfoBean();
                infoBean.setProvinces(shopBean.getProvinces());
                infoBean.setAddress(shopBean.getAddress());
                infoBean.setDetailsImgUrl(shopBean.getDetailsImgUrl());
                infoBean.setStoreAbbreviationName(shopBean.getStoreAbbreviationName());
                infoBean.setName(shopBean.getName());
                infoBean.setStoreType(shopBean.getStoreType());
                // Concatenating with an empty string passes the member count as text.
                infoBean.setUserSum(shopBean.getUserSum()+"");
                Intent intent = new Intent(activity,CreateShopActivity.class);
                intent.putExtra("shopInfo",infoBean);
                // The bean built above is given no store id, so it travels as its own extra.
                intent.putExtra("storeId",shopBean.getStoreId());
                redirectActivity(intent,true);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_store;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (shopBean == null){
            return;
        }
        // Type 1 shows only the department name line and hides the store block. Every other type
        // shows the name, the address and an image banner built from the bean's list of shop image
        // URLs.
        if (shopBean.getStoreType() == 1){
            tvDdpart.setText(shopBean.getStoreAbbreviationName());
            tvModify.setText("修改部门信息");
            tvDel.setText("删除部门");
            llStore.setVisibility(View.GONE);
            tvDdpart.setVisibility(View.VISIBLE);
        }else {
            tvShopName.setText(shopBean.getStoreAbbreviationName());
            addressView.setAddress(shopBean.getFullAddress());
            tvDel.setText("删除门店");
            tvModify.setText("修改门店信息");
            ImgBannerAdapter adapter = new ImgBannerAdapter(shopBean.getShopListUrl(), activity);
            banner.setAdapter(adapter,true);
            llStore.setVisibility(View.VISIBLE);
            tvDdpart.setVisibility(View.GONE);
        }
    }

    /**
     * This callback is created with the fragment, so it is ready before any delete request is
     * sent.
     */
    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            showToast(data);
            // Closes the detail activity through the activity stack and then the fragment's own
            // host, guarding against the fragment having been detached while the request ran.
            ActivityStackManager.getInstance().finishActivity(StoreDetailActivity.class);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

        @Override
        public void onError(String msg) {
            // A detached fragment has no context to build a dialog from, so in that case the error
            // message is dropped.
            if (getContext() == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(msg);
            builder.setOnlyPositiveButton(true);
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    };
}
