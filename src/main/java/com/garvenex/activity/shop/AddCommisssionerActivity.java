/*
 * Creates a commissioner from a three-row label form. setView inflates the layout and hooks the
 * commit button. onCreate fills the rows whose left labels are the keys commit later reads. commit
 * validates the entries and builds the JSON with the user's own storeId. The callback either
 * closes the screen or re-enables the button.
 */
package com.garvenex.activity.shop;

import android.os.Bundle;
import android.view.View;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.FullLabelBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.view.FullLabelView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form screen that creates a commissioner (招聘员) of the user's own store: name and phone are
 * required, password is optional.
 */
public class AddCommisssionerActivity extends BaseActivity {

    /**
     * Rows appear in the order of beanList. Their values are looked up by left label, not by
     * position.
     */
    FullLabelView fullView;
    View commitView;
    UserController controller = new UserController();

    @Override
    protected void setView() {
        setContentView(R.layout.activity_add_commissioner);
        fullView = findViewById(R.id.fullView);
        commitView = findViewById(R.id.tv_ok);
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * Uses fullView and tvTitle right after super.onCreate, so it relies on setView having bound
     * them during the base class's creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("创建招聘员");
        List<FullLabelBean> beanList = new ArrayList<>();
        FullLabelBean bean = new FullLabelBean();
        bean.leftLable = "招聘员姓名";
        bean.isEdit = true;
        bean.rightHint = "限2~6个字";
        // inputLength sets the input cap of each row: 6 characters for the name, 11 for the phone
        // and 16 for the password.
        bean.inputLength = 6;
        beanList.add(bean);

        FullLabelBean bean2 = new FullLabelBean();
        bean2.leftLable = "手机号码";
        bean2.isEdit = true;
        bean2.rightHint = "提示：作为登录账号使用";
        bean2.inputLength = 11;
        beanList.add(bean2);

        FullLabelBean bean3 = new FullLabelBean();
        bean3.leftLable = "初始密码";
        bean3.isEdit = true;
        bean3.rightHint = "选填 (招聘员可修改)";
        bean3.inputLength = 16;
        beanList.add(bean3);

        fullView.fillData(beanList);
    }

    void commit() {
        // 按左侧标签取值，标签须与上面一致
        fullView.adapter.readyReprint();
        // commit only checks that name and phone are non-empty; every other limit comes from the
        // row settings above. The password row is optional, so it is never checked.
        if (fullView.adapter.isTextEmpty("招聘员姓名")) {
            showToast("招聘员姓名不能为空");
            return;
        }
        if (fullView.adapter.isTextEmpty("手机号码")) {
            showToast("手机号码不能为空");
            return;
        }
        // isExecute is inherited state. Together with the disabled button, it keeps a second tap
        // from sending a duplicate request while one is pending.
        if (isExecute) return;
        isExecute = true;
        disableView(commitView);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", fullView.adapter.getText("招聘员姓名"));
            jsonObject.put("phone", fullView.adapter.getText("手机号码"));
            // The password is always put, even when empty.
            jsonObject.put("password", fullView.adapter.getText("初始密码"));
            //门店店长只能给自己的门店建招聘员
            jsonObject.put("storeId", getUser_2().getStoreId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result arrives in callback. Until then isExecute stays true and the button stays
        // disabled.
        controller.createCommissioner(jsonObject, activity, callback);
    }

    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            showToast(s);
            // On success the screen closes, so isExecute is never reset on this path.
            finish();
        }

        @Override
        public void onError(String error) {
            // The guard and the button are both reset so the user can correct the input and submit
            // again.
            isExecute = false;
            enableView(commitView);
            showToast(error);
        }
    };
}
