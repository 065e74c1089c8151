/*
 * Lists past job postings with the job status fixed to AppContants.finsh, in a paged, refreshable
 * list. setView wires the adapter and refresh listener, seeds params with the page and a page size
 * of 6, and calls refreshData, which adds jobStatus and sends the first request. All requests
 * share one HttpParams and one callback, which replaces rows on page 1 and appends on later pages.
 */
package com.garvenex.activity.company;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.PositionAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.JobBean;
import com.garvenex.config.AppContants;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class HistoryHiringActivity extends BaseActivity{

    @BindView(R.id.wrap_recyler)
    WrapRecyclerView wrapRecyclerView;

    PositionController controller = new PositionController();
    PositionAdapter adapter;

    /**
     * Kept for the activity's life; refresh and load-more only overwrite pageNum, so jobStatus and
     * pageSize stay from the first load.
     */
    HttpParams params = new HttpParams();

    List<JobBean> beanList = new ArrayList<>();

    int jobStatus = AppContants.finsh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("历史招聘");

    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_histrory_hiring);
        ButterKnife.bind(this);
        adapter = new PositionAdapter(activity,beanList);
        adapter.setType(0);
        adapter.userType = getUser_2().getStatus();
        adapter.jobStatus = jobStatus;
        wrapRecyclerView.setAdapter(adapter);
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter(){

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum = 1;
                params.put("pageNum",pageNum);
                controller.getEmployList(params,listCallback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageNum++;
                params.put("pageNum",pageNum);
                controller.getEmployList(params,listCallback);
            }
        });

        // Set before any request, so every page holds 6 rows; after two pages beanList has 12
        // rows, and that count is checked against controller.totalSize.
        pageSize = 6;
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);

        refreshData();
    }

    /**
     * Also the retry action of the error view; on that path pageNum is 1.
     */
    void refreshData(){
        params.put("jobStatus",jobStatus);
        params.put("pageNum",pageNum);
        controller.getEmployList(params,listCallback);
    }


    ResponseListCallback<JobBean> listCallback = new ResponseListCallback<JobBean>() {
        @Override
        public void onSuccess(List<JobBean> list) {
            if (pageNum == 1){
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            }else{
                wrapRecyclerView.finishLoadmore();
            }
            beanList.addAll(list);
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(),controller.totalSize);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String error) {
            if (pageNum == 1){
                beanList.clear();
                wrapRecyclerView.setRefreshResult(error);
                // A failed first page clears the list, shows the error, and sets an empty view
                // whose tap runs refreshData again.
                wrapRecyclerView.setEmptyView(adapter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshData();
                    }
                });
                adapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
            }else{
                wrapRecyclerView.finishLoadmore();
            }
        }
    };


}
