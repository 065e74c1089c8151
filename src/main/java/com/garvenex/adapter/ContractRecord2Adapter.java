/*
 * Binds contract record rows in item_contract_record1, each showing a logo, the batch title, a
 * number and the creation time formatted to the minute. getData1 turns one record's per-status
 * counts into labelled AdjustAverageLabelView items, each tagged with a status code. TouchListener
 * passes a click to the label view's handlerClick. convert calls neither of them.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.ContractRecordBean;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.view.AdjustAverageLabelView;

import java.util.ArrayList;
import java.util.List;

public class ContractRecord2Adapter  extends BaseQuickAdapter<ContractRecordBean, BaseViewHolder> {

    public ContractRecord2Adapter( List<ContractRecordBean> data) {
        super(R.layout.item_contract_record1, data);
    }
    /**
     * Must be set before getData1 runs, because getData1 reads colours from this activity's
     * resources.
     */
    public Activity activity;

    @Override
    protected void convert(BaseViewHolder helper, ContractRecordBean item) {

        ImageView view  = helper.getView(R.id.biv_logo);
        GlideUitl.load(MyApplication.getContext(),item.getIconUrl(),  view);

        // Joining with "" turns a null batch title into the text "null" instead of passing null to
        // setText.
        helper.setText(R.id.tv_factory_name, ""+item.getBatchTitle());
        helper.setText(R.id.tv_num,  item.getNumber());
        helper.setText(R.id.tv_time, DateUtils.formatDate(item.getCreateTime(),"yyyy年MM月dd日 HH:mm"));
    }

    class TouchListener  implements View.OnClickListener{
        AdjustAverageLabelView averageView ;

        public TouchListener(   AdjustAverageLabelView averageView) {
            this.averageView = averageView;
        }

        @Override
        public void onClick(View v) {
            averageView.handlerClick();

        }
    }

    /**
     * Builds five items in a fixed order with status codes 0, 7, 1, 2 and 4. Only the first two
     * get an explicit colour, and only the status-2 item carries the contract id.
     */
    public List<AdjustAverageLabelView.Item> getData1(ContractRecordBean item){
        List<AdjustAverageLabelView.Item> data = new ArrayList<>();

        AdjustAverageLabelView.Item item1 = new AdjustAverageLabelView.Item(item.getGroupNotSignedSum(), "待签章", activity.getResources().getColor(R.color.blue_color));//0
        item1.status=0;
        data.add(item1);
        AdjustAverageLabelView.Item item2 = new AdjustAverageLabelView.Item(item.getFailSum(), "发起失败", activity.getResources().getColor(R.color.red_color2));//7
        item2.status=7;
        data.add(item2);
        AdjustAverageLabelView.Item item3 = new AdjustAverageLabelView.Item(item.getUserNotSignedSum(), "待会员签字");//1
        item3.status=1;
        data.add(item3);
        AdjustAverageLabelView.Item item6 = new AdjustAverageLabelView.Item(item.getSucceedSum(), "已完成");//2
        item6.status=2;
        item6.id=item.getContractId();
        data.add(item6);

        AdjustAverageLabelView.Item item7 = new AdjustAverageLabelView.Item(item.getInvalidationSum(), "无效");//4
        item7.status=4;
        data.add(item7);

        return  data;

    }
}
