/*
 * Shows a paged, refreshable list of PositionManageBean rows for one job, narrowed by an optional
 * date range, and lets the user tick rows one by one or all at once before opening
 * ContractActivity with the chosen ids and the job id. onCreate reads the intent extras, seeds the
 * shared HttpParams with jobId and paging, and wires the header, the adapter and the bottom bar,
 * then calls refreshData. Refresh, load-more and date selection each set pageNum in params and in
 * the controller before a contractList request. The results arrive in listCallback, which fills
 * listData, the same list the adapter was built on.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.ContractLookAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.CalenderParms;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.BottomCalenderMenu;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.SingleTextView;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class SelectPeopleActivity extends BaseActivity {
    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;
    @BindView(R.id.head_filter)
    SingleTextView headerMenuView;
    @BindView(R.id.buttomView)
    ButtomSelectView buttomSelectView;
    @Override
    protected void setView() {
        setContentView(R.layout.activity_select_people);
        // Fills the three @BindView fields through SelectPeopleActivity_ViewBinding; they stay
        // null until this runs, so code that touches them depends on setView having been called
        // first.
        ButterKnife.bind(this);
    }

    ContractLookAdapter allAdapter;
int DATECODE = 12;
    /**
     * start and end hold the range picked in the calendar menu; while either is null or empty,
     * refreshData leaves its key out of the request.
     */
    String start;
    String end;
    String function;
    String jobId;
    int type = 0;
    int jobStatus;
    int status;
    int interviewStatus;
    /**
     * One parameter set is reused for every contractList call; each path rewrites pageNum, and
     * refreshData rewrites the time keys, so any key nothing rewrites carries over between
     * requests.
     */
    HttpParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("可发起会员");
        function = getIntent().getStringExtra("function");
        jobId = getIntent().getStringExtra("jobId");
        type = getIntent().getIntExtra("type", 0);
        jobStatus = getIntent().getIntExtra("jobStatus", 0);
        // status is fixed at 2 and is read only when building the calendar parameters.
        status = 2;

        params = new HttpParams();
        params.put("jobId", jobId);

        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        headerMenuView.setWidthFill(true);
        headerMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate();
            }
        });

        // The adapter is given listData itself, so clearing or filling listData and then calling
        // notifyDataSetChanged is how the rows on screen change.
        allAdapter = new ContractLookAdapter(listData);
        allAdapter.isShowSelectView = true;
        allAdapter.status = function;
        allAdapter.activity = this;
        allAdapter.type = type;
        wrapRecyclerView.setAdapter(allAdapter);
        buttomSelectView.setCallBack(new ButtomSelectView.CallBack() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onMiddle() {

            }

            @Override
            public void onRight() {
                // With nothing in selectList the user only gets a toast and no screen is opened.
                if (allAdapter.selectList.size() <= 0) {
                    showToast("你未选择人员");
                    return;
                }
                String jobApplyIds = allAdapter.getSelectArr();
                Intent intent = new Intent(activity, ContractActivity.class);
                intent.putExtra("jobApplyIds", jobApplyIds);
                intent.putExtra("jobId", jobId);
                redirectActivity(intent, false);

            }

            @Override
            public void onSelect() {
                // Select-all toggle: every row takes the opposite of the bar's current state and
                // is appended to selectList, and the else branch below then empties selectList
                // when deselecting. Example: 3 rows with the bar unselected gives three selected
                // rows, selectList grows by 3, and the bar turns selected.
                for (PositionManageBean bean : allAdapter.getData()) {
                    bean.isSelect = !buttomSelectView.isSelect;
                    allAdapter.selectList.add(bean);
                }
                allAdapter.notifyDataSetChanged();
                if (!buttomSelectView.isSelect) {
                    buttomSelectView.setSelectDrawable();
                    buttomSelectView.isSelect = true;
                } else {
                    buttomSelectView.setUnSelectDrawable();
                    buttomSelectView.isSelect = false;
                    allAdapter.selectList.clear();
                }
                // The count shown comes from filterHeaderSelect(), not from selectList, and is
                // read 100 ms later from the view's message queue.
                buttomSelectView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        buttomSelectView.changeSelectCount(allAdapter.filterHeaderSelect().size());
                    }
                }, 100);

            }
        });
        allAdapter.setCallback(new ContractLookAdapter.Callback() {
            @Override
            public void onSelectChange() {
                // Single-row changes refresh the bar's count the same delayed way as select-all.
                buttomSelectView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        buttomSelectView.changeSelectCount(allAdapter.filterHeaderSelect().size());
                    }
                }, 100);
            }
        });

        buttomSelectView.oneMode("批量生成合同", R.color.blue_color, R.color.white);
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh starts again at page 1 but calls contractList directly, so the
                // list is not cleared here; onSuccess replaces it once page 1 arrives, and the
                // time keys left in params from the last refreshData still apply.
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.pageNum = pageNum;
                controller.contractList(params, listCallback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // On load more, the page goes up by one before the request. If the request fails,
                // onError steps pageNum back.
                pageNum = pageNum + 1;
                params.put("pageNum", pageNum);
                controller.pageNum = pageNum;
                controller.contractList( params, listCallback);
            }
        });
        refreshData();
    }

    void selectDate() {
        CalenderParms parms = new CalenderParms();
        parms.jobId = jobId;
        parms.status = status;
        parms.jobStatus = jobStatus;
        parms.type = type;
        // findTime is the first element returned by getCurrentDayStartEndTime, while the start and
        // end dates shown in the menu come from the controller.
        parms.findTime = DateUtils.getCurrentDayStartEndTime()[0];
        parms.startDate = controller.startTime;
        parms.endDate = controller.endTime;
        BottomCalenderMenu bottomCalenderMenu = new BottomCalenderMenu(activity);
        bottomCalenderMenu.setShowView(wrapRecyclerView);
        bottomCalenderMenu.setParms(parms);
        bottomCalenderMenu.setCallback(new BottomCalenderMenu.Callback() {
            @Override
            public void onSelectDate(String start, String end, String de, String date) {
                SelectPeopleActivity.this.start = start;
                SelectPeopleActivity.this.end = end;
                headerMenuView.setText(de);
                // Choosing a new date range reloads from page 1, so the list is cleared first.
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.pageNum = pageNum;
                refreshData();
            }
        });
        bottomCalenderMenu.show();
    }

    List<PositionManageBean> listData = new ArrayList<>();

    public void refreshData() {
        // The list is cleared only when controller.pageNum is 1; on a later page this request
        // appends to the rows already shown.
        if (controller.pageNum == 1) {
            listData.clear();
            allAdapter.notifyDataSetChanged();
        }
        // Both keys are put and then removed when empty, so the request carries only the bounds
        // actually chosen. Example: start null and end set sends endTime only.
        params.put("startTime", start);
        params.put("endTime", end);
        if (TextUtils.isEmpty(start)) {
            params.remove("startTime");
        }
        if (TextUtils.isEmpty(end)) {
            params.remove("endTime");
        }
        controller.contractList(params, listCallback);

    }
        /**
         * The controller carries the paging state this class reads back: pageNum, startTime,
         * endTime, totalPageCount, totalSize and headCount.
         */
        PositionController controller = new PositionController();

        ResponseListCallback<PositionManageBean> listCallback = new ResponseListCallback<PositionManageBean>() {

            @Override
            public void onSuccess(List<PositionManageBean> listModels) {

                // This branch tests the activity's pageNum, not controller.pageNum: page 1
                // replaces the list and ends the refresh indicator, any other page appends and
                // ends load-more.
                if (pageNum == 1) {
                    listData.clear();
                    wrapRecyclerView.finishRefreshing();
                } else {
                    wrapRecyclerView.finishLoadmore();
                }
                buttomSelectView.setVisibility(View.VISIBLE);
                buttomSelectView.setPageInfo(0, controller.totalPageCount, controller.totalSize);
                listData.addAll(listModels);
                // The row count passed leaves out controller.headCount; e.g. 25 rows with
                // headCount 5 gives 20, passed along with controller.totalSize.
                wrapRecyclerView.checkLoadMoreAndHeight(listData.size() - controller.headCount, controller.totalSize);
                allAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String msg) {
                // Only a failed first page empties the list and hides the bottom bar. A failed
                // later page keeps the rows already loaded and steps pageNum back.
                if (pageNum == 1) {
                    wrapRecyclerView.setRefreshResult(msg);
                    listData.clear();
                    wrapRecyclerView.setEmptyView(allAdapter, null);
                    allAdapter.notifyDataSetChanged();
                    buttomSelectView.setVisibility(View.GONE);
                } else {
                    pageNum--;
                }
                // Both indicators are stopped on every error, so whichever of refresh or load-more
                // was running ends.
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.loadMoreComplete();
            }
        };


}
