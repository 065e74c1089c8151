/*
 * Lists the user's shops in a paged, pull-to-refresh list, with two tabs that switch between two
 * store types and two adapters backed by the same beanList. Every request goes through the shared
 * params object, which carries pageNum, pageSize, storeType and an optional factoryId filter
 * picked from a wheel menu of employers held by positionController. refreshData restarts at page 1
 * after a tab change, a filter change or onResume. responseListCallback then replaces or appends
 * to beanList depending on pageNum and notifies the adapter of the current tab.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.OffLineStoreAdapter1;
import com.garvenex.adapter.OnlineShopAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.ShopBean;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.TabView1;
import com.garvenex.view.WheelChoiceMenu;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店管理
 */

public class ShopManageActivity extends BaseActivity {

    @BindView(R.id.wrap_recyler)
    WrapRecyclerView wrapRecylerView;


    @BindView(R.id.tab_view)
    TabView1 tabView;

    /**
     * Both adapters receive the same beanList, so clearing or appending to it changes what either
     * one shows; only the current tab's adapter is notified.
     */
    OffLineStoreAdapter1 offLineStoreAdapter;
    private OnlineShopAdapter onlineShopAdapter;

    List<ShopBean> beanList = new ArrayList<>();

    /**
     * Reused for every request: keys put here persist, so a chosen factoryId stays in force for
     * refresh and load-more until the filter callback removes it.
     */
    private HttpParams params = new HttpParams();
    UserController controller = new UserController();


    String[] titles = new String[]{"招聘门店", "部门"};
    /**
     * The tab index is sent as storeType and also picks the adapter: offLineStoreAdapter for 0,
     * onlineShopAdapter otherwise.
     */
    int storeType = 0;// 0 招聘门店 1 部门
    PositionController positionController = new PositionController();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvRight.setText("创建");
        TextUtils.setDrawbleLeft(tvRight, R.drawable.ic_add_no_stroke);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectActivity(CreateShopActivity.class, false);
            }
        });
        tvRight.setTextColor(getResources().getColor(R.color.color_33));
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("我的门店");
        wrapRecylerView.setShortLine();
        tabView.setFilterOptionCount(0);
        tabView.setTabTitle(titles);
        tabView.setCallback(new TabView1.Callback() {
            @Override
            public void onItemClick(int position) {
                // The adapter is swapped before refreshData so the reply is drawn through the
                // adapter of the new tab.
                storeType = position;
                if (storeType == 0) {
                    wrapRecylerView.setAdapter(offLineStoreAdapter);
                } else {
                    wrapRecylerView.setAdapter(onlineShopAdapter);
                }
                refreshData();
            }
        });
        tabView.setFilterback(new TabView1.CallFilterback() {
            @Override
            public void onFilterClick(int newState) {
                WheelChoiceMenu wheelChoiceMenu = new WheelChoiceMenu(activity);
                wheelChoiceMenu.setShowView(tabView);
                // The menu shows whatever positionController.employerList holds at the moment the
                // filter is tapped.
                wheelChoiceMenu.setData(positionController.employerList);
                wheelChoiceMenu.title = "选择用工企业";
                wheelChoiceMenu.subTitle = "筛选以查看用工企业绑定的驻厂人员";
                wheelChoiceMenu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean bean) {
                        tabView.setCity(bean.name);
                        tabView.invalidate();
                        // An item with an empty id removes the factoryId key, so the next request
                        // carries no factory filter.
                        if (!TextUtils.isEmpty(bean.id)) {
                            params.put("factoryId", bean.id);
                        } else {
                            params.remove("factoryId");
                        }
                        refreshData();
                    }
                });
                wheelChoiceMenu.show();
            }
        });
        positionController.getStationForFactory();

    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_shop_manage);
        ButterKnife.bind(this);
        // Adapters are built here because they need activity; the later setAdapter call leaves
        // offLineStoreAdapter attached, matching the initial storeType 0.
        onlineShopAdapter = new OnlineShopAdapter(beanList, activity);
        offLineStoreAdapter = new OffLineStoreAdapter1(beanList);
        offLineStoreAdapter.activity = activity;
        wrapRecylerView.setAdapter(onlineShopAdapter);
        wrapRecylerView.setEmpty(R.mipmap.ic_no_personal, "");
        wrapRecylerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh and load-more reuse params as they stand, so the current storeType and
                // factoryId still apply and only pageNum changes; e.g. after pages 1 and 2 have
                // loaded, load-more sends pageNum 3.
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.getShopList(params, responseListCallback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNum++;
                params.put("pageNum", pageNum);
                controller.getShopList(params, responseListCallback);
            }
        });
        wrapRecylerView.setAdapter(offLineStoreAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Resets paging and rewrites pageSize and storeType so a tab switch takes effect; pageSize is
     * taken from the base activity.
     */
    void refreshData() {
        pageNum = 1;
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("storeType", storeType);
        controller.getShopList(params, responseListCallback);
    }


    ResponseListCallback<ShopBean> responseListCallback = new ResponseListCallback<ShopBean>() {
        @Override
        public void onSuccess(List<ShopBean> dataList) {
            // pageNum 1 means a fresh list: old items are dropped and the refresh indicator stops;
            // any other page is appended and the load-more indicator stops.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecylerView.setRefreshing(false);
            } else {
                wrapRecylerView.loadMoreComplete();
            }
            beanList.addAll(dataList);
            wrapRecylerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            if (storeType == 0) {
                offLineStoreAdapter.notifyDataSetChanged();
            } else {
                onlineShopAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onError(String msg) {
            // A failed first page clears the list and shows the empty state; a failed later page
            // ends the loading spinner, keeps loaded items and steps pageNum back for a retry.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecylerView.setRefreshResult(msg);
                wrapRecylerView.setRefreshing(false);
                if (storeType == 0) {
                    offLineStoreAdapter.notifyDataSetChanged();
                    wrapRecylerView.setEmpty(0, "空数据");
                    wrapRecylerView.setEmptyView(offLineStoreAdapter, null);
                } else {
                    onlineShopAdapter.notifyDataSetChanged();
                    wrapRecylerView.setEmpty(0, "空数据");
                    wrapRecylerView.setEmptyView(onlineShopAdapter, null);
                }
            } else {
                pageNum--;
                wrapRecylerView.loadMoreComplete();
            }
        }
    };

}
