/*
 * Fills grouped rows from PositionManageBean by item type. Headers show creation date, formatted
 * time and interview address. Members show avatar, name, phone and description text. Tapping
 * navigation hands the header's address to AppUtils.goMap, and isLabourStation decides whether
 * member rows show bottomDescribe.
 */
package com.garvenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.CollectionDetailActivity;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.GlideUitl;

import java.util.List;

/**
 * Item type 2 is a group header with interview address and navigation; type 3 is a member row.
 * Data items must report one of these.
 */
public class CollectionAdapter extends BaseMultiItemQuickAdapter<PositionManageBean, BaseViewHolder> {

    /**
     * Read in convert for member rows: true writes bottomDescribe into the bottom text view, and
     * false hides that view.
     */
    public boolean isLabourStation;
    public Context context;
    /**
     * Listener copies this onto the bean and into the Intent when it opens
     * CollectionDetailActivity.
     */
    public int type;

    public CollectionAdapter(List<PositionManageBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(2, R.layout.item_collection_group);
        addItemType(3,R.layout.sign_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionManageBean item) {

        if (item.getItemType()==2){
            helper.setText(R.id.tv_create,item.createDate);
            helper.setText(R.id.tv_time,item.formatDate);
            helper.setText(R.id.tv_address,item.getJobInterviewAddress());
            // The address is stored as the view's tag, so MapListener can read it back without
            // keeping a reference to the bean.
            helper.setTag(R.id.ll_navigation,item.getJobInterviewAddress());
            helper.setOnClickListener(R.id.ll_navigation,new MapListener());
            // isSpaceView switches this group's item_space view between visible and gone.
            if (item.isSpaceView){
                helper.setVisible(R.id.item_space, View.VISIBLE);
            }else {
                helper.setVisible(R.id.item_space, View.GONE);
            }
        }else {

            // The divider is hidden when the bean asks for it or the row is last in the data; for
            // example, with 6 items the one at index 5 shows no line.
            if (item.isHideLine||getItemPosition(item)==getData().size()-1){
                helper.setVisible(R.id.line_view, View.GONE);
            }else {
                helper.setVisible(R.id.line_view, View.VISIBLE);
            }
            ImageView view = helper.getView(R.id.iv_header);
            // Loads with the application context, not the context field.
            GlideUitl.load(MyApplication.getContext(),item.getHeadImgUrl(),view);
            helper.setText(R.id.tv_name,item.getUserName());
            helper.setText(R.id.tv_phone,item.getPhone());
            helper.setText(R.id.tv_information,item.describeInfo);
            if (isLabourStation){
                helper.setText(R.id.tv_bottom_info,item.bottomDescribe);
            }else {
               helper.setVisible(R.id.tv_bottom_info,View.GONE);
            }

        }

    }

    class MapListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            String location = (String)v.getTag();
            AppUtils.goMap(context,location);
        }
    }

    class Listener implements View.OnClickListener {

        PositionManageBean item;

        public Listener(PositionManageBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Sends the bean under "PositionManageBean" together with the same type value, so the
            // bean must be Serializable or Parcelable.
            Intent intent = new Intent();
            intent.setClass(context, CollectionDetailActivity.class);
            item.type = type;
            intent.putExtra("PositionManageBean", item);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }

}
