// Stand-in for Skeleton's ViewSkeletonScreen: puts a placeholder layout in a view's place, then puts the view back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View actualView;
    private final int layoutResId;
    private View skeletonView;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        layoutResId = builder.layoutResId;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) actualView.getParent();
        // 已经被替换（没有父布局）时什么也不做
        if (parent == null) {
            return;
        }
        if (skeletonView == null) {
            skeletonView = LayoutInflater.from(actualView.getContext()).inflate(layoutResId, parent, false);
        }
        int index = parent.indexOfChild(actualView);
        ViewGroup.LayoutParams lp = actualView.getLayoutParams();
        parent.removeView(actualView);
        parent.addView(skeletonView, index, lp);
    }

    @Override
    public void hide() {
        if (skeletonView == null || skeletonView.getParent() == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        int index = parent.indexOfChild(skeletonView);
        ViewGroup.LayoutParams lp = skeletonView.getLayoutParams();
        parent.removeView(skeletonView);
        parent.addView(actualView, index, lp);
    }

    public static class Builder {
        private final View view;
        private int layoutResId;
        // 闪光效果不画，只保存设置
        private boolean shimmer;
        /**
         * The angle is kept but never read, whereas the library uses it to tilt the shimmer
         * highlight.
         */
        private int angle;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
