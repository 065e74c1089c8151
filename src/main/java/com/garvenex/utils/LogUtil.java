/*
 * Every method has a body that only returns, so calls cost little beyond building their message
 * arguments, and the TAG parameters are never read.
 */
package com.garvenex.utils;

/**
 * 日志工具类（当前不输出任何日志）
 */
public class LogUtil {
    public static void println(String msg) {
        if (android.text.TextUtils.isEmpty(msg))
            return;
    }

    public static void d(String TAG , String msg) {
        if (android.text.TextUtils.isEmpty(msg))
            return;
    }

    public static void i(String TAG, String msg) {
        if (android.text.TextUtils.isEmpty(msg))
            return;
    }

    public static void w(String TAG, String msg) {
        if (android.text.TextUtils.isEmpty(msg))
            return;
    }

    public static void e(String TAG, String msg) {
        if (android.text.TextUtils.isEmpty(msg))
            return;
    }

    /**
     * Takes no TAG and skips even the empty check.
     */
    public static void Log(String msg) {
    }


    public static void d(String msg) {
    }
}
