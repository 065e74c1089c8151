/*
 * Shows the details of one position: company, update time, age range, headcount, price lines,
 * remark, contacts and shop. initView binds the views and makes the company area open a web page
 * for the bean's group id. fillData writes a PositionBean into the views, showing or hiding
 * sections by which fields are empty. onResume refills from the bean field when it is set, and
 * onDestroyView releases the bindings.
 */
package com.garvenex.activity.company;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvenex.R;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.PositionBean;
import com.garvenex.config.Config;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ColleagueDetailFragment extends BaseFragment {
	
	@BindView(R.id.contact_view)
	ContactVeiw contactView;
	@BindView(R.id.price_container)
	PriceContainerView priceContainer;
	PositionBean  bean;
	
	@BindView(R.id.iv_company_logo)
	ImageView ivCompanyLogo;
	@BindView(R.id.tv_shop)
	TextView tvShop;
	@BindView(R.id.tv_company)
	TextView tvCompany;
	@BindView(R.id.tv_remark)
	TextView tvRemark;
	@BindView(R.id.tv_sex_age)
	TextView tvSexAge;
	@BindView(R.id.tv_request_count)
	TextView tvRequestCount;
	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.tv_unit)
	TextView tvUnit;
	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.ll_contact)
	View     llcontactView;
	@BindView(R.id.view_space_contact)
	View   spaceContactView;
	@BindView(R.id.ll_colleague)
	View      colleagueView;
	@BindView(R.id.ll_markview)
	View   markView;
	@BindView(R.id.line_desc)
	View   lineDesc;
	@BindView(R.id.rl_company)
	View   companyView;
	
	Unbinder unbinder;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void initView(View view) {
		// The Unbinder is kept so onDestroyView can release these view fields; fillData must not
		// run after that.
		unbinder =	ButterKnife.bind(this, view);
		
		companyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// bean is read when the tap happens; a tap before any bean is set does nothing.
				if (bean == null) return;
				AppUtils.jumpToSecondPage(getContext(), Config.WEBSITE+"?id="+bean.getGroupId(),"微官网");
			}
		});
		
	}
	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Requires initView to have run, since unbinder is null otherwise.
		unbinder.unbind();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (bean != null) {
			fillData(bean);
		}
	}
	
	/**
	 * The parameter shadows the field, so only the argument is read here.
	 */
	public void fillData(PositionBean bean) {
		colleagueView.setVisibility(View.VISIBLE);
		tvCompany.setText(bean.jobName);
		// An empty id uses the current time as the update time, and further down the current
		// user's shop name and logo.
		if (TextUtils.isEmpty(bean.getId())){
			tvDate.setText("更新 : " + DateUtils.getNewCurrentDate("yyyy-MM-dd HH:mm"));
		}else {
			String date;
			// Uses the update time when present, else the creation time, both formatted as
			// year-month-day hours:minutes.
			if (!TextUtils.isEmpty(bean.getJobUpdateTime())){
				date = DateUtils.formatDate(bean.getJobUpdateTime(),"yyyy-MM-dd HH:mm");
			}else {
				date = DateUtils.formatDate(bean.getJobCreateTime(),"yyyy-MM-dd HH:mm");
			}
			
			tvDate.setText("更新 : "+ date);
		}
		tvSexAge.setText(bean.getAgeRange());
		tvRequestCount.setText(bean.getRecruitSumFormat());
		tvPrice.setText(bean.getPrice());
		tvUnit.setText(bean.getUnit());
		
		// Builds the price lines in order: hourly pay with the employee rate appended when that is
		// set, then management cost, then return cost. The last two are gated on the group fields
		// but show getManageCost and getReturnCost. With only group hourly pay set, the list holds
		// one entry.
		List<String> byList = new ArrayList<>();
		if (!bean.isGroupHourSalaryEmpty()){
			if (!bean.isUserHourSalaryEmpty()){
				byList.add(bean.getGroupHourSalary() + getResources().getString(R.string.hour_price_unit)+"(含员工价"+bean.getUserHourSalary()+")");
			}else {
				byList.add(bean.getGroupHourSalary() + getResources().getString(R.string.hour_price_unit));
			}
		}
		
		if (!TextUtils.isEmpty(bean.getGroupManageCost())) {
			byList.add(bean.getManageCost());
		}
		if (!TextUtils.isEmpty(bean.getGroupReturnCost())) {
			byList.add(bean.getReturnCost());
		}
		
		priceContainer.fillData(byList);
		
		// An empty group explanation hides both the remark block and its divider line.
		if (TextUtils.isEmpty(bean.getGroupExplain())) {
			markView.setVisibility(View.GONE);
			lineDesc.setVisibility(View.GONE);
		} else {
			markView.setVisibility(View.VISIBLE);
			lineDesc.setVisibility(View.VISIBLE);
			tvRemark.setText(bean.getGroupExplain());
		}
		
		// With contacts present, the contact view is filled from them and then filled again with
		// the store user's name and phone when that name is set; without contacts, the section and
		// its spacer are hidden.
		if (!TextUtils.isEmpty(bean.getContacts())) {
			contactView.fillData(bean.getContacts());
			if(!TextUtils.isEmpty(bean.storeUserName)){
				contactView.fillData(bean.storeUserName, bean.storeUserPhone);
			}
			llcontactView.setVisibility(View.VISIBLE);
			spaceContactView.setVisibility(View.VISIBLE);
		} else {
			llcontactView.setVisibility(View.GONE);
			spaceContactView.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(bean.getId())){
			tvShop.setText(getUser().getGroupAbbreviationName());
			GlideUitl.load(activity, getUser().getIconUrl(), ivCompanyLogo);
		}else {
			tvShop.setText(bean.getGroupAbbreviationName());
			GlideUitl.load(activity, bean.getIconUrl(), ivCompanyLogo);
		}
		
	}
	
	@Override
	public int getLayout() {
		return R.layout.fragment_colleague_detail;
	}
	
}
