/*
 * Requests a spreadsheet from PositionController, downloads the file at the returned URL with
 * HttpDownloader, and then asks the user whether to send it to a WeChat friend. The chain runs
 * through callback, which forwards the URL to the downloader, and then fileDownloadCall, which
 * handles the saved path. Each end of the chain dismisses loadingDialog and reports to outCall.
 * outCall is shared: every public method that takes a callback overwrites it, so one instance
 * should run one export at a time.
 */
package com.garvenex.controller;

import android.app.Activity;
import android.view.View;

import com.garvenex.config.AppContants;
import com.garvenex.dialog.AskDialog;
import com.garvenex.dialog.LoadingDialog;
import com.garvenex.http.HttpDownloader;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.WeChatShare;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

public class WechartShareExcel {
    Activity activity;
    PositionController controller;
    LoadingDialog loadingDialog;
    ResponseCallback outCall;
    HttpDownloader httpDownloader;

    public void setOutCall(ResponseCallback outCall) {
        this.outCall = outCall;
    }

    public WechartShareExcel(Activity activity) {
        this.activity = activity;
        controller = new PositionController();
        loadingDialog = new LoadingDialog(activity);
        httpDownloader = new HttpDownloader();
    }

    /**
     * First stage: it receives the file URL from a create call and starts the download, and any
     * error ends the chain here.
     */
    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            httpDownloader.downfile(data,fileDownloadCall);
        }

        @Override
        public void onError(String error) {
            // The dismiss is skipped once the Activity is finishing.
            if (!activity.isFinishing())
                loadingDialog.dismiss();
            if (null != outCall) outCall.onError(error);
        }
    };

    ResponseCallback<String> fileDownloadCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String path) {
            if (!activity.isFinishing())
                loadingDialog.dismiss();
            // When the Activity is finishing, no dialog appears and outCall receives no result.
            if(activity.isFinishing()) return;

            // The saved file goes through AppUtils.fileScan before the question dialog is built.
            AppUtils.fileScan(path, activity);
            final AskDialog warnDialog = new AskDialog(activity);
            warnDialog.setTitle("操作成功");
            warnDialog.setContent(String.format("已存" + AppContants.ROOT_DIR + "下,是否需要将表单发送到微信"));
            warnDialog.setRight("是", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    warnDialog.dismiss();
                    new WeChatShare(activity).shareToFriend(new File(path));//分享到微信好友
                    // Both answers report success with an empty string, so outCall learns only
                    // that the file was saved, not whether it was shared.
                    if (null != outCall) outCall.onSuccess("");

                }
            });
            warnDialog.setLeft("否", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    warnDialog.dismiss();
                    if (null != outCall) outCall.onSuccess("");
                }
            });
            warnDialog.showDialog(null);
        }

        @Override
        public void onError(String error) {
            if (!activity.isFinishing())
                loadingDialog.dismiss();
            if (null != outCall) outCall.onError(error);
        }
    };

    /**
     * type selects one id parameter name: 1 jobInterviewId, 2 jobEntryId, 3 jobEliminationId, 4
     * jobDimissionId. Any other value sends only "type" (from cropId) and "status" (from type).
     * This overload leaves outCall as setOutCall last stored it.
     */
    public void genExcel(int cropId, int type, String id) {
        HttpParams params = new HttpParams();
        params.put("type",cropId, new boolean[0]);
        params.put("status",type, new boolean[0]);
        switch (type){
            case 1:
                params.put("jobInterviewId", id, new boolean[0]);
                break;
            case 2:
                params.put("jobEntryId", id, new boolean[0]);
                break;
            case 3:
                params.put("jobEliminationId", id, new boolean[0]);
                break;
            case 4:
                params.put("jobDimissionId", id, new boolean[0]);
                break;
        }
        // Shown before the request; both stages of the chain dismiss it on completion.
        loadingDialog.show();
        controller.createExcel(params, callback);
    }

    /**
     * Unlike the int overload and getBorrwoExcel, this method and the next two do not show
     * loadingDialog before the request.
     */
    public void genExcel(HttpParams params, ResponseCallback callback) {
        outCall = callback;
        controller.createExcel(params, this.callback);
    }

    public void genEntryExcel(HttpParams params, ResponseCallback callback) {
        outCall = callback;
        controller.createEntryExcel(params, this.callback);
    }

    public void genRecommendExcel(HttpParams params, ResponseCallback callback) {
        outCall = callback;
        controller.createRecommendExcel(params, this.callback);
    }


    public void getBorrwoExcel(HttpParams params, ResponseCallback callback) {
        loadingDialog.show();
        outCall = callback;
        controller.getBorrwoExcel(params, this.callback);
    }

    /**
     * Starts the download stage directly with a fixed URL, skipping the create request and the
     * loading dialog.
     */
    public void test(){
        httpDownloader.downfile("https://storage.example/20200825/离职表_08251904.xlsx",fileDownloadCall);
    }
}
