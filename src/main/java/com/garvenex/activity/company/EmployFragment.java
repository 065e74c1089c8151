/*
 * Lists an employer's job postings page by page, filtered by a type tab and a status menu. Each
 * user action changes jobType, jobStatus or pageNum and calls refreshData. refreshData writes
 * these into the shared params and asks PositionController for the list. listCallback merges the
 * result into beanList, the same list the adapter shows. When isPublishBill is false, the list,
 * tabs and publish button are hidden, and an empty view with a call button is shown instead.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.adapter.PositionAdapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.JobBean;
import com.garvenex.bean.MenuBean;
import com.garvenex.config.AppContants;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.TabView;
import com.garvenex.view.TopChoiceMenu;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EmployFragment extends BaseFragment {


    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.view_menu)
    View viewMenu;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.ll_employer_root)
    View employerRootView;
    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;
    @BindView(R.id.out_TabLayout)
    TabView tablayout;


    PositionController controller = new PositionController();
    /**
     * One HttpParams object is reused for every request, so each key keeps its last value until it
     * is put again.
     */
    HttpParams params = new HttpParams();
    String jobStatus = "0";
    String jobType = "0";
    /**
     * The adapter holds this same list, so it is changed in place and then notified. Assigning a
     * new list would leave the adapter showing the old one.
     */
    List<JobBean> beanList = new ArrayList<>();

    TopChoiceMenu choiceMenu;
    List<MenuBean> menuList = new ArrayList<>();
    PositionAdapter adapter;
    /**
     * Status id of the second menu item; choosing it also sets adapter.offShelf.
     */
    String finsh = "2";


    /**
     * Wires the type tabs. A click sets jobType to the tab index as a string (the third tab gives
     * "2"). It then clears and redraws the list right away, so old rows disappear before the new
     * page arrives.
     */
    void initTab(TabView tabView) {
        tabView.setTabTitle(AppContants.PROFESSION_TYPE);
        tabView.smallMode();
        tabView.setCallback(new TabView.Callback() {
            @Override
            public void onItemClick(int position) {
                jobType = position + "";
                beanList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                refreshData();
            }
        });

        // Seeds the paging keys. pageSize is put only here, while pageNum is put again before each
        // request.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_employ;
    }

    /**
     * Each return to the fragment reloads from page 1, including coming back from the publish
     * screen opened in onClick.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        refreshData();
    }


    /**
     * Refreshes every filter key before requesting, so a tab or menu change made while a load-more
     * is pending still reaches the next request.
     */
    void refreshData() {
        params.put("jobStatus", jobStatus);
        params.put("jobType", jobType);
        params.put("pageNum", pageNum);
        controller.getEmployList(params, listCallback);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // Binding must come before initTab, which uses the bound tablayout.
        ButterKnife.bind(this, view);
        initTab(tablayout);
        // The adapter is built before the branch. onResume requests data in both cases, and
        // listCallback always uses it.
        adapter = new PositionAdapter(activity, beanList);
        adapter.setType(0);
        adapter.userType = getUser().getStatus();
        if (isPublishBill()) {
            adapter.setType(0);
            wrapRecyclerView.setAdapter(adapter);

            // Pull-to-refresh and load-more update only pageNum in params, so the current
            // jobStatus and jobType carry over unchanged.
            wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    super.onRefresh(refreshLayout);
                    pageNum = 1;
                    params.put("pageNum", pageNum);
                    controller.getEmployList(params, listCallback);
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    // The page number moves forward before the request; onError moves it back if
                    // that page fails.
                    pageNum++;
                    params.put("pageNum", pageNum);
                    controller.getEmployList(params, listCallback);
                }
            });

            TextUtils.setDrawbleRight(tvMenu, R.drawable.ic_option);
            tvPublic.setVisibility(View.VISIBLE);
            tablayout.setVisibility(View.VISIBLE);
            wrapRecyclerView.setVisibility(View.VISIBLE);
            employerRootView.setBackgroundColor(getResources().getColor(R.color.background_space));
        } else {
            View emptyView = setEmptyView();
            tablayout.setVisibility(View.GONE);
            tvPublic.setVisibility(View.GONE);
            wrapRecyclerView.setVisibility(View.GONE);
            ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_empty);
            emptyView.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AppUtils.callPhone(getResources().getString(R.string.phone_service), activity);
                }
            });
        }

        // The ids become jobStatus when chosen: "0" for the first item and finsh for the second.
        MenuBean bean1 = new MenuBean("0", "招聘中");
        MenuBean bean2 = new MenuBean(finsh, "已结束");
        menuList.add(bean1);
        menuList.add(bean2);

    }

    /**
     * Page 1 replaces the list and ends the refresh animation; later pages append and end
     * load-more. If each page held 10 items, a successful page 2 leaves beanList.size() at 20.
     * That count goes to checkLoadMoreAndHeight together with controller.totalSize.
     */
    ResponseListCallback<JobBean> listCallback = new ResponseListCallback<JobBean>() {
        @Override
        public void onSuccess(List<JobBean> list) {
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
        public void onError(String error) {
            // Only a failed first page clears the list and shows an empty view with retry; a
            // failed later page keeps what was loaded, and pageNum steps back to the last loaded page.
            if (pageNum == 1) {
                beanList.clear();
                adapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
                // Retry goes through refreshData with pageNum still 1, so it reapplies the current
                // filters.
                wrapRecyclerView.setEmptyView(adapter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshData();
                    }
                });
            } else {
                pageNum--;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };


    /**
     * Opens PublicPositionActivity with "add" set to true; returning reloads through onResume.
     */
    @OnClick(R.id.tv_public)
    public void onClick() {
        Intent intent = new Intent(activity, PublicPositionActivity.class);
        intent.putExtra("add", true);
        redirectActivity(intent, false);
    }

    @OnClick(R.id.tv_menu)
    public void onTopFilterClick() {
        // The menu is built on the first click only and reused after that. Its vertical offset is
        // the height of viewMenu measured at that moment.
        if (choiceMenu == null) {
            choiceMenu = new TopChoiceMenu(activity);
            choiceMenu.setData(menuList);
            choiceMenu.setShowView(viewMenu);
            choiceMenu.setCallback(new TopChoiceMenu.Callback() {
                @Override
                public void onSelectItem(MenuBean bean) {
                    tvMenu.setText(bean.name + "");
                    // The tag keeps the chosen id next to the shown name.
                    tvMenu.setTag(bean.id);
                    // Objects.equals also covers a null id, which counts as not finished.
                    if (Objects.equals(finsh, bean.id)) {
                        adapter.offShelf = true;
                    } else {
                        adapter.offShelf = false;
                    }
                    TextUtils.setDrawbleRight(tvMenu, R.drawable.ic_arrow_down);
                    jobStatus = bean.id;
                    pageNum = 1;
                    refreshData();
                }
            });
            int screen_height = ScreenUtil.getHeight(viewMenu);
            choiceMenu.setShowPosition(Gravity.BOTTOM, 0, screen_height);
        }
        choiceMenu.show();
        // The arrow points up while the menu is open and goes back to down once an item is chosen.
        TextUtils.setDrawbleRight(tvMenu, R.drawable.ic_arrow_up);
    }
}
