/*
 * Requests a payment string from UserController as soon as it is created and, on success, hands it
 * as a url extra to H5PayDemoActivity; on failure it shows the error text. payV2 runs PayTask with
 * the stored sign on a new thread and posts the result map back to mHandler under SDK_PAY_FLAG. It
 * therefore has an order to send only after signCall has succeeded. mHandler wraps the map in a
 * PayResult or an AuthResult, chosen by the message code.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.pay.AuthResult;
import com.garvenex.pay.OrderInfoUtil2_0;
import com.garvenex.pay.PayResult;

import java.util.Map;

public class PayActivity extends BaseActivity {

    /**
     * Message codes that tell mHandler which kind of result msg.obj holds.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.tv_label)
    TextView tvLabel;
    UserController controller = new UserController();
    /**
     * Built once per instance from the static APPID, which is initialised before any instance
     * exists.
     */
    String orderParam = "app_name=mc&auth_type=AUTHACCOUNT&apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&biz_type=openservice&product_id=APP_FAST_LOGIN" +
            "&scope=kuaijie&pid=YOUR_PID&target_id=YOUR_TARGET_ID&app_id=" + APPID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts on create; if it fails, onError shows the message to the user.
        controller.createPay(signCall);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
    }

    /**
     * Set by signCall and read by payV2 as the order info; null until the request succeeds.
     */
    String sign;
    ResponseCallback<String> signCall=new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            sign=data;
            Intent intent = new Intent(activity, H5PayDemoActivity.class);
            intent.putExtra("url", sign);
            redirectActivity(intent,false);
        }

        @Override
        public void onError(String message) {
            showToast(message);
        }
    };

    public static final String APPID = "YOUR_APP_ID";

    /**
     * 支付宝支付业务
     */
    public void payV2() {
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        // Captured as a final local so the worker thread sends the sign held at this moment, even
        // if the field changes later.
        final String orderInfo = sign;


        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // The blocking call's result map travels to the main thread as msg.obj.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Created on the main thread with no looper argument, so it binds to the main looper and
     * handleMessage can touch tvLabel.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast is unchecked; in this class only the pay thread sends SDK_PAY_FLAG,
                    // and it always puts a Map<String, String> in obj.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                    } else {
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        tvLabel.setText("result==" + resultStatus.toString());
                    } else {
                        // 其他状态值则为授权失败
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
