/*
 * Shows the paged failure records of one salary upload, whose id comes from the intent. setView
 * binds the list, attaches the adapter and wires refresh and load-more. onCreate fills the shared
 * params with the record id, page and page size and sends the first request; later requests only
 * overwrite pageNum. Every response goes through one callback that replaces the list on page 1 and
 * appends on later pages.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.SalaryUploadErrorAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.UploadErrorBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class SalaryUploadErrorActivity extends BaseActivity {

    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;
    List<UploadErrorBean> beanList = new ArrayList<>();
    SalaryUploadErrorAdapter adapter;
    UserController controller = new UserController();
    HttpParams params = new HttpParams();
    String salaryUploadRecordId;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_salary_upload_error);
        ButterKnife.bind(this);
        adapter = new SalaryUploadErrorAdapter(beanList);
        wrapRecyclerView.setAdapter(adapter);
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout Layout) {
                super.onRefresh(Layout);
                pageNum = 1;
                // Only pageNum is updated; the record id and page size put in onCreate stay in the
                // reused params.
                params.put("pageNum", pageNum);
                controller.getUploadError(params, callback);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout Layout) {
                super.onLoadMore(Layout);
                // Advances before the request, so the callback's pageNum check sees the page being
                // loaded.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.getUploadError(params, callback);
            }
        });


    }

    ResponseListCallback<UploadErrorBean> callback = new ResponseListCallback<UploadErrorBean>() {
        @Override
        public void onSuccess(List<UploadErrorBean> data) {
            // Page 1 rows replace the list; later pages are appended after the rows already shown.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            beanList.addAll(data);

            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            adapter.notifyDataSetChanged();

        }

        @Override
        public void onError(String msg) {
            if (pageNum == 1) {
                // On a failed first page the message is shown, the list is emptied and the empty
                // view is set, so rows from an earlier load don't remain.
                wrapRecyclerView.setRefreshResult(msg);
                beanList.clear();
                adapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(adapter, null);
            } else {
                // Undoes the advance from onLoadMore, so after a failed page 2 the next load-more
                // asks for page 2 again.
                pageNum--;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("失败记录");
        salaryUploadRecordId = getIntent().getStringExtra("salaryUploadRecordId");
        params.put("salaryUploadRecordId", salaryUploadRecordId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        controller.getUploadError(params,
                callback);


    }
}
