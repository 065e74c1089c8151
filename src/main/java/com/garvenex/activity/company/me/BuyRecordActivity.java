/*
 * Shows the user's purchase records page by page using ContractController.oderList with pageNum
 * and pageSize params. onCreate requests the first page. Pull-to-refresh resets to page 1, and
 * load-more advances the page. One shared callback handles every reply: page 1 replaces the list
 * and ends the refresh animation, while later pages append rows and end load-more. After each
 * success the callback passes the loaded count and controller.totalSize to the recycler.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.BuyRecordAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.BuyRecordBean;
import com.garvenex.controller.ContractController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class BuyRecordActivity extends BaseActivity {
    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;
    BuyRecordAdapter adapter;
    ContractController controller = new ContractController();
    HttpParams params = new HttpParams();
    /**
     * The adapter is given this same list, so the callback changes it in place and then notifies
     * the adapter instead of handing over a new list.
     */
    List<BuyRecordBean> beanList = new ArrayList<>();
    /**
     * pageNum is read when the reply arrives. It must still equal the page that was requested so
     * the callback can choose between replacing and appending.
     */
    ResponseListCallback<BuyRecordBean> callback = new ResponseListCallback<BuyRecordBean>() {
        @Override
        public void onSuccess(List<BuyRecordBean> list) {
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
            // A failed first page empties the list, shows the message and sets the empty view. A
            // failed later page keeps the loaded rows and moves pageNum back one, so the next
            // load-more asks for the same page again. For example, page 3 fails, pageNum returns
            // to 2, and the next load-more requests 3.
            if (pageNum == 1) {
                beanList.clear();
                adapter.notifyDataSetChanged();
                wrapRecyclerView.setRefreshResult(msg);
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(adapter, null);
            } else {
                pageNum--;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };

    @Override
    protected void setView() {
        setContentView(R.layout.activity_buy_record);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("购买记录");
        adapter = new BuyRecordAdapter(beanList);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // The adapter has to exist before this request because both callback paths call
        // adapter.notifyDataSetChanged. It is created a few lines above, although the recycler
        // only receives it after the request has been sent.
        controller.oderList(params, callback);
        wrapRecyclerView.setAdapter(adapter);
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.oderList(params, callback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNum is advanced before the request and is rolled back in onError if that
                // page fails.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.oderList(params, callback);
            }
        });
    }
}
