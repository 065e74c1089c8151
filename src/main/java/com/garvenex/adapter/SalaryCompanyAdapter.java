/*
 * Binds SalaryTempBean rows into one row layout, showing a picture, a name, an amount and a detail
 * line, and picks the click handler from each bean's item type. Member rows show an ID-suffix
 * line. When the public isFeedback flag is set, member rows swap the amount for a "查看反馈" label and
 * open SalaryFeedbackDetailActivity on tap. Other rows show the amount in 元 with their userSum
 * count. The flag is read when a row is bound and again when it is clicked, so after changing it
 * the list must be rebound to keep labels and taps in step.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.me.SalaryFeedbackDetailActivity;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.SalaryTempBean;
import com.garvenex.utils.GlideUitl;

import java.util.List;

public class SalaryCompanyAdapter extends BaseQuickAdapter<SalaryTempBean, BaseViewHolder> {

    /**
     * Host activity, set in the constructor and used as the Context for launching the feedback
     * screen.
     */
    Activity activity;
    /**
     * Set by the owner before binding; switches member rows between showing the amount and
     * feedback mode.
     */
    public boolean isFeedback;

    public SalaryCompanyAdapter(List<SalaryTempBean> data,Activity activity) {
        super(R.layout.item_company_temp,data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryTempBean item) {
        if(item.getItemType() == SalaryTempBean.MEMBER_TYPE){
            ImageView imageView = helper.getView(R.id.iv_circle_header);
            GlideUitl.load(MyApplication.getContext(),item.url,imageView);
            helper.setText(R.id.tv_name,item.name);
            helper.setText(R.id.tv_phone,item.realityMoneySum);
            helper.setText(R.id.tv_information,"身份证尾号"+item.identCode);
            // Both branches set tv_unit and tv_phone visibility because row views are recycled;
            // setting only one case would leave the previous row's state on a reused view.
            if(isFeedback){
                helper.setText(R.id.tv_unit,"查看反馈");
                helper.setVisible(R.id.tv_phone,View.GONE);
            }else{
                helper.setVisible(R.id.tv_phone,View.VISIBLE);
                helper.setText(R.id.tv_unit,"元");
            }
            // A fresh listener on every bind replaces the one a recycled view held, so the tap
            // refers to the bean now shown.
            helper.itemView.setOnClickListener(new PerageCall(item));

        }else{
            ImageView imageView = helper.getView(R.id.iv_header);
            GlideUitl.load(MyApplication.getContext(),item.url,imageView);
            helper.setText(R.id.tv_name,item.name);
            helper.setText(R.id.tv_phone,item.realityMoneySum);
            helper.setText(R.id.tv_unit,"元");
            helper.setText(R.id.tv_information,item.userSum+"");
            // Restores tv_phone, which a member row in feedback mode may have hidden on this
            // recycled view.
            helper.setVisible(R.id.tv_phone,View.VISIBLE);
            helper.itemView.setOnClickListener(new CompanyCall(item));
        }
    }

    /**
     * Member-row click handler bound to the bean it was created with.
     */
    class PerageCall implements View.OnClickListener{

        SalaryTempBean item;
        public PerageCall(SalaryTempBean item){
            this.item = item;
        }
        @Override
        public void onClick(View v) {
            //反馈界面
            if(isFeedback){
                // A tap navigates only in feedback mode. The bean goes in under "item", which
                // compiles only because SalaryTempBean is Serializable or Parcelable.
                Intent intent = new Intent(activity, SalaryFeedbackDetailActivity.class);
                intent.putExtra("item",item);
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

        }
    }
}
