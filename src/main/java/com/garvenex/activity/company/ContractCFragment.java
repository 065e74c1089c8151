/*
 * Third contract step: collects a signing date, an optional quit date and an insurance cost into
 * the shared ContractParams and submits them. The host supplies params; onResume copies it into
 * the views. The date pickers and change() keep the next button enabled only while the signing
 * date holds a tag. commit() writes the views back, saves a local draft and posts params as JSON
 * once, then opens LaunchContractActivity with the returned contract id.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.ContractParams;
import com.garvenex.controller.ContractController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.DateMenu;

/*
合同C
 */
public class ContractCFragment extends BaseFragment {

    /**
     * Set by the host before display; commit() creates one if it is still null.
     */
    public ContractParams params;
    TextView tvSignTime;
    TextView tvQuitDate;
    EditText etInsuranceCost;
    TextView tvNext;
    ContractController controller = new ContractController();

    @Override
    public int getLayout() {
        return R.layout.fragment_contract_c;
    }

    @Override
    public void initView(View view) {
        tvSignTime = view.findViewById(R.id.tv_sign_time);
        tvQuitDate = view.findViewById(R.id.tv_quit_date);
        etInsuranceCost = view.findViewById(R.id.et_insuranceCost);
        tvNext = view.findViewById(R.id.tv_next);
        tvSignTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(tvSignTime);
            }
        });
        tvQuitDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(tvQuitDate);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // Runs before any date is chosen, so the button starts disabled unless fillData later
        // supplies a signing time.
        change();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from params on every resume, so the stored values overwrite whatever the views
        // showed before.
        fillData();
    }

    // 显示 yyyy.MM.dd，tag 保存提交的时间
    void selectDate(final TextView textView) {
        DateMenu dateMenu = new DateMenu(activity);
        dateMenu.setCallback(new DateMenu.Callback() {
            @Override
            public void onSelectItem(String time, String timestemp) {
                textView.setText(DateUtils.formatDate(DateUtils.timeTotimstamp(time, "yyyy-MM-dd"), "yyyy.MM.dd"));
                // The tag, not the display text, is what commit() submits and what change() tests.
                textView.setTag(timestemp);
                change();
            }
        });
        dateMenu.setShowView(textView);
        dateMenu.show();
    }

    void showDate(TextView textView, String time) {
        // The tag is set even for an empty time, which clears an earlier choice so change()
        // disables the button again.
        textView.setTag(time);
        if (!TextUtils.isEmpty(time)) {
            // Stored times carry a time part, unlike picker output, hence the longer input pattern
            // here.
            textView.setText(DateUtils.formatDate(DateUtils.timeTotimstamp(time, "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd"));
        }
    }

    public void fillData() {
        if (params == null) return;
        showDate(tvSignTime, params.signTime);
        showDate(tvQuitDate, params.quitDate);
        etInsuranceCost.setText(params.insuranceCost);
        change();
    }

    /**
     * The generate button is enabled once the signing date is set.
     */
    public void change() {
        if (TextUtils.isEmpty(TextUtils.getTagValue(tvSignTime))) {
            tvNext.setBackgroundColor(getResources().getColor(R.color.blue_disable));
            tvNext.setClickable(false);
        } else {
            tvNext.setClickable(true);
            tvNext.setBackgroundColor(getResources().getColor(R.color.blue_color));
        }
    }

    void commit() {
        if (params == null) params = new ContractParams();
        params.signTime = TextUtils.getTagValue(tvSignTime);
        params.quitDate = TextUtils.getTagValue(tvQuitDate);
        params.insuranceCost = etInsuranceCost.getText().toString();
        // The draft is saved before the isExecute guard, so a tap while a request is pending still
        // updates it.
        params.save(activity);
        // Blocks a second request until one of the callbacks clears the flag.
        if (isExecute) return;
        isExecute = true;
        tvNext.setClickable(false);
        controller.save(params.toJson(), callback, activity);
    }

    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String contractId) {
            isExecute = false;
            tvNext.setClickable(true);
            // 合同已生成，清除草稿
            UserSharedPreferencesUtil.saveString(activity, "contract infomation", "");
            Intent intent = new Intent(activity, LaunchContractActivity.class);
            intent.putExtra("jobId", params.jobId);
            intent.putExtra("contractId", contractId);
            redirectActivity(intent, false);
        }

        @Override
        public void onError(String msg) {
            // Both outcomes clear the flag and re-enable the button, so the user can retry after
            // an error.
            isExecute = false;
            tvNext.setClickable(true);
            showToast(msg);
        }
    };
}
