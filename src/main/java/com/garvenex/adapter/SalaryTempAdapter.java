/*
 * Shows a mixed list of salary rows, inflating item_company_temp or item_people_amount by each
 * bean's item type as registered in the constructor. Member rows show an ID-suffix line and either
 * the amount or a feedback label. Tapping a member row opens the feedback screen or
 * SalaryDetailActivity, chosen by isFeedback at the moment of the tap. Company rows show the
 * amount and userSum and open MemberSalaryDetailActivity, which receives the bean together with
 * the adapter's month, type and title fields. The owner sets those public fields, and they are
 * read only when a row is tapped.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.me.MemberSalaryDetailActivity;
import com.garvenex.activity.company.me.SalaryDetailActivity;
import com.garvenex.activity.company.me.SalaryFeedbackDetailActivity;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.SalaryTempBean;
import com.garvenex.utils.GlideUitl;

import java.util.List;

public class SalaryTempAdapter extends BaseMultiItemQuickAdapter<SalaryTempBean,BaseViewHolder> {

    /**
     * Launch Context for every detail screen opened from a row; it is dereferenced on each tap.
     */
    Activity activity;
    /**
     * month, title and type are copied into the MemberSalaryDetailActivity intent at click time,
     * so values changed after binding still apply to rows already on screen.
     */
    public String month;
    public String title;
    public int type;
    public boolean isFeedback;

    /**
     * Each item type present in the data needs a layout registered here, because the base class
     * inflates rows by the bean's item type.
     */
    public SalaryTempAdapter( List<SalaryTempBean> data,Activity activity) {
        super(data);
        this.activity = activity;
        addItemType(SalaryTempBean.COMPANY_TYPE, R.layout.item_company_temp);
        addItemType(SalaryTempBean.MEMBER_TYPE,R.layout.item_people_amount);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryTempBean item) {
        // The holder's layout was picked from the same getItemType value, so this branch matches
        // the views that exist in the holder.
        if(item.getItemType() == SalaryTempBean.MEMBER_TYPE){
            ImageView imageView = helper.getView(R.id.iv_circle_header);
            GlideUitl.load(MyApplication.getContext(),item.url,imageView);
            helper.setText(R.id.tv_name,item.name);
            helper.setText(R.id.tv_phone,item.realityMoneySum);
            helper.setText(R.id.tv_information,"身份证尾号"+item.identCode);
            // Both branches reset tv_unit and tv_phone visibility, so a recycled member row does
            // not keep the other mode's state.
            if(isFeedback){
                helper.setText(R.id.tv_unit,"查看反馈");
                helper.setVisible(R.id.tv_phone,View.GONE);
            }else{
                helper.setVisible(R.id.tv_phone,View.VISIBLE);
                helper.setText(R.id.tv_unit,"元");
            }
            // A new listener on every bind, so the tap refers to the bean now shown rather than to
            // the one a recycled view held.
            helper.itemView.setOnClickListener(new PerageCall(item));

        }else{
            ImageView imageView = helper.getView(R.id.iv_header);
            GlideUitl.load(MyApplication.getContext(),item.url,imageView);
            helper.setText(R.id.tv_name,item.name);
            helper.setText(R.id.tv_phone,item.realityMoneySum);
            helper.setText(R.id.tv_unit,"元");
            helper.setText(R.id.tv_information,item.userSum+"");
            helper.itemView.setOnClickListener(new CompanyCall(item));

        }
    }
    class PerageCall implements View.OnClickListener{

        SalaryTempBean item;
        public PerageCall(SalaryTempBean item){
            this.item = item;
        }
        @Override
        public void onClick(View v) {
            //反馈界面
            if(isFeedback){
                // The two destinations receive the bean under different keys, "item" for feedback
                // and "SalaryDetail" here, so each key must match what its screen expects.
                Intent intent = new Intent(activity, SalaryFeedbackDetailActivity.class);
                intent.putExtra("item",item);
                activity.startActivity(intent);
            }else{
                Intent intent = new Intent(activity, SalaryDetailActivity.class);
                intent.putExtra("SalaryDetail",item);
                activity.startActivity(intent);
            }

        }
    }
    class CompanyCall implements View.OnClickListener{
        SalaryTempBean item;
        public CompanyCall(SalaryTempBean item){
            this.item = item;
        }
        @Override
        public void onClick(View v) {
                // type goes in as an int extra, while month and title go in as strings and are
                // null if the owner never set them.
                Intent intent = new Intent(activity, MemberSalaryDetailActivity.class);
                intent.putExtra("company",item);
                intent.putExtra("month",month);
                intent.putExtra("type",type);
                intent.putExtra("title",title);
                activity.startActivity(intent);

        }
    }


}
