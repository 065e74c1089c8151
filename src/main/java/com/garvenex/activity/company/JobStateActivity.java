/*
 * Drives the list of people behind one job's step board. onCreate reads the job, step, job status
 * and type from the intent, configures the controller and two adapters, and calls changeFunction.
 * That method maps the step name to controller status codes, picks the sign-up adapter or the
 * general one, and shows the leave bar only for step 入职 of type 0. onResume reloads the counts and
 * page one, so results from the date picker and from leave actions show up there. Board clicks
 * change the step and reload; the leave bar selects members and posts a leave date for them.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.adapter.LookAllSupplyAdapter;
import com.garvenex.adapter.SignAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.CalenderParms;
import com.garvenex.bean.JobBean;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.bean.SupplyBean;
import com.garvenex.config.AppContants;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.DataBoardView;
import com.garvenex.view.DateMenu;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One job's flow: the counts per step (报名, 报备, 在职, 离职, 淘汰) on a data board and the people of
 * the chosen step ("function"), filtered by a date picked in CalenderActivity (result 12). On the
 * 在职 step of an own job (type 0) members can be set to 离职 or picked for contracts.
 */
public class JobStateActivity extends BaseActivity {
    // order of the data board items
    static final String[] STEPS = {"报名", "报备", "入职", "离职", "淘汰"};
    /**
     * Board order for finished jobs, where only the last three steps appear.
     */
    static final String[] FINISH_STEPS = {"入职", "离职", "淘汰"};
    DataBoardView boardView;
    TextView tvDate;
    WrapRecyclerView wrapRecyclerView;
    ButtomSelectView buttomSelectView;
    PositionController controller = new PositionController();
    SignAdapter signAdapter;
    LookAllSupplyAdapter allAdapter;
    /**
     * One list feeds both adapters; only the attached one is visible.
     */
    List<PositionManageBean> listData = new ArrayList<>();
    JobBean jobBean;
    String function;
    int jobStatus;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jobBean = (JobBean) getIntent().getSerializableExtra("jobBean");
        function = getIntent().getStringExtra("function");
        jobStatus = getIntent().getIntExtra("jobStatus", 0);
        type = getIntent().getIntExtra("type", 0);
        // jobBean must be in the intent, because its name is read here right away.
        setTitle(jobBean.getJobName());
        String[] steps = jobStatus == AppContants.finsh ? FINISH_STEPS : STEPS;
        boardView.isHandleTouch = true;
        // Without an explicit index, the board highlights function's position among the steps in
        // use; for example, 离职 on a finished job gives 1. A name not in the list gives -1.
        boardView.clickIndex = getIntent().getIntExtra("index", Arrays.asList(steps).indexOf(function));
        boardView.setCallBack(new DataBoardView.CallBack() {
            @Override
            public void OnItemClick(int position, DataBoardView.Item item) {
                // item.id is the step name that changeFunction switches on.
                function = item.id;
                changeFunction();
                refreshData();
            }
        });
        controller.jobId = jobBean.getJobId();
        controller.type = type;
        controller.jobStatus = jobStatus;
        controller.userType = getUser_2().getStatus();
        signAdapter = new SignAdapter(listData);
        signAdapter.activity = activity;
        signAdapter.type = type;
        allAdapter = new LookAllSupplyAdapter(listData);
        allAdapter.activity = activity;
        allAdapter.type = type;
        // controller.jobId was set just above, so the adapter gets the real id only because of
        // this order.
        allAdapter.jobId = controller.jobId;
        allAdapter.isLabourStation = isLaborStation();
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate();
            }
        });
        buttomSelectView.rightLeaveMode();
        buttomSelectView.setRightText("离职");
        buttomSelectView.setCallBack(leaveCallBack);
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Advances the page and requests with the controller's current filters; the
                // callback appends because pageNum is then above one.
                controller.pageNum++;
                controller.getStateJob(controller.configStateJobParams(), listCallback);
            }
        });
        // Only configures the step; the first data load happens in onResume.
        changeFunction();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_job_state);
        boardView = findViewById(R.id.dbv_view);
        tvDate = findViewById(R.id.tv_date);
        wrapRecyclerView = findViewById(R.id.wrap_recyler);
        buttomSelectView = findViewById(R.id.buttomView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshStatic();
        // onActivityResult runs before onResume, so a newly picked date range is applied in this
        // reload.
        refreshData();
    }

    /**
     * Status codes: 报名 = 0, 报备 = 1, 入职 = 2, 淘汰 = 3, 离职 = 4.
     */
    void changeFunction() {
        controller.function = function;
        // Reset on every change, so only 报备 sends interviewStatus 1.
        controller.interviewStatus = 0;
        // function must be non-null, because a switch on a null String throws. Any name not
        // listed, including 离职, falls to status 4.
        switch (function) {
            case "报名":
                controller.status = 0;
                break;
            case "报备":
                controller.status = 1;
                controller.interviewStatus = 1;
                break;
            case "入职":
                controller.status = 2;
                break;
            case "淘汰":
                controller.status = 3;
                break;
            default:
                controller.status = 4;
                break;
        }
        // Member selection and the leave bar apply only to the 入职 step of an own job.
        boolean leave = type == 0 && "入职".equals(function);
        allAdapter.status = function;
        allAdapter.isShowSelectView = leave;
        // 报名 rows use the sign-up layout; every other step uses the general adapter with the
        // status set above.
        wrapRecyclerView.setAdapter("报名".equals(function) ? signAdapter : allAdapter);
        buttomSelectView.setVisibility(leave ? View.VISIBLE : View.GONE);
        if (leave) {
            // 在职会员可发起合同
            setRightText("生成合同", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, SelectPeopleActivity.class);
                    intent.putExtra("function", function);
                    intent.putExtra("jobId", controller.jobId);
                    intent.putExtra("type", type);
                    intent.putExtra("jobStatus", jobStatus);
                    redirectActivity(intent, false);
                }
            });
        } else {
            setRightHide();
        }
    }

    void refreshStatic() {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(controller.jobId))
            params.put("jobId", controller.jobId);
        params.put("type", type);
        controller.getJobStatic(params, staticCall);
    }

    public void refreshData() {
        controller.pageNum = 1;
        // Clears the select-all flag, so a reloaded list never starts out as all selected.
        buttomSelectView.isSelect = false;
        buttomSelectView.setUnSelectDrawable();
        controller.getStateJob(controller.configStateJobParams(), listCallback);
    }

    /**
     * 选择日期; the result comes back with code 12 and onResume then reloads.
     */
    void selectDate() {
        CalenderParms parms = new CalenderParms();
        parms.jobId = controller.jobId;
        parms.status = controller.status;
        // interviewStatus is passed only for the 报备 step.
        if (controller.status == 1) parms.interviewStatus = controller.interviewStatus;
        // 报名不能选未来的日期
        parms.isDisableFutureDate = "报名".equals(function);
        parms.type = type;
        parms.jobStatus = jobStatus;
        // The first element of the current day's start and end pair is sent as the reference time.
        parms.findTime = DateUtils.getCurrentDayStartEndTime()[0];
        parms.startDate = controller.startTime;
        parms.endDate = controller.endTime;
        Intent intent = new Intent(activity, CalenderActivity.class);
        intent.putExtra("parmas", parms);
        redirectActivityResult(intent, 12);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker answers with result code 12 rather than the request code. Cancelling leaves
        // the date range unchanged.
        if (resultCode == 12 && data != null) {
            controller.startTime = data.getStringExtra("startDate");
            controller.endTime = data.getStringExtra("endDate");
            tvDate.setText(data.getStringExtra("showLabel"));
        }
    }

    ResponseCallback<SupplyBean> staticCall = new ResponseCallback<SupplyBean>() {
        @Override
        public void onSuccess(SupplyBean data) {
            if (data == null) return;
            // A JobBean is built only to carry the five counts to the board; finished jobs use the
            // three-step layout.
            JobBean job = new JobBean();
            job.setJobId(controller.jobId);
            job.setApplySum(data.getApplySum());
            job.setInterviewSum(data.getInterviewSum());
            job.setEntrySum(data.getEntrySum());
            job.setDimissionSum(data.getDimissionSum());
            job.setEliminationSum(data.getEliminationSum());
            if (jobStatus == AppContants.finsh) {
                boardView.fillFinishData(job);
            } else {
                boardView.fillData(job, true);
            }
        }

        @Override
        public void onError(String msg) {

        }
    };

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
            // totalSize is whatever the controller holds for the last response, and it decides
            // whether load-more stays on.
            wrapRecyclerView.checkLoadMoreAndHeight(listData.size(), controller.totalSize);
            signAdapter.notifyDataSetChanged();
            allAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            // Both spinners stop, because the failed request may have been either kind.
            wrapRecyclerView.finishRefreshing();
            wrapRecyclerView.finishLoadmore();
            if (controller.pageNum == 1) {
                listData.clear();
                signAdapter.notifyDataSetChanged();
                allAdapter.notifyDataSetChanged();
                wrapRecyclerView.setEmptyView("报名".equals(function) ? signAdapter : allAdapter, null);
            } else {
                // A failed later page keeps the rows already shown.
                showToast(getString(R.string.no_data));
            }
        }
    };

    ButtomSelectView.CallBack leaveCallBack = new ButtomSelectView.CallBack() {
        @Override
        public void onLeft() {

        }

        @Override
        public void onMiddle() {

        }

        @Override
        public void onRight() {
            // Nothing is sent unless at least one member is selected.
            if (allAdapter.getSelectCount() <= 0) {
                showToast("你未选择人员");
                return;
            }
            DateMenu menu = new DateMenu(activity);
            menu.setShowView(buttomSelectView);
            menu.setTitle("选择离职日期");
            menu.setCallback(new DateMenu.Callback() {
                @Override
                public void onSelectItem(String item, String id) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // getSelectArr gives the selected rows' apply ids. The picker's second
                        // value, not its display text, is sent as the leave time.
                        jsonObject.put("jobApplyIds", allAdapter.getSelectArr());
                        jsonObject.put("dimissionTime", id);
                    } catch (JSONException e) {
                        // If a put fails, the request still goes out with whatever fields were put
                        // before it.
                        e.printStackTrace();
                    }
                    controller.leave(jsonObject, leaveCall, activity);
                }
            });
            menu.show();
        }

        @Override
        public void onSelect() {
            // Sets every row to the opposite of the current flag and then flips the flag. From
            // unselected, one tap selects all and a second tap clears all.
            for (PositionManageBean bean : listData) {
                bean.isSelect = !buttomSelectView.isSelect;
            }
            allAdapter.notifyDataSetChanged();
            buttomSelectView.isSelect = !buttomSelectView.isSelect;
            if (buttomSelectView.isSelect) {
                buttomSelectView.setSelectDrawable();
            } else {
                buttomSelectView.setUnSelectDrawable();
            }
        }
    };

    ResponseCallback<String> leaveCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String result) {
            showToast("操作成功");
            // A leave changes both the counts and the list, so both reload from page one.
            refreshStatic();
            refreshData();
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }
    };
}
