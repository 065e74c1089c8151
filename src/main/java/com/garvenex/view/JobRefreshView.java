/*
 * Header view for tkrefreshlayout pull-to-refresh. The layout reports pull progress through
 * onPullingDown and onPullReleasing, then calls startAnim while refreshing and onFinish when done.
 * The text shows the pull or release prompt depending on whether the pull fraction is below or
 * above 1, and gives way to a GIF loading image during the refresh. onFinish shows the result text
 * for one second, then reports the end to the layout and returns to the state reset() sets: GIF
 * visible, text hidden. The prompt strings are set through the setters.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.R;
import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

import pl.droidsonroids.gif.GifImageView;

public class JobRefreshView extends FrameLayout implements IHeaderView {

    private ImageView refreshArrow;//箭头
    private TextView refreshTextView;//顶部文字
    private GifImageView loadingView;//loading

    private String pullDownStr = "";//下拉刷新
    private String releaseRefreshStr = "";//释放刷新
    private String refreshingStr = "";//正在刷新
    /**
     * The only prompt with a default value.
     */
    private String refreshResult = "刷新成功";//刷新完成

    public JobRefreshView(Context context) {
        this(context, null);
    }

    public JobRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.job_refresh_view, null);
        refreshArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        refreshTextView = (TextView) view.findViewById(R.id.tv);
        loadingView = (GifImageView) view.findViewById(R.id.iv_loading);
        addView(view);
    }

    /**
     * 设置箭头资源
     */
    public void setArrowResource(int drawable) {
        refreshArrow.setImageResource(drawable);
    }

    /**
     * 设置文字颜色
     */
    public void setTextColor(int color) {
        refreshTextView.setTextColor(color);
    }

    /**
     * 设置下拉刷新
     */
    public void setPullDownStr(String pullDownStr) {
        this.pullDownStr = pullDownStr;
    }

    /**
     * 设置释放刷新
     */
    public void setReleaseRefreshStr(String releaseRefreshStr) {
        this.releaseRefreshStr = releaseRefreshStr;
    }

    /**
     * 设置正在刷新
     */
    public void setRefreshingStr(String refreshingStr) {
        this.refreshingStr = refreshingStr;
    }

    /**
     * 设置刷新完成
     */
    public void setRefreshResult(String refreshResult) {
        this.refreshResult = refreshResult;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // A fraction of exactly 1 matches neither branch, so the previous text stays.
        if (fraction < 1f) {
            refreshTextView.setText(pullDownStr);
        }

        if (fraction > 1f) {
            refreshTextView.setText(releaseRefreshStr);
        }


    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // While springing back, only the below-threshold prompt is restored.
        if (fraction < 1f) {
            refreshTextView.setText(pullDownStr);
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        refreshTextView.setText(refreshingStr);
        // The refreshing text is set but hidden, since only the GIF shows during the refresh.
        refreshTextView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        refreshTextView.setText(refreshResult);
        loadingView.setVisibility(GONE);
        refreshTextView.setVisibility(VISIBLE);
        // After 1000 ms the layout is told the animation ended, and the views return to the
        // loading state for the next pull.
        loadingView.postDelayed(new Runnable() {
            @Override
            public void run() {
                animEndListener.onAnimEnd();
                loadingView.setVisibility(VISIBLE);
                refreshTextView.setVisibility(GONE);
            }
        }, 1000);
    }

    @Override
    public void reset() {
        // Same visibility that onFinish leaves after its delay.
        loadingView.setVisibility(VISIBLE);
        refreshTextView.setVisibility(GONE);
    }
}
