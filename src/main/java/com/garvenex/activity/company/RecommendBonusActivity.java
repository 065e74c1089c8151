/*
 * Shows a paged list of recommendation bonus records that the user filters by status tab,
 * employer, job, recommender and creation date range. Each filter handler stores its choice in a
 * field, resets pageNum to 1 and calls refreshData. refreshData copies the current filters into
 * the shared params and asks PositionController for a page, and callback then replaces or extends
 * beanList. The employer, job and recommender pickers form a chain: choosing an employer loads its
 * jobs, choosing a job loads its recommenders, and each choice clears the ones below it. The
 * export button sends the status, employer, job and date filters to WechartShareExcel.
 */
package com.garvenex.activity.company;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.BonusRecommendAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.CalenderParms;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.RecommendExcelBean;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.WechartShareExcel;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.BottomCalenderMenu;
import com.garvenex.view.BottomChoice2Menu;
import com.garvenex.view.RectTextView;
import com.garvenex.view.TabView1;
import com.garvenex.view.WheelChoiceMenu;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class RecommendBonusActivity extends BaseActivity {
    @BindView(R.id.rtv_factory)
    RectTextView rtvFactory;
    @BindView(R.id.rtv_job)
    RectTextView rtvJob;
    @BindView(R.id.rtv_recommend)
    RectTextView rtvRecommend;
    @BindView(R.id.rtv_date)
    RectTextView rtvDate;
    @BindView(R.id.wrap_recyler)
    WrapRecyclerView wrapRecyclerView;
    @BindView(R.id.tab_bonus)
    TabView1 tabView1;
    @BindView(R.id.tv_export_bonus)
    TextView tvExport;
    @BindView(R.id.tv_get_bonus)
    TextView tvGetBonus;


    /**
     * Current filter values. An empty or null string means the filter is left out of the request,
     * and the date picker always sets startTime and endTime together.
     */
    String factoryId,jobId,recommendUserIds,bonusStatus,startTime,endTime;
    BonusRecommendAdapter adapter;
    /**
     * Maps tab position to a bonusStatus code. Position 0 holds -1, meaning no status filter,
     * while positions 1, 2 and 3 send "0", "2" and "3".
     */
    int[] key={-1,0,2,3};
    PositionController controller=new PositionController();
    /**
     * Parameters returned by controller.getRecommendUser() after a job is picked; the recommender
     * menu is handed them when it opens.
     */
    HttpParams recommendUserPar;
    /**
     * One params object is reused by every refreshData call, so each optional key must be removed
     * when its filter is empty, or an earlier value would stay in the request.
     */
    HttpParams params=new HttpParams();
    int DATECODE=12;

    /**
     * Backing list shared with the adapter; callback clears it for page 1 and appends to it for
     * later pages.
     */
    List<RecommendExcelBean> beanList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("推荐奖金");
        requestReadWritePermission();// 申请文件读写权限
        tabView1.setTabTitle(new String[]{"全部","待发放","已发放","已关闭"});
        tabView1.setCallback(new TabView1.Callback() {
            @Override
            public void onItemClick(int pos) {
                // Example: tapping position 2 reads key[2]=2 and sets bonusStatus to "2"; position
                // 0 reads -1 and clears it, so every status is listed.
                if(key[pos]!=-1){
                    bonusStatus=key[pos]+"";
                }else{
                    bonusStatus="";
                }
                pageNum=1;
                refreshData();

            }
        });
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum=1;
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page counter is raised before the request is sent; callback.onError lowers
                // it again if this page fails.
                pageNum++;
                refreshData();
            }
        });
        tvExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                query();

            }
        });
        tvGetBonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog only offers to dial the number in R.string.phone_service or to close;
                // no bonus request is sent from here.
                AlertDialog.Builder builder=new AlertDialog.Builder(activity);
                builder.setMessage("暂不支持自主发放奖金，请联系客服发放奖金并修改发放状态");
                builder.setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        AppUtils.callPhone(activity.getString(R.string.phone_service),activity);
                    }
                });
                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

            }
        });

        // The adapter is built on beanList itself, so later changes to that list only need
        // notifyDataSetChanged.
        adapter=new BonusRecommendAdapter(beanList);
        adapter.activity=activity;
        wrapRecyclerView.setAdapter(adapter);
        // Starts loading the employer options; the employer picker reads controller.employerList
        // each time it opens.
        controller.getRecommendFactory();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate sends no list request, so the first page is loaded here, and the list is
        // reloaded from page 1 each time the screen returns to the front.
        pageNum=1;
        refreshData();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_recommend_bonus);
        ButterKnife.bind(this);
        int screenWidth= ScreenUtil.getScreenWidth(activity);
        // The employer and job pickers share one row: the screen width minus three 15dp gaps and
        // 4dp, halved. Example: if dp2px(15) is 45 and dp2px(4) is 12 on a 1080px screen, each
        // gets (1080-135-12)/2 = 466px.
        int width=(screenWidth-ScreenUtil.dp2px(15)*3-ScreenUtil.dp2px(4))/2;
        rtvFactory.setWidth(width);
        rtvFactory.setText("用工企业");
        rtvFactory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WheelChoiceMenu menu=new WheelChoiceMenu(activity);
                menu.isSelectMode=false;
                menu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean item) {
                        rtvFactory.setChangeText(item.name);
                        rtvFactory.setTag(item.id);
                        factoryId=item.id;
                        // The controller keeps its own employer and job ids for its follow-up
                        // requests, so they are set here along with the activity's fields.
                        controller.factoryId=factoryId;
                        // A new employer invalidates the job and recommender choices, so both are
                        // cleared before this employer's job list is fetched.
                        jobId="";
                        controller.jobId="";
                        recommendUserIds="";
                        rtvJob.setText("全部职位");
                        rtvRecommend.setChangeText("全部推荐人");
                        controller.getRecommendJobName();
                        rtvJob.setNormalStyle();
                        pageNum=1;
                        refreshData();

                    }
                });
                menu.setData(controller.employerList);
                menu.setShowView(rtvFactory);
                menu.show();
            }
        });
        // The job and recommender pickers start gray; their click handlers refuse to open until
        // the choice above them is made.
        rtvJob.setGrayStyle();
        rtvJob.setWidth(width);
        rtvJob.setText("职位");
        rtvJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(factoryId)){
                    showToast("请选择用工企业");
                    return;
                }
                rtvRecommend.setNormalStyle();
                WheelChoiceMenu menu=new WheelChoiceMenu(activity);
                menu.isSelectMode=false;
                menu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean item) {
                        rtvJob.setChangeText(item.name);
                        rtvJob.setTag(item.id);
                        jobId=item.id;
                        controller.jobId=jobId;
                        recommendUserIds="";
                        rtvRecommend.setChangeText("全部推荐人");
                        rtvRecommend.setNormalStyle();
                        // Keeps the parameters used to load this job's recommenders so the
                        // recommender menu can reuse them.
                        recommendUserPar=controller.getRecommendUser();
                        pageNum=1;
                        refreshData();

                    }
                });
                menu.setData(controller.listJob);
                menu.setShowView(rtvJob);
                menu.show();

            }
        });
        // The recommender and date pickers each take a full row: the screen width minus two 15dp
        // margins, e.g. 1080-90 = 990px when dp2px(15) is 45.
        width=screenWidth-ScreenUtil.dp2px(15)*2;
        rtvRecommend.setWidth(width);
        rtvRecommend.setGrayStyle();
        rtvRecommend.setText("推荐人");
        rtvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(jobId)){
                    showToast("请选择职位");
                    return;
                }
                BottomChoice2Menu menu=new BottomChoice2Menu(activity);
                menu.setShowView(rtvRecommend);
                menu.setCallback(new BottomChoice2Menu.Callback() {
                    @Override
                    public void onSelectItem(String ids, String name) {
                        // ids is stored as recommendUserIds unchanged; an empty value drops the
                        // recommender filter in refreshData.
                        recommendUserIds=ids;
                        rtvRecommend.setChangeText(name);
                        pageNum=1;
                        refreshData();
                    }
                });
                menu.setData(controller.listUser);
                menu.params=recommendUserPar;
                menu.setTitle("选择选择推荐人");
                menu.show();
            }
        });
        rtvDate.setWidth(width);
        rtvDate.setText("创建日期");
        rtvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current range is handed to the calendar so it opens on the earlier choice.
                CalenderParms parms=new CalenderParms();
                parms.startDate=startTime;
                parms.endDate=endTime;
                parms.isRequestData=false;
                BottomCalenderMenu menu=new BottomCalenderMenu(activity);
                menu.setShowView(rtvDate);
                menu.setParms(parms);
                menu.setCallback(new BottomCalenderMenu.Callback() {
                    @Override
                    public void onSelectDate(String start, String end, String result, String show) {
                        startTime=start;
                        endTime=end;
                        rtvDate.setChangeText(show);
                        pageNum=1;
                        refreshData();
                    }
                });
                menu.show();
            }
        });

    }
    private void refreshData(){
        // pageNum and pageSize are sent on every call; both are inherited fields.
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        params.put("recommendUserIds",recommendUserIds);
        // Putting and then removing keeps the key out of the request when no recommender is
        // chosen, so no recommender filter is applied.
        if(TextUtils.isEmpty(recommendUserIds)){
            params.remove("recommendUserIds");
        }

        params.put("bonusStatus",bonusStatus);
        if(TextUtils.isEmpty(bonusStatus)){
            params.remove("bonusStatus");
        }

        if(TextUtils.isEmpty(factoryId)){
            params.remove("factoryId");
        }else{
            params.put("factoryId",factoryId);
        }

        if(TextUtils.isEmpty(jobId)){
            params.remove("jobId");
        }else{
            params.put("jobId",jobId);
        }

        // The date range is handled as a pair: when startTime is empty both keys are removed,
        // otherwise both are sent.
        if(TextUtils.isEmpty(startTime)){
            params.remove("startTime");
            params.remove("endTime");
        }else{
            params.put("startTime",startTime);
            params.put("endTime",endTime);
        }

        // The result arrives in callback, which reads pageNum to choose between replacing and
        // appending.
        controller.getRecommendExcelData(params,callback);
    }

    ResponseListCallback<RecommendExcelBean> callback=new ResponseListCallback<RecommendExcelBean>() {
        @Override
        public void onSuccess(List<RecommendExcelBean> listData) {
            // Page 1 comes from a refresh or a filter change, so the old rows are dropped; later
            // pages are appended.
            if(pageNum==1){
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            }else{
                wrapRecyclerView.finishLoadmore();
            }
            beanList.addAll(listData);
            // Passes the loaded row count and controller.totalSize to the list view, which uses
            // them for its load-more state.
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(),controller.totalSize);
            adapter.notifyDataSetChanged();

        }

        @Override
        public void onError(String error) {
            // A failed first page empties the list and shows the empty view, so no rows from the
            // previous filters stay on screen.
            if(pageNum==1){
                beanList.clear();
                adapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(adapter,null);
            }else{
                // A failed later page rolls pageNum back, so the next load-more asks for the same
                // page again; the rows already shown stay.
                pageNum--;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };
    /**
     * Builds a fresh params set from the status, employer, job and date filters. Unlike
     * refreshData, it sends bonusStatus even when empty and leaves out recommenders and paging.
     */
    void query() {
        HttpParams params = new HttpParams();
        params.put("bonusStatus", bonusStatus);

        if (TextUtils.isEmpty(factoryId)) {
            params.remove("factoryId");
        } else {
            params.put("factoryId", factoryId);
        }

        if (TextUtils.isEmpty(jobId)) {
            params.remove("jobId");
        } else {
            params.put("jobId", jobId);
        }

        if (TextUtils.isEmpty(startTime)) {
            params.remove("startTime");
            params.remove("endTime");
        } else {
            params.put("startTime", startTime);
            params.put("endTime", endTime);
        }

        // isExecute blocks a second export while one is running; callback1 clears it on success
        // and on error, so a failed export can be retried.
        if (isExecute) {
            return;
        }
        isExecute = true;
        new WechartShareExcel(activity).genRecommendExcel(params, callback1);
    }

    ResponseCallback<String> callback1 = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String dir) {
            isExecute = false;
        }

        @Override
        public void onError(String error) {
            // The error text is shown before the guard is released.
            showToast(error);
            isExecute = false;
        }
    };




}
