/*
 * Ensures storage read and write permission, then creates the folders named by
 * AppContants.EXCEL_DIR and IMG_DIR. requstPermission either starts a request or, when both
 * permissions are already held, makes the folders at once. The activity must pass its permission
 * result to setOnResult, which makes the folders only when every result is granted and shows a
 * toast otherwise.
 */
package com.garvenex.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garvenex.config.AppContants;

import java.io.File;

/**
 * 存储读写权限。Once it is granted the app folders are made, since creating them fails without
 * it.
 */
public class ReadWritePermission {

    private static final int REQUEST_CODE = 1002;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public void requstPermission(AppCompatActivity activity) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // One missing permission is enough to request the whole pair, and the loop stops
                // there.
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
                return;
            }
        }
        makeDirs();
    }

    public void setOnResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array is ignored without showing a toast.
        if (requestCode != REQUEST_CODE || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.getInstance().show("请打开APP 的读写权限");
                return;
            }
        }
        makeDirs();
    }

    private void makeDirs() {
        // mkdirs also creates missing parent folders and does nothing when a folder already
        // exists, so running it after every grant repeats no work.
        new File(AppContants.EXCEL_DIR).mkdirs();
        new File(AppContants.IMG_DIR).mkdirs();
    }
}
