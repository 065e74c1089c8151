/*
 * Lists withdrawal records in a refreshable list, filled once in onCreate from
 * DataMake.getWithdrawal rather than from a network request.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.WithdrawalAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.WithdrawalBean;
import com.garvenex.db.DataMake;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordActivity extends BaseActivity {
    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;
    WithdrawalAdapter adapter;
    /**
     * beanList is filled before the adapter is created and is the list handed to it.
     */
    List<WithdrawalBean> beanList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText("记录");

        // wrapRecyclerView is used straight after super.onCreate, so setView and its
        // ButterKnife.bind must already have run by this point.
        beanList.addAll(DataMake.getWithdrawal());
        adapter = new WithdrawalAdapter(beanList);
        wrapRecyclerView.setShortLine();
        wrapRecyclerView.setAdapter(adapter);

        // Both handlers only call the base implementation, so pulling or loading more leaves
        // beanList unchanged.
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

    @Override
    protected void setView() {
        setContentView(R.layout.activity_withdrawal_record);
        ButterKnife.bind(this);
    }
}
