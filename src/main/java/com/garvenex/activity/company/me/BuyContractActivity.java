/*
 * Runs the contract purchase screen. Tapping the buy text dials the service number stored in
 * R.string.phone_service. Tapping the fourth description opens a dialog with the purchase notes
 * from R.string.contract_desc. setView inflates the layout and binds views, and onCreate sets the
 * title and wires both click handlers after the superclass has run.
 */
package com.garvenex.activity.company.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.utils.AppUtils;

public class BuyContractActivity extends BaseActivity {
    @Override
    protected void setView() {
        setContentView(R.layout.activity_buy_contract);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("购买合同");
        findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from resources on every tap, so it follows the current
                // locale's string.
                AppUtils.callPhone(getResources().getString(R.string.phone_service), activity);
            }
        });
        findViewById(R.id.tv_desc4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("购买说明");
                builder.setMessage(getResources().getString(R.string.contract_desc));
                // With only a positive button, the one way out of the dialog in this code is the
                // "我知道了" button, which just dismisses it.
                builder.setOnlyPositiveButton(true);
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }
}
