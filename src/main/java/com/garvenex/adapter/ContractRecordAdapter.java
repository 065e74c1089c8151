/*
 * Binds contract record rows in item_contract_record, with a logo, batch title, number, creation
 * time and a segmented AdjustAverageLabelView of per-status counts. A plain click on the label
 * view goes to its handlerClick. When the view reports a segment, the bound record is read back
 * from the view's tag and LaunchContractDetailActivity is opened with the contract id, the job id,
 * that segment's status code and its position.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.me.LaunchContractDetailActivity;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.ContractRecordBean;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.view.AdjustAverageLabelView;

import java.util.ArrayList;
import java.util.List;

public  class ContractRecordAdapter extends BaseQuickAdapter<ContractRecordBean, BaseViewHolder> {

    public ContractRecordAdapter(List<ContractRecordBean> data) {
        super(R.layout.item_contract_record, data);
    }

    /**
     * Must be set before rows are bound: getData1 reads colours from it and the segment callback
     * starts the detail screen with it.
     */
    public Activity activity;

    @Override
    protected void convert(BaseViewHolder helper, ContractRecordBean item) {

        ImageView view = helper.getView(R.id.biv_logo);
        GlideUitl.load(MyApplication.getContext(), item.getIconUrl(), view);

        helper.setText(R.id.tv_factory_name, "" + item.getBatchTitle());
        helper.setText(R.id.tv_num, item.getNumber());
        helper.setText(R.id.tv_time, DateUtils.formatDate(item.getCreateTime(), "yyyy年MM月dd日 HH:mm"));


        AdjustAverageLabelView averageLabelView = helper.getView(R.id.averageView);
        averageLabelView.fillData(getData1(item));
        // The callback reads the record from this tag, which each bind overwrites, so the callback
        // follows whatever record the recycled view shows now.
        averageLabelView.setTag(item);

        averageLabelView.setOnClickListener(new TouchListener(averageLabelView));
        averageLabelView.setCallBack((position, item1) -> {

            ContractRecordBean tag = (ContractRecordBean) averageLabelView.getTag();

            Intent intent = new Intent(activity, LaunchContractDetailActivity.class);
            intent.putExtra("contractId", tag.getContractId());
            intent.putExtra("jobId", tag.jobId);
            // status is the code given to the segment in getData1, for example 2 for the item that
            // holds the completed count.
            intent.putExtra("status", item1.status);
            intent.putExtra("index", position);
            activity.startActivity(intent);
        });
    }

    class TouchListener implements View.OnClickListener {
        AdjustAverageLabelView averageView;

        public TouchListener(AdjustAverageLabelView averageView) {
            this.averageView = averageView;

        }

        @Override
        public void onClick(View v) {
            averageView.handlerClick();

        }
    }


    /**
     * Builds the same five items in the same status order, 0, 7, 1, 2 and 4, as
     * ContractRecord2Adapter, but with its own label text for statuses 7 and 4.
     */
    public List<AdjustAverageLabelView.Item> getData1(ContractRecordBean item) {
        List<AdjustAverageLabelView.Item> data = new ArrayList<>();

        AdjustAverageLabelView.Item item1 = new AdjustAverageLabelView.Item(item.getGroupNotSignedSum(), "待签章", activity.getResources().getColor(R.color.blue_color));//0
        item1.status = 0;
        data.add(item1);
        AdjustAverageLabelView.Item item2 = new AdjustAverageLabelView.Item(item.getFailSum(), "生成失败", activity.getResources().getColor(R.color.red_color2));//7
        item2.status = 7;
        data.add(item2);
        AdjustAverageLabelView.Item item3 = new AdjustAverageLabelView.Item(item.getUserNotSignedSum(), "待会员签字");//1
        item3.status = 1;
        data.add(item3);
        AdjustAverageLabelView.Item item6 = new AdjustAverageLabelView.Item(item.getSucceedSum(), "已完成");//2
        item6.status = 2;
        // Only this segment carries the contract id; the others leave id unset.
        item6.id = item.getContractId();
        data.add(item6);

        AdjustAverageLabelView.Item item7 = new AdjustAverageLabelView.Item(item.getInvalidationSum(), "无效合同");//4
        item7.status = 4;
        data.add(item7);

        return data;

    }


}
