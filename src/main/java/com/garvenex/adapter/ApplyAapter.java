/*
 * Lists job applications, showing the job name, sign-up time and expected start for each. Tapping
 * a row opens PositionDetailActivity with that job's id. Each listener captures its bean at bind
 * time and uses the activity passed to setActivity, which must be set before any tap.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.PositionDetailActivity;
import com.garvenex.bean.JobApplyInfoList;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.TextUtils;

import java.util.List;

public class ApplyAapter extends BaseQuickAdapter<JobApplyInfoList, BaseViewHolder> {
    public ApplyAapter(List<JobApplyInfoList> data) {
        super(R.layout.item_menu_apply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobApplyInfoList pushBean) {

        helper.setText(R.id.tv_jobName2, pushBean.getJobName());
        // The time arrives as a yyyy-MM-dd HH:mm:ss string, is turned into a timestamp and is
        // formatted again as yyyy.MM.dd HH:mm.
        helper.setText(R.id.tv_apply_time2, "报名时间：" + DateUtils.formatDate(DateUtils.timeTotimstamp(pushBean.getTime(), "yyyy-MM-dd HH:mm:ss").longValue(), "yyyy.MM.dd HH:mm"));

        helper.setVisible(R.id.tv_estimate_entryTime,View.VISIBLE);
        // A missing or empty expected start date shows a fixed label in place of a date.
        if (!TextUtils.isEmpty(pushBean.estimateEntryTime)) {
            helper.setText(R.id.tv_estimate_entryTime, "预计到岗：" + DateUtils.formatDate(pushBean.estimateEntryTime,"yyyy.MM.dd"));
        } else {
            helper.setText(R.id.tv_estimate_entryTime, "预计到岗：随时到岗");
        }

        helper.itemView.setOnClickListener(new ItemListener(pushBean));
    }

    Activity activity;

    public void setActivity(Activity a) {
        this.activity = a;

    }

    class ItemListener implements View.OnClickListener {

        /**
         * The bean is captured per row at bind time, so a click always opens the job that was
         * bound to that row.
         */
        JobApplyInfoList bean;

        public ItemListener(JobApplyInfoList b) {
            bean = b;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, PositionDetailActivity.class);
            intent.putExtra("jobId", bean.getJobId());
            activity.startActivity(intent);
        }
    }
}
