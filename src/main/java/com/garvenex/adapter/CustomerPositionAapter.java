/*
 * Lists job postings, each with a name, job-type and factory-type labels, a logo, the company's
 * short name, the city and welfare tags. Tapping a row first checks for a stored token. Without
 * one, it opens LoginActivity and finishes the current activity. With one, it opens
 * PositionDetailActivity for the job id of the bean stored in the row's tag.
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
import com.garvenex.bean.PositionJob;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.FillWelfaceView1;
import com.garvenex.view.JobLabelView;

import java.util.List;

public class CustomerPositionAapter extends BaseQuickAdapter<PositionJob, BaseViewHolder> {

    /**
     * Must be set before rows are bound or clicked; image loading, token lookup and navigation all
     * go through it.
     */
    Activity activity;
    public boolean isLaborStation;
    public int userType;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public CustomerPositionAapter(List<PositionJob> data) {
        super(R.layout.item_customer_position, data);

    }

    String salary="";
    String salaryUnit;

    @Override
    protected void convert(BaseViewHolder helper, PositionJob item) {

        // The tag carries the bean to Listener, and a new listener is attached on each bind so
        // that recycled rows open the job they now show.
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(new Listener());

        helper.setText(R.id.tv_position_name, item.getJobName());
        JobLabelView jobLabelView1 = helper.getView(R.id.joblabel);
        // The label view gets two entries in this order: the job type name, then the factory type
        // name.
        jobLabelView1.addData(new String[]{item.getJobTypeName(), item.getFactoryTypeName()});
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        GlideUitl.load(activity, item.getIconUrl(), R.mipmap.ic_default_header_squre, iv_logo);
        helper.setText(R.id.tv_company, item.getFactoryAbbreviationName());
        helper.setText(R.id.tv_distance,item.getCity());
        FillWelfaceView1 welfaceView = helper.getView(R.id.fill_welface);

        welfaceView.setVisibility(View.VISIBLE);
        welfaceView.fillData(item.getWelfareTag());

    }

    class Listener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            String token = UserSharedPreferencesUtil.getString(activity, "TOKEN");
            // An empty token counts as logged out and sends the user to the login screen.
            if (TextUtils.isEmpty(token)) {
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                // Finishing the current activity takes it off the back stack, so backing out of
                // login does not return to this list.
                activity.finish();
            } else {

                PositionJob tag = (PositionJob) v.getTag();
                    Intent intent = new Intent();
                    intent.setClass(activity, PositionDetailActivity.class);
                    intent.putExtra("jobId", tag.getJobId());

                    activity.startActivity(intent);
            }

        }
    }


}
