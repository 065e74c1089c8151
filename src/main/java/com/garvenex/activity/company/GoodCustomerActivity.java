/*
 * Shows a paged list of customers fetched through UserController, with pull-to-refresh and
 * load-more on a WrapRecyclerView. setView builds the shared HttpParams, controller and adapter,
 * then issues the first request. The refresh listener and refreshData reuse that same params
 * object, so a key put once, such as pageSize, stays in every later request. Every response goes
 * to one callback, which checks the inherited pageNum: page 1 replaces the contents of beanList,
 * and later pages are appended to it.
 */
package com.garvenex.activity.company;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.CustomerAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.CustomerBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class GoodCustomerActivity extends BaseActivity {
    @BindView(R.id.wrap_recyler)
    WrapRecyclerView wrapRecylerView;

    private CustomerAdapter adapter;
    List<CustomerBean> beanList = new ArrayList<>();
    private UserController controller;
    private HttpParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("签约客户");
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_good_job);
        ButterKnife.bind(this);
        params = new HttpParams();
        controller = new UserController();
        adapter = new CustomerAdapter(beanList);
        adapter.setActivity(this);
        wrapRecylerView.setAdapter(adapter);
        wrapRecylerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Only pageNum is put here. pageSize is still in params from refreshData, which
                // runs at the end of setView.
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.getCustomerList(params, callback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNum is raised before the request; a failed load-more rolls it back in onError.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.getCustomerList(params, callback);
            }
        });
        refreshData();
    }

    /**
     * Starts again at page 1. This is the only place pageSize is put into params.
     */
    private void refreshData() {
        pageNum = 1;
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        controller.getCustomerList(params, callback);
    }

    ResponseListCallback<CustomerBean> callback = new ResponseListCallback<CustomerBean>() {
        @Override
        public void onSuccess(List<CustomerBean> bodyList) {
            if (pageNum == 1) {
                beanList.clear();
                wrapRecylerView.finishRefreshing();
            } else {
                wrapRecylerView.finishLoadmore();
            }
            beanList.addAll(bodyList);
            // Runs after addAll, so the count passed to the view already includes the page that
            // just arrived.
            wrapRecylerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String error) {
            // A failed first page leaves an empty list, shows the error text and switches to the
            // empty view. A failed later page keeps the rows already shown.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecylerView.setRefreshResult(error);
                adapter.notifyDataSetChanged();
                wrapRecylerView.finishRefreshing();
                wrapRecylerView.setEmptyView(adapter, null);
            } else {
                // Example: a failed request for page 3 leaves pageNum at 2, so the next load-more
                // asks for page 3 again.
                pageNum--;
                wrapRecylerView.finishLoadmore();
            }
        }
    };

}
