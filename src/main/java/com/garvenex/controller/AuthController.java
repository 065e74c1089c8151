/*
 * Shows a confirmation dialog asking for authorization. On confirm it requests an authorization
 * address through UserController.authPlay and opens that address in WebViewContractActivity under
 * the "url" extra. Cancelling only dismisses the dialog.
 */
package com.garvenex.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.garvenex.activity.WebViewContractActivity;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.http.ResponseCallback;

public class AuthController {
    /**
     * Must be set before showDialog is called, because it is used both to build the dialog and to
     * start the web view activity.
     */
    public Activity activity;
    UserController controller = new UserController();

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("请使用企业支付宝授权");
        builder.setNegativeButton("取消", negativeListener);
        builder.setPositiveButton("确定", positiveListener);
        builder.create().show();
    }

    DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();

        }
    };
    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // The dialog is dismissed before the request starts, so the page opens with no dialog
            // left showing.
            controller.authPlay(responseCallback);
        }
    };
    ResponseCallback<String> responseCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String object) {
            // The string returned by authPlay is passed on unchanged as the page address.
            Intent intent = new Intent(activity, WebViewContractActivity.class);
            intent.putExtra("url", object);
            activity.startActivity(intent);
        }

        @Override
        public void onError(String msg) {

        }
    };
}
