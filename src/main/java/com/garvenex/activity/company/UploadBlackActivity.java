/*
 * Screen for submitting a blacklist entry: member name, ID number, company, date and reason.
 * setView builds a five-row FullLabelView whose row labels double as the lookup keys for
 * adapter.getText. It also wires the date row to a DateMenu and ties the remark box to a character
 * counter in the last row. commit checks the fields in a fixed order and prepares a JSON request
 * behind the isExecute flag, which the shared callback clears on error. The title bar's right text
 * opens BlackRecordActivity.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.company.me.BlackRecordActivity;
import com.garvenex.adapter.FullLabelAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.CompanyBean;
import com.garvenex.bean.FullLabelBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.view.DateMenu;
import com.garvenex.view.FullLabelView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadBlackActivity extends BaseActivity {

    @BindView(R.id.full_view)
    FullLabelView fullLabelView;

    @BindView(R.id.tv_ok)
    TextView tvOK;

    @BindView(R.id.et_remark)
    EditText etMark;

    /**
     * Row order matters: the text watcher always writes to the last entry, so the reason row must
     * stay last.
     */
    List<FullLabelBean> beanList = new ArrayList<>();

    UserController controller = new UserController();

    private FullLabelAdapter adapter;

    /**
     * The row tapped most recently. Both the date picker callback and onActivityResult redraw the
     * row this points to.
     */
    FullLabelBean selectBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvOK must already be bound here, so the binding done in setView has to have run inside
        // super.onCreate.
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        tvTitle.setText("上传黑名单");
        setRightText("上传记录", ViewCallback);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_upload_black);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Each row's leftLable is also the key that commit passes to adapter.getText, so renaming
        // a label means renaming it in commit too.
        FullLabelBean bean = new FullLabelBean();
        bean.leftLable = "会员姓名";
        bean.rightHint = "请输入";
        bean.isEdit = true;
        // The name row is capped at 6 characters.
        bean.inputLength = 6;
        beanList.add(bean);
        bean = new FullLabelBean();
        bean.leftLable = "身份证号";
        bean.rightHint = "请输入";
        // The ID row is capped at 18 characters, and inputType 2 is handed through to the adapter.
        bean.inputLength = 18;
        bean.inputType = 2;
        bean.isEdit = true;
        beanList.add(bean);
        // The company and date rows are flagged isClick instead of isEdit.
        bean = new FullLabelBean();
        bean.leftLable = "发生企业";
        bean.rightHint = "请选择";
        bean.isClick = true;
        beanList.add(bean);
        bean = new FullLabelBean();
        bean.leftLable = "发生日期";
        bean.rightHint = "请选择";
        bean.isClick = true;
        beanList.add(bean);
        bean = new FullLabelBean();
        bean.leftLable = "发生原因";
        beanList.add(bean);
        fullLabelView.fillData(beanList);
        etMark.addTextChangedListener(textWatcher);
        adapter = fullLabelView.adapter;
        adapter.setCallBack(new FullLabelAdapter.CallBack() {
            @Override
            public void onItemCall(FullLabelBean label) {
                selectBean = label;
                // Only the date row is handled. Taps on other clickable rows just update
                // selectBean.
                switch (label.leftLable) {
                    case "发生日期":
                        DateMenu menu = new DateMenu(activity);
                        menu.setShowView(fullLabelView);
                        menu.isFilterDate = true;
                        menu.setCallback(new DateMenu.Callback() {
                            @Override
                            public void onSelectItem(String data, String content) {
                                // Stores the picked value as the row's right text and redraws only
                                // that row's position.
                                selectBean.rightLable = data;
                                int position = adapter.getItemPosition(selectBean);
                                adapter.notifyItemChanged(position);
                            }
                        });
                        menu.setTitle("发生日期");
                        menu.show();
                        break;

                }
            }
        });

    }

    /**
     * Passed to setRightText in onCreate, so the title bar's right text opens the upload records
     * screen.
     */
    View.OnClickListener ViewCallback = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            redirectActivity(BlackRecordActivity.class, false);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 120 and a "company" extra are handled, and they redraw
        // the row at selectBean. Null data or a missing bean leaves everything unchanged.
        if (requestCode == 120 && data != null) {
            CompanyBean bean = (CompanyBean) data.getSerializableExtra("company");
            if (bean != null) {
                int position = adapter.getItemPosition(selectBean);
                adapter.notifyItemChanged(position);
            }
        }
    }

    void commit() {
        // readyReprint runs before any getText call. The checks then stop at the first empty
        // field, in the order name, ID, date, company, reason, each showing its own toast.
        adapter.readyReprint();
        if (TextUtils.isEmpty(adapter.getText("会员姓名"))) {
            showToast("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(adapter.getText("身份证号"))) {
            showToast("请填写身份证号");
            return;
        }
        if (TextUtils.isEmpty(adapter.getText("发生日期"))) {
            showToast("请填写发生日期");
            return;
        }
        if (TextUtils.isEmpty(adapter.getText("发生企业"))) {
            showToast("请填写发生企业");
            return;
        }
        // The reason is read from the separate remark box, not from the reason row, which only
        // shows the character counter.
        if (TextUtils.isEmpty(etMark.getText().toString())) {
            showToast("请填写发生原因");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("name", adapter.getText("会员姓名"));
            params.put("identityCard", adapter.getText("身份证号"));
            params.put("phone", adapter.getText("手机号码"));
            // The date is sent with a fixed midnight time: a row value D is sent as "D 00:00:00".
            params.put("happenDate", adapter.getText("发生日期") + " 00:00:00");
            params.put("happenCompany", adapter.getText("发生企业"));
            params.put("remark", etMark.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // isExecute blocks a second submission while one is outstanding. Only callback.onError
        // resets it; on success the screen closes instead.
        if (isExecute) {
            return;
        }
        isExecute = true;

    }

    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            showToast(data);
            finish();
        }

        @Override
        public void onError(String msg) {
            // Clearing the flag after an error lets the user submit again.
            showToast(msg);
            isExecute = false;
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int length = s.toString().length();
            // Example: a 12-character remark sets the last row's right text to "12/200字" and
            // redraws only that row.
            beanList.get(beanList.size() - 1).rightLable = length + "/200字";
            adapter.notifyItemChanged(beanList.size() - 1);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
