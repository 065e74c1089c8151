/*
 * Shows the modification records of one job, whose id comes from the "jobId" intent extra. setView
 * loads the list once through PositionController. Refresh and load-more are turned off, so
 * callback appends the single response to listData.
 */
package com.garvenex.activity.company;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.ModifyRecordAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.ModifyJobBean;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RefreshRecordActivity extends BaseActivity {
    @BindView(R.id.wrap_recyler)
    WrapRecyclerView wrapRecylerView;
    ModifyRecordAdapter adapter;
    List<ModifyJobBean> listData=new ArrayList<>();
    ModifyJobBean bean;
    PositionController controller=new PositionController();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("更新记录");
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_refresh_record);
        ButterKnife.bind(this);
        adapter=new ModifyRecordAdapter(listData);
        wrapRecylerView.recyclerView.setAdapter(adapter);
        wrapRecylerView.enableRefresh(false);
        wrapRecylerView.setEnableLoadmore(false);
        // If the extra is absent, jobId is null and is passed on unchanged.
        String jobId=getIntent().getStringExtra("jobId");
        controller.getJobModifyList(jobId,callback);

    }
    ResponseListCallback<ModifyJobBean> callback=new ResponseListCallback<ModifyJobBean>() {
        @Override
        public void onSuccess(List<ModifyJobBean> listData1) {
            listData.addAll(listData1);
            adapter.notifyDataSetChanged();
            // Uses the size of this one response, since there is only one page.
            wrapRecylerView.checkLoadMoreAndHeight(listData1.size());
        }

        @Override
        public void onError(String error) {
            // On failure the list stays empty and the empty view is shown.
            wrapRecylerView.setEmptyView(adapter,null);
            adapter.notifyDataSetChanged();
        }
    };




}
