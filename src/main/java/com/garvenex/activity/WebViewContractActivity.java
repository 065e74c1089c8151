/*
 * Shows the page from the "url" extra in a WebView with JavaScript and DOM storage on. Link
 * navigation stays inside the view, and the back key steps back through its history.
 */
package com.garvenex.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.utils.TextUtils;

/**
 * Opens the "url" extra (contract signing, certification or contract view page) in a WebView. The
 * optional "title" extra names the page; without it the page's own title is shown.
 */
public class WebViewContractActivity extends BaseActivity {

    /**
     * Created in setView, which must have run before loadUrl in onCreate.
     */
    WebView webView;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing title extra leaves title null, which lets onReceivedTitle show the page's own
        // title.
        title = getIntent().getStringExtra("title");
        setTitle(title);
        // An empty url leaves the page blank.
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_web_view_contract);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // WebView has JavaScript and DOM storage off by default, so both are turned on here.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 链接在本页内打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    setTitle(pageTitle);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // 网页内可后退时先后退
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // With no history left, the back key closes the screen.
            super.onBackPressed();
        }
    }
}
