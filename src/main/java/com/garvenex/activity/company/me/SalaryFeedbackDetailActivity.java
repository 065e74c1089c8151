/*
 * Shows a salary feedback entry with a name, a contact line, a time, a problem type and a remark.
 * setView binds the views and then fills them with fixed text in fillData, so the fields are set
 * before any write; onCreate only sets the title.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;

public class SalaryFeedbackDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_circle_header)
    ImageView ivCircleHeader;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.tv_mark)
    TextView tvMark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("反馈详情");
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_salary_feedback_detail);
        ButterKnife.bind(this);
        fillData();
    }

    /**
     * Writes only the five text views.
     */
    void fillData() {
        tvName.setText("张三");
        tvTime.setText("2020年5月20日 19:50");
        tvInfo.setText("13800000000 | 身份证尾号:1212");
        tvMark.setText("我的工时计算错了，我觉得少了8个小时，麻\n烦帮我在核对一下，谢谢！");
        tvProblem.setText("工时有问题");
    }
}
