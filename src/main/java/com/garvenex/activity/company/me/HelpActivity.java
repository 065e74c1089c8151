/*
 * Shows a paged help list with pull-to-refresh and load-more, plus a tappable customer hotline.
 * setView inflates the layout, binds the views, requests the first page and attaches an adapter
 * over beanList. onCreate registers refresh and load-more handlers that reset or advance pageNum
 * and then request again. Every request shares one params object and one callback, and the
 * callback reads pageNum to decide whether to replace or extend beanList. The list's size together
 * with controller.totalSize decides whether more pages can be loaded.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.HelpAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.HelpBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity {


    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecylerView;
    @BindView(R.id.tv_hot_line)
    TextView tvHotLine;

    private HelpAdapter adapter;

    UserController controller = new UserController();
    /**
     * Shared by every request: pageSize is put once in setView, and later requests overwrite only
     * pageNum.
     */
    private HttpParams params = new HttpParams();
    /**
     * The adapter holds this same list instance, so the callback changes it in place and then
     * notifies the adapter.
     */
    List<HelpBean> beanList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("使用帮助");
        wrapRecylerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh restarts at page 1, which makes the callback clear the old items
                // before adding the new ones.
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.getHelp(params, callback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNum is advanced before the request goes out.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.getHelp(params, callback);
            }
        });
    }

    ResponseListCallback<HelpBean> callback = new ResponseListCallback<HelpBean>() {
        @Override
        public void onSuccess(List<HelpBean> data) {
            // Page 1 replaces the list, and a later page appends to it: for example, 10 items on
            // page 3 after 20 earlier items give 30.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecylerView.setRefreshing(false);
            } else {
                wrapRecylerView.loadMoreComplete();
            }
            beanList.addAll(data);
            // Passes the loaded count and the server total, for example 30 of 45, so the view can
            // decide whether load-more stays available.
            wrapRecylerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String error) {
            // On a failed later page pageNum is stepped back, so the next load-more asks for the
            // failed page again.
            if (pageNum == 1) {
                // A failed first page empties the list, shows the error text and switches to the
                // empty view.
                beanList.clear();
                wrapRecylerView.setRefreshResult(error);
                adapter.notifyDataSetChanged();
                wrapRecylerView.setRefreshing(false);
                wrapRecylerView.setEmptyView(adapter, null);
            } else {
                pageNum--;
                wrapRecylerView.loadMoreComplete();
            }
        }
    };



    @Override
    protected void setView() {
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        // The paging parameters must be in place before this first request, which is sent from
        // here and not from the refresh handler.
        params.put("pageSize",pageSize);
        params.put("pageNum",pageNum);
        controller.getHelp(params,callback);
        adapter = new HelpAdapter(beanList);
        adapter.context=activity;
        wrapRecylerView.setAdapter(adapter);
        //设置TextView颜色
        SpannableString spannableString = new SpannableString("客服热线：0000-12345678");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue_color));
        // Colors from index 5 to the end, which leaves the five-character label in its default
        // color and colors only the number.
        spannableString.setSpan(foregroundColorSpan, 5, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvHotLine.setText(spannableString);
        //点击拨打客服热线
        tvHotLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the same number that the spannable shows.
                AppUtils.callPhone("0000-12345678",activity);
            }
        });
    }
}
