/*
 * Shows one amount-entry screen in two modes, recharge or withdrawal, chosen by the boolean intent
 * extra "isRecharge". Each mode sets its titles, button text and minimum label, and fills the
 * MoneyView with four preset amounts. Picking a preset writes it into the amount field, and a text
 * watcher turns the confirm button on only while that field has text.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.view.MoneyView;

public class OperateWeChatActivity extends BaseActivity {
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.money_view)
    MoneyView moneyView;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_label)
    TextView tvLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra defaults to false, so an intent without it opens withdrawal mode. Both mode
        // methods write to bound views, so they rely on those views being bound before this point.
        if (getIntent().getBooleanExtra("isRecharge", false)) {  // 充值模式
            rechargeMode();
        } else {
            withdrawalMode();    //提现模式
        }

        moneyView.setCallback(new MoneyView.Callback() {
            @Override
            public void onSelectValue(String value) {
                // Setting the text fires the watcher below, so tapping a preset such as "300" also
                // enables the confirm button.
                etAmount.setText(value);
            }
        });


        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAmount.getText().toString();
            }
        });

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s. An empty field gets the faded blue_color70
                // background and a disabled button. The watcher runs only on edits, so before the
                // first edit the button keeps the state the layout gives it.
                if (TextUtils.isEmpty(etAmount.getText())) {
                    tvOk.setBackgroundColor(getResources().getColor(R.color.blue_color70));
                    tvOk.setEnabled(false);
                } else {
                    tvOk.setBackgroundColor(getResources().getColor(R.color.blue_color));
                    tvOk.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_operate_we_chat);
        ButterKnife.bind(this);
    }

    /**
     * 提现模式
     */
    public void withdrawalMode() {
        tvSubTitle.setText("提现金额");
        tvTitle.setText("申请提现");
        tvOk.setText("预计1~7个工作日到账");
        tvAll.setVisibility(View.VISIBLE);
        String[] temp = new String[]{"100", "300", "500", "1000"};

        moneyView.fillData(temp);
        tvLabel.setText("最低提现100元");

    }

    /**
     * 充值模式
     */
    public void rechargeMode() {
        tvSubTitle.setText("充值金额");
        tvTitle.setText("微信充值");
        tvOk.setText("确定");
        tvAll.setVisibility(View.GONE);
        String[] temp = new String[]{"500", "1000", "5000", "10000"};
        moneyView.fillData(temp);

        tvLabel.setText("最低充值100元");
    }
}
