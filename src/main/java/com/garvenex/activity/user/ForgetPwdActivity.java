/*
 * Screen for resetting a password using a phone number, an SMS code and a new password. setView
 * inflates the layout, fills the phone field from the launching intent's "phone" extra, and wires
 * one shared click listener to the back button, the submit button and the get-code text. A tap on
 * get-code with a valid mobile number starts a TimeCount. The TimeCount shows the remaining
 * seconds on that text and keeps it unclickable until the countdown ends. The submit case collects
 * phone, password and code into a JSON object.
 */
package com.garvenex.activity.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.config.AppContants;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity {

    private EditText edPhone;
    private EditText edCode;
    private EditText edPassword;
    private TextView tvGetCode;
    private ImageView imgSee;
    /**
     * Countdown that drives tvGetCode's text and clickability. It is created anew on each accepted
     * get-code tap.
     */
    private TimeCount time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_forget_pwd);
        findViewById(R.id.iv_return).setOnClickListener(clickListener);
        findViewById(R.id.bt_find_pwd).setOnClickListener(clickListener);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(clickListener);
        edPhone = (EditText) findViewById(R.id.ed_phone);
        edCode = (EditText) findViewById(R.id.ed_code);
        edPassword = (EditText) findViewById(R.id.ed_password);
        imgSee = (ImageView) findViewById(R.id.img_see);
        // A missing extra yields null, which the EditText shows as empty.
        String phone = getIntent().getStringExtra("phone");
        edPhone.setText(phone);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_return:
                    ForgetPwdActivity.this.finish();
                    break;
                case R.id.bt_find_pwd:
                    // JSON keys are "phone", "password" and "code", each taken as the raw field
                    // text.
                    JSONObject param = new JSONObject();
                    try {
                        param.put("phone", edPhone.getText().toString());
                        param.put("password", edPassword.getText().toString());
                        param.put("code", edCode.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.tv_get_code:
                    // Only numbers accepted by AppUtils.isMobileNO start the countdown. Anything
                    // else shows a short toast asking for a correctly formatted phone number.
                    if (AppUtils.isMobileNO(edPhone.getText().toString())) {
                        // Runs for AppContants.SMS_TIME milliseconds in total and ticks every 1000
                        // ms.
                        time = new TimeCount(AppContants.SMS_TIME, 1000);
                        time.start();
                    } else {
                        Toast.makeText(getApplicationContext(), "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * On success it shows the returned message and closes the screen; on error it shows the
     * message and keeps the form open.
     */
    ResponseCallback<String> resposeCallback = new ResponseCallback<String>() {

        @Override
        public void onSuccess(String object) {
            showToast(object);
            finish();
        }

        @Override
        public void onError(String result) {
            showToast(result);
        }
    };


    class TimeCount extends CountDownTimer {


        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label from resources and re-enables taps once the countdown ends.
            tvGetCode.setText(getApplication().getResources().getString(R.string.get_code));
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so for example 59,800 ms left displays "59".
            // Clickability is reset to false on every tick.
            tvGetCode.setText(millisUntilFinished / 1000 + "");
            tvGetCode.setClickable(false);
        }
    }


}
