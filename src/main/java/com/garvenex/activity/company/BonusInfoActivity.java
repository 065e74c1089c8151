/*
 * Shows one recommendation bonus record passed in as the serializable extra "RecommendExcelBean".
 * The header views are filled from that bean, and the job row opens PositionDetailActivity for the
 * bean's job id. The bonus breakdown is then requested by jobRecommendId through
 * PositionController. beanList is the list the adapter shows, so the callback appends to it and
 * notifies the adapter. An empty or failed result shows the recycler's empty view instead.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.BonusInfoAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.BonusInfoBean;
import com.garvenex.bean.RecommendExcelBean;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.view.PackRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BonusInfoActivity extends BaseActivity {

    @BindView(R.id.tv_entry_info)  TextView tvEntryInfo;
    @BindView(R.id.tv_jobName)  TextView tvJobName;
    @BindView(R.id.tv_recommend_people)  TextView tvPeople;
    @BindView(R.id.tv_bonus)  TextView tvBonus;
    @BindView(R.id.tv_code)  TextView tvCode;
    @BindView(R.id.tv_time)  TextView tvTime;
    @BindView(R.id.civ_head)  CircleImageView imageView;
    @BindView(R.id.pack_recyler)
    PackRecyclerView packRecyclerView;
    BonusInfoAdapter adapter;
    List<BonusInfoBean> beanList = new ArrayList<>();
    @Override
    protected void setView() {
        setContentView(R.layout.activity_bonus_info);
        ButterKnife.bind(this);    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("奖金详情");
        // The extra must be present; every line below dereferences the bean without a null check.
        RecommendExcelBean bean = (RecommendExcelBean) getIntent().getSerializableExtra("RecommendExcelBean");
        tvEntryInfo.setText(bean.getUserName()+"入职"+bean.getFactoryAbbreviationName());
        // Screen width minus 35dp; applied only when the job name is long.
        int width = ScreenUtil.getScreenWidth(activity)-ScreenUtil.dp2px(30)-ScreenUtil.dp2px(5) ;
        // Names over 16 characters are cut to their first 14 plus "...> " and the view gets a
        // fixed width; shorter names just get ">" appended.
        if(bean.getJobName().length() > 16){
            tvJobName.setWidth(width);
            String jobName = bean.getJobName().substring(0, 14);
            tvJobName.setText(jobName+"...> ");
        }else {
            tvJobName.setText(bean.getJobName()+">");
        }
        findViewById(R.id.ll_job).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PositionDetailActivity.class);
                intent.putExtra("jobId",bean.getJobId());
                redirectActivity(intent,false);
            }
        });
        tvPeople.setText(bean.getRecommendUserName());
        tvBonus.setText(bean.getBonus()+"元");
        tvCode.setText(bean.getRecommendCode());
        // The creation time is shown with date and seconds.
        tvTime.setText(DateUtils.formatDate(bean.getRecommendCreateTime(), "yyyy年MM月dd日 HH:mm:ss"));
        GlideUitl.load(activity,bean.recommendUserHeadImgUrl,imageView);
        PositionController controller = new PositionController();
        // The request is started before the adapter is created; the callback below uses adapter
        // when the response arrives.
        controller.getBonusList(bean.getJobRecommendId(),callback);
        adapter = new BonusInfoAdapter(beanList);
        packRecyclerView.setAdapter(adapter);
    }
    ResponseListCallback<BonusInfoBean> callback = new ResponseListCallback<BonusInfoBean>() {
        @Override
        public void onSuccess(List<BonusInfoBean> list) {
            // Appending to beanList, the list the adapter was built on, is why
            // notifyDataSetChanged alone refreshes the rows.
            if(list != null && list.size() > 0){
                beanList.addAll(list);
                adapter.notifyDataSetChanged();
            }else {
                // An empty result and an error both show the same empty view.
                packRecyclerView.setEmptyView(adapter, null);
            }
        }

        @Override
        public void onError(String error) {
            packRecyclerView.setEmptyView(adapter, null);
        }
    };
}
