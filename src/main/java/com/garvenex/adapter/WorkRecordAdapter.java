/*
 * Binds each WorkRecordBean to a past-job row showing job, customer, member price, leave date and
 * days employed, and hides the divider on the final row.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.WorkRecordBean;

import java.util.List;

public class WorkRecordAdapter extends BaseQuickAdapter<WorkRecordBean, BaseViewHolder> {

    public Activity activity;

    public WorkRecordAdapter(@Nullable List<WorkRecordBean> data) {
        super(R.layout.item_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkRecordBean item) {
        helper.setText(R.id.tv_position_name, item.getJobName());
        helper.setText(R.id.tv_costumer, item.getFactoryAbbreviationName());
        helper.setText(R.id.tv_price, item.getMemberPrice());
        helper.setText(R.id.tv_date, "离职: " + item.getLeaveDate());
        // %d needs an integer from getCountEmploymentTime, e.g. 45 gives "在职时长：45天".
        helper.setText(R.id.tv_time, String.format("在职时长：%d天", item.getCountEmploymentTime()));

        // getItemPosition finds the item's index in data; only the row at size minus one hides
        // line_view.
        if (getItemPosition(item) == getData().size() - 1) {
            helper.setVisible(R.id.line_view, View.GONE);
        }
    }
}
