/*
 * Lists members whose salary is pending and, when status is 0 or 3, lets the user pick whom to
 * pay. A tap on a row's circle goes through Listener, which flips isSelect for members whose
 * bindPay() is true, tells the owner via Callback and asks the row to redraw; convert then
 * repaints the circle and syncs selectList. getSelectCount and getSelectIds read the whole data
 * list, not selectList, and include only members that are selected with bindPay() true.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.VipSalaryDetailPlayedActivity;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.SalaryInfoBean;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;

import java.util.HashSet;
import java.util.List;

public class PendingSalaryDetailAdapter extends BaseQuickAdapter<SalaryInfoBean, BaseViewHolder> {
    public PendingSalaryDetailAdapter(List<SalaryInfoBean> data) {
        super(R.layout.item_factory_salary_detail, data);
    }
    public HashSet<SalaryInfoBean> selectList = new HashSet<>();
    public Activity activity;
    public boolean isShowSelectView = true;
    public int status;
    /**
     * Running sum built by getSelectIds; nothing in this class resets it, so each call adds the
     * selected amounts onto the previous value.
     */
    public double amount = 0;

    @Override
    protected void convert(BaseViewHolder helper, SalaryInfoBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.civ_headImg);
        GlideUitl.load(MyApplication.getContext(),item.getHeadImgUrl(),imageView);
        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_identity,String.format("（身份证尾号%s）" , item.getFormatIdentityCode()));
        helper.setText(R.id.tv_group,item.abbreviationName);
        helper.setText(R.id.tv_salary,item.getRealityMoney()+"");
        View selectView = helper.getView(R.id.iv_select);
        LinearLayout.LayoutParams linearParams=(LinearLayout.LayoutParams) imageView.getLayoutParams(); //取控件imageView当前的布局参数

        // Any status other than 0 or 3 shows view mode: no circle, arrow shown, 15dp avatar
        // margin.
        if(status!=3&&status!=0){
            helper.setVisible(R.id.fl_select , View.GONE);
            helper.setVisible(R.id.iv_right3, View.VISIBLE);

            linearParams.leftMargin=ScreenUtil.dp2px(15);
            imageView.setLayoutParams(linearParams);
        }else{
            // Select mode: selectList is updated here as rows bind, so it holds only selected
            // items that have been drawn.
            helper.setVisible(R.id.fl_select , View.VISIBLE);
            if (item.isSelect){
                selectView.setBackgroundResource(R.drawable.shape_circle_blue);
                selectList.add(item);
            }else{
                selectView.setBackgroundResource(R.drawable.shape_circle_white);
                selectList.remove(item);
            }
            helper.setOnClickListener(R.id.fl_select ,new Listener(item));
            linearParams.leftMargin=ScreenUtil.dp2px(0);
            imageView.setLayoutParams(linearParams);
            helper.setVisible(R.id.iv_right3,View.GONE);
            // Members whose bindPay() is false get the mark and cannot be toggled, since Listener
            // returns early for them.
            if (item.bindPay()){
                helper.setVisible(R.id.iv_pay_mark ,View.GONE);
            }else{
                helper.setVisible(R.id.iv_pay_mark ,View.VISIBLE);
            }
        }

        helper.setOnClickListener(R.id.rl_right_part , new RightListener(item));

    }

    /**
     * Walks getData() instead of selectList, so rows never bound still count; three selected
     * members of which one has bindPay() false give 2.
     */
    public int getSelectCount(){
        int count = 0;
        for (SalaryInfoBean item : getData()){
            if (item.bindPay()){
                if (item.isSelect){
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Joins the ids of the counted members with commas and adds each one's getRealityMoney, parsed
     * by TextUtils.stringToDouble, to amount; ids a1 and b2 give a1,b2, and none give an empty
     * string.
     */
    public String getSelectIds(){
        StringBuffer buffer = new StringBuffer();
        for (SalaryInfoBean item : getData()){
            if (item.bindPay()){
                if (item.isSelect){
                    buffer.append(item.getId());
                    buffer.append(",");
                    amount += TextUtils.stringToDouble(item.getRealityMoney());
                }
            }
        }
        // Any non-empty buffer ends with a comma, so this removes that last character.
        if(buffer.toString().contains(",")){
            String result = buffer.deleteCharAt(buffer.toString().length()-1).toString();
            return result;
        }
        return buffer.toString();

    }


    class RightListener implements View.OnClickListener{
        SalaryInfoBean bean;

        public RightListener(SalaryInfoBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity , VipSalaryDetailPlayedActivity.class);
            // Sends the bean's own id as salaryUserInfoId, with the adapter's status.
            intent.putExtra("salaryUserInfoId",bean.getId());
            intent.putExtra("status",status);
            activity.startActivity(intent);
        }
    }

    class Listener implements View.OnClickListener{
        SalaryInfoBean bean;

        public Listener(SalaryInfoBean bean) {
            this.bean = bean;
        }

        /**
         * When onSelectChange runs, selectList has not yet been updated by convert, whereas
         * getSelectCount already reflects the new flag.
         */
        @Override
        public void onClick(View v) {
            if (!bean.bindPay()){
                return;
            }
            if (bean.isSelect){
                bean.isSelect = false;
            }else{
                bean.isSelect = true;
            }
            if (callback!=null){
                callback.onSelectChange();
            }
            int position = getItemPosition(bean);
            notifyItemChanged(position);

        }
    }

    /**
     * Flips isSelect without the bindPay() check, redraw or callback that Listener performs.
     */
    class ModifyListener implements View.OnClickListener{
        SalaryInfoBean bean;

        public ModifyListener(SalaryInfoBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (bean.isSelect){
                bean.isSelect = false;
            }else{
                bean.isSelect = true;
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
