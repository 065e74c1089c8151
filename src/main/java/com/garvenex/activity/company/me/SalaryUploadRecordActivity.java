/*
 * Shows the paged salary upload records for a month taken from the intent. setView binds the list,
 * creates the adapter, gives it this activity and wires refresh and load-more. onCreate puts the
 * month, page and page size into the shared params and sends the first request. The listeners
 * change only pageNum before each request, and one callback replaces the rows on page 1 and
 * appends them on later pages.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.SalaryUploadRecordAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.SalaryUploadRecordBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class SalaryUploadRecordActivity extends BaseActivity {
    List<SalaryUploadRecordBean> beanList = new ArrayList<>();
    SalaryUploadRecordAdapter adapter;
    UserController controller = new UserController();
    HttpParams params = new HttpParams();
    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;
    String month;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_salary_upload_record);
        ButterKnife.bind(this);
        adapter = new SalaryUploadRecordAdapter(beanList);
        // Set before the adapter is attached, so it is in place for any row the list builds.
        adapter.activity = activity;
        wrapRecyclerView.setAdapter(adapter);
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout Layout) {
                super.onRefresh(Layout);
                pageNum = 1;
                // The findTime and pageSize put in onCreate stay in the reused params, so a
                // refresh asks for the same month from page 1.
                params.put("pageNum", pageNum);
                controller.getSalaryUploadRecord(params, callback);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout Layout) {
                super.onLoadMore(Layout);
                pageNum++;
                params.put("pageNum", pageNum);
                controller.getSalaryUploadRecord(params, callback);

            }
        });


    }

    ResponseListCallback<SalaryUploadRecordBean> callback = new ResponseListCallback<SalaryUploadRecordBean>() {
        @Override
        public void onSuccess(List<SalaryUploadRecordBean> data) {
            // On page 1 the earlier rows are cleared so a refresh does not duplicate them.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            beanList.addAll(data);

            // Passes the total rows loaded so far together with the controller's totalSize.
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            adapter.notifyDataSetChanged();

        }

        @Override
        public void onError(String msg) {
            if (pageNum == 1) {
                wrapRecyclerView.setRefreshResult(msg);
                beanList.clear();
                adapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(adapter, null);
            } else {
                // Takes back the increment from onLoadMore: a failed page 4 leaves pageNum at 3,
                // so the next load-more retries page 4.
                pageNum--;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("上传记录");
        month = getIntent().getStringExtra("month");
        params.put("findTime", month);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        controller.getSalaryUploadRecord(params,
                callback);


    }
}
