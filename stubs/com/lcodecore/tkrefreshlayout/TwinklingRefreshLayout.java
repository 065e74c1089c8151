// Stand-in for TwinklingRefreshLayout: a pull-to-refresh / pull-to-load-more layout around one content view.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class TwinklingRefreshLayout extends RelativeLayout {

    protected boolean enableLoadmore = true;
    private boolean enableRefresh = true;
    private boolean autoLoadMore;
    private boolean floatRefresh;
    // 越界回弹不画，只保存设置
    private boolean enableOverScroll = true;
    private float overScrollHeight;

    private final FrameLayout headerLayout;
    private final FrameLayout bottomLayout;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;

    private final float headHeight;
    private final float maxHeadHeight;
    private final float bottomHeight;
    private final float maxBottomHeight;
    private final int touchSlop;

    private static final int IDLE = 0, RUNNING = 1, FINISHING = 2;
    private int refreshState = IDLE;
    private boolean loadingMore;

    // 手势：0 无，1 下拉，-1 上拉
    private int pull;
    private float downY;
    private float offset;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headHeight = 60 * density;
        maxHeadHeight = 120 * density;
        bottomHeight = 50 * density;
        maxBottomHeight = 100 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        headerLayout = new FrameLayout(context);
        LayoutParams hp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        hp.addRule(ALIGN_PARENT_TOP);
        addView(headerLayout, hp);
        bottomLayout = new FrameLayout(context);
        LayoutParams bp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        bp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomLayout, bp);
    }

    public void setHeaderView(IHeaderView headerView) {
        this.headerView = headerView;
        headerLayout.removeAllViews();
        headerLayout.addView(headerView.getView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) headHeight, android.view.Gravity.BOTTOM));
    }

    public void setBottomView(IBottomView bottomView) {
        this.bottomView = bottomView;
        bottomLayout.removeAllViews();
        bottomLayout.addView(bottomView.getView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) bottomHeight, android.view.Gravity.TOP));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /**
     * When on, reaching the bottom and dragging further starts load-more at once, without the pull.
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /**
     * When on, the header is drawn over the content instead of pushing it down.
     */
    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
        if (floatRefresh) {
            headerLayout.bringToFront();
        }
    }

    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    public void setOverScrollHeight(float overScrollHeight) {
        this.overScrollHeight = overScrollHeight;
    }

    public void startRefresh() {
        if (refreshState != IDLE || loadingMore) {
            return;
        }
        refreshState = RUNNING;
        setHeaderOffset(headHeight);
        if (headerView != null) {
            headerView.startAnim(maxHeadHeight, headHeight);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void startLoadMore() {
        if (loadingMore || refreshState != IDLE || !enableLoadmore) {
            return;
        }
        loadingMore = true;
        setBottomOffset(bottomHeight);
        if (bottomView != null) {
            bottomView.startAnim(maxBottomHeight, bottomHeight);
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    /**
     * Starts load-more from code; the subclasses call it from their scroll listeners.
     */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        startLoadMore();
    }

    public void finishRefreshing() {
        if (refreshState != RUNNING) {
            return;
        }
        refreshState = FINISHING;
        // 头部结束动画播完后才收起
        OnAnimEndListener end = new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                setHeaderOffset(0);
                if (headerView != null) {
                    headerView.reset();
                }
                refreshState = IDLE;
            }
        };
        if (headerView != null) {
            headerView.onFinish(end);
        } else {
            end.onAnimEnd();
        }
    }

    public void finishLoadmore() {
        if (!loadingMore) {
            return;
        }
        if (bottomView != null) {
            bottomView.onFinish();
        }
        setBottomOffset(0);
        if (bottomView != null) {
            bottomView.reset();
        }
        loadingMore = false;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerLayout && child != bottomLayout) {
                return child;
            }
        }
        return null;
    }

    private void setHeaderOffset(float value) {
        ViewGroup.LayoutParams lp = headerLayout.getLayoutParams();
        lp.height = (int) value;
        headerLayout.setLayoutParams(lp);
        View content = getContent();
        if (content != null) {
            content.setTranslationY(floatRefresh ? 0 : value);
        }
    }

    private void setBottomOffset(float value) {
        ViewGroup.LayoutParams lp = bottomLayout.getLayoutParams();
        lp.height = (int) value;
        bottomLayout.setLayoutParams(lp);
        View content = getContent();
        if (content != null) {
            content.setTranslationY(-value);
        }
    }

    // 判断是否开始下拉或上拉
    private boolean beginPull(float dy) {
        if (refreshState != IDLE || loadingMore) {
            return false;
        }
        View content = getContent();
        if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
            pull = 1;
            return true;
        }
        if (dy < -touchSlop && enableLoadmore && (content == null || !content.canScrollVertically(1))) {
            if (autoLoadMore) {
                startLoadMore();
                return false;
            }
            pull = -1;
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0 && beginPull(ev.getY() - downY)) {
                    return true;
                }
                break;
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pull == 0 && !beginPull(dy)) {
                    return true;
                }
                if (pull == 1) {
                    offset = Math.max(0, Math.min(dy / 2, maxHeadHeight));
                    setHeaderOffset(offset);
                    if (headerView != null) {
                        headerView.onPullingDown(offset / headHeight, maxHeadHeight, headHeight);
                    }
                } else if (pull == -1) {
                    offset = Math.max(0, Math.min(-dy / 2, maxBottomHeight));
                    setBottomOffset(offset);
                    if (bottomView != null) {
                        bottomView.onPullingUp(offset / bottomHeight, maxBottomHeight, bottomHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull == 1) {
                    if (offset >= headHeight) {
                        startRefresh();
                    } else {
                        if (headerView != null) {
                            headerView.onPullReleasing(offset / headHeight, maxHeadHeight, headHeight);
                        }
                        setHeaderOffset(0);
                    }
                } else if (pull == -1) {
                    if (offset >= bottomHeight) {
                        startLoadMore();
                    } else {
                        if (bottomView != null) {
                            bottomView.onPullReleasing(offset / bottomHeight, maxBottomHeight, bottomHeight);
                        }
                        setBottomOffset(0);
                    }
                }
                pull = 0;
                offset = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
