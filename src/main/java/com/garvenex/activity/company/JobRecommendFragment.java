/*
 * Loads a paged list of recommended jobs for a store or a person and shows it in a refreshable
 * list. initView sets up the adapter and puts into one reusable HttpParams the owner id, under the
 * key chosen by isStore, and the page size. It then loads page one. Pull-to-refresh resets to page
 * one and load-more advances the page. One shared callback replaces or appends the rows and
 * decides whether more pages exist.
 */
package com.garvenex.activity.company;

import android.view.View;

import com.garvenex.R;
import com.garvenex.adapter.RecommendJobAdapter;
import com.garvenex.base.BaseFragment;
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
 * Recommended jobs of a store (isStore, id = storeId) or of a commissioner (id = storeUserId). The
 * hosts set id and isStore after commit, so they are read in initView.
 */
public class JobRecommendFragment extends BaseFragment {
    public String id;
    public boolean isStore;
    WrapRecyclerView wrapRecyclerView;
    RecommendJobAdapter adapter;
    List<JobBean> beanList = new ArrayList<>();
    PositionController controller = new PositionController();
    /**
     * Reused across requests; after initView only pageNum changes in it.
     */
    HttpParams params = new HttpParams();

    @Override
    public int getLayout() {
        return R.layout.fragment_job_recommend;
    }

    @Override
    public void initView(View view) {
        wrapRecyclerView = view.findViewById(R.id.wrap_recyler);
        adapter = new RecommendJobAdapter(beanList);
        adapter.activity = activity;
        adapter.userType = getUser().getStatus();
        adapter.isLaborStation = isLaborStation();
        wrapRecyclerView.setShortLine();
        wrapRecyclerView.setAdapter(adapter);
        if (isStore) {
            params.put("storeId", id);
        } else {
            params.put("storeUserId", id);
        }
        params.put("pageSize", pageSize);
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                requestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNum is advanced before the request, and the callback uses it to tell a
                // refresh from a load-more.
                pageNum++;
                requestData();
            }
        });
        pageNum = 1;
        requestData();
    }

    void requestData() {
        params.put("pageNum", pageNum);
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
            // With pageSize 10 and 20 rows already shown, a page of 7 gives total 27, equal to the
            // count, which ends load-more. A full page of 10 gives 30 rows against a total of 31,
            // which keeps it on.
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(), total);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            // A failed first page empties the list and shows the empty view; a failed later page
            // only stops the spinner and leaves pageNum advanced.
            if (pageNum == 1) {
                beanList.clear();
                adapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(adapter, null);
            } else {
                wrapRecyclerView.finishLoadmore();
            }
        }
    };
}
