/*
 * Collects a position's fee and contact settings into a PositionParams object that the caller sets
 * in params before initView runs. initView binds the views and fills them from params. getData
 * writes the current input back into that same object. tv_ok validates the input, saves it and
 * posts it on EventBus. tv_preview validates the input and opens PositionDetailActivity with the
 * params. onPause saves the input without validating it.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.PositionBean;
import com.garvenex.bean.PositionParams;
import com.garvenex.dialog.LabelDialog;
import com.garvenex.eventbus.PublishEvent;
import com.garvenex.utils.DoubleFilter;
import com.garvenex.utils.NumberUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.AutoGrowContactView;
import com.garvenex.view.AutoGrowReturnView;
import com.garvenex.view.AutoGrowView;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   :<p> 岗位发布</p>
 */
public class PublicPositionCFragment extends BaseFragment {

    /**
     * Assigned by ButterKnife.bind in initView; all of them are null before that call.
     */
    @BindView(R.id.tv_publish_price)
    EditText tvPublishPrice;
    @BindView(R.id.auto_admin)
    AutoGrowView autoAdmin;
    @BindView(R.id.auto_return)
    AutoGrowReturnView autoReturn;
    @BindView(R.id.tv_publish_mark)
    TextView tvPublishMark;
    @BindView(R.id.auto_contact)
    AutoGrowContactView autoContact;

    /**
     * Must be non-null before initView. getData fills this object in place and returns it, so
     * commit, preview and onPause all share and change the same instance.
     */
    public PositionParams params;
    LabelDialog inputDialog;
    PositionBean previewBean;

    @Override
    public int getLayout() {
        return R.layout.fragment_public_position_c;
    }

    @Override
    public void initView(View rootView) {
        // Binding must come before fillData, which writes into the bound views.
        ButterKnife.bind(this, rootView);
        inputDialog = new LabelDialog(activity);
        fillData(params);
        // TextView applies filters when text is set, so adding DoubleFilter after fillData leaves
        // the pre-filled price unfiltered; only later edits pass through it.
        tvPublishPrice.setFilters(new InputFilter[]{new DoubleFilter()});
    }

    @OnClick({R.id.tv_ok, R.id.tv_publish_mark, R.id.tv_preview})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                commit();
                break;
            case R.id.tv_publish_mark:
                //发单说明
                inputDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String value) {
                        tvPublishMark.setText(value);
                        tvPublishMark.setHint("");
                    }
                });
                inputDialog.showDialog();
                inputDialog.setMaxLength(100);
                inputDialog.setHint("请输入发单说明信息");
                inputDialog.setLabelTitle("发单说明");
                break;
            case R.id.tv_preview:
                if (isPassVerify()) {
                    Intent intent = new Intent();
                    intent.setClass(activity, PositionDetailActivity.class);
                    // Reassigning params is a no-op in effect, since getData returns the same
                    // object, but it makes sure the preview gets the current input.
                    params = getData();          //传递参数到预览界面
                    intent.putExtra("params_preview", params);
                    redirectActivity(intent, false);
                }
                break;
        }
    }

    /**
     * 发布
     */
    private void commit() {
        if(isPassVerify()) {
            PositionParams pa = getData();
            pa.saveData(pa,activity);
            PublishEvent msg = new PublishEvent();
            msg.params = pa;
            // Subscribers receive the saved params together with step 204.
            msg.step = 204;
            EventBus.getDefault().post(msg);
        }
    }

    /*
     * 校验数据合法性
     */
    public boolean isPassVerify(){
        // Only the exact text "0" is rejected here; "0.0" or "00" pass this check.
        String strPrice = tvPublishPrice.getText().toString();
        if("0".equals(strPrice)){
            showToast("价格不能为0");
            return false;
        }

        String strPublish = tvPublishPrice.getText().toString();
        String strReturn = autoReturn.getData();
        String strAdmin = autoAdmin.getData();
        // strPublish reads the same text as strPrice. The check passes when at least one of price,
        // return and admin is non-empty. For example, an empty price with return "5" passes, and
        // all three empty fails.
        boolean isAllReturn = TextUtils.isEmpty(strPublish) && TextUtils.isEmpty(strReturn) && TextUtils.isEmpty(strAdmin);
        if (isAllReturn) {
            showToast("请填写一种或多种返费模式");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 填充数据
     */
    public void fillData(PositionParams data) {
        // The price is shown only when TextUtils.stringToInt gives a value above zero, so a zero
        // or empty value leaves the field's hint visible.
        if (TextUtils.stringToInt(data.groupHourSalary)>0) {
            tvPublishPrice.setText(data.groupHourSalary);
        }
        autoReturn.fillData(data.groupReturnCost);
        autoAdmin.fillData(data.groupManageCost);
        tvPublishMark.setText(data.groupExplain);
        // An empty id starts the contact list with the user name and phone stored in shared
        // preferences; otherwise the saved contacts are shown.
        if (TextUtils.isEmpty(data.id)) {
            autoContact.addView(UserSharedPreferencesUtil.getString(activity, "userNAME_O"), UserSharedPreferencesUtil.getString(activity,"PHONE_ORI"));
        } else  {
            autoContact.fillData(data.contacts);
        }
    }

    /**
     * 获取数据
     *
     * @return PositionParams
     */
    PositionParams getData() {
        String strPrice = tvPublishPrice.getText().toString();
        String strReturn = autoReturn.getData();
        String strAdmin = autoAdmin.getData();
        // The raw text is stored first, so an empty price stays empty; only non-empty text goes
        // through formatAmount.
        params.groupHourSalary = strPrice;
        if(!TextUtils.isEmpty(strPrice)){//如果价格不为空才格式化
            params.groupHourSalary = NumberUtil.formatAmount(strPrice);
        }
        params.groupManageCost = strAdmin;
        params.groupReturnCost = strReturn;
        params.groupExplain = tvPublishMark.getText().toString();
        params.contacts = autoContact.getData();
        params.groupId = getUser().getGroupId();
        return params;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves on every pause, even when isPassVerify would fail, so partly entered data is kept.
        PositionParams pa = getData();
        pa.saveData(pa,activity);
    }
}
