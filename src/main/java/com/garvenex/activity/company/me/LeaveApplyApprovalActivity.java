/*
 * Shows a paged list of member resignation requests to approve, split into a pending tab (status
 * 0) and a processed tab (status 5), with optional employer and labor-company filters. One shared
 * HttpParams object carries the status, page, page size and filters into every list query.
 * onResume, refresh, the tab callback and pull-to-refresh each write into it before calling
 * leaveApplayQuery, and the list callback either replaces or appends rows depending on pageNum. On
 * the pending tab a bottom bar lets the user select rows, then reject them with a reason or
 * approve them; both send the selected ids through leaveApproval and reload from page one on
 * success. setView must run before onResume or refresh, because it creates the params and the
 * adapter they use.
 */
package com.garvenex.activity.company.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.LeaveApprovalAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.LeaveApply;
import com.garvenex.bean.MenuBean;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.dialog.RejectDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.HeaderMenuView;
import com.garvenex.view.TabView1;
import com.garvenex.view.WheelChoiceMenu;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员离职审批
 */
public class LeaveApplyApprovalActivity extends BaseActivity {


    @BindView(R.id.tabs)
    TabView1 tabLayout;
    @BindView(R.id.wrap_recyler)
    WrapRecyclerView refreshLayout;
    @BindView(R.id.headerMenu)
    HeaderMenuView headerMenuView;
    @BindView(R.id.button_select)
    ButtomSelectView buttomSelectView;
    String[] tabs = {"待处理", "已处理"};
    /**
     * Status code sent to the server for each tab position; position 1 maps to status 5, not 1, so
     * positions must be translated through this array.
     */
    int[] keys = new int[]{0, 5};
    /**
     * Holds the status code, not the tab index; it drives the query status, the adapter's status
     * and whether the approval bar is shown.
     */
    int selectTab = keys[0];

