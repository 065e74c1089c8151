/*
 * Replaces AMapLocationClient under Robolectric. The constructor keeps the context, the listener
 * is stored, and startLocation reads the GPS provider's last known fix from the LocationManager
 * and reports it. The report is posted to the main looper, so it reaches the listener only when
 * the test idles that looper, after startLocation has returned. Options are ignored and
 * stopLocation does nothing, so a report that is already posted still arrives.
 */
package com.garvenex;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's location service behind the AMap location SDK, which never reports
 * under Robolectric: startLocation reports the LocationManager's last known position once, or a
 * failure when there is none. Use with @Config(shadows = ..., instrumentedPackages = "com.amap.api.location").
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    private Context context;
    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context) {
        this.context = context;
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
        // one-shot, mode and purpose: the last known position is reported once either way
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Whatever last known GPS fix the LocationManager holds when startLocation runs decides
        // between a position and the failure report.
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        final AMapLocation result;
        if (last != null) {
            result = new AMapLocation(last);
        } else {
            // With no fix, the report is an empty-provider location carrying
            // ERROR_CODE_FAILURE_LOCATION and the message "no position".
            result = new AMapLocation("");
            result.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            result.setErrorInfo("no position");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the posted task runs, so a listener set after
                // startLocation still gets the result; with no listener the result is dropped.
                if (listener != null) {
                    listener.onLocationChanged(result);
                }
            }
        });
    }

    @Implementation
    protected void stopLocation() {
    }
}
