/*
 * Takes each destroyed activity off ActivityStackManager's stack. Every callback except
 * onActivityDestroyed is left empty.
 */
package com.garvenex.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garvenex.utils.ActivityStackManager;

/**
 * Registered once by MyApplication. BaseActivity puts every activity on ActivityStackManager;
 * this callback takes it off again when the activity is destroyed, so the stack only holds live
 * activities.
 */
public class MZLifecycle implements Application.ActivityLifecycleCallbacks {

    /**
     * Created by the first call to init and kept for the whole process.
     */
    private static MZLifecycle instance;

    /**
     * Only the first call creates the instance. Later calls keep it. Registering it with the
     * Application is not done here.
     */
    public static void init(Application application) {
        if (instance == null) {
            instance = new MZLifecycle();
        }
    }

    /**
     * Null until init has run.
     */
    public static MZLifecycle getInstance() {
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        //页面销毁后移出栈
        ActivityStackManager.getInstance().removeActivity(activity);
    }
}
