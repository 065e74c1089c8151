/*
 * Sets up a TwinklingRefreshLayout with custom header and footer views, overscroll and auto
 * load-more. It adds helpers that turn load-more on or off from item counts and that show a
 * success or failure text in the header. setAutoLoadMore(RecyclerView) can also fire onLoadMore
 * from a RecyclerView's scroll state, at most once per scroll until the list settles.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.utils.TextUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class RefreshLayout extends TwinklingRefreshLayout {
    /**
     * Kept so setRefreshResult can pass it the result text.
     */
    JobRefreshView refreshView;
    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshView=new JobRefreshView( context);

        setEnableOverScroll(true);
        setAutoLoadMore(true);
        setHeaderView(refreshView);
        setBottomView(new JobLoadingView(context));
        setBackgroundColor(context.getResources().getColor(R.color.background_space));
    }






    /**
     * Set by the first non-idle scroll state that triggers loading and cleared when the list goes
     * idle, so a single gesture calls onLoadMore only once.
     */
    boolean isLoadingMore2;
    public void setAutoLoadMore(RecyclerView recyclerView) {

        if(recyclerView==null){
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE; any dragging or settling state with
                // load-more enabled triggers loading once.
                if (newState == 0)
                    isLoadingMore2 = false;
                else if (RefreshLayout.this.enableLoadmore) {
                    if (!RefreshLayout.this.isLoadingMore2) {
                        onLoadMore(RefreshLayout.this);
                    }
                    isLoadingMore2 = true;
                }
            }
        });
    }




    /**
     * Disables both load-more and auto load-more when currentCount is at least countForPage, and
     * enables them otherwise; for example, 20 of 20 disables and 5 of 20 enables.
     */
    public void setEnableLoadMore(int currentCount,int countForPage){
        //手动控制是否可以加载更多
        if(currentCount>=countForPage){
            setEnableLoadmore(false);
            setAutoLoadMore(false);
        }else{
            setEnableLoadmore(true);
            setAutoLoadMore(true);
        }
    }


    public void checkLoadMoreAndHeight(int currentCount,int countForPage){
        setRefreshResult(true);
        setEnableLoadMore(currentCount,countForPage);
    }



    /**
     * Passes 0 as the page size, so any non-negative count disables load-more; unlike the
     * two-argument form, it leaves the header text unchanged.
     */
    public void checkLoadMoreAndHeight(int currentCount){
        setEnableLoadMore(currentCount,0);
    }

    public void setRefreshResult(boolean isSuccess){
        if(isSuccess){
            refreshView.setRefreshResult("刷新成功");
        }else {
            refreshView.setRefreshResult("刷新失败");
        }
    }

    /**
     * An empty string selects the success text and any non-empty string the failure text.
     */
    public void setRefreshResult(String str){
        if(TextUtils.isEmpty(str)){
            refreshView.setRefreshResult("刷新成功");
        }else {
            refreshView.setRefreshResult("刷新失败");
        }
    }
}
