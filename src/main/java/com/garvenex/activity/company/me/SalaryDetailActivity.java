/*
 * Shows one salary sheet as label rows. onCreate reads a SalaryTempBean from the "SalaryDetail"
 * intent extra. Only when its salarySheetJson is non-empty does fillData parse that JSON array
 * into FullLabelBean pairs for fullView.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.FullLabelBean;
import com.garvenex.bean.SalaryTempBean;
import com.garvenex.utils.NumberUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.FullLabelView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalaryDetailActivity extends BaseActivity {
    @BindView(R.id.fullView)
    FullLabelView fullView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("工资明细");

        SalaryTempBean tempBean = (SalaryTempBean) getIntent().getSerializableExtra("SalaryDetail");

        // A missing extra or an empty sheet leaves fullView without data.
        if (tempBean != null) {
            if (!TextUtils.isEmpty(tempBean.salarySheetJson)) {
                fillData(tempBean);
            }
        }
    }

    /**
     * Each array element gives its name as the left label and its content as the right. Names
     * containing 金额 get NumberUtil.formatAmount plus 元, names containing 身份证 get
     * NumberUtil.formatIdentity, and all others show the content as is.
     */
    void fillData(SalaryTempBean tempBean) {
        List<FullLabelBean> beans = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(tempBean.salarySheetJson);
            for (int i = 0; i < array.length(); i++) {
                FullLabelBean bean = new FullLabelBean();
                JSONObject object = array.optJSONObject(i);
                // optString returns an empty string for a missing key, so name and content are
                // never null.
                String name = object.optString("name");
                bean.leftLable = name;
                String content = object.optString("content");
                if (!com.garvenex.utils.TextUtils.isEmpty(name)) {
                    if (name.indexOf("金额") >= 0) {
                        bean.rightLable = NumberUtil.formatAmount(content) + "元";
                    }
                    else if (name.contains("身份证")) {
                        bean.rightLable = NumberUtil.formatIdentity(content);
                    } else {
                        bean.rightLable = content;
                    }
                }
                else {
                    bean.rightLable=content;
                }
                beans.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fullView.fillData(beans);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_salary_detail);
        ButterKnife.bind(this);
    }
}
