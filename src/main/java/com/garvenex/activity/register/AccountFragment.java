/*
 * Runs the phone-number step of registration. The user enters a mobile number, requests an SMS
 * code, ticks the agreement and taps next, which sends phone and authCode to
 * UserController.getDispose. The reply reaches callback, which picks the outcome. If the number
 * already has an account, the user gets a toast or is sent to login. Otherwise the shared
 * LaborRegisterParameter gets the phone (and, for a stored record, the server's company and
 * identity fields) and is posted on EventBus as a RegisterEvent with a step code. The flag isAgree
 * gates the next button, and TimeCount locks the code button while its countdown runs.
 */
package com.garvenex.activity.register;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.activity.user.LoginActivity;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.DisposeResultBean;
import com.garvenex.bean.LaborRegisterParameter;
import com.garvenex.config.AppContants;
import com.garvenex.config.Config;
import com.garvenex.controller.UserController;
import com.garvenex.eventbus.RegisterEvent;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppSharePreferencesUtil;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.TextUtils;
import com.lzy.okgo.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

public class AccountFragment extends BaseFragment {
    @BindView(R.id.ce_input)
    EditText etInput;
    @BindView(R.id.ed_code)
    EditText codeView;
    @BindView(R.id.tv_next3)
    TextView tvNext;
    @BindView(R.id.tv_getcode)
    TextView tvGetCode;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;
    UserController controller = new UserController();
    /**
     * Set by the host before use. onSuccess writes into it without a null check, so it must be
     * assigned before any server reply arrives; the same object travels in every posted event.
     */
    public LaborRegisterParameter parameter;
    private TimeCount time;
    /**
     * Starts false for each new fragment, so the agreement must be ticked again. Only the
     * ll_yonghuxieyi toggle changes it, and passProcotol reads it.
     */
    boolean isAgree;
    ResponseCallback<DisposeResultBean> callback = new ResponseCallback<DisposeResultBean>() {

        @Override
        public void onSuccess(DisposeResultBean bean) {
            // Types 0, 1 and 2 each mean the number already has some kind of account: a toast is
            // shown and nothing is posted.
            if (bean != null) {
                if (bean.getType() == 0) {
                    showToast("该手机号已注册会员，请下载好工网APP使用");
                    return;
                } else if (bean.getType() == 1) {
                    showToast("该手机号已注册招聘员，请直接登录");
                    return;
                } else if (bean.getType() == 2) {
                    showToast("该手机号已注册门店店长，请直接登录");
                    return;
                }
            }
            // A null reply is handled like status -1: the entered phone is recorded and step 301
            // is posted.
            if (bean == null || bean.getStatus() == -1) {
                RegisterEvent event = new RegisterEvent();
                parameter.phone = etInput.getText().toString();
                event.parameter = parameter;
                event.step = 301;
                EventBus.getDefault().post(event);
                return;
            }
            // There is no return after posting step 304, but the status 1 and 2 checks below
            // cannot match a status of 0, so nothing more runs.
            if (bean.getStatus() == 0) {
                RegisterEvent event = new RegisterEvent();
                parameter.phone = etInput.getText().toString();
                event.parameter = parameter;
                event.step = 304;
                EventBus.getDefault().post(event);
            }
            // Status 1 shows the already-registered hint and opens LoginActivity instead of
            // posting an event.
            if (bean.getStatus() == 1) {
                showToast("该手机号已注册，请直接登录");
                redirectActivity(LoginActivity.class, false);
                return;
            }
            // Status 2 copies the server's stored record into parameter, including id, which
            // CompanyFragment.onResume uses to prefill its form. Types 0 to 2 have already
            // returned above, so role and type receive whatever other type value the server sent.
            if (bean.getStatus() == 2) {
                RegisterEvent event = new RegisterEvent();
                parameter.phone = etInput.getText().toString();
                parameter.id = bean.id;
                parameter.role = bean.getType();
                parameter.type = bean.getType();
                parameter.iconUrl = bean.getIconUrl();
                parameter.abbreviationName = bean.getAbbreviationName();
                parameter.fullName = bean.getFullName();
                parameter.provinces = bean.getProvinces();
                parameter.address = bean.getAddress();
                parameter.businessLicenseImg = bean.getBusinessLicenseImg();
                parameter.laborsLicenseImg = bean.getLaborsLicenseImg();
                parameter.authenticationImg = bean.getAuthenticationImg();
                parameter.name = bean.getName();
                parameter.identityCode = bean.getIdentityCode();
                parameter.disposeReason = bean.disposeReason;
                parameter.disposeStatus = bean.disposeStatus;
                event.parameter = parameter;
                event.step = 306;
                EventBus.getDefault().post(event);
            }

        }

        @Override
        public void onError(String error) {
            // An error whose text contains the already-registered wording gets the fixed login
            // hint; any other error text is shown as it is.
            if (error.contains("已注册")) {
                showToast("该手机号已注册，请直接登录");
            } else {
                showToast(error);
            }
        }
    };

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = etInput.getText().toString();
                String authorized = codeView.getText().toString();
                // Checks run in order (agreement, phone format, non-empty code) and stop at the
                // first failure. passProcotol also reveals the warning row. Only after all pass
                // are phone and authCode sent.
                if (!passProcotol()) {
                    return;
                }
                if (!AppUtils.isMobileNO(etInput.getText().toString())) {
                    showToast("请输入正确格式的手机号");
                    return;
                }
                if (TextUtils.isEmpty(authorized)) {
                    showToast("请输入验证码");
                    return;
                }
                HttpParams params = new HttpParams();
                params.put("phone", input, new boolean[0]);
                params.put("authCode", authorized, new boolean[0]);
                UserController controller = new UserController();
                // The reply always goes to the shared callback field above, whichever controller
                // instance sends the request.
                controller.getDispose(params, callback);
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isMobileNO(etInput.getText().toString())) {
                    // The code is requested only for a valid-format number. A fresh countdown of
                    // AppContants.SMS_TIME ms with one-second ticks starts before the SMS request
                    // is sent.
                    time = new TimeCount(AppContants.SMS_TIME, 1000);
                    time.start();
                    controller.getSmsCode(etInput.getText().toString());
                } else {
                    Toast.makeText(activity, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
                }

            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code button is enabled and blue only while the text is a valid mobile
                // number. For example, deleting one digit disables and greys it again.
                if (!TextUtils.isEmpty(etInput.getText()) && AppUtils.isMobileNO(etInput.getText().toString())) {
                    tvGetCode.setTextColor(getResources().getColor(R.color.blue_color));
                    tvGetCode.setEnabled(true);
                } else {
                    tvGetCode.setTextColor(getResources().getColor(R.color.line_ab1));
                    tvGetCode.setEnabled(false);
                }
            }
        });
        view.findViewById(R.id.ll_yonghuxieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips isAgree and keeps the icon, the stored protocol preference and
                // the warning row in step. INVISIBLE hides the warning but keeps its space in the
                // layout.
                if (!isAgree) {
                    ivSelect.setImageResource(R.drawable.ic_select_pro);
                    AppSharePreferencesUtil.saveBooleanForAPP(activity, "protocol", true);
                    llWarn.setVisibility(View.INVISIBLE);
                    isAgree = true;
                } else {
                    ivSelect.setImageResource(R.drawable.ic_unselect_pro);
                    AppSharePreferencesUtil.saveBooleanForAPP(activity, "protocol", false);
                    llWarn.setVisibility(View.VISIBLE);
                    isAgree = false;
                }
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_account;
    }

    /**
     * Returns isAgree. When it is false, the warning row is also shown, so the user sees why next
     * did nothing.
     */
    public boolean passProcotol() {
        if (!isAgree) {
            llWarn.setVisibility(View.VISIBLE);
            return false;
        } else {
            return true;
        }
    }




    /**
     * Wired through AccountFragment_ViewBinding. Each link opens a second page with the configured
     * address and a page title.
     */
    @OnClick({R.id.tv_yonghuxieyi, R.id.tv_yinsizhengce})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yonghuxieyi:
                AppUtils.jumpToSecondPage(activity, Config.USER_AGREEMENT, "用户协议");
                break;
            case R.id.tv_yinsizhengce:
                AppUtils.jumpToSecondPage(activity, Config.PRIVACY_POLICY, "隐私政策");
                break;
        }
    }

    /**
     * Drives the get-code label during the countdown. It toggles clickable, while afterTextChanged
     * toggles enabled, so the two flags are set independently.
     */
    class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the original label from resources and lets the button be clicked again.
            tvGetCode.setText(activity.getResources().getString(R.string.get_code));
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division. For example, 59600 ms left gives 59.
            tvGetCode.setText(millisUntilFinished / 1000 + "");
            tvGetCode.setClickable(false);
        }
    }
}
