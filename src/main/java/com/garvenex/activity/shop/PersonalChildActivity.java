/*
 * Reuses PersonalActivity's avatar and nickname editing, then adds two rows that are made visible
 * only here. The rows lead to the store the user belongs to and to the user's commissioner page.
 * Both rows pass the same offline flag, computed once from the stored storeType.
 */
package com.garvenex.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.activity.commissioner.BelongToPageActivity;
import com.garvenex.activity.commissioner.CommissionerPageActivity;

/**
 * 个人中心 of a commissioner: the avatar and nickname rows of PersonalActivity, plus the store the
 * commissioner belongs to and the commissioner's own home page.
 */
public class PersonalChildActivity extends PersonalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets up the photo dialog and fills the avatar and nickname first. The
        // title is then replaced.
        super.onCreate(savedInstanceState);
        tvTitle.setText("个人中心");
        // storeType 0 是实体店
        final boolean offLine = getUser_2().getStoreType() == 0;
        TextView tvCompany = findViewById(R.id.tv_company);
        tvCompany.setText(getUser_2().getStoreAbbreviationName());
        // The rows are made VISIBLE here, so the shared layout shows them only on this screen.
        View companyView = findViewById(R.id.ll_company);
        companyView.setVisibility(View.VISIBLE);
        companyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BelongToPageActivity.class);
                intent.putExtra("storeId", getUser_2().getStoreId());
                // The two target screens read the same flag under different extra keys:
                // "offLineShop" here and "offline" below.
                intent.putExtra("offLineShop", offLine);
                redirectActivity(intent, false);
            }
        });
        View pageView = findViewById(R.id.ll_page);
        pageView.setVisibility(View.VISIBLE);
        pageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CommissionerPageActivity.class);
                intent.putExtra("offline", offLine);
                redirectActivity(intent, false);
            }
        });
    }
}
