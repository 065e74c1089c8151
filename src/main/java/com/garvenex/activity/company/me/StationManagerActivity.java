/*
 * Shows a paged, pull-to-refresh list of ResidentBean records that the user can narrow by an
 * employer picked from a wheel menu in the header. All queries go through the field controller
 * with one shared HttpParams. Every reply lands in listCallback, which uses pageNum to decide
 * whether to replace beanList or append to it. setView fixes pageSize and selectType in params.
 * onResume, pull-to-refresh and a filter choice reset pageNum to 1, while load-more raises it.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.RvAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.ResidentBean;
import com.garvenex.controller.PositionController;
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

public class StationManagerActivity extends BaseActivity {

    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecylerView;
    @BindView(R.id.hmv_factory)
    HeaderMenuView3 hmv3;
    RvAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText("驻厂管理");

        // This local controller is separate from the field of the same name. getStationForFactory
        // is called on it and the employer menu below reads its employerList, while station
        // queries and totalSize go through the field.
        PositionController controller = new PositionController();
        controller.getStationForFactory();
        hmv3.setSlideMenuVisible(false);
        hmv3.oneMode();
        hmv3.setLeftLabel("用工企业");

        hmv3.setCallBack(new HeaderMenuView3.CallBack() {
            @Override
            public void onFilterClick() {

            }

            @Override
            public void onLeftClick() {
                final WheelChoiceMenu menu = new WheelChoiceMenu(activity);
                menu.setShowView(hmv3);
                menu.setData(controller.employerList);
                menu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean bean) {
                        hmv3.setLeftLabel(bean.name);
                        // An empty id removes factoryId from params entirely, so the next query
                        // runs with no employer filter rather than an empty one.
                        if(!TextUtils.isEmpty(bean.id)){
                            params.put("factoryId",bean.id);
                        }else{
                            params.remove("factoryId");
                        }
                        // pageNum is reset here, so a filter change queries the first page and
                        // onSuccess replaces the list.
                        pageNum = 1;
                        params.put("pageNum",pageNum);
                        StationManagerActivity.this.controller.queryStation(params,listCallback);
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
        });
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_employment_unit);
        ButterKnife.bind(this);

        // params is a field initializer, so it already exists here. pageSize and selectType are
        // set once and stay in every later query, while pageNum is overwritten before each
        // request.
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        params.put("selectType",1);

        // beanList is passed in here; listCallback later clears and appends to that same list and
        // then notifies this adapter.
        adapter = new RvAdapter(beanList);
        adapter.activity = activity;

        wrapRecylerView.setAdapter(adapter);
        wrapRecylerView.setEmpty(R.mipmap.ic_no_personal,"");
        wrapRecylerView.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum = 1;
                params.put("pageNum",pageNum);
                controller.queryStation(params,listCallback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more asks for the next page: with pageNum at 3 this sends pageNum=4, and
                // onError steps it back to 3 if the request fails.
                pageNum += 1;
                params.put("pageNum",pageNum);
                controller.queryStation(params,listCallback);
            }
        });
        wrapRecylerView.setShortLine(getResources().getColor(R.color.line8));
    }

    /**
     * Field initializers run before onCreate, so controller, beanList and params exist by the time
     * setView and the callbacks use them.
     */
    PositionController controller = new PositionController();
    List<ResidentBean> beanList = new ArrayList<>();
    HttpParams params = new HttpParams();

    @Override
    protected void onResume() {
        super.onResume();
        // This reloads on every return to the screen using the current params, starting again
        // from the first page.
        pageNum = 1;
        params.put("pageNum",pageNum);
        controller.queryStation(params,listCallback);
    }

    ResponseListCallback<ResidentBean> listCallback = new ResponseListCallback<ResidentBean>() {
        @Override
        public void onSuccess(List<ResidentBean> data) {
            // pageNum selects the mode: 1 means a fresh load that replaces beanList, and anything
            // higher appends. For example, a first page of 10 rows followed by a second page of 10
            // leaves 20 rows.
            if(pageNum == 1){
                beanList.clear();
                wrapRecylerView.finishRefreshing();
            }else {
                wrapRecylerView.finishLoadmore();
            }

            beanList.addAll(data);
            // Passes the running count and the total held by the field controller that ran the
            // query, for example 20 and 35, after the list has been extended.
            wrapRecylerView.checkLoadMoreAndHeight(beanList.size(),controller.totalSize);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {

            // A failed first page empties the list and shows the empty view. A failed later page
            // stops the spinner and steps pageNum back, so the page is asked for again.
            if(pageNum == 1){
                beanList.clear();
                wrapRecylerView.setRefreshResult(msg);
                adapter.notifyDataSetChanged();
                wrapRecylerView.finishRefreshing();
                wrapRecylerView.setEmptyView(adapter,null);
            }else {
                pageNum -= 1;
                wrapRecylerView.finishLoadmore();
            }
        }
    };
}
