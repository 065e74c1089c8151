/*
 * Shows the unpaid salary records of the current month filter, one row per employer, in a list
 * that refreshes and loads more pages. initView builds the adapter and wires pull-to-refresh and
 * load-more. It then calls requestData, which resets to page 1 and rebuilds the shared params.
 * Load-more only bumps pageNum inside those same params. Both paths end in salaryCall, which
 * replaces the list on page 1 and appends on later pages. The totalSize of the controller decides
 * whether more pages remain.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import com.garvenex.R;
import com.garvenex.adapter.SalaryAdapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.SalaryBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Pending salary (需代发) tab of SalaryActivity: uploaded, unpaid salary grouped by employer, paged.
 * A row opens that employer's members, where they are paid. findTime is set by the activity's
 * month filter.
 */
public class PendingSalaryFragment extends BaseFragment {
    WrapRecyclerView wrapRecyclerView;
    SalaryAdapter salaryAdapter;
    UserController controller = new UserController();
    List<SalaryBean> salaryList = new ArrayList<>();
    /**
     * One HttpParams is kept for the life of the fragment. onLoadMore resends it with only pageNum
     * changed, so later pages always use the type, payState and findTime set by the last
     * requestData.
     */
    HttpParams params = new HttpParams();

    /**
     * findTime is read only inside requestData. Assigning it alone neither reloads the list nor
     * changes what load-more sends; requestData must be called afterwards.
     */
    public String findTime;
    //待发薪
    int payState = 0;

    @Override
    public void initView(View view) {
        wrapRecyclerView = view.findViewById(R.id.wrap_recyler);
        salaryAdapter = new SalaryAdapter(salaryList);
        salaryAdapter.activity = activity;
        // The adapter gets the same payState that requestData sends as a filter, so rows act on
        // the state the list was queried with.
        salaryAdapter.payState = payState;
        // 没有按企业批量发薪的接口，这里只看不选
        salaryAdapter.isShowSelectView = false;
        wrapRecyclerView.setAdapter(salaryAdapter);
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                requestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // pageNum is inherited and shared with salaryCall, which uses it to tell a first
                // page from an appended one. It is raised before the request so the callback sees
                // the new page.
                pageNum += 1;
                params.put("pageNum", pageNum);
                controller.getLaborSalary(params, salaryCall);
            }
        });
        requestData();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_record_salary;
    }

    /**
     * Reloads page 1 with the current findTime; an empty findTime sends no month filter.
     */
    public void requestData() {
        pageNum = 1;
        // The adapter gets the same findTime as the query, so a row it opens refers to the month
        // that is listed.
        salaryAdapter.findTime = findTime;
        params.put("type", 0);
        params.put("payState", payState);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("findTime", findTime);
        // findTime is put first and then removed when null or empty, so no stale month from an
        // earlier filter stays in the shared params.
        if (TextUtils.isEmpty(findTime)) {
            params.remove("findTime");
        }
        controller.getLaborSalary(params, salaryCall);
    }

    /**
     * Used by both requestData and load-more. Its branch depends on pageNum at the moment the
     * response arrives.
     */
    ResponseListCallback<SalaryBean> salaryCall = new ResponseListCallback<SalaryBean>() {
        @Override
        public void onSuccess(List<SalaryBean> response) {
            if (pageNum == 1) {
                salaryList.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            salaryList.addAll(response);
            wrapRecyclerView.setWrapContent();
            // totalSize is read from the controller after getLaborSalary answers. Once the loaded
            // count reaches it, load-more is turned off.
            wrapRecyclerView.checkLoadMoreAndHeight(salaryList.size(), controller.totalSize);
            salaryAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            // A failed first page clears the old rows and shows the error as an empty view instead
            // of keeping a list from another filter.
            if (pageNum == 1) {
                salaryList.clear();
                wrapRecyclerView.setRefreshResult(msg);
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(salaryAdapter, null);
                salaryAdapter.notifyDataSetChanged();
            } else {
                // A failed later page rolls pageNum back, so the next load-more asks for the same
                // page again. For example, page 3 fails, pageNum returns to 2, and the next pull
                // requests 3.
                pageNum -= 1;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };
}
