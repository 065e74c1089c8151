/*
 * Edit screen for one member's salary sheet. onCreate fills the name and ID-suffix header from a
 * SalaryInfoBean extra. It takes the sheet rows from a "listSalary" extra or, when that extra is
 * absent, parses them from the bean's salarySheetJson, then shows them in an editable
 * SheetAdapter. The modify button collects the edited sheet JSON and both totals from the adapter
 * and sends them through UserController.salaryUpdate. On success, this screen and
 * VipSalaryDetailPlayedActivity are both closed.
 */
package com.garvenex.activity.company;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.SheetAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.SalaryInfoBean;
import com.garvenex.bean.SheetBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.ActivityStackManager;
import com.garvenex.view.PackRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipSalaryDetailModifyActivity extends BaseActivity {

    @BindView(R.id.packRecycler)
    PackRecyclerView packRecyclerView;

    @BindView(R.id.tv_name2)
    TextView tvName;

    @BindView(R.id.tv_identity)
    TextView tvIdentity;

    SalaryInfoBean salaryInfoBean;

    SheetAdapter sheetAdapter;

    UserController controller = new UserController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会员工资单详情");
        List<SheetBean> listSalary = (List<SheetBean>) getIntent().getSerializableExtra("listSalary");
        salaryInfoBean = (SalaryInfoBean) getIntent().getSerializableExtra("salaryInfo");
        if (salaryInfoBean != null) {
            tvName.setText(salaryInfoBean.getUserName());
            tvIdentity.setText("身份证尾号" + salaryInfoBean.getFormatIdentityCode());
        }
        // Fallback used when no list was passed. From here on salaryInfoBean is dereferenced
        // without a null check, so the salaryInfo extra is required.
        if (listSalary == null) {
            listSalary = new ArrayList<>();
            try {
                // Only the JSONArray constructor can throw JSONException in this block, so
                // unparsable JSON leaves the sheet empty.
                JSONArray jsonArray = new JSONArray(salaryInfoBean.getSalarySheetJson());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // Asterisks are stripped before matching and display, e.g. "*姓名" becomes "姓名"
                    // and is then skipped. contains matches substrings, so any key that is a piece
                    // of "姓名 身份证号" is skipped as well.
                    String key = jsonObject.optString("name").replace("*", "");
                    // name and ID number are shown in the header, not as sheet rows
                    if (!"姓名 身份证号".contains(key)){
                        String value = jsonObject.optString("content");
                        SheetBean sheetBean = new SheetBean(key,value);
                        listSalary.add(sheetBean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The colours are applied to every row, whether it came from the extra or from parsing.
        for (SheetBean sheetBean : listSalary) {
            sheetBean.keyColor = R.color.blue_color;
            sheetBean.valueColor = R.color.remark_color;
        }
        // Besides the rows, the adapter receives the activity, the member's name and the full
        // identity code.
        sheetAdapter = new SheetAdapter(listSalary);
        sheetAdapter.activity = activity;
        sheetAdapter.name = salaryInfoBean.getUserName();
        sheetAdapter.identityCode = salaryInfoBean.getIdentityCode();
        sheetAdapter.isEdit = true;
        packRecyclerView.setAdapter(sheetAdapter);

        findViewById(R.id.tv_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject params = new JSONObject();
                try {
                    // The request resends the original id, name and identity code unchanged. Only
                    // the sheet JSON and the two totals come from the adapter's edited state.
                    params.put("id", salaryInfoBean.getId());
                    params.put("name", salaryInfoBean.getUserName());
                    params.put("identityCode", salaryInfoBean.getIdentityCode());
                    params.put("salarySheetJson", sheetAdapter.getJson());
                    params.put("realityMoney", sheetAdapter.realityMoney);
                    params.put("shouldMoney", sheetAdapter.shouldMoney);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                controller.salaryUpdate(params, callback, activity);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_vip_salary_modify_detail);
        ButterKnife.bind(this);
    }

    void fillData() {
    }

    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            showToast(data);
            // On success, the stacked VipSalaryDetailPlayedActivity is closed as well, before this
            // screen finishes.
            ActivityStackManager.getInstance().finishActivity(VipSalaryDetailPlayedActivity.class);
            finish();
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }
    };
}
