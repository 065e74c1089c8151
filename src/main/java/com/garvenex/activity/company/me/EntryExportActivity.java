/*
 * Lets the user filter employed staff by company group, entry-date range and a yes/no option, then
 * asks WechartShareExcel to generate an entry-data spreadsheet. onCreate reads jobId and
 * listCompany from the launching intent and wires the segment control. setView binds the views,
 * attaches ExportAdapter to beanList and asks PositionController to load groups. The menus store
 * their choices in the company view's tag, in start/end and in the controller. query() gathers
 * these into request parameters when tv_ok is tapped. isExecute is shared between query() and
 * callback and blocks a second export while one is in flight.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.activity.user.ExportDataView;
import com.garvenex.adapter.ExportAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.CalenderParms;
import com.garvenex.bean.ExportBean;
import com.garvenex.bean.MenuBean;
import com.garvenex.config.AppContants;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.WechartShareExcel;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.BottomCalenderMenu;
import com.garvenex.view.SegmentButtonView;
import com.garvenex.view.WheelChoiceMenu;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class EntryExportActivity extends BaseActivity {
    @BindView(R.id.segmentView)
    SegmentButtonView segmentView;
    /**
     * Shared with adapter: excelCallback changes this list in place and then notifies, so the
     * adapter must keep this same list instance.
     */
    List<ExportBean> beanList = new ArrayList<>();
    @BindView(R.id.recycleView)
    RecyclerView wrapRecylerView;
    ExportAdapter adapter;
    int type = 1;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_entry_date)
    TextView tvDate;
    @BindView(R.id.tv_all_company)
    TextView tvCompany;
    @BindView(R.id.exportData)
    ExportDataView exportDataView;

    PositionController controller = new PositionController();
    String jobId;
    HttpParams params = new HttpParams();
    WheelChoiceMenu employerMenu;
    int DATECODE = 12;
    List<MenuBean> listCompany;
    /**
     * The date range chosen in the calendar menu; both stay null until a date is picked.
     */
    String start, end;
    /**
     * Sent as-is by query: 0 when the segment is on 是, 1 when it is on 否; it starts at 0, matching
     * the default mode.
     */
    int isSelectNotCard = 0;
    String status;

    ResponseListCallback<ExportBean> excelCallback = new ResponseListCallback<ExportBean>() {
        @Override
        public void onSuccess(List<ExportBean> response) {
            // Page 1 replaces the list and later pages append; for example, page 1 with 20 items
            // followed by page 2 with 20 leaves 40 rows.
            if (pageNum == 1) {
                beanList.clear();
            }
            beanList.addAll(response);

            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
        }
    };

    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String response) {
            // Clearing the flag on both success and error is what lets the next tap on tv_ok start
            // a new export.
            isExecute = false;
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
            isExecute = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // tvTitle and segmentView are used right after super.onCreate returns, so the views must
        // already be bound by then.
        tvTitle.setText("导数据-在职");

        segmentView.setText("是", "否");
        segmentView.setDefaultMode();
        segmentView.setCallBack(new SegmentButtonView.CallBack() {
            @Override
            public void OnItemClick(boolean isOn) {
                if (isOn) {
                    isSelectNotCard = 0;
                } else {
                    isSelectNotCard = 1;
                }
            }
        });

        // listCompany is handed to the company menu each time it opens; jobId is sent with every
        // export.
        jobId = getIntent().getStringExtra("jobId");
        listCompany = (List<MenuBean>) getIntent().getSerializableExtra("listCompany");
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_entry_export);
        ButterKnife.bind(this);
        wrapRecylerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ExportAdapter(beanList);
        adapter.activity = activity;
        wrapRecylerView.setAdapter(adapter);

        // The reset to the top is deferred by 100 ms, so it runs after the initial layout instead
        // of immediately.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        }, 100);

        requestReadWritePermission();
        // The controller is configured for the employed status before findGroup runs; findGroup
        // takes no arguments, so it can only read these fields.
        controller.type = type;
        controller.jobStatus = AppContants.employing;
        controller.status = TextUtils.stringToInt(status);
        controller.findGroup();

    }

    void refresh() {
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize * 2 + "");
        controller.queryExcel(params, excelCallback);
    }

    @OnClick({R.id.ll_company, R.id.ll_entry_date, R.id.tv_ok})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_company:
                // The company menu is built once and then reused; only its data and anchor view
                // are refreshed on each open.
                if (employerMenu == null) {
                    employerMenu = new WheelChoiceMenu(activity);
                    employerMenu.setCallback(new WheelChoiceMenu.Callback() {
                        @Override
                        public void onSelectItem(MenuBean bean) {
                            tvCompany.setText(bean.name);
                            if (bean.name.contains("全部")) {
                                tvCompany.setTextColor(getResources().getColor(R.color.hint_color));
                            } else {
                                tvCompany.setTextColor(getResources().getColor(R.color.input_color));
                            }
                            // The chosen group id is kept only as this view's tag; query reads it
                            // back with TextUtils.getTagValue.
                            tvCompany.setTag(bean.id);
                        }
                    });
                }
                employerMenu.isSelectMode = false;
                employerMenu.setData(listCompany);
                employerMenu.setShowView(view);
                employerMenu.show();
                break;
            case R.id.ll_entry_date:
                // The calendar opens seeded with the controller's current range, so a reopened
                // picker starts from the last choice.
                CalenderParms calenderParms = new CalenderParms();
                calenderParms.startDate = controller.startTime;
                calenderParms.endDate = controller.endTime;

                BottomCalenderMenu dateMenu = new BottomCalenderMenu(activity);
                dateMenu.setShowView(wrapRecylerView);
                dateMenu.setParms(calenderParms);
                dateMenu.setCallback(new BottomCalenderMenu.Callback() {
                    @Override
                    public void onSelectDate(String startTime, String endTime, String time, String stamp) {
                        // The chained assignment keeps the controller's range in step with the
                        // start and end that query sends.
                        controller.startTime = start = startTime;
                        controller.endTime = end = endTime;
                        tvDate.setText(time);
                        if (time.contains("全部")) {
                            tvDate.setTextColor(getResources().getColor(R.color.hint_color));
                        } else {
                            tvDate.setTextColor(getResources().getColor(R.color.input_color));
                        }
                    }
                });
                dateMenu.show();
                break;

            case R.id.tv_ok:
                query();
                break;
        }
    }

    void query() {
        // A fresh local params object is built for each export, so keys from an earlier query
        // never carry over.
        HttpParams params = new HttpParams();

        // While an export is running, further taps return at once without building a request.
        if (isExecute) {
            return;
        }
        isExecute = true;

        params.put("isSelectNotCard", isSelectNotCard);
        params.put("jobId", jobId);

        String groupId = TextUtils.getTagValue(tvCompany);
        params.put("groupId", groupId);
        // groupId is put and then removed when empty, so an unselected company sends no groupId
        // key at all rather than an empty value.
        if (TextUtils.isEmpty(groupId)) {
            params.remove("groupId");
        }

        params.put("startTime", start);
        params.put("endTime", end);
        // Only start is checked. If it is empty, both startTime and endTime are dropped; for
        // example, a null start with a set end still sends neither.
        if (TextUtils.isEmpty(start)) {
            params.remove("startTime");
            params.remove("endTime");
        }

        // The column keys come from whatever is currently selected in exportDataView.
        params.put("keyList", exportDataView.getSelect());

        WechartShareExcel excel = new WechartShareExcel(activity);
        excel.genEntryExcel(params, callback);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
