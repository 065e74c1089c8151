/*
 * Footer view for tkrefreshlayout load-more, inflating a layout with an image and a text label.
 * The refresh layout drives it through startAnim, onFinish and reset. startAnim starts the image's
 * frame animation and shows "正在加载" (loading). onFinish and the end of a view animation switch the
 * text to "加载完成" (loading finished), and reset restores the loading text. The pulling callbacks do
 * nothing.
 */
package com.garvenex.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.R;
import com.lcodecore.tkrefreshlayout.IBottomView;

public class JobLoadingView extends FrameLayout implements IBottomView {

    private ImageView loadingView;
    private TextView refreshTextView;//loading

    public JobLoadingView(Context context) {
        this(context, null);
    }

    public JobLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.loading_more_view, null);
        refreshTextView = (TextView) view.findViewById(R.id.tv);
        loadingView = (ImageView) view.findViewById(R.id.iv_loading);
        addView(view);
    }

    /**
     * 设置图片资源
     */
    public void setImageResource() {
        // Installs the drawable that startAnim casts to AnimationDrawable.
        loadingView.setImageResource(R.drawable.anim_loading_view);
    }



    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {

    }

    /**
     * The cast throws ClassCastException unless the image's drawable is an AnimationDrawable, as
     * setImageResource or the inflated layout provides.
     */
    @Override
    public void startAnim(float maxBottomHeight, float animationHeight) {
        ((AnimationDrawable) loadingView.getDrawable()).start();
        refreshTextView.setText("正在加载");
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {

    }

    /**
     * Runs when a View animation on this footer ends, separately from the refresh layout's
     * onFinish callback.
     */
    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        refreshTextView.setText("加载完成");
    }

    @Override
    public void onFinish() {
        refreshTextView.setText("加载完成");
    }

    @Override
    public void reset() {
        refreshTextView.setText("正在加载");
    }
}
