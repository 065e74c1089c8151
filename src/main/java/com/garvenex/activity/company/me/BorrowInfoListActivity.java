/*
 * Shows one pay record's details: a header filled from the PayRecordBean passed in the starting
 * intent, and a paged list of PayedInfoBean rows fetched through UserController.payRecordList.
 * onCreate builds one HttpParams, sends the first request, and shares those params with the
 * refresh and load-more handlers, which only rewrite pageNum. Every response goes to
 * responseListCallback, which uses pageNum to decide whether to replace or extend beanList, the
 * list the adapter shows.
 */
package com.garvenex.activity.company.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.company.H5PayDemoActivity;
import com.garvenex.adapter.BorrowInfoListAdapter;
import com.garvenex.adapter.PayRecordBean;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.PayedInfoBean;
import com.garvenex.config.PayMap;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BorrowInfoListActivity extends BaseActivity {
    UserController controller = new UserController();
    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;
    @BindView(R.id.ll_sure)
    LinearLayout llView;
    @BindView(R.id.tv_ok3)
    TextView tvOK;
    @BindView(R.id.tv_salary_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    BorrowInfoListAdapter adapter;
    /**
     * beanList is the adapter's backing list. It is changed in place and then notifyDataSetChanged
     * is called, so it must not be swapped for a new list.
     */
    List<PayedInfoBean> beanList = new ArrayList<>();
    PayRecordBean bean;
    @Override
    protected void setView() {
        setContentView(R.layout.activity_borrow_info_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("记录详情");
        // The starting intent must carry a PayRecordBean under the key "PayRecordBean". Without it
        // bean is null and the next line fails.
        bean = (PayRecordBean) getIntent().getSerializableExtra("PayRecordBean");
        HttpParams params = new HttpParams();
        // The refresh listener below reuses this params object, so groupPayInfoId and pageSize set
        // here stay in every later request.
        params.put("groupPayInfoId", bean.getId(), new boolean[0]);
        params.put("pageNum", pageNum, new boolean[0]);
        params.put("pageSize", pageSize, new boolean[0]);
        // pageNum and pageSize come from BaseActivity. responseListCallback is already assigned
        // here because field initializers run before onCreate.
        controller.payRecordList(params, responseListCallback);
        adapter = new BorrowInfoListAdapter(beanList);
        adapter.activity = activity;
        wrapRecyclerView.setAdapter(adapter);
        tvAmount.setText(bean.getTotalAmount());
        tvCount.setText(String.format("共%s名会员",bean.getTotalCount()));
        // If the batch status label is "未完成", the header shows the expiry time and the action row.
        // Any other label shows the pay time and hides that row.
        if (Objects.equals("未完成", PayMap.getResult(bean.getBatchStatus()))) {
            // The expiry string is passed with the yyyy-MM-dd HH:mm pattern, and the result is
            // formatted again with seconds.
            String time = DateUtils.formatDate(DateUtils.timeTotimstamp(bean.getTimeExpire(),"yyyy-MM-dd HH:mm"),"yyyy年MM月dd日 HH:mm:ss");
            tvTime.setText(String.format("(失效时间：%s)", time));
            llView.setVisibility(View.VISIBLE);
            tvOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping opens H5PayDemoActivity with the record's pay URL as the "url"
                    // extra.
                    Intent intent = new Intent(activity, H5PayDemoActivity.class);
                    intent.putExtra("url",bean.getPayUrl());
                    redirectActivity(intent,true);
                }
            });
        }else {
            tvStatus.setText("已发薪");
            String time = DateUtils.formatDate(bean.getCreateTime(), "yyyy年MM月dd日 HH:mm:ss");
            tvTime.setText(String.format("(发薪时间：%s)", time));
            llView.setVisibility(View.GONE);
        }
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh restarts at page 1, which makes onSuccess clear beanList before adding
                // the new rows.
                pageNum = 1;
                params.put("pageNum", pageNum, new boolean[0]);
                controller.payRecordList(params, responseListCallback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNum is raised before the request and lowered on failure, so after a
                // failed load-more the next one asks for the same page again.
                pageNum++;
                params.put("pageNum", pageNum, new boolean[0]);
                controller.payRecordList(params, responseListCallback);
            }
        });
    }

    ResponseListCallback<PayedInfoBean> responseListCallback = new ResponseListCallback<PayedInfoBean>() {
        @Override
        public void onSuccess( List<PayedInfoBean> list) {
            // pageNum tells a refresh from a load-more. Page 1 replaces the list and later pages
            // append. For example, ten rows on page 1 and then ten more on page 2 leave twenty in
            // beanList.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            beanList.addAll(list);
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            wrapRecyclerView.setWrapContent();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError( String msg) {
            // If the first page fails, the list is emptied and msg and the empty view are shown.
            // If a later page fails, the rows already loaded stay.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.setRefreshResult(msg);
                adapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(adapter, null);
            } else {
                pageNum--;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };
}
