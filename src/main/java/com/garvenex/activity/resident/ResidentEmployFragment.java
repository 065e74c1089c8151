/*
 * Shows a paged list of job posts for the current user and lets them flip between two job states,
 * reloading the list each time. One shared HttpParams object carries the page number and job
 * status to every PositionController.getEmployList call, and one callback merges each answer into
 * beanList, which the PositionAdapter renders. Page 1 replaces the list and ends pull-to-refresh,
 * while later pages append and end load-more. Paging is wired only when isPublishBill() holds;
 * otherwise the list is attached with an empty view and no refresh listener.
 */
package com.garvenex.activity.resident;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.PositionAdapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.JobBean;
import com.garvenex.config.AppContants;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class ResidentEmployFragment extends BaseFragment {
    String finsh="2";
    String employing="0";
    PositionController controller = new PositionController();
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.view_menu)
    View viewMenu;
    @BindView(R.id.ll_anmview)
    View anmView;
    @BindView(R.id.ll_employer_root)
    View employerRootView;
    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;
    PositionAdapter adapter;
    @BindView(R.id.tv_employ)
    TextView tvEmploy;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_change)
    TextView tvChange;

    /**
     * Reused by every request, so a value put once stays until it is put again; the
     * pull-to-refresh and load-more handlers only re-put pageNum and keep the jobStatus set by the
     * last refreshData call.
     */
    HttpParams params = new HttpParams();

    public ResidentEmployFragment() {
        params.put("pageNum", pageNum, new boolean[0]);
        params.put("pageSize", pageSize, new boolean[0]);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_resident_employ;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment restarts from the first page, so onSuccess replaces the old
        // rows instead of appending to them.
        pageNum = 1;
        refreshData();
    }

    void refreshData() {
        params.put("jobStatus", jobStatus, new boolean[0]);
        params.put("pageNum", pageNum, new boolean[0]);
        controller.getEmployList(params, listCallback);
    }

    /**
     * Sent as the jobStatus filter and mirrored into the adapter; change() flips it between
     * AppContants.finsh and AppContants.employing.
     */
    int jobStatus = 0;


    List<JobBean> beanList = new ArrayList<>();
    ResponseListCallback<JobBean> listCallback = new ResponseListCallback<JobBean>() {
        @Override
        public void onSuccess(List<JobBean> list) {
            // pageNum decides the merge: 1 means a fresh load that replaces beanList, and any
            // higher page is appended after the rows already shown.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            beanList.addAll(list);
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(), 0);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            // A failed first page leaves an empty list with the error text and an empty view whose
            // click calls refreshData again, still at page 1.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.setRefreshResult(msg);
                adapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(adapter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshData();
                    }
                });
            } else {
                pageNum--;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };


    @Override
    public void initView(View view) {
        // Views must be bound before the adapter and listeners below touch them.
        ButterKnife.bind(this, view);
        adapter = new PositionAdapter(activity, beanList);
        // userType comes from the logged-in user's status, read once when the view is built.
        adapter.userType = getUser().getStatus();
        if (isPublishBill()) {
            adapter.setType(0);
            wrapRecyclerView.setAdapter(adapter);
            wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    super.onRefresh(refreshLayout);
                    pageNum = 1;
                    params.put("pageNum", pageNum, new boolean[0]);
                    controller.getEmployList(params, listCallback);
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    // The page is advanced before the request, and it is rolled back on error,
                    // so a failed load-more retries that page next time.
                    pageNum++;
                    params.put("pageNum", pageNum, new boolean[0]);
                    controller.getEmployList(params, listCallback);
                }
            });


            wrapRecyclerView.setVisibility(View.VISIBLE);
            employerRootView.setBackgroundColor(getResources().getColor(R.color.background_space));
        } else {
            // Without the publish check there is no refresh or load-more listener, and the empty
            // view's click handler does nothing.
            wrapRecyclerView.setAdapter(adapter);
            wrapRecyclerView.setEmptyView(adapter, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }


        // Loaded once per view. Each tap on tvChange replays it on anmView, and change() runs only
        // from onAnimationEnd, so the labels swap and the reload starts after the slide-out
        // finishes.
        Animation translateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.tran_out);
        translateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                change();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anmView.startAnimation(translateAnim);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void change() {
        // A status equal to AppContants.finsh switches to AppContants.employing with the
        // current-jobs labels; any other value switches to AppContants.finsh with the history
        // labels.
        if (jobStatus == AppContants.finsh) {
            tvChange.setText("历史招聘");
            tvEmploy.setText("我的招聘");
            tvDesc.setText("（供应商送人给我）");
            jobStatus = AppContants.employing;
        } else {
            tvEmploy.setText("历史招聘");
            tvDesc.setText("（已下架的职位）");
            tvChange.setText("当前招聘");
            jobStatus = AppContants.finsh;
        }
        // The adapter gets the new status before the reload, and pageNum returns to 1 so the other
        // state's rows replace the list rather than being appended.
        adapter.jobStatus = jobStatus;
        pageNum = 1;
        refreshData();
    }

}
