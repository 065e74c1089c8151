/*
 * Wraps a RecyclerView in a TwinklingRefreshLayout with a JobRefreshView header, whose text shows
 * the refresh outcome, and a JobLoadingView footer. The list uses a LinearLayoutManager by
 * default. Its own scroll listener calls onLoadMore at most once per scroll gesture, and the
 * setEnableLoadMore and checkLoadMoreAndHeight helpers turn load-more on or off from a result
 * count. When fewer than ten items are loaded, the list's height is reset to wrap content;
 * setEmptyView switches it to match parent so the empty view fills the layout.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvenex.R;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.Objects;

public class WrapRecyclerView extends TwinklingRefreshLayout {
     public RecyclerView recyclerView;
     Context context;
    /**
     * Optional empty-state text and image, read only when setEmptyView runs, so setEmpty must be
     * called first.
     */
    String textEmtyp;
    int imgEmtypId;
    View.OnClickListener createListener;
     public WrapRecyclerView(Context context, AttributeSet attrs) {
          super(context, attrs);
          this.context = context;
         JobRefreshView headerView =  new JobRefreshView(context);
           // Kept so setRefreshResult and hideRefreshText can change the header text later.
           this.refreshView = headerView;
          setEnableOverScroll(true);
          setAutoLoadMore(true);
          setOverScrollHeight(10);
          setHeaderView(headerView);
          setBottomView(new JobLoadingView(context));
          setBackgroundColor(getResources().getColor(R.color.background_space));

         recyclerView = new RecyclerView(context);
         recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         recyclerView.setLayoutParams(params);
         recyclerView.setLayoutManager(new LinearLayoutManager(context));
         recyclerView.setOverScrollMode( View.OVER_SCROLL_NEVER);
         recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
             @Override
             public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                 super.onScrollStateChanged(recyclerView, newState);
                 // Re-arms load-more once scrolling stops, so the next gesture can trigger it
                 // again.
                 if(newState ==  RecyclerView.SCROLL_STATE_IDLE){
                     isLoadingMore2 = false;
                 }

             }

             @Override
             public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                 super.onScrolled(recyclerView, dx, dy);
                 // Trigger load-more once per scroll gesture when scrolling down far enough
                 if(dy>ScreenUtil.dp2px(15)&&enableLoadmore){
                     if(!isLoadingMore2)
                         onLoadMore(WrapRecyclerView.this);
                     // Set after the first trigger so later scroll steps in the same gesture skip
                     // onLoadMore until the list goes idle.
                     isLoadingMore2 = true;
                 }
             }
         });
         addView(recyclerView);
    }
    /**
     * True from the first load-more trigger in a gesture until the scroll state returns to idle.
     */
    boolean isLoadingMore2;
    public void setRecyclerViewColor(int color){
           recyclerView.setBackgroundColor(context.getResources().getColor(color));
    }
    public void setLongLine(){
           recyclerView.addItemDecoration(new LineItemDecoration());
    }
    public void setShortLine(){
          recyclerView.addItemDecoration(new ShortItemDecoration());
    }
    public void setShortLine(int  top){
        recyclerView.addItemDecoration(new ShortLineDecoration(top));
    }

    public void setLayoutManager( RecyclerView.LayoutManager manager){
          recyclerView.setLayoutManager(manager);
    }
    /**
     * With fewer than ten items at the moment the adapter is set, the list height becomes wrap
     * content; larger adapters keep their current height.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);

        if (adapter != null) {
            if(adapter.getItemCount()<10){
                setWrapContent();
            }
        }
    }


    public void enableRefresh(boolean enable) {
             setEnableRefresh(enable);
        setFloatRefresh(enable);
    }

    /**
     * Only false has an effect, ending the refresh animation; true does nothing.
     */
    public void setRefreshing(boolean isRefresh){
         if(!isRefresh){
              finishRefreshing();
         }
    }
    public void loadMoreComplete(){
          finishLoadmore();
    }

    public void setRecyclerViewPaddingTop(int top){
           recyclerView.setPadding(0, ScreenUtil.dp2px(top),0,0);
    }
    public void setEmpty(int imgId , String text){
          this.imgEmtypId = imgId;
          this.textEmtyp = text;
    }
    public void setCreateListener(View.OnClickListener listener){
         this.createListener = listener;
    }
    /**
     * Gives the list match-parent height so the empty view fills the space, then inflates the
     * empty layout. The view uses the list's parent for layout params but is not attached to it.
     * The image and text are replaced only when setEmpty supplied them, and the create button
     * appears only when setCreateListener was called first.
     */
    public void setEmptyView(BaseQuickAdapter adapter , View.OnClickListener listener){
        ViewGroup.LayoutParams params3 = recyclerView.getLayoutParams();

        params3.height = ViewGroup.LayoutParams.MATCH_PARENT;

        recyclerView.setLayoutParams(params3);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_nodata_recycler, (ViewGroup) recyclerView.getParent(), false);
         if(imgEmtypId!=0){
             ImageView image1 = view.findViewById(R.id.image1);
             image1.setImageResource(imgEmtypId);
         }
        if(!TextUtils.isEmpty(textEmtyp)){
            TextView tv_show1 = view.findViewById(R.id.tv_show1);
            tv_show1.setText(textEmtyp);
        }
        view.setOnClickListener(listener);
        if(createListener!=null){
            TextView tv_create = view.findViewById(R.id.tv_create);
            tv_create.setVisibility(View.VISIBLE);
            tv_create.setOnClickListener(createListener);
        }
        adapter.setEmptyView(view);
    }

    /**
     * Resets the height only when it differs, avoiding a layout request when it is already wrap
     * content.
     */
    public void setWrapContent(){
        ViewGroup.LayoutParams params3 = recyclerView.getLayoutParams();
        if(params3.height!=ViewGroup.LayoutParams.WRAP_CONTENT){
            params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(params3);
        }
    }
    /**
     * Disables both load-more flags when count is at least page, and enables them otherwise. For
     * example, count 20 with page 20 disables them, while count 15 with page 20 enables them.
     */
    public void setEnableLoadMore(int count , int page){
        if(count>=page){
            setEnableLoadmore(false);
            setAutoLoadMore(false);
        }else{
            setAutoLoadMore(true);
            setEnableLoadmore(true);
        }
    }
    JobRefreshView refreshView;
    /**
     * Marks the refresh as successful in the header, applies the load-more rule and shrinks the
     * list to wrap content.
     */
    public void checkLoadMoreAndHeight(int count , int pagesize){
        setRefreshResult(true);
        setEnableLoadMore(count , pagesize);
        setWrapContent();
    }
    /**
     * Passing 0 as the page means any count of 0 or more disables load-more.
     */
    public void checkLoadMoreAndHeight(int count ){
        setEnableLoadMore(count,0);
        setWrapContent();
    }

    public void addItemDecoration( RecyclerView.ItemDecoration lineDecoration){
            recyclerView.addItemDecoration(lineDecoration);
    }

    public void addFooter() {
    }

    public void setRefreshListener(){
        RefreshListenerAdapter onRefreshListener = new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                   super.onLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
            }
        };
        setOnRefreshListener(onRefreshListener);
    }

    public void setRefreshResult(boolean success){
         if(success){
             refreshView.setRefreshResult("刷新成功");
         }else{
             refreshView.setRefreshResult("刷新失败");
         }
    }

    public void hideRefreshText(){
        refreshView.setRefreshResult("");
    }
    /**
     * Only the code "EMPTY" counts as success; any other value, including null, shows the failure
     * text.
     */
    public void setRefreshResult(String code){
        if(Objects.equals("EMPTY", code)){
            refreshView.setRefreshResult("刷新成功");
        }else {
            refreshView.setRefreshResult("刷新失败");
        }
    }
}
