/*
 * Binds each JobBean to a recommended-job row with name, price and unit text, a label view, a logo
 * loaded through GlideUitl, the company short name, the city and welfare tags. Each row gets its
 * own InfoListener holding that item. On tap, the listener reads the stored TOKEN: with none it
 * opens LoginActivity and finishes the host activity, otherwise it opens PositionDetailActivity
 * for the job. The activity field must be set before rows are bound or tapped, since image loading
 * and both navigation paths use it.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.PositionDetailActivity;
import com.garvenex.activity.user.LoginActivity;
import com.garvenex.bean.JobBean;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.FillWelfaceView1;
import com.garvenex.view.JobLabelView;

import java.util.List;

public class RecommendJobAdapter extends BaseQuickAdapter<JobBean, BaseViewHolder> {
    public int userType;
    public Activity activity;
    public boolean isLaborStation;

    public RecommendJobAdapter(List<JobBean> data) {
        super(R.layout.item_recommend_job, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobBean item) {
        // A null entry returns before any view is touched.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_position_name, item.getJobName());
        helper.setText(R.id.tv_price, item.getPrice());
        helper.setText(R.id.tv_unit, item.getUnit());
        JobLabelView jobLabelView = helper.getView(R.id.joblabel);
        // The label view gets a two-element array in a fixed order: job type name first, factory
        // type name second.
        jobLabelView.addData(new String[]{item.getJobTypeName(), item.getFactoryTypeName()});
        GlideUitl.load(activity, item.getIconUrl(), R.mipmap.ic_default_header_squre, (ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_company, item.getFactoryAbbreviationName());
        helper.setText(R.id.tv_distance, item.getCity());
        // A new listener is made on every bind and captures the current item, so a recycled row
        // opens the job it now shows.
        InfoListener listener = new InfoListener(item);
        helper.itemView.setOnClickListener(listener);

        FillWelfaceView1 fillWelfaceView = helper.getView(R.id.fill_welface);
        // Visibility is set to VISIBLE on every bind, so the welfare view is shown for each item
        // before its tags are filled.
        fillWelfaceView.setVisibility(View.VISIBLE);
        fillWelfaceView.fillData(item.getWelfareTag());
    }

    class InfoListener implements View.OnClickListener {
        JobBean item;

        public InfoListener(JobBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // A missing or empty TOKEN counts as logged out. Calling finish() after starting
            // LoginActivity takes the current activity off the back stack.
            String token = UserSharedPreferencesUtil.getString(activity, "TOKEN");
            if (TextUtils.isEmpty(token)) {
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Intent intent = new Intent();
                // PositionDetailActivity gets the job under the extra key "jobId".
                intent.putExtra("jobId", item.getJobId());
                intent.setClass(activity, PositionDetailActivity.class);
                activity.startActivity(intent);
            }
        }
    }
}
