/*
 * Static helpers for the current user, preference files, input checks and launching intents. They
 * cover dialing, map search and in-app web pages through WebViewContractActivity, plus media
 * scanning and reading this app's own package version. Launch helpers add FLAG_ACTIVITY_NEW_TASK
 * when given a non-Activity context, because such a context has no task to start into.
 */
package com.garvenex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Base64;

import com.garvenex.activity.WebViewContractActivity;
import com.garvenex.bean.UserBean;

import java.nio.charset.Charset;

public class AppUtils {

    /**
     * 当前登录用户：登录或刷新用户信息时保存的 "userInfo"。未登录时返回空的 UserBean，不返回 null。
     */
    public static UserBean getUser(Context context) {
        // A missing key gives "", which is the logged-out case handled below.
        String json = UserSharedPreferencesUtil.getString(context, UserSharedPreferencesUtil.USER_INFORMATION);
        UserBean bean = null;
        if (!TextUtils.isEmpty(json)) {
            bean = GsonUtil.gsonToBean(json, UserBean.class);
        }
        // A JSON string that fails to parse also ends in an empty UserBean, so callers never need
        // a null check.
        return bean == null ? new UserBean() : bean;
    }

    public static String getLocalStorage(Context context, String file, String key) {
        // A key that was never saved gives "", and so does a file that was never written.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    //清空指定的偏好设置文件
    public static void clearProxyer(Context context, String file) {
        // This removes every key in the named file, not just one entry.
        context.getSharedPreferences(file, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }

    //手机号：1 开头的 11 位数字
    public static boolean isMobileNO(String mobile) {
        // matches needs the whole string, so the number must be 11 digits with a second digit from
        // 3 to 9; a leading space or a second digit of 2 fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    //短信验证码：6 位数字
    public static boolean isCodeNO(String code) {
        // Only exactly six ASCII-range digits pass; five digits or seven digits fail.
        return code != null && code.matches("\\d{6}");
    }

    //打开拨号盘，不直接拨出
    public static void callPhone(String phone, Activity activity) {
        // ACTION_DIAL only fills in the dialer, so the CALL_PHONE permission is not needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    //用地图应用搜索地址
    public static void goMap(Context context, String address) {
        // The address is URI-encoded into the q parameter, and 0,0 lets the map app do the search.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
        // Checking first shows a toast instead of letting startActivity throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtil.getInstance().show("未安装地图应用");
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void jumpToSecondPage(Context context, String url) {
        // The short form passes an empty title.
        jumpToSecondPage(context, url, "");
    }

    //应用内打开网页
    public static void jumpToSecondPage(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewContractActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a web address as it is; any other text is taken as HTML and shown as a data: page.
     */
    public static void jumpWebPage(Context context, String content, String title) {
        String url = content;
        // Both "http" and "https" addresses pass unchanged; content must not be null.
        if (!content.startsWith("http")) {
            byte[] html = HtmlFormat.getNewContent(content).getBytes(Charset.forName("UTF-8"));
            // NO_WRAP keeps line breaks out of the base64 text, so the data: URL stays a single
            // line.
            url = "data:text/html;charset=utf-8;base64," + Base64.encodeToString(html, Base64.NO_WRAP);
        }
        jumpToSecondPage(context, url, title);
    }

    //通知媒体库，下载的文件在其他应用里可见
    public static void fileScan(String path, Activity activity) {
        // No MIME type and no callback are given, so the scan runs in the background and its
        // result is never seen.
        MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // If the package info cannot be read, 0 is returned.
        return info == null ? 0 : info.versionCode;
    }

    //版本名，例如 1.0.0
    public static String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // If the package info or the version name is missing, "" is returned.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
