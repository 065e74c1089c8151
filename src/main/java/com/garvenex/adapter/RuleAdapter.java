/*
 * A multi-type adapter for RuleBean. Items of pointType use item_point_rule and a PointRuleView
 * with a header click; all other items use item_simple_rule and a SimpleRuleView. HeadClick and
 * lastIndex together remember the last tapped header, so that an earlier header can be redrawn
 * with its flag restored.
 */
package com.garvenex.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.RuleBean;
import com.garvenex.view.PointRuleView;
import com.garvenex.view.SimpleRuleView;

import java.util.List;

public class RuleAdapter extends BaseMultiItemQuickAdapter<RuleBean, BaseViewHolder> {


    public RuleAdapter(List<RuleBean> data) {
        super(data);
        // Layouts are registered per item type, and the base adapter picks one from each item's
        // getItemType.
        addItemType(RuleBean.simpleType, R.layout.item_simple_rule);
        addItemType(RuleBean.pointType, R.layout.item_point_rule);
    }


    @Override
    protected void convert(BaseViewHolder holder, RuleBean item) {

        if (item.getItemType() == RuleBean.pointType) {
            PointRuleView pointRuleView = holder.getView(R.id.view_point);
            pointRuleView.fillData(item);
            pointRuleView.setClick(new HeadClick(item));
        } else {
            SimpleRuleView simpleRuleView = holder.getView(R.id.simple);

            // Within the simple layout, dataType chooses the fill: simpleType uses fillData, and
            // any other value uses fillThreeData.
            if (item.dataType == RuleBean.simpleType) {
                simpleRuleView.fillData(item);

            } else {
                simpleRuleView.fillThreeData(item);
            }

        }

    }

    /**
     * A value of -1 means no header has been tapped yet.
     */
    int lastIndex = -1;

    class HeadClick implements View.OnClickListener {
        RuleBean bean;


        public HeadClick(RuleBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            // The position is looked up when the header is tapped, not captured at bind time.
            int index = getItemPosition(bean);
            // Tapping a header sets its collect flag to false; the item at lastIndex, when it is
            // another one, is then set back to true and redrawn.
            bean.collect = false;
            notifyItemChanged(index);
            if (lastIndex == -1) {
                lastIndex = index;
            } else if (lastIndex != index && lastIndex >= 0 && lastIndex < getData().size()) {
                RuleBean lastBean = getData().get(lastIndex);
                lastBean.collect = true;
                notifyItemChanged(lastIndex);
            }
            lastIndex = index;

        }
    }

}
