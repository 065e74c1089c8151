/*
 * Shows member records as a scrollable table with a locked header row and first column, filtered
 * by employer, job, supplier and date range, and exports the same filters as a spreadsheet.
 * onCreate reads the title and status from the intent and derives type from the title. It passes
 * type and status to the controller, requests page 1 and builds the table in init. Each picker in
 * setView stores its choice in a field, resets pageNum to 1 and calls refreshData, which copies
 * every filter into the shared params and asks the controller for rows; callback then turns each
 * ExcelBean into a row. The header built in init and the rows built in callback both depend on
 * status and type, so their column orders must change together.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.ExportAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.CalenderParms;
import com.garvenex.bean.ExcelBean;
import com.garvenex.bean.MenuBean;
import com.garvenex.config.ExcelHead;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.WechartShareExcel;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.BottomCalenderMenu;
import com.garvenex.view.RectTextView;
import com.garvenex.view.WheelChoiceMenu;
import com.lzy.okgo.model.HttpParams;
import com.rmondjone.locktableview.LockTableView;
import com.rmondjone.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ExportActivity extends BaseActivity {

    @BindView(R.id.rtv_factory)
    RectTextView rtvFactory;

    @BindView(R.id.rtv_job)
    RectTextView rtvJob;

    @BindView(R.id.rtv_supply)
    RectTextView rtvSupply;

    @BindView(R.id.rtv_date)
    RectTextView rtvDate;

    @BindView(R.id.ll_contentView)
    LinearLayout mContentView;

    /**
     * Created in init; both callbacks push the whole of mTableDatas into it, so it has to exist
     * before any row response is handled.
     */
    LockTableView mLockTableView;

    /**
     * 0 招人  1 其他
     */
    int type = 1;
    /**
     * 0 报名  1 报备  2 入职  3 淘汰  其他 离职
     */
    int status = 0;

    /**
     * One field reused by the factory, job and supplier pickers; each click replaces it with a new
     * menu.
     */
    WheelChoiceMenu employerMenu;

    /**
     * Supplies the picker lists (employerList, listJob, listLaborCompany), the row requests, and
     * totalSize, which paging compares against curSize.
     */
    PositionController controller = new PositionController();

    /**
     * Empty or null means no factory filter; refreshData and query then remove the key instead of
     * sending it.
     */
    String factoryId;

    String jobId;

    String groupId;

    /**
     * Set together by the date picker; only startTime is tested, so both dates are sent or both
     * are dropped.
     */
    String startTime;

    String endTime;

    /**
     * Kept across requests, so a key set by an earlier call stays unless removed; that is why
     * cleared filters are removed explicitly.
     */
    HttpParams params = new HttpParams();

    int interviewStatus = 0;

    int DATECODE = 12;

    /**
     * Rows received since the last page-1 load; callback resets it whenever pageNum is 1.
     */
    int curSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title both labels the screen and decides type: a title containing "招人" selects type
        // 0, and anything else selects type 1 and hides the supplier picker.
        String str = getIntent().getStringExtra("title");
        tvTitle.setText(str);
        status = getIntent().getIntExtra("status", 0);
        if (str.contains("招人")) {
            type = 0;
        } else {
            type = 1;
            rtvSupply.setVisibility(View.GONE);
        }
        // Copied into the controller before its factory and group lookups run.
        controller.type = type;
        controller.status = status;
        controller.getFactoryList(null);
        controller.findGroup();
        // With pageNum at 1, callback clears the old rows and curSize before it adds the response.
        pageNum = 1;
        refreshData();
        init();
    }

    /**
     * Builds the header row in three parts: the common heads, the heads for the current status,
     * then the group heads for the current type, each taken by splitting an ExcelHead string on
     * "、". It also sets prefix, which names the date column in the date picker's label. It then
     * creates the table with the header as row 0 and wires refresh and load-more to refreshData.
     */
    public void init() {
        for (int i = 0; i < ExcelHead.head.split("、").length; i++) {
            mfristData.add(ExcelHead.head.split("、")[i]);
        }
        String[] statusHeads = null;
        switch (status) {
            case 0:
                statusHeads = ExcelHead.apply.split("、");
                prefix = "报名";
                break;
            case 1:
                statusHeads = ExcelHead.report.split("、");
                prefix = "报备";
                break;
            case 2:
                statusHeads = ExcelHead.entry.split("、");
                prefix = "入职";
                break;
            case 3:
                statusHeads = ExcelHead.eliminate.split("、");
                prefix = "淘汰";
                break;
            default:
                statusHeads = ExcelHead.leave.split("、");
                prefix = "离职";
        }
        rtvDate.setChangeText("会员" + prefix + "日期");
        for (int i = 0; i < statusHeads.length; i++) {
            mfristData.add(statusHeads[i]);
        }
        String[] groupHeads = null;
        if (type == 0) {
            groupHeads = ExcelHead.employHead.split("、");
        } else {
            groupHeads = ExcelHead.supplyHead.split("、");
        }
        for (int i = 0; i < groupHeads.length; i++) {
            mfristData.add(groupHeads[i]);
        }
        // The same mfristData list object is row 0 here and is re-added after each clear in
        // callback, so the header survives reloads.
        mTableDatas.add(mfristData);
        mLockTableView = new LockTableView(this, mContentView, mTableDatas);
        // Fixed widths are given to column indexes 0 through 14, which is 15 columns.
        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(280) //列最大宽度
                .setMinColumnWidth(60) //列最小宽度
                .setColumnWidth(0, 90)//设置列宽 后续标记为1、2、3..代表列
                .setColumnWidth(1, 90)
                .setColumnWidth(2, 160)
                .setColumnWidth(3, 30)
                .setColumnWidth(4, 30)
                .setColumnWidth(5, 56)
                .setColumnWidth(6, 120)
                .setColumnWidth(7, 100)
                .setColumnWidth(8, 280)

                .setColumnWidth(9, 110)
                .setColumnWidth(10, 160)
                .setColumnWidth(11, 160)

                .setColumnWidth(12, 120)
                .setColumnWidth(13, 100)
                .setColumnWidth(14, 100)

                .setMinRowHeight(36) //行最小高度
                .setMaxRowHeight(46)//行最大高度
                .setTextViewSize(16) //单元格字体大小
                .setFristRowBackGroudColor(R.color.tabitem_color1)//表头背景色
                .setTableHeadTextColor(R.color.color_33) //表头字体颜色
                .setTableContentTextColor(R.color.color_565566) //单元格字体颜色
                .setCellPadding(0)//单元格内间距
                .setNullableString("") //空值替换值
                .setTableViewListener(new LockTableView.OnTableViewListener() {
                    @Override
                    public void onTableViewScrollChange(int x, int y) {
                    }
                })//设置滚动监听
                .setTableViewRangeListener(new LockTableView.OnTableViewRangeListener() {
                    @Override
                    public void onLeft(HorizontalScrollView view) {
                        Log.e("滚动边界", "滚动到最左边");
                    }

                    @Override
                    public void onRight(HorizontalScrollView view) {
                        Log.e("滚动边界", "滚动到最右边");
                    }
                })//设置横向滚动边界监听
                .setOnLoadingListener(new LockTableView.OnLoadingListener() {
                    @Override
                    public void onRefresh(XRecyclerView mTableView, ArrayList<ArrayList<String>> mTableDatas) {
                        // Restarts at page 1; refreshComplete runs at once rather than when the
                        // response arrives.
                        pageNum = 1;
                        refreshData();
                        mTableView.refreshComplete();
                    }

                    @Override
                    public void onLoadMore(XRecyclerView mTableView, ArrayList<ArrayList<String>> mTableDatas) {
                        // Paging stops once the loaded count reaches the controller's total.
                        // Example: a total of 45 with 20-row pages loads 20, then 40, then 45, and
                        // the next pull only sets no-more.
                        if (curSize >= controller.totalSize) {
                            mTableView.setNoMore(true);
                        } else {
                            mLockTableView.getTableScrollView().setLoadingMoreEnabled(true);
                            pageNum++;
                            refreshData();
                        }
                        mTableView.loadMoreComplete();
                    }
                }) //设置下拉刷新上拉加载监听
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View item, int position) {
                        Log.e("点击事件", position + "");
                    }
                })
                .setOnItemLongClickListenter(new LockTableView.OnItemLongClickListenter() {
                    @Override
                    public void onItemLongClick(View item, int position) {
                        Log.e("长按事件", position + "");
                    }
                })
                .setOnItemSeletor(R.color.dashline_color)//Item选中颜色
                .show(); //显示表格
        // Pull-to-refresh and load-more are switched on after show() has built the scroll view.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(true);  //启用或者禁用下拉刷新
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(true);
        mLockTableView.getTableScrollView().setRefreshProgressStyle(4);  //设置下拉刷新样式
    }

    ArrayList<ArrayList<String>> mTableDatas = new ArrayList<ArrayList<String>>();

    ArrayList<String> mfristData = new ArrayList<>();

    String prefix;

    ExportAdapter adapter;

    /**
     * Binds the views, sizes the filter pickers and wires each one, so that picking a value
     * updates its filter field, resets to page 1 and reloads; the OK button starts an export.
     */
    @Override
    protected void setView() {
        setContentView(R.layout.activity_export);
        ButterKnife.bind(this);
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        // Two pickers share a row: the screen width minus three 15dp margins and a 4dp gap,
        // halved. Example: a 1080px screen where 1dp is 3px gives (1080 - 135 - 12) / 2 = 466px.
        int width = (screenWidth - ScreenUtil.dp2px(15) * 3 - ScreenUtil.dp2px(4)) / 2;
        rtvFactory.setWidth(width);
        rtvFactory.setChangeText("用工企业");
        rtvFactory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                employerMenu = new WheelChoiceMenu(activity);
                employerMenu.isSelectMode = false;
                employerMenu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean bean) {
                        rtvFactory.setChangeText(bean.name);
                        rtvFactory.setTag(bean.id);
                        factoryId = bean.id;
                        jobId = null;
                        rtvJob.setTag(null);
                        rtvJob.setText("职位");
                        rtvJob.setNormalStyle();
                        pageNum = 1;
                        refreshData();
                        // Choosing a factory reloads the table, then asks the controller for that
                        // factory's jobs. The previously chosen jobId is cleared first.
                        controller.factoryId = bean.id;
                        controller.getJobName();
                    }
                });
                // Lists whatever employerList holds at the moment of the click.
                employerMenu.setData(controller.employerList);
                employerMenu.setShowView(rtvFactory);
                employerMenu.show();
            }
        });

        rtvJob.setText("职位");
        rtvJob.setWidth(width);
        rtvJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                employerMenu = new WheelChoiceMenu(activity);
                employerMenu.isSelectMode = false;
                employerMenu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean bean) {
                        rtvJob.setChangeText(bean.name);
                        rtvJob.setTag(bean.id);
                        jobId = bean.id;
                        pageNum = 1;
                        refreshData();
                    }
                });
                // Reads controller.listJob at click time, not when the screen is built.
                employerMenu.setData(controller.listJob);
                employerMenu.setShowView(rtvJob);
                employerMenu.show();
            }
        });

        // The supplier and date pickers each take a full row: the screen width minus two 15dp
        // margins.
        width = screenWidth - ScreenUtil.dp2px(15) * 2;
        rtvSupply.setWidth(width);
        rtvSupply.setChangeText("供应商");
        rtvSupply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                employerMenu = new WheelChoiceMenu(activity);
                employerMenu.isSelectMode = false;
                employerMenu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean bean) {
                        rtvSupply.setChangeText(bean.name);
                        // Unlike the factory and job pickers, no tag is set here; only groupId
                        // carries the supplier id.
                        groupId = bean.id;
                        pageNum = 1;
                        refreshData();
                    }
                });
                employerMenu.setData(controller.listLaborCompany);
                employerMenu.setShowView(rtvSupply);
                employerMenu.show();
            }
        });

        // Placeholder text; init also sets a label built from prefix for the current status.
        rtvDate.setText("会员报备日期");
        rtvDate.setWidth(width);
        rtvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalenderParms parms = new CalenderParms();
                parms.startDate = startTime;
                parms.endDate = endTime;
                parms.isRequestData = false;
                BottomCalenderMenu board = new BottomCalenderMenu(activity);
                board.setShowView(rtvDate);
                board.setParms(parms);
                board.setCallback(new BottomCalenderMenu.Callback() {
                    @Override
                    public void onSelectDate(String startDate, String endDate, String title, String showTitle) {
                        // Both ends are stored and the table reloads from page 1 with the new
                        // range.
                        startTime = startDate;
                        endTime = endDate;
                        rtvDate.setChangeText(showTitle);
                        pageNum = 1;
                        refreshData();
                    }
                });
                board.show();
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
     * 导出数据
     */
    void query() {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("status", status);
        if (TextUtils.isEmpty(factoryId)) {
            params.remove("factoryId");
        } else {
            params.put("factoryId", factoryId);
        }
        if (TextUtils.isEmpty(jobId)) {
            params.remove("jobId");
        } else {
            params.put("jobId", jobId);
        }
        if (TextUtils.isEmpty(groupId)) {
            params.remove("groupId");
        } else {
            params.put("groupId", groupId);
        }
        if (TextUtils.isEmpty(startTime)) {
            params.remove("startTime");
            params.remove("endTime");
        } else {
            params.put("startTime", startTime);
            params.put("endTime", endTime);
        }
        // A second tap while an export runs returns here without sending anything.
        if (isExecute)
            return;
        isExecute = true;
        new WechartShareExcel(activity).genExcel(params, exportCallback);
    }

    /**
     * Clears isExecute on both outcomes so the OK button works again; an error is also shown as a
     * toast.
     */
    ResponseCallback<String> exportCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            isExecute = false;
        }

        @Override
        public void onError(String error) {
            showToast(error);
            isExecute = false;
        }
    };


    /**
     * Turns one page of ExcelBean results into table rows. A page-1 response replaces earlier
     * rows, and later pages append to them. Each row has ten fixed cells, then the status cells,
     * then three group cells, in init's header order. Example: status 1 with type 0 gives 10 + 3 +
     * 3 = 16 cells.
     */
    ResponseListCallback<ExcelBean> callback = new ResponseListCallback<ExcelBean>() {
        @Override
        public void onSuccess(List<ExcelBean> data) {
            if (pageNum == 1) {
                mTableDatas.clear();
                mTableDatas.add(mfristData);
                curSize = 0;
            }
            curSize += data.size();
            // Once curSize reaches controller.totalSize, load-more is turned off; otherwise it is
            // turned back on, so a page-1 reload can page again.
            if (curSize >= controller.totalSize) {
                mLockTableView.getTableScrollView().setNoMore(true);
            } else {
                mLockTableView.getTableScrollView().setNoMore(false);
            }
            for (int i = 0; i < data.size(); i++) {
                ArrayList<String> list = new ArrayList<String>();
                ExcelBean excelBean = data.get(i);
                //用户信息
                list.add(excelBean.getUserName());
                list.add(excelBean.getPhone());
                list.add(excelBean.getIdentityCode());
                list.add(excelBean.getSex());
                list.add(excelBean.getAge() + "");
                list.add(excelBean.getNation() + "");
                list.add(excelBean.getGroupHourSalary() + "");

                list.add(excelBean.getFactoryAbbreviationName() + "");
                list.add(excelBean.getJobName() + "");
                list.add(excelBean.getJobType() + "");
                // Must list the same columns, in the same order, as the status heads chosen in
                // init.
                switch (status) {
                    case 0:
                        list.add(excelBean.getJobApplyTime());
                        list.add(excelBean.getEstimateEntryTime());
                        break;
                    case 1:
                        list.add(excelBean.getJobApplyTime());
                        list.add(excelBean.getJobInterviewTime());
                        list.add(excelBean.getEstimateEntryTime());
                        break;
                    case 2:
                        list.add(excelBean.getJobEntryTime());
                        break;
                    case 3:
                        list.add(excelBean.getJobEliminationType() + "");
                        list.add(excelBean.getJobEliminationTime());
                        break;
                    default:
                        list.add(excelBean.getJobApplyTime());
                        list.add(excelBean.getJobDimissionTime());
                }
                // Type 0 takes the userGroup fields and type 1 the group fields, matching
                // employHead or supplyHead in init.
                if (type == 0) {
                    list.add(excelBean.getUserGroupAbbreviationName());
                    list.add(excelBean.getUserGroupManagerName());
                    list.add(excelBean.getUserGroupManagerPhone());
                } else {
                    list.add(excelBean.getGroupAbbreviationName());
                    list.add(excelBean.getGroupManagerName());
                    list.add(excelBean.getGroupManagerPhone());
                }
                mTableDatas.add(list);
            }
            // The whole list, header included, is handed over again after each page.
            mLockTableView.setTableDatas(mTableDatas);
        }

        @Override
        public void onError(String error) {
            // A page-1 failure leaves only the header, while a failure on a later page keeps the
            // rows already loaded.
            if (pageNum == 1) {
                mTableDatas.clear();
                mTableDatas.add(mfristData);
                curSize = 0;
            }
            mLockTableView.setTableDatas(mTableDatas);
        }
    };

    /**
     * Writes the page, type, status and each filter into the shared params, removing any empty
     * filter so a cleared choice stops narrowing the result. It then requests rows with callback
     * as the receiver.
     */
    private void refreshData() {
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("type", type);
        params.put("status", status);
        if (TextUtils.isEmpty(factoryId)) {
            params.remove("factoryId");
        } else {
            params.put("factoryId", factoryId);
        }
        if (TextUtils.isEmpty(jobId)) {
            params.remove("jobId");
        } else {
            params.put("jobId", jobId);
        }
        if (TextUtils.isEmpty(groupId)) {
            params.remove("groupId");
        } else {
            params.put("groupId", groupId);
        }
        if (TextUtils.isEmpty(startTime)) {
            params.remove("startTime");
            params.remove("endTime");
        } else {
            params.put("startTime", startTime);
            params.put("endTime", endTime);
        }
        controller.getExcelData(params, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reformats a date string to the "yyyy.MM.dd" pattern through DateUtils; formatHours below
     * adds hours and minutes.
     */
    public String formatDate(String date) {
        return DateUtils.formatDate(date, "yyyy.MM.dd");
    }

    public String formatHours(String date) {
        return DateUtils.formatDate(date, "yyyy.MM.dd HH:mm");
    }
}
