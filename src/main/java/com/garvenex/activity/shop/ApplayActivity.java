/*
 * Collects a name, a phone and an optional remark for the labour-company role application. setView
 * binds the fields, attaches a live length counter to the remark and hooks the commit button.
 * commit validates the entries and sends a JSON body through roleApply. On success a dialog is
 * shown, and its dismiss listener closes both this screen and NoticeActivity.
 */
package com.garvenex.activity.shop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.WarnDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.ActivityStackManager;
import com.garvenex.utils.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application form opened from NoticeActivity: a store manager applies to become a labour
 * company (role type 3) with name, phone and remark, sent through UserController.roleApply.
 */
public class ApplayActivity extends BaseActivity {

    EditText etName;
    EditText etPhone;
    EditText etRemark;
    /**
     * Shows the remark length as a count out of 200.
     */
    TextView tvLenth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("申请成为劳务公司");
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_applay);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etRemark = (EditText) findViewById(R.id.et_remark);
        tvLenth = (TextView) findViewById(R.id.tv_length);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter only displays s.length(); it does not cut text. Typing 15 characters
                // shows "(15/200)".
                tvLenth.setText(String.format("(%d/200)", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * Name and phone must be non-empty; the remark may be empty and is sent as an empty string.
     */
    void commit() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写您的姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写您的电话");
            return;
        }
        JSONObject param = new JSONObject();
        try {
            param.put("applyReason", "" + etRemark.getText().toString());
            //3 劳务公司
            param.put("type", "3");
            param.put("name", "" + name);
            param.put("phone", "" + phone);
            param.put("sourceType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each submit creates a fresh UserController. Only callback handles the reply.
        new UserController().roleApply(param, activity, callback);
    }

    ResponseCallback<String> callback = new ResponseCallback<String>() {

        @Override
        public void onSuccess(String object) {
            // Success does not close the screen directly. The exit happens when this dialog is
            // dismissed.
            WarnDialog warnDialog = new WarnDialog(activity);
            warnDialog.setTitle(getResources().getString(R.string.tijiaochenggong));
            warnDialog.setContent(getResources().getString(R.string.labour_message));
            warnDialog.showDialog(listener);
        }

        @Override
        public void onError(String result) {
            // On failure the form stays filled, so the user can submit again after the toast.
            showToast(result);
        }
    };

    // 关闭申请须知和本页
    DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // NoticeActivity is removed from the stack first and this screen second, so going back
            // does not land on the notice page.
            ActivityStackManager.getInstance().finishActivity(NoticeActivity.class);
            finish();
        }
    };
}
