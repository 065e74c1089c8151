/*
 * A fragment for one hiring stage, set by the string in function ("报名", "报备", "入职", "离职" or "淘汰"),
 * that shows a paged list of workers at that stage under a board of per-stage totals. Taps on the
 * board, the header filters (employer, date range, contract signing) and the right drawer all
 * write their choices into the shared PositionController, reset paging to page 1 and call
 * refreshData. refreshData sends two requests: supplyCall fills the board counters and
 * listCallback fills listData. listData is the one list behind every adapter. changeAdapter must
 * run after function changes, so that status, controller.status and the adapter that listCallback
 * notifies all match the new stage.
 */
package com.garvenex.activity.commissioner;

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

public class CommissionerEmployFragment extends BaseFragment {

    @BindView(R.id.drawerLayout22)
    public DrawerLayout drawerLayout;
    @BindView(R.id.rightDrawerView)
    RightDrawerView rightMenuView;
    @BindView(R.id.dbv_view)
    DataBoardView averageView;
    @BindView(R.id.hmv_send)
    HeaderMenuView3 headerMenuView;
    @BindView(R.id.wrap_recyler)
    WrapRecyclerView wrapRecyclerView;
    /**
     * Each adapter is built on first use in changeAdapter and wraps the same listData. allAdapter
     * serves "入职", "离职" and "淘汰", signAdapter serves "报名" and reportCollectAdapter serves "报备".
     */
    LookAllSupplyAdapter allAdapter,shopSignAdapter,reportCollectAdapter;
    SignAdapter signAdapter;
    /**
     * Stage code set by changeAdapter: 0 for "报名", 1 for "报备", 2 for "入职", 3 for "淘汰", 4 for "离职".
     * It is copied into controller.status and into the calendar parameters.
     */
    int status ;
    String jobId;
    /**
     * Stays 0 until the "报备" stage sets it to 1. selectDate passes it on only when status is 1.
     */
    int interviewStatus;
    int groupjobStatus = 0;
    PositionController controller = new PositionController();

