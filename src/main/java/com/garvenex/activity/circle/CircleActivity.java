/*
 * Shows the signed-in user's circle statistics above one paged list, which the title tabs switch
 * between posts (tab 0) and fans (tab 1), and lets the user publish a text post. Both tabs share
 * one pageNum. Tab switches, pull-to-refresh, the adapter's refresh call, onResume and a
 * successful publish reset it to 1, and load-more raises it. requestData picks the endpoint from
 * tabIndex, and the matching callback replaces the list on page 1 or appends later pages before
 * finishLoad stops the indicators. Statistics are fetched on every resume and after each publish.
 */
package com.garvenex.activity.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.adapter.FriendAdapter;
import com.garvenex.adapter.FriendCircleAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.CircleStatis;
import com.garvenex.bean.FriendBean;
import com.garvenex.bean.FriendCircleBean;
import com.garvenex.controller.FriendCircleControl;
import com.garvenex.dialog.MaxInputDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.view.TabView1;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朋友圈: my counts on top, and under the title tabs either the post feed or my fans. The right
 * text publishes a post.
 */
public class CircleActivity extends BaseActivity {
    /**
     * Tab labels in order. A tab's position is stored in tabIndex, so index 0 must stay the post
     * feed and index 1 the fans list.
     */
    String[] titles = {"朋友圈", "粉丝"};
    WrapRecyclerView wrapRecyclerView;
    ImageView ivHeader;
    TextView tvName;
    TextView tvCount;
    FriendCircleControl control = new FriendCircleControl();
    FriendCircleAdapter circleAdapter;
    FriendAdapter fansAdapter;
    List<FriendCircleBean> circleList = new ArrayList<>();
    List<FriendBean> fansList = new ArrayList<>();
    /**
     * 0 loads posts and any other value loads fans. It starts at 0 to match the adapter set in
     * onCreate.
     */
    int tabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views used below are bound in setView, which this class never calls itself, so they
        // must already be set when super.onCreate returns.
        super.onCreate(savedInstanceState);
        initTablayout();
        titleTabLayout.setTabTitle(titles);
        titleTabLayout.setCallback(new TabView1.Callback() {
            @Override
            public void onItemClick(int position) {
                // The adapter is swapped before the reload, so the page-1 callback clears and
                // refills the list on show. The other tab's list keeps its items until that tab is
                // chosen again.
                tabIndex = position;
                wrapRecyclerView.setAdapter(position == 0 ? circleAdapter : fansAdapter);
                pageNum = 1;
                requestData();
            }
        });
        setRightText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });
        circleAdapter = new FriendCircleAdapter(activity, circleList);
        // 自己的动态可删除；没有昵称时不能点赞评论
        circleAdapter.userId = getUser_2().getUserId();
        circleAdapter.nickName = getUser_2().getNickName();
        // Lets the adapter ask for the first page again, by the same path as pull-to-refresh.
        circleAdapter.call = new FriendCircleAdapter.RefreshCall() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestData();
            }
        };
        fansAdapter = new FriendAdapter(activity, fansList);
        wrapRecyclerView.setAdapter(circleAdapter);
        // Refresh restarts at page 1. Load-more asks for the next page, and the callback appends
        // it to what is already shown.
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                requestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNum++;
                requestData();
            }
        });
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_circle);
        wrapRecyclerView = findViewById(R.id.wrapRecyclerView);
        ivHeader = findViewById(R.id.iv_header);
        tvName = findViewById(R.id.tv_name);
        tvCount = findViewById(R.id.tv_count);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and on every return to the screen, so the header and the current
        // tab's first page are reloaded each time.
        control.getCircleStatistics(new HttpParams(), statisCall);
        pageNum = 1;
        requestData();
    }

    void requestData() {
        HttpParams params = new HttpParams();
        // pageNum and pageSize are not declared in this class, and the same pair drives both tabs.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        if (tabIndex == 0) {
            // Only the post feed sends the adapter's type, so whatever type the adapter holds
            // filters the feed.
            params.put("type", circleAdapter.type);
            control.getCircleList(params, circleCall);
        } else {
            control.getFans(params, fansCall);
        }
    }

    void release() {
        // The entered text reaches sure, which wraps it as {"content": text} and posts it through
        // releaseNews. For example, typing 你好 sends {"content":"你好"}. The hint is set after show.
        MaxInputDialog dialog = new MaxInputDialog(activity);
        dialog.setCallback(new MaxInputDialog.Callback() {
            @Override
            public void sure(String content) {
                JSONObject object = new JSONObject();
                try {
                    object.put("content", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                control.releaseNews(object, activity, releaseCall);
            }
        });
        dialog.show();
        dialog.setHint("请输入内容");
    }

    /**
     * After a publish, the server message is toasted, the counts are refreshed and the feed
     * restarts at page 1 so the new post can appear. On error only the message is shown.
     */
    ResponseCallback<String> releaseCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String message) {
            showToast(message);
            control.getCircleStatistics(new HttpParams(), statisCall);
            pageNum = 1;
            requestData();
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }
    };

    ResponseCallback<CircleStatis> statisCall = new ResponseCallback<CircleStatis>() {
        @Override
        public void onSuccess(CircleStatis bean) {
            // A null body leaves the header as it was, and an error (below) does the same.
            if (bean == null) return;
            GlideUitl.load(activity, bean.getHeadImgUrl(), ivHeader);
            tvName.setText(bean.getNotEmptyName());
            // With 3 posts, 5 follows and 2 fans, the line reads 动态 3    关注 5    粉丝 2.
            tvCount.setText("动态 " + bean.getCopywritingSum() + "    关注 " + bean.getAttentionSum() + "    粉丝 " + bean.getFansSum());
        }

        @Override
        public void onError(String msg) {

        }
    };

    ResponseListCallback<FriendCircleBean> circleCall = new ResponseListCallback<FriendCircleBean>() {
        @Override
        public void onSuccess(List<FriendCircleBean> list) {
            // Page 1 replaces the list and later pages append to it, so after page n has loaded
            // the list holds pages 1 to n in order.
            if (pageNum == 1) circleList.clear();
            circleList.addAll(list);
            // the adapter reloads pageNum pages of 10 after a praise or comment
            circleAdapter.pageNum = pageNum;
            finishLoad(list.size(), circleList.size());
            circleAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            // A failed first page empties the list and shows the empty view, while a failed later
            // page keeps what is loaded. finishLoad(0, 0) then stops both indicators.
            if (pageNum == 1) {
                circleList.clear();
                circleAdapter.notifyDataSetChanged();
                wrapRecyclerView.setEmptyView(circleAdapter, null);
            }
            finishLoad(0, 0);
        }
    };

    ResponseListCallback<FriendBean> fansCall = new ResponseListCallback<FriendBean>() {
        @Override
        public void onSuccess(List<FriendBean> list) {
            // Same page rule as the feed, but with no page count handed to the adapter.
            if (pageNum == 1) fansList.clear();
            fansList.addAll(list);
            finishLoad(list.size(), fansList.size());
            fansAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            if (pageNum == 1) {
                fansList.clear();
                fansAdapter.notifyDataSetChanged();
                wrapRecyclerView.setEmptyView(fansAdapter, null);
            }
            finishLoad(0, 0);
        }
    };

    /**
     * A page shorter than pageSize marks the last one.
     */
    void finishLoad(int pageCount, int count) {
        wrapRecyclerView.finishRefreshing();
        wrapRecyclerView.finishLoadmore();
        // Both the refresh and load-more indicators are stopped, whichever one started the
        // request. The second value is count + 1 only when the page came back full. With pageSize
        // 10, a full third page gives count 30 and passes 30, 31, while a third page of 4 gives
        // 24, 24.
        wrapRecyclerView.checkLoadMoreAndHeight(count, pageCount < pageSize ? count : count + 1);
    }
}
