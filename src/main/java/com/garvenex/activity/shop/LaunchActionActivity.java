/*
 * Lets the user set a gathering date, time, region, address and optional remark for a group of job
 * applicants, then submits it. onCreate reads the intent extras: applicant ids, the set of people
 * shown as photos, an optional collection that pre-fills the form, and the isUpdate flag. Clicks
 * route through onclick to pickers that write text, and for most fields a tag, onto the field
 * views. commit validates those values, builds a JSON body and posts it as either a new gathering
 * or an update. On success an event is posted and a spreadsheet share runs, and the screen closes
 * whatever that share reports.
 */
package com.garvenex.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.activity.company.CollectionDetailActivity;
import com.garvenex.adapter.PhotoAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.AreaEntity;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.controller.DistrictControl;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.WechartShareExcel;
import com.garvenex.dialog.LabelDialog;
import com.garvenex.eventbus.GatherEvent;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.ActivityStackManager;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.DateMenu;
import com.garvenex.view.MenuArea;
import com.garvenex.view.TimeMenu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LaunchActionActivity extends BaseActivity {

    List<String> listMax = new ArrayList<>();
    List<String> listMin = new ArrayList<>();
    DistrictControl districtControl = new DistrictControl();
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_remark)
    EditText etRemark;
    int type;
    int status;
    PositionManageBean colleciton;
    MenuArea menuArea;
    List<AreaEntity> lists;
    boolean isUpdate;
    private String jobApplyIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("发起集合");
        // Builds zero-padded two-digit strings for 6 through 18. For example, i=6 gives "06", i=9
        // gives "09" and i=10 gives "10".
        for (int i = 6; i <= 18; i++) {
            if (i > 9) {
                listMin.add(i + "");
            } else {
                listMin.add("0" + i);
            }
        }
        listMax.add("00");
        listMax.add("30");
        type = getIntent().getIntExtra("type", 0);
        status = getIntent().getIntExtra("status", 0);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        jobApplyIds = getIntent().getStringExtra("jobApplyIds");
        // Optional. When present it pre-fills date, time, region and address, and after submission
        // CollectionDetailActivity is closed as well.
        colleciton = (PositionManageBean) getIntent().getSerializableExtra("collection");
        fillData(colleciton);
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        // Applicant photos appear eight per row.
        GridLayoutManager manager = new GridLayoutManager(activity, 8);
        recycleView.setLayoutManager(manager);

        // The people arrive as a HashSet inside the "bundle" extra. Copying them into a list gives
        // the adapter indexed access, in the set's iteration order.
        HashSet list = (HashSet) bundle.getSerializable("list");
        List listUrl = new ArrayList<>();
        listUrl.addAll(list);
        PhotoAdapter adapter = new PhotoAdapter(listUrl);
        adapter.context = activity;
        recycleView.setAdapter(adapter);

        // The header's %d is the number of people in the set.
        tvHeader.setText(String.format("集合人员(共%d位)", list.size()));

        menuArea = new MenuArea(activity);
        // Keeps the last region selection so that reopening the region menu shows it again.
        lists = new ArrayList<>();
    }

    /**
     * Skipped when no collection was passed, which leaves the fields empty for the pickers. Date
     * and time both come from the same interview timestamp. They are also stored as tags, because
     * commit validates and submits the tags rather than the text.
     */
    void fillData(PositionManageBean bean) {
        if (bean == null)
            return;

        String date = DateUtils.formatTimeStamp(bean.getJobInterviewTime(), "yyyy-MM-dd");
        tvDate.setText(date);
        tvDate.setTag(date);

        String time = DateUtils.formatTimeStamp(bean.getJobInterviewTime(), "HH:mm");
        tvTime.setText(time);
        tvTime.setTag(time);

        // Region and address only get text here. The region tag that commit sends as "provinces"
        // is set only by the region menu.
        tvArea.setText(bean.getJobInterviewProvinces());
        tvAddress.setText(bean.getJobInterviewAddress());

    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_launch_action);
        ButterKnife.bind(this);
        requestReadWritePermission();
    }

    @OnClick({R.id.ll_address, R.id.ll_area, R.id.tv_date, R.id.tv_time, R.id.tv_sure})
    void onclick(View view) {
        // Each picker writes its result back into the field views. Nothing is sent until the
        // confirm button calls commit.
        switch (view.getId()) {
            case R.id.tv_sure:
                commit();

                break;
            case R.id.tv_time:
                TimeMenu timeMenu = new TimeMenu(activity);
                timeMenu.setTitle("选择集合时间");
                timeMenu.setShowView(view);
                timeMenu.setCallback(new TimeMenu.Callback() {
                    @Override
                    public void onSelectItem(String time) {
                        tvTime.setText(time);
                        // commit reads the tag, not the text.
                        tvTime.setTag(time);
                        tvTime.setTextColor(getResources().getColor(R.color.reject_color));

                    }
                });
                timeMenu.show();
                break;
            case R.id.tv_date:
                DateMenu dateMenu = new DateMenu(activity);
                dateMenu.setCallback(new DateMenu.Callback() {
                    @Override
                    public void onSelectItem(String date, String holiday) {
                        tvDate.setText(date);
                        tvDate.setTag(date);
                        tvDate.setTextColor(getResources().getColor(R.color.reject_color));
                    }

                });
                dateMenu.setShowView(view);
                dateMenu.setTitle("选择集合日期");
                dateMenu.show();
                break;
            case R.id.ll_area:
                menuArea.setShowView(view);
                menuArea.setCallback(new MenuArea.Callback() {
                    @Override
                    public void onSelectItem(List<AreaEntity> list) {
                        // Replaces the stored selection in place, so the same list object is
                        // handed back through setLastData next time.
                        lists.clear();
                        lists.addAll(list);
                        // The tag gets the address string derived from the selected areas, which
                        // commit sends as "provinces". The visible text comes from
                        // districtControl.noSpaceArea instead.
                        tvArea.setTag(districtControl.getAddressSpace(lists));
                        tvArea.setText(districtControl.noSpaceArea);
                    }
                });
                menuArea.show();
                // Restores the previous selection after the menu is shown.
                menuArea.setLastData(lists);
                break;
            case R.id.ll_address:
                LabelDialog labelDialog = new LabelDialog(activity);
                labelDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String contnet) {
                        // Only the text is set, and commit reads the address from the text.
                        tvAddress.setText(contnet);
                    }
                });
                labelDialog.showDialog();
                // The dialog is capped at 60 characters and pre-filled with the current address.
                labelDialog.setMaxLength(60);
                labelDialog.setHint("详细地址");
                labelDialog.setLabelTitle("详细地址");
                labelDialog.setText(tvAddress.getText().toString());
                break;
        }
    }

    private void commit() {
        // Checks run in the order date, time, address, region. The first failure shows a toast and
        // stops.
        if (TextUtils.isEmpty(TextUtils.getTagValue(tvDate))) {
            showToast("请选择集合日期");
            return;
        }
        if (TextUtils.isEmpty(TextUtils.getTagValue(tvTime))) {
            showToast("请选择集合时间");
            return;
        }
        if (TextUtils.isEmpty(tvAddress.getText())) {
            showToast("请选择集合地点");

            return;
        }
        if (TextUtils.isEmpty(tvArea.getText())) {
            showToast("请选择集合区域");
            return;
        }

        PositionController controller = new PositionController();
        JSONObject object = new JSONObject();
        try {
            object.put("jobApplyIds", "" + jobApplyIds);
            object.put("interviewType", "0");
            object.put("provinces", TextUtils.getTagValue(tvArea));
            object.put("address", tvAddress.getText());
            // Joins the date tag, the time tag and seconds. For example, a yyyy-MM-dd date tag and
            // a time tag of "09:30" give a value in the form "yyyy-MM-dd 09:30:00".
            object.put("interviewTime", TextUtils.getTagValue(tvDate) + " " + TextUtils.getTagValue(tvTime) + ":00");
            // The remark is sent only when typed; otherwise the key is left out.
            if (!TextUtils.isEmpty(etRemark.getText())) {
                object.put("remark", etRemark.getText().toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // isExecute blocks a second submission while one is pending. It is reset only on error,
        // because success ends with the activity closing.
        if (isExecute) {
            return;
        }

        isExecute = true;
        // isUpdate chooses between creating and updating the gathering. Both calls take the same
        // body and callback.
        if (!isUpdate) {
            controller.interview(object, callback, activity);
        } else {
            controller.updateInterview(object, callback, activity);
        }

    }

    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String response) {
            // Listeners of GatherEvent are notified before the spreadsheet step starts.
            EventBus.getDefault().post(new GatherEvent());
            WechartShareExcel excel = new WechartShareExcel(activity);
            excel.setOutCall(shareCall);
            // The server response, together with the type and status extras, feeds the spreadsheet
            // share, which reports its outcome to shareCall.
            excel.genExcel(type, status, response);
        }

        @Override
        public void onError(String errorMsg) {
            // Re-enables submission so the user can retry.
            showToast(errorMsg);
            isExecute = false;
        }
    };
    /**
     * Success and failure of the share end the same way, so a share failure never keeps the user
     * on this screen.
     */
    ResponseCallback<String> shareCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String response) {
            finish();
            // CollectionDetailActivity is also closed, but only when this screen was opened with a
            // collection.
            if (colleciton != null) {
                ActivityStackManager.getInstance().finishActivity(CollectionDetailActivity.class);
            }
        }

        @Override
        public void onError(String errorMsg) {
            finish();
            if (colleciton != null) {
                ActivityStackManager.getInstance().finishActivity(CollectionDetailActivity.class);
            }
        }
    };
}
