/*
 * Binds each JobBean to a recommended-job row. The job name, price and unit come from the item.
 * The label chips, logo, company text and region text are fixed values, so they are the same on
 * every row.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.JobBean;
import com.garvenex.utils.GlideUitl;
import com.garvenex.view.JobLabelView;

import java.util.List;

public class StoreRecommendAdapter extends BaseQuickAdapter<JobBean, BaseViewHolder> {

    Activity activity;

    public StoreRecommendAdapter(@Nullable List<JobBean> data) {
        super(R.layout.item_store_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobBean item) {
        helper.setText(R.id.tv_position_name,item.getJobName());

        helper.setText(R.id.tv_price,item.getPrice());
        helper.setText(R.id.tv_unit,item.getUnit());

        JobLabelView labelView = helper.getView(R.id.joblabel);
        // addData gets a fixed two-element array, so every row shows the same two labels whatever
        // the item holds.
        labelView.addData(new String[]{"普工","电子厂"});

        GlideUitl.load(activity,"",R.mipmap.ic_launcher_squera,(ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_company,"龙华富士康");
        helper.setText(R.id.tv_distance,"深圳市");
    }
}
