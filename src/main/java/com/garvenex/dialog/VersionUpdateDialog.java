/*
 * Shows an app update notice with one line per message item, and switches to a download progress
 * bar driven by VersionEvent posts on EventBus. The constructor inflates the layout, registers
 * with EventBus and looks up the views, so every setter can be called before show(). The
 * registration is released in dismiss(), which runs when a 100% event arrives or when the window
 * detaches while still showing. In force mode, neither the back key nor outside taps cancel the
 * dialog, and taps on the root view do nothing.
 */
package com.garvenex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.eventbus.VersionEvent;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.ProgressView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VersionUpdateDialog  extends Dialog {
    Context context;
    Activity activity;

    TextView textTitle;

    TextView tvVersion;

    TextView btnConfirm;
    ScrollView scrollView;
    LinearLayout llContent;

    ProgressView progressbar;
    TextView tvCurrent;
    TextView tvTotal;
    LinearLayout llProgress;

    /**
     * When true, neither the back key nor a tap on the root area closes the dialog.
     */
    boolean isForce;

    public VersionUpdateDialog(Activity context) {
        super(context);

        setContentView(R.layout.dialog_version_update);

        this.context = context;
        this.activity = context;

        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        EventBus.getDefault().register(this);

        textTitle = (TextView) findViewById(R.id.text_title);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        llContent = findViewById(R.id.ll_content);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        progressbar = (ProgressView) findViewById(R.id.progressbar);
        tvCurrent = (TextView) findViewById(R.id.tv_current);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        llProgress = findViewById(R.id.ll_progress);
        scrollView = findViewById(R.id.scrollView);

        // These inner views get the shared listener only so they consume their own taps; the
        // listener acts on fl_root alone, so only taps outside them can close the dialog.
        scrollView.setOnClickListener(clickListener);
        findViewById(R.id.iv_update).setOnClickListener(clickListener);
        findViewById(R.id.fl_root).setOnClickListener(clickListener);
        findViewById(R.id.ll_top).setOnClickListener(clickListener);
        llProgress.setOnClickListener(clickListener);
    }

    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            // Items are split on ';' and, if that yields one piece, on the full-width '；'. For
            // "a;b;c" the lines read "a；", "b；" and "c。", because the last item has every '。'
            // removed before one is appended. Each call appends to llContent, so a second call
            // adds its lines after the first.
            String[] array = message.split(";");
            if (array.length <= 1) {
                array = message.split("；");
            }
            if (array.length >= 7 || message.length() > 200) {//7行及以上或超过200字时设置固定高度200dp
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                params.height = ScreenUtil.dp2px(200);
                scrollView.setLayoutParams(params);
            }
            for (int i = 0; i < array.length; i++) {
                String str = array[i];
                TextView tvContent = (TextView) LayoutInflater.from(context).inflate(R.layout.version_update_content_style, null);
                tvContent.setText(str + "；");
                if (i == array.length - 1){
                    str = str.replace("。", "");
                    tvContent.setText(str + "。");
                }
                llContent.addView(tvContent);
            }
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // hide() only makes the window invisible; the EventBus registration stays until
            // dismiss().
            if (v.getId() == R.id.fl_root && !isForce) {
                hide();
            }
        }
    };


    public void setTitle(String title) {
        if (title != null) {
            textTitle.setText(title);
        }
    }


    /**
     * Also blocks the back key and outside touches through setCancelable.
     */
    public void setForceUpdate(boolean isForce) {
        this.isForce = isForce;
        setCancelable(!isForce);
    }



    /**
     * The text is always replaced; a null listener keeps whatever listener the button already has.
     */
    public void setNegativeButton(String buttonName, View.OnClickListener clickListener) {
        btnConfirm.setText(buttonName);
        if (clickListener != null) {
            btnConfirm.setOnClickListener(clickListener);
        }
    }


    /**
     * Overridden to unregister from EventBus before the window is dismissed.
     */
    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VersionEvent event) {
        // Delivered on the main thread, so the views can be updated directly; the label shows the
        // progress value followed by '%'.
        progressbar.setProgress(event.progress);
        tvCurrent.setText(event.progress + "%");
        // Only a value of exactly 100 closes the dialog.
        if (event.progress == 100) {
            dismiss();
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Swaps the confirm button for the progress row that VersionEvent posts update.
     */
    public void showProgress() {
        btnConfirm.setVisibility(View.GONE);
        llProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ensures the EventBus registration made in the constructor is released if the window goes
        // away without a dismiss.
        if (this.isShowing()) {
            dismiss();
        }
    }
}
