/*
 * Lists recommendation records in a table with a locked header row and first column. The records
 * can be filtered by employer, job, recommender, bonus status and date range, and the same filters
 * can request an Excel export. Every filter change sets pageNum to 1 and calls refreshData, which
 * rewrites the shared params and asks PositionController for one page. The list callback replaces
 * or appends rows and compares the running count with controller.totalSize to stop paging.
 * Employer, job and recommender must be picked in that order, as each later picker refuses to open
 * until the previous id is set.
 */
package com.garvenex.activity.company.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.CalenderParms;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.RecommendExcelBean;
import com.garvenex.config.BonusStatusContants;
import com.garvenex.config.ExcelHead;
import com.garvenex.config.StatusContanct;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.WechartShareExcel;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.BottomCalenderMenu;
import com.garvenex.view.BottomChoice2Menu;
import com.garvenex.view.RectTextView;
import com.garvenex.view.WheelChoiceMenu;
import com.lzy.okgo.model.HttpParams;
import com.rmondjone.locktableview.LockTableView;
import com.rmondjone.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecommendExportActivity extends BaseActivity {
    int type = 1;
    PositionController controller = new PositionController();
    /**
     * Reused by every refreshData call, so each filter key must be removed explicitly when its
     * value is empty; otherwise a value from an earlier filter choice would still be sent with the
     * next page request.
     */
    HttpParams params = new HttpParams();
    /**
     * Request code matched in onActivityResult for a date-range result carrying the startDate,
     * endDate and showFullLabel extras.
     */
    int DATECODE = 12;
    /**
     * Holds whichever wheel menu was opened last for employer or job; both pickers replace it with
     * a new instance on each click.
     */
    WheelChoiceMenu employerMenu;//选择
    @BindView(R.id.rtv_factory)
    RectTextView rtvFactory;
    @BindView(R.id.rtv_job)
    RectTextView rtvJob;
    @BindView(R.id.rtv_personal)
    RectTextView rtvPersonal;
    @BindView(R.id.rtv_status)
    RectTextView rtvStatus;
    @BindView(R.id.rtv_date)
    RectTextView rtvDate;
    /**
     * Empty means no employer is chosen; refreshData then drops factoryId and recommendUserIds
     * from the request, and the job picker refuses to open.
     */
    String factoryId = "";//用工企业ID
    String jobId = "";//职位id
    /**
     * Set from the first argument of the recommender picker callback and reset to empty whenever a
     * different employer is picked.
     */
    String recommendUserIds = "";//推荐人员
    /**
     * Returned by controller.getRecommendUser when a job is picked and handed to the recommender
     * menu as its params.
     */
    HttpParams recommendUserParams;//推荐人接口用到的参数
    /**
     * Null until a status is picked, then one of the ids "0" to "3" from listStatus.
     */
    String bonusStatus;
    /**
     * Filled by the calendar menu or by onActivityResult; when startTime is empty both keys are
     * left out of requests.
     */
    String startTime, endTime;
    @BindView(R.id.ll_contentView)
    LinearLayout mContentView;
    LockTableView mLockTableView;
    /**
     * Row 0 holds the header list mfristData and data rows follow it; the whole list is handed to
     * the table after each response.
     */
    ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();
    List<MenuBean> listStatus = new ArrayList<>();
    ArrayList<String> mfristData = new ArrayList<>(); //存放第一行的属性名
    /**
     * Number of data rows received since the last first-page response, compared with
     * controller.totalSize to decide whether more pages exist.
     */
    int curSize = 0;
    /**
     * Export callback: both outcomes clear isExecute so the export button works again, and only an
     * error is shown to the user.
     */
    ResponseCallback<String> callback1 = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String msg) {
            isExecute = false;
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
            isExecute = false;
        }

    };
    ResponseListCallback<RecommendExcelBean> callback = new ResponseListCallback<RecommendExcelBean>() {
        @Override
        public void onSuccess(List<RecommendExcelBean> lists) {

            if (pageNum == 1) {//初始化表格 内容
                mTableDatas.clear();
                mTableDatas.add(mfristData);
                curSize = 0;
            }
            // Example: with totalSize 45 and pages of 20 rows, curSize goes 20, 40, 45, and only
            // the third response turns on the no-more state.
            curSize += lists.size();
            if (curSize >= controller.totalSize) {
                mLockTableView.getTableScrollView().setNoMore(true);
            } else {
                mLockTableView.getTableScrollView().setNoMore(false);
            }
            // Each record becomes a 20-cell row whose order must match the header labels from
            // ExcelHead.recommendHead; status codes are turned into labels through StatusContanct
            // and BonusStatusContants.
            for (int i = 0; i < lists.size(); i++) {
                ArrayList<String> mrowData = new ArrayList<>();
                RecommendExcelBean bean = lists.get(i);
                mrowData.add(bean.getRecommendUserName());
                mrowData.add(bean.getRecommendUserPhone());
                mrowData.add(bean.getRecommendUserIdentityCode());
                mrowData.add(bean.getUserName());
                mrowData.add("" + bean.getUserPhone());
                mrowData.add("" + bean.getUserIdentityCode());
                mrowData.add("" + bean.getFactoryAbbreviationName());
                mrowData.add("" + bean.getJobName());
                mrowData.add(StatusContanct.getStatus(bean.getStatus()));
                mrowData.add(bean.getEntryTime());
                mrowData.add(bean.getDimissionTime());
                mrowData.add("" + bean.getGroupAbbreviationName());
                mrowData.add(bean.getGroupManagerUserName());
                mrowData.add("" + bean.getGroupManagerUserPhone());
                mrowData.add("" + bean.getCardnumber());
                mrowData.add(bean.getBankTypeName());
                mrowData.add("" + bean.getBonus());
                mrowData.add("" + bean.getRealityMoneySum());
                mrowData.add(BonusStatusContants.getValue(bean.getBonusStatus()));
                mrowData.add("" + bean.getRecommendCode());
                mTableDatas.add(mrowData);
            }
            // The full list, header included, is passed each time, so an appended page redraws
            // every row already loaded.
            mLockTableView.setTableDatas(mTableDatas);

        }

        @Override
        public void onError(String msg) {//如果发生错误初始化控件
            if (pageNum == 1) {//初始化表格 内容
                mTableDatas.clear();
                mTableDatas.add(mfristData);
                curSize = 0;
            }
            // On a failed later page the rows already shown are kept and redrawn; on a failed
            // first page only the header row remains.
            mLockTableView.setTableDatas(mTableDatas);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("导出推荐记录");
        // Bonus status choices for the status picker; the chosen id string is sent unchanged as
        // bonusStatus.
        listStatus.add(new MenuBean("0", "待发放"));
        listStatus.add(new MenuBean("1", "部分发放"));
        listStatus.add(new MenuBean("2", "已发放"));
        listStatus.add(new MenuBean("3", "已关闭"));

        // type is copied into the controller before the employer list for the employer picker is
        // requested.
        controller.type = type;
        controller.getRecommendFactory();
        // Requests the first page with no filters set; init then builds the table from the header
        // row.
        refreshData();
        init();
    }

    public void init() {
        // The header labels are stored as one string separated by "、"; each piece becomes one cell
        // of row 0.
        String[] split = (ExcelHead.recommendHead).split("、");
        for (int i = 0; i < split.length; i++) {
            mfristData.add(split[i]);
        }
        mTableDatas.add(mfristData);
        mLockTableView = new LockTableView(this, mContentView, mTableDatas);
        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(280) //列最大宽度
                .setMinColumnWidth(60) //列最小宽度
                .setColumnWidth(0, 60)//设置第 1 列宽度
                .setColumnWidth(1, 90)//设置第 2 列宽度
                .setColumnWidth(2, 160)//设置第 3 列宽度
                .setColumnWidth(3, 130)//设置第 4 列宽度
                .setColumnWidth(4, 130)//设置第 5 列宽度
                .setColumnWidth(5, 156)//设置第 6 列宽度
                .setColumnWidth(6, 150)//设置第 7 列宽度
                .setColumnWidth(7, 350)//设置第 8 列宽度
                .setColumnWidth(8, 60)//设置第 9 列宽度
                .setColumnWidth(9, 110)//设置第 10 列宽度
                .setColumnWidth(10, 110)//设置第 11 列宽度
                .setColumnWidth(11, 110)//设置第 12 列宽度
                .setColumnWidth(12, 120)//设置第 13 列宽度
                .setColumnWidth(13, 100)//设置第 14 列宽度
                .setColumnWidth(14, 200)//设置第 15 列宽度
                .setColumnWidth(15, 110)//设置第 16 列宽度
                .setColumnWidth(16, 90)//设置第 17 列宽度
                .setColumnWidth(17, 120)//设置第 18 列宽度
                .setColumnWidth(18, 110)//设置第 19 列宽度
                .setColumnWidth(19, 120)//设置第 20 列宽度
                .setColumnWidth(20, 400)//设置第 21 列宽度
                .setMinRowHeight(36)//行最小高度
                .setMaxRowHeight(46)//行最大高度
                .setTextViewSize(16) //单元格字体大小
                .setFristRowBackGroudColor(R.color.tabitem_color1)//表头背景色
                .setTableHeadTextColor(R.color.border_color) // 表头字体颜色
                .setTableContentTextColor(R.color.border_color)//单元格字体颜色
                .setCellPadding(0)
                .setNullableString("")//空值替换
                .setTableViewListener(new LockTableView.OnTableViewListener() {
                    @Override
                    public void onTableViewScrollChange(int x, int y) {
                    }
                })//设置横向或纵向滚动监听
                .setTableViewRangeListener(new LockTableView.OnTableViewRangeListener() {
                    @Override
                    public void onLeft(HorizontalScrollView view) {
                        Log.e("滚动边界", "滚动到最左边");
                    }

                    @Override
                    public void onRight(HorizontalScrollView view) {
                        Log.e("滚动边界", "滚动到最右边");
                    }
                }) //设置左右滚动边界监听
                .setOnLoadingListener(new LockTableView.OnLoadingListener() {
                    @Override
                    public void onRefresh(final XRecyclerView mRecyclerView, ArrayList<ArrayList<String>> mTableDatas) {
                        // Pull-to-refresh restarts at page 1; refreshComplete is called right
                        // away, not when the response arrives.
                        pageNum = 1;
                        refreshData();
                        mRecyclerView.refreshComplete();
                    }

                    @Override
                    public void onLoadMore(final XRecyclerView mRecyclerView, ArrayList<ArrayList<String>> mTableDatas) {
                        // The same comparison appears in the list callback. More pages are
                        // requested only while the count loaded so far is less than
                        // controller.totalSize.
                        if (curSize >= controller.totalSize) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            // pageNum advances only here, so each load-more asks for the next page
                            // and the list callback appends its rows instead of replacing them.
                            pageNum++;
                            refreshData();
                        }
                        // loadMoreComplete is also called at once, before the page response
                        // arrives.
                        mRecyclerView.loadMoreComplete();
                    }
                }) //设置上下拉刷新和加载更多监听
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View item, int position) {
                        Log.e("点击事件", "" + position);
                    }
                })//单元格点击监听
                .setOnItemLongClickListenter(new LockTableView.OnItemLongClickListenter() {
                    @Override
                    public void onItemLongClick(View item, int position) {
                        Log.e("长按事件", "" + position);
                    }
                })  //单元格长按监听
                .setOnItemSeletor(R.color.dashline_color)//设置选中颜色
                .show(); //显示表格

        //设置下拉刷新 上拉加载更多
        mLockTableView.getTableScrollView().setPullRefreshEnabled(true);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(true);
        mLockTableView.getTableScrollView().setRefreshProgressStyle(4);
    }


    /**
     * 当前界面内容
     */
    @Override
    protected void setView() {
        //界面布局ID
        setContentView(R.layout.activity_recommend_export);
        //绑定控件
        ButterKnife.bind(this);
        // Example: where 15dp is 45px and 4dp is 12px, a 1080px screen gives (1080 - 135 - 12) / 2
        // = 466px, so two such buttons plus three margins and 4dp fit across the screen.
        int marginWidth = ScreenUtil.dp2px(15);
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        int oneThirdWidth = (screenWidth - marginWidth * 3 - ScreenUtil.dp2px(4)) / 2;
        rtvFactory.setWidth(oneThirdWidth);
        rtvFactory.setChangeText("用工企业");
        rtvFactory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new menu is built on each click and filled from controller.employerList as it
                // is at that moment.
                employerMenu = new WheelChoiceMenu(activity);
                employerMenu.isSelectMode = false;
                employerMenu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean data) {
                        rtvFactory.setChangeText(data.name);
                        rtvFactory.setTag(data.id);
                        // Picking an employer clears the job and recommender choices and reloads
                        // page 1, so the table never shows a job filter from another employer.
                        factoryId = data.id;
                        controller.factoryId = factoryId;
                        jobId = "";
                        controller.jobId = jobId;
                        recommendUserIds = "";
                        rtvJob.setText("全部职位");
                        rtvPersonal.setChangeText("全部推荐人");
                        // Called after the controller already holds the new factoryId and an empty
                        // jobId.
                        controller.getRecommendJobName();
                        rtvJob.setNormalStyle();
                        pageNum = 1;
                        refreshData();
                    }
                });
                employerMenu.setData(controller.employerList);
                employerMenu.setShowView(rtvFactory);
                employerMenu.show();
            }
        });
        rtvJob.setText("职位");
        rtvJob.setGrayStyle();
        rtvJob.setWidth(oneThirdWidth);
        rtvJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jobs depend on a chosen employer, so the picker stays closed until factoryId is
                // set.
                if (TextUtils.isEmpty(factoryId)) {
                    showToast("请选择用工企业");
                    return;
                }

                rtvPersonal.setNormalStyle();
                employerMenu = new WheelChoiceMenu(activity);
                employerMenu.isSelectMode = false;
                employerMenu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean data) {
                        rtvJob.setChangeText(data.name);
                        rtvJob.setTag(data.id);
                        jobId = data.id;
                        controller.jobId = jobId;
                        // Kept so the recommender menu can receive these params as menu.params
                        // when it is opened.
                        recommendUserParams = controller.getRecommendUser();
                        rtvPersonal.setNormalStyle();
                        pageNum = 1;
                        refreshData();
                    }
                });
                employerMenu.setData(controller.listJob);
                employerMenu.setShowView(rtvJob);
                employerMenu.show();

            }
        });
        // Full screen width less a 15dp margin on each side.
        int twoThird = screenWidth - marginWidth * 2;
        rtvPersonal.setGrayStyle();
        rtvPersonal.setWidth(twoThird);
        rtvPersonal.setText("推荐人");
        rtvPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recommender picker needs a chosen job, since recommendUserParams is only
                // filled when a job is picked.
                if (TextUtils.isEmpty(jobId)) {
                    showToast("请选择职位");
                    return;
                }
                BottomChoice2Menu menu = new BottomChoice2Menu(activity);
                menu.setShowView(rtvPersonal);
                menu.setCallback(new BottomChoice2Menu.Callback() {
                    @Override
                    public void onSelectItem(String trim, String userName) {
                        // trim is stored and sent as recommendUserIds; userName is only shown on
                        // the button.
                        recommendUserIds = trim;
                        rtvPersonal.setChangeText(userName);
                        pageNum = 1;
                        refreshData();
                    }
                });
                menu.setData(controller.listUser);
                menu.params = recommendUserParams;
                menu.setTitle("选择选择推荐人");
                menu.show();
            }
        });
        rtvStatus.setText("推荐状态");
        rtvStatus.setWidth(twoThird);
        rtvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WheelChoiceMenu menu = new WheelChoiceMenu(activity);
                menu.setData(listStatus);
                menu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean data) {
                        bonusStatus = data.id;
                        rtvStatus.setChangeText(data.name);
                        pageNum = 1;
                        refreshData();
                    }
                });
                menu.setShowView(rtvStatus);
                menu.show();
            }
        });
        rtvDate.setText("创建日期");
        rtvDate.setWidth(twoThird);
        rtvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalenderParms parms = new CalenderParms();
                // Passes the current range so the calendar can show the range already chosen.
                parms.startDate = startTime;
                parms.endDate = endTime;
                parms.isRequestData = false;
                BottomCalenderMenu menu = new BottomCalenderMenu(activity);
                menu.setShowView(rtvDate);
                menu.setParms(parms);
                menu.setCallback(new BottomCalenderMenu.Callback() {
                    @Override
                    public void onSelectDate(String startTime, String endTime, String labelYMD, String showDate) {
                        // Qualified with the class name because the callback parameters have the
                        // same names as the fields.
                        RecommendExportActivity.this.startTime = startTime;
                        RecommendExportActivity.this.endTime = endTime;
                        rtvDate.setChangeText(showDate);
                        pageNum = 1;
                        refreshData();
                    }
                });
                menu.show();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query();
            }
        });

    }

    /**
     * Builds its own HttpParams, so the export does not touch the paging params; it includes
     * employer, job, date and bonus-status filters but not recommendUserIds or paging keys.
     */
    void query() {
        HttpParams params = new HttpParams();
        params.put("bonusStatus", bonusStatus, new boolean[0]);
        if (TextUtils.isEmpty(factoryId)) {
            params.remove("factoryId");
        } else {
            params.put("factoryId", factoryId, new boolean[0]);
        }
        if (TextUtils.isEmpty(jobId)) {
            params.remove("jobId");
        } else {
            params.put("jobId", jobId, new boolean[0]);
        }
        if (TextUtils.isEmpty(startTime)) {
            params.remove("startTime");
            params.remove("endTime");
        } else {
            params.put("startTime", startTime, new boolean[0]);
            params.put("endTime", endTime, new boolean[0]);
        }
        // While an export is running, further taps return here without a request; callback1 clears
        // isExecute on success or error.
        if (isExecute) {
            return;
        }
        isExecute = true;
        new WechartShareExcel(activity).genRecommendExcel(params, callback1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DATECODE) {
            // A result can arrive with no Intent; then the date filter and the table are left
            // unchanged.
            if (data == null) {
                return;
            }
            startTime = data.getStringExtra("startDate");
            endTime = data.getStringExtra("endDate");
            String showDate = data.getStringExtra("showFullLabel");
            rtvDate.setChangeText(showDate);
            pageNum = 1;
            refreshData();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // pageNum and pageSize are written on every call; callers set pageNum before calling, to 1
        // for a new filter or one higher for load-more.
        params.put("pageNum", pageNum, new boolean[0]);
        params.put("pageSize", pageSize, new boolean[0]);
        //recommendUserIds
        params.put("recommendUserIds", recommendUserIds, new boolean[0]);
        // recommendUserIds is dropped whenever no employer is chosen, whatever id string is still
        // held.
        if (TextUtils.isEmpty(factoryId)) {
            params.remove("recommendUserIds");
        }
        //bonusStatus
        params.put("bonusStatus", bonusStatus, new boolean[0]);
        // Removed while no status has been picked, so the first requests carry no bonus filter.
        if (TextUtils.isEmpty(bonusStatus)) {
            params.remove("bonusStatus");
        }
        if (TextUtils.isEmpty(factoryId)) {
            params.remove("factoryId");
        } else {
            params.put("factoryId", factoryId, new boolean[0]);
        }
        if (TextUtils.isEmpty(jobId)) {
            params.remove("jobId");
        } else {
            params.put("jobId", jobId, new boolean[0]);
        }
        // endTime follows startTime: both are sent or both removed, judged only by startTime.
        if (TextUtils.isEmpty(startTime)) {
            params.remove("startTime");
            params.remove("endTime");
        } else {
            params.put("startTime", startTime, new boolean[0]);
            params.put("endTime", endTime, new boolean[0]);
        }
        // The list callback replaces the table rows when pageNum is 1 and appends them otherwise.
        controller.getRecommendExcelData(params, callback);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public String formatDate(long time) {
        // Returns time as year, month and day joined by dots, using the pattern yyyy.MM.dd.
        String dateStr = DateUtils.formatDate(time, "yyyy.MM.dd");
        return dateStr;
    }

}
