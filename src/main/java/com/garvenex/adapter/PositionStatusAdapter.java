/*
 * Binds PositionManageBean entries to item_entry rows. Each row shows the entry's head image, with
 * a default square header image as fallback, and its store abbreviation name, and the divider is
 * hidden after the last row.
 */
package com.garvenex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.utils.GlideUitl;

import java.util.List;

public class PositionStatusAdapter extends BaseQuickAdapter<PositionManageBean, BaseViewHolder> {
    public String jobId;
    public String date;
    public String positionStatus;
    Context context;
    public String type;

    public PositionStatusAdapter(List<PositionManageBean> data, Context context) {
        super(R.layout.item_entry, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PositionManageBean item) {
        //显示头像
        ImageView avatar = helper.getView(R.id.iv_logo);
        GlideUitl.load(MyApplication.getContext() ,item.getHeadImgUrl() , R.mipmap.ic_default_header_squre ,avatar);

        helper.setText(R.id.tv_shop_name ,item.getStoreAbbreviationName());
        helper.setOnClickListener(R.id.rl_entry,new EntryListener(item));
        // Only the last row hides its divider: with 3 entries the third is at position 2, which
        // equals size - 1. INVISIBLE keeps the divider's space, so the last row keeps the same
        // height.
        if (getItemPosition(item) == getData().size() -1) {
            helper.setVisible(R.id.line_view , View.INVISIBLE);
        } else {
            helper.setVisible(R.id.line_view ,View.VISIBLE);
        }
    }

    /**
     * Holds the entry of the row it was attached to.
     */
    public class EntryListener implements View.OnClickListener{
        PositionManageBean positionManageBean;
        public EntryListener(PositionManageBean bean) {
            this.positionManageBean = bean;
        }

        @Override
        public void onClick(View v) {
        }
    }

}
