/*
 * Shows a list of people for one store. initView binds the recycler view, wraps the shared
 * beanList in a PeopleAdapter, and at once calls requestData. requestData goes back to the first
 * page and asks UserController for the commissioners of storeId. The shared callback turns each
 * returned ProxyerBean into a PositionManageBean row and refreshes the adapter; on failure it ends
 * the refresh or load-more animation.
 */
package com.garvenex.activity.company.me;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvenex.R;
import com.garvenex.adapter.PeopleAdapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.bean.ProxyerBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.WrapRecyclerView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class PeopleFragment extends BaseFragment {
    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;
    /**
     * Copied into the adapter's status once in initView, so it must be set before the view is
     * built; later changes do not reach the adapter.
     */
    public String tab;
    /**
     * One list shared by reference with peopleAdapter; it is changed in place and the adapter
     * notified, never replaced.
     */
    List<PositionManageBean> beanList = new ArrayList<>();
    private PeopleAdapter peopleAdapter;
    Unbinder unbinder;
    private HttpParams params;
    public String storeId;
    UserController controller = new UserController();

    @Override
    public void initView(View inflate) {
        unbinder = ButterKnife.bind(this, inflate);
        peopleAdapter = new PeopleAdapter(beanList);
        peopleAdapter.status = tab;
        wrapRecyclerView.setShortLine();
        wrapRecyclerView.setAdapter(peopleAdapter);

        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets wrapRecyclerView back to null, which the callbacks' null check detects when a
        // response arrives after the view is gone.
        unbinder.unbind();
    }

    public void requestData() {
        // Always restarts from page one and empties the list, so the callback treats the reply as
        // a refresh; storeId must already be assigned.
        pageNum = 1;
        beanList.clear();
        params = new HttpParams();
        params.put("orderType",0);
        params.put("storeId",storeId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        controller.getCommissioner(params, responseListCallback);
    }

    ResponseListCallback<ProxyerBean> responseListCallback = new ResponseListCallback<ProxyerBean>() {
        @Override
        public void onSuccess(List<ProxyerBean> entitys) {
            if (wrapRecyclerView == null) {
                return;
            }
            // Page one replaces the list and ends pull-to-refresh; any later page appends to it
            // and ends load-more.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            wrapRecyclerView.checkLoadMoreAndHeight(entitys.size());
            for (ProxyerBean bean : entitys) {
                // Only the name, head image URL and user count are carried over; nothing else from
                // ProxyerBean reaches the row.
                PositionManageBean positionManageBean = new PositionManageBean();
                positionManageBean.setUserName(bean.getName());
                positionManageBean.setHeadImgUrl(bean.getHeadImgUrl());
                positionManageBean.setUserSum(bean.getUserSum());
                beanList.add(positionManageBean);
            }
            peopleAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            if (wrapRecyclerView == null) {
                return;
            }
            // A failed first page leaves an empty list and shows the empty view; a failed later
            // page keeps the rows already loaded.
            if (pageNum == 1) {
                beanList.clear();
                peopleAdapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(peopleAdapter, null);
            } else {
                wrapRecyclerView.finishLoadmore();
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.fragment_people;
    }
}
