/*
 * Shows the company's job postings in a paged, refreshable list, with a skeleton placeholder until
 * the first reply arrives. initView wires the adapter, skeleton and refresh listener and seeds
 * params with the page and page size. onResume resets to page 1 and calls refreshData, which adds
 * the job status and sends the request. Refresh, load-more and the error retry share one
 * HttpParams instance and one callback, which replaces rows on page 1 and appends on later pages.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.garvenex.R;
import com.garvenex.adapter.PositionAdapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.JobBean;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.view.PackRecyclerView;
import com.garvenex.view.RefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class HiringFragment extends BaseFragment {


    @BindView(R.id.pack_recyler)
    PackRecyclerView packRecyclerView;
    @BindView(R.id.ll_history_hiring)
    View historyHiringView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    SkeletonScreen skeletonScreen;

    PositionController controller = new PositionController();

    PositionAdapter adapter;
    /**
     * Sent as jobStatus by refreshData and also handed to the adapter.
     */
    int jobStatus = 0;
    List<JobBean> beanList = new ArrayList<>();
    /**
     * One instance kept for the fragment's life; each request only overwrites pageNum, so pageSize
     * and jobStatus stay as first put.
     */
    HttpParams params = new HttpParams();

    @Override
    public void initView(View v) {
        ButterKnife.bind(this,v);
        adapter = new PositionAdapter(activity,beanList);
        adapter.setType(0);
        adapter.userType = getUser().getStatus();
        adapter.jobStatus = jobStatus;
        historyHiringView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectActivity(HistoryHiringActivity.class,false);
            }
        });
        // Shows two non-shimmering placeholder rows over the list until the first success or error
        // hides them.
        skeletonScreen= Skeleton.bind(packRecyclerView)
                .adapter(adapter)
                .load(R.layout.item_supply_skeleton)
                .shimmer(false)
                .count(2)
                .angle(12)
                .frozen(false)
                .show();
        // Overrides the inherited page size before it goes into params, so every request from here
        // asks for 5 rows.
        pageSize = 5;
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter(){

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reset first so the callback clears the old rows.
                pageNum = 1;
                params.put("pageNum",pageNum);
                controller.getEmployList(params,listCallback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request and stepped back on error, so a failed load-more
                // retries that page.
                pageNum++;
                params.put("pageNum",pageNum);
                controller.getEmployList(params,listCallback);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_hiri;
    }

    /**
     * Also the retry action of the error view; it sends the current pageNum, which is 1 whenever
     * that view is shown.
     */
    public void refreshData(){
        params.put("jobStatus",jobStatus);
        params.put("pageNum",pageNum);
        controller.getEmployList(params,listCallback);
    }

    ResponseListCallback<JobBean> listCallback = new ResponseListCallback<JobBean>() {
        @Override
        public void onSuccess(List<JobBean> list) {
            skeletonScreen.hide();
            // With pageSize 5, pages 1 and 2 leave 10 rows, and 10 is checked against
            // controller.totalSize.
            if (pageNum == 1){
                beanList.clear();
                refreshLayout.finishRefreshing();
            }else{
                refreshLayout.finishLoadmore();
            }
            beanList.addAll(list);
            refreshLayout.checkLoadMoreAndHeight(beanList.size(),controller.totalSize);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String error) {
            skeletonScreen.hide();
            if (pageNum == 1){
                beanList.clear();
                refreshLayout.setRefreshResult(error);
                // The empty view is the screen height minus 50dp, and tapping it calls
                // refreshData.
                packRecyclerView.setEmptyView1(adapter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshData();
                    }
                }, ScreenUtil.getScreenHeight(activity) - ScreenUtil.dp2px(50f));
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefreshing();
            }else{
                pageNum--;
                refreshLayout.finishLoadmore();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, replacing whatever rows were loaded.
        pageNum = 1;
        refreshData();
    }
}
