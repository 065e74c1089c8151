/*
 * Lists job positions to choose from, page by page. refreshData runs on every resume, and
 * pull-to-refresh resets pageNum to 1. Load-more increments pageNum. Each of these puts the page
 * into the shared params and calls getEmployList with listCallback. The callback reads pageNum to
 * decide whether to replace or append results and which animation to stop. pageNum and pageSize
 * are inherited fields.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.ContractJobAdapter;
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

public class ContractJobActivity extends BaseActivity {

    ContractJobAdapter adapter;
    List<JobBean> beanList = new ArrayList<>();
    @BindView(R.id.wrap_recyler)
    WrapRecyclerView wrapRecylerView;
    /**
     * Reused across requests, so pageSize, which is put only in refreshData, stays in the params
     * for later refresh and load-more calls.
     */
    HttpParams params = new HttpParams();
    PositionController controller = new PositionController();
    @Override
    protected void setView() {
        setContentView(R.layout.activity_contract_job);
        ButterKnife.bind(this);

        wrapRecylerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {

                // pageSize is not put again here; it relies on the refreshData that onResume has
                // already run.
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.getEmployList(params,listCallback);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // For example, after page 2 has loaded, this requests page 3. If that request
                // fails, onError steps pageNum back to 2.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.getEmployList(params,listCallback);
            }

        });

        // The adapter holds beanList itself, so clearing or adding to it and then calling
        // notifyDataSetChanged updates the rows.
        adapter = new ContractJobAdapter(activity,beanList);
        wrapRecylerView.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择职位");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 every time the screen returns to the foreground.
        refreshData();

    }

    public void refreshData() {
        pageNum = 1;
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        controller.getEmployList(params, listCallback);
    }

    ResponseListCallback<JobBean> listCallback = new ResponseListCallback<JobBean>() {
        @Override
        public void onSuccess(List<JobBean> datas) {
            // pageNum is read when the response arrives, so it decides whether the results replace
            // the list or are appended.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecylerView.finishRefreshing();
            } else {
                wrapRecylerView.finishLoadmore();
            }
            beanList.addAll(datas);
            // Passes the loaded count and the server's total so the view can decide whether to
            // allow load-more.
            wrapRecylerView.checkLoadMoreAndHeight(beanList.size(),controller.totalSize);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String desc) {
            // A failed first page clears the list and shows an empty view whose tap retries from
            // page 1. A failed later page stops the animation and steps pageNum back for a retry.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecylerView.setRefreshResult(desc);
                wrapRecylerView.setEmptyView(adapter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshData();
                    }
                });
                adapter.notifyDataSetChanged();
                wrapRecylerView.finishRefreshing();
            } else {
                pageNum--;
                wrapRecylerView.finishLoadmore();
            }
        }
    };
}
