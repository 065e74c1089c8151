/*
 * Lists salary totals per factory for one batch, each row showing logo, factory name, member count
 * and amount. Tapping anywhere on a row opens PayRecoredInfoActivity with that factory's id plus
 * the adapter-wide payState and groupPayInfoId. The owner must set these two fields and activity
 * before any tap.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.me.PayRecoredInfoActivity;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.SalaryInfoBean;
import com.garvenex.bean.SalaryRecordBean;
import com.garvenex.utils.GlideUitl;

import java.util.HashSet;
import java.util.List;

public class  PaySalaryDetailAdapter extends BaseQuickAdapter<SalaryRecordBean, BaseViewHolder> {
    public PaySalaryDetailAdapter(List<SalaryRecordBean> data) {
        super(R.layout.item_pay_salary_detail, data);
    }
    public HashSet<SalaryRecordBean> selectList = new HashSet<>();
    public Activity activity;
    public boolean isShowSelectView = true;
    public int payState;
    public String groupPayInfoId;


    @Override
    protected void convert(BaseViewHolder helper, SalaryRecordBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.biv_logo);
        GlideUitl.load(MyApplication.getContext(),item.iconUrl,imageView);
        // Appending "" turns a null name into the text null.
        helper.setText(R.id.tv_factory_name , item.factoryAbbreviationName + "");
        // A userSum of 8 shows as 8名会员.
        helper.setText(R.id.tv_vip_count , item.userSum + "名会员");
        helper.setText(R.id.tv_salary,item.transAmountSum);

        // The listener sits on the whole item view, so a tap anywhere on the row navigates.
        helper.itemView.setOnClickListener(new RightListener(item));

    }


    class RightListener implements View.OnClickListener{
        SalaryRecordBean bean;

        public RightListener(SalaryRecordBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity , PayRecoredInfoActivity.class);
            intent.putExtra("factoryId",bean.factoryId);
            intent.putExtra("payState",payState);
            intent.putExtra("groupPayInfoId",groupPayInfoId);
            // Passing the bean as an extra requires SalaryRecordBean to be Serializable or
            // Parcelable for this putExtra call to compile.
            intent.putExtra("SalaryRecordBean",bean);
            activity.startActivity(intent);
        }
    }


    /**
     * Flips isSelect on a SalaryInfoBean only; it neither redraws a row nor calls callback.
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
