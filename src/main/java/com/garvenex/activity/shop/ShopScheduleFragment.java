/*
 * Shows a paged list of position records for a chosen employer and date range, and lets the user
 * act on several selected rows at once. PositionController holds the query state: times,
 * factoryId, the drawer filter map and the page number. refresh copies pageNum into the
 * controller, rebuilds the request params and fetches; responseListCallback then replaces or
 * extends beanList and redraws the adapter. Pull-down, resume, the drawer filter, the employer
 * wheel, GatherEvent and a successful action all reload from page 1, while load-more advances one
 * page. The bottom-bar actions read the adapter's selection and send interview or elimination
 * requests, which isExecute keeps to one at a time.
 */
package com.garvenex.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvenex.R;
import com.garvenex.adapter.ShopScheduleAdapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.config.AppContants;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.WechartShareExcel;
import com.garvenex.eventbus.GatherEvent;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.view.BottomChoiceMenu;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.DateMenu;
import com.garvenex.view.HeaderMenuView;
import com.garvenex.view.RightDrawerView;
import com.garvenex.view.WheelChoiceMenu;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopScheduleFragment extends BaseFragment{
    @BindView(R.id.wrap_recyler)
    WrapRecyclerView refreshLayout;
    @BindView(R.id.buttomView)
    ButtomSelectView buttomSelectView;

    @BindView(R.id.rightDrawerView)
    RightDrawerView rightMenuView;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.headerMenu)
    HeaderMenuView headerMenuView;

    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;

    Unbinder unbinder;

    private ShopScheduleAdapter adapter;


    /**
     * Backing list handed to the adapter by reference; it is cleared and refilled in place, so the
     * adapter sees each change after notifyDataSetChanged.
     */
    List<PositionManageBean> beanList=new ArrayList<>();
    private HttpParams httpParams;
    private PositionController controller;
    /**
     * Bottom-bar handlers: onLeft and onRight require a non-empty adapter selection, onMiddle does
     * not check it, and onSelect toggles select-all.
     */
    ButtomSelectView.CallBack buttomCallback=new  ButtomSelectView.CallBack(){
        @Override
        public void onRight() {
            if(adapter.selectList.size()<=0){
                showToast("你未选择人员!");
            }else {
                Intent intent=new Intent(getActivity(), LaunchActionActivity.class);
                Bundle bundle=new Bundle();
                // The filtered selection travels as a Serializable inside a nested bundle and the
                // ids as a string, so the receiving screen reads both "bundle" and "jobApplyIds".
                bundle.putSerializable("list",adapter.filterHeaderSelect());
                intent.putExtra("jobApplyIds",""+adapter.getSelectArr());
                intent.putExtra("bundle",bundle);
                intent.putExtra("type",1);
                intent.putExtra("status",1);
                redirectActivity(intent,false);
            }

        }

        @Override
        public void onLeft() {
            if(adapter.selectList.size()<=0){
                showToast("你未选择人员!");
            }else {
                // Picking a reason passes its id to commit, which sends the elimination request
                // for the current selection.
                BottomChoiceMenu bottomChoiceMenu=new BottomChoiceMenu(getActivity());
                bottomChoiceMenu.setData(AppContants.getShopReason());
                bottomChoiceMenu.setCallback(new BottomChoiceMenu.Callback(){

                    @Override
                    public void onSelectItem(MenuBean bean) {
                        commit(bean.id);
                    }
                });
                bottomChoiceMenu.setShowView(buttomSelectView);
                bottomChoiceMenu.show();
            }
        }

        @Override
        public void onMiddle() {
            // The chosen date string s becomes interviewTime, with interviewType 1, for every
            // selected id; the JSON is built before the isExecute check, so a tap during a pending
            // request builds it and then drops it.
            DateMenu dateMenu=new DateMenu(activity);
            dateMenu.setShowView(buttomSelectView);
            dateMenu.setTitle("选择报备日期");
            dateMenu.setCallback(new DateMenu.Callback(){

                @Override
                public void onSelectItem(String c, String s) {
                    JSONObject object=new JSONObject();
                    try {
                        object.put("jobApplyIds",adapter.getSelectArr());
                        object.put("interviewType",1);
                        object.put("interviewTime",s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // isExecute stays set until callback's onSuccess or onError clears it,
                    // blocking a second submission meanwhile.
                    if(isExecute)return;
                        isExecute=true;
                    controller.interview(object,callback,activity);
                }
            });
            dateMenu.show();
        }

        @Override
        public void onSelect() {
            // For each type-3 row, isSelect is set to the opposite of the bar's current state and
            // the row is appended to selectList; len counts them, so 4 type-3 rows among 10 give a
            // count of 4.
            int len=0;
            for(PositionManageBean bean :beanList){
                if(bean.getItemType()==3){
                    bean.isSelect=!buttomSelectView.isSelect;
                    len++;
                    adapter.selectList.add(bean);
                }
            }
            adapter.notifyDataSetChanged();
            // If the bar was unselected, everything becomes selected and the count shows len;
            // otherwise the count drops to 0 and selectList is emptied, discarding what the loop
            // just added.
            if (!buttomSelectView.isSelect) {
                //选择
                buttomSelectView.setSelectCount(len);
                buttomSelectView.setSelectDrawable();
                buttomSelectView.isSelect = true;
            }else{
                buttomSelectView.setSelectCount(0);
                buttomSelectView.setUnSelectDrawable();
                buttomSelectView.isSelect = false;
                adapter.selectList.clear();
            }
        }
    };
    /**
     * One result handler serves both the interview and the elimination requests.
     */
    ResponseCallback<String> callback=new ResponseCallback<String>(){

        @Override
        public void onSuccess(String data) {
            isExecute=false;
            WechartShareExcel shareExcel=new WechartShareExcel(activity);
            // The returned data goes to WechartShareExcel, then the list reloads from page 1,
            // which also clears the selection in refresh.
            shareExcel.genExcel(1,0,data);
            pageNum=1;
            refresh();
        }

        @Override
        public void onError(String message) {
            isExecute=false;
            showToast(message);
        }
    };
    @Override
    public int getLayout() {
        return R.layout.fragment_schedule_shop;
    }

    /**
     * Page 1 results replace beanList; later pages are appended to it.
     */
    ResponseListCallback<PositionManageBean> responseListCallback=new ResponseListCallback<PositionManageBean>(){

        @Override
        public void onSuccess(List<PositionManageBean> beans) {
            if(refreshLayout==null)return;
            if (pageNum == 1) {
                beanList.clear();
                // Responses that arrive after the view is unbound are dropped at the top of this
                // method, so the lines below can use refreshLayout directly.
                if(refreshLayout!=null)refreshLayout.finishRefreshing();
            }
            beanList.addAll(beans);
            // The loaded count goes to the list along with controller.totalSize, for example 20
            // and 35 after the first page of a 35-row result.
            refreshLayout.checkLoadMoreAndHeight(beanList.size(),controller.totalSize);
            adapter.notifyDataSetChanged();
            // The bottom bar is shown after any successful page and hidden only when page 1 fails.
            buttomSelectView.setVisibility(View.VISIBLE);
            refreshLayout.loadMoreComplete();
        }

        @Override
        public void onError(String message) {
            if(refreshLayout==null)return;
            // A failed first page empties the list and shows the message in the empty view. A
            // failed later page keeps its rows and steps pageNum back, so a failure on page 3 sets
            // it to 2 and the next load-more asks for 3 again.
            if (pageNum == 1) {
                beanList.clear();
                adapter.notifyDataSetChanged();
                if(refreshLayout!=null){
                    refreshLayout.setRefreshResult(message);
                    refreshLayout.finishRefreshing();
                    refreshLayout.setEmptyView(adapter,null);
                }
                buttomSelectView.setVisibility(View.GONE);
            }else{
                pageNum--;
                refreshLayout.finishLoadmore();
            }
        }
    };
    @Override
    public void initView(View view) {
        unbinder= ButterKnife.bind(this,view);
        controller=new PositionController();
        // The query starts limited to the current day's start and end times, with function, type
        // and status fixed for this screen.
        String[] times= DateUtils.getCurrentDayStartEndTime();
        controller.startTime=times[0];
        controller.endTime=times[1];
        controller.function="报名";
        controller.type=1;
        controller.status=0;
        controller.configStateJobParams();
        controller.getFactoryList(null);
        // The adapter wraps beanList itself, so there is no copy to keep in sync.
        adapter=new ShopScheduleAdapter(beanList);
        adapter.context=activity;
        adapter.status="报名";
        adapter.isShowSelectView=true;
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter(){

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum=1;
                refresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNum is advanced before the request and rolled back in onError if that page fails.
                pageNum++;
                refresh();
            }

        });
        rightMenuView.setCallBack(new RightDrawerView.CallBack(){

            @Override
            public void onSure() {
                // Drawer filters replace controller.mapParams, and the list reloads from page 1
                // with them.
                controller.mapParams=rightMenuView.getData();
                drawerLayout.closeDrawer(rightMenuView);
                pageNum=1;
                refresh();
            }
        });
        headerMenuView.setMiddleLabel("用工企业");
        headerMenuView.hideLeft();
        headerMenuView.showSlideMenu();
        headerMenuView.setCallBack(new HeaderMenuView.CallBack(){

            @Override
            public void onLeftClick() {

            }

            @Override
            public void onMiddleClick() {
                // The wheel lists controller.employerList; choosing an entry updates the header
                // label and controller.factoryId, then reloads page 1.
                WheelChoiceMenu wheelChoiceMenu=new WheelChoiceMenu(activity);
                wheelChoiceMenu.isSelectMode=false;
                wheelChoiceMenu.setData(controller.employerList);
                wheelChoiceMenu.setShowView(view);
                wheelChoiceMenu.setCallback(new WheelChoiceMenu.Callback(){

                    @Override
                    public void onSelectItem(MenuBean bean) {
                        headerMenuView.setMiddleLabel(bean.name);
                        controller.factoryId=bean.id;
                        pageNum=1;
                        refresh();
                    }
                });
                wheelChoiceMenu.show();
            }

            @Override
            public void onRightClick() {
                drawerLayout.openDrawer(rightMenuView);
            }
        });
        adapter.setCallback(selectCallback);
        refreshLayout.setAdapter(adapter);
        buttomSelectView.setCallBack(buttomCallback);
        buttomSelectView.collectionMode();
        // The check lets initView run again for a new view without a duplicate registration, since
        // unregistering happens only in onDestroy.
        if(!EventBus.getDefault().isRegistered(this))EventBus.getDefault().register(this);
        view.findViewById(R.id.tv_analysis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
    /**
     * Sends an elimination request for the selected ids with the chosen reason id; here the ids
     * are put as a string, while onMiddle puts the raw getSelectArr value.
     */
    private void commit(String reason){
        JSONObject object=new JSONObject();
        try {
            object.put("jobApplyIds",""+adapter.getSelectArr());
            object.put("eliminationType",reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(isExecute)return;
        isExecute=true;
        controller.elimination(object,callback,getContext());
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the list and selection reset when returning from
        // LaunchActionActivity.
        pageNum = 1;
        refresh();
    }

    /**
     * Loads page pageNum; on page 1 the old rows are cleared before the request, so stale rows are
     * not shown while it runs.
     */
    public void refresh() {
        controller.pageNum = pageNum;
        if (pageNum == 1) {
            beanList.clear();
            if(adapter!=null)adapter.notifyDataSetChanged();
        }
        // Every request, load-more included, zeroes the bar count and empties selectList.
        buttomSelectView.setSelectCount(0);
        if(adapter!=null)adapter.selectList.clear();
        // Params are rebuilt from controller state on each call, so changes to pageNum, factoryId
        // or mapParams take effect on the next request.
        httpParams = controller.configStateJobParams();
        controller.getStateJob(httpParams,responseListCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null; the null checks in the list callbacks and
        // onEventMainThread depend on this.
        unbinder.unbind();
    }
    /**
     * A GatherEvent reloads the list from page 1 on the main thread while the view is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GatherEvent event) {
        if(buttomSelectView==null)return;
        pageNum=1;
        refresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView pairs with the guarded register in
        // initView.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Selection changes update the bar count after 500 ms, reading selectList.size() at that
     * moment rather than when the change fired.
     */
    ShopScheduleAdapter.Callback selectCallback=new ShopScheduleAdapter.Callback(){

        @Override
        public void onSelectChange() {
            buttomSelectView.postDelayed(new Runnable(){
                @Override
                public void run() {
                    buttomSelectView.setSelectCount(adapter.selectList.size());
                }
            },500);
        }
    };
}
