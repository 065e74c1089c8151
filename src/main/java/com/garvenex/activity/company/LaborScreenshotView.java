/*
 * Renders a job poster from a PositionBean into an inflated card and captures it as a shareable
 * image. The caller assigns the public bean field, then calls fillData, which copies the job name,
 * date, age range, headcount, price, group prices, remark, company short name and logo into the
 * child views. Only after the card has been laid out does the caller call getPicture, which
 * snapshots the scroll view on a white background and writes it as a JPEG. fillData reads bean
 * without a null check, so bean must be set first.
 */
package com.garvenex.activity.company;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.bean.PositionBean;
import com.garvenex.bean.SharePicture;
import com.garvenex.config.AppContants;
import com.garvenex.utils.CodeHelp;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Poster of a job for colleagues (labour companies): the colleague-tab data with the group prices.
 * The caller sets bean, calls fillData, and later getPicture.
 */
public class LaborScreenshotView extends FrameLayout {

    ScrollView flShareView;
    TextView tvJobName;
    TextView tvDate;
    TextView tvSexAge;
    TextView tvRequestCount;
    TextView tvPrice;
    TextView tvUnit;
    PriceContainerView priceContainer;
    TextView tvRemark;
    TextView tvShop;
    ImageView ivCompanyLogo;
    /**
     * Must be assigned before fillData is called, because every line of fillData dereferences it.
     */
    public PositionBean bean;

    public LaborScreenshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this FrameLayout itself, so the findViewById calls below find children of
        // this view.
        LayoutInflater.from(context).inflate(R.layout.labor_share_layout, this);
        flShareView = findViewById(R.id.fl_content_share);
        tvJobName = findViewById(R.id.tv_share_jobName);
        tvDate = findViewById(R.id.tv_date);
        tvSexAge = findViewById(R.id.tv_sex_age);
        tvRequestCount = findViewById(R.id.tv_request_count);
        tvPrice = findViewById(R.id.tv_price);
        tvUnit = findViewById(R.id.tv_unit);
        priceContainer = findViewById(R.id.priceContainer);
        tvRemark = findViewById(R.id.tv_remark);
        tvShop = findViewById(R.id.tv_shop);
        ivCompanyLogo = findViewById(R.id.iv_company_logo);
    }

    public void fillData() {
        tvJobName.setText(bean.jobName);
        // 有更新时间用更新时间，否则用发布时间
        String date = TextUtils.isEmpty(bean.getJobUpdateTime()) ? bean.getJobCreateTime() : bean.getJobUpdateTime();
        // When both times are empty, tvDate is not touched and keeps whatever text the layout gave
        // it.
        if (!TextUtils.isEmpty(date)) {
            tvDate.setText("更新 : " + DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
        }
        tvSexAge.setText(bean.getAgeRange());
        tvRequestCount.setText(bean.getRecruitSumFormat());
        tvPrice.setText(bean.getPrice());
        tvUnit.setText(bean.getUnit());

        // Group prices are added in a fixed order: hourly salary with its unit suffix, then
        // management cost, then return cost. Each one is added only when its group value is
        // non-empty, so the container gets zero to three entries.
        List<String> byList = new ArrayList<>();
        if (!bean.isGroupHourSalaryEmpty()) {
            byList.add(bean.getGroupHourSalary() + getResources().getString(R.string.hour_price_unit));
        }
        if (!TextUtils.isEmpty(bean.getGroupManageCost())) {
            byList.add(bean.getManageCost());
        }
        if (!TextUtils.isEmpty(bean.getGroupReturnCost())) {
            byList.add(bean.getReturnCost());
        }
        priceContainer.fillData(byList);

        // With no group explanation the remark view is GONE, so it takes no space in the captured
        // card.
        if (TextUtils.isEmpty(bean.getGroupExplain())) {
            tvRemark.setVisibility(GONE);
        } else {
            tvRemark.setVisibility(VISIBLE);
            tvRemark.setText(bean.getGroupExplain());
        }
        tvShop.setText(bean.getGroupAbbreviationName());
        GlideUitl.load(getContext(), bean.getIconUrl(), ivCompanyLogo);
    }

    /**
     * Each call writes a new timestamped file; call it after layout so the card has its height.
     */
    public SharePicture getPicture() {
        // The snapshot is of flShareView, the scrolling card, not of this FrameLayout.
        Bitmap bitmap = CodeHelp.shotScrollView(flShareView, "#FFFFFF");
        // The file name is "labor_share" plus the current milliseconds plus ".jpg", placed under
        // AppContants.IMG_DIR.
        String path = CodeHelp.sharePic(bitmap, AppContants.IMG_DIR + "/labor_share" + System.currentTimeMillis() + ".jpg");
        SharePicture sharePicture = new SharePicture();
        sharePicture.bitmap = bitmap;
        sharePicture.path = path;
        // The thumbnail size is fixed and does not depend on the bitmap's real size.
        sharePicture.thumbWidth = 225;
        sharePicture.thumbHeight = 378;
        return sharePicture;
    }
}
