/*
 * Lists bonus payouts, each row showing the amount actually paid followed by a yuan suffix and the
 * creation time formatted as yyyy年MM月dd日 HH:mm:ss.
 */
package com.garvenex.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.BonusInfoBean;
import com.garvenex.utils.DateUtils;

import java.util.List;

public class BonusInfoAdapter extends BaseQuickAdapter<BonusInfoBean, BaseViewHolder> {
    public BonusInfoAdapter(List<BonusInfoBean> data) {
        super(R.layout.item_bonus_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BonusInfoBean item) {
        helper.setText(R.id.tv_bonus, item.getRealityMoney() + "元");
        helper.setText(R.id.tv_time, DateUtils.formatDate(item.getCreateTime(), "yyyy年MM月dd日 HH:mm:ss"));
    }

    public Activity activity;
}
