/*
 * A loading dialog whose whole view is built in the constructor: it inflates dialog_loading,
 * starts the loading_anim animation on the image and sets that view as content, so setText can
 * change the message at any time after construction.
 */
package com.garvenex.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.R;

public class LoadingDialog extends android.app.Dialog {
    private View view;
    private TextView tvLoading;
    ImageView imageView;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
        tvLoading = (TextView) view.findViewById(R.id.tv_loading);
        imageView = view.findViewById(R.id.iv_loading);
        Animation rotation = AnimationUtils.loadAnimation(context,R.anim.loading_anim);
        imageView.startAnimation(rotation);
        setContentView(view);
    }

    public void setText(String s) {
        tvLoading.setText(s);
    }
}
