/*
 * Lists three account actions and handles the account-deletion form on the same screen. onCreate
 * stores the user's phone in delAccount and builds label rows whose left text drives a switch:
 * open the phone screen, open the password screen, or swap the list for the deletion panel. The
 * code button starts a countdown and requests an SMS code. The confirm button checks the reason
 * and code, asks for confirmation, then sends phone, code and reason. A successful deletion clears
 * local login and push data, opens login and finishes every stacked activity; onDestroy cancels
 * the countdown.
 */
package com.garvenex.activity.company.me;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.garvenex.R;
import com.garvenex.activity.user.LoginActivity;
import com.garvenex.adapter.FullLabelAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.FullLabelBean;
import com.garvenex.config.AppContants;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.eventbus.DelAccountEvent;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.ActivityStackManager;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.ParseData;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.FullLabelView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号与安全: change the bound phone, change the password, or delete the account. Deleting is a
 * second step on this screen: reason plus an SMS code sent to the account's phone.
 */
public class AccountSecurityActivity extends BaseActivity {

    FullLabelView fullView;
    View llDelete;
    EditText etReason;
    EditText etCode;
    TextView tvCode;
    /**
     * A new timer is created on each code tap; the field keeps it so onDestroy can cancel it.
     */
    CountDownTimer time;

    UserController controller = new UserController();
    /**
     * 注销时填写的数据(手机号、验证码、原因)
     */
    DelAccountEvent delAccount = new DelAccountEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账号与安全");
        // Read once here; every later use (masked display, password screen, SMS request, deletion
        // body) uses this copy.
        delAccount.phone = getUser_2().getPhone();

        List<FullLabelBean> list = new ArrayList<>();
        FullLabelBean bean = new FullLabelBean();
        bean.leftLable = "手机号码";
        bean.rightLable = TextUtils.shieldingPhone(delAccount.phone);
        bean.isClick = true;
        list.add(bean);
        bean = new FullLabelBean();
        bean.leftLable = "登录密码";
        bean.rightLable = "修改";
        bean.isClick = true;
        list.add(bean);
        bean = new FullLabelBean();
        bean.leftLable = "注销账号";
        bean.isClick = true;
        bean.hasSpaceView = true;
        list.add(bean);
        fullView.fillData(list);
        fullView.adapter.setCallBack(new FullLabelAdapter.CallBack() {
            @Override
            public void onItemCall(FullLabelBean label) {
                // Dispatch is by the row's left label text, so these cases must match the strings
                // set above exactly; renaming a row breaks its action.
                switch (label.leftLable) {
                    case "手机号码":
                        redirectActivity(ModifyPhoneActivity.class, false);
                        break;
                    case "登录密码":
                        Intent intent = new Intent(activity, ModifyActivity.class);
                        intent.putExtra("phone", delAccount.phone);
                        redirectActivity(intent, false);
                        break;
                    case "注销账号":
                        // No new screen opens: the list is hidden, the deletion panel is shown and
                        // the title changes.
                        setTitle("注销账号");
                        fullView.setVisibility(View.GONE);
                        llDelete.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        ((TextView) findViewById(R.id.tv_phone)).setText("验证码将发送至" + TextUtils.shieldingPhone(delAccount.phone));
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until onFinish, so no second code can be requested during the
                // countdown.
                tvCode.setEnabled(false);
                time = new CountDownTimer(AppContants.SMS_TIME, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Shows whole seconds left, truncated; for example, 59500 ms shows 59.
                        tvCode.setText(millisUntilFinished / 1000 + "");
                    }

                    @Override
                    public void onFinish() {
                        tvCode.setText(getResources().getString(R.string.huoquyanzhengma));
                        tvCode.setEnabled(true);
                    }
                };
                time.start();
                // The SMS request has no callback, and the countdown runs whatever the request's
                // result.
                controller.getSmsCode(delAccount.phone);
            }
        });
        findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed, so input of only spaces becomes empty and fails the
                // checks below.
                delAccount.reason = etReason.getText().toString().trim();
                delAccount.code = etCode.getText().toString().trim();
                // The reason is checked before the code, so only the first missing field is
                // reported.
                if (TextUtils.isEmpty(delAccount.reason)) {
                    showToast("请填写注销原因");
                    return;
                }
                if (TextUtils.isEmpty(delAccount.code)) {
                    showToast("请填写验证码");
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("注销后账号将被删除且无法恢复，确定注销吗？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The request body keys are phone, authCode and reason.
                        JSONObject object = new JSONObject();
                        try {
                            object.put("phone", delAccount.phone);
                            object.put("authCode", delAccount.code);
                            object.put("reason", delAccount.reason);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        controller.deleteAccount(object, deleteCall, activity);
                    }
                });
                builder.create().show();
            }
        });
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_account_security);
        fullView = findViewById(R.id.full_view);
        llDelete = findViewById(R.id.ll_delete);
        etReason = findViewById(R.id.et_reason);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
    }

    ResponseCallback<String> deleteCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            // Shows the server's returned string as the toast.
            showToast(s);
            // 账号已删除，同退出登录一样清掉本地数据，回到登录页
            ParseData.clearData();
            AppUtils.clearProxyer(activity, "config");
            UserSharedPreferencesUtil.clean(activity);
            // Removes the push alias and tags registered for this install.
            JPushInterface.deleteAlias(activity, AppContants.ALIAS_SEQUENCE);
            JPushInterface.cleanTags(activity, AppContants.TAGS);
            // startActivity is asynchronous, so LoginActivity is not yet running when the loop
            // below finishes the stacked activities, this one included.
            redirectActivity(LoginActivity.class, false);
            for (Activity ac : ActivityStackManager.getInstance().getAllActivity()) {
                ac.finish();
            }
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // time is null when no code was ever requested.
        if (time != null) {
            time.cancel();
        }
    }
}
