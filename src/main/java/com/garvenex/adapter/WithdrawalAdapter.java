/*
 * Binds each WithdrawalBean to a withdrawal row by copying its name, amount, date and balance
 * fields straight into the matching text views, with no formatting.
 */
package com.garvenex.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.WithdrawalBean;

import java.util.List;

public class WithdrawalAdapter extends BaseQuickAdapter<WithdrawalBean, BaseViewHolder> {

    public WithdrawalAdapter(@Nullable List<WithdrawalBean> data) {
        super(R.layout.item_withdrawal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalBean item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_amount, item.amount);
        helper.setText(R.id.tv_date, item.date);
        helper.setText(R.id.tv_balance, item.balance);
    }
}
