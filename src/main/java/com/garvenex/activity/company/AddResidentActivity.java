/*
 * Shows a three-row form for a new resident (name, phone, optional initial password) and sends it
 * to the server through PositionController.addStation. The rows are built as FullLabelBean entries
 * and later read back by their left-label text, so the labels set in onCreate must match the
 * strings used in click exactly. A tap on the commit view checks that name and phone are filled,
 * then sets isExecute and disables the button so the form is sent once. The callback closes the
 * screen on success; on error it clears the guard and re-enables the button so the user can retry.
 */
package com.garvenex.activity.company;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.FullLabelBean;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.view.FullLabelView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddResidentActivity extends BaseActivity {

    @BindView(R.id.fullView)
    FullLabelView fullView;
    @BindView(R.id.tv_ok)  View commitView;
    PositionController controller = new PositionController();

    @Override
    protected void setView() {
        setContentView(R.layout.activity_add_resident);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("创建驻厂");
        List<FullLabelBean> beanList = new ArrayList<>();
        FullLabelBean bean = new FullLabelBean();
        bean.leftLable = "驻厂姓名";
        bean.isEdit = true;
        bean.rightHint = "限2~6个字";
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
        bean3.rightHint = "选填 (驻厂可修改)";
        bean3.inputLength = 16;
        beanList.add(bean3);

        // The row order here is the order the rows appear in fullView.
        fullView.fillData(beanList);
    }
    @OnClick(R.id.tv_ok)
    void click(){
        fullView.adapter.readyReprint();
        // Looked up by label, so renaming a row in onCreate without changing these strings breaks
        // validation.
        if(fullView.adapter.isTextEmpty("驻厂姓名")){
            showToast("驻厂姓名不能为空");
            return;
        }
        if(fullView.adapter.isTextEmpty("手机号码")){
            showToast("手机号码不能为空");
            return;
        }
        // Checked after validation, so a form that fails validation never sets the guard and can
        // be submitted again; a tap while a request is pending returns here.
        if(isExecute)return;
        isExecute = true;
        disableView(commitView);
        String residentName = fullView.adapter.getText("驻厂姓名");
        String phone = fullView.adapter.getText("手机号码");
        // The password row is optional and is not checked for emptiness before being sent.
        String password = fullView.adapter.getText("初始密码");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name",residentName);
            jsonObject.put("phone",phone);
            jsonObject.put("password",password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        controller.addStation(jsonObject, callback, activity);
    }
    /**
     * onSuccess shows the server's message and closes the screen. onError resets isExecute and
     * re-enables the button, which click needs before it will send again.
     */
    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            showToast(s);
            finish();
        }

        @Override
        public void onError(String error) {
            isExecute = false;
            enableView(commitView);
            showToast(error);
        }
    };

}
