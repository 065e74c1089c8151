/*
 * Stores user values as key-value pairs in the private SharedPreferences file named "user". Each
 * save opens an editor, writes one value and calls commit, which writes synchronously on the
 * calling thread. Each getter returns a fixed default for a missing key: "" for strings, 0 for int
 * and float, -1 for long, and false for boolean unless a default is passed. clean empties the
 * whole file at once.
 */
package com.garvenex.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserSharedPreferencesUtil {

    /**
     * Key names for values in the "user" file. Reading a key with a getter of a different type
     * than it was saved with throws ClassCastException.
     */
    public static final String IS_REFRESH_TOKEN = "refresh token...";
    public static final String USER_AVATAR_URL = "avatarUrl";
    public static final String ORIGIN_NAME = "userNAME_O";
    public static final String ORIGIN_PHONE = "PHONE_ORI";
    public static final String CODE = "code";
    public static final String TOKEN = "TOKEN";
    public static final String USER_INFORMATION = "userInfo";
    public static final String JOB_INFORMATION = "job infomation";
    public static final String CREATE_SHOP_USERSTOREID = "CREATE_SHOP_USERSTOREID";
    public static final String PUSH_SWITCH = "push";
    public static final String GO_PAY = "go pay...";
    public static final String CONTRACT_INFORMATION = "contract infomation";
    public static final String AUTH_PAY = "labor auth pay";
    public static final String SIGN_FINISH = "sign finish";//签约成功

    public static String getString(Context context, String key) {
        SharedPreferences temp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return temp.getString(key, "");
    }

    public static int getInt(Context context, String key) {
        SharedPreferences temp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return temp.getInt(key, 0);
    }

    public static void saveInt(Context context, String key, int value) {
        // commit blocks until the write finishes, and its boolean result is ignored here, as in
        // every save method.
        context.getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .commit();
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .commit();
    }

    public static void saveLong(Context context, String key, long value) {
        context.getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit()
                .putLong(key, value)
                .commit();
    }


    public static long getLong(Context context, String key) {
        SharedPreferences temp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // The missing-key default is -1 rather than 0, so a stored 0 can be told apart from an
        // absent value.
        return temp.getLong(key, -1);
    }

    public static void saveFloat(Context context, String key, float value) {
        context.getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit()
                .putFloat(key, value)
                .commit();
    }

    public static float getFloat(Context context, String key) {
        SharedPreferences temp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return temp.getFloat(key, 0);
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public static void saveBoolean(Context context, String key, Boolean objects) {
        context.getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, objects)
                .commit();
    }

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences temp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return temp.getBoolean(key, false);
    }

    /**
     * Lets callers choose the value returned when the key was never saved.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences temp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return temp.getBoolean(key, defaultValue);
    }

    public static void clean(Context context) {
        // Clears every key in the "user" file, not only those listed above, and commits at once.
        context.getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }
}
