/*
 * Shows whether camera and fine-location permission are granted, as one label per row. onResume
 * reads the state again each time the screen becomes visible. click sends the user to the system
 * page for this app, where permissions are changed.
 */
package com.garvenex.activity.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;

/**
 * 权限管理: shows whether camera and location are granted; both rows open the app's system
 * settings page, where the user changes them.
 */
public class PermissionActivity extends BaseActivity {

    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which calls setView, so the title is set on a layout that
        // already exists.
        setTitle("权限管理");
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_permission);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从系统设置返回时刷新状态
        tvCamera.setText(getState(Manifest.permission.CAMERA));
        // Only the fine-location permission is checked. Coarse-location access alone still shows
        // 去设置.
        tvLocation.setText(getState(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    /**
     * Returns 已开启 when the permission is granted. Otherwise it returns 去设置, so the label also asks
     * the user to act.
     */
    String getState(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return "已开启";
        }
        return "去设置";
    }

    //打开应用的系统设置
    public void click() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI is what makes the settings screen open on this app's own detail page.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
