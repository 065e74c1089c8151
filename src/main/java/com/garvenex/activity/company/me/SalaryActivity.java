/*
 * Shows a payroll screen with two swipeable pages, salary still to be paid out on the left and
 * payments already made on the right, with a summary line and a month filter above them. Page
 * swipes and the slide button both end in changeTopTxt. It restores the selected page's cached
 * summary, month label and findTime, then calls refresh to request totals. Each fragment keeps its
 * own findTime, while the activity's findTime and selectType follow the current page. On resume,
 * labour users are checked for a non-empty groupAlipayInfoId until a preference flag records one.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.adapter.SalaryFragmentPager;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.LaborAuthBean;
import com.garvenex.bean.SalaryTotal2Bean;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.DateMenu;
import com.garvenex.view.SlideButtonView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class SalaryActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager2 viewPager2;
    @BindView(R.id.tv_salary_info)
    TextView tvSalaryInfo;
    @BindView(R.id.sbv2)
    SlideButtonView slideButtonView;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    /**
     * Kept as fields so the slide button callback and the date picker can reload each page
     * directly.
     */
    PendingSalaryFragment pendingSalaryFragment;
    SalaryRecordFragment recordFragment;

    /**
     * Month filter for the totals request; null or empty sends no filter.
     */
    String findTime;
    /**
     * Reused for every totals request, so refresh must overwrite or remove each key it sets.
     */
    HttpParams params = new HttpParams();

    //当前选中的页签  1already 0pending
    int selectType = 0;

    UserController controller = new UserController();

    String month;

    /**
     * Cached summary line and month label for each page, so switching pages restores them without
     * waiting for a response.
     */
    String pendingSalary;
    String alreadySalary;
    String pendingMonth;
    String alreadyMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below reads bound views, and this method never binds them itself; setView
        // must already have run.
        super.onCreate(savedInstanceState);
        setBlueStatusBar();
        // The order of this list fixes the page indices: 0 is pending and 1 is records, matching
        // selectType and the checks in both callbacks.
        List<Fragment> list = new ArrayList<>();
        list.add(pendingSalaryFragment = new PendingSalaryFragment());
        list.add(recordFragment = new SalaryRecordFragment());
        SalaryFragmentPager salaryFragmentPager = new SalaryFragmentPager(getSupportFragmentManager(), getLifecycle(), list);
        viewPager2.setAdapter(salaryFragmentPager);
        viewPager2.setCurrentItem(0);

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the slide button in step with swipes: page 1 selects the right side and
                // any other page the left; invalidate redraws it.
                if (position == 1) {
                    slideButtonView.selectLeft = false;
                } else {
                    slideButtonView.selectLeft = true;
                }
                slideButtonView.invalidate();
                changeTopTxt(slideButtonView.selectLeft);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        slideButtonView.setCallback(new SlideButtonView.Callback() {
            @Override
            public void onSelectItem(boolean isLeft) {
                // setCurrentItem to a different page also fires onPageSelected above, so one tap
                // can run changeTopTxt from both paths.
                if (isLeft) {
                    viewPager2.setCurrentItem(0);
                    pendingSalaryFragment.requestData();
                } else {
                    recordFragment.refresh();
                    viewPager2.setCurrentItem(1);
                }
                changeTopTxt(isLeft);
            }
        });
        // With zeros this reads 需代发：0元(0名会员) until the first totals response replaces it.
        pendingSalary = String.format("需代发：%s元(%s名会员)", 0, 0);
        alreadySalary = String.format("已代发：%s元(%s名会员)", 0, 0);

        tvSalaryInfo.setText(pendingSalary);

        // findTime is still null here, so both fragments start unfiltered, which matches the 全部
        // label set below.
        pendingSalaryFragment.findTime = findTime;
        recordFragment.findTime = findTime;

        pendingMonth = "全部";
        alreadyMonth = "全部";
        tvMonth.setText("全部");
        refresh();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_salary);
        ButterKnife.bind(this);
    }

    /**
     * Switches the summary, month label and findTime to the chosen page's cached values, sets
     * selectType to 0 for left or 1 for right, and then requests fresh totals for that page.
     */
    public void changeTopTxt(boolean isLeft) {
        if (isLeft) {
            selectType = 0;
            findTime = pendingSalaryFragment.findTime;
            tvSalaryInfo.setText(pendingSalary);
            tvMonth.setText(pendingMonth);
        } else {
            tvSalaryInfo.setText(alreadySalary);
            tvMonth.setText(alreadyMonth);
            findTime = recordFragment.findTime;
            selectType = 1;
        }
        refresh();
    }

    @OnClick(R.id.ll_date)
    void dateClick(View view) {
        DateMenu dateMenu = new DateMenu(activity);
        dateMenu.setCallback((showDate, findDate) -> {
            // Every dash becomes 年 and 月 is appended, so a year-month showDate turns into a
            // year年month月 label.
            String month = showDate.replace("-", "年") + "月";
            if (slideButtonView.selectLeft) {
                pendingMonth = month;
                tvMonth.setText(month);
                pendingSalaryFragment.findTime = findDate;
                pendingSalaryFragment.requestData();
            } else {
                alreadyMonth = month;
                tvMonth.setText(month);
                recordFragment.findTime = findDate;
                recordFragment.refresh();
            }
            // The activity-level findTime follows the selected page's month and filters the
            // totals, while each fragment keeps its own findTime.
            this.findTime = findDate;
            refresh();
        });
        dateMenu.setShowView(view);
        dateMenu.isMonthMode = true;
        dateMenu.show();
    }

    ResponseCallback<SalaryTotal2Bean> totalCall = new ResponseCallback<SalaryTotal2Bean>() {
        @Override
        public void onSuccess(SalaryTotal2Bean response) {
            // The target page is read when the response arrives, not when the request was sent.
            if (slideButtonView.selectLeft) {
                pendingSalary = String.format("需代发：%s元(%s名会员)", response.realityMoneySum, response.userSum);
                tvSalaryInfo.setText(pendingSalary);
            } else {
                alreadySalary = String.format("已代发：%s元(%s名会员)", response.realityMoneySum, response.userSum);
                tvSalaryInfo.setText(alreadySalary);
            }
        }

        @Override
        public void onError(String msg) {

        }
    };

    ResponseCallback<LaborAuthBean> authCheckCall = new ResponseCallback<LaborAuthBean>() {
        @Override
        public void onSuccess(LaborAuthBean response) {
            //当绑定了以后保存一个字段即可
            if (response != null) {
                // Once a non-empty groupAlipayInfoId is seen, the flag is stored and onResume
                // stops calling checkAuth.
                if (!TextUtils.isEmpty(response.groupAlipayInfoId)) {
                    UserSharedPreferencesUtil.saveBoolean(activity, "labor auth pay", true);
                }
            }
        }

        @Override
        public void onError(String msg) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Only users whose status is LABOUR are checked, and only while the flag is still false.
        if (!UserSharedPreferencesUtil.getBoolean(activity, "labor auth pay", false)) {
            if (getUser_2().getStatus() == UserTypeContancts.LABOUR) {
                controller.checkAuth(authCheckCall);
            }
        }
    }

    public void refresh() {
        params.put("type", 0);
        params.put("findTime", findTime);
        // Because params is reused, removing the key here stops a month from an earlier call from
        // staying in the request.
        if (TextUtils.isEmpty(findTime)) {
            params.remove("findTime");
        }
        params.put("selectType", selectType);
        controller.getSalaryTotal2(params, totalCall);
    }
}
