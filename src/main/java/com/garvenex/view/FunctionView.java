/*
 * Stacks four inflated layouts into a vertical function panel and routes taps on its entries. Four
 * text entries open activities through redirectActivity, and three images open pages through
 * AppUtils.jumpToSecondPage with different Config keys. The partner image height is scaled from
 * the screen width, and hidePolicy collapses the ll_container block.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.company.GoodCustomerActivity;
import com.garvenex.activity.company.GoodLaborActivity;
import com.garvenex.activity.company.GoodWorkerActivity;
import com.garvenex.activity.company.HomeRecruitmentStoreActivity;
import com.garvenex.config.Config;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.ScreenUtil;

public class FunctionView extends LinearLayout {

    @BindView(R.id.tv_customer)
    TextView tvCustomer;

    @BindView(R.id.tv_labour)
    TextView tvLabour;

    @BindView(R.id.tv_shop)
    TextView tvShop;

    @BindView(R.id.tv_member)
    TextView tvMember;

    @BindView(R.id.iv_policy)
    ImageView ivPolicy;

    @BindView(R.id.iv_plan)
    ImageView ivPlan;
    @BindView(R.id.iv_partner)
    ImageView ivPartner;

    @BindView(R.id.ll_container)
    View containerView;

    public FunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The inflation order sets the vertical order of the blocks. ButterKnife.bind must follow
        // all four calls because it looks up the ids among the inflated children, and a missing id
        // makes the binding fail.
        LayoutInflater.from(context).inflate(R.layout.function_view4, this);
        LayoutInflater.from(context).inflate(R.layout.function_view2, this);
        LayoutInflater.from(context).inflate(R.layout.layout_partner, this);
        LayoutInflater.from(context).inflate(R.layout.space_view_height10, this);
        ButterKnife.bind(this);
        tvCustomer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectActivity(GoodCustomerActivity.class);
            }
        });
        tvLabour.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectActivity(GoodLaborActivity.class);
            }
        });
        tvMember.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectActivity(GoodWorkerActivity.class);
            }
        });
        tvShop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectActivity(HomeRecruitmentStoreActivity.class);
            }
        });
        ivPlan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.jumpToSecondPage(getContext(), Config.FLEXIBLE_RECRUIT);
            }
        });
        ivPolicy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.jumpToSecondPage(getContext(), Config.POLICY);
            }
        });
        ivPartner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.jumpToSecondPage(getContext(), Config.CITY_PARTNER_H5);
            }
        });
        // The height keeps a 4:23 ratio to the screen width less 30dp. At 1080px and 3px per dp,
        // (1080-90)*4/23 gives 172px after truncation.
        LayoutParams layoutParams = (LayoutParams) ivPartner.getLayoutParams();
        int w = ScreenUtil.getScreenWidth(context);
        layoutParams.height = (int) ((w - ScreenUtil.dp2px(30)) * 4 / 23f);
        ivPartner.setLayoutParams(layoutParams);
    }

    /**
     * GONE removes the container from layout, so the blocks below it close up.
     */
    public void hidePolicy() {
        containerView.setVisibility(GONE);
    }

    /**
     * Builds an explicit intent for the given class with no extras and starts it from this view's
     * context.
     */
    public void redirectActivity(Class<?> cl) {
        Intent intent = new Intent();
        intent.setClass(getContext(), cl);
        getContext().startActivity(intent);
    }
}
