// Stand-in for TwinklingRefreshLayout's IHeaderView: the pull-to-refresh header a TwinklingRefreshLayout shows.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    // fraction 为下拉距离 / headHeight，到 1 即可释放刷新
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    // 结束动画完成后须调用 animEndListener.onAnimEnd()，头部才收起
    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
