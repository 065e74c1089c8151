/*
 * Lists the payment records of one pay group for one factory as a paged list that can be
 * refreshed. onCreate reads the salary record, group id and factory id from the intent, builds one
 * request parameter set and asks UserController for the first page. Refresh and load-more change
 * only pageNum in that shared parameter set and reuse the same callback. The callback either
 * replaces or appends to beanList, then redraws the adapter.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.PayRecoredInfoAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.PayedInfoBean;
import com.garvenex.bean.SalaryRecordBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class PayRecoredInfoActivity extends BaseActivity {

	@BindView(R.id.wrapRecyclerView)
	WrapRecyclerView wrapRecyclerView;

	@BindView(R.id.buttomView)
	ButtomSelectView buttomSelectView;

	PayRecoredInfoAdapter adapter;

	List<PayedInfoBean> beanList = new ArrayList<>();

	UserController controller=new UserController();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The intent must carry a SalaryRecordBean, and its factoryAbbreviationName becomes the
		// screen title.
		SalaryRecordBean payRecordBean = (SalaryRecordBean) getIntent().getSerializableExtra("SalaryRecordBean");
		String groupPayInfoId = getIntent().getStringExtra("groupPayInfoId");
		String factoryId = getIntent().getStringExtra("factoryId");

		setTitle(payRecordBean.factoryAbbreviationName);
		buttomSelectView.setVisibility(View.GONE);

		adapter = new PayRecoredInfoAdapter(beanList);
		adapter.status = 1;
		adapter.activity = activity;
		wrapRecyclerView.setAdapter(adapter);
		// Declared final so the listeners below can capture it. The ids put here stay in place for
		// every later page request.
		final HttpParams params = new HttpParams();
		params.put("groupPayInfoId", groupPayInfoId);
		params.put("factoryId", factoryId);
		params.put("pageSize", pageSize);
		params.put("pageNum", pageNum);

		controller.payRecordList(params, responseListCallback);
		wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout twinklingRefreshLayout) {
				pageNum = 1;
				params.put("pageNum", pageNum);
				controller.payRecordList(params, responseListCallback);
			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				// The page is advanced before the request; a failed load-more steps pageNum back
				// in onError.
				pageNum += 1;
				params.put("pageNum", pageNum);
				controller.payRecordList(params, responseListCallback);
			}
		});

	}

	@Override
	protected void setView() {

		setContentView(R.layout.activity_factory_salary_detail);
		ButterKnife.bind(this);

	}

	ResponseListCallback<PayedInfoBean> responseListCallback = new ResponseListCallback<PayedInfoBean>() {
		@Override
		public void onSuccess(List<PayedInfoBean> result) {
			// pageNum here is the page just requested. Page 1 replaces the list and ends the
			// pull-down; any other page appends to it and ends the load-more.
			if (pageNum == 1) {
				beanList.clear();
				wrapRecyclerView.finishRefreshing();
			} else {
				wrapRecyclerView.finishLoadmore();
			}
			// The page counts are read from the controller as they stand when this callback runs.
			buttomSelectView.setPageInfo(0, controller.totalPageCount, controller.totalSize);
			beanList.addAll(result);
			wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
			wrapRecyclerView.setWrapContent();
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onError(String msg) {
			// A failed first page empties the list, shows the message and the empty view, and
			// keeps the bottom bar hidden.
			if (pageNum == 1) {
				buttomSelectView.setVisibility(View.GONE);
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
