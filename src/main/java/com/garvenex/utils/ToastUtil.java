/*
 * Holds one lazily built Toast with a custom layout and reuses it for every message. getInstance
 * runs the constructor on the first call. The constructor inflates the layout from the application
 * context, fixes the label container at 170dp wide and centered, and stores the Toast in a static
 * field. show then only swaps the label text and shows that same Toast. Because the Toast is
 * shared, setGravity changes where every later message appears.
 */
package com.garvenex.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvenex.R;
import com.garvenex.base.MyApplication;

public class ToastUtil {

    private static ToastUtil intance;
    static Toast toast;
    private final TextView labelView;

    ToastUtil() {

        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.custom_toast, null);

        // ScreenUtil.dp2px converts the width, so the box is 170dp on any density while its height
        // wraps the message.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtil.dp2px(170), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        labelView = (TextView) view.findViewById(R.id.tv_label);
        View parentView = view.findViewById(R.id.ll_parent);
        parentView.setLayoutParams(layoutParams);
        toast = new Toast(MyApplication.getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
    }

    /**
     * 核心方法，获得ToastUtil实例，单例模式
     *
     * @return
     */
    public static ToastUtil getInstance() {
        if (intance == null) {
            // Double-checked locking: the lock is taken only while no instance exists yet.
            synchronized (ToastUtil.class) {
                if (intance == null) {
                    intance = new ToastUtil();
                }
            }
        }
        return intance;
    }

    /**
     * 普通吐司
     */
    public void show(String message) {
        // The text goes onto the one shared label view, so a message still on screen shows the new
        // text.
        labelView.setText(message);
        toast.show();
    }

    /**
     * 普通吐司
     */
    public void show(CharSequence message) {
        labelView.setText(message);
        toast.show();
    }


    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public Toast getToast() {
        return toast;
    }
}
