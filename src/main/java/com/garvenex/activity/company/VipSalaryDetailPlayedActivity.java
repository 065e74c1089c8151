/*
 * Shows one member's salary sheet and, depending on who is looking, lets them pay it or change it.
 * Each time the screen resumes it fetches the record named by the "salaryUserInfoId" extra, and
 * fillData renders the name, the ID-card suffix and name/content rows parsed from the sheet JSON.
 * The user's status and the "status" extra decide the bottom actions. A labour user gets a pay
 * button that leads through a confirmation dialog to a pay request, whose result opens a web pay
 * page. Other users get modify and delete actions. The fetched record is kept in the bean field,
 * and every click handler reads it from there.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.company.me.PendingSalaryDetailActivity;
import com.garvenex.activity.shop.StoreSalaryDetailActivity;
import com.garvenex.adapter.SheetAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.SalaryInfoBean;
import com.garvenex.bean.SheetBean;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.PlayDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.ActivityStackManager;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.PackRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipSalaryDetailPlayedActivity extends BaseActivity {
    /**
     * Rows rebuilt from the sheet JSON on every fill; it is an ArrayList, so the Serializable cast
     * when handing it to the modify screen holds.
     */
    List<SheetBean> list = new ArrayList<>();
    @BindView(R.id.ll_bottom2)
    View llBottom;
    @BindView(R.id.tv_name2)
    TextView tvName;
    @BindView(R.id.packRecycler)
    PackRecyclerView packRecyclerView;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_pay_now2)
    TextView tvPay;

    UserController controller = new UserController();
    String id;
    /**
     * Latest record from getSalaryInfo, set at the start of fillData and read later by the pay,
     * modify and delete handlers.
     */
    SalaryInfoBean bean;
    /**
     * Status passed by the caller; -1 when the extra is absent, which is neither 1 nor 7, so the
     * actions are then shown.
     */
    int payState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会员工资单详情");
        id = getIntent().getStringExtra("salaryUserInfoId");
        payState = getIntent().getIntExtra("status", -1);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_vip_salary_played_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate reloads the sheet after returning from the
        // modify screen.
        controller.getSalaryInfo(id, responseCallback);
    }

    ResponseCallback<SalaryInfoBean> responseCallback = new ResponseCallback<SalaryInfoBean>() {
        @Override
        public void onSuccess(SalaryInfoBean info) {
            fillData(info);
        }

        @Override
        public void onError(String s) {

        }
    };

    void fillData(SalaryInfoBean info) {
        bean = info;
        tvName.setText(info.getUserName());
        tvIdentity.setText("身份证尾号" + info.getFormatIdentityCode());
        String json = info.getSalarySheetJson();
        // An empty sheet returns before the list is cleared and before any button is wired, so old
        // rows stay and no pay, modify or delete action appears.
        if (TextUtils.isEmpty(json)) return;
        list.clear();
        try {
            JSONObject object = null;
            JSONArray array = new JSONArray(json);
            int len = array.length();
            for (int i = 0; i < len; i++) {
                object = array.optJSONObject(i);
                if (object == null) continue;
                // Asterisks are stripped from the label before it is matched or shown.
                String name = object.optString("name").replace("*", "");
                // Skips any label that is a substring of this literal, e.g. "姓名", "身份证号" or "身份证",
                // because name and ID are already shown in the header.
                if("姓名 身份证号".contains(name)) continue;
                String content = object.optString("content");
                SheetBean bean = new SheetBean(name, content);
                // Labels containing "金额" get their value drawn in orange.
                if (name.contains("金额")) {
                    bean.valueColor = R.color.orange;
                }
                list.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SheetAdapter adapter = new SheetAdapter(list);
        adapter.activity = activity;
        packRecyclerView.setAdapter(adapter);
        // Labour users only get the pay path; every other status gets modify/delete.
        if (getUser_2().getStatus() == UserTypeContancts.LABOUR) {
            // Status 1 hides payment; the button is only ever made visible here, never hidden
            // again.
            if (payState != 1) {
                tvPay.setVisibility(View.VISIBLE);
                tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read from the bean field at click time, so it uses the most recently
                        // fetched record.
                        String ids = bean.getId();
                        final PlayDialog dialog = new PlayDialog(activity);
                        // The confirmation dialog shows the actual pay amount.
                        dialog.fillData(bean.getRealityMoney(), 1);
                        dialog.borrow = false;
                        dialog.setClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("salaryUserInfoIds", ids);
                                    object.put("appSchema", "comexampleappservice://");
                                    // The amount goes through TextUtils.fillZero before being
                                    // sent.
                                    object.put("totalMoney", TextUtils.fillZero(bean.getRealityMoney()));
                                    object.put("type", "0");
                                    object.put("payState", "0");
                                    object.put("orderTitle", dialog.getOderTitle());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The dialog is dismissed before the request is sent, so only the
                                // request's callback reports the outcome.
                                dialog.dismiss();
                                controller.salaryPay(object, payCall, activity);
                            }
                        });
                        dialog.show();
                    }
                });
            }
        } else {
            // Statuses 1 and 7 hide modify and delete for non-labour users.
            if (payState != 1 && payState != 7) {
                llBottom.setVisibility(View.VISIBLE);
                findViewById(R.id.ll_modify).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, VipSalaryDetailModifyActivity.class);
                        intent.putExtra("listSalary", (Serializable) list);
                        // The modify screen receives both the parsed rows and the full record.
                        intent.putExtra("salaryInfo", bean);
                        redirectActivity(intent, false);
                    }
                });
                findViewById(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("salaryUserInfoIds", bean.getId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Deletion sends only the record id under "salaryUserInfoIds"; the result
                        // arrives in callback.
                        controller.salaryInfoDelete(object, callback, activity);
                    }
                });
            }
        }
    }

    /**
     * On delete success, finishes this screen, asks the stack manager to finish
     * StoreSalaryDetailActivity as well, and shows the server message; on failure only the message
     * is shown.
     */
    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            ActivityStackManager.getInstance().finishActivity(StoreSalaryDetailActivity.class);
            showToast(s);
            finish();
        }

        @Override
        public void onError(String s) {
            showToast(s);
        }
    };

    /**
     * On pay success the returned string is used as the URL for H5PayDemoActivity, after
     * PendingSalaryDetailActivity is finished and the "go pay..." preference is set to true.
     */
    ResponseCallback<String> payCall = new ResponseCallback<String>() {

        @Override
        public void onSuccess(String s) {
            ActivityStackManager.getInstance().finishActivity(PendingSalaryDetailActivity.class);
            UserSharedPreferencesUtil.saveBoolean(activity, "go pay...", true);
            Intent intent = new Intent(activity, H5PayDemoActivity.class);
            intent.putExtra("url", s);
            // Unlike the modify screen, this redirect passes true.
            redirectActivity(intent, true);
        }

        @Override
        public void onError(String s) {
            showToast(s);
        }
    };

}
