/*
 * Shows a paged job list under an advert banner and a tab and filter bar. Jobs, city filter
 * options and adverts all come through one PositionController, whose callbacks fill beanList,
 * cityList and the banner. A tab click sets myJob and reloads cities and jobs, a city pick sets
 * provinces and reloads jobs, and pull-to-refresh or load-more changes pageNum in the shared
 * params before calling getAllJob. When the scroll offset passes topHeight, the header bar and the
 * tab bar move from the scrolling content into a pinned container, and they move back on the way
 * up. onDestroy nulls the lists that the job and city callbacks check before touching them.
 */
package com.garvenex.activity.company;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.garvenex.R;
import com.garvenex.activity.user.LoginActivity;
import com.garvenex.adapter.FindJobAdapter;
import com.garvenex.adapter.HomeBannerAdapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.AdvertBean;
import com.garvenex.bean.JobBean;
import com.garvenex.bean.MenuBean;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.AnimationHelp;
import com.garvenex.utils.LogUtil;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.StatusBarUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.FunctionView;
import com.garvenex.view.HoverScrollview;
import com.garvenex.view.JobLoadingView;
import com.garvenex.view.JobRefreshView;
import com.garvenex.view.MenuCity;
import com.garvenex.view.RefreshLayout;
import com.garvenex.view.TabFilterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

public class SupplyFragment extends BaseFragment {

