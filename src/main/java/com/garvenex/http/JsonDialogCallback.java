/*
 * Extends the JSON callback with a loading dialog that is tied to the request's lifecycle.
 */
package com.garvenex.http;

import android.content.Context;

import com.garvenex.dialog.LoadingDialog;
import com.lzy.okgo.model.Response;

/**
 * JsonCallback that shows LoadingDialog while the request runs. The dialog closes in onSuccess
 * (for subclasses that call super) and always in onFinish.
 */
public abstract class JsonDialogCallback<T> extends JsonCallback<T> {

    private Context context;
    private LoadingDialog dialog;

    public JsonDialogCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        // A new dialog is built on each start, so the field always points at the dialog of the
        // latest request.
        dialog = new LoadingDialog(context);
        dialog.setText("正在加载...");
        dialog.show();
    }

    @Override
    public void onSuccess(Response<T> response) {
        dismiss();
    }

    @Override
    public void onFinish() {
        dismiss();
    }

    /**
     * The guard covers a request that fails before onStart and the second call from onFinish after
     * onSuccess has already closed the dialog.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
