/*
 * Shows one member in three parts. The header is drawn at once from the MemberBean extra and then
 * redrawn from the detail request; a status block lists the latest job; a paged list holds the
 * member's work records. onCreate starts all three requests itself. member must be non-null,
 * because its userId feeds each request and the call button reads its phone. From the first load
 * on, params carries userId, pageNum and pageSize, and refresh and load-more only rewrite pageNum.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.adapter.WorkRecordAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.FullLabelBean;
import com.garvenex.bean.MemberBean;
import com.garvenex.bean.MemberStatusBean;
import com.garvenex.bean.WorkRecordBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.FullLabelView;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员详情 of the member row tapped ("MemberBean" extra, required): base info refreshed from the
 * server, the latest job, and the paged work record list.
 */
public class MemberDetailActivity extends BaseActivity {

    ImageView ivHeader;
    TextView tvName, tvInfo, tvJobStatus;
    View llStatus;
    FullLabelView statusView;
    WrapRecyclerView wrapRecyclerView;

    /**
     * Replaced by the server's copy when the detail request succeeds, so the call button then
     * dials the number from that copy.
     */
    MemberBean member;
    UserController controller = new UserController();
    WorkRecordAdapter adapter;
    List<WorkRecordBean> beanList = new ArrayList<>();
    HttpParams params = new HttpParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会员详情");
        member = (MemberBean) getIntent().getSerializableExtra("MemberBean");
        // Drawn from the extra before any request returns, so the header is not blank while the
        // detail loads.
        fillData(member);
        findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.callPhone(member.getPhone(), activity);
            }
        });

        adapter = new WorkRecordAdapter(beanList);
        adapter.activity = activity;
        wrapRecyclerView.setAdapter(adapter);
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh resets only pageNum: userId and pageSize stay in params from onCreate,
                // and the header and job block are not reloaded.
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.getMemberRecord(params, recordCall);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // recordCall steps pageNum back if this page fails.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.getMemberRecord(params, recordCall);
            }
        });

        // The detail and status requests take only the userId and do not share the list's params.
        controller.getMemberDetail(member.getUserId(), detailCall);
        controller.getMemberStatus(member.getUserId(), statusCall);
        // userId must be in params before the first record request, because later refreshes and
        // load-more never add it again.
        params.put("userId", member.getUserId());
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        controller.getMemberRecord(params, recordCall);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_member_detail);
        ivHeader = findViewById(R.id.iv_header);
        tvName = findViewById(R.id.tv_name);
        tvInfo = findViewById(R.id.tv_info);
        tvJobStatus = findViewById(R.id.tv_job_status);
        llStatus = findViewById(R.id.ll_status);
        statusView = findViewById(R.id.full_view);
        wrapRecyclerView = findViewById(R.id.wrapRecyclerView);
    }

    void fillData(MemberBean bean) {
        // Called twice per screen, once with the extra and once with the server copy, so it
        // overwrites every field and keeps no state of its own.
        GlideUitl.load(activity, bean.getHeadImgUrl(), ivHeader);
        // 没有姓名时显示昵称
        tvName.setText(TextUtils.isEmpty(bean.getName()) ? bean.getNickName() : bean.getName());
        tvInfo.setText(bean.getInfo());
        tvJobStatus.setText(bean.formatJobStatus());
    }

    ResponseCallback<MemberBean> detailCall = new ResponseCallback<MemberBean>() {
        @Override
        public void onSuccess(MemberBean bean) {
            // A null body keeps both the header drawn from the extra and the old member.
            if (bean == null) return;
            member = bean;
            fillData(bean);
        }

        @Override
        public void onError(String msg) {

        }
    };

    /**
     * The latest job: the leave record if there is one, otherwise the entry record.
     */
    ResponseCallback<MemberStatusBean> statusCall = new ResponseCallback<MemberStatusBean>() {
        @Override
        public void onSuccess(MemberStatusBean bean) {
            // A null body, like an error, hides the whole block instead of showing it empty.
            if (bean == null) {
                llStatus.setVisibility(View.GONE);
                return;
            }
            // addRow drops rows whose value is empty, so if the formatted leave date is empty only
            // four rows are shown.
            List<FullLabelBean> list = new ArrayList<>();
            addRow(list, "用工企业", bean.getFactoryAbbreviationName());
            addRow(list, "职位", bean.getJobName());
            addRow(list, "薪资", bean.getMemberPrice());
            addRow(list, "入职日期", DateUtils.formatDate(bean.getEntryTime(), "yyyy-MM-dd"));
            addRow(list, "离职日期", DateUtils.formatDate(bean.getDimissionTime(), "yyyy-MM-dd"));
            statusView.fillData(list);
            // Made visible only after fillData, so the block appears with its rows already in
            // place.
            llStatus.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(String msg) {
            llStatus.setVisibility(View.GONE);
        }
    };

    ResponseListCallback<WorkRecordBean> recordCall = new ResponseListCallback<WorkRecordBean>() {
        @Override
        public void onSuccess(List<WorkRecordBean> list) {
            // Page 1 clears the records and ends the refresh; any later page is appended and ends
            // load-more.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            beanList.addAll(list);
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            // A failed first page clears the records and shows the empty view with the message. A
            // failed later page rolls pageNum back: if page 2 fails, the next load-more asks for
            // page 2 again.
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.setRefreshResult(msg);
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(adapter, null);
                adapter.notifyDataSetChanged();
            } else {
                pageNum--;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };

    /**
     * Builds one left/right label row and skips it when right is empty by TextUtils.isEmpty, so
     * callers can pass optional fields without checking them first.
     */
    void addRow(List<FullLabelBean> list, String left, String right) {
        if (TextUtils.isEmpty(right)) return;
        FullLabelBean label = new FullLabelBean();
        label.leftLable = left;
        label.rightLable = right;
        list.add(label);
    }
}
