/*
 * Bottom popup menu showing one applicant: header details, a row of factory tabs, the applications
 * for the selected factory in a list, and a history record. initMenuView binds the views and
 * builds the adapter over sortData, and fillData uses those views, so binding must happen first.
 * fillData starts on the first application's factory; choosing a tab swaps currentBean and refills
 * the same sortData with that factory's applications before notifying the adapter. fillHistory,
 * sortFactory and findFactory read currentBean, historyList or listApply, so they rely on fillData
 * having stored those fields.
 */
package com.garvenex.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.adapter.ApplyAapter;
import com.garvenex.bean.HistoryApplyList;
import com.garvenex.bean.JobApplyInfoList;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 显示报名信息的底部菜单
 */

public class BottomApplyMenu extends GeneralSelectMenu {

    ApplyAapter aapter;
    PackRecyclerView recyclerView;
    View contentView;
    ImageView ivPhoto;//头像
    ImageView ivCallPhone;//拨打电话
    TextView tvName, tvHeaderApplyTime, tvInfo, tvFactoryName;
    /**
     * Applications of the selected factory; the adapter is built over this list instance, which
     * sortFactory clears and refills rather than replaces.
     */
    List<JobApplyInfoList> sortData = new ArrayList<>();
    List<HistoryApplyList> historyList;
    List<JobApplyInfoList> listApply;
    String title;
    Callback callback;
    MouthView mouthView;
    ImageView ivFactory;
    LinearLayout factoryView;
    LinearLayout linearLayout;
    JobRecordView recordView;
    TrapezoidVeiw trapezoidVeiw;
    JobApplyInfoList currentBean;
    Activity activity;

    public BottomApplyMenu(Activity context) {
        super(context);
        this.activity = context;
        setShowPosition(Gravity.BOTTOM, 0, 0);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View getMenuView() {
        contentView = activity.getLayoutInflater().inflate(R.layout.menu_apply_menu, null);
        setShowView(contentView);
        return contentView;
    }

    public void show() {
        dealPopWindow();
    }

    @Override
    public void initMenuView(View menuView) {
        recyclerView = (PackRecyclerView) menuView.findViewById(R.id.recycleView);
        View tvDismiss = menuView.findViewById(R.id.tv_dismiss);
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().unregister(this);
                recyclePopupWindow();
            }
        });
        ivPhoto = menuView.findViewById(R.id.iv_photo);
        ivCallPhone = menuView.findViewById(R.id.iv_call_phone);
        tvName = menuView.findViewById(R.id.tv_name1);
        tvHeaderApplyTime = menuView.findViewById(R.id.tv_head_time);
        tvInfo = menuView.findViewById(R.id.tv_info);
        mouthView = menuView.findViewById(R.id.mv_factory);
        ivFactory = (ImageView) menuView.findViewById(R.id.iv_factory33);
        tvFactoryName = (TextView) menuView.findViewById(R.id.tv_factory_name);
        factoryView = (LinearLayout) menuView.findViewById(R.id.ll_factory);
        recordView = menuView.findViewById(R.id.jobrecord_view);
        linearLayout = menuView.findViewById(R.id.ll_lint_height);
        trapezoidVeiw = (TrapezoidVeiw) menuView.findViewById(R.id.trapezoidview2);
        aapter = new ApplyAapter(sortData);
        aapter.setActivity(activity);
        recyclerView.setAdapter(aapter);

    }

    @Override
    public void onMenuViewDismiss() {
        EventBus.getDefault().unregister(this);
    }

    public void fillData(PositionManageBean bean) {
        if (null == bean) {
            return;
        }
        GlideUitl.load(activity, bean.getHeadImgUrl(), ivPhoto);
        // The listener captures this bean, so it dials the applicant from the latest fillData
        // call.
        ivCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.callPhone(bean.getPhone(), activity);
            }
        });
        tvName.setText(bean.getUserName());
        tvInfo.setText(bean.getUserInfo());
        tvHeaderApplyTime.setText(DateUtils.formatDate(bean.getJobApplyTime(), "yyyy年MM月dd日") + " 报名职位");
        historyList = bean.getHistoryApplyList();
        listApply = bean.getJobApplyInfoList();
        // listApply must hold at least one entry; its first entry picks the factory shown
        // initially.
        currentBean = listApply.get(0);
        fillHistory();
        sortFactory(currentBean.getFactoryId());
        aapter.notifyDataSetChanged();
        // Tabs keep the order in which each factory id first appears in listApply.
        List<MouthView.Item> items = new ArrayList<>();
        List<String> seenIds = new ArrayList<>();
        for (JobApplyInfoList jobApplyInfoList : listApply) {
            // Dedup compares whole ids, so only an exact repeat of an earlier id is skipped.
            int index = seenIds.indexOf(jobApplyInfoList.getFactoryId());
            if (index >= 0) {
                continue;
            }
            seenIds.add(jobApplyInfoList.getFactoryId());
            items.add(new MouthView.Item(jobApplyInfoList.getFactoryId(), jobApplyInfoList.getFactoryAbbreviationName()));
        }
        mouthView.setTabTitle(items);
        mouthView.setCallback(new MouthView.Callback() {
            @Override
            public void onItemClick(int position, MouthView.Item item) {
                // The tab id is a factory id, so the first application with that id becomes
                // currentBean and the list shows every application with it.
                String id = item.id;
                currentBean = findFactory(id);
                fillHistory();
                sortFactory(id);
                aapter.notifyDataSetChanged();
            }
        });
    }

    public void sortFactory(String factoryId) {
        sortData.clear();
        for (JobApplyInfoList jobApplyInfoList : listApply) {
            // Objects.equals also matches entries with a null id when factoryId is null.
            if (Objects.equals(factoryId, jobApplyInfoList.getFactoryId())) {
                sortData.add(jobApplyInfoList);
            }
        }
    }

    /**
     * Returns the first matching application, or null when no entry has that id.
     */
    public JobApplyInfoList findFactory(String factoryId) {
        for (JobApplyInfoList jobApplyInfoList : listApply) {
            if (Objects.equals(factoryId, jobApplyInfoList.getFactoryId())) {
                return jobApplyInfoList;
            }
        }
        return null;
    }

    public void fillHistory() {
        // Falls back to a bundled default image when the icon URL is empty.
        if (!TextUtils.isEmpty(currentBean.getFactoryIconUrl())) {
            GlideUitl.load(activity, currentBean.getFactoryIconUrl(), ivFactory);
        } else {
            ivFactory.setImageResource(R.mipmap.ic_default_header_squre);
        }
        // Concatenation with an empty string turns a null name into the text null.
        tvFactoryName.setText("" + currentBean.getFactoryAbbreviationName());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) factoryView.getLayoutParams();
        // Without history the record and trapezoid views are hidden and a 10dp top margin spaces
        // the factory row; with history the margin drops to 0 and the record view is filled for
        // the current factory id.
        if (null == historyList || historyList.size() == 0) {
            params.topMargin = ScreenUtil.dp2px(10f);
            recordView.setVisibility(View.GONE);
            trapezoidVeiw.setVisibility(View.GONE);
        } else {
            params.topMargin = ScreenUtil.dp2px(0f);
            recordView.fillData(historyList, currentBean.getFactoryId());
            recordView.setVisibility(View.VISIBLE);
            trapezoidVeiw.setVisibility(View.VISIBLE);
        }
        // Setting the params again makes the changed topMargin take effect on the next layout.
        factoryView.setLayoutParams(params);
    }

    public interface Callback {
        void onSelectItem(MenuBean bean);
    }
}
