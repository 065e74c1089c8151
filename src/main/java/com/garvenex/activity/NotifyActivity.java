/*
 * Shows two paged lists in one WrapRecyclerView, switched by a tab strip. Tab 0 loads tutorials
 * through controller.getTutorialList into listSchool, and tab 1 loads messages through
 * getMessageList into listNotify. Both tabs share mIndex, pageNum and a single HttpParams, and
 * pageNum is written into the params before each request. Each callback reads pageNum when its
 * response arrives: page 1 replaces its list and ends the refresh, while later pages append and
 * end load-more. Opening the message tab, or resuming with the "jpush" extra set, also calls
 * readMsg and posts a MsgEvent on the default EventBus.
 */
package com.garvenex.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.user.LoginActivity;
import com.garvenex.adapter.BusinessSchoolAdapter;
import com.garvenex.adapter.NotifyAdapter;
import com.garvenex.base.BaseActivity;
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

public class NotifyActivity extends BaseActivity {


    /**
     * The tab strip's click callback is the only place besides onResume that changes mIndex.
     */
    @BindView(R.id.tabview)
    TabView2 tabView;

    /**
     * Position 0 maps to the tutorial list and position 1 to messages, matching the index checks
     * in onItemClick and refreshData.
     */
    String[] titles = {"商学院", "系统消息"};
    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;

    /**
     * The callbacks change listSchool and listNotify in place and then call notifyDataSetChanged
     * on these adapters, so each adapter must keep the list it was built with.
     */
    BusinessSchoolAdapter schoolAdapter;
    NotifyAdapter notifyAdapter;
    List<BusinessSchool> listSchool = new ArrayList<>();
    List<NotificationBean> listNotify = new ArrayList<>();
    /**
     * After each successful load, controller.totalSize is read as the server-side total to decide
     * whether more pages remain.
     */
    PositionController controller = new PositionController();
    /**
     * One parameter set serves both tabs and every request. pageSize is put once in setView, and
     * only pageNum is overwritten before each fetch.
     */
    HttpParams params = new HttpParams();
    /**
     * Selects the active tab: 0 for tutorials, anything else for messages. It starts at 0, so the
     * first screen shows tutorials.
     */
    int mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("消息");
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_notify);
        // Binding must run before tabView or wrapRecyclerView is touched on the next lines, or
        // they are still null.
        ButterKnife.bind(this);
        tabView.setTabTitle(titles);
        tabView.setCallback(new TabView2.Callback() {
            @Override
            public void onItemClick(int index) {
                // mIndex and pageNum are set before any request goes out, because the callbacks
                // read both when the response arrives.
                mIndex = index;
                pageNum = 1;
                // The empty boolean array passes no replace flags, so HttpParams applies its
                // default for an existing key.
                params.put("pageNum", pageNum, new boolean[0]);
                if (index == 0) {
                    wrapRecyclerView.setAdapter(schoolAdapter);
                    controller.getTutorialList(params, tutorialCallback);
                } else {
                    // readMsg is called with a null callback before the message list loads.
                    controller.readMsg(null);
                    wrapRecyclerView.setAdapter(notifyAdapter);
                    controller.getMessageList(params, callback);
                    // A new MsgEvent goes to every subscriber of the default EventBus each time
                    // the message tab is chosen.
                    MsgEvent event = new MsgEvent();
                    EventBus.getDefault().post(event);
                }
                pageNum = 1;
                // refreshData sends the request for the selected tab with pageNum 1 and reattaches
                // that tab's adapter.
                refreshData();

            }
        });
        // Both adapters are created here in setView, before any tab click or refresh can use them.
        notifyAdapter = new NotifyAdapter(listNotify);
        notifyAdapter.context = activity;
        // pageSize and the starting pageNum must be in params before the first getTutorialList
        // call below.
        params.put("pageSize", pageSize, new boolean[0]);
        params.put("pageNum", pageNum, new boolean[0]);

        controller.getTutorialList(params, tutorialCallback);
        schoolAdapter = new BusinessSchoolAdapter(listSchool);
        schoolAdapter.setActivity(activity);
        wrapRecyclerView.setAdapter(schoolAdapter);
        // The empty state shows only the no-message image, with empty text.
        wrapRecyclerView.setEmpty(R.mipmap.ic_no_massege,"");
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-to-refresh always restarts at page 1. If the user is not logged in, it
                // opens the login screen and returns without fetching.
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
                // Load-more advances the page first. For example, after page 1, pageNum becomes 2,
                // refreshData sends pageNum=2, and the callback appends because pageNum is not 1.
                pageNum++;
                refreshData();
            }
        });

    }

    /**
     * Handles message-list responses; it is used by the tab switch, by refreshData and by
     * onResume.
     */
    ResponseListCallback<NotificationBean> callback = new ResponseListCallback<NotificationBean>() {
        @Override
        public void onSuccess(List<NotificationBean> list) {
            // A first-page response replaces the list, and a later page is appended to what is
            // already shown.
            if (pageNum == 1) {
                listNotify.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }

            listNotify.addAll(list);
            // Receives the loaded count against the total. For example, 20 loaded of 35 lets
            // load-more continue, while 35 of 35 does not.
            wrapRecyclerView.checkLoadMoreAndHeight(listNotify.size(), controller.totalSize);
            notifyAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String errorMsg) {
            // A failed first page empties the list and shows the empty view. A failed later page
            // only stops the load-more spinner and keeps the rows already shown.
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
    /**
     * Handles tutorial-list responses with the same page-1-replace, later-page-append rule as
     * callback.
     */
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

            // Refreshes whichever adapter belongs to the tab active when the response arrives.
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
     * Sends the current pageNum for the active tab and attaches that tab's adapter. Refresh,
     * load-more and tab switches all go through here.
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
        // The extra is read from the activity's intent on every resume, so while that intent is
        // unchanged, each resume switches to messages again.
        boolean jpush = activity.getIntent().getBooleanExtra("jpush", false);
        if (jpush) {
            controller.readMsg(null);
            // Sets the strip's clickIndex directly and invalidates it so the highlight redraws on
            // tab 1. The state changes of onItemClick are repeated here.
            tabView.clickIndex = 1;
            tabView.invalidate();
            listNotify.clear();
            mIndex = 1;
            pageNum = 1;
            params.put("pageNum", pageNum, new boolean[0]);
            wrapRecyclerView.setAdapter(notifyAdapter);
            controller.getMessageList(params, callback);
            pageNum = 1;
            refreshData();
            MsgEvent event = new MsgEvent();
            EventBus.getDefault().post(event);
        }

    }
}