    int DATECODE = 12;
    int type = 1;
    /**
     * Current stage key. It starts as "报名" to match the initial header labels, and later it takes
     * the id of the tapped board item.
     */
    String function = "报名";
    boolean isLabourStation = true;
    /**
     * Cleared whenever a fetch for page 1 starts or succeeds, and each later page is appended to
     * it.
     */
    List<PositionManageBean> listData = new ArrayList<>();
    /**
     * Options for the signing filter. Each id is parsed to an int and stored in
     * controller.signedController, where -1 stands for all.
     */
    List<MenuBean> signData = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_commissioner_employ;
    }

    @Override
    public void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        averageView.isHandleTouch = true;

        signData.add(new MenuBean("-1","全部"));
        signData.add(new MenuBean("1","未签署"));
        signData.add(new MenuBean("2","已签署"));
        // The header layout is chosen from item.text, but the stage key comes from item.id.
        // "报名"/"报备" get the slide menu and two slots, and "入职"/"在职" get three slots with a signing
        // filter on the right. After that every filter is reset: dates empty, factoryId empty with
        // the label "全部用工企业", signing -1.
        averageView.setCallBack(new DataBoardView.CallBack() {
            @Override
            public void OnItemClick(int position, DataBoardView.Item item) {
                if (Objects.equals(item.text, "报名") || Objects.equals(item.text, "报备")){
                    headerMenuView.setSlideMenuVisible(true);
                    headerMenuView.twoMode();
                }else if (Objects.equals(item.text, "入职") || Objects.equals(item.text, "在职")){
                    headerMenuView.setSlideMenuVisible(false);
                    headerMenuView.threeMode();
                    headerMenuView.setRightLabel("合同签署");
                }else {
                    headerMenuView.setSlideMenuVisible(false);
                    headerMenuView.twoMode();
                }
                headerMenuView.setMiddleLabel(item.text + "日期");

                //默认开始结束时间
                controller.startTime = "";
                controller.endTime = "";
                headerMenuView.setLeftLabel("全部用工企业");
                controller.factoryId = "";
                controller.signedController = -1 ;
                // The employer list is emptied here and getFactoryList(null) is called again at
                // the end of this handler.
                if (controller.employerList!=null){
                    controller.employerList.clear();
                }
                // Order matters: function is set before changeAdapter so that status is derived
                // for the new stage. changeAdapter runs before refreshData so the request carries
                // that status and listCallback can notify an adapter that exists.
                function = item.id;
                listData.clear();
                pageNum = 1;
                controller.pageNum = pageNum ;
                changeAdapter();
                refreshData();
                controller.getFactoryList(null);
            }
        });
        //选择 下拉导航
        headerMenuView.setSlideMenuVisible(true);
        headerMenuView.twoMode();
        headerMenuView.setLeftLabel("用工企业");
        headerMenuView.setMiddleLabel("报名日期");
        headerMenuView.setCallBack(new HeaderMenuView3.CallBack() {
            @Override
            public void onLeftClick() {
                // Offers controller.employerList. A pick stores its id as factoryId, relabels the
                // left slot and reloads from page 1.
                WheelChoiceMenu menu = new WheelChoiceMenu(activity);
                menu.setData(controller.employerList);
                menu.setShowView(headerMenuView);
                menu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean menuBean) {
                        controller.factoryId = menuBean.id;
                        headerMenuView.setLeftLabel(menuBean.name);
                        pageNum = 1;
                        controller.pageNum = pageNum ;
                        refreshData();
                    }
                });
                menu.show();
            }

            @Override
            public void onMiddleClick() {
                //选择日历
                selectDate();
            }

            @Override
            public void onRightClick() {
                BottomChoiceMenu menu = new BottomChoiceMenu(activity);
                menu.setData(signData);
                menu.setShowView(headerMenuView);
                menu.setCallback(new BottomChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean menuBean) {
                        headerMenuView.setRightLabel(menuBean.name);
                        // -1 means all, as in the first entry of signData. 1 and 2 filter by
                        // signing state. A new filter restarts the list at page 1.
                        controller.signedController = TextUtils.stringToInt(menuBean.id);
                        pageNum = 1;
                        controller.pageNum = pageNum ;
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

        // Seeds the controller before any request. status and interviewStatus are still 0 here,
        // and the user's status is sent as userType.
        controller.function = function;
        controller.status = status;
        controller.type = type;
        controller.interviewStatus = interviewStatus;
        controller.userType = getUser().getStatus();
        controller.getFactoryList(null);
        // Pull-to-refresh reloads page 1. Load-more increments the page (for example from 2 to 3),
        // so listCallback appends rather than replaces.
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum = 1;
                controller.pageNum = pageNum ;
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageNum++;
                controller.pageNum = pageNum ;
                refreshData();
            }
        });
        // Attaches the "报名" adapter. No list request is made here; the first refreshData comes
        // from onResume.
        changeAdapter();
    }

    /**
     * Maps function to a stage code and an adapter, copies the fragment settings into that adapter
     * and attaches it. controller.status is assigned after the switch so it gets the value set in
     * the matching case, and it keeps the old status when function matches no case.
     */
    public void changeAdapter(){
        controller.function = function;
        switch (function){
            case "报名":
                status = 0;
                if (signAdapter==null){
                    signAdapter = new SignAdapter(listData);
                }
                signAdapter.activity = activity;
                signAdapter.isLabourStation = isLabourStation;
                signAdapter.type = type;
                wrapRecyclerView.setAdapter(signAdapter);
                break;
            case "入职":
                status = 2;
                if (allAdapter==null){
                    allAdapter = new LookAllSupplyAdapter(listData);
                }
                allAdapter.isLabourStation = isLabourStation;
                allAdapter.status = function;
                allAdapter.activity = activity;
                allAdapter.type = type;
                wrapRecyclerView.setAdapter(allAdapter);
                break;
            case "离职":
                if (allAdapter==null){
                    allAdapter = new LookAllSupplyAdapter(listData);
                }
                allAdapter.isLabourStation = isLabourStation;
                allAdapter.jobId = jobId;
                allAdapter.activity = activity;
                allAdapter.status = function;
                allAdapter.type = type;
                wrapRecyclerView.setAdapter(allAdapter);
                status = 4;
                break;
            case "淘汰":
                status = 3;
                if (allAdapter==null){
                    allAdapter = new LookAllSupplyAdapter(listData);
                }
                allAdapter.isLabourStation = isLabourStation;
                allAdapter.status = function;
                allAdapter.type = type;
                allAdapter.activity = activity;
                allAdapter.jobId = jobId;
                wrapRecyclerView.setAdapter(allAdapter);
                break;
            case "报备":
                status = 1;
                // Only this case sets isReport and interviewStatus on the controller.
                interviewStatus = 1;
                controller.isReport = true;
                controller.interviewStatus = interviewStatus;
                if (reportCollectAdapter==null){
                    reportCollectAdapter = new LookAllSupplyAdapter(listData);
                }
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
        // Registers the drawer callback again on each resume, with a null guard on the bound view,
        // and then refreshes, so data is reloaded every time the fragment comes back.
        if (rightMenuView!=null)
        rightMenuView.setCallBack(new RightDrawerView.CallBack() {
            @Override
            public void onSure() {
                drawerLayout.closeDrawer(rightMenuView);
                // Copies the drawer selections into controller.mapParams and restarts at page 1.
                controller.mapParams = rightMenuView.getData();
                pageNum = 1;
                controller.pageNum = pageNum ;
                refreshData();
            }
        });
        refreshData();
    }

    /**
     * Opens a calendar preset to the current stage and range. Future dates are disabled only for
     * "报名", and findTime is the first element (the start) of today's start/end pair.
     */
    void selectDate() {
        CalenderParms parms = new CalenderParms();
        parms.jobId = jobId;
        if (status==1){
            parms.interviewStatus = interviewStatus;
        }
        if (Objects.equals("报名",function))
        parms.isDisableFutureDate = true;
        parms.status = status;
        parms.type = type;
        parms.findTime = DateUtils.getCurrentDayStartEndTime()[0];
        parms.startDate = controller.startTime;
        parms.endDate = controller.endTime;
        BottomCalenderMenu menu = new BottomCalenderMenu(activity);
        menu.setShowView(wrapRecyclerView);
        menu.setParms(parms);
        menu.setCallback(new BottomCalenderMenu.Callback() {
            @Override
            public void onSelectDate(String startTime, String endTime, String menuName, String dataBoardHead) {
                controller.startTime = startTime;
                controller.endTime = endTime;
                headerMenuView.setMiddleLabel(menuName);
                pageNum = 1;
                controller.pageNum = pageNum ;
                refreshData();
            }
        });
        menu.show();
    }

    /**
     * The request parameters are built from the controller first, so every caller sets
     * controller.pageNum and the filters before calling. On page 1 the list and the adapters'
     * selection lists are cleared, so rows never stay from an older query.
     */
    public void refreshData() {
        HttpParams params = controller.configStateJobParams();
        if (controller.pageNum == 1) {
            listData.clear();
            if (shopSignAdapter!=null)
                shopSignAdapter.selectList.clear();

            if (reportCollectAdapter!=null)
                reportCollectAdapter.selectList.clear();
        }
        // Each refresh asks for the board totals and for one page of the list.
        controller.getGroupSupply(supplyCall);
        controller.getStateJob(params, listCallback);
    }

    ResponseCallback<SupplyBean> supplyCall = new ResponseCallback<SupplyBean>() {

        @Override
        public void onSuccess(SupplyBean data) {
            fillData(data);
        }

        // Errors are ignored, so the board keeps its previous counts.
        @Override
        public void onError(String err) {
        }
    };



    ResponseListCallback<PositionManageBean> listCallback = new ResponseListCallback<PositionManageBean>() {
        @Override
        public void onSuccess(List<PositionManageBean> list) {
            // Example: with totalSize 25 and 10 rows per page, page 1 leaves 10 rows, page 2
            // leaves 20 and page 3 leaves 25. checkLoadMoreAndHeight compares the row count with
            // totalSize.
            if (controller.pageNum == 1) {
                listData.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            listData.addAll(list);
            wrapRecyclerView.checkLoadMoreAndHeight(listData.size(), controller.totalSize);
            headerMenuView.setVisibility(View.VISIBLE);
            // Only the adapter of the current stage is notified, because that is the one attached
            // by changeAdapter.
            switch (function){
                case "离职":
                case "入职":
                case "淘汰":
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
        public void onError(String err) {
            // A failed page 1 shows the error, empties the list and switches to the empty view. A
            // failed later page keeps the loaded rows and shows the no_data toast. Both paths then
            // stop the refresh and load-more indicators.
            if (controller.pageNum == 1) {
                wrapRecyclerView.setRefreshResult(err);
                listData.clear();
                switch (function){
                    case "离职":
                    case "入职":
                    case "淘汰":
                        allAdapter.notifyDataSetChanged();
                        wrapRecyclerView.setEmptyView(allAdapter,null);
                        break;
                    case "报名":
                        signAdapter.notifyDataSetChanged();
                        wrapRecyclerView.setEmptyView(signAdapter,null);
                        break;
                    case "报备":
                        wrapRecyclerView.setEmptyView(reportCollectAdapter,null);
                        reportCollectAdapter.notifyDataSetChanged();
                        break;
                }
            } else {
                showToast(getString(R.string.no_data));
            }
            wrapRecyclerView.finishRefreshing();
            wrapRecyclerView.loadMoreComplete();
        }
    };

    /**
     * Copies the five stage totals into a JobBean, because the board takes its values from a
     * JobBean rather than from the SupplyBean.
     */
    public void fillData(SupplyBean bean) {
        JobBean jobBean = new JobBean();
        jobBean.setApplySum(bean.getApplySum());
        jobBean.setInterviewSum(bean.getInterviewSum());
        jobBean.setEntrySum(bean.getEntrySum());
        jobBean.setDimissionSum(bean.getDimissionSum());
        jobBean.setEliminationSum(bean.getEliminationSum());
        averageView.fillData(jobBean,true);
    }

}
