/*
 * Shows an application notice page in a WebView, with a button that opens ApplayActivity. The page
 * address comes from Config.LABOUR_SERVICE_DESCRIBSE and loads as soon as the layout is set; the
 * title is set in onCreate.
 */
package com.garvenex.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.config.Config;

public class NoticeActivity extends BaseActivity{

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("申请须知");
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_notice);
        webView = (WebView) findViewById(R.id.web_view);
        webView.loadUrl(Config.LABOUR_SERVICE_DESCRIBSE);

        // The apply button opens ApplayActivity.
        findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectActivity(ApplayActivity.class, false);
            }
        });
    }
}
