/*
 * Lets a user set or change their login password after confirming a phone number with an SMS code.
 * A text watcher on the phone field enables the code button only for a number AppUtils.isMobileNO
 * accepts. Tapping that button starts a TimeCount countdown on it and asks the controller to send
 * a code. The confirm button checks the code and new password, then sends phone, code and new
 * password as JSON through the controller. resposeCallback shows the server message and closes the
 * screen on success, and onDestroy cancels any running countdown.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.config.AppContants;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.PasswordEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人手机密码修改页面
 */

public class ModifyActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code1)
    TextView tvCode;
    @BindView(R.id.password_view)
    PasswordEditText passwordView;
    /**
     * Holds the latest countdown; it stays null until the code button is pressed, which is why
     * onDestroy checks it.
     */
    private TimeCount time;
    UserController controller = new UserController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // passwordView and the other bound fields are only assigned in setView, through
        // ButterKnife.bind.
        passwordView.sethint("请输入新密码");
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText below. The button turns blue and
                // enabled only when the text is non-empty and passes isMobileNO; otherwise it is
                // grey and disabled.
                if (!TextUtils.isEmpty(etPhone.getText()) && (AppUtils.isMobileNO(etPhone.getText().toString()))) {
                    tvCode.setTextColor(getResources().getColor(R.color.blue_color));
                    tvCode.setEnabled(true);
                } else {
                    tvCode.setTextColor(getResources().getColor(R.color.line_ab1));
                    tvCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A "phone" extra goes through setText, which fires the watcher, so the button state
        // follows that number. Without the extra, the button starts disabled and grey.
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        } else {
            tvCode.setEnabled(false);
            tvCode.setTextColor(getResources().getColor(R.color.line_ab1));
        }
        // The "login" extra only picks the title; the request sent on confirm is the same either
        // way.
        boolean isLogin = getIntent().getBooleanExtra("login", false);
        if (isLogin) {
            tvTitle.setText("设置登录密码");
        } else {
            tvTitle.setText("修改密码");
        }
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_modify);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bt_ok, R.id.tv_code1})
    void click(View view) {
        if (view.getId() == R.id.tv_code1) {
            // A blank phone field stops here with a toast. For invalid numbers, the button is
            // already kept disabled by the watcher.
            if (TextUtils.isEmpty(etPhone)) {
                showToast("请填写手机号码!");
                return;
            }
            // The button is greyed for the countdown, and onFinish turns it blue again. The
            // countdown starts before the request, whatever the request's outcome.
            tvCode.setTextColor(getResources().getColor(R.color.line_ab1));
            time = new TimeCount(AppContants.SMS_TIME, 1000);
            time.start();
            controller.getSmsCode(TextUtils.getValue(etPhone));
        } else {
            // The code is checked before the password, so only the first missing value is
            // reported.
            if (TextUtils.isEmpty(etCode)) {
                showToast("请填写验证码!");
                return;
            }
            if (TextUtils.isEmpty(passwordView.getInputText())) {
                showToast("请填写新密码!");
                return;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("phone", etPhone.getText().toString());
                jsonObject.put("authCode", etCode.getText().toString());
                jsonObject.put("newPassword", passwordView.getInputText());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The outcome arrives in resposeCallback.
            controller.changePassword(jsonObject, activity, resposeCallback);
        }
    }

    /**
     * Success shows the message and closes the screen. An error shows the message and leaves the
     * entered values for another try.
     */
    ResponseCallback<String> resposeCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            showToast(s);
            finish();
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the views after the screen is destroyed.
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * Shows the remaining whole seconds on the code button and blocks taps on it until the time
     * runs out.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    总计时时长
         * @param countDownInterval 时间间隔(一般为1000ms)
         */
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕
            tvCode.setText(activity.getResources().getString(R.string.huoquyanzhengma));
            // Only clickability is restored here; the enabled state stays under the phone
            // watcher's control.
            tvCode.setClickable(true);
            tvCode.setTextColor(getResources().getColor(R.color.blue_color));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            // Integer division truncates: 59,400 ms left shows "59", and 999 ms shows "0".
            tvCode.setText(millisUntilFinished / 1000 + "");
            tvCode.setClickable(false);//防止重复点击
        }
    }
}
