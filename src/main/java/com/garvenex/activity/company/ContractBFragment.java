/*
 * Collects the wage step of the contract. A two-part segment button chooses between a day/night
 * shift wage scheme and a fixed salary plus addition scheme. switchLeft swaps which rows are
 * visible, and change() enables next only when the chosen scheme's two fields are filled. getData
 * copies the fields into params and blanks the other scheme. Pressing next saves them and posts
 * ContractEvent 207 so ContractActivity shows the last step; onStop also saves, and onResume
 * refills the fields from params.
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
import com.garvenex.utils.TextUtils;
import com.garvenex.view.SegmentButtonView;

import org.greenrobot.eventbus.EventBus;

/*
合同B
 */

public class ContractBFragment extends BaseFragment {


    public ContractParams params;
    @BindView(R.id.segmentView_b)
    SegmentButtonView segmentButtonView;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_day_night)
    TextView tvDayNight;
    @BindView(R.id.et_dayShiftWage)
    EditText etDayShiftWage;
    @BindView(R.id.et_nightShiftWage)
    EditText etNightShiftWage;
    @BindView(R.id.line_day)
    View lineDay;
    @BindView(R.id.ll_day)
    View llDay;
    @BindView(R.id.ll_day_night)
    View llDayNight;
    @BindView(R.id.line_night)
    View lineNight;
    @BindView(R.id.et_fixedWageAdd)
    EditText etFixedWageAdd;
    @BindView(R.id.et_salary)
    EditText etSalary;
    @BindView(R.id.tv_fixedWageSum)
    TextView tvFixedWageSum;
    @BindView(R.id.line_two)
    View lineTwo;
    @BindView(R.id.ll_two)
    View llTwo;
    @BindView(R.id.ll_input_two)
    View llInputTwo;
    @BindView(R.id.et_day_work)
    EditText etWorkDay;
    @BindView(R.id.et_hourWage)
    EditText etHourWage;
    @BindView(R.id.et_foodAllowance)
    EditText etFoodAllowance;
    @BindView(R.id.et_liveAllowance)
    EditText etLiveAllowance;
    @BindView(R.id.et_payDate)
    EditText etPayDate;
    @BindView(R.id.tv_next)
    TextView tvNext;


    @Override
    public int getLayout() {
        return R.layout.fragment_contract_b;
    }

    @Override
    public void onResume() {
        super.onResume();
        fillData();
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        segmentButtonView.setText("工资方案一", "工资方案二");
        // Starts on the shift scheme. fillData may switch to the fixed scheme when saved fixed
        // wages exist.
        segmentButtonView.isClickLeft = true;
        segmentButtonView.isDisable = false;
        segmentButtonView.setCallBack(new SegmentButtonView.CallBack() {
            @Override
            public void OnItemClick(boolean b) {
                switchLeft(b);
                change();
            }
        });
        // Only these four fields drive the next button. Work week, hourly wage, allowances and pay
        // date do not affect it.
        etDayShiftWage.addTextChangedListener(watcher);
        etNightShiftWage.addTextChangedListener(watcher);
        etSalary.addTextChangedListener(watcher);
        etFixedWageAdd.addTextChangedListener(watcher);
        tvNext.setBackgroundColor(getResources().getColor(R.color.blue_disable));
        tvNext.setClickable(false);
    }

    @OnClick({R.id.tv_next})
    public void click(View v) {
        int bz = v.getId();
        if (bz == R.id.tv_next) {
            // getData fills params in place, so the event below carries the same updated object
            // that was just saved.
            getData().save(activity);
            ContractEvent event = new ContractEvent(207, params);
            EventBus.getDefault().post(event);
        }
    }

    public ContractParams getData() {
        // Creates params when the activity passed none, so the values still reach the next step.
        if (params == null) params = new ContractParams();
        // Only one scheme is kept: the unselected scheme's fields become empty strings, which is
        // how fillData later tells which scheme was used.
        if (segmentButtonView.isClickLeft) {
            params.dayShiftWage = etDayShiftWage.getText().toString();
            params.nightShiftWage = etNightShiftWage.getText().toString();
            params.fixedWage = "";
            params.fixedWageAdd = "";
            params.fixedWageSum = "";
        } else {
            params.fixedWage = etSalary.getText().toString();
            params.fixedWageAdd = etFixedWageAdd.getText().toString();
            // The sum is read from the label that change() keeps current, not recomputed here.
            params.fixedWageSum = tvFixedWageSum.getText().toString();
            params.dayShiftWage = "";
            params.nightShiftWage = "";
        }
        String workDay = etWorkDay.getText().toString();
        params.workWeek = workDay;
        params.hourWage = etHourWage.getText().toString();
        params.foodAllowance = etFoodAllowance.getText().toString();
        params.liveAllowance = etLiveAllowance.getText().toString();
        params.payDate = etPayDate.getText().toString();
        return params;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves on every stop, such as leaving the app, so typed values are kept even if next was
        // never pressed.
        getData().save(activity);

    }

    public void change() {

        // Starts with the shift scheme's check and replaces it when the fixed scheme is selected.
        boolean b = TextUtils.isEmpty(etDayShiftWage) || TextUtils.isEmpty(etNightShiftWage);
        if (!segmentButtonView.isClickLeft) {
            b = TextUtils.isEmpty(etFixedWageAdd) || TextUtils.isEmpty(etSalary);
            // stringToInt is the app's own parser. For example, a salary of 3000 and an addition
            // of 500 put 3500 in the label. The sum updates only while the fixed scheme is
            // selected.
            int sum = TextUtils.stringToInt(etFixedWageAdd.getText().toString()) + TextUtils.stringToInt(etSalary.getText().toString());
            tvFixedWageSum.setText(sum + "");
        }
        if (b) {
            tvNext.setBackgroundColor(getResources().getColor(R.color.blue_disable));
            tvNext.setClickable(false);
        } else {
            tvNext.setClickable(true);
            tvNext.setBackgroundColor(getResources().getColor(R.color.blue_color));
        }
    }

    public void switchLeft(boolean b) {
        if (b) {
            tvDay.setVisibility(View.VISIBLE);

            tvDayNight.setVisibility(View.VISIBLE);
            lineDay.setVisibility(View.VISIBLE);
            llDay.setVisibility(View.VISIBLE);
            llDayNight.setVisibility(View.VISIBLE);
            lineNight.setVisibility(View.VISIBLE);
            lineTwo.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            llInputTwo.setVisibility(View.GONE);

        } else {
            tvDay.setVisibility(View.GONE);

            tvDayNight.setVisibility(View.GONE);
            lineDay.setVisibility(View.GONE);
            llDay.setVisibility(View.GONE);
            llDayNight.setVisibility(View.GONE);
            lineNight.setVisibility(View.GONE);
            lineTwo.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.VISIBLE);
            llInputTwo.setVisibility(View.VISIBLE);
        }
    }

    public void fillData() {        //工资数据
        if (params == null) return;
        // Both shift wages present selects the shift scheme. If both fixed values are also
        // present, the next block runs afterwards and the fixed scheme wins. With neither pair
        // present, the segment keeps its current side.
        if (!TextUtils.isEmpty(params.dayShiftWage) && !TextUtils.isEmpty(params.nightShiftWage)) {
            segmentButtonView.isClickLeft = true;
            etDayShiftWage.setText(params.dayShiftWage);
            etNightShiftWage.setText(params.nightShiftWage);
            switchLeft(true);
        }
        if (!TextUtils.isEmpty(params.fixedWage) && !TextUtils.isEmpty(params.fixedWageAdd)) {
            etSalary.setText(params.fixedWage);
            etFixedWageAdd.setText(params.fixedWageAdd);
            tvFixedWageSum.setText(params.fixedWageSum);
            segmentButtonView.isClickLeft = false;
            switchLeft(false);
        }
        // Redraws the segment button, since isClickLeft was set directly rather than by a tap.
        segmentButtonView.invalidate();
        // Each setText fires the watcher, so change() runs mid-fill. The final change() leaves the
        // button matching the fully restored state.
        etWorkDay.setText(params.workWeek);
        etHourWage.setText(params.hourWage);
        etFoodAllowance.setText(params.foodAllowance);
        etLiveAllowance.setText(params.liveAllowance);
        etPayDate.setText(params.payDate);
        change();
    }

    /**
     * Field initializers run at construction, so this watcher exists before initView attaches it.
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


}
