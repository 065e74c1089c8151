/*
 * Lists a customer's open positions in a paged recycler with pull-to-refresh. initView builds one
 * HttpParams that every request reuses, and sends the first request at once; after that, refresh
 * and load-more only rewrite pageNum in it. A single callback handles every reply and uses the
 * inherited pageNum to decide whether beanList, which the adapter renders, is replaced or
 * extended. customerId must be set before initView, because it is copied into the parameters only
 * once.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvenex.R;
import com.garvenex.adapter.CustomerPositionAapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.PositionJob;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class CustomerPositionFragment extends BaseFragment {
    @BindView(R.id.wrap_recyler)
    WrapRecyclerView wrapRecyler;
    private CustomerPositionAapter adapter;
    private HttpParams httpParams;
    Unbinder unbinder;
    List<PositionJob> beanList = new ArrayList<>();
    public String customerId;
    PositionController positionController = new PositionController();

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        httpParams  = new HttpParams();
        httpParams.put("pageSize", pageSize);
        httpParams.put("pageNum", pageNum);
        httpParams.put("factoryId", customerId);
        httpParams.put("jobStatus",0);
        positionController.getCustomerPosition(httpParams, listCallback);
        adapter = new CustomerPositionAapter(beanList);
        // The adapter reads the user's status and the labor-station flag from the base fragment
        // once, when it is created.
        adapter.userType = getUser().getStatus();
        adapter.isLaborStation = isLaborStation();
        adapter.setActivity(getActivity());
        wrapRecyler.setShortLine();
        wrapRecyler.setAdapter(adapter);
        wrapRecyler.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh starts again at page 1 and keeps the pageSize, factoryId and jobStatus
                // already held in the shared params.
                pageNum = 1;
                httpParams.put("pageNum", pageNum);
                positionController.getCustomerPosition(httpParams, listCallback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNum advances before the reply arrives, and a failed load-more steps it
                // back, so the next attempt retries that page.
                pageNum++;
                httpParams.put("pageNum", pageNum);
                positionController.getCustomerPosition(httpParams, listCallback);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_customer_position;
    }

    ResponseListCallback<PositionJob> listCallback = new ResponseListCallback<PositionJob>() {
        @Override
        public void onSuccess(List<PositionJob> t) {
            // The binder sets this field to null on unbind, so a reply that arrives after the view
            // is destroyed is ignored.
            if (wrapRecyler == null) {
                return;
            }
            // Page 1 replaces the rows and turns load-more back on, and any later page is appended
            // below the rows already shown.
            if (pageNum == 1) {
                beanList.clear();
                adapter.setEnableLoadMore(true);
                wrapRecyler.finishRefreshing();
            } else {
                wrapRecyler.finishLoadmore();
            }
            beanList.addAll(t);
            // Passes the loaded count and the controller's totalSize, for example 20 loaded of 45,
            // so the recycler can set load-more and its height from them.
            wrapRecyler.checkLoadMoreAndHeight(beanList.size(),positionController.totalSize);
            adapter.notifyDataSetChanged();
            wrapRecyler.setWrapContent();
        }

        @Override
        public void onError(String msg) {
            if (wrapRecyler == null) {
                return;
            }
            // A failed first page clears the rows and shows the empty view. For a later page, such
            // as page 3, pageNum goes back to 2 and the rows stay.
            if(pageNum==1){
                beanList.clear();
                adapter.notifyDataSetChanged();
                wrapRecyler.finishRefreshing();
                wrapRecyler.setEmptyView(adapter,null);
            }else{
                pageNum--;
                wrapRecyler.finishLoadmore();
            }

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
