/*
 * Shows the per-member salary records of one batch in two modes chosen by status. When status is
 * 3, each row gets a select circle and a modify button, and shows the state text in place of the
 * amount. Tapping the circle toggles isSelect, notifies the Callback and rebinds the row. Other
 * statuses show a plain row with an arrow. Tapping the right part opens the record detail with its
 * id and status, and the modify button opens the edit screen with the whole bean. getSelectCount
 * and getSelect read isSelect across all data, while selectList only reflects rows that have been
 * bound.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.VipSalaryDetailModifyActivity;
import com.garvenex.activity.company.VipSalaryDetailPlayedActivity;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.SalaryInfoBean;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;

import java.util.HashSet;
import java.util.List;

public class StoreSalaryDetailAdapter extends BaseQuickAdapter<SalaryInfoBean, BaseViewHolder> {

    public HashSet<SalaryInfoBean> selectList = new HashSet<>();
    public Activity activity;
    public boolean isShowSelectView = true;
    public int status;
    Callback callback;

    public StoreSalaryDetailAdapter(@Nullable List<SalaryInfoBean> data) {
        super(R.layout.item_factory_salary_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryInfoBean item) {
        ImageView imageView = helper.getView(R.id.civ_headImg);
        GlideUitl.load(MyApplication.getContext(), item.getHeadImgUrl(), imageView);
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_identity, String.format("（身份证尾号%s）", item.getFormatIdentityCode()));
        helper.setText(R.id.tv_group, "归属：" + item.abbreviationName);
        helper.setText(R.id.tv_salary, "" + item.getRealityMoney());

        TextView tv_modify = helper.getView(R.id.tv_modify);
        View iv = helper.getView(R.id.iv_select);
        // The avatar sits in a LinearLayout, so its params are cast to LinearLayout.LayoutParams;
        // both branches set leftMargin because a recycled view may come from the other mode.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();

        if (status == 3) {
            helper.setVisible(R.id.fl_select, View.VISIBLE);
            if (item.isSelect) {
                iv.setBackgroundResource(R.drawable.shape_circle_blue);
                // selectList follows isSelect only as rows bind, so selected rows never scrolled
                // into view are not in it.
                selectList.add(item);
            } else {
                iv.setBackgroundResource(R.drawable.shape_circle_white);
                selectList.remove(item);
            }
            helper.setOnClickListener(R.id.fl_select, new Listener(item));

            tv_modify.setVisibility(View.VISIBLE);
            tv_modify.setOnClickListener(new ModifyListener(item));
            lp.leftMargin = ScreenUtil.dp2px(0);
            imageView.setLayoutParams(lp);

            helper.setVisible(R.id.iv_right3, View.GONE);

            // In this mode the amount text becomes stateExplain and the group line shows the
            // identity code, overriding what the common lines above set.
            helper.setText(R.id.tv_salary, item.stateExplain);
            helper.setVisible(R.id.tv_unit, View.GONE);
            helper.setVisible(R.id.tv_identity, View.GONE);
            helper.setText(R.id.tv_group, item.getIdentityCode());

        } else {
            helper.setVisible(R.id.fl_select, View.GONE);
            helper.setVisible(R.id.iv_right3, View.VISIBLE);
            lp.leftMargin = ScreenUtil.dp2px(15);
            imageView.setLayoutParams(lp);

            tv_modify.setVisibility(View.GONE);
        }

        // The pay mark shows only when bindPay() is false and status is not 3.
        if(item.bindPay() || status == 3){
            helper.setVisible(R.id.iv_pay_mark,View.GONE);
        }else {
            helper.setVisible(R.id.iv_pay_mark,View.VISIBLE);
        }

        View viewById = helper.getView(R.id.line_salary1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) viewById.getLayoutParams();
        // This divider gets a 15dp left margin in both modes.
        lp2.leftMargin = ScreenUtil.dp2px(15);
        viewById.setLayoutParams(lp2);

        helper.setOnClickListener(R.id.rl_right_part, new RightListener(item));
    }

    /**
     * Counts by scanning the whole data list rather than selectList, so selected rows that were
     * never bound are included.
     */
    public int getSelectCount() {
        int count = 0;
        for (SalaryInfoBean bean : getData()) {
            if (bean.isSelect) count++;
        }
        return count;
    }

    /**
     * Joins the ids of selected records with commas and drops the trailing comma, e.g. ids 7 and 9
     * build "7,9," and return "7,9"; with nothing selected it returns an empty string.
     */
    public String getSelect() {
        StringBuffer buffer = new StringBuffer();
        for (SalaryInfoBean bean : getData()) {
            if (!bean.isSelect) {
                continue;
            }
            buffer.append(bean.getId());
            buffer.append(",");
        }
        if (buffer.toString().contains(",")) {
            return buffer.deleteCharAt(buffer.toString().length() - 1).toString();
        } else {
            return buffer.toString();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onSelectChange();
    }

    class Listener implements View.OnClickListener {
        SalaryInfoBean bean;

        public Listener(SalaryInfoBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Flips the flag and tells the Callback, then rebinds the row so convert redraws the
            // circle and updates selectList.
            if (bean.isSelect) {
                bean.isSelect = false;
            } else {
                bean.isSelect = true;
            }
            if (callback != null) {
                callback.onSelectChange();
            }
            int pos = getItemPosition(bean);
            notifyItemChanged(pos);
        }
    }

    class ModifyListener implements View.OnClickListener {
        SalaryInfoBean bean;

        public ModifyListener(SalaryInfoBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, VipSalaryDetailModifyActivity.class);
            intent.putExtra("salaryInfo", bean);
            activity.startActivity(intent);
        }
    }

    class RightListener implements View.OnClickListener {
        SalaryInfoBean bean;

        public RightListener(SalaryInfoBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, VipSalaryDetailPlayedActivity.class);
            intent.putExtra("salaryUserInfoId", bean.getId());
            // status is forwarded together with the record id.
            intent.putExtra("status", status);
            activity.startActivity(intent);
        }
    }
}
