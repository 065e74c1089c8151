/*
 * Shows one user's circle page for the "userId" extra: counts and follow state from
 * getCircleStatistics, and that user's posts paged into a FriendCircleAdapter. It reuses the
 * activity_circle layout and adds tv_focus. Stats and page 1 are requested once in onCreate;
 * pull-down reloads page 1, pull-up loads the next page, and the adapter can ask for a page-1
 * reload. Following sends the userId and, on success, reloads the stats so the button label and
 * counts update.
 */
package com.garvenex.activity.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.adapter.FriendCircleAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.CircleStatis;
import com.garvenex.bean.FriendCircleBean;
import com.garvenex.controller.FriendCircleControl;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One circle user's page ("userId" extra): the user's counts, a follow button and the user's
 * posts (list type 3 with the userId filter).
 */
public class TaPageActivity extends BaseActivity {
    WrapRecyclerView wrapRecyclerView;
    ImageView ivHeader;
    TextView tvName;
    TextView tvCount;
    TextView tvFocus;
    /**
     * The page owner's id; it goes into the adapter, every list and stats request, and the follow
     * body.
     */
    String userId;
    FriendCircleControl control = new FriendCircleControl();
    FriendCircleAdapter adapter;
    List<FriendCircleBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        adapter = new FriendCircleAdapter(activity, beanList);
        // Type 3 is sent as the list type in requestData.
        adapter.type = 3;
        adapter.setPager(true);
        // The adapter gets the page owner's id here, not the signed-in user's.
        adapter.userId = userId;
        adapter.nickName = getUser_2().getNickName();
        adapter.call = new FriendCircleAdapter.RefreshCall() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestData();
            }
        };
        wrapRecyclerView.setAdapter(adapter);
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
        // 自己的主页不显示关注
        if (!Objects.equals(userId, getUser_2().getUserId())) {
            // The follow button is shown only on other users' pages; Objects.equals also copes
            // with a null id.
            tvFocus.setVisibility(View.VISIBLE);
            tvFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("userId", userId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The follow result only shows a message; the label changes through the stats
                    // reload in focusCall.
                    control.focus(object, activity, focusCall);
                }
            });
        }
        // Unlike CircleActivity, loading runs once here, not on every resume.
        requestStatis();
        requestData();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_circle);
        wrapRecyclerView = findViewById(R.id.wrapRecyclerView);
        ivHeader = findViewById(R.id.iv_header);
        tvName = findViewById(R.id.tv_name);
        tvCount = findViewById(R.id.tv_count);
        tvFocus = findViewById(R.id.tv_focus);
    }

    void requestStatis() {
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        // Stats are asked for the page owner by userId, while CircleActivity sends no params for
        // its own stats.
        control.getCircleStatistics(params, statisCall);
    }

    void requestData() {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("type", adapter.type);
        // Every page request filters by type and userId, so only this user's posts come back.
        params.put("userId", userId);
        control.getCircleList(params, listCall);
    }

    ResponseCallback<String> focusCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String message) {
            showToast(message);
            requestStatis();
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }
    };

    ResponseCallback<CircleStatis> statisCall = new ResponseCallback<CircleStatis>() {
        @Override
        public void onSuccess(CircleStatis bean) {
            if (bean == null) return;
            // The title follows the user's name, which arrives with the stats.
            setTitle(bean.getNotEmptyName());
            GlideUitl.load(activity, bean.getHeadImgUrl(), ivHeader);
            tvName.setText(bean.getNotEmptyName());
            tvCount.setText("动态 " + bean.getCopywritingSum() + "    关注 " + bean.getAttentionSum() + "    粉丝 " + bean.getFansSum());
            // isFans 1 表示我已关注Ta
            tvFocus.setText(bean.getIsFans() == 1 ? "已关注" : "关注");
        }

        @Override
        public void onError(String msg) {

        }
    };

    ResponseListCallback<FriendCircleBean> listCall = new ResponseListCallback<FriendCircleBean>() {
        @Override
        public void onSuccess(List<FriendCircleBean> list) {
            if (pageNum == 1) beanList.clear();
            beanList.addAll(list);
            // The adapter keeps pageNum so a later reload can cover all loaded pages.
            adapter.pageNum = pageNum;
            wrapRecyclerView.finishRefreshing();
            wrapRecyclerView.finishLoadmore();
            // a page shorter than pageSize is the last one
            int total = list.size() < pageSize ? beanList.size() : beanList.size() + 1;
            // With pageSize 10, a second page of 3 passes (13, 13) and ends load more; a full one
            // passes (20, 21).
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(), total);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            // The refresh state ends first whatever the page; only a failed page 1 empties the
            // list and shows the empty view.
            wrapRecyclerView.finishRefreshing();
            wrapRecyclerView.finishLoadmore();
            if (pageNum == 1) {
                beanList.clear();
                adapter.notifyDataSetChanged();
                wrapRecyclerView.setEmptyView(adapter, null);
            }
        }
    };
}
