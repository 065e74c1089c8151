/*
 * A started service that downloads an update APK through HttpDownloader, reports completion on
 * EventBus and hands the file to the system installer. Each start is stopped by its own startId
 * once its download ends, whether it succeeds or fails.
 */
package com.garvenex.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garvenex.bean.VersionBean;
import com.garvenex.eventbus.VersionEvent;
import com.garvenex.http.HttpDownloader;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Downloads the APK of the VersionBean passed under "VersionBean", reports 100% to the
 * VersionUpdateDialog through VersionEvent and opens the installer.
 */
public class ApkDownLoadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only, so it cannot be bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The intent can be null when the system redelivers a start, and a missing extra or an
        // empty URL ends the start at once.
        VersionBean versionBean = intent == null ? null : (VersionBean) intent.getSerializableExtra("VersionBean");
        if (versionBean == null || TextUtils.isEmpty(versionBean.getUrl())) {
            // stopSelf(startId) stops the service only if no later start has arrived, so a second
            // download that is still running keeps the service alive.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new HttpDownloader().downfile(versionBean.getUrl(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String path) {
                // Only 100 is ever posted; no progress is reported between the start and the end.
                EventBus.getDefault().post(new VersionEvent(100));
                install(new File(path));
                stopSelf(startId);
            }

            @Override
            public void onError(String msg) {
                // The error text from the downloader is dropped, and the user sees a fixed
                // message.
                Toast.makeText(ApkDownLoadService.this, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                stopSelf(startId);
            }
        });
        // If the process is killed, the system does not restart the service, so an unfinished
        // download is simply lost.
        return START_NOT_STICKY;
    }

    // 安装包通过 FileProvider 交给系统安装器
    private void install(File apk) {
        // The authority must match a provider declared in the manifest as the package name plus
        // ".fileprovider"; otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a Service, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
