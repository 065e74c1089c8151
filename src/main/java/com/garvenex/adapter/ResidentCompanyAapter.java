/*
 * Binds StationBean rows for a bottom menu with the job name, a finish marker, the factory logo
 * and the short name. The finish marker shows when the job status equals AppContants.finsh. When
 * isBind is true, each row shows a change-bind button. Its BindListener posts a ChangeBindEvent on
 * the default EventBus and then opens ChangeBindResidentActivity with the station as the
 * "StationBean" extra. setActivity must be called before binding, because logos load against that
 * activity and the listener starts activities from it.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.me.ChangeBindResidentActivity;
import com.garvenex.bean.StationBean;
import com.garvenex.config.AppContants;
import com.garvenex.eventbus.ChangeBindEvent;
import com.garvenex.utils.GlideUitl;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ResidentCompanyAapter extends BaseQuickAdapter<StationBean,BaseViewHolder> {

    public boolean isBind;
    Activity activity;
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ResidentCompanyAapter(List<StationBean> data) {
        super(R.layout.item_menu_resident_company, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, StationBean item) {
        helper.setText(R.id.tv_jobName,item.getJobName());
        // isBind is read on each bind, so changing it needs a redraw to take effect on rows
        // already shown.
        if(isBind){
            helper.setVisible(R.id.tv_change_bind,View.VISIBLE);
            helper.setOnClickListener(R.id.tv_change_bind,new BindListener(item));
        }else{
            helper.setVisible(R.id.tv_change_bind,View.GONE);
        }
       if(item.getJobStatus()== AppContants.finsh){
           helper.setVisible(R.id.tv_finish_flag,View.VISIBLE);
       }else {
           helper.setVisible(R.id.tv_finish_flag,View.GONE);
       }
        ImageView iv = helper.getView(R.id.bi_company_logo);
        GlideUitl.load(activity,item.getFactoryIconUrl(),iv);
        helper.setText(R.id.tv_company,item.getFactoryAbbreviationName());
    }

    class BindListener implements View.OnClickListener {
        StationBean item;

        public BindListener(StationBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {

            ChangeBindEvent changeBindEvent = new ChangeBindEvent();
            // The event is posted before the activity is started, so subscribers get it first.
            EventBus.getDefault().post(changeBindEvent);
            Intent intent = new Intent(activity,ChangeBindResidentActivity.class);
            intent.putExtra("StationBean",item);
            activity.startActivity(intent);
        }
    }
}
