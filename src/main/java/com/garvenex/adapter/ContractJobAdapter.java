/*
 * Lists jobs with a logo, job name, factory name and a shelf marker for finished jobs. Tapping the
 * row background opens SelectPeopleActivity for that job, passing the employing type and a fixed
 * function label.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.SelectPeopleActivity;
import com.garvenex.bean.JobBean;
import com.garvenex.config.AppContants;
import com.garvenex.utils.GlideUitl;

import java.util.List;

public class ContractJobAdapter extends BaseQuickAdapter<JobBean, BaseViewHolder> {






    int type;
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Taken in the constructor and used both as the Glide context and to start the next screen.
     */
    Activity activity ;
    public ContractJobAdapter(Activity activity,List<JobBean> data) {
        super(R.layout.item_contract_job,data);
        this.activity= activity;
    }
    public int jobStatus;
    public boolean residentTab;
    public int userType;


    @Override
    protected void convert(BaseViewHolder helper, JobBean item) {
        helper.setText(R.id.tv_jobName3,item.getJobName());
        ImageView view = helper.getView(R.id.iv_logo2);
        GlideUitl.load(activity,item.getIconUrl(),view);
        helper.setText(R.id.tv_jobName3,item.getJobName());
        // The shelf marker shows only when the job status equals AppContants.finsh. It is hidden
        // otherwise, so a recycled row does not keep it.
        if (item.getJobStatus()== AppContants.finsh){
            helper.setVisible(R.id.tv_shelf, View.VISIBLE);
        }else {
            helper.setVisible(R.id.tv_shelf, View.GONE);
        }
        helper.setText(R.id.tv_factory_name,item.getFactoryAbbreviationName());
        helper.setOnClickListener(R.id.contract_bg,new InfoListener(item));

    }

    class InfoListener implements View.OnClickListener{
        JobBean item;
        public InfoListener(JobBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // The target screen receives jobId, type AppContants.employing and the fixed function
            // string.
            intent.putExtra("jobId", item.getJobId());
            intent.putExtra("type", AppContants.employing);
            intent.putExtra("function", "入职");
            intent.setClass(activity, SelectPeopleActivity.class);
            activity.startActivity(intent);
        }
    }
}
