/*
 * Lists the user's members page by page, with the server's total shown above the list. Filters
 * live on the controller: confirming the drawer stores its data in controller.mapParams and
 * reloads. refreshData builds a new params object, passes it to configMember, then requests page
 * 1. Load-more keeps that params object and only advances pageNum, so every page of one load goes
 * out with the same values.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.garvenex.R;
import com.garvenex.adapter.MemberAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.MemberBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.RightDrawerView;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会员: paged list of the user's members, filtered through the right drawer (sex, age, native
 * place, nation, education). A row opens the member's detail; "统计" opens the member charts.
 */
public class MemberLibrayActivity extends BaseActivity {

    DrawerLayout drawerLayout;
    RightDrawerView rightMenuView;
    WrapRecyclerView wrapRecyclerView;
    TextView tvCount;

    MemberAdapter adapter;
    List<MemberBean> beanList = new ArrayList<>();
    UserController controller = new UserController();
    /**
     * Null until refreshData first runs, which is the last step of onCreate.
     */
    HttpParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的会员");
        setRightText("统计", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectActivity(MemberChartActivity.class, false);
            }
        });

        adapter = new MemberAdapter(beanList);
        adapter.activity = activity;
        wrapRecyclerView.setAdapter(adapter);
        wrapRecyclerView.setEmpty(R.mipmap.ic_no_personal, "");
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Writes pageNum into the params of the last refresh, so that load's filters and
                // page size carry over.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.getWorker(params, responseListCallback);
            }
        });

        findViewById(R.id.tv_screen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(rightMenuView);
            }
        });
        rightMenuView.setCallBack(new RightDrawerView.CallBack() {
            @Override
            public void onSure() {
                drawerLayout.closeDrawer(rightMenuView);
                // 抽屉的筛选项整体替换，从第一页重新查
                controller.mapParams = rightMenuView.getData();
                // Runs after the drawer's data is stored on the controller, so the reload starts
                // from page 1 with the controller holding the new choice.
                refreshData();
            }
        });
        refreshData();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_member_library);
        drawerLayout = findViewById(R.id.drawerLayout);
        rightMenuView = findViewById(R.id.rightDrawerView);
        wrapRecyclerView = findViewById(R.id.wrapRecyclerView);
        tvCount = findViewById(R.id.tv_count);
    }

    /**
     * New params each time so filters dropped in the drawer do not linger.
     */
    void refreshData() {
        pageNum = 1;
        params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // isSelectStoreroom is always sent as 0 from this screen.
        params.put("isSelectStoreroom", 0);
        // configMember receives the new params before the first request, so whatever it adds goes
        // out with page 1 and with every load-more after it.
        controller.configMember(params);
        controller.getWorker(params, responseListCallback);
    }

    ResponseListCallback<MemberBean> responseListCallback = new ResponseListCallback<MemberBean>() {
        @Override
        public void onSuccess(List<MemberBean> list) {
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            beanList.addAll(list);
            // The count shows the server total, not the rows loaded so far: with 45 members and 20
            // loaded it still reads 共45名会员.
            tvCount.setText(String.format("共%d名会员", controller.totalSize));
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String error) {
            // A failed first page clears the list and resets the count to 0. A failed later page
            // keeps the rows and the count, and steps pageNum back so the next load-more retries
            // that page.
            if (pageNum == 1) {
                beanList.clear();
                tvCount.setText(String.format("共%d名会员", 0));
                adapter.notifyDataSetChanged();
                wrapRecyclerView.setRefreshResult(error);
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(adapter, null);
            } else {
                pageNum--;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };
}
