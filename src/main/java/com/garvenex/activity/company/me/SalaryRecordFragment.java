/*
 * Lists paid salary records page by page, with pull-to-refresh and load-more. initView builds the
 * adapter and sends the first request. refresh restarts at page 1, and onLoadMore asks for the
 * next page; both go through the shared recordPar and payRecordCall. The callback uses pageNum to
 * decide whether to replace or append rows. It compares the row count with controller.totalSize to
 * tell the list whether more pages remain.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.PayRecordAdapter;
import com.garvenex.adapter.PayRecordBean;
import com.garvenex.base.BaseFragment;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class SalaryRecordFragment extends BaseFragment {
    @BindView(R.id.wrap_recyler)
    WrapRecyclerView wrapRecyclerView;
    PayRecordAdapter payRecordAdapter;
    UserController controller = new UserController();
    List<PayRecordBean> payList = new ArrayList<>();

    /**
     * Set from SalaryActivity; initView drops the key when this is empty.
     */
    String findTime;

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        payRecordAdapter = new PayRecordAdapter(payList);
        payRecordAdapter.activity = activity;
        // Cancelling a change in a row reloads the list from page 1.
        payRecordAdapter.setCallback(new PayRecordAdapter.Callback() {
            @Override
            public void onCancelChange() {
                refresh();
            }
        });
        recordPar.put("type", "0");
        recordPar.put("pageSize", pageSize);
        recordPar.put("pageNum", pageNum);
        recordPar.put("findTime", findTime);
        if (TextUtils.isEmpty(findTime)) {
            recordPar.remove("findTime");
        }
        wrapRecyclerView.setAdapter(payRecordAdapter);
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: after page 1 has loaded, load-more sends pageNum 2; if that request
                // fails, onError sets pageNum back to 1.
                pageNum += 1;
                recordPar.put("pageNum", pageNum);
                controller.payRecord(recordPar, payRecordCall);
            }
        });
        controller.payRecord(recordPar, payRecordCall);
    }

    ResponseListCallback<PayRecordBean> payRecordCall = new ResponseListCallback<PayRecordBean>() {
        @Override
        public void onSuccess(List<PayRecordBean> response) {
            // Page 1 means a fresh load, so old rows are dropped and the refresh spinner stops;
            // later pages append and stop the load-more spinner.
            if (pageNum == 1) {
                payList.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            payList.addAll(response);
            wrapRecyclerView.setWrapContent();
            // Passes the loaded row count and the server total so load-more can be switched off
            // once every row is shown.
            wrapRecyclerView.checkLoadMoreAndHeight(payList.size(), controller.totalSize);
            payRecordAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            // A failed first page empties the list and shows the message with an empty view. A
            // failed later page keeps its rows and rolls pageNum back, so the next load-more
            // retries the same page.
            if (pageNum == 1) {
                payList.clear();
                wrapRecyclerView.setRefreshResult(msg);
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(payRecordAdapter, null);
                payRecordAdapter.notifyDataSetChanged();
            } else {
                pageNum -= 1;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };
    /**
     * Shared by every request, so pageNum in it must be updated before each call.
     */
    HttpParams recordPar = new HttpParams();

    @Override
    public int getLayout() {
        return R.layout.fragment_record_salary;
    }

    /**
     * Resetting to page 1 makes payRecordCall replace the list rather than append to it.
     */
    public void refresh() {
        pageNum = 1;
        recordPar.put("type", "0");
        recordPar.put("pageSize", pageSize);
        recordPar.put("pageNum", pageNum);
        recordPar.put("findTime", findTime);
        controller.payRecord(recordPar, payRecordCall);
    }
}
