/*
 * Shows a supply panel that switches between current and history views: a title, a description and
 * a switch label sit above an AverageView that displays five job counts. Tapping the switch label
 * plays an out animation on the root layout. When it ends, the in animation starts and switchData
 * flips groupjobStatus and the texts, so the swap lands between the two animations. Server data
 * arrives through supplyCall into fillData, which picks the history or current rendering from the
 * same groupjobStatus. Item taps open JobStateActivity carrying that status.
 */
package com.garvenex.activity.company;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.bean.JobBean;
import com.garvenex.bean.SupplyBean;
import com.garvenex.config.AppContants;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.view.AverageView;

import java.util.Objects;

public class SupplyView extends LinearLayout {


    @BindView(R.id.tv_supply)
    TextView tvSupply;

    @BindView(R.id.tv_describe)
    TextView tvDescribe;

    @BindView(R.id.tv_switch)
    TextView tvSwitch;

    @BindView(R.id.averageView)
    AverageView averageView;

    @BindView(R.id.ll_parent)
    View rootView;

    /**
     * Mode shared by switchData, fillData and the item-tap handler. switchData moves it between
     * AppContants.finsh and AppContants.employing, and it starts at 0.
     */
    int groupjobStatus = 0;

    PositionController controller = new PositionController();

    public SupplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.supply_view, this);
        ButterKnife.bind(this);
        averageView.isHandleTouch = true;
        Animation aOut = AnimationUtils.loadAnimation(getContext(), R.anim.tran_out);
        Animation aIn = AnimationUtils.loadAnimation(getContext(), R.anim.tran_in);
        // Both animations are loaded once and reused for every switch. This listener chains the in
        // animation and the label swap onto the end of the out animation.
        aOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rootView.startAnimation(aIn);
                // Switching changes only the labels and the mode. Counts already drawn stay as
                // they are until fillData runs again.
                switchData();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        tvSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.startAnimation(aOut);
            }
        });

        averageView.setCallBack(new AverageView.CallBack() {
            @Override
            public void OnItemClick(int position, AverageView.Item item, JobBean jobBean) {

                // items without a value are not clickable in this state
                if (groupjobStatus == 2){
                    if (Objects.equals("- -",item.value)){
                        return;
                    }
                }
                // Every other tap opens JobStateActivity with the tapped item's id as "function",
                // the counts JobBean, the current mode and type 1.
                Intent intent = new Intent();
                intent.setClass(getContext(), JobStateActivity.class);
                intent.putExtra("function", item.id);
                intent.putExtra("jobBean", jobBean);
                intent.putExtra("jobStatus", groupjobStatus);
                intent.putExtra("type", 1);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Each successful response goes straight to fillData. onError does nothing, so the previously
     * drawn counts stay on screen.
     */
    ResponseCallback<SupplyBean> supplyCall = new ResponseCallback<SupplyBean>() {
        @Override
        public void onSuccess(SupplyBean data) {
            fillData(data);
        }

        @Override
        public void onError(String msg) {

        }
    };

    public void refresh(){

    }

    public void switchData() {
        // Toggle: from finsh it moves to employing and shows the current-supply labels. From any
        // other value, including the initial 0 unless that equals finsh, it moves to finsh and
        // shows the history labels.
        if (groupjobStatus == AppContants.finsh) {
            tvSupply.setText("当前供应");
            tvDescribe.setText("（我送人给发单方）");
            tvSwitch.setText("历史供应");
            groupjobStatus = AppContants.employing;
        } else {
            tvSupply.setText("历史供应");
            tvDescribe.setText("（已下架的职位）");
            tvSwitch.setText("当前供应");
            groupjobStatus = AppContants.finsh;
        }
    }

    public void fillData(SupplyBean supplyBean) {
        // A fresh JobBean is built on every call, so AverageView receives only the five counts
        // copied from the SupplyBean. All other JobBean fields keep their defaults.
        JobBean jobBean = new JobBean();
        jobBean.setApplySum(supplyBean.getApplySum());
        jobBean.setInterviewSum(supplyBean.getInterviewSum());
        jobBean.setEntrySum(supplyBean.getEntrySum());
        jobBean.setDimissionSum(supplyBean.getDimissionSum());
        jobBean.setEliminationSum(supplyBean.getEliminationSum());
        // The rendering follows the mode at the moment data arrives, so data fetched before a
        // switch is drawn in the new mode.
        if (groupjobStatus == AppContants.finsh) {
            averageView.fillDataHistory(jobBean);
        } else {
            averageView.fillData(jobBean, true);
        }
    }

}
