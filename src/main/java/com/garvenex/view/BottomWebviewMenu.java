package com.garvenex.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.utils.HtmlFormat;
import com.garvenex.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;

public class BottomWebviewMenu extends GeneralSelectMenu {
    View contentView;

    public String title;
    public String html;


    Activity activity;
    WebView webView;
    TextView tvTitle;

    public BottomWebviewMenu(Activity ac) {
        super(ac);
        this.activity = ac;
        setShowPosition(Gravity.BOTTOM, 0, 0);
    }


    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View getMenuView() {
        setShowView(contentView = activity.getLayoutInflater().inflate(R.layout.menu_bottom_webview, null));
        return contentView;
    }

    public void show() {
        dealPopWindow();
    }

    @Override
    public void initMenuView(View view) {

        webView = view.findViewById(R.id.web3);
        tvTitle = view.findViewById(R.id.tv_web_title);
        View viewDismiss = view.findViewById(R.id.iv_dismiss);
        viewDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclePopupWindow();
            }
        });
        tvTitle.setText(title);
        String result2 = "<html style='width: 100%; height: auto; display: block; overflow:hidden'>" +
                "<head style='width: 100%; height: auto; overflow: hidden;'>" +
                "<meta name='viewport' content='width=device-width'>" +
                "<meta name='viewport' content='width=device-width, user-scalable=no'>" +
                "</head>" +
                "<meta name='viewport' content='width=device-width'>" +
                "<meta name='viewport' content='width=device-width, user-scalable=no'>" +
                "<head style='width: 100%; height: auto; overflow: hidden;'><meta name='viewport' content='width=device-width'><meta name='viewport' content='width=device-width, user-scalable=no'></head>" +
                "<body style='width: 100%; height: auto; overflow: hidden;'>" +
                "<script type='text/javascript'>" +
                "window.onload = function(){\n" +
                "var $img = document.getElementsByTagName('img');\n" +
                "for(var p in  $img){\n" +
                " $img[p].style.width = '100%';\n" +
                "$img[p].style.height ='auto'\n" +
                "}\n" +
                "}" +
                "</script>" +
                html +
                "</body></html>";
        if (!TextUtils.isEmpty(html)) {
            html = HtmlFormat.getNewContent(result2);
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onMenuViewDismiss() {
        EventBus.getDefault().unregister(this);
    }


}
