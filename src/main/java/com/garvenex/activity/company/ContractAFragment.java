/*
 * Collects the first contract step: employer, job title, and start and end dates. Each date label
 * shows a dotted display date, while its tag holds the value that is submitted. change() enables
 * the next button only when both text fields and both tags are filled. Pressing next copies the
 * fields into params and posts a ContractEvent with step 206, which ContractActivity handles by
 * showing the wage step. The activity sets params before the fragment is shown, and onResume
 * copies them back into the fields.
 */
package com.garvenex.activity.company;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.ContractParams;
import com.garvenex.eventbus.ContractEvent;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.DateMenu;

import org.greenrobot.eventbus.EventBus;

public class ContractAFragment extends BaseFragment {

    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_next)
    TextView tvNext;
    public ContractParams params;
    String contractIds;
    String jobApplyIds;
    String jobId;

    /**
     * Shared by both text fields, so every keystroke rechecks whether next may be enabled.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            change();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public int getLayout() {
        return R.layout.fragment_contract_a;
    }


    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);


        etJob.addTextChangedListener(watcher);
        etUnit.addTextChangedListener(watcher);
        // Must run after ButterKnife.bind, because attaching a click listener makes a view
        // clickable. The button starts disabled until change() finds all four values.
        tvNext.setBackgroundColor(getResources().getColor(R.color.blue_disable));
        tvNext.setClickable(false);
        String date = DateUtils.getNewCurrentDate("yyyy.MM.dd");
        tvStart.setText(date);
        // The start tag uses the full date-time pattern, the same one fillData parses for the end
        // date. The text uses the short dotted form.
        date = DateUtils.getNewCurrentDate("yyyy-MM-dd HH:mm:ss");
        tvStart.setTag(date);

        jobApplyIds = getActivity().getIntent().getStringExtra("jobApplyIds");
        contractIds = getActivity().getIntent().getStringExtra("contractIds");
        jobId = getActivity().getIntent().getStringExtra("jobId");
    }

    @Override
    public void onResume() {
        super.onResume();
        fillData();
    }

    @OnClick({R.id.tv_end, R.id.tv_next, R.id.tv_start})
    public void click(View v) {
        final int bz = v.getId();
        if (bz == R.id.tv_end) {
            DateMenu dateMenu = new DateMenu(activity);
            dateMenu.setCallback(new DateMenu.Callback() {
                @Override
                public void onSelectItem(String time, String timestemp) {
                    // The menu's time string is read with pattern yyyy-MM-dd and re-rendered as
                    // yyyy.MM.dd for display. The menu's timestemp becomes the tag that is
                    // actually submitted.
                    time = DateUtils.formatDate(DateUtils.timeTotimstamp(time, "yyyy-MM-dd"), "yyyy.MM.dd");
                    tvEnd.setText(time);
                    tvEnd.setTag(timestemp);
                    tvEnd.setTextColor(getResources().getColor(R.color.color_33));
                    change();
                }
            });
            dateMenu.setShowView(tvEnd);
            dateMenu.show();

        } else if (bz == R.id.tv_next) {
            getData();
        } else if (bz == R.id.tv_start) {
            DateMenu dateMenu = new DateMenu(activity);
            dateMenu.setCallback(new DateMenu.Callback() {
                @Override
                public void onSelectItem(String time, String timestemp) {
                    time = DateUtils.formatDate(DateUtils.timeTotimstamp(time, "yyyy-MM-dd"), "yyyy.MM.dd");
                    tvStart.setText(time);
                    tvStart.setTag(timestemp);
                    tvStart.setTextColor(getResources().getColor(R.color.color_33));
                    change();

                }
            });
            dateMenu.setShowView(tvStart);
            dateMenu.show();

        }
    }

    public void fillData() {
        if (params == null) return;
        // The tag is set even when the saved end time is empty, so change() then sees no end date
        // and keeps next disabled.
        tvEnd.setTag(params.contractEndTime);
        if (!TextUtils.isEmpty(params.contractEndTime)) {

            String end = DateUtils.formatDate(DateUtils.timeTotimstamp(params.contractEndTime,
                    "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd");
            tvEnd.setText(end);
    tvEnd.setTextColor(getResources().getColor(R.color.color_33));
        }

        // The start date is not restored from params, so tvStart keeps whatever initView or the
        // date menu last set.
        etJob.setText(params.workPosition);
        etUnit.setText(params.employmentEnterprise);
        change();
    }

    public void getData() {
        // Reuses the params object the activity passed in, so later steps receive the same
        // instance with these fields overwritten.
        if (params == null) params = new ContractParams();
        params.jobApplyIds = jobApplyIds;
        params.jobId = jobId;
        params.contractStartTime = TextUtils.getTagValue(tvStart);
        params.contractEndTime = TextUtils.getTagValue(tvEnd);
        params.workPosition = etJob.getText().toString();
        params.employmentEnterprise = etUnit.getText().toString();
        ContractEvent event = new ContractEvent(206, params);
        EventBus.getDefault().post(event);

    }

    public void change() {
        // TextUtils here is the app's own helper, applied both to EditText views and to tag
        // strings. Next is disabled if any one of the four is empty.
        boolean b = TextUtils.isEmpty(etJob) || TextUtils.isEmpty(etUnit) ||
                TextUtils.isEmpty(TextUtils.getTagValue(tvStart))
                || TextUtils.isEmpty(TextUtils.getTagValue(tvEnd));
        if (b) {

            tvNext.setBackgroundColor(getResources().getColor(R.color.blue_disable));
            tvNext.setClickable(false);
        } else {
            tvNext.setClickable(true);
            tvNext.setBackgroundColor(getResources().getColor(R.color.blue_color));
        }

    }
}
