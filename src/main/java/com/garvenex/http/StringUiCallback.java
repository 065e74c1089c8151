/*
 * Wraps OkGo's StringCallback with a loading dialog that stays up for the whole request.
 */
package com.garvenex.http;

import android.content.Context;

import com.garvenex.dialog.LoadingDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * StringCallback that shows LoadingDialog while the request runs; the body stays a string for
 * JsonHandler.
 */
public abstract class StringUiCallback extends StringCallback {

    private Context context;
    private LoadingDialog dialog;

    public StringUiCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        // The dialog is recreated on every start and shown with a fixed loading text.
        dialog = new LoadingDialog(context);
        dialog.setText("正在加载...");
        dialog.show();
    }

    @Override
    public void onSuccess(Response<String> response) {
        dismiss();
    }

    @Override
    public void onFinish() {
        dismiss();
    }

    /**
     * Safe to call twice, because onSuccess and onFinish both call it and the second call finds
     * the dialog already gone.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
