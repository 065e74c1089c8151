/*
 * Shows a China province map shaded by physical-store counts above a paged store list with two
 * tabs: index 0 for physical stores and index 1 for online shops. A single location fix, or a
 * failed one, triggers refreshData, which builds the shared params and asks ShopControl for a
 * page; callback merges each page into beanList, the one list both adapters display. Tab clicks,
 * the distance toggle and the city menu all reset to page 1 and clear the list before refreshing,
 * while pull-to-refresh and load-more resend the last params with only pageNum changed. onCreate
 * relies on the views, params and controller that setView creates being ready once super.onCreate
 * returns.
 */
package com.garvenex.activity.company;

import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garvenex.R;
import com.garvenex.adapter.OffLineStoreAdapter;
import com.garvenex.adapter.OnlineShopAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.MycolorArea;
import com.garvenex.bean.ShopBean;
import com.garvenex.bean.StoreMapBean;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.ShopControl;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.AnimationHelp;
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

public class RecruitmentStoreActivity extends BaseActivity {
    @BindView(R.id.recycleView)
    PackRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tab_in)
    TabView1 insideTablayout;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.hoverScrollview)
    HoverScrollview scrollview;

    @BindView(R.id.map)
    ChinaMapView chinaMapView;
    @BindView(R.id.in_hover1)
    View inHoverView;
    @BindView(R.id.out_hover1)
    View outHoverView;
    @BindView(R.id.out_tab)
    TabView1 outTablayout;
    @BindView(R.id.tv_select_out)
    TextView tvSelectOut;
    @BindView(R.id.tv_distance_out)
    TextView tvDistanceOut;


    /**
     * Both adapters wrap this same list, so any reset must clear it before a new page 1 arrives.
     */
    List<ShopBean> beanList = new ArrayList<>();

    String[] titles = new String[]{"实体店", "线上店"};

    private OnlineShopAdapter onlineAdapre;
    private OffLineStoreAdapter offLineStoreAdapter;
    private HttpParams params;
    /**
     * Sent as storeType; 1 also makes refreshData drop the provinces filter, and callback uses it
     * to pick which adapter to notify.
     */
    int type = 0;
    private PermissionUtils permissionUtils;
    public AMapLocationListener mLocationListener;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private double longitude;//经度
    private double latitude;//纬度
    private ShopControl controller;
    /**
     * Only -1 and 0 are ever assigned; -1 makes refreshData leave the parameter out entirely.
     */
    int distanceOrder = -1;//距离排序 未选中-1   0正序
    List<MenuBean> storeCitys = new ArrayList<>();
    PositionController positionController = new PositionController();
    /**
     * Province id from the city menu; empty means no province filter is sent.
     */
    String provinces = "";
    private MenuCity menuCity;
    AnimationHelp animationHelp = new AnimationHelp();
    boolean isShowFilter;

    private List<ProvinceModel> listProvince;
    /**
     * Maps a store count to one of the colors bands for the map fill.
     */
    private Weight<Integer> dataWeight;
    private int[] colors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("招聘门店");
        toolbar.setBackgroundColor(getResources().getColor(R.color.map_bg));
        initTab(insideTablayout);
        initTab(outTablayout);
        onlineAdapre = new OnlineShopAdapter(beanList, activity);

        listProvince = chinaMapView.getChinaMapModel().getProvinceslist();

        // Index 0 (white) is the zero-store and fallback color; indexes 1 to 4 are increasingly
        // dark bands.
        colors = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#C8D8FC"), Color.parseColor("#6A96F5"), Color.parseColor("#1D5EEA"), Color.parseColor("#2B2BB7")};

        dataWeight = new Weight<>();
        // Bands are inclusive ranges, so 250 stores falls in 100 to 499 and gets colors[3], and 0
        // or any negative count gets colors[0].
        dataWeight.add(new Weight.WeightData<>(Integer.MIN_VALUE, 0, colors[0]));//0个实体店
        dataWeight.add(new Weight.WeightData<>(1, 9, colors[1]));//1-9
        dataWeight.add(new Weight.WeightData<>(10, 99, colors[2]));//10-99
        dataWeight.add(new Weight.WeightData<>(100, 499, colors[3]));//100-499
        dataWeight.add(new Weight.WeightData<>(500, Integer.MAX_VALUE, colors[4]));//>=500


        // The legend lists only the four non-empty bands, highest first; the white zero band has
        // no entry.
        ColorView colorView = findViewById(R.id.colorView);
        List<MycolorArea> mycolorAreaList = new ArrayList<>();
        mycolorAreaList.add(new MycolorArea(colors[4], "≥500"));
        mycolorAreaList.add(new MycolorArea(colors[3], "100-499"));
        mycolorAreaList.add(new MycolorArea(colors[2], "10-99"));
        mycolorAreaList.add(new MycolorArea(colors[1], "1-9"));

        colorView.setLabel("实体店数量：");
        colorView.setList(mycolorAreaList);

        // Scroll threshold: once the scroll y reaches 260dp, the pinned outer filter bar replaces
        // the inner one.
        topHeight = ScreenUtil.dp2px(260);
        scrollview.setScrollViewListener(new HoverScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(HoverScrollview scrollView, int x, int y, int oldx, int oldy) {
                scrollH = y;
                if (y >= topHeight) {
                    // isShowFilter records which bar is showing, so the fade animations run only
                    // on a crossing, not on every scroll event.
                    if (!isShowFilter) {
                        isShowFilter = true;
                        animationHelp.setShowAnimation(outHoverView, 1000);
                        animationHelp.setHideAnimation(inHoverView, 1000);
                    }

                    outHoverView.setVisibility(View.VISIBLE);
                    // The current tab index is copied to whichever tab bar becomes visible so both
                    // bars highlight the same tab.
                    outTablayout.clickIndex = tabIndex;
                    outTablayout.invalidate();
                    inHoverView.setVisibility(View.GONE);

                    StatusBarUtil.setColor(activity, getResources().getColor(R.color.white), 0);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    // Below the threshold, the toolbar and status bar go back to the map
                    // background color.
                    outHoverView.setVisibility(View.GONE);
                    if (isShowFilter) {
                        animationHelp.setHideAnimation(outHoverView, 500);
                        animationHelp.setShowAnimation(inHoverView, 500);
                        isShowFilter = false;
                    }
                    inHoverView.setVisibility(View.VISIBLE);
                    insideTablayout.clickIndex = tabIndex;
                    insideTablayout.invalidate();

                    StatusBarUtil.setDarkMode(activity);
                    StatusBarUtil.setColor(activity, getResources().getColor(R.color.map_bg), 0);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.map_bg));
                }
            }
        });
        scrollview.scrollTo(0, 0);
        // Closed by either branch of callback when the first list request finishes.
        showLoading();
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        // One battery-saving fix taken from the latest result; the client is stopped after success
        // and again in onDestroy.
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 means a usable fix, so only then are the coordinates stored.
                if (aMapLocation.getErrorCode() == 0) {
                    longitude = aMapLocation.getLongitude();
                    latitude = aMapLocation.getLatitude();
                    refreshData();
                    mLocationClient.stopLocation();
                } else {
                    //定位失败
                    LogUtil.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    // On failure the list still loads, using the coordinates still held (0.0
                    // unless set earlier); the toast appears only when the GPS provider is off.
                    LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean mode = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (!mode) {
                        showToast("定位失败，请打开定位功能后，再试！");
                    }
                    refreshData();
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        mLocationClient.startLocation();
        // The map counts and the city menu data are requested here independently of the location
        // result.
        controller.getShopMap(mapStoreCall);
        positionController.getStoreCity(cityCall);
    }

    /**
     * Applied to both tab bars so either one can switch tabs; a click swaps the adapter, shows or
     * hides the distance and city controls, and restarts paging with distance sorting off.
     */
    public void initTab(TabView1 tabView) {
        tabView.setFocusColor(getResources().getColor(R.color.color_33));
        tabView.setNormalColor(getResources().getColor(R.color.color_33));
        tabView.setFocusSize(17);
        tabView.setNormalSize(15);
        tabView.setBold(true);
        tabView.setTabTitle(titles);
        tabView.setCallback(new TabView1.Callback() {

            @Override
            public void onItemClick(int i) {
                tabIndex = i;
                // Online shops have no distance or city filter, so those controls are hidden but
                // keep their layout space.
                if (i == 1) {//线上店
                    tvDistance.setVisibility(View.INVISIBLE);
                    tvDistanceOut.setVisibility(View.INVISIBLE);
                    tvSelect.setVisibility(View.INVISIBLE);
                    tvSelectOut.setVisibility(View.INVISIBLE);
                    recyclerView.setAdapter(onlineAdapre);
                } else {
                    tvDistance.setVisibility(View.VISIBLE);
                    tvDistanceOut.setVisibility(View.VISIBLE);
                    tvSelect.setVisibility(View.VISIBLE);
                    tvSelectOut.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(offLineStoreAdapter);
                }
                // Resetting pageNum to 1 makes callback replace rather than append the list.
                pageNum = 1;
                beanList.clear();
                type = i;
                distanceOrder = -1;
                refreshData();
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
        // Binds the views, asks for the phone-state and location permissions, and creates params,
        // controller and the default physical-store adapter before onCreate's body uses them.
        setContentView(R.layout.activity_recruitment_store);
        ButterKnife.bind(this);
        permissionUtils = new PermissionUtils(activity);
        // Failure only shows a toast; location is started in onCreate whatever the result.
        permissionUtils.requestPermission(new PermissionUtils.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                showToast("请打开定位权限否则无法获取最近距离");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION");
        params = new HttpParams();
        controller = new ShopControl();
        offLineStoreAdapter = new OffLineStoreAdapter(beanList);
        // Lets the physical-store adapter show each store's distance.
        offLineStoreAdapter.isDistance = true;
        offLineStoreAdapter.activity = this;
        recyclerView.setAdapter(offLineStoreAdapter);
        recyclerView.setShortLine();
        // Both handlers reuse params as last built by refreshData, so the current tab, sort and
        // province filter carry over.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.getAllShopList(params, callback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the request; callback.onError steps it back if the page
                // fails.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.getAllShopList(params, callback);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so PermissionUtils can report the grant result to the callbacks registered in
        // setView.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Rebuilds every filter in params from the current fields; for example, tab 0, sort off, page
     * 1 and province id "5" sends storeType, longitude, latitude, pageSize, pageNum and provinces
     * but no distanceOrder.
     */
    private void refreshData() {
        params.put("storeType", type);
        params.put("distanceOrder", distanceOrder);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // Putting then removing keeps a stale distanceOrder from an earlier call from staying in
        // the reused params.
        if (distanceOrder == -1) {
            params.remove("distanceOrder");
        }
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("provinces", provinces);
        // Removed for the online tab or when no province is chosen, again so an older value does
        // not linger in params.
        if (TextUtils.isEmpty(provinces) || type == 1) {
            params.remove("provinces");
        }
        controller.getAllShopList(params, callback);
    }

    @OnClick({R.id.tv_distance, R.id.tv_distance_out})
    public void distanceClick() {
        // Toggles between -1 (off, grey text) and 0 (ascending, blue text) on both distance labels
        // together.
        if (distanceOrder == -1) {
            distanceOrder = 0;
            tvDistance.setTextColor(getResources().getColor(R.color.blue_color));
            tvDistanceOut.setTextColor(getResources().getColor(R.color.blue_color));
        } else {
            distanceOrder = -1;
            tvDistance.setTextColor(getResources().getColor(R.color.color_5666));
            tvDistanceOut.setTextColor(getResources().getColor(R.color.color_5666));
        }
        pageNum = 1;
        beanList.clear();
        refreshData();
    }

    @OnClick({R.id.tv_select, R.id.tv_select_out})
    public void cityClick(View view) {
        // The menu is built once and reused; its data and callback are set again on each click.
        if (menuCity == null) {
            menuCity = new MenuCity(activity);
        }
        menuCity.setData(storeCitys);
        menuCity.setCallback(new MenuCity.Callback() {
            @Override
            public void onSelectItem(MenuBean menuBean, String id) {
                // Choosing a city restarts from page 1 with an empty list.
                provinces = id;
                pageNum = 1;
                beanList.clear();
                tvSelect.setText(menuBean.name);
                tvSelectOut.setText(menuBean.name);
                refreshData();
            }
        });
        // The clicked label, inner or outer, is the view the menu is shown against.
        menuCity.setShowView(view);
        menuCity.show();
    }

    ResponseListCallback<MenuBean> cityCall = new ResponseListCallback<MenuBean>() {
        @Override
        public void onSuccess(List<MenuBean> data) {
            // The entry with an empty id lets the user clear the province filter, since an empty
            // provinces value is removed from the request.
            storeCitys.add(new MenuBean("", "全国"));
            storeCitys.addAll(data);
        }

        @Override
        public void onError(String error) {

        }
    };
    ResponseListCallback<StoreMapBean> mapStoreCall = new ResponseListCallback<StoreMapBean>() {
        @Override
        public void onSuccess(List<StoreMapBean> data) {
            // Province names from the map are stripped of the suffix characters 区 and 省 and
            // matched by substring against each entry's provin, so "广东省" becomes "广东" and matches
            // any provin containing it.
            for (int i = 0; i < listProvince.size(); i++) {
                ProvinceModel province = listProvince.get(i);
                String name = province.getName().replace("区", "");
                name = name.replace("省", "");
                for (StoreMapBean mapBean : data) {
                    if (mapBean.provin.contains(name)) {
                        int storeSum = mapBean.storeSum;
                        province.storeSum = String.format("实体店%d家", storeSum);

                        // A count that fits no band falls back to the zero-store color.
                        Integer color = dataWeight.findWeight(storeSum);
                        province.setColor(color == null ? colors[0] : color);

                        province.setSelectBordercolor(Color.parseColor("#1D5EEA"));
                        province.setNormalBordercolor(Color.parseColor("#1D5EEA"));
                        // Only the first matching entry is applied; provinces with no match keep
                        // their existing color and label.
                        break;
                    }
                }


            }

            // Province colors changed in place, so the map must be redrawn to show them.
            chinaMapView.invalidate();
        }

        @Override
        public void onError(String error) {

        }
    };
    ResponseListCallback<ShopBean> callback = new ResponseListCallback<ShopBean>() {
        @Override
        public void onSuccess(List<ShopBean> data) {
            closeLoading();
            // Page 1 replaces the list; later pages are appended after finishing the load-more
            // spinner.
            if (pageNum == 1) {
                beanList.clear();
                scrollview.setFillViewport(false);
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
            recyclerView.setWrapContent();
            beanList.addAll(data);
            // Compares the accumulated size with controller.totalSize to decide whether more pages
            // can be loaded.
            refreshLayout.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            // Only the adapter currently attached for this tab is notified.
            if (type == 1) {
                onlineAdapre.notifyDataSetChanged();
            } else {
                offLineStoreAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(String error) {
            closeLoading();
            // A failed first page leaves an empty list with the error text and the empty view of
            // the current tab's adapter.
            if (pageNum == 1) {
                beanList.clear();
                refreshLayout.setRefreshResult(error);
                refreshLayout.finishRefreshing();
                if (type == 1) {
                    onlineAdapre.notifyDataSetChanged();
                    recyclerView.setEmptyView(onlineAdapre, null);
                } else {
                    offLineStoreAdapter.notifyDataSetChanged();
                    recyclerView.setEmptyView(offLineStoreAdapter, null);
                }
                scrollview.setFillViewport(true);
            } else {
                // Stepping back lets the next load-more request the same page again.
                pageNum--;
                refreshLayout.finishLoadmore();
            }
        }
    };

    /**
     * Last tab clicked in either tab bar, read by the scroll listener when swapping bars.
     */
    int tabIndex;
    private int topHeight;
    int scrollH;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates so the listener does not call refreshData after the screen is
        // gone.
        mLocationClient.stopLocation();
    }
}
