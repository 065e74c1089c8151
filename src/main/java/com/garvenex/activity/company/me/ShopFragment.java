/*
 * Shows one shop's manager name, phone, short name and address, plus an image banner, and opens a
 * map for the address when the location row is tapped. A caller may set mShop before the view
 * exists, in which case initView fills the views right after binding; fillData called directly
 * needs the views already bound. The detail image URLs arrive as a JSON array string that is
 * parsed into a list for the banner adapter.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvenex.R;
import com.garvenex.adapter.CommBannerAdapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.ShopBean;
import com.garvenex.bean.ShopInfoBean;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.TextUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ShopFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_location)
    View locationView;
    @BindView(R.id.imageBanner)
    Banner imageBanner;


    public ShopBean bean;
    public ShopInfoBean mShop;

    @Override
    public void initView(View view) {
        // Binding must come before fillData, which writes to the bound views; onDestroyView
        // releases this same binding.
        unbinder = ButterKnife.bind(this, view);
        if (mShop != null) {
            fillData(mShop);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void fillData(ShopInfoBean shopInfoBean) {
        tvName.setText("店长姓名：" + TextUtils.handlerNull(shopInfoBean.getManagerName()));
        tvPhone.setText(TextUtils.handlerNull(shopInfoBean.getManagerPhone()));
        tvShopName.setText(TextUtils.handlerNull(shopInfoBean.getStoreAbbreviationName()) + "");
        tvAddress.setText(shopInfoBean.getFullAddress());
        // Only getAddress decides visibility, while the text shown is getFullAddress; nothing in
        // this method makes the hidden views visible again.
        if (TextUtils.isEmpty(shopInfoBean.getAddress())) {
            locationView.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
        }
        List<String> list = new ArrayList<>();
        // With no image data the method returns before any banner setup, so the banner keeps its
        // previous state.
        if (TextUtils.isEmpty(shopInfoBean.getDetailsImgUrl())) {
            return;
        }
        // If the string is not a valid JSON array the list stays empty, and the banner below is
        // still set up with no items.
        try {
            JSONArray jsonArray = new JSONArray(shopInfoBean.getDetailsImgUrl());
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        imageBanner.setIndicator(new RectangleIndicator(activity), true);
        CommBannerAdapter adapter = new CommBannerAdapter(list);
        imageBanner.isAutoLoop(false);
        imageBanner.setAdapter(adapter);
    }

    @OnClick(R.id.ll_location)
    void click() {
        // Spaces are stripped from the displayed address before it is handed to the map as the
        // location text.
        String location = tvAddress.getText().toString().replace(" ", "");
        AppUtils.goMap(getContext(), location);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shop;
    }
}
