/*
 * Fetches the company's certification info and shows it as read-only label rows: full name, short
 * name, legal representative and certification state. Nothing is shown until the request succeeds,
 * and an error only shows a toast.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.AuthBean;
import com.garvenex.bean.FullLabelBean;
import com.garvenex.controller.ContractController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.view.FullLabelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业认证信息 (电子合同用), opened from the company page once the company is certified. Rows come
 * from the certification info the server holds.
 */
public class AuthInfoActivity extends BaseActivity {

    FullLabelView fullView;
    ContractController controller = new ContractController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("企业认证");
        controller.getAuthInfo(authCall);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_auth_info);
        fullView = findViewById(R.id.full_view);
    }

    ResponseCallback<AuthBean> authCall = new ResponseCallback<AuthBean>() {
        @Override
        public void onSuccess(AuthBean auth) {
            // A null reply leaves the list empty and shows no message.
            if (auth == null) return;
            List<FullLabelBean> list = new ArrayList<>();
            list.add(label("企业全称", auth.fullName));
            list.add(label("企业简称", auth.abbreviationName));
            list.add(label("法定代表人", auth.legalPersonName));
            // Only 1 means certified; any other value, for example 0, shows 未认证.
            list.add(label("认证状态", auth.isAuthentication == 1 ? "已认证" : "未认证"));
            fullView.fillData(list);
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }
    };

    /**
     * Rows built here never set isClick, unlike the rows on the account screen.
     */
    FullLabelBean label(String left, String right) {
        FullLabelBean bean = new FullLabelBean();
        bean.leftLable = left;
        bean.rightLable = right;
        return bean;
    }
}
