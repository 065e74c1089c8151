/*
 * Form for applying for a role. The user picks an identity from a bottom menu, enters a name, a
 * phone number and a remark whose length is shown against 200, then submits. commit checks
 * identity, name and phone in that order and stops at the first empty one with a toast. Otherwise
 * it sends a JSON body through UserController.roleApply with callback. A success shows a
 * WarnDialog whose dismissal closes LoginActivity, ServiceEntryActivity and this screen. An error
 * is toasted and leaves the form open.
 */
package com.garvenex.activity.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.MenuBean;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.WarnDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.ActivityStackManager;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.BottomChoiceMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LabourApplyActivity extends BaseActivity {

    EditText etRemark;
    TextView tvLenth;
    EditText etName;
    EditText etPhone;
    EditText etCompany;
    ScrollView scrollView;
    TextView tvIdentity;
    View companyView;
    BottomChoiceMenu menu;
    List<MenuBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_labour_applay);
        // Pans the window so the focused field stays visible above the soft keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        findViewById(R.id.tv_commit).setOnClickListener(clickListener);
        findViewById(R.id.iv_return).setOnClickListener(clickListener);
        tvIdentity = (TextView) findViewById(R.id.tv_identity);
        tvIdentity.setOnClickListener(clickListener);
        findViewById(R.id.iv_right_arror).setOnClickListener(clickListener);
        etRemark = (EditText) findViewById(R.id.et_remark);
        etCompany = (EditText) findViewById(R.id.et_company_name);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        companyView = findViewById(R.id.ll_company);
        tvLenth = (TextView) findViewById(R.id.tv_length);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, 12 characters shows "(12/200)". The counter only displays the
                // length; it does not cap it.
                tvLenth.setText(String.format("(%d/200)", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each entry pairs an id, later sent as "type", with the label shown to the user. Picking
        // the second entry, for instance, sets the tag to "1".
        list.add(new MenuBean("3", "劳务公司"));
        list.add(new MenuBean("1", "招聘门店"));
        list.add(new MenuBean("0", "招聘专员"));
        menu = new BottomChoiceMenu(this);
        menu.setData(list);
        menu.setCallback(new BottomChoiceMenu.Callback() {
            @Override
            public void onSelectItem(MenuBean menuBean) {
                tvIdentity.setText(menuBean.name);
                // The tag carries the value commit sends. The text is only checked to confirm that
                // a choice was made.
                tvIdentity.setTag(menuBean.id);
            }
        });

    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_return:
                    finish();
                    break;
                // The identity text and its arrow fall through to the same case, so both open the
                // menu.
                case R.id.tv_identity:
                case R.id.iv_right_arror:
                    menu.show();
                    break;
                case R.id.tv_commit:
                    commit();
                    break;
            }
        }
    };


    void commit() {
        String company = etCompany.getText().toString();
        String remark = etRemark.getText().toString();
        String name = etName.getText().toString();
        String identity = tvIdentity.getText().toString();
        String phone = etPhone.getText().toString();
        // This TextUtils is com.garvenex.utils.TextUtils. Validation stops at the first failure,
        // so only one toast appears per tap.
        if (TextUtils.isEmpty(identity)) {
            showToast("请选择您的身份");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("请填写您的姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写您的电话");
            return;
        }
        JSONObject param=new JSONObject();
        try {
            // Concatenating with "" makes each value a String. A null from getTagValue would
            // therefore be sent as the text "null".
            param.put("applyReason", "" + remark);
            param.put("type", "" + TextUtils.getTagValue(tvIdentity));
            param.put("name", "" + name);
            param.put("phone", "" + phone);
            // sourceType is always "0" from this screen.
            param.put("sourceType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result comes back through callback, not as a return value.
        new UserController().roleApply(param,activity,callback);
    }

    ResponseCallback<String> callback=new ResponseCallback<String>() {

        @Override
        public void onSuccess(String object) {
            WarnDialog warnDialog=new WarnDialog(activity);
            warnDialog.setTitle(getResources().getString(R.string.tijiaochenggong));
            warnDialog.setContent(getResources().getString(R.string.labour_message));
            // The dialog's dismiss listener, not its creation, triggers the screen closing.
            warnDialog.showDialog(listener);

        }

        @Override
        public void onError(String result) {
            showToast(result);
        }
    };

    DialogInterface.OnDismissListener listener=new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // Closes LoginActivity and ServiceEntryActivity through ActivityStackManager before
            // finishing this screen, so all three close together after a successful application.
            ActivityStackManager.getInstance().finishActivity(LoginActivity.class);
            ActivityStackManager.getInstance().finishActivity(ServiceEntryActivity.class);
            finish();
        }
    };
}
