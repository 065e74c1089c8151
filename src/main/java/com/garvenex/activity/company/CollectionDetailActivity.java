/*
 * Shows one PositionManageBean record passed in the intent, with its interview address, time and
 * employer, above a paged list of applicants loaded through PositionController. setView reads the
 * record, sets up the controller and picks a bottom-bar mode from the record type and the user's
 * role. onResume, pull-to-refresh, load-more and the filter drawer all build request params and
 * feed one list callback, coordinated through the shared pageNum. Actions on selected applicants
 * post JSON through the controller and record an action code in status. On success the result goes
 * to WechartShareExcel, and ShareCall then closes the screen.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.activity.shop.LaunchActionActivity;
import com.garvenex.adapter.LookAllAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.FactoryBean;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.config.AppContants;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.WechartShareExcel;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.DateUtils;
import com.garvenex.view.BottomChoiceMenu;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.DateMenu;
import com.garvenex.view.RightDrawerView;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionDetailActivity extends BaseActivity {

    @BindView(R.id.tv_employment_unit)
    TextView tvEmploymentUnit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;
    @BindView(R.id.rightDrawerView)
    RightDrawerView rightMenuView;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_bottom)
    ButtomSelectView buttomSelectView;
    /**
     * Backing list shared with lookAllAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be swapped for a new list.
     */
    List<PositionManageBean> beanList = new ArrayList<>();
    private PositionController controller;
    private LookAllAdapter lookAllAdapter;
    /**
     * Read from the intent extra "type", defaulting to 0; it is only passed to genExcel and is
     * separate from the record's own type field that picks the bottom-bar mode.
     */
    int type;
    /**
     * The record this screen was opened with, forwarded unchanged to LaunchActionActivity by the
     * collection-mode right action.
     */
    PositionManageBean collection;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("集合详情");
        showHome();
        type = getIntent().getIntExtra("type", 0);

    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_collection_detail);
        ButterKnife.bind(this);
        // The "PositionManageBean" extra is used right away, so the screen requires it; an intent
        // without it fails on the next lines.
        PositionManageBean bean = (PositionManageBean) getIntent().getSerializableExtra("PositionManageBean");
        collection=bean;

        tvAddress.setText(bean.getJobInterviewAddress());
        // Formats the interview timestamp with the pattern year.month.day hours:minutes before it
        // is shown after the label prefix.
        String time=DateUtils.formatTimeStamp(bean.getJobInterviewTime(),"yyyy.MM.dd HH:mm");
        tvTime.setText("集合时间: "+time);
        // The fields set below stay on the controller for every later list request, and they are
        // set here before onResume issues the first page request.
        controller = new PositionController();
        // The factory lookup runs alongside list loading, and its result only fills the employer
        // label.
        controller.getFactoryInfo(bean.getFactoryId(),factoryCall);
        controller.jobInterviewId = bean.getJobInterviewId();
        controller.jobId = bean.getJobId();
        controller.function = "collection_detail";
        controller.type = bean.type;
        controller.userType = getUser_2().getStatus();
        controller.status = 1;
        lookAllAdapter = new LookAllAdapter(beanList);
        lookAllAdapter.status = "报备";
        lookAllAdapter.hasGarySpace = true;
        lookAllAdapter.setCallback(callback1);
        // Mode choice: record type 0 seen by a LABOUR or resident-factory user gets entry mode
        // with entryCallback; type 1 seen by a SHOP or PROXYER user gets collection mode with
        // collectionCallback; any other pairing hides the bar and the adapter's selection
        // controls, e.g. type 1 viewed by a LABOUR user shows a plain list.
        if (bean.type == 0 && (getUser_2().getStatus() == UserTypeContancts.LABOUR||getUser_2().isResidentFactory())) {
            buttomSelectView.setLeftText("弃用");
            buttomSelectView.setRightText("录用");
            buttomSelectView.entryMode();
            lookAllAdapter.isShowSelectView = true;
            buttomSelectView.setCallBack(entryCallback);
        } else if (bean.type == 1 && (getUser_2().getStatus() == UserTypeContancts.SHOP||getUser_2().getStatus() == UserTypeContancts.PROXYER)) {
            buttomSelectView.collectionMode();
            buttomSelectView.setRightText("更改集合");
            lookAllAdapter.isShowSelectView = true;
            buttomSelectView.setCallBack(collectionCallback);
        } else {
            buttomSelectView.setVisibility(View.GONE);
            lookAllAdapter.isShowSelectView = false;
        }
        wrapRecyclerView.setAdapter(lookAllAdapter);
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh restarts at page 1 so the callback clears old rows before adding
                // new ones; filter values already in controller.mapParams stay in effect.
                pageNum = 1;
                controller.pageNum = pageNum;
                HttpParams params = controller.configStateJobParams();
                controller.getStateJob(params, responseListCallback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The shared counter is advanced before the request, e.g. from 1 to 2, so
                // onSuccess appends rows instead of clearing them.
                pageNum++;
                controller.pageNum = pageNum;
                HttpParams params = controller.configStateJobParams();
                controller.getStateJob(params, responseListCallback);
            }
        });
        rightMenuView.setCallBack(new RightDrawerView.CallBack() {
            @Override
            public void onSure() {
                drawerLayout.closeDrawer(rightMenuView);
                // Applying the filter goes back to page 1 so the filtered results replace the list.
                pageNum = 1;
                controller.pageNum = pageNum;
                controller.mapParams = rightMenuView.getData();
                HttpParams params = controller.configStateJobParams();
                controller.getStateJob(params, responseListCallback);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1. This needs the controller that setView
        // created.
        pageNum=1;
        controller.pageNum=pageNum;
        HttpParams params=controller.configStateJobParams();
        controller.getStateJob(params,responseListCallback);
    }

    /**
     * Branches on pageNum as it stands when the reply arrives, which is the value set by the most
     * recent refresh, load-more or filter.
     */
    ResponseListCallback<PositionManageBean> responseListCallback = new ResponseListCallback<PositionManageBean>() {
        @Override
        public void onSuccess(List<PositionManageBean> list) {
            // Page 1 replaces the list and later pages append: 20 rows plus a second page of 20
            // gives 40, which is passed with controller.totalSize to checkLoadMoreAndHeight.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            }
            buttomSelectView.updateVisible();
            wrapRecyclerView.loadMoreComplete();
            beanList.addAll(list);
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            lookAllAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String error) {
            // A failed first page empties the list, shows the empty view and hides the bottom bar;
            // a failed later page keeps the loaded rows and only shows the no-data message.
            if (pageNum == 1) {
                buttomSelectView.setVisibility(View.GONE);
                beanList.clear();
                wrapRecyclerView.setEmptyView(lookAllAdapter, null);
                lookAllAdapter.notifyDataSetChanged();
            } else {
                showToast(getString(R.string.no_data));
            }
        }
    };

    /**
     * Entry-mode bar: right books the selected applicants in with a chosen date, left eliminates
     * them, and select toggles every row.
     */
    ButtomSelectView.CallBack entryCallback = new ButtomSelectView.CallBack() {
        @Override
        public void onRight() {
            if (lookAllAdapter.selectList.size() <= 0) {
                showToast("你未选择人员");
                return;
            }
            DateMenu menu = new DateMenu(activity);
            menu.setShowView(buttomSelectView);
            menu.setTitle("选择入职日期");
            menu.setCallback(new DateMenu.Callback() {
                @Override
                public void onSelectItem(String item, String id) {
                    // The date menu's id becomes entryTime; the display text passed as item is not
                    // used.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("jobApplyIds", "" + lookAllAdapter.getSelectArr());
                        jsonObject.put("entryTime", id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // isExecute stops a second entry or elimination while one is pending; in this
                    // class it is reset only in callback.onError, since success ends with the
                    // screen closing.
                    if (isExecute) {
                        return;
                    }
                    isExecute = true;
                    // Action code 2 marks entry for genExcel; interview uses 1 and elimination 3.
                    status = 2;
                    controller.entry(jsonObject, callback, activity);
                }
            });
            menu.show();
        }

        @Override
        public void onLeft() {
            if (lookAllAdapter.selectList.size() <= 0) {
                showToast("你未选择人员");
                return;
            }
            elimination();
        }

        @Override
        public void onMiddle() {

        }

        @Override
        public void onSelect() {
            // Select-all toggle: while isSelect is false, each row is flagged selected and rows of
            // item type 3 are added to selectList; the next tap unflags all rows and clears
            // selectList. Rows of other item types get the flag but never enter selectList.
            for (PositionManageBean bean : beanList) {
                bean.isSelect = !buttomSelectView.isSelect;
                if (bean.getItemType() == 3) {
                    lookAllAdapter.selectList.add(bean);
                }
            }
            lookAllAdapter.notifyDataSetChanged();
            if (!buttomSelectView.isSelect) {
                buttomSelectView.setSelectDrawable();
                buttomSelectView.isSelect = true;
            } else {
                buttomSelectView.setUnSelectDrawable();
                buttomSelectView.isSelect = false;
                lookAllAdapter.selectList.clear();
            }

        }
    };
    /**
     * Action code of the last submitted request, read by callback.onSuccess when it builds the
     * export.
     */
    int status;
    /**
     * The location icon opens a map for the shown address text; the filter link opens the right
     * drawer, whose onSure reloads from page 1.
     */
    @OnClick({R.id.iv_location, R.id.tv_screen})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_location:
                AppUtils.goMap(activity, tvAddress.getText().toString());
                break;
            case R.id.tv_screen:
                drawerLayout.openDrawer(rightMenuView);
                break;
        }
    }

    /**
     * Collection-mode bar: right passes the selection to LaunchActionActivity, middle schedules an
     * interview, left eliminates.
     */
    ButtomSelectView.CallBack collectionCallback = new ButtomSelectView.CallBack() {
        @Override
        public void onRight() {
            if (lookAllAdapter.selectList.size() <= 0) {
                showToast("你未选择人员");
                return;
            }
            Intent intent = new Intent(activity, LaunchActionActivity.class);
            Bundle bundle = new Bundle();
            // Selected rows go through filterHeaderSelect before being bundled, while the ids and
            // the opened record travel as separate extras.
            bundle.putSerializable("list", lookAllAdapter.filterHeaderSelect());
            intent.putExtra("jobApplyIds", "" + lookAllAdapter.getSelectArr());
            intent.putExtra("bundle", bundle);
            intent.putExtra("collection", collection);
            redirectActivity(intent, false);
        }

        @Override
        public void onLeft() {
            if (lookAllAdapter.selectList.size() <= 0) {
                showToast("你未选择人员");
                return;
            }
            elimination();
        }

        @Override
        public void onMiddle() {
            DateMenu menu = new DateMenu(activity);
            menu.setShowView(buttomSelectView);
            menu.setTitle("选择报备日期");
            // The chosen date id becomes interviewTime with interviewType 1, and status 1 tells
            // genExcel which action produced the result.
            menu.setCallback(new DateMenu.Callback() {
                @Override
                public void onSelectItem(String item, String id) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("jobApplyIds", lookAllAdapter.getSelectArr());
                        jsonObject.put("interviewType", 1);
                        jsonObject.put("interviewTime", id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    status = 1;
                    controller.interview(jsonObject, callback, activity);
                }
            });
            menu.show();
        }

        @Override
        public void onSelect() {
            for (PositionManageBean bean : beanList) {
                bean.isSelect = !buttomSelectView.isSelect;
                if (bean.getItemType() == 3) {
                    lookAllAdapter.selectList.add(bean);
                }
            }
            lookAllAdapter.notifyDataSetChanged();
            if (!buttomSelectView.isSelect) {
                buttomSelectView.setSelectDrawable();
                buttomSelectView.isSelect = true;
            } else {
                buttomSelectView.setUnSelectDrawable();
                buttomSelectView.isSelect = false;
                lookAllAdapter.selectList.clear();
            }
        }
    };
    /**
     * Shared reply handler for entry, interview and elimination: on success the server result is
     * turned into an export built from type and status, with ShareCall as its follow-up; on error
     * the message is shown and isExecute reset so the user can retry.
     */
    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String result) {
            WechartShareExcel excel=new WechartShareExcel(activity);
            excel.genExcel(type, status, result);
            excel.setOutCall(ShareCall);
        }

        @Override
        public void onError(String error) {
            showToast(error);
            isExecute = false;
        }
    };

    /**
     * A failure leaves the employer label unchanged.
     */
    ResponseCallback<FactoryBean> factoryCall = new ResponseCallback<FactoryBean>() {
        @Override
        public void onSuccess(FactoryBean result) {
            FactoryBean bean = result;
            tvEmploymentUnit.setText(bean.abbreviationName);
        }

        @Override
        public void onError(String error) {

        }
    };

    /**
     * Selection changes in the adapter need no reaction on this screen.
     */
    LookAllAdapter.Callback callback1 = new LookAllAdapter.Callback() {
        @Override
        public void onSelectChange() {

        }
    };

    /**
     * The reason list depends on the viewer: SHOP and PROXYER users get
     * AppContants.getShopReason() and every other user ELIMINATE_STATION_LABOUR; the picked item's
     * id is sent as the reason code.
     */
    void elimination() {
        BottomChoiceMenu menu = new BottomChoiceMenu(activity);
        if (getUser_2().getStatus() == UserTypeContancts.SHOP||getUser_2().getStatus() == UserTypeContancts.PROXYER) {
            menu.setData(AppContants.getShopReason());
        } else {
            menu.setData(AppContants.ELIMINATE_STATION_LABOUR);
        }
        menu.setCallback(new BottomChoiceMenu.Callback() {
            @Override
            public void onSelectItem(MenuBean item) {
                eliminationCommit(item.id);
            }
        });
        menu.setShowView(buttomSelectView);
        menu.show();
    }

    /**
     * The JSON body is built before the isExecute check, so a blocked call just discards it.
     */
    public void eliminationCommit(String reason) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("jobApplyIds", "" + lookAllAdapter.getSelectArr());
            jsonObject.put("eliminationType", "" + reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isExecute) {
            return;
        }
        isExecute = true;
        // Action code 3 marks elimination for the export.
        status = 3;
        controller.elimination(jsonObject, callback, activity);
    }
    /**
     * Closes the screen whether the export share succeeds or fails, so a finished action always
     * leaves this page.
     */
    ResponseCallback<String> ShareCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String result) {
            finish();
        }

        @Override
        public void onError(String error) {
            finish();
        }
    };
}
