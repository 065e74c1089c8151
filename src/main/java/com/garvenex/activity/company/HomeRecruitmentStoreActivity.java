/*
 * Shows recruitment stores as a paged list under a map of China whose provinces are shaded by
 * store count. onCreate builds the count-to-colour table and its legend, and adds a scroll
 * listener that moves the tab bar between an inline container and a pinned one. It then starts a
 * one-shot location request and asks for location permission once per install. setView must
 * already have bound the views and created params, controller and the offline adapter, because
 * onCreate uses all of them. Every list fetch goes through refreshData or the refresh listener,
 * which share one HttpParams object. Results arrive in callback, which fills beanList, the list
 * both adapters display.
 */
package com.garvenex.activity.company;

import android.Manifest;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garvenex.R;
import com.garvenex.adapter.OffLineStoreAdapter;
import com.garvenex.adapter.OnlineStoreAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.MycolorArea;
import com.garvenex.bean.ShopBean;
import com.garvenex.bean.StoreMapBean;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.ShopControl;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.AnimationHelp;
import com.garvenex.utils.AppSharePreferencesUtil;
import com.garvenex.utils.LogUtil;
import com.garvenex.utils.PermissionUtils;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.StatusBarUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.Weight;
import com.garvenex.view.ColorView;
import com.garvenex.view.HoverScrollview;
import com.garvenex.view.MenuCity;
import com.garvenex.view.PackRecyclerView;
import com.garvenex.view.RefreshLayout;
import com.garvenex.view.TabView1;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.wxy.chinamapview.model.ProvinceModel;
import com.wxy.chinamapview.view.ChinaMapView;

import java.util.ArrayList;
import java.util.List;

