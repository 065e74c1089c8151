/*
 * Fragment form of the two-tab tutorial and message screen. The tab strip sets mIndex, and a
 * single HttpParams with a shared pageNum drives getTutorialList or getMessageList. The callbacks
 * replace the list on page 1 or append on later pages, then check for more pages against
 * controller.totalSize. Views are bound from the parentView passed to initView, which is inflated
 * from the fragment_notify layout that getLayout supplies. onResume reads the "jpush" extra from
 * the host activity's intent to jump to the message tab, call readMsg and post a MsgEvent.
 */
package com.garvenex.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.user.LoginActivity;
import com.garvenex.adapter.BusinessSchoolAdapter;
import com.garvenex.adapter.NotifyAdapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.BusinessSchool;
import com.garvenex.bean.NotificationBean;
import com.garvenex.controller.PositionController;
import com.garvenex.eventbus.MsgEvent;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.TabView2;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotifyFragment extends BaseFragment {

    @BindView(R.id.tabview)
    TabView2 tabView;

    String[] titles = {"商学院", "系统消息"};
    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;

    BusinessSchoolAdapter schoolAdapter;
    NotifyAdapter notifyAdapter;
    List<BusinessSchool> listSchool = new ArrayList<>();
    List<NotificationBean> listNotify = new ArrayList<>();
    PositionController controller = new PositionController();
    HttpParams params = new HttpParams();
    /**
     * Selects the active tab: 0 for tutorials, anything else for messages. The callbacks and
     * refreshData read it.
     */
    int mIndex;



    @Override
    public void initView(View parentView) {
        // Binding goes against parentView rather than the activity window, so the ids must exist
        // in the fragment layout.
        ButterKnife.bind(this, parentView);
        tabView.setTabTitle(titles);
        tabView.setCallback(new TabView2.Callback() {
            @Override
            public void onItemClick(int index) {
                mIndex = index;
                // pageNum is reset and written into params before either list request, because
                // both tabs share one page counter.
                pageNum = 1;
                params.put("pageNum", pageNum, new boolean[0]);
                if (index == 0) {
                    wrapRecyclerView.setAdapter(schoolAdapter);
                    controller.getTutorialList(params, tutorialCallback);
                } else {
                    // Opening the message tab calls readMsg with no callback, then announces it
                    // through a MsgEvent.
                    controller.readMsg(null);
                    wrapRecyclerView.setAdapter(notifyAdapter);
                    controller.getMessageList(params, callback);
                    MsgEvent event = new MsgEvent();
                    EventBus.getDefault().post(event);
                }
                pageNum = 1;
                refreshData();

            }
        });
        // The adapters are built after the tab callback is registered but before any click can
        // reach it.
        notifyAdapter = new NotifyAdapter(listNotify);
        notifyAdapter.context = activity;
        // pageSize is put once, and later requests only overwrite pageNum.
        params.put("pageSize", pageSize, new boolean[0]);
        params.put("pageNum", pageNum, new boolean[0]);

        controller.getTutorialList(params, tutorialCallback);
        schoolAdapter = new BusinessSchoolAdapter(listSchool);
        schoolAdapter.setActivity(activity);
        wrapRecyclerView.setAdapter(schoolAdapter);
        wrapRecyclerView.setEmpty(R.mipmap.ic_no_massege,"");
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts at page 1. Logged-out users are sent to login and
                // nothing is fetched.
                pageNum = 1;
                if (!isLoginStatus()) {
                    redirectActivity(LoginActivity.class, false);
                    return;
                }
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // For example, pageNum goes from 3 to 4, and the callback appends the fourth page.
                pageNum++;
                refreshData();
            }
        });
    }

    ResponseListCallback<NotificationBean> callback = new ResponseListCallback<NotificationBean>() {
        @Override
        public void onSuccess(List<NotificationBean> list) {
            // pageNum at response time decides between replacing the list and appending to it.
            if (pageNum == 1) {
                listNotify.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }

            listNotify.addAll(list);
            wrapRecyclerView.checkLoadMoreAndHeight(listNotify.size(), controller.totalSize);
            notifyAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String errorMsg) {
            // A page-1 failure shows the empty view, while a later-page failure only ends
            // load-more.
            if (pageNum == 1) {
                listNotify.clear();
                notifyAdapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(notifyAdapter, null);
            } else {
                wrapRecyclerView.finishLoadmore();
            }

        }
    };
    ResponseListCallback<BusinessSchool> tutorialCallback = new ResponseListCallback<BusinessSchool>() {

        @Override
        public void onSuccess(List<BusinessSchool> list) {
            if (pageNum == 1) {
                listSchool.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }

            listSchool.addAll(list);
            wrapRecyclerView.checkLoadMoreAndHeight(listSchool.size(), controller.totalSize);

            // Notifies the adapter that belongs to the tab active when the response arrives.
            if (mIndex == 0) {
                schoolAdapter.notifyDataSetChanged();
            } else {
                notifyAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(String errorMsg) {
            if (pageNum == 1) {
                listSchool.clear();
                schoolAdapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(schoolAdapter, null);
            } else {
                wrapRecyclerView.finishLoadmore();
            }

        }
    };


    /**
     * Pushes the current pageNum, then requests and attaches the list for mIndex.
     */
    void refreshData() {
        params.put("pageNum", pageNum, new boolean[0]);
        if (mIndex == 0) {
            controller.getTutorialList(params, tutorialCallback);
            wrapRecyclerView.setAdapter(schoolAdapter);
        } else {
            controller.getMessageList(params, callback);
            wrapRecyclerView.setAdapter(notifyAdapter);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Reads the host activity's intent, so this fragment reacts to how that activity was
        // started.
        boolean jpush = activity.getIntent().getBooleanExtra("jpush", false);
        if (jpush) {
            controller.readMsg(null);
            // Moves the highlight to tab 1 by setting clickIndex and forcing a redraw.
            tabView.clickIndex = 1;
            tabView.invalidate();
            listNotify.clear();
            mIndex = 1;
            wrapRecyclerView.setAdapter(notifyAdapter);
            pageNum = 1;
            params.put("pageNum", pageNum, new boolean[0]);
            controller.getMessageList(params, callback);
            refreshData();
            MsgEvent event = new MsgEvent();
            EventBus.getDefault().post(event);
        }

    }

    /**
     * Supplies the layout that becomes the parentView handed to initView.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_notify;
    }




}
