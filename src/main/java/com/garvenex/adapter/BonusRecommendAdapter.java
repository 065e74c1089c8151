/*
 * Lists recommendation bonus records, showing the code, bonus status, who joined which factory,
 * the job, creation time, the recommender's avatar and name, and the bonus amount. Tapping a row
 * opens BonusInfoActivity with the whole bean. The public activity field is dereferenced during
 * bind for colors and Glide and again on click, so it must be assigned before the adapter is
 * attached.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.BonusInfoActivity;
import com.garvenex.bean.RecommendExcelBean;
import com.garvenex.config.BonusStatusContants;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;

import java.util.List;

public class BonusRecommendAdapter extends BaseQuickAdapter<RecommendExcelBean, BaseViewHolder> {
    public BonusRecommendAdapter(List<RecommendExcelBean> data) {
        super(R.layout.item_bonus_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendExcelBean item) {
        helper.setText(R.id.tv_id, "编号：" + item.getRecommendCode());
        // The raw status code is mapped to display text. Text containing 已 is colored color_bc and
        // any other text color_33; both branches run, so a reused row never keeps an old color.
        String status = BonusStatusContants.getValue(item.getBonusStatus());
        if (status.contains("已")) {
            helper.setTextColor(R.id.tv_status, activity.getResources().getColor(R.color.color_bc));
        } else {
            helper.setTextColor(R.id.tv_status, activity.getResources().getColor(R.color.color_33));
        }
        helper.setText(R.id.tv_status, status + "");
        helper.setText(R.id.tv_entry_info, item.getUserName() + "入职" + item.getFactoryAbbreviationName());
        helper.setText(R.id.tv_jobName, "推荐职位：" + item.getJobName());
        helper.setText(R.id.tv_time, "创建时间：" + DateUtils.formatDate(item.getRecommendCreateTime(), "yyyy年MM月dd日 HH:mm:ss"));
        ImageView imageView = helper.getView(R.id.civ_head33);

        GlideUitl.load(activity, item.recommendUserHeadImgUrl, imageView);

        helper.setText(R.id.tv_recommend_name, item.getRecommendUserName() + "推荐");
        helper.setText(R.id.tv_amount, item.getBonus() + "");

        helper.itemView.setOnClickListener(new Listener(item));
    }

    public Activity activity;

    class Listener implements View.OnClickListener {
        RecommendExcelBean bean;

        public Listener(RecommendExcelBean b) {
            bean = b;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, BonusInfoActivity.class);
            intent.putExtra("RecommendExcelBean", bean);
            activity.startActivity(intent);
        }

    }

}