public class HomeRecruitmentStoreActivity extends BaseActivity {
    /**
     * Latest vertical offset from the scroll listener, compared with topHeight.
     */
    int scrollH;
    @BindView(R.id.recycleView)
    PackRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.map)
    ChinaMapView chinaMapView;
    @BindView(R.id.in_hover1)
    RelativeLayout inTabParentView;
    @BindView(R.id.out_hover1)
    RelativeLayout outTabParent;
    @BindView(R.id.hoverScrollview)
    HoverScrollview scrollview;
    /**
     * True while the pinned tab container is shown; the show and hide animations run only when
     * this flips.
     */
    boolean isShowFilter;
    @BindView(R.id.fixed_tabview1)
    TabView1 fixedBar;
    int tabIndex;
    private OnlineStoreAdapter onlineAdapre;
    /**
     * Both adapters are built on this one list, so clearing or appending here changes whichever
     * adapter is attached.
     */
    List<ShopBean> beanList = new ArrayList<>();
    String[] titles = {"招聘门店"};
    private List<ProvinceModel> listProvince;
    /**
     * Sent as storeType. A value of 1 selects the online adapter and drops the province filter;
     * any other value uses the offline adapter.
     */
    int type = 0;
    private ShopControl controller;
    private OffLineStoreAdapter offLineStoreAdapter;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private PermissionUtils permissionUtils;
    public AMapLocationListener mLocationListener;
    /**
     * Filled by cityCall with a nationwide entry first, then the server's cities; passed to the
     * city menu each time it opens.
     */
    List<MenuBean> storeCitys = new ArrayList<>();
    PositionController positionController = new PositionController();
    private MenuCity menuCity;

    /**
     * Maps a province's store count to a fill colour through inclusive ranges.
     */
    private Weight<Integer> dataWeight;
    private int[] colors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("招聘门店");
        toolbar.setBackgroundColor(getResources().getColor(R.color.map_bg));
        initTab(fixedBar);
        onlineAdapre = new OnlineStoreAdapter(beanList, activity);
        listProvince = chinaMapView.getChinaMapModel().getProvinceslist();
        // Index 0 marks no stores; higher indexes mark larger counts, up to index 4 for 500 or
        // more.
        colors = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#C8D8FC"), Color.parseColor("#6A96F5"), Color.parseColor("#1D5EEA"), Color.parseColor("#2B2BB7")};
        dataWeight = new Weight<>();
        // Ranges are inclusive and together cover all ints. For example, a count of 37 falls in
        // 10–99 and gets colors[2], and 0 or a negative count gets colors[0].
        dataWeight.add(new Weight.WeightData<>(Integer.MIN_VALUE, 0, colors[0]));
        dataWeight.add(new Weight.WeightData<>( 1, 9, colors[1]));
        dataWeight.add(new Weight.WeightData<>(10, 99, colors[2]));
        dataWeight.add(new Weight.WeightData<>(100, 499, colors[3]));
        dataWeight.add(new Weight.WeightData<>(500, Integer.MAX_VALUE, colors[4]));
        ColorView colorView = (ColorView) findViewById(R.id.colorView);
        List<MycolorArea> myValues = new ArrayList<>();
        // Legend entries run from the highest band to the lowest and leave out the zero band.
        myValues.add(new MycolorArea(colors[4], "≥500"));
        myValues.add(new MycolorArea(colors[3], "100-499"));
        myValues.add(new MycolorArea(colors[2], "10-99"));
        myValues.add(new MycolorArea(colors[1], "1-9"));
        colorView.setLabel("实体店数量：");
        colorView.setList(myValues);

        // Scroll threshold with hysteresis. At y >= dp2px(260) the bar is pinned and the threshold
        // drops to dp2px(60), so scrolling back to dp2px(100) keeps it pinned. Only below
        // dp2px(60) does it return inline, and the threshold goes back to 260dp.
        topHeight = ScreenUtil.dp2px(260);
        scrollview.setScrollViewListener(new HoverScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(HoverScrollview scrollView, int x, int y, int oldx, int oldy) {
                scrollH = y;
                if (scrollH >= topHeight) {
                    if (!isShowFilter) {
                        isShowFilter = true;
                        animationHelp.setShowAnimation(outTabParent, 1000);
                        animationHelp.setHideAnimation(inTabParentView, 1000);
                    }

                    // The bar is moved only when it is not already in the pinned container, so
                    // repeated scroll events do not re-add it. Nested scrolling is turned on while
                    // pinned.
                    if (fixedBar.getParent() != outTabParent) {
                        StatusBarUtil.setLightMode(activity);
                        recyclerView.setNestedScrollingEnabled(true);
                        inTabParentView.removeView(fixedBar);
                        outTabParent.addView(fixedBar);
                        outTabParent.setVisibility(View.VISIBLE);
                        inTabParentView.setVisibility(View.GONE);
                        topHeight = ScreenUtil.dp2px(60);
                    }
                    // Runs on every scroll event past the threshold, not only on the transition.
                    StatusBarUtil.setColor(activity, getResources().getColor(R.color.white), 0);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    outTabParent.setVisibility(View.GONE);
                    if (isShowFilter) {
                        animationHelp.setHideAnimation(outTabParent, 500);
                        animationHelp.setShowAnimation(inTabParentView, 500);
                        isShowFilter = false;
                    }

                    if (fixedBar.getParent() != inTabParentView) {
                        outTabParent.setVisibility(View.GONE);
                        inTabParentView.setVisibility(View.VISIBLE);
                        recyclerView.setNestedScrollingEnabled(false);
                        StatusBarUtil.setDarkMode(activity);
                        outTabParent.removeView(fixedBar);
                        // Index 0 puts the bar back as the first child of the inline container.
                        inTabParentView.addView(fixedBar, 0);
                        topHeight = ScreenUtil.dp2px(260);
                    }
                    StatusBarUtil.setDarkMode(activity);
                    StatusBarUtil.setColor(activity, getResources().getColor(R.color.map_bg), 0);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.map_bg));
                }
            }
        });

        scrollview.scrollTo(0, 0);

        // Lets the refresh layout trigger load-more from the recycler's scrolling.
        refreshLayout.setAutoLoadMore(recyclerView);
        // Closed by either branch of callback once the first list response arrives.
        showLoading();
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Together with the next option, the client asks for a single, most recent fix instead of
        // continuous updates.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A zero error code is treated as a fix. The coordinates are stored before
                // refreshData so the request carries them.
                if (aMapLocation.getErrorCode() == 0) {
                    longitude = aMapLocation.getLongitude();
                    latitude = aMapLocation.getLatitude();
                    //定位成功刷新数据
                    refreshData();
                    mLocationClient.stopLocation();
                } else {
                    LogUtil.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    //定位失败
                    LocationManager lm = (LocationManager) HomeRecruitmentStoreActivity.this.getSystemService(LOCATION_SERVICE);
                    boolean gPS = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (!gPS) {
                        showToast("定位失败，请打开定位功能后，再试");
                    }
                    refreshData();
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        // Started before the permission result; a successful grant starts it again.
        mLocationClient.startLocation();

        permissionUtils = new PermissionUtils(activity);
        // The flag is saved right after the request is issued, whatever the outcome, so the
        // permission prompt is shown at most once per install.
        if (!AppSharePreferencesUtil.getBooleanForAPP(activity, "execLocationCode  permission", false)) {
            permissionUtils.requestPermission(new PermissionUtils.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    //获取定位权限成功，发起定位
                    mLocationClient.startLocation();
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showToast("请打开定位权限否则无法获取最近距离");
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            AppSharePreferencesUtil.saveBooleanForAPP(activity, "execLocationCode  permission", true);
        }
        // Map counts and the city list load independently of location and of the store list.
        controller.getShopMap(mapStoreCall);
        positionController.getStoreCity(cityCall);
    }


    private double longitude;
    private double latitude;
    private int topHeight;
    AnimationHelp animationHelp = new AnimationHelp();


    /**
     * On a tab click the matching adapter is attached, paging and distance order are reset, type
     * becomes the tab index, and the data is reloaded. Filter index 1 toggles distance ordering;
     * any other index opens the city menu.
     */
    public void initTab(TabView1 tabr) {
        tabr.setTabTitle(titles);
        tabr.setFilterOptionCount(2);
        tabr.setFirstFilter("距我最近");
        tabr.secondDrawTriangle = false;
        tabr.setCallback(new TabView1.Callback() {
            @Override
            public void onItemClick(int tabIndex) {
                HomeRecruitmentStoreActivity.this.tabIndex = tabIndex;
                if (tabIndex == 1) {
                    tabr.setFilterOptionCount(0);
                    recyclerView.setAdapter(onlineAdapre);
                } else {
                    tabr.setFilterOptionCount(2);
                    recyclerView.setAdapter(offLineStoreAdapter);
                }
                pageNum = 1;
                beanList.clear();
                type = tabIndex;
                distanceOrder = -1;
                refreshData();
            }

        });
        tabr.setFilterback(new TabView1.CallFilterback() {
            @Override
            public void onFilterClick(int index) {
                if (index == 1) {
                    //筛选
                    if (distanceOrder == -1) {
                        distanceOrder = 0;
                    } else {
                        distanceOrder = -1;
                    }
                    pageNum = 1;
                    beanList.clear();
                    refreshData();
                } else {
                    // The menu is created once and reused. Its data is set on every open, so
                    // cities that arrive after the first open still appear.
                    if (menuCity == null) {
                        menuCity = new MenuCity(activity);
                    }
                    menuCity.setData(storeCitys);
                    menuCity.setCallback(new MenuCity.Callback() {
                        @Override
                        public void onSelectItem(MenuBean bean, String province) {
                            // Stored for refreshData, which drops it when empty or when type is 1.
                            provinces = province;
                            tabr.setCity(bean.name);
                            pageNum = 1;
                            beanList.clear();
                            refreshData();
                        }
                    });
                    menuCity.setShowView(tabr);
                    menuCity.show();
                }
            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.map_bg), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_recruitment_store);
        ButterKnife.bind(this);
        params = new HttpParams();
        controller = new ShopControl();
        offLineStoreAdapter = new OffLineStoreAdapter(beanList);
        offLineStoreAdapter.isDistance = true;
        offLineStoreAdapter.activity = this;
        recyclerView.setAdapter(offLineStoreAdapter);
        recyclerView.setShortLine();
        // Pull-to-refresh and load-more reuse the params left by the last refreshData and change
        // only pageNum, so the current filters and coordinates are kept.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.getAllShopList(params, callback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the request; callback.onError steps it back if that page
                // fails.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.getAllShopList(params, callback);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the callbacks registered in onCreate receive the result.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    ResponseListCallback<MenuBean> cityCall = new ResponseListCallback<MenuBean>() {
        @Override
        public void onSuccess(List<MenuBean> list) {
            storeCitys.add(new MenuBean("", "全国"));
            storeCitys.addAll(list);
        }

        @Override
        public void onError(String message) {

        }
    };

    /**
     * For each map province, the name has every "区" and "省" removed. The first server entry whose
     * provin contains the result is used; for example, "广东省" becomes "广东". Provinces with no match
     * keep their current colour and label.
     */
    ResponseListCallback<StoreMapBean> mapStoreCall = new ResponseListCallback<StoreMapBean>() {
        @Override
        public void onSuccess(List<StoreMapBean> list) {
            //获得省份
            for (int i = 0; i < listProvince.size(); i++) {
                ProvinceModel mapdata = listProvince.get(i);
                String replace = mapdata.getName().replace("区", "").replace("省", "");
                for (StoreMapBean b : list) {
                    if (b.provin.contains(replace)) {
                        int sum = b.storeSum;
                        Integer color = dataWeight.findWeight(sum);
                        mapdata.storeSum = String.format("实体店%d家", sum);
                        // Falls back to the zero colour when findWeight returns null.
                        mapdata.setColor(color == null ? colors[0] : color);
                        mapdata.setSelectBordercolor(Color.parseColor("#1D5EEA"));
                        mapdata.setNormalBordercolor(Color.parseColor("#1D5EEA"));
                        break;
                    }
                }
            }
            // The province models were changed in place, so the map is redrawn here.
            chinaMapView.invalidate();
        }

        @Override
        public void onError(String message) {

        }
    };


    ResponseListCallback<ShopBean> callback = new ResponseListCallback<ShopBean>() {
        @Override
        public void onSuccess(List<ShopBean> list) {
            closeLoading();
            // Page 1 replaces the list and ends the pull refresh; later pages append and end
            // load-more.
            if (pageNum == 1) {
                beanList.clear();
                scrollview.setFillViewport(false);
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
            recyclerView.setWrapContent();
            beanList.addAll(list);
            // Passes the loaded count and the controller's totalSize to the refresh layout.
            refreshLayout.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            // Notifies the adapter that matches the current type, which is the one attached.
            if (type == 1) {
                onlineAdapre.notifyDataSetChanged();
            } else {
                offLineStoreAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(String message) {
            closeLoading();
            // A failed first page clears the list and shows the empty view; a failed later page
            // ends the load-more spinner, steps the page number back and keeps loaded items.
            if (pageNum == 1) {
                beanList.clear();
                refreshLayout.setRefreshResult(message);
                refreshLayout.finishRefreshing();
                if (type == 1) {
                    onlineAdapre.notifyDataSetChanged();
                    recyclerView.setEmptyView(onlineAdapre, null);
                } else {
                    offLineStoreAdapter.notifyDataSetChanged();
                    recyclerView.setEmptyView(offLineStoreAdapter, null);

                }
                // Lets the scroll content stretch to the screen so the empty view fills it. A
                // later first-page success sets this back to false.
                scrollview.setFillViewport(true);
            } else {
                pageNum--;
                refreshLayout.finishLoadmore();
            }
        }
    };

    private HttpParams params;
    String provinces = "";
    /**
     * -1 means no distance ordering is requested; 0 is sent once the filter is toggled on.
     */
    int distanceOrder = -1;

    /**
     * params is shared across calls, so each key is put and then removed when it should not be
     * sent. Otherwise a value from an earlier call would stay. For example, with type 1 and
     * provinces set, the provinces key is removed.
     */
    private void refreshData() {
        params.put("storeType", type);
        params.put("distanceOrder", distanceOrder);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        if (distanceOrder == -1) {
            params.remove("distanceOrder");
        }
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("provinces", provinces);
        if (TextUtils.isEmpty(provinces) || type == 1) {
            params.remove("provinces");
        }
        controller.getAllShopList(params, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any location request still in progress when the screen closes.
        mLocationClient.stopLocation();
    }


}
