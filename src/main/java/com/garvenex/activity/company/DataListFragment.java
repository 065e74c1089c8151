/*
 * Loads commissioners or members for one store into a single paged recycler, with storeId,
 * storeType and index set by the caller. requestData chooses the branch. Each branch attaches its
 * own adapter, rebuilds the shared params and sends the request with its own callback. Both
 * callbacks use the inherited pageNum to choose between replacing and appending, and both read
 * totalSize from the same controller. Resume, refresh and load-more all go through requestData, so
 * changing index and then calling it switches the list.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.MemberAdapter;
import com.garvenex.adapter.ProxyerAdapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.MemberBean;
import com.garvenex.bean.ProxyerBean;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * One recycler view that lists either commissioners (index 0, or -1 before a tab is tapped) or
 * members (index 1), switching the adapter to match.
 */
public class DataListFragment extends BaseFragment {

    @BindView(R.id.wrap_recyler)
    WrapRecyclerView wrapRecylerView;
    public int storeType;
    public String storeId;
    private ProxyerAdapter adapter;
    private HttpParams params = new HttpParams();
    MemberAdapter memberAdapter;
    UserController controller = new UserController();
    List<ProxyerBean> listProxyers = new ArrayList<>();
    List<MemberBean> listVip = new ArrayList<>();
    /**
     * Picks which list requestData loads; 0 or -1 (no tab yet) means commissioners.
     */
    public int index;

    @Override
    public void initView(View v) {
        ButterKnife.bind(this, v);
        // Both adapters are built once here and reused; a request only changes which one is
        // attached.
        adapter = new ProxyerAdapter(listProxyers);
        adapter.userType = UserTypeContancts.SHOP;
        adapter.isDelCommissioner = true;
        adapter.context = getContext();
        wrapRecylerView.setShortLine();
        memberAdapter = new MemberAdapter(listVip);
        memberAdapter.activity = activity;
        wrapRecylerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh starts again at page 1 for whichever list index currently selects.
                pageNum = 1;
                requestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNum is advanced before the request, so the callback sees the page number
                // that was asked for.
                pageNum++;
                requestData();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_data_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the list that index selects, starting again from page 1.
        pageNum = 1;
        requestData();
    }

    public void requestData() {
        // The test is <= 0, so any index above zero, 2 as well as 1, loads members.
        if (index <= 0) {
            refreshStoreData();
        } else {
            refreshVip();
        }
    }

    ResponseListCallback<ProxyerBean> responseListCallback = new ResponseListCallback<ProxyerBean>() {
        @Override
        public void onSuccess(List<ProxyerBean> list) {
            // pageNum 1 means a fresh load, so the old rows are removed; any other page is added
            // below them.
            if (pageNum == 1) {
                listProxyers.clear();
                wrapRecylerView.finishRefreshing();
            } else {
                wrapRecylerView.finishLoadmore();
            }
            listProxyers.addAll(list);
            // totalSize comes from the one UserController, which serves both lists.
            wrapRecylerView.checkLoadMoreAndHeight(listProxyers.size(), controller.totalSize);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            // A failed first page leaves an empty list showing the empty view; a failed later page
            // only finishes the load-more and keeps the rows.
            if (pageNum == 1) {
                listProxyers.clear();
                adapter.notifyDataSetChanged();
                wrapRecylerView.finishRefreshing();
                wrapRecylerView.setEmptyView(adapter, null);
            } else {
                wrapRecylerView.finishLoadmore();
            }
        }
    };

    void refreshStoreData() {
        // Attaching the commissioner adapter again on each request is what switches the recycler
        // back from the member list.
        wrapRecylerView.setAdapter(adapter);
        // Clearing first removes keys left by the other branch, such as isSelectStoreroom, which
        // would otherwise be sent with this request too.
        params.clear();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("storeType", storeType);
        params.put("storeId", storeId);
        controller.getCommissioner(params, responseListCallback);
    }

    ResponseListCallback<MemberBean> vipCallback = new ResponseListCallback<MemberBean>() {
        @Override
        public void onSuccess(List<MemberBean> list) {
            if (pageNum == 1) {
                listVip.clear();
                wrapRecylerView.finishRefreshing();
            } else {
                wrapRecylerView.finishLoadmore();
            }
            listVip.addAll(list);
            wrapRecylerView.checkLoadMoreAndHeight(listVip.size(), controller.totalSize);
            memberAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            if (pageNum == 1) {
                listVip.clear();
                memberAdapter.notifyDataSetChanged();
                // Unlike the commissioner callback, a failed first member page also passes the
                // error message to the recycler before finishing the refresh.
                wrapRecylerView.setRefreshResult(msg);
                wrapRecylerView.finishRefreshing();
                wrapRecylerView.setEmptyView(memberAdapter, null);
            } else {
                wrapRecylerView.finishLoadmore();
            }
        }
    };

    void refreshVip() {
        wrapRecylerView.setAdapter(memberAdapter);
        params.clear();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("storeId", storeId);
        // The member query always sends isSelectStoreroom as 1 and does not send storeType.
        params.put("isSelectStoreroom", 1);
        controller.getWorker(params, vipCallback);
    }
}
