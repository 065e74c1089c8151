/*
 * Shows labor companies in a paged list below a China map whose provinces are colored by partner
 * counts, with tabs for the partner type and a province filter. List requests go through
 * UserController with one shared HttpParams, so leagueType, pageSize and provinces stay set
 * between requests. The tab and filter callbacks change type or provinces, reset pageNum and call
 * refreshData, and a single list callback handles both first and later pages by checking pageNum.
 * Separately, GroupMapCall colors the provinces, cityCall fills the city menu, and the scroll
 * listener moves the tab bar between an inline container and a pinned one.
 */
package com.garvenex.activity.company;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.GoodLaborAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.GoodLabor;
import com.garvenex.bean.GroupMapBean;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.MycolorArea;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.AnimationHelp;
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

public class GoodLaborActivity extends BaseActivity {
    @BindView(R.id.recycleView)
    PackRecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.map)
    ChinaMapView chinaMapView;
    @BindView(R.id.in_hover)
    RelativeLayout inTabParentView;
    @BindView(R.id.out_hover)
    RelativeLayout outTabParent;

    @BindView(R.id.hoverScrollview)
    HoverScrollview scrollview;
    @BindView(R.id.fixed_tabview1)
    TabView1 fixedBar;

    List<GoodLabor> beanList = new ArrayList<>();
    private GoodLaborAdapter adapter;
    private UserController controller;
    private HttpParams params;
    /**
     * titles and value are parallel arrays: the tab at index i sends value[i] as leagueType, so
     * the first tab sends "1" and the second sends "0".
     */
    String[] titles = {"合伙人", "城市合伙人",};
    String[] value = {"1", "0"};
    /**
     * Starts with value[0], the value for the first tab.
     */
    String type = value[0];
    private List<ProvinceModel> listProvince;
    private int[] colors;
    private Weight<Integer> dataWeight;

    List<MenuBean> groupCitys = new ArrayList<>();
    /**
     * Records whether the pinned container is currently animated in, so the show and hide
     * animations do not restart on every scroll event.
     */
    boolean isShowFilter;
    PositionController positionController = new PositionController();
    AnimationHelp animationHelp = new AnimationHelp();
    private MenuCity menuCity;
    /**
     * Scroll offset in pixels at which the tab bar switches containers. It is 240dp while the bar
     * is inline and 50dp while it is pinned.
     */
    private int topHeight;
    int scrollH;
    int tabIndex;
    /**
     * Province filter chosen in the city menu. It stays null until a city is picked and is put
     * into params by refreshData.
     */
    String provinces;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("劳务公司");
        toolbar.setBackgroundColor(getResources().getColor(R.color.map_bg));
        initTab(fixedBar);
        chinaMapView.isGroup = true;
        listProvince = chinaMapView.getChinaMapModel().getProvinceslist();
        colors= new int[] {  Color.parseColor("#ffffff"),  Color.parseColor("#C8D8FC"), Color.parseColor("#6A96F5"), Color.parseColor("#1D5EEA"), Color.parseColor("#2B2BB7") };
        dataWeight = new Weight<>();
        // The ranges cover every int without gaps: 0 or less, 1-9, 10-49, 50-99, and 100 or more,
        // each paired with the color at the same index. For example, a count of 12 falls in 10-49
        // and gets colors[2].
        dataWeight.add(new Weight.WeightData<>(Integer.MIN_VALUE,0  , colors[0]));
        dataWeight.add(new Weight.WeightData<>(1  ,9  , colors[1]));
        dataWeight.add(new Weight.WeightData<>(10 ,49 , colors[2]));
        dataWeight.add(new Weight.WeightData<>(50 ,99 , colors[3]));
        dataWeight.add(new Weight.WeightData<>(100,Integer.MAX_VALUE , colors[4]));
        // Requests the city list for the filter menu when the screen opens; cityCall appends the
        // result to groupCitys.
        positionController.getGroupCity(cityCall);
        topHeight= ScreenUtil.dp2px(240);
        scrollview.setScrollViewListener(new HoverScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(HoverScrollview scrollView, int x, int y, int oldx, int oldy) {
                scrollH = y;
                // The threshold moves with the bar. The bar pins once y reaches 240dp, then
                // topHeight drops to 50dp, so it stays pinned until y falls below 50dp. For
                // example, y of 100dp keeps a pinned bar pinned but leaves an inline bar inline.
                if (y >= topHeight) {
                    if (!isShowFilter) {
                        isShowFilter = true;
                        animationHelp.setShowAnimation(outTabParent, 500);
                        animationHelp.setHideAnimation(inTabParentView, 500);
                    }
                    // The bar is moved only when its parent differs, and it is removed before
                    // being added, because addView on a view that already has a parent throws.
                    if (fixedBar.getParent() != outTabParent) {
                        StatusBarUtil.setLightMode(activity);
                        // The list gets nested scrolling only while the bar is pinned.
                        recycleView.setNestedScrollingEnabled(true);
                        inTabParentView.removeView(fixedBar);
                        outTabParent.addView(fixedBar);
                        outTabParent.setVisibility(View.VISIBLE);
                        inTabParentView.setVisibility(View.GONE);
                        topHeight = ScreenUtil.dp2px(50);
                    }
                    // In this branch the status bar and toolbar colors are reapplied on every
                    // scroll event, not only when the bar moves.
                    StatusBarUtil.setLightMode(activity);
                    StatusBarUtil.setColor(activity, getResources().getColor(R.color.white),0);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));

                } else {
                    if (isShowFilter) {
                        animationHelp.setHideAnimation(outTabParent, 1000);
                        animationHelp.setShowAnimation(inTabParentView, 1000);
                        isShowFilter = false;
                    }
                    if (fixedBar.getParent() != inTabParentView) {
                        outTabParent.setVisibility(View.GONE);
                        inTabParentView.setVisibility(View.VISIBLE);
                        recycleView.setNestedScrollingEnabled(false);
                        StatusBarUtil.setDarkMode(activity);
                        outTabParent.removeView(fixedBar);
                        // Index 0 puts the bar back as the first child of the inline container.
                        inTabParentView.addView(fixedBar, 0);
                        topHeight = ScreenUtil.dp2px(240);
                    }
                    StatusBarUtil.setDarkMode(activity);
                    StatusBarUtil.setColor(activity, getResources().getColor(R.color.map_bg),0);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.map_bg));
                }
            }
        });
        scrollview.scrollTo(0, 0);
        refreshLayout.setAutoLoadMore(recycleView);
        ColorView colorView = (ColorView) findViewById(R.id.colorView);
        List<MycolorArea> mycolors = new ArrayList<>();
        // Legend entries run from the highest bucket to the lowest and leave out colors[0], the
        // color for a count of 0 or less.
        mycolors.add(new MycolorArea(colors[4], "≥100"));
        mycolors.add(new MycolorArea(colors[3], "50-99"));
        mycolors.add(new MycolorArea(colors[2], "10-49"));
        mycolors.add(new MycolorArea(colors[1], "1-9"));
        colorView.setList(mycolors);
        // GroupMapCall colors the map once these per-province counts arrive.
        controller.getGroupMap(GroupMapCall);
    }

    /**
     * Wires both callbacks on the given tab view. onCreate calls it with fixedBar, and the
     * callbacks keep working whichever container holds the bar.
     */
    public void initTab(TabView1 tabView) {
        tabView.setTabTitle(titles);
        tabView.setFilterOptionCount(1);
        tabView.setCallback(new TabView1.Callback() {
            @Override
            public void onItemClick(int selectIndex) {
                // Switching tab clears the rows at once and restarts at page 1 with the new
                // leagueType. The current provinces filter is kept.
                tabIndex = selectIndex;
                pageNum = 1;
                beanList.clear();
                adapter.notifyDataSetChanged();
                type = value[selectIndex];
                refreshData();
            }
        });
        tabView.setFilterback(new TabView1.CallFilterback() {
            @Override
            public void onFilterClick(int selectIndex) {
                // The menu is built once, on first use, from groupCitys; later taps reuse the same
                // menu.
                if (menuCity == null) {
                    menuCity = new MenuCity(activity);
                    menuCity.setData(groupCitys);
                }
                // Each filter tap sets a fresh callback, replacing the earlier one.
                menuCity.setCallback(new MenuCity.Callback() {
                    @Override
                    public void onSelectItem(MenuBean city, String provinces) {
                        // The tab shows the chosen city's name, while the provinces string is what
                        // goes to the server. leagueType is left as it is.
                        tabView.setCity(city.name);
                        GoodLaborActivity.this.provinces=provinces;
                        pageNum = 1;
                        refreshData();
                    }
                });
                menuCity.setShowView(tabView);
                menuCity.show();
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
        setContentView(R.layout.activity_good_labor);
        ButterKnife.bind(this);
        params = new HttpParams();
        controller = new UserController();
        adapter = new GoodLaborAdapter(beanList);
        adapter.activity = this;
        recycleView.setAdapter(adapter);
        recycleView.setShortLine();
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Only pageNum changes here; leagueType, pageSize and provinces stay in params
                // from the last refreshData call.
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.getGoodLaborList(params, callback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // If this page fails, onError decrements pageNum so the next load-more asks for
                // the same page again.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.getGoodLaborList(params, callback);
            }
        });
        refreshData();
    }

    /**
     * Does not reset pageNum, so each caller sets it to 1 first. It puts every filter key, so a
     * tab or province change reaches the next request.
     */
    private void refreshData() {
        params.put("leagueType", type);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("provinces", provinces);
        controller.getGoodLaborList(params, callback);
    }


    ResponseListCallback<GroupMapBean> GroupMapCall = new ResponseListCallback<GroupMapBean>() {
        @Override
        public void onSuccess(List<GroupMapBean> list) {
            // For each province on the map, the first GroupMapBean whose province text contains
            // the map name (with 区 and 省 removed) supplies the counts. Provinces with no match
            // keep their current color and labels.
            for( ProvinceModel pro: listProvince)
            {
                String mname = pro.getName().replace("区", "").replace("省", "");
                for (GroupMapBean map : list) {
                    if (!TextUtils.isEmpty(map.getProvin()) && map.getProvin().contains(mname)) {
                        // The color comes from the sum of both counts. For example, 3 city
                        // partners and 8 partners give 11, which falls in the 10-49 range.
                        int count = map.getCityPartnerSum() + map.getPartnerSum();
                        Integer color = dataWeight.findWeight(count);
                        pro.cityPartner=String.format("城市合伙人%d家",map.getCityPartnerSum());
                        pro.partner=String.format("合伙人%d家",map.getPartnerSum());
                        // Falls back to colors[0] when findWeight returns null.
                        pro.setColor(color != null ?color: colors[0] );
                        pro.setSelectBordercolor(Color.parseColor("#1D5EEA"));
                        pro.setNormalBordercolor(Color.parseColor("#1D5EEA"));
                        break;
                    }
                }
            }
            // The map is redrawn once, after all provinces have been updated.
            chinaMapView.invalidate();
        }

        @Override
        public void onError(String error) {
        }
    };

    ResponseListCallback<MenuBean> cityCall = new ResponseListCallback<MenuBean>() {
        @Override
        public void onSuccess(List<MenuBean> list) {
            // Puts an entry with an empty first argument ahead of the server's cities.
            groupCitys.add(new MenuBean("", "全国"));
            groupCitys.addAll(list);
        }

        @Override
        public void onError(String error) {
        }
    };

    ResponseListCallback<GoodLabor> callback = new ResponseListCallback<GoodLabor>() {
        @Override
        public void onSuccess(List<GoodLabor> bodyList) {
            if (pageNum == 1) {
                // fillViewport is turned off for a loaded first page and turned back on in
                // onError, where the empty view is shown.
                scrollview.setFillViewport(false);
                beanList.clear();
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
            recycleView.setWrapContent();
            beanList.addAll(bodyList);
            // Runs after addAll, so the count passed to the view includes this page.
            refreshLayout.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String error) {
            // A failed first page empties the list and shows the error and the empty view. A
            // failed later page keeps the rows already loaded.
            if (pageNum == 1) {
                beanList.clear();
                refreshLayout.setRefreshResult(error);
                refreshLayout.finishRefreshing();
                recycleView.setEmptyView(adapter,null);
                adapter.notifyDataSetChanged();
                scrollview.setFillViewport(true);
            } else {
                // Undoes onLoadMore's increment. For example, a failed page 2 leaves pageNum at 1.
                pageNum--;
                refreshLayout.finishLoadmore();
            }
        }
    };


}
