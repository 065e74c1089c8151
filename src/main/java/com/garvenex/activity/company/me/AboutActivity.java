/*
 * Shows the installed version and, when the check row is tapped, asks the server for version info.
 * The callback builds a VersionUpdate from the reply. It either requests read/write permission and
 * shows the download dialog, or tells the user the app is already current.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.VersionBean;
import com.garvenex.controller.UserController;
import com.garvenex.controller.VersionUpdate;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppUtils;

/**
 * 关于我们: shows the installed version; "检查更新" asks the server and offers the update dialog
 * when a newer version exists.
 */
public class AboutActivity extends BaseActivity {

    TextView tvVersion;
    UserController controller = new UserController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于我们");
        // Shows the version code with a V prefix; for example, a code of 25 shows "V25".
        tvVersion.setText("V" + AppUtils.getVersionCode(activity));
        findViewById(R.id.ll_check_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.getVersionInfo(versionCall);
            }
        });
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_about);
        tvVersion = findViewById(R.id.tv_version);
    }

    ResponseCallback<VersionBean> versionCall = new ResponseCallback<VersionBean>() {
        @Override
        public void onSuccess(VersionBean values) {
            // The reply can arrive after the user has left, so UI work on a finishing or destroyed
            // activity is skipped.
            if (activity.isFinishing() || activity.isDestroyed())
                return;
            // 没有版本数据也算最新
            VersionUpdate versionUpdate = new VersionUpdate(values, activity);
            // values is checked before isUpdate, so a null reply ends in the up-to-date toast.
            if (values != null && versionUpdate.isUpdate()) {
                // Permission is requested before the download dialog is shown.
                requestReadWritePermission();
                versionUpdate.showDialogForDownload(toolbar);
            } else {
                showToast("已是最新版本");
            }
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }
    };
}
