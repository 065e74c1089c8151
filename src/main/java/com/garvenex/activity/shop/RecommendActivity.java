/*
 * Lists the user's recommended jobs with pull-to-refresh and load-more. onCreate configures the
 * adapter and the refresh listener. The first load comes from onResume, which also reloads page 1
 * whenever the screen returns to the front. requestData sends pageNum and pageSize, and
 * listCallback replaces or appends rows depending on pageNum.
 */
package com.garvenex.activity.shop;

import android.os.Bundle;

import com.garvenex.R;
import com.garvenex.adapter.RecommendJobAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.JobBean;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The current user's recommended jobs (the "推荐" count on the me page), page by page from
 * PositionController.recommendList.
 */
public class RecommendActivity extends BaseActivity {

    WrapRecyclerView wrapRecyclerView;
    RecommendJobAdapter adapter;
    List<JobBean> beanList = new ArrayList<>();
    PositionController controller = new PositionController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("推荐职位");
        adapter = new RecommendJobAdapter(beanList);
        adapter.activity = activity;
        // The adapter gets the user's status as userType, and the labour-station flag from the
        // base class, to decide how rows behave.
        adapter.userType = getUser_2().getStatus();
        adapter.isLaborStation = isLaborStation();
        wrapRecyclerView.setShortLine();
        wrapRecyclerView.setAdapter(adapter);
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // requestData does not reset the page, so refresh sets pageNum to 1 before calling
                // it.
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
        setContentView(R.layout.activity_recommend);
        wrapRecyclerView = findViewById(R.id.wrap_recyler);
    }

    @Override
    protected void onResume() {
        // There is no load in onCreate. Because onResume runs after onCreate, this is the initial
        // load as well as the reload on return.
        super.onResume();
        // 详情页里可能取消推荐，返回时从第一页重新加载
        pageNum = 1;
        requestData();
    }

    void requestData() {
        // Params are rebuilt on every request from the current pageNum and pageSize.
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        controller.recommendList(params, listCallback);
    }

    ResponseListCallback<JobBean> listCallback = new ResponseListCallback<JobBean>() {
        @Override
        public void onSuccess(List<JobBean> list) {
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            beanList.addAll(list);
            // recommendList gives no total, so a page shorter than pageSize is the last one.
            int total = list.size() < pageSize ? beanList.size() : beanList.size() + 1;
            // Example, if pageSize is 10: a full page of 10 gives total = size + 1, so load-more
            // stays on. A page of 4 gives total = size, so load-more stops.
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(), total);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            // A failed first page empties the list and shows the empty view.
            if (pageNum == 1) {
                beanList.clear();
                adapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(adapter, null);
            } else {
                // A failed later page rolls pageNum back, so the next load-more retries the same
                // page.
                pageNum--;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };
}
