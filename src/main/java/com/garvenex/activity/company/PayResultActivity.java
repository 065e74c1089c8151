/*
 * Shows the payment result screen: it reads the resultStatus string from the launching intent and
 * shows either a paid message or a not-completed message.
 */
package com.garvenex.activity.company;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;

import java.util.Objects;

/**
 * Shows the outcome of an Alipay payment from the "resultStatus" extra (PayResult's status);
 * only "9000" counts as paid.
 */
public class PayResultActivity extends BaseActivity {

    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("支付结果");
        // 判断resultStatus 为9000则代表支付成功
        String resultStatus = getIntent().getStringExtra("resultStatus");
        // Objects.equals accepts a missing extra (null) without throwing and treats it as not
        // paid.
        if (Objects.equals(resultStatus, "9000")) {
            tvResult.setText("支付成功");
        } else {
            tvResult.setText("支付未完成");
        }
    }

    @Override
    protected void setView() {
        // tvResult is bound only here, after setContentView; onCreate uses it right after
        // super.onCreate, so this method must have run by then.
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
    }
}
