/*
 * Lists workers in a paged, refreshable list that three header filters can narrow: status, sex and
 * age. Each header button opens a bottom menu, and picking an entry stores its id, updates the
 * label and calls changeValues. changeValues rebuilds the request from page 1 and hands all three
 * stored keys to the controller. The initial load, pull-to-refresh, load-more and filter changes
 * all go through controller.getWorker into one shared callback, which reads pageNum when the reply
 * arrives to decide whether to replace or append rows.
 */
package com.garvenex.activity.company;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.MemberAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.MemberBean;
import com.garvenex.bean.MenuBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.BottomChoiceMenu;
import com.garvenex.view.HeaderMenuView3;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class GoodWorkerActivity extends BaseActivity {
    @BindView(R.id.wrap_recyler)
    WrapRecyclerView wrapRecylerView;
    @BindView(R.id.hmv_header)
    HeaderMenuView3 headerMenuView;

    MemberAdapter adapter;
    /**
     * Rows shown by the adapter; the callback clears it on a first-page reply and appends to it on
     * later pages.
     */
    List<MemberBean> beanList = new ArrayList<>();

    private UserController controller = new UserController();

    /**
     * Replaced by a fresh menu on every header click, so it only refers to the most recently
     * opened one.
     */
    BottomChoiceMenu menu;

    /**
     * Option lists for the three menus, filled later in onCreate than the header callback is
     * installed; they are only read when a menu opens.
     */
    List<MenuBean> status = new ArrayList<>();
    List<MenuBean> sexs = new ArrayList<>();
    List<MenuBean> ages = new ArrayList<>();

    /**
     * Id of the last chosen entry per filter, null until a selection is made; all three are sent
     * on every change, so choosing one filter keeps the other two.
     */
    String statusKey,sexKey,ageKey;
    /**
     * Rebuilt by refreshData and changeValues; refresh and load-more only overwrite pageNum on the
     * current instance, so they reuse whatever the latest of those calls put in.
     */
    private HttpParams params;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("注册会员");

        headerMenuView.setSlideMenuVisible(false);
        headerMenuView.threeMode();
        headerMenuView.setLeftLabel("全部状态");
        headerMenuView.setMiddleLabel("性别不限");
        headerMenuView.setRightLabel("年龄不限");

        headerMenuView.setCallBack(new HeaderMenuView3.CallBack() {
            @Override
            public void onFilterClick() {

            }

            @Override
            public void onLeftClick() {
                menu = new BottomChoiceMenu(activity);
                menu.setCallback(new BottomChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean bean) {
                        headerMenuView.setLeftLabel(bean.name);
                        statusKey = bean.id;
                        // Resets to page 1 and refetches, so the list is replaced rather than
                        // appended to.
                        changeValues();
                    }
                });
                menu.setData(status);
                menu.setShowView(headerMenuView);
                menu.show();
            }

            @Override
            public void onMiddleClick() {
                menu = new BottomChoiceMenu(activity);
                menu.setCallback(new BottomChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean bean) {
                        headerMenuView.setMiddleLabel(bean.name);
                        sexKey = bean.id;
                        changeValues();
                    }
                });
                menu.setData(sexs);
                menu.setShowView(headerMenuView);
                menu.show();
            }

            @Override
            public void onRightClick() {
                menu = new BottomChoiceMenu(activity);
                menu.setCallback(new BottomChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean bean) {
                        headerMenuView.setRightLabel(bean.name);
                        ageKey = bean.id;
                        changeValues();
                    }
                });
                menu.setData(ages);
                menu.setShowView(headerMenuView);
                menu.show();
            }
        });

        //status
        status.add(new MenuBean("", "全部"));
        status.add(new MenuBean("0", "待业"));
        status.add(new MenuBean("1", "在职"));

        //sex
        sexs.add(new MenuBean("", "全部"));
        sexs.add(new MenuBean("0", "男"));
        sexs.add(new MenuBean("1", "女"));

        //age
        ages.add(new MenuBean("", "全部"));
        // Age ids are range strings, passed on as the key exactly as written.
        ages.add(new MenuBean("0-18", "18岁以下"));
        ages.add(new MenuBean("18 - 45", "18 - 45岁"));
        ages.add(new MenuBean("46 - 60", "46 - 60岁"));
        ages.add(new MenuBean("60-100", "60岁以上"));

        adapter = new MemberAdapter(beanList);
        adapter.activity = this;
        adapter.isWorker = true;
        wrapRecylerView.setAdapter(adapter);
        wrapRecylerView.setEmpty(R.mipmap.ic_no_personal,"");
        wrapRecylerView.setOnRefreshListener(new RefreshListenerAdapter(){
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reset before the request so the shared callback treats the reply as page 1 and
                // clears the old rows.
                pageNum = 1;
                // params is first built by refreshData at the end of onCreate.
                params.put("pageNum", pageNum);
                controller.getWorker(params, responseListCallback);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Page advances before the request; onError rolls it back, so a failed load
                // retries that page next time.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.getWorker(params, responseListCallback);
            }
        });
        // First load without filters: refreshData leaves the controller's sex, age and status
        // fields untouched.
        refreshData();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_good_worker);
        ButterKnife.bind(this);
    }

    /**
     * Initial request with page, page size and isSelectStoreroom 0; unlike changeValues it does
     * not call configWorker.
     */
    private void refreshData(){
        params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("isSelectStoreroom",0);
        controller.getWorker(params, responseListCallback);
    }

    /**
     * Each call starts a new query: the page goes back to 1 and a fresh HttpParams drops the old
     * page state.
     */
    private void changeValues(){
        pageNum = 1;
        params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("isSelectStoreroom",0);

        // The keys go onto the controller before configWorker runs, which receives only params.
        controller.sex = sexKey;
        controller.age = ageKey;
        controller.status = statusKey;
        controller.configWorker(params);

        controller.getWorker(params, responseListCallback);
    }
    ResponseListCallback<MemberBean> responseListCallback =
            new ResponseListCallback<MemberBean>() {
                @Override
                public void onSuccess(List<MemberBean> list) {
                    // Page 1 replaces the list and ends the refresh spinner; any later page
                    // appends and ends the load-more spinner. For example, if pages 1 and 2 return
                    // 10 rows each, beanList holds 20, and that count is passed with
                    // controller.totalSize to checkLoadMoreAndHeight.
                    if (pageNum == 1){
                        beanList.clear();
                        wrapRecylerView.finishRefreshing();
                    }else{
                        wrapRecylerView.finishLoadmore();
                    }
                    beanList.addAll(list);
                    wrapRecylerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String error) {
                    // A failed first page empties the list, shows the error text, and sets an
                    // empty view with no click listener.
                    if (pageNum == 1){
                        beanList.clear();
                        adapter.notifyDataSetChanged();
                        wrapRecylerView.setRefreshResult(error);
                        wrapRecylerView.finishRefreshing();
                        wrapRecylerView.setEmptyView(adapter, null);
                    }else{
                        pageNum--;
                        wrapRecylerView.finishLoadmore();
                    }
                }
            };
}
