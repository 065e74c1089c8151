/*
 * Lets the user pick a city and returns it to the caller as the "city" extra with result code 233.
 * setView shows the location passed in, loads province data through CityParseHelper, prepends two
 * fixed entries and hands the list to a ProvinceAdapter. Choosing a province either shows the
 * hot-city block or fills CityView with that province's cities. A tap in CityView or on one of the
 * shortcut labels ends the activity with the chosen name.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.city.CityBean;
import com.garvenex.city.CityParseHelper;
import com.garvenex.city.ProvinceAdapter;
import com.garvenex.city.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends BaseActivity {
	CityParseHelper helper = new CityParseHelper();
	private List<ProvinceBean> provinceBeanArrayList;
	@BindView(R.id.recycleView_province)
	RecyclerView recycleViewProvince;
	@BindView(R.id.view_city)
	CityView viewCity;
	@BindView(R.id.tv_location)
	TextView tvLocation;
	@BindView(R.id.tv_bj)
	TextView tvBj;
	@BindView(R.id.tv_shanghai)
	TextView tvShanghai;
	@BindView(R.id.tv_huizhou)
	TextView tvHuizhou;
	@BindView(R.id.tv_guangzhou)
	TextView tvGuangzhou;
	@BindView(R.id.tv_sz)
	TextView tvSz;
	@BindView(R.id.tv_hz)
	TextView tvHz;
	@BindView(R.id.ll_hot_city)
	LinearLayout llHotCity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// tvTitle is inherited from the base class and is not bound by this activity.
		tvTitle.setText("选择城市");
	}
	
	@Override
	protected void setView() {
		setContentView(R.layout.activity_city_list);
		ButterKnife.bind(this);
		// A missing extra yields null, which setText shows as empty text.
		String location_city = getIntent().getStringExtra("location_city");
		tvLocation.setText(location_city);
		// initData must run before handlerData, which reads the parsed provinces from the helper.
		helper.initData(this);
		handlerData();
		// This initial tag is replaced by the province name whenever a province with a city list
		// is selected.
		viewCity.setTag("province");
		recycleViewProvince.setLayoutManager(new LinearLayoutManager(this));
		ProvinceAdapter provinceAdapter = new ProvinceAdapter(provinceBeanArrayList);
		provinceAdapter.context = this;
		provinceAdapter.setCallback(new ProvinceAdapter.Callback() {
			@Override
			public void onItemSelect(String city, List<CityBean> cityList) {
				// A null city list switches back to the hot-city block instead of the city grid.
				if (cityList == null) {
					llHotCity.setVisibility(View.VISIBLE);
					viewCity.setVisibility(View.GONE);
				} else {
					llHotCity.setVisibility(View.GONE);
					viewCity.setVisibility(View.VISIBLE);
					// beanList is assigned directly, and refreshView then rebuilds the rows from
					// it.
					viewCity.beanList = cityList;
					viewCity.setTag(city);
					viewCity.refreshView();
				}
			}
		});
		recycleViewProvince.setAdapter(provinceAdapter);
		// CityView taps go to the callback field, which returns the tapped name.
		viewCity.setCallback(callback);
	}
	
	/**
	 * Inserts two fixed entries at the top of the helper's province list, so the adapter sees them
	 * at positions 0 and 1 and every parsed province shifts down by two. The first gets only a
	 * name and no city list; the second carries four fixed city names.
	 */
	public void handlerData() {
		provinceBeanArrayList = helper.getProvinceBeanArrayList();
		ProvinceBean provinceBean = new ProvinceBean();
		provinceBean.setName("常用");
		provinceBeanArrayList.add(0, provinceBean);
		ProvinceBean pro = new ProvinceBean();
		pro.setName("直辖市");
		ArrayList<CityBean> cityBeanList = new ArrayList<>();
		cityBeanList.add(new CityBean("北京市"));
		cityBeanList.add(new CityBean("上海市"));
		cityBeanList.add(new CityBean("天津市"));
		cityBeanList.add(new CityBean("重庆市"));
		pro.setCityList(cityBeanList);
		provinceBeanArrayList.add(1, pro);
	}
	
	CityView.Callback callback = new CityView.Callback() {
		@Override
		public void onItemSelect(String item) {
			// The intent serves as result data carrying the tapped city name back to the starting
			// activity.
			Intent intent = new Intent(activity, SelectAddressActivity.class);
			intent.putExtra("city", item);
			setResult(233, intent);
			finish();
		}
	};
	
	@OnClick({R.id.tv_location, R.id.tv_bj, R.id.tv_shanghai, R.id.tv_guangzhou, R.id.tv_sz, R.id.tv_hz})
	public void onViewClick(View view) {
		// Every id listed in @OnClick is bound as a TextView, so the cast holds, and the label's
		// visible text becomes the chosen city.
		TextView class_tag = (TextView) view;
		Intent intent = new Intent(activity, SelectAddressActivity.class);
		intent.putExtra("city", class_tag.getText().toString());
		setResult(233, intent);
		finish();

	}
	
}
