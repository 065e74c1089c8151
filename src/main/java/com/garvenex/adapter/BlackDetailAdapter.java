/*
 * Shows the records behind one blacklist entry: company, a date formatted as yyyy年MM月dd日, and a
 * remark. The isMember flag picks which BlackBean fields feed the row: the getter-backed
 * blackHappen values when true, and the plain happenCompany, happenDate and remark fields
 * otherwise. The flag is read on every bind, so change it before the list is refreshed.
 */
package com.garvenex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.BlackBean;
import com.garvenex.utils.DateUtils;

import java.util.List;

public class BlackDetailAdapter extends BaseQuickAdapter<BlackBean, BaseViewHolder> {

    public BlackDetailAdapter(List<BlackBean> data) {
        super(R.layout.item_black_detail, data);
    }

    public boolean isMember = false;

    @Override
    protected void convert(BaseViewHolder helper, BlackBean item) {
        if (isMember) {
            helper.setText(R.id.tv_company, item.getBlackHappenCompany());
            helper.setText(R.id.tv_date, DateUtils.formatDateFor8Hour(item.getBlackHappenDate(), "yyyy年MM月dd日"));
            helper.setText(R.id.tv_mark, item.getBlackRemark());
        } else {
            helper.setText(R.id.tv_company, item.happenCompany);

            helper.setText(R.id.tv_date, DateUtils.formatDateFor8Hour(item.happenDate, "yyyy年MM月dd日"));
            helper.setText(R.id.tv_mark, item.remark);
        }
    }
}