    @BindView(R.id.ll_out_hover)
    View outHoverView;
    @BindView(R.id.ll_head_top)
    LinearLayout topParentView;
    @BindView(R.id.in_tabview)
    RelativeLayout inTabParentView;
    @BindView(R.id.out_tab)
    LinearLayout outTabParent;
    @BindView(R.id.ll_top_head_bar)
    LinearLayout topHeadView;
    @BindView(R.id.fixed_bar1)
    TabFilterView fixedBar;
    @BindView(R.id.banner)
    Banner flBanner;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.hoverScrollview)
    HoverScrollview scrollview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.function)
    FunctionView functionView;
    @BindView(R.id.ll_login_view)
    View loginView;
    @BindView(R.id.tv_login3)
    TextView tvLogin;

    FindJobAdapter adapter;
    AnimationHelp animationHelp = new AnimationHelp();
    PositionController controller = new PositionController();
    String jobStatus = "0";
    String jobType = "0";
    List<JobBean> beanList = new ArrayList<>();
    List<MenuBean> cityList = new ArrayList<MenuBean>();
    int tabIndex;
    /**
     * Index of the clicked tab, sent as "myJob" with both the job request and the city request, so
     * tab 0 and tab 1 get their own job and city lists.
     */
    private int myJob;
    /**
     * Set when the pinned header has been animated in, so the show and hide animations run once
     * per crossing of topHeight rather than on every scroll event.
     */
    boolean isShowFilter;
    /**
     * One HttpParams object is reused for every job request, and each refresh, load-more or filter
     * change only overwrites keys in it; it is built in initView before the first refreshData
     * call.
     */
    HttpParams params;
    /**
     * Last vertical scroll offset seen, read by setRecycleViewHeight and keepTop after a job
     * response arrives.
     */
    int scrollH;
    /**
     * Empty means no province filter; refreshData then removes the key from params instead of
     * sending it.
     */
    String provinces = "";
    private boolean isLaborStation;
    SkeletonScreen skeletonScreen;

    private MenuCity menuCity;

    boolean isSuspension = true; //截止状态
    /**
     * Starts at 400dp in initView and is lowered to 260dp each time the bars move back into the
     * scrolling content, so the first pin needs a deeper scroll than later ones.
     */
    private int topHeight;//切换的高度

    @Override
    public int getLayout() {
        return R.layout.fragment_supply;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        isLaborStation = false;
        // Labour-status or resident-factory users get the labour layout; the flag goes to the
        // adapter and decides the tab titles in initTab.
        if (getUser().getStatus() == UserTypeContancts.LABOUR || getUser().isResidentFactory()) {
            isLaborStation = true;//劳务岗位
        } else {
            if (isLoginStatus()) {
                functionView.hidePolicy();
            }
        }
        if (isLoginStatus()) {
            loginView.setVisibility(View.GONE);
        } else {
            tvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirectActivity(LoginActivity.class, false);
                }
            });
            loginView.setVisibility(View.VISIBLE);
        }

        refreshCity();
        initTab(fixedBar);

        controller.getAdvertList(advertCall);
        refreshLayout.setBottomView(new JobLoadingView(activity));
        refreshLayout.setHeaderView(new JobRefreshView(activity));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1 and also reloads the adverts; load-more
                // only asks for the next page, and onError steps pageNum back if that page fails.
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.getAllJob(params, callback);
                controller.getAdvertList(advertCall);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNum += 1;
                params.put("pageNum", pageNum);
                controller.getAllJob(params, callback);
            }
        });
        refreshLayout.setAutoLoadMore(recycleView);
        adapter = new FindJobAdapter(activity, beanList);
        adapter.isLaborStation = isLaborStation;//区分界面
        adapter.setType(1);
        if (isLoginStatus()) {
            // Logged-out users are shown the list as the labour user type.
            adapter.userType = getUser().getStatus();
        } else {
            adapter.userType = UserTypeContancts.LABOUR;
        }
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        recycleView.setAdapter(adapter);

        params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // First job request; the skeleton shown just below stays until the job callback hides it.
        refreshData();

        // Draws 2 frozen placeholder rows through the same adapter until the first job response,
        // success or error, calls hide.
        skeletonScreen = Skeleton.bind(recycleView)
                .adapter(adapter)
                .load(R.layout.item_supply_skeleton)
                .shimmer(false)
                .count(2)
                .angle(12).frozen(true)
                .show();

        topHeight = ScreenUtil.dp2px(400);
        // Past 20dp of scroll the header background turns white; above it, it is transparent so
        // the banner shows through.
        final int offsetColor = ScreenUtil.dp2px(20);
        scrollview.setScrollViewListener(new HoverScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(HoverScrollview scrollView, int x, int y, int oldx, int oldy) {
                LogUtil.d("onScrollChanged =" + y + " offset=" + offsetColor + " oldy=" + oldy);

                if (y > offsetColor) {
                    topParentView.setBackgroundColor(getResources().getColor(R.color.white));

                } else {
                    topParentView.setBackgroundColor(getResources().getColor(R.color.transparent));
                }

                if (y >= topHeight) {//截止状态
                    if (!isShowFilter) {
                        isShowFilter = true;

                        animationHelp.setShowAnimation(outHoverView, 1000);
                        animationHelp.setHideAnimation(inTabParentView, 1000);
                    }

                    // The parent check makes the move run once per crossing, and each view is
                    // removed before it is added because an Android view can have only one parent.
                    if (fixedBar.getParent() != outTabParent) {
                        StatusBarUtil.setLightMode(activity);
                        topParentView.removeView(topHeadView);
                        outTabParent.addView(topHeadView);
                        inTabParentView.removeView(fixedBar);
                        outTabParent.addView(fixedBar);
                        outHoverView.setVisibility(View.VISIBLE);
                        inTabParentView.setVisibility(View.GONE);
                        isSuspension = true;

                    }

                } else {//非截止状态
                    if (isShowFilter) {
                        animationHelp.setHideAnimation(outHoverView, 500);
                        animationHelp.setShowAnimation(inTabParentView, 500);
                        isShowFilter = false;
                    }


                    // Moves both bars back into the scrolling content, turns off nested scrolling
                    // on the list, and lowers topHeight to 260dp for later crossings.
                    if (fixedBar.getParent() != inTabParentView) {
                        outHoverView.setVisibility(View.GONE);
                        inTabParentView.setVisibility(View.VISIBLE);
                        recycleView.setNestedScrollingEnabled(false);
                        StatusBarUtil.setDarkMode(activity);

                        outTabParent.removeView(topHeadView);
                        topParentView.addView(topHeadView);
                        outTabParent.removeView(fixedBar);
                        inTabParentView.addView(fixedBar);
                        topHeight = ScreenUtil.dp2px(260);
                        isSuspension = false;

                    }
                }
                // Stored after the pin logic so that setRecycleViewHeight works from the latest
                // offset.
                scrollH = y;
            }

        });

        scrollview.scrollTo(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Writes the current filter into the shared params; pageNum must already be set by the caller
     * (1 for a new filter).
     */
    public void refreshData() {
        params.put("jobStatus", jobStatus);
        params.put("myJob", myJob);
        params.put("pageNum", pageNum);
        params.put("provinces", provinces);

        // Removing the key after putting it means an empty province choice sends no province
        // filter at all.
        if (TextUtils.isEmpty(provinces)) {
            params.remove("provinces");
        }
        controller.getAllJob(params, callback);
    }

    ResponseListCallback<JobBean> callback = new ResponseListCallback<JobBean>() {
        @Override
        public void onSuccess(List<JobBean> list) {
            // beanList is null after onDestroy, so a response that arrives late is dropped.
            if (beanList == null) return;
            if (skeletonScreen != null) {
                skeletonScreen.hide();
            }
            // Page 1 replaces the list and ends the pull-to-refresh; any later page is appended
            // and ends load-more.
            if (pageNum == 1) {
                setRecycleViewHeight();
                beanList.clear();

                refreshLayout.setRefreshResult("刷新成功");
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
            beanList.addAll(list);
            // Load-more is enabled or disabled by comparing the number of rows loaded with
            // controller.totalSize from the last response.
            refreshLayout.setEnableLoadMore(beanList.size(), controller.totalSize);

            setRecycleViewHeight();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String error) {
            if (beanList == null) return;
            if (skeletonScreen != null) {
                skeletonScreen.hide();
            }

            // A failed page 1 clears the list and shows the no-data view; a failed later page
            // rolls pageNum back, so a failure on page 3 leaves pageNum at 2 and the next
            // load-more asks for page 3 again.
            if (pageNum == 1) {
                beanList.clear();

                View v = LayoutInflater.from(activity).inflate(R.layout.layout_nodata_recycler, (ViewGroup) recycleView.getParent(), false);
                adapter.setEmptyView(v);

                setRecycleViewHeight();
                adapter.notifyDataSetChanged();

                refreshLayout.finishRefreshing();
                refreshLayout.finishRefreshing();
                // An empty error text still gets the success label; only an error with a message
                // is labelled as failed.
                if (TextUtils.isEmpty(error)) {
                    refreshLayout.setRefreshResult("刷新成功");
                } else {
                    refreshLayout.setRefreshResult("刷新失败");
                }
            } else {
                pageNum -= 1;
                refreshLayout.finishLoadmore();
            }
            if (!TextUtils.isEmpty(error)) {
                // A toast is shown only for errors whose text contains 权限; other errors are not
                // shown to the user.
                if (error.lastIndexOf("权限") >= 0) {
                    showToast(error);
                }
            }
        }
    };

    /**
     * Resizes the list only while the header is pinned (scrollH above topHeight): fewer than 5
     * rows stretches it through keepTop, 5 or more lets it wrap its content.
     */
    public void setRecycleViewHeight() {
        LogUtil.d("scrollH=" + scrollH + " istop=" + isSuspension + " topHeight=" + topHeight);
        if (scrollH > topHeight) {
            if (beanList.size() < 5) {
                keepTop();
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recycleView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                recycleView.setLayoutParams(params);
            }
        }
    }

    public void keepTop() {
        // Screen height plus the current offset keeps the content tall enough for the scroll view
        // to hold its position with few rows; for example, a 2000px screen at scrollH 1100 gives a
        // 3100px list. The cast needs the list's parent to be a LinearLayout.
        int height = ScreenUtil.getScreenHeight(activity) + scrollH;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recycleView.getLayoutParams();
        params.height = height;
        recycleView.setLayoutParams(params);
    }

    /**
     * Sets up one filter slot labelled 全国 and picks the tab titles: the second tab reads 我的职位 only
     * for users who can publish bills and have the labour layout, and reads 公司职位 for everyone
     * else.
     */
    void initTab(final TabFilterView tabView) {
        tabView.setFilterOptionCount(1);
        tabView.setFirstFilter("全国");
        tabView.isBold(true);
        String[] tabTitle = {"平台职位", "我的职位"};

        if (isPublishBill() && isLaborStation) {//如果是有劳工单，并且是前端用户
            tabView.setTabTitle(tabTitle);
        } else {

            tabTitle = new String[]{"平台职位", "公司职位"};
            tabView.setTabTitle(tabTitle);
        }
        tabView.setCallback(new TabFilterView.Callback() {
            @Override
            public void onTabClick(int index) {
                // Logged-out users are sent to login instead of switching tabs.
                if (isLoginStatus()) {
                    tabIndex = index;
                    jobType = index + "";
                    myJob = index;
                    // Clears the rows, goes back to page 1 and shows the skeleton before
                    // reloading; cities are reloaded too because the city request also sends
                    // myJob.
                    beanList.clear();
                    pageNum = 1;
                    skeletonScreen.show();
                    refreshCity();
                    refreshData();
                } else {
                    redirectActivity(LoginActivity.class, true);
                }

            }

            @Override
            public void onFilterClick(int index) {
                if (isLoginStatus()) {
                    // One MenuCity is created and then reused, but its data and callback are set
                    // again on each open so it always shows the current cityList.
                    if (menuCity == null) {
                        menuCity = new MenuCity(activity);
                    }
                    menuCity.setData(cityList);
                    menuCity.setCallback(new MenuCity.Callback() {
                        @Override
                        public void onSelectItem(MenuBean menu, String provinces) {
                            SupplyFragment.this.provinces = provinces;
                            tabView.setFirstFilter(menu.name);
                            tabView.invalidate();
                            tabView.filterColor = getResources().getColor(R.color.blue_color);
                            // A new province choice restarts paging at page 1 before the reload.
                            pageNum = 1;
                            refreshData();
                        }
                    });
                    menuCity.setShowView(tabView);
                    menuCity.show();
                } else {
                    redirectActivity(LoginActivity.class, true);

                }

            }
        });
    }

    void refreshCity() {
        controller.getJobCity(myJob, jobStatus, responseListCallback);
    }

    ResponseListCallback<MenuBean> responseListCallback = new ResponseListCallback<MenuBean>() {
        @Override
        public void onSuccess(List<MenuBean> list) {
            // Returns early after onDestroy; otherwise it rebuilds the list with a fixed 全国 entry
            // first, followed by the server cities. An error leaves the previous list in place.
            if (cityList == null) return;
            cityList.clear();
            cityList.add(new MenuBean("", "全国"));
            cityList.addAll(list);
        }

        @Override
        public void onError(String error) {

        }
    };

    ResponseListCallback<AdvertBean> advertCall = new ResponseListCallback<AdvertBean>() {
        @Override
        public void onSuccess(List<AdvertBean> list) {

            // A non-empty advert list gets a looping banner (3000ms per page, 500ms slide) with a
            // rectangle indicator; a null or empty list falls back to a static drawable that
            // cannot be clicked.
            if (list != null && list.size() > 0) {
                flBanner.setLoopTime(3000);
                flBanner.setScrollTime(500);
                HomeBannerAdapter adapter = new HomeBannerAdapter(list);
                flBanner.setAdapter(adapter);
                flBanner.setIndicator(new RectangleIndicator(activity), true);
                flBanner.setIndicatorGravity(0);
                IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
                margins.bottomMargin = ScreenUtil.dp2px(10);
                margins.leftMargin = ScreenUtil.dp2px(26);
                flBanner.setIndicatorMargins(margins);
                flBanner.setClickable(true);
            } else {
                flBanner.setBackgroundResource(R.drawable.ic_banner);
                flBanner.setClickable(false);
                StatusBarUtil.setLightMode(activity);
            }
        }

        @Override
        public void onError(String error) {

        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The lists are nulled after destroy. The callbacks guard both lists against late
        // responses.
        if (cityList != null) {
            cityList.clear();
            cityList = null;
        }

        animationHelp = null;
        if (beanList != null) {
            beanList.clear();
            beanList = null;
        }
        skeletonScreen = null;
    }
}
