/*
 * Shows the store's paged list of member salary sheets and offers a button that opens the salary
 * upload screen. onCreate connects the adapter to beanList and sets a pull-to-refresh / load-more
 * listener. onResume and pull-to-refresh reset pageNum to 1, while load-more increments it. All
 * three write pageNum into the shared params and call getSalaryUploadList with
 * responseListCallback. The callback reads pageNum to decide whether the result replaces beanList
 * or is appended to it.
 */
package com.garvenex.activity.shop;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.company.me.UploadSalaryActivity;
import com.garvenex.adapter.StoreSalaryAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.StoreSalaryBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class StoreSalaryActivity extends BaseActivity {

    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;

    StoreSalaryAdapter adapter;
    List<StoreSalaryBean> beanList=new ArrayList<>();//工资单集合
    UserController controller=new UserController();
    /**
     * Request parameters shared by every page request; pageSize is set once below and only pageNum
     * changes between calls.
     */
    HttpParams params = new HttpParams();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会员工资单");

        setRightText("上传工资单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectActivity(UploadSalaryActivity.class,false);
            }
        });
        TextUtils.setDrawbleLeft(tvRight,R.drawable.ic_add2);

        adapter=new StoreSalaryAdapter(beanList);
        adapter.activity=activity;
        wrapRecyclerView.setAdapter(adapter);
        // Initial paging values; onResume sets pageNum back to 1 before the first fetch is sent.
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum=1;
                params.put("pageNum",pageNum);
                controller.getSalaryUploadList(params,responseListCallback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Asks for the next page; if it fails, onError decrements pageNum so the next
                // load-more retries that page. E.g. at page 2 this requests 3, and on error
                // pageNum returns to 2.
                pageNum++;
                params.put("pageNum",pageNum);
                controller.getSalaryUploadList(params,responseListCallback);
            }
        });

    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_store_salary);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen becomes visible, such as on return from the upload screen, the list
        // is rebuilt from page 1.
        pageNum = 1;
        params.put("pageNum",pageNum);
        controller.getSalaryUploadList(params,responseListCallback);
    }

    ResponseListCallback<StoreSalaryBean> responseListCallback = new ResponseListCallback<StoreSalaryBean>() {
        @Override
        public void onSuccess(List<StoreSalaryBean> list) {

            // Page 1 replaces the rows and closes the refresh indicator; any later page appends
            // rows and closes the load-more indicator.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            beanList.addAll(list);
            // Compares the rows loaded so far with controller.totalSize to decide whether
            // load-more stays available.
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(),controller.totalSize);
            wrapRecyclerView.setWrapContent();
            adapter.notifyDataSetChanged();

        }

        @Override
        public void onError(String error) {
            // A failed first page empties the list and shows the error in an empty view; a failed
            // later page keeps the loaded rows and undoes the increment.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.setRefreshResult(error);
                adapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(adapter,null);
            } else {
                pageNum--;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };
}
