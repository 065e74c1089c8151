/*
 * Lets a user switch the account's phone number to a new one verified by an SMS code. The code
 * button starts disabled and is enabled by a watcher on the new-number field only while that
 * number passes AppUtils.isMobileNO. Tapping it starts a TimeCount countdown on the button and
 * requests a code for the new number. Confirm sends the new number and the code as JSON through
 * controller.updatePhone, and resposeCallback shows the server message and closes the screen on
 * success. onDestroy cancels any running countdown.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人手机号码修改页面
 */

public class ModifyPhoneActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Latest countdown; it stays null until the first code request, hence the null check in
     * onDestroy.
     */
    private TimeCount time;
    UserController controller = new UserController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("更换手机号码");
        // The button starts disabled and grey because the new-number field begins empty.
        tvCode.setEnabled(false);
        tvCode.setTextColor(getResources().getColor(R.color.line_ab1));
        etNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the new-number field drives the button; the etPhone field plays no part in
                // it.
                if (!TextUtils.isEmpty(etNewPhone.getText()) && (AppUtils.isMobileNO(etNewPhone.getText().toString()))) {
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
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_modify_phone);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bt_ok, R.id.tv_code})
    void click(View view) {
        if (view.getId() == R.id.tv_code) {
            // The number is validated again at tap time, so a code is requested only for a number
            // isMobileNO accepts.
            if (!AppUtils.isMobileNO(etNewPhone.getText().toString())) {
                showToast("请填写手机号码");
                return;
            }
            tvCode.setTextColor(getResources().getColor(R.color.line_ab1));
            // Runs for AppContants.SMS_TIME in 1000 ms ticks and starts before the code request is
            // sent.
            time = new TimeCount(AppContants.SMS_TIME, 1000);
            time.start();
            controller.getSmsCode(TextUtils.getValue(etNewPhone));
        } else {
            // Only the code field is checked before sending.
            if (TextUtils.isEmpty(etCode)) {
                showToast("请填写验证码");
                return;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                // The body carries the new number under "newPhoen" and the code under "authCode".
                jsonObject.put("newPhoen", etNewPhone.getText().toString());
                jsonObject.put("authCode", etCode.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            controller.updatePhone(jsonObject, activity, resposeCallback);
        }
    }

    /**
     * Success shows the message and closes the screen. An error shows the message and keeps the
     * form for another attempt.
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
        // Cancelling prevents ticks from touching the views after the screen is destroyed.
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * Shows the remaining whole seconds on the code button and keeps it unclickable until the
     * countdown ends.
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
            tvCode.setClickable(true);
            tvCode.setTextColor(getResources().getColor(R.color.blue_color));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            // Integer division truncates: 30,700 ms left shows "30".
            tvCode.setText(millisUntilFinished / 1000 + "");
            tvCode.setClickable(false);//防止重复点击
        }
    }
}
