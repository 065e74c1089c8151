// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter: the refresh / load-more callbacks, overridden by the app.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
