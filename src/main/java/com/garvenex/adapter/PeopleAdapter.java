/*
 * Shows people as rows with avatar, name and member count from PositionManageBean items. Listener
 * toggles a row's isSelect, asks that row to redraw and then tells the owner through Callback;
 * convert itself draws no selection state.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.utils.GlideUitl;

import java.util.List;

public class PeopleAdapter extends BaseQuickAdapter<PositionManageBean, BaseViewHolder> {
    public PeopleAdapter(List<PositionManageBean> data) {
        super(R.layout.item_member_count, data);
    }
    public Activity activity;
    public String status;


    @Override
    protected void convert(BaseViewHolder helper, PositionManageBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_logo);
        GlideUitl.load(MyApplication.getContext(),item.getHeadImgUrl(),imageView);
        helper.setText(R.id.tv_name,item.getUserName());
        // Appending "" hands setText text, whatever type getUserSum returns.
        helper.setText(R.id.tv_member_count,item.getUserSum()+"");
    }

    class Listener implements View.OnClickListener {
        PositionManageBean bean;
        ImageView statusImageView;

        public Listener(ImageView statusImageView, PositionManageBean bean) {
            this.statusImageView = statusImageView;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
           if (bean.isSelect){
               bean.isSelect = false;
           }else{
               bean.isSelect = true;
           }
           // The position is looked up from the bean at tap time, so the matching row redraws even
           // after list changes; the owner is notified only after the redraw request.
           int position = getItemPosition(bean);
           notifyItemChanged(position);
            if (callback!=null){
                callback.onSelectChange();
            }
        }
    }


    Callback callback;
    public void setCallback(Callback change){
        callback = change;
    }
    public interface Callback{
        void onSelectChange();
    }

}
