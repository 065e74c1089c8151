/*
 * Fades views in and out with alpha animations and sets their visibility at the matching moment.
 */
package com.garvenex.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 悬浮头部淡入淡出
 */
public class AnimationHelp {

    //淡入：先显示再把透明度从 0 变到 1
    public void setShowAnimation(View view, int duration) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        // The view is made visible before the animation starts; otherwise a GONE view would
        // animate without being seen.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    //淡出：透明度从 1 变到 0，结束后隐藏
    public void setHideAnimation(final View view, int duration) {
        // The animation is final so the end listener can check by identity whether it is still the
        // view's current animation.
        final AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // A show started meanwhile replaces this animation, and then the view stays.
                if (view.getAnimation() == null || view.getAnimation() == animation) {
                    // GONE, rather than INVISIBLE, also frees the space the view took in the
                    // layout.
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }
}
