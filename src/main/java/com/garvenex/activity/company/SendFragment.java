/*
 * Shows an employer's recruitment data: a board of stage counts at the top, a header of filters,
 * and a paged list of people for the selected stage (sign-up, report, onboarding, elimination or
 * resignation). Tapping a board item sets the stage, resets every filter and swaps the list
 * adapter. The header's company, date and signing choices and the drawer's filter each write into
 * the shared PositionController and then call refreshData. refreshData asks the controller for the
 * board totals (into supplyCall) and the first list page (into listCallback), and load-more
 * appends later pages through listCallback.
 */
package com.garvenex.activity.company;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.LookAllSupplyAdapter;
import com.garvenex.adapter.SignAdapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.CalenderParms;
import com.garvenex.bean.JobBean;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.bean.SupplyBean;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.BottomCalenderMenu;
import com.garvenex.view.BottomChoiceMenu;
import com.garvenex.view.DataBoardView;
import com.garvenex.view.HeaderMenuView3;
import com.garvenex.view.RightDrawerView;
import com.garvenex.view.WheelChoiceMenu;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 用工单位----查看数据
 */
public class SendFragment extends BaseFragment {

    @BindView(R.id.dbv_view)
    DataBoardView averageView;
    @BindView(R.id.hmv_send)
    HeaderMenuView3 headerMenuView;
    @BindView(R.id.wrap_recyler)
    WrapRecyclerView wrapRecyclerView;

    /**
     * Three views of the list share the single listData list, so clearing or filling it affects
     * whichever adapter is installed; each adapter is created lazily in changeAdapter.
     */
    LookAllSupplyAdapter allAdapter, shopSignAdapter, reportCollectAdapter;
    SignAdapter signAdapter;
    PositionController controller = new PositionController();
    int DATECODE = 12;
    int status;
    int type = 1;
    String function = "报名";
    String jobId;
    int interviewStatus;
    boolean isLabourStation = true;
    List<PositionManageBean> listData = new ArrayList<>();
    List<MenuBean> signData = new ArrayList<>();
    /**
     * Public and not assigned in this class; onFilterClick and the drawer callback in onResume use
     * them, so they must be set before those run.
     */
    public DrawerLayout drawerLayout;
    public RightDrawerView rightMenuView;

    @Override
    public int getLayout() {
        return R.layout.fragment_send;
    }

    int groupjobStatus = 0;

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        averageView.isHandleTouch = true;
        signData.add(new MenuBean("-1", "全部"));
        signData.add(new MenuBean("1", "未签署"));
        signData.add(new MenuBean("2", "已签署"));

