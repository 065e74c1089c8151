/*
 * Shows a schedule list that mixes date headers (type 6), meeting-point headers (type 5) and
 * person rows (type 3), with a layout registered per type in the constructor. Person rows show a
 * picture, a name, a phone field that depends on status, and a sex/age/nation line. When
 * isShowSelectView is set, person rows also show a selection circle that toggles the bean's
 * isSelect flag on tap. Selected beans are collected in selectList, which both binding and taps
 * update, and getSelectCount, filterHeaderSelect and getSelectArr read from it. Binding a person
 * row switches on the status field, so status must be set before such rows bind.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.config.Dictionaries;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;

import java.util.HashSet;
import java.util.List;

public class ShopScheduleAdapter extends BaseMultiItemQuickAdapter<PositionManageBean, BaseViewHolder> {
    public Context context;
    public boolean isShowSelectView;
    public Activity activity;
    public String status;
    public String jobId;
    public String type;
    /**
     * Optional; notified after every selection toggle.
     */
    Callback callback;

    public ShopScheduleAdapter(List<PositionManageBean> data) {
        super(data);
        addItemType(6, R.layout.item_header_schedule);
        addItemType(5,R.layout.item_header_address);
        addItemType(3,R.layout.sign_item);
    }

    public void setCallback(Callback callback ){
        this.callback = callback;
    }

    public interface Callback{
        void onSelectChange();
    }
    /**
     * Binding and taps both update the set, and binding re-syncs it with isSelect, so a bean that
     * arrives already flagged is added even without a tap.
     */
    public HashSet<PositionManageBean> selectList = new HashSet<>();

    @Override
    protected void convert(BaseViewHolder helper, PositionManageBean item) {
        // Branches on the holder's view type, which the base class set from the bean's item type.
        if(helper.getItemViewType() == 6){
            helper.setText(R.id.tv_name,item.formatDate);


        }
        //表头
        else if(helper.getItemViewType()==5){
            // The type-5 row's root view is itself the TextView, so it is cast directly.
            TextView textView = (TextView)helper.itemView;
            textView.setText("集合点: "+item.getJobInterviewAddress());
        }
        else{
            ImageView imageView = helper.getView(R.id.iv_header);

            GlideUitl.load(MyApplication.getContext(),item.getHeadImgUrl(),imageView);
            helper.setText(R.id.tv_name,item.getUserName());

            //报名和报备字段不同，必须要处理
            TextView tv_phone = helper.getView(R.id.tv_phone);
            // How tv_phone is filled depends on status; see setStatus.
            setStatus(tv_phone,item);

            helper.setText(R.id.tv_information,Dictionaries.getSex(item.getSex()) + " | " +
                    item.arge+"岁 | "+TextUtils.handlerNull(item.getNation()));
            if(isShowSelectView){
                helper.setVisible(R.id.iv_select,View.VISIBLE);
                View view = helper.getView(R.id.iv_select);
                // Adds or removes by isSelect, so after a row is bound selectList matches that
                // row's flag.
                if(item.isSelect){
                    view.setBackgroundResource(R.drawable.shape_circle_blue);

                    selectList.add(item);
                }else{
                    view.setBackgroundResource(R.drawable.shape_circle_white);
                    selectList.remove(item);
                }
                helper.itemView.setOnClickListener(new Listener(item));
            }

            //最后一条隐藏分割线
            if(getItemPosition(item) == getData().size()-1){
                helper.setVisible(R.id.line_view,View.INVISIBLE);
            }else{
                helper.setVisible(R.id.line_view,View.VISIBLE);
            }

        }

    }
    public int getSelectCount(){
        return selectList.size();
    }

    /**
     * Returns a new set holding only type-3 beans from selectList, dropping any header bean that
     * entered it.
     */
    public HashSet<PositionManageBean> filterHeaderSelect() {
        HashSet<PositionManageBean> list = new HashSet<>();
        for (PositionManageBean manageBean : selectList) {
            if(manageBean.getItemType() != 3){
                continue;
            }
            list.add(manageBean);
        }
        return list;
    }
    /**
     * 获取选中的数据
     */
    public String getSelectArr(){
        // Example: selected beans with ids "a" and "b" give "a,b", in HashSet iteration order
        // rather than list order; beans with empty ids are skipped, and an empty selection gives
        // "".
        StringBuffer sb = new StringBuffer();
        for (PositionManageBean manageBean : selectList) {
            if(TextUtils.isEmpty(manageBean.getJobApplyId())){
                continue;
            }
            sb.append(manageBean.getJobApplyId());
            sb.append(",");
        }
        //判断最后是不是逗号
        String arr;
        // Strips the trailing comma left by the loop.
        if(sb.toString().contains(",")){
            arr = sb.deleteCharAt(sb.toString().length() - 1).toString();
        }else{
            arr = sb.toString();
        }

        return arr;
    }
    class Listener implements View.OnClickListener{
        PositionManageBean bean;
        public Listener(PositionManageBean bean){
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            //如果已经选中，就取消
            if(bean.isSelect){
                bean.isSelect = false;
                selectList.remove(bean);
            }else{
                bean.isSelect = true;
                selectList.add(bean);
            }

            // Rebinding this row redraws the circle, and convert then re-syncs selectList with the
            // new flag.
            int position = getItemPosition(bean);
            notifyItemChanged(position);
            if(callback!=null){
                callback.onSelectChange();
            }
        }


    }
    public void setStatus(TextView tv_phone ,PositionManageBean item){
        // 报名 and 报备 show the phone number, while 入职 and 离职 only turn the field red without setting
        // text; any other value leaves the field as laid out.
        switch (status) {
            case "报名":
            case "报备":
                tv_phone.setText(item.getPhone());
                break;
            case "入职":
            case "离职":
                tv_phone.setTextColor(MyApplication.getContext().getResources().getColor(R.color.red_color));
                break;

            default:

                break;


        }
    }
}
