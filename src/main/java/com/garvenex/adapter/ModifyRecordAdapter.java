/*
 * Binds each ModifyJobBean to a record row: its formatted creation time, its member price, a
 * PriceContainerView filled from its return-free list, and an optional remark block.
 */
package com.garvenex.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.PriceContainerView;
import com.garvenex.bean.ModifyJobBean;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.TextUtils;

import java.util.List;

public class ModifyRecordAdapter extends BaseQuickAdapter<ModifyJobBean, BaseViewHolder> {
    public ModifyRecordAdapter(List<ModifyJobBean> data) {
        super(R.layout.item_refresh_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModifyJobBean item) {
        // An empty create time gives a blank date, and setting "" also clears text left in a
        // recycled row.
        if(!TextUtils.isEmpty(item.getCreateTime())){
            helper.setText(R.id.tv_date,DateUtils.formatDate(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        }else{
            helper.setText(R.id.tv_date,"");
        }
        helper.setText(R.id.tv_price,item.getMemberPrice());

        // fillData runs on every bind, so a recycled container shows this row's list.
        PriceContainerView containerView = helper.getView(R.id.price_container);
        containerView.fillData(item.getReturnFreeList());

        // With no group explanation, both the remark block and its divider line are hidden;
        // otherwise both are shown with the text.
        if(TextUtils.isEmpty(item.getGroupExplain())){
            helper.setVisible(R.id.ll_desc,View.GONE);
            helper.setVisible(R.id.line_view,View.GONE);
        }else{
            helper.setText(R.id.tv_remark,item.getGroupExplain());
            helper.setVisible(R.id.ll_desc,View.VISIBLE);
            helper.setVisible(R.id.line_view,View.VISIBLE);
        }
    }
}
