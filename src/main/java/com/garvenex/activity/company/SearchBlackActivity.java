/*
 * Search screen for blacklist entries, with a name search hint. setView seeds beanList with local
 * entries from DataMake.getBlackBean() and shows them through BlackAdapter. refreshData and the
 * refresh handlers only keep status, pageSize and pageNum in params. callback replaces beanList
 * when pageNum is 1 and appends otherwise, showing the empty view when page 1 fails.
 */
package com.garvenex.activity.company;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.BlackAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.BlackBean;
import com.garvenex.controller.UserController;
import com.garvenex.db.DataMake;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.SearchView;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class SearchBlackActivity extends BaseActivity {
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecylerView;

    private BlackAdapter adapter;
    private HttpParams params;
    private UserController controller;
    List<BlackBean> beanList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        setGrayStatusBar();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_search_layout);
        ButterKnife.bind(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchView.setHint("姓名搜索");
        // params and controller are created here, before refreshData first writes to params.
        params=new HttpParams();
        controller=new UserController();
        // The list starts with DataMake's entries rather than a server response.
        beanList.addAll(DataMake.getBlackBean());
        adapter=new BlackAdapter(beanList);
        adapter.activity=this;
        wrapRecylerView.setAdapter(adapter);
        // These handlers update pageNum in params and end the indicator; they send no request.
        wrapRecylerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum=1;
                params.put("pageNum",pageNum);
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNum++;
                params.put("pageNum",pageNum);
                refreshLayout.finishLoadmore();
            }
        });
        refreshData();


    }
    private  void refreshData(){
        // status is fixed for every parameter set built here; pageSize is inherited, and pageNum
        // follows the refresh handlers.
        params.put("status","已证实");
        params.put("pageSize",pageSize);
        params.put("pageNum",pageNum);

    }

    ResponseListCallback<BlackBean> callback=new ResponseListCallback<BlackBean>() {
        @Override
        public void onSuccess(List<BlackBean> listData) {
            // Page 1 replaces the rows and stops the refresh indicator; other pages are appended
            // after the load-more indicator is ended.
            if(pageNum==1){
                beanList.clear();
                wrapRecylerView.setRefreshing(false);
            }else{
                wrapRecylerView.loadMoreComplete();
            }
            beanList.addAll(listData);
            adapter.notifyDataSetChanged();
        }
        @Override
        public void onError(String error) {
            // A failed first page empties the list and shows the empty view; a failed later page
            // keeps its rows.
            if(pageNum==1){
                beanList.clear();
                adapter.notifyDataSetChanged();
                wrapRecylerView.setRefreshing(false);
                wrapRecylerView.setEmptyView(adapter,null);
            }else{
                wrapRecylerView.loadMoreComplete();
            }
        }
    };


}
