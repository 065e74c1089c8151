/*
 * Shows a paged list of CustomerBean rows from UserController.getLaborFactor, filtered by a
 * two-tab selector whose position is sent as the "type" parameter. Each resume and each tab click
 * calls refreshData, which goes back to page 1. Pull-to-refresh and load-more change only pageNum,
 * so type and pageSize carry over in params. The shared callback replaces rows for page 1 and
 * appends them otherwise. A warning banner can be closed once, and that choice is stored in app
 * preferences under a fixed key.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.AddUnitActivity;
import com.garvenex.adapter.CustomerAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.CustomerBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.AppSharePreferencesUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.TabView1;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class MyFactoryActivity extends BaseActivity {
    List<CustomerBean> beanList = new ArrayList<>();
    @BindView(R.id.wrap_recyler2)
    WrapRecyclerView wrapRecylerView;
    private CustomerAdapter adapter;
    private UserController controller;
    private HttpParams params;
    /**
     * Selected tab position, sent as "type"; it starts at 0, so the first load uses the first tab.
     */
    int type;
    @BindView(R.id.tab_unit)
    TabView1 tabUnit;
    @BindView(R.id.fl_create_warn)
    RelativeLayout rlView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的用工企业");
        setRightText("创建", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creation is blocked with a toast unless isPublishBill allows it.
                if (isPublishBill()) {
                    redirectActivity(AddUnitActivity.class, false);
                } else {
                    showToast("您当前没有发单权限，无法创建用工企业");
                }
            }
        });
        TextUtils.setDrawbleLeft(tvRight, R.drawable.ic_add2);
        tabUnit.setTabTitle(new String[]{"我创建的", "跟我绑定的"});
        tabUnit.setCallback(new TabView1.Callback() {
            @Override
            public void onItemClick(int position) {
                // Switching tabs stores the new position and reloads from page 1 with it.
                type = position;
                refreshData();
            }
        });
        // Once the banner has been closed it stays hidden on later launches, and the close
        // listener is attached only while the banner still shows.
        if (AppSharePreferencesUtil.getBooleanForAPP(activity, "close warn factory", false)) {
            rlView.setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_close3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppSharePreferencesUtil.saveBooleanForAPP(activity, "close warn factory", true);
                    rlView.setVisibility(View.GONE);
                }
            });
        }

        params = new HttpParams();
        this.controller = new UserController();
        adapter = new CustomerAdapter(beanList);
        adapter.isDel = true;
        adapter.setActivity(this);
        wrapRecylerView.setAdapter(adapter);
        wrapRecylerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Only pageNum is changed here; type and pageSize stay in params from the last
                // refreshData call.
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.getLaborFactor(params, callback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the request; onError decrements it if the page fails to load.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.getLaborFactor(params, callback);
            }
        });
    }

    ResponseListCallback<CustomerBean> callback = new ResponseListCallback<CustomerBean>() {
        @Override
        public void onSuccess(List<CustomerBean> list) {
            // A pageNum of 1 means a fresh load, so earlier rows and the refresh spinner are
            // cleared before the new rows are appended.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecylerView.finishRefreshing();
            } else {
                wrapRecylerView.finishLoadmore();
            }
            beanList.addAll(list);
            // Compares the number of loaded rows with controller.totalSize so the list can tell
            // whether more pages remain.
            wrapRecylerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String error) {
            // A failed first page clears the rows and shows the empty view; a failed load-more
            // steps the page counter back and ends the loading spinner.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecylerView.setRefreshResult(error);
                adapter.notifyDataSetChanged();
                wrapRecylerView.finishRefreshing();
                wrapRecylerView.setEmptyView(adapter, null);
            } else {
                pageNum--;
                wrapRecylerView.finishLoadmore();
            }
        }
    };

    @Override
    protected void setView() {
        setContentView(R.layout.activity_my_factory);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate has created params and controller, and reloads page 1 each time the
        // screen comes back.
        refreshData();
    }

    private void refreshData() {
        pageNum = 1;
        // All three keys are written, so a tab switch also resets the page and keeps the page
        // size.
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("type", type);

        controller.getLaborFactor(params, callback);
    }
}