    /**
     * Rows loaded so far across pages; the same list is handed to the adapter, so it is cleared
     * and refilled in place rather than replaced.
     */
    List<LeaveApply> beanList = new ArrayList<>();
    LeaveApprovalAdapter adapter;
    UserController controller = new UserController();
    PositionController positionController = new PositionController();
    /**
     * Optional filter ids set from the header wheel menus; when null or empty, refresh leaves the
     * key out of the query.
     */
    String factoryId;
    String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("会员离职申请");
        headerMenuView.hideSlideMenu();
        headerMenuView.setFirstLeftLabel("用工企业");
        headerMenuView.setFirstMiddleLabel("劳务公司");
        // Loads the employer and labor-company choices for the current status; the wheel menus
        // read positionController's lists when they open, so they show whatever has arrived by
        // then.
        positionController.getLeaveFactoryAndLabor(selectTab);
        headerMenuView.setCallBack(new HeaderMenuView.CallBack() {
            @Override
            public void onLeftClick() {
                WheelChoiceMenu choiceMenu = new WheelChoiceMenu(activity);
                choiceMenu.setData(positionController.employerList);
                choiceMenu.setShowView(headerMenuView);
                choiceMenu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean bean) {
                        // Choosing an employer stores its id and reloads from page one; a group
                        // filter chosen earlier is kept.
                        factoryId = bean.id;
                        headerMenuView.setLeftLabel(bean.name);
                        refresh();
                    }
                });
                choiceMenu.show();
            }

            @Override
            public void onMiddleClick() {
                WheelChoiceMenu choiceMenu = new WheelChoiceMenu(activity);
                choiceMenu.setData(positionController.listLaborCompany);
                choiceMenu.setShowView(headerMenuView);
                choiceMenu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean bean) {
                        groupId = bean.id;
                        headerMenuView.setMiddleLabel(bean.name);
                        refresh();
                    }
                });
                choiceMenu.show();
            }

            @Override
            public void onRightClick() {

            }
        });
        buttomSelectView.twoMode();
        buttomSelectView.setLeftText("驳回");
        buttomSelectView.setRightText("同意");
        buttomSelectView.setCallBack(new ButtomSelectView.CallBack() {
            @Override
            public void onLeft() {
                // Nothing is sent and no dialog opens while no row is selected.
                if (TextUtils.isEmpty(adapter.getSelectId())) {
                    showToast("请先选择会员");
                    return;
                }
                // Set before the request so that approvalCallback closes the reject dialog and
                // shows a toast instead of the approve notice.
                reject = true;
                rejectDialog = new RejectDialog(activity);
                rejectDialog.showDialog();
                rejectDialog.setCallback(new RejectDialog.Callback() {
                    @Override
                    public void sure(String rejectReason) {
                        // An empty reason shows a toast and sends nothing, leaving the dialog
                        // open.
                        if (TextUtils.isEmpty(rejectReason)) {
                            showToast("请输入驳回原因");
                            return;
                        }
                        JSONObject object = new JSONObject();
                        try {
                            object.put("jobDimissionIds", adapter.getSelectId());
                            // Status "2" marks the selected requests as rejected; the approve path
                            // sends "1" with no reason.
                            object.put("status", "2");
                            object.put("rejectReason", rejectReason);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        controller.leaveApproval(object, approvalCallback, activity);
                    }
                });
            }

            @Override
            public void onRight() {
                if (TextUtils.isEmpty(adapter.getSelectId())) {
                    showToast("请先选择会员");
                    return;
                }
                reject = false;
                JSONObject object = new JSONObject();
                try {
                    object.put("jobDimissionIds", adapter.getSelectId());
                    object.put("status", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                controller.leaveApproval(object, approvalCallback, activity);
            }

            @Override
            public void onSelect() {
                for (LeaveApply bean : beanList) {
                    // Every row's flag becomes the opposite of the current select-all state, so
                    // one tap selects all and the next clears all.
                    bean.isSelect = !buttomSelectView.isSelect;
                }
                if (!buttomSelectView.isSelect) {
                    buttomSelectView.setSelectDrawable();
                    buttomSelectView.isSelect = true;
                    // Select-all fills the selection list with every loaded row, including rows
                    // that are off screen and never rebound; deselect clears it.
                    adapter.selectList.clear();
                    adapter.selectList.addAll(beanList);
                } else {
                    buttomSelectView.setUnSelectDrawable();
                    buttomSelectView.isSelect = false;
                    adapter.selectList.clear();
                }
                adapter.notifyDataSetChanged();
                // The count is read 100 ms later, after the list notify has been posted.
                buttomSelectView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        buttomSelectView.changeSelectCount(adapter.selectList.size());
                    }
                }, 100);
            }

            @Override
            public void onMiddle() {

            }

        });
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_borrowing_apply_record);
        ButterKnife.bind(this);
        tabLayout.setTabTitle(tabs);
        tabLayout.setCallback(new TabView1.Callback() {
            @Override
            public void onItemClick(int position) {
                // Translates the position to a status, reloads the filter choices for that status
                // and queries page one; the adapter's status is updated so rows rebind for the new
                // tab.
                selectTab = keys[position];
                positionController.getLeaveFactoryAndLabor(selectTab);
                refresh();
                adapter.status  =  selectTab;

                adapter.notifyDataSetChanged();
            }
        });
        adapter = new LeaveApprovalAdapter(beanList);
        adapter.setActivity(activity);
        // Created here, so onResume, refresh and the refresh listener all depend on setView having
        // run first.
        params = new HttpParams();
        adapter.status = selectTab;
        adapter.setCallback(new LeaveApprovalAdapter.Callback() {
            @Override
            public void onSelectChange() {
                buttomSelectView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        buttomSelectView.setSelectCount(adapter.selectList.size());
                    }
                }, 100);
            }
        });
        refreshLayout.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh and load-more change only pageNum; status, page size and filters
                // carry over from the last refresh or onResume because params is shared.
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.leaveApplayQuery(params, callback, activity);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Advanced before the request; the list callback's onError steps it back if this
                // page fails.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.leaveApplayQuery(params, callback, activity);
            }

        });
    }

    RejectDialog rejectDialog;
    boolean reject;

    ResponseCallback<String> approvalCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            // The selection is dropped on success because the reload below replaces the rows.
            adapter.selectList.clear();
            if (reject) {
                if (rejectDialog != null)
                    rejectDialog.dismiss();
                showToast(data);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("操作成功");
                builder.setMessage("同意会员离职申请不会影响会员在职状态。会员离职后，请及时设置会员离职。");
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setOnlyPositiveButton(true);
                builder.create().show();
            }
            // Reloads page one so the list shows the requests' new statuses.
            refresh();
        }

        @Override
        public void onError(String msg) {

        }
    };


    private HttpParams params;

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from the first page with the current tab status, so results of actions
        // taken on other screens appear.
        pageNum = 1;
        params.put("pageSize", pageSize);
        //当前申请状态 0-待处理 5-已处理
        params.put("status", selectTab + "");
        params.put("pageNum", pageNum);
        controller.leaveApplayQuery(params, callback, activity);
    }

    public void refresh() {
        pageNum = 1;
        //当前申请状态 0-待处理 5-已处理
        params.put("status", selectTab + "");
        params.put("pageNum", pageNum);

        // Each filter is put first and removed when empty, so a null or empty id is never sent and
        // an earlier value does not linger in params.
        params.put("factoryId", factoryId);
        params.put("groupId", groupId);
        if (TextUtils.isEmpty(factoryId)) {
            params.remove("factoryId");
        }
        if (TextUtils.isEmpty(groupId)) {
            params.remove("groupId");
        }

        controller.leaveApplayQuery(params, callback, activity);
    }

    ResponseListCallback<LeaveApply> callback = new ResponseListCallback<LeaveApply>() {
        @Override
        public void onSuccess(List<LeaveApply> data) {
            // Updates the paging display from this page's size and the controller's page size and
            // total.
            buttomSelectView.setPageInfo(data.size(), controller.pageSize, controller.totalSize);
            headerMenuView.setVisibility(View.VISIBLE);
            // Page one replaces the list and later pages append to it. Example: with ten rows
            // shown, a load-more that returns eight more leaves eighteen.
            if (pageNum == 1) {
                beanList.clear();
                adapter.setEnableLoadMore(true);
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
            beanList.addAll(data);
            // Approve and reject are offered only on the pending tab, and only when at least one
            // row is loaded.
            if (selectTab == keys[0] && beanList.size() > 0)
                buttomSelectView.setVisibility(View.VISIBLE);
            else {
                buttomSelectView.setVisibility(View.GONE);
            }
            // Gives the list the loaded count and the server total to gate further loading.
            refreshLayout.setEnableLoadMore(beanList.size(), controller.totalSize);
            refreshLayout.setWrapContent();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            // A failed first page empties the list and shows the message. A failed later page
            // stops the spinner and steps pageNum back for a retry.
            if (pageNum == 1) {
                buttomSelectView.setVisibility(View.GONE);
                buttomSelectView.setVisibility(View.GONE);
                beanList.clear();
                refreshLayout.setRefreshResult(msg);
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefreshing();
                refreshLayout.setEmptyView(adapter, null);
            } else {
                pageNum--;
                refreshLayout.finishLoadmore();
            }
        }
    };

}
