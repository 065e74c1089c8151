/*
 * Shows one contract batch: a header filled from the batch statistics, and a paged list of its
 * contracts filtered by a status that the tab row selects. Every load goes through refresh, which
 * resets to page 1 and requests both the list and the header again. Load-more only bumps pageNum
 * on the same params, so it depends on refresh having filled in contractId and status first. The
 * first load comes from onResume, which Android runs after onCreate, and it reruns each time the
 * screen comes back to the front.
 */
package com.garvenex.activity.company.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.activity.company.LaunchContractActivity;
import com.garvenex.adapter.ContractAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.ContractBean;
import com.garvenex.bean.ContractStaticsBean;
import com.garvenex.controller.ContractController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.view.TabView1;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同详情 of one contract batch, opened from a status label of a contract record. Extras:
 * contractId, jobId, status and index (the tapped label). The tabs are the record's labels in the
 * same order; "继续签署" opens the batch's signing screen.
 */
public class LaunchContractDetailActivity extends BaseActivity {

    TabView1 tabView;
    WrapRecyclerView wrapRecyclerView;
    ImageView ivLogo;
    TextView tvName, tvNum, tvTime;

    /**
     * Parallel to values: the tab at index i shows titles[i] and filters by values[i], so both
     * arrays must keep the same length and order.
     */
    String[] titles = {"待签章", "生成失败", "待会员签字", "已完成", "无效合同"};
    //与合同记录标签的顺序一致
    int[] values = {0, 7, 1, 2, 4};
    /**
     * The status sent with every list request; it starts from the status extra and afterwards
     * follows the tapped tab.
     */
    int status;
    String contractId;
    String jobId;

    ContractController controller = new ContractController();
    ContractAdapter adapter;
    List<ContractBean> beanList = new ArrayList<>();
    HttpParams params = new HttpParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("合同详情");
        contractId = getIntent().getStringExtra("contractId");
        jobId = getIntent().getStringExtra("jobId");
        status = getIntent().getIntExtra("status", 0);

        tabView.setTabTitle(titles);
        // The highlighted tab is set from the index extra, while the filter comes from the status
        // extra; the two extras are read independently.
        tabView.clickIndex = getIntent().getIntExtra("index", 0);
        tabView.setCallback(new TabView1.Callback() {
            @Override
            public void onItemClick(int index) {
                // For example, tapping the second tab sets status to values[1], which is 7, and
                // reloads from page 1.
                status = values[index];
                refresh();
            }
        });

        adapter = new ContractAdapter(beanList);
        adapter.activity = activity;
        adapter.isShowSelectView = false;
        wrapRecyclerView.setAdapter(adapter);
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more reuses the params from the last refresh, so contractId, status and
                // pageSize stay as they were and only pageNum changes.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.list(params, listCall);
            }
        });

        // Passes this batch's jobId and contractId, so signing continues on the same batch.
        setRightText("继续签署", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LaunchContractActivity.class);
                intent.putExtra("jobId", jobId);
                intent.putExtra("contractId", contractId);
                redirectActivity(intent, false);
            }
        });
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_launch_contract_detail);
        tabView = findViewById(R.id.tab_status);
        wrapRecyclerView = findViewById(R.id.wrapRecyclerView);
        ivLogo = findViewById(R.id.biv_logo);
        tvName = findViewById(R.id.tv_contract_name);
        tvNum = findViewById(R.id.tv_contract_num);
        tvTime = findViewById(R.id.tv_contract_time);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从签署页回来时份数可能变了
        refresh();
    }

    void refresh() {
        // pageNum is inherited from BaseActivity; resetting it here is what makes listCall replace
        // the list instead of appending to it.
        pageNum = 1;
        params.put("contractId", contractId);
        params.put("status", status);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        controller.list(params, listCall);
        // The header is requested again on every refresh, tab changes included, although only
        // contractId is sent for it.
        controller.statistic(contractId, staticCall);
    }

    ResponseCallback<ContractStaticsBean> staticCall = new ResponseCallback<ContractStaticsBean>() {
        @Override
        public void onSuccess(ContractStaticsBean bean) {
            // A null body leaves the previous header on screen, and onError likewise changes
            // nothing.
            if (bean == null) return;
            tvName.setText(bean.getBatchTitle());
            tvNum.setText(bean.getNumber());
            tvTime.setText(DateUtils.formatDate(bean.getCreateTime(), "yyyy年MM月dd日 HH:mm"));
            GlideUitl.load(activity, bean.getIconUrl(), ivLogo);
        }

        @Override
        public void onError(String msg) {

        }
    };

    ResponseListCallback<ContractBean> listCall = new ResponseListCallback<ContractBean>() {
        @Override
        public void onSuccess(List<ContractBean> list) {
            // The value of pageNum when the response arrives decides replace or append. Page 1
            // clears the list and ends pull-to-refresh; later pages end the load-more spinner.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            beanList.addAll(list);
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            // A failed first page clears the old list and shows the empty view with the error. A
            // failed later page steps pageNum back, so after page 3 fails the next load-more asks
            // for page 3 again.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.setRefreshResult(msg);
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(adapter, null);
                adapter.notifyDataSetChanged();
            } else {
                pageNum--;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };
}
