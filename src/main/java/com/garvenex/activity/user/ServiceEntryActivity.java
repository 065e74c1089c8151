/*
 * Shows a page loaded from a configured address in a WebView, with a button that opens
 * LabourApplyActivity.
 */
package com.garvenex.activity.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.config.Config;

public class ServiceEntryActivity extends BaseActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the header title after super.onCreate, which is expected to have supplied tvTitle.
        tvTitle.setText("劳务机构说明");
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_service_entry);
        webView = findViewById(R.id.web_view);
        // The address comes from Config, and the page loads as soon as the layout is set.
        webView.loadUrl(Config.LABOUR_SERVICE_DESCRIBSE);
        findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectActivity(LabourApplyActivity.class,false);
            }
        });
    }
}
