/*
 * Shows a paged list of ProxyerBean entries loaded through UserController.getCommissioner. setView
 * configures the adapter and the recycler, and onCreate picks the header and toolbar based on the
 * user's role. Labour users can filter by store through a wheel menu. Shop and resident-factory
 * users are fixed to their own storeId and get a create action. Every onResume restarts at page 1
 * through refreshData, while pull-to-refresh and load-more reuse the same params and callback. The
 * callback replaces or appends rows depending on pageNum.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.shop.AddCommisssionerActivity;
import com.garvenex.adapter.ProxyerAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.ProxyerBean;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.HeaderMenuView3;
import com.garvenex.view.WheelChoiceMenu;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class CommissionerActivity extends BaseActivity {
    @BindView(R.id.headerMenu)
    HeaderMenuView3 headerMenuView;
    @BindView(R.id.wrap_recyler)
    WrapRecyclerView wrapRecylerView;

    List<ProxyerBean> beanList = new ArrayList<>();
    private HttpParams params = new HttpParams();
    private ProxyerAdapter adapter;

    UserController controller = new UserController();
    PositionController positionController = new PositionController();
    int storeType = -1;
    /**
     * This is the store filter, set from the wheel menu or from the user's own store. refreshData
     * sends it only for labour users.
     */
    String storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("招聘员");
        headerMenuView.setSlideMenuVisible(false);
        headerMenuView.oneMode();
        headerMenuView.setFirstLeftLabel("门店/部门");
        headerMenuView.setCallBack(new HeaderMenuView3.CallBack() {
            @Override
            public void onLeftClick() {
                WheelChoiceMenu menu = new WheelChoiceMenu(activity);
                // The menu reads positionController.listStore each time the header is tapped, so
                // it shows whatever that list holds at that moment.
                menu.setData(positionController.listStore);
                menu.setShowView(headerMenuView);
                menu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean bean) {
                        headerMenuView.setRightLabel(bean.name);
                        storeId = bean.id;
                        // Picking a store resets pageNum to 1, so the reply replaces the list
                        // instead of being appended to rows from another store.
                        pageNum = 1;
                        refreshData();
                    }
                });
                menu.show();
            }

            @Override
            public void onMiddleClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onFilterClick() {

            }
        });
        if (getUser_2().getStatus() != UserTypeContancts.LABOUR) {
            headerMenuView.setVisibility(View.GONE);
        }
        // Shop and resident factory users are fixed to their own store and get a create button;
        // everyone else loads the store list, and only labour users see the header.
        if (UserTypeContancts.SHOP == getUser_2().getStatus() || getUser_2().isResidentFactory()) {
            headerMenuView.setVisibility(View.GONE);
            setRightText("创建", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirectActivity(AddCommisssionerActivity.class, false);
                }
            });
            TextUtils.setDrawbleLeft(tvRight, R.drawable.ic_add_no_stroke);
            storeId = getUser_2().getStoreId();
        } else {
            positionController.getCommissionerForStore(getUser_2().getGroupId());
            headerMenuView.setVisibility(UserTypeContancts.LABOUR == getUser_2().getStatus() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_commissioner);
        ButterKnife.bind(this);
        // groupId comes from the launching intent and is passed straight to the adapter. It is
        // null when the extra is absent.
        String groupId = getIntent().getStringExtra("groupId");
        adapter = new ProxyerAdapter(beanList);
        adapter.userType = getUser_2().getStatus();
//        提供当前公司的id
        adapter.groupId = groupId;
        adapter.context = this;
        adapter.isDelCommissioner = true;
        wrapRecylerView.setShortLine();
        wrapRecylerView.setAdapter(adapter);
        wrapRecylerView.setEmpty(R.mipmap.ic_no_personal, "");
        wrapRecylerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh changes only pageNum. storeId and pageSize stay as refreshData
                // last put them in the shared params, so the current filter still applies.
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.getCommissioner(params, responseListCallback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNum is advanced before the request and is rolled back in onError if that
                // page fails.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.getCommissioner(params, responseListCallback);
            }
        });
    }

    ResponseListCallback<ProxyerBean> responseListCallback = new ResponseListCallback<ProxyerBean>() {
        @Override
        public void onSuccess(List<ProxyerBean> list) {
            // The value of pageNum when the reply arrives decides whether the rows replace the
            // list or are appended to it.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecylerView.finishRefreshing();
            } else {
                wrapRecylerView.finishLoadmore();
            }
            beanList.addAll(list);
            wrapRecylerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            // A failed first page clears the rows and shows the empty view. A failed later page
            // moves pageNum back one, so the next load-more retries that same page.
            if (pageNum == 1) {
                beanList.clear();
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
    protected void onResume() {
        super.onResume();
        // Returning to the screen always reloads from page 1, so the list reflects changes made
        // while the screen was hidden.
        pageNum = 1;
        refreshData();
    }

    /**
     * Rebuilds the shared params for the current pageNum and requests that page. For labour users,
     * an empty storeId removes the key so a filter left in the reused params is not sent. For any
     * other user this method never adds storeId.
     */
    public void refreshData(){
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        if (UserTypeContancts.LABOUR == getUser_2().getStatus()) {
            if (TextUtils.isEmpty(storeId)) {
                params.remove("storeId");
            } else {
                params.put("storeId", storeId);
            }
        }
        controller.getCommissioner(params, responseListCallback);
    }
}
