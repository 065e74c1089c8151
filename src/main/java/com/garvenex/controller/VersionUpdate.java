/*
 * Decides whether the server's VersionBean is newer than the installed app and shows an update
 * dialog whose button starts ApkDownLoadService with that bean. isUpdate and showDialogForDownload
 * both read the bean and Activity given to the constructor.
 */
package com.garvenex.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.garvenex.bean.VersionBean;
import com.garvenex.dialog.VersionUpdateDialog;
import com.garvenex.service.ApkDownLoadService;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.NetworkUtils;
import com.garvenex.utils.TextUtils;

public class VersionUpdate {
    VersionBean versionBean;
    Activity activity;

    public VersionUpdate(VersionBean versionBean, Activity activity) {
        this.versionBean = versionBean;
        this.activity = activity;
    }

    /**
     * 是否提示升级
     */
    public boolean isUpdate(){
        // An empty version string never prompts. Otherwise the dots are removed, the result is
        // read as an integer and compared with the app's version code. For example, "1.2.3"
        // becomes 123, so an installed code of 122 prompts and 123 does not.
        if (TextUtils.isEmpty(versionBean.getVersion())) return false;
        int newVersion = TextUtils.stringToInt(versionBean.getVersion().replace(".", ""));
        if (AppUtils.getAppVersionCode(activity) < newVersion) {
            return true;
        }
        return false;
    }

    /**
     * 展示升级对话框
     */
    public void showDialogForDownload(View parent) {
        // A null bean means no dialog is shown.
        if (null == versionBean) return;
        final VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(activity);
        versionUpdateDialog.setTitle("V" + versionBean.getVersion() + "版本更新");
        versionUpdateDialog.setMessage(versionBean.getNote());
        versionUpdateDialog.setNegativeButton("立即升级", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service starts only when a network is available. The bean travels as a
                // Serializable extra under the "VersionBean" key, and the dialog switches to its
                // progress display.
                if (NetworkUtils.isNetworkConnectionAvailable(activity)) {
                    Intent intent = new Intent(activity, ApkDownLoadService.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("VersionBean", versionBean);
                    intent.putExtras(bundle);
                    activity.startService(intent);
                    versionUpdateDialog.showProgress();
                } else {
                    Toast.makeText(activity, "亲，网络不可用！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A getIsUpdate value of 1 passes true to setForceUpdate; any other value passes false.
        if (versionBean.getIsUpdate() == 1) {
            versionUpdateDialog.setForceUpdate(true);
        } else {
            versionUpdateDialog.setForceUpdate(false);
        }
        versionUpdateDialog.show();
    }
}
