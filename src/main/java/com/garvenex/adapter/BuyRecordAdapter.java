/*
 * Renders contract purchase records from item_buy_record2: the contract count inside a label, the
 * total money with a leading minus sign, and the creation time formatted to the second.
 */
package com.garvenex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.BuyRecordBean;
import com.garvenex.utils.DateUtils;

import java.util.List;

public class BuyRecordAdapter extends BaseQuickAdapter<BuyRecordBean, BaseViewHolder> {

    public BuyRecordAdapter(List<BuyRecordBean> data) {
        super(R.layout.item_buy_record2, data);
    }

    @Override
    protected void convert(BaseViewHolder help, BuyRecordBean item) {
        help.setText(R.id.tv_count_contract,String.format("电子合同(%s份)",item.getNumber()));
        help.setText(R.id.tv_amount,"-"+item.getBuyTotalMoney());
        help.setText(R.id.tv_time,DateUtils.formatDate(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
    }
}
