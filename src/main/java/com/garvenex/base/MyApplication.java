/*
 * Process-wide setup that runs once when the app starts. It stores the application context for
 * getContext and always pre-initializes the analytics SDK, but starts push, crash reporting and
 * analytics logging only if app preferences record that the user agreed to the protocol. It then
 * always configures the HTTP client, registers a push notification style, creates the app and
 * Excel directories, hooks MZLifecycle into activity callbacks and resets the resource
 * configuration to defaults.
 */
package com.garvenex.base;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.garvenex.R;
import com.garvenex.config.AppContants;
import com.garvenex.http.OkgoConfig;
import com.garvenex.utils.AppSharePreferencesUtil;
import com.umeng.commonsdk.UMConfigure;
import com.xsj.crasheye.Crasheye;

import java.io.File;

public class MyApplication extends Application {

    /**
     * Set in onCreate; getContext returns null before then.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();
        //每次启动app检查是否同意用户协议
        boolean agreeProtocol = AppSharePreferencesUtil.getBooleanForAPP(context, "agree protocol", false);
        //友盟预初始化
        UMConfigure.preInit(context, "", "");
        //同意用户协议才进行初始化
        if (agreeProtocol) {
            //极光推送
            JPushInterface.setDebugMode(true);// 开启日志
            // The second call is the one that takes effect, so push logging ends up off.
            JPushInterface.setDebugMode(false);// 关闭日志
            JPushInterface.init(this);
            //应用异常收集
            Crasheye.init(this, "YOUR_CRASHEYE_APP_KEY");
            UMConfigure.setLogEnabled(true);
        }

        //OkGo 初始化
        new OkgoConfig().initOkGo(this);

        //推送自定义样式
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为自动消失、闪光
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;  //设置为铃声、闪光、震动均生效
        // Registered under builder id 1, so only push messages that request style 1 use this icon,
        // auto-cancel, lights, sound and vibration.
        JPushInterface.setPushNotificationBuilder(1, builder);

        //创建app应用目录
        File rootDir = new File(AppContants.ROOT_DIR);
        if (!rootDir.exists()) {
            // mkdir creates only the last path segment, and its result is not checked.
            rootDir.mkdir();
        }

        //创建Excel目录
        File imageDir = new File(AppContants.EXCEL_DIR);
        if (!imageDir.exists()) {
            imageDir.mkdir();
        }

        // 初始化
        MZLifecycle.init(this);
        // 注册监听
        registerActivityLifecycleCallbacks(MZLifecycle.getInstance());


        // Applying a default Configuration at startup pins the font scale, matching the
        // getResources override in BaseActivity.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public static Context getContext() {
        return context;
    }
}
