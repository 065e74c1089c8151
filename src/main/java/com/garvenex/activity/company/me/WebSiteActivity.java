/*
 * Shows a fixed layout whose only behaviour is a title-bar action that opens
 * CreateWebSiteActivity; setView does not call ButterKnife, as no views are bound here.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.view.View;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;

public class WebSiteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRightText("完善信息", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectActivity(CreateWebSiteActivity.class,false);
            }
        });
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_web_site);
    }
}
