/*
 * Shows contract records as a paged list under a header with the remaining and used contract
 * counts, with links to buying contracts, the buy record screen and starting an electronic
 * signing. Each onResume resets to page 1 and requests both the record list and the counts.
 * Pull-to-refresh and load-more reuse the same HttpParams and the shared responseCallback, which
 * reads the inherited pageNum to decide whether to replace or append rows. A scroll listener moves
 * fixedBar between an inner parent and an outer parent when the scroll offset crosses a threshold,
 * so the bar stays pinned at the top. Starting a signing needs company authentication; otherwise a
 * dialog can fetch an auth URL and open it in a web view, and isGoAuth makes the next onResume
 * reload the user info.
 */
package com.garvenex.activity.company.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.WebViewContractActivity;
import com.garvenex.adapter.ContractRecordAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.ContractNumBean;
import com.garvenex.bean.ContractRecordBean;
import com.garvenex.controller.ContractController;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.dialog.Warn2Dialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.AnimationHelp;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.StatusBarUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.HoverScrollview;
import com.garvenex.view.PackRecyclerView;
import com.garvenex.view.RefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class MyContractActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * The same list object is handed to the adapter, and responseCallback clears and appends to it
     * in place before calling notifyDataSetChanged.
     */
    List<ContractRecordBean> beanList = new ArrayList<>();
    @BindView(R.id.wrap_recyler)
    PackRecyclerView recyclerView;
    ContractRecordAdapter adapter;
    /**
     * Kept across requests: onResume sets pageNum and pageSize, while refresh and load-more
     * overwrite only pageNum, so the pageSize from onResume carries over.
     */
    HttpParams params;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.in_hover1)
    RelativeLayout inTabParentView;
    @BindView(R.id.out_hover1)
    RelativeLayout outTabParent;
    @BindView(R.id.contact_head)
    LinearLayout fixedBar;
    @BindView(R.id.hover_Scrollview66)
    HoverScrollview scrollview;
    @BindView(R.id.view_need_offset)
    View offsetView;
    int scrollH;
    /**
     * Scroll offset in px at which fixedBar changes parent. It is 270dp while the bar sits inside
     * the content and 20dp once the bar has moved outside, so the two directions use different
     * thresholds.
     */
    private int topHeight;
    /**
     * True while the outer parent is shown; it makes the show and hide animations start once per
     * crossing instead of on every scroll event.
     */
    boolean isShowFilter;
    AnimationHelp animationHelp = new AnimationHelp();
    ContractController controller = new ContractController();
    @BindView(R.id.tv_single)
    TextView tvSingle;
    /**
     * Set when the auth web page is opened, so the next onResume reloads user info if the user is
     * still not authenticated.
     */
    boolean isGoAuth = false;

    /**
     * 合同记录
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的合同");
        setRightText("购买记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectActivity(BuyRecordActivity.class, false);
            }
        });
        TextUtils.setDrawbleLeft(tvRight, R.mipmap.ic_buy_record);
        tvRight.setTextColor(getResources().getColor(R.color.color_33));
        findViewById(R.id.tv_status_desc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Warn2Dialog(activity).showDialog(null);
            }
        });
        setStatusBar();
        ivBack.setImageResource(R.mipmap.ic_arrow_left);
        tvTitle.setTextColor(getResources().getColor(R.color.color_33));
        adapter = new ContractRecordAdapter(beanList);
        adapter.activity = activity;
        recyclerView.setAdapter(adapter);
        params = new HttpParams();
        findViewById(R.id.tv_buys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectActivity(BuyContractActivity.class, false);
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so responseCallback sees pageNum == 1 and replaces
                // the rows instead of appending.
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.contractRecordList(params, responseCallback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the request. If the request fails, onError decrements it
                // again so the next load-more retries the same page; for example, with 2 pages
                // loaded it becomes 3 and returns to 2 on failure.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.contractRecordList(params, responseCallback);
            }
        });

        refreshLayout.setAutoLoadMore(recyclerView);
        // Nested scrolling starts off so the outer HoverScrollview does the scrolling while the
        // bar is inside the content; the listener turns it on once the bar is pinned outside and
        // off again when it returns.
        recyclerView.setNestedScrollingEnabled(false);
        topHeight = ScreenUtil.dp2px(270);
        scrollview.setScrollViewListener(new HoverScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(HoverScrollview scrollView, int l, int t, int oldl, int oldt) {
                scrollH = t;
                // Example: with topHeight at 270dp, scrolling to 300dp moves the bar out and
                // lowers topHeight to 20dp. Scrolling back to 100dp stays at or above 20dp, so the
                // bar remains pinned until the offset drops below 20dp.
                if (t >= topHeight) {
                    if (!isShowFilter) {
                        isShowFilter = true;
                        animationHelp.setShowAnimation(outTabParent, 1000);
                        animationHelp.setHideAnimation(inTabParentView, 1000);
                    }
                    if (fixedBar.getParent() != outTabParent) {
                        //只在还未置于外部时才移到外部，防止频繁增删view
                        recyclerView.setNestedScrollingEnabled(true);
                        inTabParentView.removeView(fixedBar);
                        outTabParent.addView(fixedBar);
                        outTabParent.setVisibility(View.VISIBLE);
                        inTabParentView.setVisibility(View.GONE);
                        // The lower threshold keeps small scrolls around 270dp from moving the bar
                        // straight back inside.
                        topHeight = ScreenUtil.dp2px(20);
                    }

                } else {
                    // Runs on every scroll event below the threshold, not only when the threshold
                    // is crossed.
                    outTabParent.setVisibility(View.GONE);
                    if (isShowFilter) {
                        animationHelp.setHideAnimation(outTabParent, 500);
                        animationHelp.setShowAnimation(inTabParentView, 500);
                        isShowFilter = false;
                    }
                    if (fixedBar.getParent() != inTabParentView) {
                        //scrollview复原
                        outTabParent.setVisibility(View.GONE);
                        inTabParentView.setVisibility(View.VISIBLE);
                        recyclerView.setNestedScrollingEnabled(false);
                        outTabParent.removeView(fixedBar);
                        // Index 0 restores the bar as the first child of the inner parent.
                        inTabParentView.addView(fixedBar, 0);
                        // Restores the 270dp threshold, so the bar moves out again only after a
                        // full scroll past the header.
                        topHeight = ScreenUtil.dp2px(270);
                    }
                }
            }
        });
        // Starts at the top, where the bar is inside the content and the listener state matches
        // the 270dp threshold.
        scrollview.scrollTo(0, 0);
        tvSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Authenticated users open ContractJobActivity directly. Other users get a dialog
                // whose positive button asks for an auth URL through authCall.
                if (getUser_2().isAuth()) {
                    redirectActivity(ContractJobActivity.class, false);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("您还未进行企业认证，请认证后再发起电子合同签署");
                    builder.setNegativeButton("取消", negativeListener);
                    builder.setPositiveButton("企业认证", positiveListener);
                    builder.create().show();
                }
            }
        });
    }

    DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };
    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            new ContractController().auth(authCall);
        }
    };
    ResponseCallback<String> authCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            // Set before the redirect, so the onResume that follows the return from the web page
            // sees it.
            isGoAuth = true;
            Intent intent = new Intent(activity, WebViewContractActivity.class);
            // The string from the server goes unchanged into the "url" extra.
            intent.putExtra("url", s);
            redirectActivity(intent, false);
        }

        @Override
        public void onError(String error) {

        }
    };

    @Override
    protected void setView() {
        setContentView(R.layout.activity_my_contract);
        // Binding has to come after setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, offsetView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from page 1 and refreshes the counts, so the screen is updated after
        // returning from buying or signing.
        pageNum = 1;
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        controller.contractRecordList(params, responseCallback);
        controller.contractNum(numCallback);
        // The user info is reloaded only after the auth page has been opened while the cached user
        // is still not authenticated.
        if (!getUser_2().isAuth() && isGoAuth) {
            new UserController().getUserInfo(getUser_2().getUserId(), activity, null);
        }
    }

    ResponseCallback<ContractNumBean> numCallback = new ResponseCallback<ContractNumBean>() {
        @Override
        public void onSuccess(ContractNumBean data) {
            // A null body is shown as 0 remaining and 0 used.
            if (data != null) {
                tvRemain.setText("" + data.getRemain());
                tvUse.setText(String.format("累计已使用：%d份",data.getUseSum()));
            } else {
                tvRemain.setText("" + 0);
                tvUse.setText(String.format("累计已使用：%d份",0));
            }
        }

        @Override
        public void onError(String error) {

        }
    };
    ResponseListCallback<ContractRecordBean> responseCallback = new ResponseListCallback<ContractRecordBean>() {
        @Override
        public void onSuccess(List<ContractRecordBean> list) {
            // A pageNum of 1 means a first load or refresh, so old rows are cleared and the
            // refresh spinner ends; any other page ends load-more and appends.
            if (pageNum == 1) {
                beanList.clear();
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
            beanList.addAll(list);
            recyclerView.setWrapContent();
            // Compares the number of loaded rows with controller.totalSize so the layout can tell
            // whether more pages remain.
            refreshLayout.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String error) {
            if (pageNum == 1) {
                beanList.clear();
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshResult(error);
                refreshLayout.finishRefreshing();
                // The empty view is two thirds of the screen height; on a 1920px screen that is
                // 1920 - 640 = 1280px.
                int h = ScreenUtil.getScreenHeight(activity) - ScreenUtil.getScreenHeight(activity) / 3;
                recyclerView.setEmptyView1(adapter, null, h);
            } else {
                // Steps back so the failed page is requested again on the next load-more.
                pageNum--;
                refreshLayout.finishLoadmore();
            }
        }
    };
}
