/*
 * Lists the commissioners of one store in a WrapRecyclerView: initView binds the views, builds the
 * adapter over the shared beanList and requests page one, and the response callback replaces or
 * extends that list. storeId, offline and fromHome are public and read when the view is built, so
 * callers set them before that.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvenex.R;
import com.garvenex.adapter.Proxyer2Adapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.ProxyerBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.WrapRecyclerView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class CommissionerFragment extends BaseFragment{


    private HttpParams params;
    List<ProxyerBean> beanList = new ArrayList<>();
    public String tab;
    public String storeId;
    private Proxyer2Adapter peopleAdapter;
    Unbinder unbinder;
    public boolean offline;
    public boolean fromHome;

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        peopleAdapter = new Proxyer2Adapter(beanList);
        peopleAdapter.context = activity;
        // The flags are copied into the adapter once here; changing the fragment fields later does
        // not reach it.
        peopleAdapter.offline = offline;
        peopleAdapter.fromHome = fromHome;
        wrapRecyclerView.setShortLine();
        wrapRecyclerView.setAdapter(peopleAdapter);
        requestData();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_people;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound field is null, which is why both callbacks return early when a
        // response arrives late.
        unbinder.unbind();
    }

    UserController controller = new UserController();
    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;
    ResponseListCallback<ProxyerBean> responseListCallback = new ResponseListCallback<ProxyerBean>() {
        @Override
        public void onSuccess(List<ProxyerBean> d) {
            if (wrapRecyclerView == null) {
                return;
            }
            // Page 1 replaces the list and ends the pull-to-refresh; any other page appends to it
            // and ends load-more.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            beanList.addAll(d);
            wrapRecyclerView.checkLoadMoreAndHeight(d.size());
            peopleAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String error) {
            if (wrapRecyclerView == null) {
                return;
            }
            // A failed first page empties the list and shows the error with an empty view; a
            // failed later page only ends load-more and keeps the rows already shown.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.setRefreshResult(error);
                peopleAdapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(peopleAdapter,null);
            } else {
                wrapRecyclerView.finishLoadmore();
            }
        }
    };


    public void requestData() {
        // pageNum and pageSize are not declared here, so they come from BaseFragment; every call
        // restarts at page 1 and clears the list before sending the request.
        pageNum = 1;
        beanList.clear();
        params = new HttpParams();
        params.put("orderType",0);
        params.put("storeId",storeId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        controller.getCommissioner(params, responseListCallback);
    }

}
