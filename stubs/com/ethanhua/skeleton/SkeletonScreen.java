// Stand-in for Skeleton's SkeletonScreen: a placeholder shown in place of a view or list until hide().
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
