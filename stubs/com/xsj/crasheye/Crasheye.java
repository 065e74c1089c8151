// Stand-in for the Crasheye SDK: there is no crash-report service here, so init only logs.
package com.xsj.crasheye;

import android.content.Context;
import android.util.Log;

public class Crasheye {

    /**
     * The appKey is ignored and no crash handler is installed here, unlike Crasheye, whose init
     * starts crash reporting.
     */
    public static void init(Context context, String appKey) {
        Log.d("Crasheye", "init: 没有崩溃上报服务");
    }
}
