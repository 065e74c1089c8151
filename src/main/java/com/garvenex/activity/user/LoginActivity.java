/*
 * Runs a phone login screen with two modes: an SMS-code form and a password form. Only one form is
 * visible at a time, and clickListener swaps between them. The shared submit button sends the
 * visible form's fields through UserController.login to loginCall. On success, loginCall registers
 * the push alias and tags, then opens MainActivity. The isExecute flag blocks repeat submits while
 * a request is pending. A "protocol" preference, set by the agreement toggle in setView, must be
 * true before any submit is sent. TimeCount runs the resend countdown on the get-code label after
 * an SMS request.
 */
package com.garvenex.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.garvenex.R;
import com.garvenex.activity.MainActivity;
import com.garvenex.activity.company.me.ModifyActivity;
import com.garvenex.activity.register.RegisterActivity;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.UserBean;
import com.garvenex.config.AppContants;
import com.garvenex.config.Config;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.ActivityStackManager;
import com.garvenex.utils.AppSharePreferencesUtil;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;

import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    private TextView tvGetCode;
    /**
     * edPhone and edCode belong to the SMS-code form, and edPhonePassword and edPassword belong to
     * the password form.
     */
    private EditText edPhone, edCode, edPhonePassword, edPassword;
    private Button button;
    private ImageView ivSelect;

    TextView tvPwdLogin, tvMsgLogin;
    private TextView tvForgerPwd, tvServiceEntry;
    private LinearLayout ll_code_login, ll_password_login;

    /**
     * 0 means the password is masked and 1 means it is shown. Only the imgSee click handler flips
     * it.
     */
    private int seeFlag = 0;

    @BindView(R.id.iv_return)
    ImageView ivReturn;

    @BindView(R.id.ll_test_login)
    View testLoginView;
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    private ImageView imgDeletePhone;
    private ImageView imgSee;
    /**
     * A new timer is made for each SMS request, and onDestroy cancels the latest one.
     */
    private TimeCount time;
    UserController controller = new UserController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called on every creation of this screen, before any login attempt can run.
        UserSharedPreferencesUtil.clean(activity);
        // Everything from here on dereferences views that setView assigns, so setView must have
        // run already.
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text watchers can enable the button while the agreement is unchecked, so the
                // agreement is checked again at submit time.
                if (!passProcotol()) {
                    return;
                }
                // Drops taps while a request is in flight. The flag is cleared only for an invalid
                // phone and in loginCall.onError, so after a success further taps stay ignored
                // until the screen finishes.
                if (isExecute) {
                    return;
                }
                isExecute = true;
                JSONObject json = new JSONObject();
                // SMS mode checks the phone format here before building the request. The code
                // itself is only checked by the watchers that enable the button.
                if (ll_code_login.getVisibility() == View.VISIBLE) {//验证码登录
                    if (!AppUtils.isMobileNO(edPhone.getText().toString())) {
                        isExecute = false;
                        showToast("输入有效手机号码");
                        return;
                    }
                    try {
                        json.put("phone", edPhone.getText().toString());//手机登录
                        json.put("authCode", edCode.getText().toString());//验证码
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    controller.login(json, activity, loginCall);
                }
                // Password mode sends both fields without a format check, so the button state set
                // by passwordWatcher is its only gate.
                if (ll_password_login.getVisibility() == View.VISIBLE) {//密码登录
                    try {
                        json.put("phone", edPhonePassword.getText().toString());//手机登录
                        json.put("password", edPassword.getText().toString());//密码
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    controller.login(json, activity, loginCall);
                }

            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is also disabled by the edPhone watcher whenever the number fails
                // isMobileNO, so this branch is a second check.
                if (AppUtils.isMobileNO(edPhone.getText().toString())) {
                    // The countdown starts before the request is sent, ticking once per second.
                    // Each tick rewrites the label and keeps it unclickable.
                    time = new TimeCount(AppContants.SMS_TIME, 1000);//构造CountDownTimer对象
                    time.start();
                    controller.getSmsCode(edPhone.getText().toString());
                } else {
                    Toast.makeText(activity, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
                }
            }
        });

        imgDeletePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edPhonePassword.setText("");
            }
        });

        imgSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the masking and plain transformation methods and swaps the eye
                // icon to match.
                if (seeFlag == 1) {//可见
                    edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgSee.setImageDrawable(getResources().getDrawable(R.drawable.not_see));
                    seeFlag = 0;
                } else if (seeFlag == 0) {//不可见
                    edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgSee.setImageDrawable(getResources().getDrawable(R.drawable.see));
                    seeFlag = 1;
                }

            }
        });

        // The SMS tab starts bold, matching clickListener's styling for the SMS-code form.
        tvMsgLogin.getPaint().setFakeBoldText(true);
        tvPwdLogin.setOnClickListener(clickListener);
        tvMsgLogin.setOnClickListener(clickListener);
        tvForgerPwd.setOnClickListener(clickListener);
        tvServiceEntry.setOnClickListener(clickListener);
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Turns the get-code label blue and enabled only while the number passes
                // isMobileNO; otherwise it is greyed and disabled.
                if (!TextUtils.isEmpty(edPhone.getText()) && AppUtils.isMobileNO(edPhone.getText().toString())) {
                    tvGetCode.setTextColor(getResources().getColor(R.color.blue_color));
                    tvGetCode.setEnabled(true);
                } else {
                    tvGetCode.setTextColor(getResources().getColor(R.color.line_ab1));
                    tvGetCode.setEnabled(false);
                }

                // Repeats MsgCodeWatcher's rule, because typing in either field can complete or
                // break the phone-plus-code pair.
                if (AppUtils.isCodeNO(edCode.getText().toString()) && AppUtils.isMobileNO(edPhone.getText().toString())) {
                    enableButton(true);
                } else {
                    enableButton(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edCode.addTextChangedListener(MsgCodeWatcher);
        // One watcher serves both password-form fields, since the button depends on both being
        // non-empty.
        edPhonePassword.addTextChangedListener(passwordWatcher);
        edPassword.addTextChangedListener(passwordWatcher);
        // The button starts disabled until a watcher sees valid input.
        enableButton(false);
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MainActivity and closes this screen, the same target as the back key in
                // onKeyDown.
                redirectActivity(MainActivity.class, true);
                finish();
            }
        });
    }

    /**
     * Returns whether the stored "protocol" flag is true, defaulting to false. When it is false,
     * it reveals the warning row so the user sees why nothing was sent.
     */
    public boolean passProcotol() {
        if (!AppSharePreferencesUtil.getBooleanForAPP(activity, "protocol", false)) {
            llWarn.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    /**
     * Enables the button only when both the code and the phone pass their checks, re-evaluated on
     * every edit to edCode.
     */
    TextWatcher MsgCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (AppUtils.isCodeNO(edCode.getText().toString()) && AppUtils.isMobileNO(edPhone.getText().toString())) {
                enableButton(true);
            } else {
                enableButton(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields are read fresh on each edit, so clearing either one disables the button
            // again.
            if (TextUtils.isEmpty(edPassword) || TextUtils.isEmpty(edPhonePassword)) {
                enableButton(false);
            } else {
                enableButton(true);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * The background colour tracks the enabled state: blue_color when enabled, blue_color30 when
     * disabled.
     */
    void enableButton(boolean flag) {
        if (flag) {
            button.setBackgroundColor(getResources().getColor(R.color.blue_color));
        } else {
            button.setBackgroundColor(getResources().getColor(R.color.blue_color30));
        }
        button.setEnabled(flag);
    }


    /**
     * Handles the two tab labels, forgot-password and service entry. The tab cases swap which form
     * is visible and restyle the labels, so the active tab is bold at size 23 and the other plain
     * at size 15.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_pwd_login:
                    ll_code_login.setVisibility(View.GONE);
                    ll_password_login.setVisibility(View.VISIBLE);
                    tvForgerPwd.setVisibility(View.VISIBLE);
                    tvPwdLogin.setTextSize(23);
                    tvMsgLogin.setTextSize(15);
                    tvMsgLogin.getPaint().setFakeBoldText(false);
                    // Carries a typed number into the other form, but only when it is non-empty,
                    // so a blank field never wipes the other one.
                    if (!TextUtils.isEmpty(edPhone.getText().toString())) {
                        edPhonePassword.setText(edPhone.getText().toString());
                    }
                    tvPwdLogin.getPaint().setFakeBoldText(true);
                    break;
                case R.id.tv_msg_login:
                    ll_code_login.setVisibility(View.VISIBLE);
                    ll_password_login.setVisibility(View.GONE);
                    tvForgerPwd.setVisibility(View.GONE);
                    tvMsgLogin.setTextSize(23);
                    tvMsgLogin.getPaint().setFakeBoldText(true);
                    tvPwdLogin.setTextSize(15);
                    tvPwdLogin.getPaint().setFakeBoldText(false);
                    if (!TextUtils.isEmpty(edPhonePassword.getText().toString())) {
                        edPhone.setText(edPhonePassword.getText().toString());
                    }
                    break;
                case R.id.tv_forgetpwd:
                    Intent it = new Intent(getApplication(), ModifyActivity.class);
                    // Passes the password form's phone, even if empty, plus a "login" flag of true
                    // to the modify screen.
                    it.putExtra("phone", edPhonePassword.getText().toString());
                    it.putExtra("login", true);
                    redirectActivity(it, false);
                    break;
                case R.id.tv_service_entry:
                    AppUtils.jumpToSecondPage(activity, Config.JOIN_INVESTMENT);
                    break;
            }
        }

    };

    /**
     * Receives the result of both login modes.
     */
    ResponseCallback<UserBean> loginCall = new ResponseCallback<UserBean>() {
        @Override
        public void onSuccess(UserBean userBean) {
            //极光推送
            JPushInterface.setAlias(activity, AppContants.ALIAS_SEQUENCE, userBean.getUserId());
            // The tag set holds the single user status as a string, for example status 2 becomes
            // {"2"}.
            Set<String> set = new TreeSet<>();
            set.add(userBean.getStatus() + "");
            JPushInterface.setTags(activity, AppContants.TAGS, set);
            // goMain runs 1000 ms later on the UI thread through the label's handler, after the
            // push alias and tags calls are issued.
            tvGetCode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goMain(userBean);
                }
            }, 1000);
        }

        @Override
        public void onError(String message) {
            // Re-arms the submit button so the user can retry after the error toast.
            isExecute = false;
            showToast(message);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainActivity before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            redirectActivity(MainActivity.class, true);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_login);
        // Binds the annotated fields and click methods only after the layout is set, because
        // binding looks the views up in it.
        ButterKnife.bind(this);
        tvPwdLogin = findViewById(R.id.tv_pwd_login);
        tvMsgLogin = findViewById(R.id.tv_msg_login);
        tvForgerPwd = findViewById(R.id.tv_forgetpwd);
        tvServiceEntry = findViewById(R.id.tv_service_entry);
        ll_code_login = findViewById(R.id.ll_code_login);
        ll_password_login = findViewById(R.id.ll_password_login);
        button = findViewById(R.id.bt_denglu);

        tvGetCode = findViewById(R.id.tv_getcode);

        edPhone = findViewById(R.id.ed_phone);
        edCode = findViewById(R.id.ed_code);
        edPhonePassword = findViewById(R.id.ed_password_phone);
        edPassword = findViewById(R.id.ed_password);
        imgDeletePhone = findViewById(R.id.img_delete_phone);
        imgSee = findViewById(R.id.img_see);

        ivSelect = findViewById(R.id.iv_select);
        // The agreement checkbox may be absent from the layout; when it is, the toggle is not
        // wired and only passProcotol's stored flag applies.
        if (ivSelect != null) {
            if (AppSharePreferencesUtil.getBooleanForAPP(activity, "protocol", false)) {
                ivSelect.setImageResource(R.drawable.ic_select_pro);
                enableButton(true);
            } else {
                ivSelect.setImageResource(R.drawable.ic_unselect_pro);
                enableButton(false);
            }
            // Each tap inverts the stored "protocol" flag. The icon, the button state and the
            // warning row are updated to match the new value.
            findViewById(R.id.ll_yonghuxieyi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppSharePreferencesUtil.getBooleanForAPP(activity, "protocol", false)) {
                        enableButton(false);
                        ivSelect.setImageResource(R.drawable.ic_unselect_pro);
                        AppSharePreferencesUtil.saveBooleanForAPP(activity, "protocol", false);
                        llWarn.setVisibility(View.VISIBLE);
                    } else {
                        ivSelect.setImageResource(R.drawable.ic_select_pro);
                        AppSharePreferencesUtil.saveBooleanForAPP(activity, "protocol", true);
                        enableButton(true);
                        llWarn.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
        // Hides the shortcut row whose labels call testAccountLogin.
        testLoginView.setVisibility(View.GONE);
    }

    public void goMain(UserBean userBean) {
        // Finishes any running MainActivity first, so the new one starts with the fresh user
        // status.
        ActivityStackManager.getInstance().finishActivity(MainActivity.class);
        Intent it = new Intent(LoginActivity.this, MainActivity.class);
        // The same status value goes under both the "userType" and "login" extras.
        it.putExtra("userType", userBean.getStatus());
        it.putExtra("login", userBean.getStatus());
        startActivity(it);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a code request. Cancelling it stops ticks from updating the
        // label once the screen is gone.
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * Fills the SMS form's phone field for the tapped role. Only the labour case also fills the
     * password field, and every case fills the code field. Setting edPhone fires its watcher,
     * which may enable the button.
     */
    @OnClick({R.id.tv_proxyer, R.id.tv_shop, R.id.tv_labour})
    public void testAccountLogin(View view) {
        switch (view.getId()) {
            case R.id.tv_proxyer:
                //代理公司
                edPhone.setText("13800000002");
                break;
            case R.id.tv_shop:
                //商家
                edPhone.setText("13800000003");
                break;
            case R.id.tv_labour:
                //工会
                edPhone.setText("13800000001");
                edPassword.setText("PASSWORD_PLACEHOLDER");
                break;
        }
        edCode.setText("123456"); // 验证码
    }

    @OnClick({R.id.tv_yinsizhengce, R.id.tv_register, R.id.tv_yonghuxieyi})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register: //注册
                redirectActivity(RegisterActivity.class, false);
                break;
            case R.id.tv_yinsizhengce://隐私政策
                AppUtils.jumpToSecondPage(activity, Config.PRIVACY_POLICY, "隐私政策");
                break;
            case R.id.tv_yonghuxieyi://用户协议

                AppUtils.jumpToSecondPage(activity, Config.USER_AGREEMENT, "用户协议");
                break;
        }
    }

    /**
     * A countdown timer that reuses the get-code label as its display.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label text and makes it clickable again when the countdown ends.
            tvGetCode.setText(activity.getResources().getString(R.string.get_code));
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated. For example, 59500 ms left displays "59".
            tvGetCode.setText(millisUntilFinished / 1000 + "");
            tvGetCode.setClickable(false);
        }
    }
}
