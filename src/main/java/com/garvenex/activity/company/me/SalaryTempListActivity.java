/*
 * Shows one paged salary list whose data source is picked by the title extra. onCreate reads
 * title, type and month from the intent, builds the adapter and starts the first load. refreshData
 * fills the shared params and sends them to the controller method that matches the title. The
 * refresh and load-more listeners move the inherited pageNum and call refreshData again. One
 * callback replaces the list on page 1 and appends later pages, and the title also picks the
 * empty-state image and is copied to the adapter with type and month.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.SalaryTempAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.SalaryTempBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class SalaryTempListActivity extends BaseActivity {

    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;
    /**
     * Backing list owned by this activity and handed to the adapter; the callback clears and
     * appends to it in place, so the adapter only sees changes after notifyDataSetChanged.
     */
    List<SalaryTempBean> beanList = new ArrayList<>();
    SalaryTempAdapter adapter;

    UserController controller = new UserController();
    /**
     * Reused for every request; refreshData puts all four keys each time, so a later call sends
     * the current page.
     */
    HttpParams params = new HttpParams();
    String title;
    int type;
    String month;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_total_amount);
        ButterKnife.bind(this);

    }

    ResponseListCallback<SalaryTempBean> callback = new ResponseListCallback<SalaryTempBean>() {
        @Override
        public void onSuccess(List<SalaryTempBean> data) {
            // Page 1 means a pull-to-refresh or the first load, so old rows are dropped before the
            // new page is added; any other page is appended.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            beanList.addAll(data);

            // Gets the accumulated row count, not the size of this page, along with the
            // controller's totalSize.
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            adapter.notifyDataSetChanged();

        }

        @Override
        public void onError(String msg) {
            if (pageNum == 1) {
                beanList.clear();
                adapter.notifyDataSetChanged();
                wrapRecyclerView.setRefreshResult(msg);
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(adapter, null);

            } else {
                // Rolls the page back so the next load-more asks for the same page again: a failed
                // load of page 3 leaves pageNum at 2.
                pageNum--;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        month = getIntent().getStringExtra("month");
        tvTitle.setText(title);
        // The adapter exists before the first load, so the "工资反馈" case can switch it to
        // feedback mode.
        adapter = new SalaryTempAdapter(beanList, activity);
        refreshData();
        wrapRecyclerView.setShortLine();
        wrapRecyclerView.setAdapter(adapter);

        // Sets an empty-state image only for these three titles; other titles set none here.
        switch (title) {
            case "我的会员":
            case "会员数量":
                wrapRecyclerView.setEmpty(R.mipmap.ic_no_personal, "");
                break;
            case "总计金额":
                wrapRecyclerView.setEmpty(R.mipmap.ic_no_monkey, "");
                break;
        }
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout Layout) {
                super.onRefresh(Layout);
                pageNum = 1;
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout Layout) {
                super.onLoadMore(Layout);
                pageNum++;
                refreshData();
                wrapRecyclerView.loadMoreComplete();
            }
        });

        adapter.type = type;
        adapter.month = month;
        adapter.title = title;


    }

    public void refreshData() {
        params.put("findTime", month);
        params.put("type", type);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // A null title makes this switch throw NullPointerException, and a title that matches no
        // case sends no request.
        switch (title) {
            case "我的会员":
            case "总计金额":
            case "会员数量":
                controller.getSalaryDetailList(params, callback);
                break;
            case "供给劳务公司":
            case "劳务公司":
                controller.getLabourSalary(params, callback);
                break;
            case "用工企业":
                controller.getFactorySalary(params, callback);
                break;
            // No request is sent for this title; the attached adapter shows feedback rows and the
            // refresh ends at once.
            case "工资反馈":
                adapter.isFeedback = true;
                wrapRecyclerView.finishRefreshing();
                break;
        }
    }

}
