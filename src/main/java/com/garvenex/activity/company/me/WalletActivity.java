/*
 * Shows the wallet screen and routes its buttons. The title bar's right text opens the withdrawal
 * record list. The withdrawal and recharge buttons both open OperateWeChatActivity and are told
 * apart by the isRecharge extra.
 */
package com.garvenex.activity.company.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.iv_money)
    ImageView ivMoney;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRightText("记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectActivity(WithdrawalRecordActivity.class,false);
            }
        });

    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves three buttons. The Intent is built before the switch and reused by the
     * withdrawal and recharge cases, which differ only in the boolean extra.
     */
    @OnClick({R.id.tv_withdrawal,R.id.tv_recharge,R.id.tv_problem})
    void viewClick(View v){
        Intent intent = new Intent(activity,OperateWeChatActivity.class);
        switch (v.getId()) {
            case R.id.tv_withdrawal:
                intent.putExtra("isRecharge", false);
                redirectActivity(intent, false);
                break;
            case R.id.tv_recharge:
                intent.putExtra("isRecharge", true);
                redirectActivity(intent, false);
                break;
            case R.id.tv_problem:
                break;
        }
    }
}
