/*
 * Hosts a payment web page in a WebView with JavaScript and DOM storage turned on. Web links stay
 * in the view, other schemes go to whichever installed app handles them, the page title becomes
 * the screen title, and back steps through the page history before leaving the screen.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.utils.TextUtils;

/**
 * H5 payment page: loads the payment URL from the "url" extra. The callers check the "go pay..."
 * preference when they resume, so nothing is returned from here.
 */
public class H5PayDemoActivity extends BaseActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            // webView is created in setView, which must have run by now. An empty url leaves the
            // page blank.
            webView.loadUrl(url);
        }
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_h5_pay);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 网页链接在本页打开，支付宝等应用的链接交给系统
                if (url.startsWith("http")) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // A link that no app can open is dropped without notice, yet still reported as
                // handled, so the WebView does not try to load it.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the screen only at its start.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
