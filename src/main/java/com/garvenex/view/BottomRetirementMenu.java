package com.garvenex.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.R;
import com.garvenex.adapter.RetirementAapter;
import com.garvenex.bean.HistoryApplyList;
import com.garvenex.bean.JobApplyInfoList;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.bean.RetirementBean;
import com.garvenex.eventbus.ChangeBindEvent;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomRetirementMenu extends GeneralSelectMenu {
    ImageView ivPhoto, ivCallPhone;
    TextView tvName, tvInfo, tvHeaderApplyTime;
    Callback callback;
    View contentView;
    String title;
    PackRecyclerView recyclerView;
    LinearLayout linearLayout;
    RetirementAapter aapter;
    List<RetirementBean> listMenu;
    MouthView mouthView;
    Activity activity;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public BottomRetirementMenu(Activity ac) {
        super(ac);
        this.activity = ac;
        setShowPosition(Gravity.BOTTOM, 0, 0);
        listMenu = new ArrayList<>();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeBindEvent event) {
        EventBus.getDefault().unregister(this);
        recyclePopupWindow();
    }

    public void setListRetirementBean(List<RetirementBean> beans) {
        listMenu.clear();
        listMenu.addAll(beans);
        if (listMenu.size() > 5) {
            int h = (int) (0.75f * ScreenUtil.getScreenHeight(activity));
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
            recyclerView.setLayoutParams(ll);
        }
        aapter.notifyDataSetChanged();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View getMenuView() {
        setShowView(contentView = activity.getLayoutInflater().inflate(R.layout.menu_bottom_retirement, null));
        return contentView;
    }

    public void show() {
        dealPopWindow();
    }

    @Override
    public void initMenuView(View view) {
        recyclerView = view.findViewById(R.id.recycleView);
        View viewDismiss = view.findViewById(R.id.tv_dismiss);
        viewDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().unregister(this);
                recyclePopupWindow();
            }
        });
        ivPhoto = view.findViewById(R.id.iv_photo);
        ivCallPhone = view.findViewById(R.id.iv_call_phone);
        tvName = view.findViewById(R.id.tv_name1);
        tvHeaderApplyTime = view.findViewById(R.id.tv_head_time);
        tvInfo = view.findViewById(R.id.tv_info);
        mouthView = view.findViewById(R.id.mv_factory);
        linearLayout = view.findViewById(R.id.ll_lint_height);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        aapter = new RetirementAapter(listMenu);
        aapter.setActivity(activity);
        recyclerView.setAdapter(aapter);
        recyclerView.setShortLine();
    }

    @Override
    public void onMenuViewDismiss() {
        EventBus.getDefault().unregister(this);

    }

    public void fillData(PositionManageBean bean, String type) {
        if (bean != null) {
            GlideUitl.load(activity, bean.getHeadImgUrl(), ivPhoto);
            ivCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.callPhone(bean.getPhone(), activity);
                }
            });
            tvName.setText(bean.getUserName());
            tvInfo.setText(bean.getUserInfo());
            if ("报名".equals(type)) {
                tvHeaderApplyTime.setText(DateUtils.formatDate(bean.getJobApplyTime(), "yyyy年MM月dd日") + " 报名职位");
                tvHeaderApplyTime.setVisibility(View.VISIBLE);
            }
            if ("报备".equals(type)) {
                if (TextUtils.isEmpty(bean.getJobInterviewAddress())){
                    tvHeaderApplyTime.setText(DateUtils.formatDate(bean.getJobInterviewCreateTime(), "yyyy年MM月dd日") + " 报备职位");
                    tvHeaderApplyTime.setVisibility(View.VISIBLE);
                }else {
                    tvHeaderApplyTime.setText(DateUtils.formatDate(bean.getJobInterviewCreateTime(), "yyyy年MM月dd日") + " 集合职位");
                    tvHeaderApplyTime.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    public void setListRetirement(List<HistoryApplyList> list, List<JobApplyInfoList> jobApplyInfoList) {
        listMenu.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                HistoryApplyList bean = list.get(i);
                String jobDate = "曾在职 : " + DateUtils.formatDate(DateUtils.dateToStamp(bean.getEntryTime()), "yyyy.MM.dd") + "-" + DateUtils.formatDate(DateUtils.dateToStamp(bean.getDimissionTime()), "yyyy.MM.dd");
                if (i == 0) {
                    RetirementBean bean1 = new RetirementBean();
                    bean1.setFactoryAbbreviationName(bean.getFactoryAbbreviationName());
                    bean1.setFactoryId(bean.getFactoryId());
                    bean1.setJobDate(jobDate);
                    bean1.setFactoryIconUrl(bean.getFactoryIconUrl());
                    listMenu.add(bean1);
                } else {
                    RetirementBean retirementBean = i - 1 < listMenu.size() ? listMenu.get(i - 1) : listMenu.get(listMenu.size() - 1);
                    if (retirementBean != null && Objects.equals(retirementBean.getFactoryId(), bean.getFactoryId())) {
                        jobDate = retirementBean.getJobDate() + ";" + jobDate;
                        int position = i - 1 < listMenu.size() ? i - 1 : listMenu.size() - 1;
                        listMenu.get(position).setJobDate(jobDate);
                    } else {
                        RetirementBean bean1 = new RetirementBean();
                        bean1.setFactoryAbbreviationName(bean.getFactoryAbbreviationName());
                        bean1.setFactoryId(bean.getFactoryId());
                        bean1.setJobDate(jobDate);
                        bean1.setFactoryIconUrl(bean.getFactoryIconUrl());
                        listMenu.add(bean1);
                    }
                }
            }
            if (jobApplyInfoList != null) {
                for (RetirementBean bean : listMenu) {
                    for (JobApplyInfoList bean1 : jobApplyInfoList) {
                        if (bean1.getFactoryId().equals(bean.getFactoryId())) {
                            String time = bean1.getTime();
                            bean.setApplyDate(time.substring(time.indexOf(" ") + 1, time.lastIndexOf(":")));
                            if (TextUtils.isEmpty(bean.getFactoryIconUrl())) {
                                bean.setFactoryIconUrl(bean1.getFactoryIconUrl());
                            }
                        }
                    }
                }
            }
        } else if (jobApplyInfoList != null) {
            for (JobApplyInfoList bean1 : jobApplyInfoList) {
                RetirementBean bean = new RetirementBean();
                bean.setFactoryAbbreviationName(bean1.getFactoryAbbreviationName());
                bean.setFactoryId(bean1.getFactoryId());
                String time = bean1.getTime();
                bean.setApplyDate(time.substring(time.indexOf(" ") + 1,time.lastIndexOf(":")));
                bean.setFactoryIconUrl(bean1.getFactoryIconUrl());
                listMenu.add(bean);
            }
        }
        if (listMenu.size() > 5) {
            int h = ScreenUtil.dp2px(80) * 2;
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
            recyclerView.setLayoutParams(ll);
        }
        aapter.notifyDataSetChanged();

    }

    public interface Callback {
        void onSelectItem(MenuBean item);
    }
}
