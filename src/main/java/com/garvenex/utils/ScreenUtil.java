/*
 * Converts dp and sp to pixels and reads screen and view sizes. The conversions round to the
 * nearest pixel by adding 0.5 before truncating. Screen sizes come from the context's display
 * metrics, and view sizes come from measuring the view with no limits.
 */
package com.garvenex.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 尺寸换算与屏幕宽高。dp2px/sp2px without a Context use the system display metrics, which is the
 * screen the app runs on.
 */
public class ScreenUtil {

    public static int dp2px(float dp) {
        // For example, 10 dp at density 2.75 is 27.5 + 0.5 = 28.0, which truncates to 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        // scaledDensity includes the user's font-size setting, so sp values follow that setting
        // while dp values do not.
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int sp2px(Context context, int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Wrap-content width, measured now, so it works before the first layout pass.
     */
    public static int getWidth(View view) {
        // UNSPECIFIED in both directions lets the view take its natural size, ignoring any parent
        // limits. The measured size this leaves on the view stays until the next layout pass
        // measures it again.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    public static int getHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
