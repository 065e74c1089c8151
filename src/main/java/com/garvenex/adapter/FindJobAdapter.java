/*
 * Binds job postings into list rows and opens either the job detail screen or the login screen
 * when a row is tapped. What a row shows depends on userType, which the caller sets, and on
 * whether a login token was stored. Shop and proxy users see the price in orange with no
 * return-fee block. Other users see the return fee, or a login prompt when there is no token.
 * Labour users get no welfare tags. The token is read from preferences once in the constructor and
 * reused by both binding and click handling.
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
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.PositionController;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.FillWelfaceView1;

import java.util.List;

public class FindJobAdapter extends BaseQuickAdapter<JobBean, BaseViewHolder> {
    Activity activity;
    PositionController controller;
    /**
     * Empty when no login was stored at construction. It is never re-read, so a later login is not
     * reflected by this adapter instance.
     */
    String token;
    /**
     * Compared against UserTypeContancts values on every bind, so a change only affects rows bound
     * afterwards. Rows already on screen keep their old look until they are rebound.
     */
    public int userType;
    public boolean isLaborStation;
    int type;

    public void setType(int type) {
        this.type = type;
    }

    public FindJobAdapter(Activity activity, List<JobBean> data) {
        super(R.layout.item_find_job, data);
        this.activity = activity;
        controller = new PositionController();
        token = UserSharedPreferencesUtil.getString(activity, "TOKEN");
    }

    @Override
    protected void convert(BaseViewHolder helper, JobBean item) {
        helper.setText(R.id.tv_position_name, item.getJobName());

        helper.setText(R.id.tv_price, item.getPrice());
        helper.setText(R.id.tv_unit, item.getUnit());
        helper.setText(R.id.tv_recruitSum, item.getRecruitSumFormat());
        // Both branches set the tv_price and tv_unit colours explicitly because rows are recycled.
        // Without this, a row last bound for one user type would keep the other type's colour.
        if (userType == UserTypeContancts.SHOP || userType == UserTypeContancts.PROXYER) {
            helper.setVisible(R.id.ll_return, View.GONE);
            helper.setTextColor(R.id.tv_price, activity.getResources().getColor(R.color.orange));
            helper.setTextColor(R.id.tv_unit, activity.getResources().getColor(R.color.orange));
        } else {
            // Without a token, the return fee is replaced by a login prompt text instead of
            // item.getReturnFree().
            if (TextUtils.isEmpty(token)) {
                helper.setText(R.id.tv_return, "登录后可查看");
            } else
                helper.setText(R.id.tv_return, item.getReturnFree());

            helper.setTextColor(R.id.tv_price, activity.getResources().getColor(R.color.color_33));
            helper.setTextColor(R.id.tv_unit, activity.getResources().getColor(R.color.color_33));
        }
        // The + "" forces a string, so a null factory type name appears as the text "null" rather
        // than failing.
        helper.setText(R.id.tv_factory_type, item.getFactoryTypeName() + "");
        helper.setText(R.id.tv_work_type, item.getJobTypeName());
        FillWelfaceView1 view = helper.getView(R.id.fill_welface);
        // Labour users never see welfare tags. The view is made visible again for other types so
        // that recycled rows are reset.
        if (userType == UserTypeContancts.LABOUR) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.fillData(item.getWelfareTag());
        }
        GlideUitl.load(activity, item.getIconUrl(), R.mipmap.ic_default_header_squre, (ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_company, item.getFactoryAbbreviationName());
        helper.setText(R.id.tv_distance, item.getCity());
        helper.setOnClickListener(R.id.ll_position, new InfoListener(item));
    }


    class InfoListener implements View.OnClickListener {
        JobBean item;

        public InfoListener(JobBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // When not logged in, this opens LoginActivity and finishes the host activity, so Back
            // from the login screen does not return to this list.
            if (TextUtils.isEmpty(token)) {
                Intent mIntent = new Intent();
                mIntent.setClass(activity, LoginActivity.class);
                activity.startActivity(mIntent);
                activity.finish();
            } else {
                Intent intent = new Intent();
                // The job id travels under the extra key "jobId"; the token is not passed along.
                intent.putExtra("jobId", item.getJobId());
                intent.setClass(activity, PositionDetailActivity.class);
                activity.startActivity(intent);
            }
        }
    }


}