        // Chooses the header layout from the item's text but the stage from item.id, which
        // changeAdapter and listCallback switch on.
        averageView.setCallBack(new DataBoardView.CallBack() {
            @Override
            public void OnItemClick(int position, DataBoardView.Item item) {
                if (Objects.equals(item.text, "报名")
                        || Objects.equals(item.text, "报备")) {
                    headerMenuView.setSlideMenuVisible(true);
                    headerMenuView.twoMode();
                } else if (Objects.equals(item.text, "入职")
                        || Objects.equals(item.text, "在职")) {
                    headerMenuView.setSlideMenuVisible(false);
                    headerMenuView.threeMode();
                    headerMenuView.setRightLabel("合同签署");
                } else {
                    headerMenuView.setSlideMenuVisible(false);
                    headerMenuView.twoMode();
                }
                headerMenuView.setMiddleLabel(item.text + "日期");
                controller.startTime = "";
                controller.endTime = "";
                // -1 matches the "all" entry in signData, so the signing filter is back to showing
                // everyone.
                controller.signedController = -1;
                function = item.id;
                listData.clear();
                headerMenuView.setLeftLabel("全部用工企业");
                controller.factoryId = "";
                if (controller.employerList != null) {
                    controller.employerList.clear();
                }
                // changeAdapter ends by writing the fragment's own status into controller.status,
                // so this value is replaced by the one changeAdapter derives.
                controller.status = item.status;
                changeAdapter();
                refreshData();
                refreshFactory();
            }
        });
        headerMenuView.setSlideMenuVisible(true);
        headerMenuView.twoMode();
        headerMenuView.setLeftLabel("用工企业");
        headerMenuView.setMiddleLabel("报名日期");
        headerMenuView.setCallBack(new HeaderMenuView3.CallBack() {
            @Override
            public void onLeftClick() {
                WheelChoiceMenu menu = new WheelChoiceMenu(activity);
                menu.setData(controller.employerList);
                menu.setShowView(headerMenuView);
                menu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean item) {
                        controller.factoryId = item.id;
                        headerMenuView.setLeftLabel(item.name);
                        refreshData();
                    }
                });
                menu.show();
            }

            @Override
            public void onMiddleClick() {
                selectDate();
            }

            @Override
            public void onRightClick() {
                BottomChoiceMenu menu = new BottomChoiceMenu(activity);
                menu.setData(signData);
                menu.setShowView(headerMenuView);
                menu.setCallback(new BottomChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean item) {
                        headerMenuView.setRightLabel(item.name);
                        // Turns the choice id into the numeric filter: "-1" all, "1" unsigned, "2"
                        // signed.
                        controller.signedController = TextUtils.stringToInt(item.id);
                        refreshData();
                    }
                });
                menu.show();
            }

            @Override
            public void onFilterClick() {
                drawerLayout.openDrawer(rightMenuView);
            }
        });
        // The controller is seeded with the default sign-up stage before anything is requested, so
        // the first request uses these values.
        controller.function = function;
        controller.status = status;
        controller.type = type;
        controller.interviewStatus = interviewStatus;
        controller.userType = getUser().getStatus();
        refreshFactory();
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh goes back to page 1; refreshData sets the same again and also
                // reloads the board totals.
                pageNum = 1;
                controller.pageNum = pageNum;
                refreshData();

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more asks only for the next list page, skipping the totals and without
                // clearing, so listCallback appends it.
                pageNum += 1;
                controller.pageNum = pageNum;
                HttpParams params = controller.configStateJobParams();
                controller.getStateJob(params, listCallback);
            }
        });
        // Installs the adapter for the default stage; with function "报名" this is the sign-up
        // adapter.
        changeAdapter();
    }

    public void refreshFactory() {
        controller.getFactoryList(null);
    }

    /**
     * Maps the stage to a status code and adapter: sign-up 0 with SignAdapter, report 1 with
     * reportCollectAdapter, onboarding 2, eliminated 3, resigned 4 sharing allAdapter. For example
     * "离职" gives status 4, allAdapter with jobId set, and controller.status 4. A stage not listed
     * keeps the current adapter and status.
     */
    public void changeAdapter() {
        controller.function = function;
        switch (function) {
            case "报名":
                status = 0;
                if (signAdapter == null) signAdapter = new SignAdapter(listData);
                signAdapter.activity = activity;
                signAdapter.type = type;
                wrapRecyclerView.setAdapter(signAdapter);
                break;
            case "入职":
            case "淘汰":
            case "离职":
                if (function.equals("入职")) {
                    status = 2;
                } else if (function.equals("淘汰")) {
                    status = 3;
                } else {
                    status = 4;
                }
                if (allAdapter == null) allAdapter = new LookAllSupplyAdapter(listData);
                allAdapter.isLabourStation = isLabourStation;
                allAdapter.status = function;
                allAdapter.activity = activity;
                allAdapter.type = type;
                if (!function.equals("入职")) {
                    allAdapter.jobId = jobId;
                }
                wrapRecyclerView.setAdapter(allAdapter);
                break;
            case "报备":
                status = 1;
                interviewStatus = 1;
                // Report mode also marks the controller as a report request with interview status
                // 1.
                controller.isReport = true;
                controller.interviewStatus = interviewStatus;
                if (reportCollectAdapter == null)
                    reportCollectAdapter = new LookAllSupplyAdapter(listData);
                reportCollectAdapter.isLabourStation = isLabourStation;
                reportCollectAdapter.activity = activity;
                reportCollectAdapter.status = function;
                reportCollectAdapter.type = type;
                wrapRecyclerView.setAdapter(reportCollectAdapter);

                break;

        }
        controller.status = status;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The drawer callback is registered again on each resume; confirming copies the drawer's
        // filter map into the controller before refreshing.
        if (rightMenuView != null) {
            rightMenuView.setCallBack(new RightDrawerView.CallBack() {
                @Override
                public void onSure() {
                    drawerLayout.closeDrawer(rightMenuView);
                    controller.mapParams = rightMenuView.getData();
                    refreshData();
                }
            });
        }

        // Every return to the fragment reloads from page 1.
        pageNum = 1;
        controller.pageNum = pageNum;
        refreshData();
    }

    /**
     * 选择日期
     */
    void selectDate() {
        CalenderParms parms = new CalenderParms();
        parms.jobId = jobId;
        // Interview status goes to the calendar only in report mode, where changeAdapter set
        // status 1.
        if (status == 1) parms.interviewStatus = interviewStatus;
        if (Objects.equals("报名", function)) {
            // Sign-up dates cannot be picked in the future.
            parms.isDisableFutureDate = true;
        }
        parms.status = status;
        parms.type = type;
        // The first element of the current day's start/end pair is the reference day for the
        // calendar.
        parms.findTime = DateUtils.getCurrentDayStartEndTime()[0];
        parms.startDate = controller.startTime;
        parms.endDate = controller.endTime;
        BottomCalenderMenu menu = new BottomCalenderMenu(activity);
        menu.setShowView(wrapRecyclerView);
        menu.setParms(parms);
        menu.setCallback(new BottomCalenderMenu.Callback() {
            @Override
            public void onSelectDate(String start, String end, String label, String type) {
                // The chosen range replaces the controller's dates and the label shows it in the
                // header before reloading.
                controller.startTime = start;
                controller.endTime = end;
                headerMenuView.setMiddleLabel(label);
                refreshData();
            }
        });
        menu.show();
    }

    ResponseCallback<SupplyBean> supplyCall = new ResponseCallback<SupplyBean>() {
        @Override
        public void onSuccess(SupplyBean part) {
            fillData(part);
        }

        @Override
        public void onError(String msg) {

        }
    };
    /**
     * Page 1 replaces the list and ends the refresh animation; later pages end load-more and
     * append. checkLoadMoreAndHeight compares the new list size with controller.totalSize to
     * decide whether more pages remain.
     */
    ResponseListCallback<PositionManageBean> listCallback = new ResponseListCallback<PositionManageBean>() {
        @Override
        public void onSuccess(List<PositionManageBean> part) {
            if (controller.pageNum == 1) {
                listData.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            listData.addAll(part);
            wrapRecyclerView.checkLoadMoreAndHeight(listData.size(), controller.totalSize);
            headerMenuView.setVisibility(View.VISIBLE);
            // Only the adapter of the current stage is notified; the others share listData but are
            // not on screen.
            switch (function) {
                case "入职":
                case "淘汰":
                case "离职":
                    allAdapter.notifyDataSetChanged();
                    break;
                case "报名":
                    signAdapter.notifyDataSetChanged();
                    break;
                case "报备":
                    reportCollectAdapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onError(String msg) {
            // A failing first page empties the list and shows the message and the empty view; a
            // failing later page keeps what is shown and only toasts that there is no more data.
            if (controller.pageNum == 1) {
                wrapRecyclerView.setRefreshResult(msg);
                listData.clear();
                switch (function) {
                    case "入职":
                    case "淘汰":
                    case "离职":
                        allAdapter.notifyDataSetChanged();
                        wrapRecyclerView.setEmptyView(allAdapter, null);
                        break;
                    case "报名":
                        signAdapter.notifyDataSetChanged();
                        wrapRecyclerView.setEmptyView(signAdapter, null);
                        break;
                    case "报备":
                        wrapRecyclerView.setEmptyView(reportCollectAdapter, null);
                        reportCollectAdapter.notifyDataSetChanged();
                        break;
                }

            } else {
                showToast(getString(R.string.no_data));
            }
            // Both the refresh and the load-more indicators are stopped because the failing
            // request may have come from either.
            wrapRecyclerView.finishRefreshing();
            wrapRecyclerView.loadMoreComplete();
        }
    };

    public void refreshData() {
        // Because page is set to 1 here, the clearing block below runs on every call.
        pageNum = 1;
        controller.pageNum = pageNum;
        HttpParams params = controller.configStateJobParams();
        if (controller.pageNum == 1) {
            // Clears the list and any checked selections right away so stale rows are not shown
            // while the requests run.
            listData.clear();
            if (shopSignAdapter != null)
                shopSignAdapter.selectList.clear();
            if (reportCollectAdapter != null)
                reportCollectAdapter.selectList.clear();
            if (signAdapter != null) signAdapter.notifyDataSetChanged();
            if (allAdapter != null) allAdapter.notifyDataSetChanged();
            if (reportCollectAdapter != null) reportCollectAdapter.notifyDataSetChanged();
        }
        // Totals and list are requested separately; their callbacks update the board and the list
        // independently.
        controller.getGroupSupply(supplyCall);
        controller.getStateJob(params, listCallback);
    }

    /**
     * Copies the five stage totals into a JobBean because the board's fillData takes that type.
     */
    public void fillData(SupplyBean supplyData) {
        JobBean job = new JobBean();
        job.setApplySum(supplyData.getApplySum());
        job.setInterviewSum(supplyData.getInterviewSum());
        job.setEntrySum(supplyData.getEntrySum());
        job.setDimissionSum(supplyData.getDimissionSum());
        job.setEliminationSum(supplyData.getEliminationSum());
        averageView.fillData(job, true);
    }
}
