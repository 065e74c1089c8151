/*
 * Styles an activity's status bar in three ways: a solid colour darkened by an alpha, dark or
 * light icons, or a see-through bar with content laid out beneath it. Before a colour is set, the
 * colour methods clear the translucent-status flag and enable system bar backgrounds, because
 * setStatusBarColor has no effect without both. The icon methods change only the light-status-bar
 * bit of the decor view's flags.
 */
package com.garvenex.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：颜色、图标深浅、沉浸式。Alpha is 0..255; 0 leaves the colour as given, 255 makes it black.
 */
public class StatusBarUtil {

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, statusBarAlpha));
    }

    //浅色状态栏：深色图标
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR-ing keeps every system UI flag already set and only adds the light-status-bar bit.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    //深色状态栏：浅色图标
    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // AND-ing with the inverse clears only the light-status-bar bit and leaves the other flags
        // as they were.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Content is drawn under a see-through status bar (black at statusBarAlpha). needOffsetView,
     * if given, is moved down by the status bar height so it is not covered; the
     * callers do this once, from setStatusBar.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Alpha 0 gives a fully clear bar and 255 an opaque black one. For example, 128 gives
        // black at about half opacity.
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN together with LAYOUT_STABLE starts the content at the very top of the
        // screen, behind the status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // Adds to the existing margin, so every call pushes the view down by another status
            // bar height. A view whose layout params carry no margins is left where it is.
            params.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(params);
        }
    }

    //页面由多个 Fragment 组成时使用，各 Fragment 自己留出状态栏高度
    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        // Does exactly what setTranslucentForImageView does. Passing null skips the offset.
        setTranslucentForImageView(activity, statusBarAlpha, needOffsetView);
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the framework's status_bar_height dimension. If the resource is not found this
        // gives 0, so no offset is added.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int darken(int color, int alpha) {
        // Scales each channel by 1 - alpha/255 and rounds, and the result is always fully opaque.
        // For example, red 200 with alpha 51 gives 200 * 0.8 = 160.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(255, red, green, blue);
    }
}
