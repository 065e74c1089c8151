/*
 * Requests a set of runtime permissions and sorts the outcome into three callbacks: all granted,
 * some denied, and some denied with "don't ask again". requestPermission stores the callback and
 * asks only for permissions not yet granted. The system's answer must then be forwarded to
 * onRequestPermissionsResult, which acts only on its own request code. Only one callback is held
 * at a time, so a second request replaces the listener of the first.
 */
package com.garvenex.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请。The activity must pass its onRequestPermissionsResult on to
 * onRequestPermissionsResult here, otherwise the callback only hears about permissions that were
 * already granted.
 */
public class PermissionUtils {

    /**
     * Results with any other code are ignored. If the activity uses this same code for another
     * request, this handler also reads those results.
     */
    private static final int REQUEST_CODE = 1001;

    private final Activity activity;
    private RequestPermission callback;

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public void requestPermission(RequestPermission callback, String... permissions) {
        this.callback = callback;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is already granted, including the case of an empty permission list,
        // success is reported at once and no system dialog is shown.
        if (missing.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        List<String> neverAsk = new ArrayList<>();
        // Walks only as far as both arrays reach. Only non-granted entries are sorted into the two
        // lists.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // No rationale after a denial means the user chose "don't ask again".
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    denied.add(permissions[i]);
                } else {
                    neverAsk.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty() && neverAsk.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        // Both failure callbacks can fire for one request, plain denials first. For example,
        // camera denied and storage denied for good calls onRequestPermissionFailure([camera]) and
        // then onRequestPermissionFailureWithAskNeverAgain([storage]).
        if (!denied.isEmpty()) {
            callback.onRequestPermissionFailure(denied);
        }
        if (!neverAsk.isEmpty()) {
            callback.onRequestPermissionFailureWithAskNeverAgain(neverAsk);
        }
    }
}
