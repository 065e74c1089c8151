/*
 * Fills the create-website screen with a fixed form. setView inflates the layout and binds
 * fullLabelView. It then builds ten FullLabelBean rows in display order and hands the whole list
 * to fullLabelView.fillData in one call. The first three rows are typed inputs (isEdit), and the
 * remaining seven are choice rows (isClick).
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.FullLabelBean;
import com.garvenex.view.FullLabelView;

import java.util.ArrayList;
import java.util.List;

public class CreateWebSiteActivity extends BaseActivity {

    @BindView(R.id.full_view)
    FullLabelView fullLabelView;

    /**
     * Collects the rows in the order they are added; nothing here clears it, so running setView a
     * second time would append a second set of ten rows.
     */
    List<FullLabelBean> labelBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_create_web_site);
        ButterKnife.bind(this);

        // The bean variable is reused, but each row is a fresh object, so the list holds ten
        // distinct beans; the editable rows use inputLength 6, 25 and 25.
        FullLabelBean bean = new FullLabelBean();
        bean.leftLable = "公司简称";
        bean.isEdit = true;
        bean.rightHint = "请输入";
        bean.inputLength = 6;
        labelBeanList.add(bean);


        bean = new FullLabelBean();
        bean.leftLable = "公司全称";
        bean.isEdit = true;
        bean.rightHint = "请输入";
        bean.inputLength = 25;
        labelBeanList.add(bean);


        bean = new FullLabelBean();
        bean.leftLable = "公司法人";
        bean.leftLableAdd = "（选填）";
        bean.isEdit = true;
        bean.hasSpaceView = true;
        bean.rightHint = "请输入";
        bean.inputLength = 25;
        labelBeanList.add(bean);

        // From here on, every row sets isClick instead of isEdit; three of them still carry an
        // inputLength (25, 25, 20), and the other four leave it unset.
        bean = new FullLabelBean();
        bean.leftLable = "公司负责人";
        bean.isClick = true;
        bean.rightHint = "请选择";
        bean.inputLength = 25;
        labelBeanList.add(bean);

        bean = new FullLabelBean();
        bean.leftLable = "登录手机号";
        bean.isClick = true;
        bean.rightHint = "请选择";
        bean.inputLength = 25;
        labelBeanList.add(bean);


        bean = new FullLabelBean();
        bean.leftLable = "合作类型";
        bean.isClick = true;
        bean.rightHint = "请选择";
        labelBeanList.add(bean);

        bean = new FullLabelBean();
        bean.leftLable = "发单资质";
        bean.isClick = true;
        bean.hasSpaceView = true;
        bean.rightHint = "请输入";
        bean.inputLength = 20;
        labelBeanList.add(bean);


        bean = new FullLabelBean();
        bean.leftLable = "所在地区";
        bean.isClick = true;
        bean.rightHint = "请选择";
        labelBeanList.add(bean);

        bean = new FullLabelBean();
        bean.leftLable = "详细地址";
        bean.isClick = true;
        bean.rightHint = "请选择";
        labelBeanList.add(bean);

        bean = new FullLabelBean();
        bean.leftLable = "公司简介";
        bean.isClick = true;
        bean.rightHint = "";
        labelBeanList.add(bean);
        // fillData runs once, after all ten rows are added, so the view receives the complete form
        // in a single pass.
        fullLabelView.fillData(labelBeanList);
    }
}
