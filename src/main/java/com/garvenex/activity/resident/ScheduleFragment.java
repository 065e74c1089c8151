/*
 * Lists today's jobs in two tabs, a collection list and a report list, from one listData that
 * either CollectionAdapter or LookAllAdapter renders. PositionController holds the shared state:
 * the day's time window, page number, report mode, company and group filters and the total count.
 * It also builds the request params on every refreshData call. Tabs, header filters,
 * pull-to-refresh and load-more all change that state and then call refreshData, and listCallback
 * merges the result. On the report tab a bottom bar lets the user select people and then either
 * eliminate them or set an entry date; both actions share one callback that reloads the list and
 * exports a spreadsheet.
 */
package com.garvenex.activity.resident;

import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.CollectionAdapter;
import com.garvenex.adapter.LookAllAdapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.config.AppContants;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.WechartShareExcel;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.view.BottomChoiceMenu;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.DateMenu;
import com.garvenex.view.HeaderMenuView;
import com.garvenex.view.RightDrawerView;
import com.garvenex.view.TabView1;
import com.garvenex.view.WheelChoiceMenu;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleFragment extends BaseFragment {
    String[] titles = {"今日集合", "今日报备"};
    PositionController controller = new PositionController();
    CollectionAdapter collectionAdapter;
    LookAllAdapter reportAdapter;
    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;
    @BindView(R.id.buttomView)
    ButtomSelectView buttomSelectView;
    @BindView(R.id.headerMenu)
    HeaderMenuView headerMenuView;
    @BindView(R.id.rightDrawerView)
    RightDrawerView rightMenuView;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    List<PositionManageBean> listData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller's time window is fixed to the current day's start and end when the
        // fragment is created. The collection tab, not the report tab, is the starting mode.
        String[] times = DateUtils.getCurrentDayStartEndTime();
        controller.startTime = times[0];
        controller.endTime = times[1];
        controller.function = "报备";
        controller.isReport = false;
        controller.getFactoryList(null);
        controller.findGroup();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with whatever page and filters the controller holds at this moment; nothing here
        // resets pageNum.
        refreshData();
    }


    public void refreshData() {
        // Built fresh from controller state each time, so every filter, mode and page change made
        // before the call is sent.
        HttpParams params = controller.configScheduleParams();
        // Clears early for page 1 so a reload never mixes in old rows. onSuccess clears again,
        // based on the same controller.pageNum.
        if (controller.pageNum == 1) {
            listData.clear();
            if (controller.isReport) {
                reportAdapter.notifyDataSetChanged();
            } else {
                collectionAdapter.notifyDataSetChanged();
            }
        }
        controller.getStateJob(params, listCallback);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_schedule;
    }

    @Override
    public void initView(View view) {
        // Binding must come first, because everything below uses the bound views.
        ButterKnife.bind(this, view);
        requestReadWritePermission();
        initTablayout();
        titleTabLayout.setTabTitle(titles);
        titleTabLayout.setCallback(scheduleTabListener);

        // Both adapters are built over the same listData, and each change to it is followed by
        // notifying whichever adapter isReport selects. The collection adapter is attached first,
        // matching the starting mode.
        collectionAdapter = new CollectionAdapter(listData, activity);
        collectionAdapter.type = 0;
        wrapRecyclerView.setAdapter(collectionAdapter);
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                controller.pageNum = 1;
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page moves ahead before the request, and listCallback.onError moves it back
                // if the load fails.
                controller.pageNum++;
                refreshData();
            }
        });

        reportAdapter = new LookAllAdapter(listData);
        reportAdapter.status = "报备";
        // The report list shows selection controls, and this adapter's selectList is what the
        // bottom bar's actions send.
        reportAdapter.isShowSelectView = true;
        buttomSelectView.entryMode();
        buttomSelectView.setCallBack(new ButtomSelectView.CallBack() {
            @Override
            public void onLeft() {
                // Both actions need at least one selected person and stop with a toast otherwise.
                if (reportAdapter.selectList.size() <= 0) {
                    showToast("你未选择人员!");
                    return;
                }
                BottomChoiceMenu bottomChoiceMenu = new BottomChoiceMenu(getActivity());
                bottomChoiceMenu.setData(AppContants.ELIMINATE_STATION_LABOUR);
                bottomChoiceMenu.setCallback(new BottomChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean bean) {
                        // The chosen menu entry's id becomes the eliminationType sent by
                        // elimination().
                        elimination(bean.id);
                    }
                });
                bottomChoiceMenu.setShowView(buttomSelectView);
                bottomChoiceMenu.show();
            }

            @Override
            public void onMiddle() {

            }

            @Override
            public void onRight() {
                if (reportAdapter.selectList.size() <= 0) {
                    showToast("你未选择人员!");
                    return;
                }
                DateMenu dateMenu = new DateMenu(activity);
                dateMenu.setShowView(buttomSelectView);
                dateMenu.setTitle("选择入职日期");
                dateMenu.setCallback(new DateMenu.Callback() {
                    @Override
                    public void onSelectItem(String dateStr, String daateStamp) {
                        JSONObject object = new JSONObject();
                        try {
                            // jobApplyIds is the string form of getSelectArr(), made by string
                            // concatenation, and entryTime is the stamp the date menu returned.
                            object.put("jobApplyIds", "" + reportAdapter.getSelectArr());
                            object.put("entryTime", daateStamp);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // isExecute blocks a second submit until callback clears it on success or
                        // error.
                        if (isExecute) {
                            return;
                        }
                        isExecute = true;
                        controller.entry(object, callback, activity);
                    }
                });
                dateMenu.show();
            }

            @Override
            public void onSelect() {
                // Toggles every row: each bean's isSelect becomes the opposite of the bar's
                // current state, and rows of item type 3 go into selectList. Starting unselected,
                // all rows turn selected and the bar switches on. Pressing again turns all rows
                // off, and the clear below empties selectList, including what this loop just
                // added.
                for (PositionManageBean bean : listData) {
                    bean.isSelect = !buttomSelectView.isSelect;
                    if (3 == bean.getItemType()) {
                        reportAdapter.selectList.add(bean);
                    }
                }
                reportAdapter.notifyDataSetChanged();
                if (!buttomSelectView.isSelect) {
                    buttomSelectView.setSelectDrawable();
                    buttomSelectView.isSelect = true;
                } else {
                    buttomSelectView.setUnSelectDrawable();
                    buttomSelectView.isSelect = false;
                    reportAdapter.selectList.clear();
                }
            }
        });
        // The bar stays hidden until a report-tab page loads successfully, at which point
        // listCallback shows it.
        buttomSelectView.setVisibility(View.GONE);

        headerMenuView.setLeftLabel("用工企业");
        headerMenuView.hideSlideMenu();
        headerMenuView.setCallBack(new HeaderMenuView.CallBack() {
            @Override
            public void onLeftClick() {
                WheelChoiceMenu choiceMenu = new WheelChoiceMenu(activity);
                choiceMenu.setShowView(headerMenuView);
                choiceMenu.setData(controller.employerList);
                choiceMenu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean bean) {
                        headerMenuView.setLeftLabel(bean.name);
                        // Changing the filter reloads from the first page.
                        controller.factoryId = bean.id;
                        controller.pageNum = 1;
                        refreshData();
                    }
                });
                choiceMenu.show();
            }

            @Override
            public void onMiddleClick() {
                WheelChoiceMenu choiceMenu = new WheelChoiceMenu(activity);
                choiceMenu.setShowView(headerMenuView);
                choiceMenu.setData(controller.listLaborCompany);
                choiceMenu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean bean) {
                        headerMenuView.setMiddleLabel(bean.name);
                        // The middle menu works like the left one, but it offers
                        // controller.listLaborCompany and sets groupId.
                        controller.groupId = bean.id;
                        controller.pageNum = 1;
                        refreshData();
                    }
                });
                choiceMenu.show();
            }

            @Override
            public void onRightClick() {
                // The drawer's confirm button only closes the drawer; it changes no filter and
                // triggers no reload.
                drawerLayout.openDrawer(rightMenuView);
            }
        });

        rightMenuView.setCallBack(new RightDrawerView.CallBack() {
            @Override
            public void onSure() {
                drawerLayout.closeDrawer(rightMenuView);
            }
        });
    }

    /*
   淘汰所选人员
    */
    private void elimination(String type) {
        // Built before the isExecute check, so a blocked second tap still builds the object but
        // sends nothing.
        JSONObject object = new JSONObject();
        try {
            object.put("jobApplyIds", "" + reportAdapter.getSelectArr());
            object.put("eliminationType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isExecute) {
            return;
        }
        isExecute = true;
        // Uses the same callback as the entry-date action, so both actions end the same way.
        controller.elimination(object, callback, getContext());
    }

    /**
     * On success the guard is lifted, the selection is emptied and the list reloads from page 1,
     * and then the response string is handed to WechartShareExcel.genExcel. On error only the
     * guard is lifted and a toast is shown, so the selection stays for a retry.
     */
    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String str) {
            isExecute = false;
            reportAdapter.selectList.clear();
            controller.pageNum = 1;
            refreshData();
            WechartShareExcel compileManage = new WechartShareExcel(activity);
            compileManage.genExcel(0, 1, str);
        }

        @Override
        public void onError(String msg) {
            isExecute = false;
            showToast(msg);
        }
    };

    TabView1.Callback scheduleTabListener = new TabView1.Callback() {
        @Override
        public void onItemClick(int position) {
            // The mode is chosen by whether the tab title contains the report label, so with these
            // titles position 1 is the report tab and position 0 is the collection tab.
            if (titles[position].indexOf("报备") >= 0) {
                controller.isReport = true;
                // The report tab puts the bar in entry mode but leaves showing it to listCallback;
                // the collection tab hides the bar at once.
                buttomSelectView.entryMode();
                wrapRecyclerView.setAdapter(reportAdapter);
            } else {
                controller.isReport = false;
                wrapRecyclerView.setAdapter(collectionAdapter);
                buttomSelectView.setVisibility(View.GONE);
            }
            controller.pageNum = 1;
            refreshData();
        }
    };

    ResponseListCallback<PositionManageBean> listCallback = new ResponseListCallback<PositionManageBean>() {
        @Override
        public void onSuccess(List<PositionManageBean> list) {
            // A first page replaces the rows and later pages append; checkLoadMoreAndHeight then
            // compares the loaded count with controller.totalSize.
            if (controller.pageNum == 1) {
                listData.clear();
            }
            listData.addAll(list);
            wrapRecyclerView.checkLoadMoreAndHeight(listData.size(), controller.totalSize);
            if (controller.isReport) {
                reportAdapter.notifyDataSetChanged();
                buttomSelectView.setVisibility(View.VISIBLE);
            } else {
                collectionAdapter.notifyDataSetChanged();
            }
            // Both the refresh and load-more indicators are ended because either gesture may have
            // started this request.
            wrapRecyclerView.finishRefreshing();
            wrapRecyclerView.loadMoreComplete();
        }

        @Override
        public void onError(String msg) {
            // A failed first page hides the bar and shows the message with an empty view that has
            // no retry listener. A failed later page only rolls pageNum back, so the next
            // load-more asks for that page again.
            if (controller.pageNum == 1) {
                buttomSelectView.setVisibility(View.GONE);
                wrapRecyclerView.setRefreshResult(msg);
                listData.clear();
                if (controller.isReport) {
                    reportAdapter.notifyDataSetChanged();
                    wrapRecyclerView.setEmptyView(reportAdapter, null);
                } else {
                    collectionAdapter.notifyDataSetChanged();
                    wrapRecyclerView.setEmptyView(collectionAdapter, null);
                }
            } else {
                controller.pageNum--;
            }
            wrapRecyclerView.finishRefreshing();
            wrapRecyclerView.loadMoreComplete();
        }

    };
}
