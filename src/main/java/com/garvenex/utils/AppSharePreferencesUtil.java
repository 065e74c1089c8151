/*
 * Reads and writes single values in a private preferences file named "app".
 */
package com.garvenex.utils;

import android.content.Context;

/**
 * App-level flags (protocol agreed, first start, custom welfare labels ...). They live in their
 * own "app" file, so UserSharedPreferencesUtil.clean() on logout leaves them in place.
 */
public class AppSharePreferencesUtil {

    private static final String FILE = "app";

    public static boolean getBooleanForAPP(Context context, String key, boolean defaultValue) {
        // A key that was never saved gives defaultValue.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void saveBooleanForAPP(Context context, String key, boolean value) {
        // commit writes to disk synchronously on the calling thread; its boolean result is
        // ignored.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .commit();
    }

    /**
     * A missing key gives "", like UserSharedPreferencesUtil.getString.
     */
    public static String getStringForApp(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void saveStringForApp(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .commit();
    }

    public static void saveIntForApp(Context context, String key, int value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .commit();
    }
}
