/*
 * A process-wide list of open activities kept as a stack; it depends on the callers adding and
 * removing each activity at the right moments.
 */
package com.garvenex.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 页面栈：BaseActivity.onCreate 入栈，MZLifecycle 在页面销毁时出栈
 */
public class ActivityStackManager {

    /**
     * The instance is created lazily, and the synchronized getter ensures there is only one.
     */
    private static ActivityStackManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Stack<Activity> getAllActivity() {
        // The live stack is returned, so anything a caller changes in it changes the manager's own
        // list.
        return activityStack;
    }

    /**
     * Finishes every open instance of the class, not only the newest one.
     */
    public void finishActivity(Class<?> cls) {
        // It iterates over a copy, because removing from the stack while iterating over it would
        // throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // The match is on the exact class, so subclasses of cls are left open.
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }
}
