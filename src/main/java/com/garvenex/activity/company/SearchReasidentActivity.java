/*
 * Lets the user pick a resident from the server list, filtered live by name or phone, then
 * publishes or modifies the job carried in the intent and binds it to that resident. onCreate
 * wires the adapter to beanList and starts queryStation; its result fills allList, and filter
 * rebuilds beanList from it on every keystroke. Confirming runs commit, whose publish/modify
 * callback binds the resulting job id to the selected resident. The bind callback then clears a
 * stored value, closes the publishing screens and finishes this one. isExecute blocks a second
 * submit until an error re-enables the button.
 */
package com.garvenex.activity.company;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.adapter.ResidentAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.PositionParams;
import com.garvenex.bean.ResidentBean;
import com.garvenex.controller.PositionController;
import com.garvenex.dialog.WarnDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.ActivityStackManager;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.PackRecyclerView;
import com.garvenex.view.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search over the resident list of publishing step D by name or phone. Publishing from here works
 * as in step D: the job in "PositionParams" is published (or modified) and bound to the chosen
 * resident.
 */
public class SearchReasidentActivity extends BaseActivity {
    SearchView searchView;
    PackRecyclerView packRecyclerView;
    TextView tvOk;
    ResidentAdapter adapter;
    // the whole list from the server; beanList holds the rows matching the search text
    List<ResidentBean> allList = new ArrayList<>();
    List<ResidentBean> beanList = new ArrayList<>();
    PositionController controller = new PositionController();
    /**
     * Required intent extra; onCreate reads params.factoryId right away.
     */
    PositionParams params;
    /**
     * When true the job is always sent to publishJob, even if it already has an id.
     */
    boolean isonshelf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = (PositionParams) getIntent().getSerializableExtra("PositionParams");
        isonshelf = getIntent().getBooleanExtra("onshelf", false);
        // The adapter shares beanList, so filter changes that list in place and only needs
        // notifyDataSetChanged.
        adapter = new ResidentAdapter(beanList);
        adapter.context = activity;
        adapter.factoryId = params.factoryId;
        packRecyclerView.setAdapter(adapter);
        packRecyclerView.setShortLine();
        searchView.setHint("姓名/手机号搜索");
        searchView.setChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        controller.queryStation(listCallback);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_search_resident);
        searchView = findViewById(R.id.searchView);
        packRecyclerView = findViewById(R.id.packRecycler);
        tvOk = findViewById(R.id.tv_ok);
    }

    /**
     * Matching is a case-sensitive substring test on name or phone, and a blank key keeps every
     * row. Example: key "138" keeps a resident whose phone contains 138 even when the name does
     * not match.
     */
    void filter() {
        String key = searchView.getText().trim();
        beanList.clear();
        for (ResidentBean bean : allList) {
            if (TextUtils.isEmpty(key) || (bean.name != null && bean.name.contains(key))
                    || (bean.phone != null && bean.phone.contains(key))) {
                beanList.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
        if (beanList.isEmpty()) packRecyclerView.setEmptyView(adapter, null);
    }

    ResponseListCallback<ResidentBean> listCallback = new ResponseListCallback<ResidentBean>() {
        @Override
        public void onSuccess(List<ResidentBean> data) {
            // Replaces the whole list, so a repeated query leaves no duplicates; null data gives
            // an empty list, and filter then applies the current search text.
            allList.clear();
            if (data != null) allList.addAll(data);
            filter();
        }

        @Override
        public void onError(String err) {
            showToast(err);
        }
    };

    void commit() {
        // A resident must be chosen first; this check runs before the isExecute guard, so the
        // toast still shows.
        if (adapter.selectResident == null) {
            showToast("请选择驻厂人员！");
            return;
        }
        // Set before the request and cleared only in the error callbacks, so taps during the
        // request are ignored; on success the screen finishes instead.
        if (isExecute) return;
        isExecute = true;
        disableView(tvOk);
        // 上架或新职位发布，否则修改
        if (isonshelf || TextUtils.isEmpty(params.id)) {
            params.isOnShelf = isonshelf;
            controller.publishJob(params.toJson(), callback);
        } else
            controller.modifyJob(params.getModifyJson(), callback);
    }

    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String key) {
            JSONObject bind = new JSONObject();
            try {
                // Mirrors the branch in commit: a modification binds the existing params.id, and a
                // publish (new or back on shelf) binds the key the server returned.
                if (!isonshelf && !TextUtils.isEmpty(params.id))
                    bind.put("jobId", params.id);
                else
                    bind.put("jobId", key);
                bind.put("storeUserId", adapter.selectResident.storeUserId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            controller.jobBindStation(bind, bindCallback, activity);
        }

        @Override
        public void onError(String err) {
            isExecute = false;
            enableView(tvOk);
            showToast(err);
        }
    };

    ResponseCallback<String> bindCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            // Runs only after both the publish and the bind have succeeded, and overwrites the
            // stored "job infomation" entry with an empty string.
            UserSharedPreferencesUtil.saveString(activity, "job infomation", "");
            ActivityStackManager.getInstance().finishActivity(HistoryHiringActivity.class);
            WarnDialog dialog = new WarnDialog(activity);
            dialog.setTitle("职位发布成功");
            dialog.setContent("若价格有变动，记得及时更新哦");
            // The remaining publish screens and this activity close only after the user dismisses
            // the dialog.
            dialog.showDialog(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ActivityStackManager.getInstance().finishActivity(PositionDetailActivity.class);
                    ActivityStackManager.getInstance().finishActivity(PublicPositionActivity.class);
                    finish();
                }
            });
        }

        @Override
        public void onError(String err) {
            isExecute = false;
            enableView(tvOk);
            showToast(err);
        }
    };
}
