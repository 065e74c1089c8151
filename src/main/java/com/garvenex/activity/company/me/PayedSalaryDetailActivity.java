/*
 * Shows the detail of one salary payment batch: its total amount, member count, status and time,
 * plus a paged list of member records. The batch's status, mapped through PayMap, chooses between
 * a pending layout with a pay button that opens a web payment page and a paid layout without that
 * button. setView binds the views, creates an adapter and installs the refresh and load-more
 * listeners. onCreate fills the header, attaches its own adapter over the same beanList and sends
 * the first request. All requests share the params field and one callback that replaces or appends
 * to beanList.
 */
package com.garvenex.activity.company.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.company.H5PayDemoActivity;
import com.garvenex.adapter.PayRecordBean;
import com.garvenex.adapter.PaySalaryDetailAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.SalaryRecordBean;
import com.garvenex.config.PayMap;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PayedSalaryDetailActivity extends BaseActivity {

	@BindView(R.id.wrapRecyclerView)
	WrapRecyclerView wrapRecyclerView;

	@BindView(R.id.ll_sure)
	LinearLayout sureView;

	@BindView(R.id.tv_ok3)
	TextView tvOk;
	@BindView(R.id.tv_salary_status)
	TextView tvStatus;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_amount)
	TextView tvAmount;
	@BindView(R.id.tv_count)
	TextView tvCount;


	String url;
	PaySalaryDetailAdapter adapter;

	List<SalaryRecordBean> beanList = new ArrayList<>();

	UserController controller = new UserController();
	HttpParams params = new HttpParams();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("记录详情");
		// This adapter replaces the one made in setView, and only this one receives the
		// groupPayInfoId and payState set below.
		adapter = new PaySalaryDetailAdapter(beanList);
		adapter.activity = activity;

		PayRecordBean payRecordBean = (PayRecordBean) getIntent().getSerializableExtra("PayRecordBean");
		String payStatus = PayMap.getResult(payRecordBean.getBatchStatus());
		tvAmount.setText(payRecordBean.getTotalAmount());
		tvCount.setText(String.format("共%s名会员", payRecordBean.getTotalCount()));
		url = payRecordBean.getPayUrl();
		adapter.groupPayInfoId = payRecordBean.getId();
		// Only the mapped value "未完成" counts as pending. Any other result, including null, takes
		// the paid branch.
		if (Objects.equals("未完成", payStatus)) {
			tvStatus.setText("待发薪");
			// The expiry string is parsed with the pattern yyyy-MM-dd HH:mm and shown as
			// yyyy年MM月dd日 HH:mm:ss.
			String expiresTime = DateUtils.formatDate(DateUtils.timeTotimstamp(payRecordBean.getTimeExpire(), "yyyy-MM-dd HH:mm"), "yyyy年MM月dd日 HH:mm:ss");
			tvTime.setText(String.format("(失效时间：%s)", expiresTime));
			sureView.setVisibility(View.VISIBLE);
			tvOk.setVisibility(View.GONE);
			adapter.payState = 0;
			sureView.setVisibility(View.VISIBLE);
			tvOk.setVisibility(View.VISIBLE);
			tvOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Before the payment page opens, a true flag is stored under the preference
					// key "go pay...". The batch's payUrl is then passed to H5PayDemoActivity as
					// the "url" extra.
					UserSharedPreferencesUtil.saveBoolean(activity, "go pay...", true);
					Intent intent = new Intent(activity, H5PayDemoActivity.class);
					intent.putExtra("url", url);
					redirectActivity(intent, false);

				}
			});
		} else {
			tvStatus.setText("已发薪");
			tvTime.setText(String.format("(发薪时间：%s)", payRecordBean.getGmtPayFinish()));
			adapter.payState = 1;
			sureView.setVisibility(View.GONE);
		}

		wrapRecyclerView.setAdapter(adapter);

		// groupPayInfoId goes into the shared params field, so the refresh and load-more requests
		// set up in setView send it too.
		params.put("groupPayInfoId", payRecordBean.getId());
		params.put("pageSize", pageSize);
		params.put("pageNum", pageNum);
		controller.payRecordList2(params, responseListCallback);

	}

	@Override
	protected void setView() {

		setContentView(R.layout.activity_pay_salary_detail);
		ButterKnife.bind(this);

		adapter = new PaySalaryDetailAdapter(beanList);
		adapter.activity = activity;
		wrapRecyclerView.setAdapter(adapter);
		wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout twinklingRefreshLayout) {
				pageNum = 1;

				params.put("pageNum", pageNum);
				controller.payRecordList2(params, responseListCallback);

			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				// The page is advanced before the request; a failed load-more steps pageNum back
				// in onError so the next attempt asks for that page again.
				pageNum += 1;
				params.put("pageNum", pageNum);
				controller.payRecordList2(params, responseListCallback);
			}
		});

	}

	ResponseListCallback<SalaryRecordBean> responseListCallback = new ResponseListCallback<SalaryRecordBean>() {
		@Override
		public void onSuccess(List<SalaryRecordBean> result) {
			// pageNum is the page just requested. Page 1 replaces the list and ends the pull-down;
			// later pages append to it and end the load-more.
			if (pageNum == 1) {
				beanList.clear();
				wrapRecyclerView.finishRefreshing();
			} else {
				wrapRecyclerView.finishLoadmore();
			}
			beanList.addAll(result);
			// Compares how many records are now held with the total the controller holds when this
			// callback runs.
			wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
			wrapRecyclerView.setWrapContent();
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onError(String msg) {
			// Only a failed first page clears the list and shows the error state; a failed later
			// page steps pageNum back and stops the load-more spinner.
			if (pageNum == 1) {
				beanList.clear();
				wrapRecyclerView.setRefreshResult(msg);
				adapter.notifyDataSetChanged();
				wrapRecyclerView.finishRefreshing();
				wrapRecyclerView.setEmptyView(adapter, null);
			} else {
				pageNum -= 1;
				wrapRecyclerView.finishLoadmore();
			}
		}
	};

}
