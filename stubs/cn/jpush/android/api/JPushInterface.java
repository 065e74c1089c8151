// Stand-in for the JPush SDK's JPushInterface: there is no push service here, so the calls are only logged and no
// registration id is ever given out.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {

    private static final String TAG = "JPush";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Only logs when debug mode is on; unlike JPush, no push service starts, so no message ever
     * arrives.
     */
    public static void init(Context context) {
        log("init: 没有推送服务");
    }

    /**
     * Only logs: unlike JPush, the alias is neither stored nor reported back.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        log("setAlias " + sequence + " " + alias);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        log("setTags " + sequence + " " + tags);
    }

    public static void deleteAlias(Context context, int sequence) {
        log("deleteAlias " + sequence);
    }

    public static void cleanTags(Context context, int sequence) {
        log("cleanTags " + sequence);
    }

    // 没有注册到推送服务，所以没有注册 id
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        log("setPushNotificationBuilder " + id);
    }

    private static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }
}
