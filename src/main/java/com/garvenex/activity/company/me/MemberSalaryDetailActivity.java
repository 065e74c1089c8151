/*
 * Shows a list of salary entries for one company or group, loaded in onCreate from values passed
 * in the launching intent ("title", "company", "type", "month"). setView inflates the layout,
 * binds the list view and attaches an adapter over beanList. onCreate then builds the query and
 * hands it to the controller. The result comes back through callback, which fills beanList in
 * place and tells the adapter to redraw. The callback reads the inherited page number to decide
 * whether to replace the rows or append to them.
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
import com.garvenex.utils.TextUtils;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class MemberSalaryDetailActivity extends BaseActivity {
    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;
    SalaryTempAdapter adapter;
    /**
     * The one list the adapter renders; callback clears and fills this same instance, so the
     * adapter never needs a new list.
     */
    List<SalaryTempBean> beanList = new ArrayList<>();
    /**
     * Besides sending the request, the controller holds totalSize, which callback reads after each
     * load.
     */
    UserController controller = new UserController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // Without a "company" extra no request is sent: the title is still set and the list stays
        // empty.
        SalaryTempBean bean = (SalaryTempBean) getIntent().getSerializableExtra("company");
        if (bean != null) {
            // type falls back to 0 when the extra is absent.
            int type = getIntent().getIntExtra("type", 0);
            String month = getIntent().getStringExtra("month");
            HttpParams params = new HttpParams();
            params.put("findTime", month);
            params.put("type", type);
            // factoryId and groupId are each added only when non-empty, so a bean with neither
            // sends just month, type and paging.
            if (!TextUtils.isEmpty(bean.factoryId)) {
                params.put("factoryId", bean.factoryId);
            }
            if (!TextUtils.isEmpty(bean.groupId)) {
                params.put("groupId", bean.groupId);
            }
            // pageNum and pageSize are not declared here; they come from the base class.
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            controller.getSalaryDetailList(params, callback);
        }
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_member_salary_detail);
        ButterKnife.bind(this);
        // The adapter wraps beanList itself, so later clear/addAll calls show up after
        // notifyDataSetChanged.
        adapter = new SalaryTempAdapter(beanList, activity);
        wrapRecyclerView.setShortLine();
        wrapRecyclerView.setAdapter(adapter);
        // Both handlers only call the library defaults; no new request is issued from here.
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
    }

    ResponseListCallback<SalaryTempBean> callback = new ResponseListCallback<SalaryTempBean>() {
        @Override
        public void onSuccess(List<SalaryTempBean> list) {
            // The first page replaces the rows and ends pull-to-refresh, and later pages append
            // and end load-more. For example, with pageNum 2, 20 rows already shown and 20 more
            // arriving, the list grows to 40.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            beanList.addAll(list);
            // Passes the loaded count against the server total, e.g. 40 of 45.
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            // A first-page failure empties the list, shows the message and installs the empty
            // view. A later-page failure only stops the load-more spinner and keeps the rows
            // already shown.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.setRefreshResult(msg);
                adapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(adapter, null);
            } else {
                wrapRecyclerView.finishLoadmore();
            }
        }
    };
}
