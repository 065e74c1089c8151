/*
 * Collects pay, welfare, working conditions and hiring requirements for a position as the second
 * page of a form, stored in a shared PositionParams object. initView binds the views, builds the
 * age lists and fills the form from the params field when one was supplied. Free-text fields are
 * edited through one shared LabelDialog, while pay method, education and the two age ranges come
 * from choice menus. On confirm, commit checks the two age ranges, copies the form back into
 * params through getData, saves it and posts a PublishEvent on the default EventBus. onStop runs
 * the same getData-and-save path, so params must already be set before either path runs.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.PositionParams;
import com.garvenex.config.AppContants;
import com.garvenex.dialog.LabelDialog;
import com.garvenex.eventbus.PublishEvent;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.BottomChoiceMenu;
import com.garvenex.view.MultiChoiceMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Form page whose views are bound by ButterKnife; its layout comes from getLayout and its setup
 * from initView.
 */
public class PublicPositionBFragment extends BaseFragment {

    @BindView(R.id.tv_revenue)
    TextView tvRevenue;
    @BindView(R.id.tv_salary_standard)
    TextView tvSalaryStandard;
    @BindView(R.id.tv_publish_salary)
    TextView tvPublishSalary;
    @BindView(R.id.tv_publish_date)
    EditText tvPublishDate;
    @BindView(R.id.tv_salary_structure)
    TextView tvSalaryStructure;
    @BindView(R.id.tv_tax_statement)
    TextView tvTaxStatement;
    @BindView(R.id.tv_food_situation)
    TextView tvFoodSituation;
    @BindView(R.id.tv_accommodation)
    TextView tvAccommodation;
    @BindView(R.id.tv_insurance)
    TextView tvInsurance;
    @BindView(R.id.tv_other_welfare)
    TextView tvOtherWelfare;
    @BindView(R.id.tv_work_content)
    TextView tvWorkContent;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_work_area)
    TextView tvWorkArea;
    @BindView(R.id.tv_boy)
    TextView tvBoy;
    @BindView(R.id.tv_girl)
    TextView tvGirl;
    @BindView(R.id.tv_district)
    EditText tvDistrict;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_other_condition)
    TextView tvOtherCondition;

    /**
     * Shared model that this page reads in fillData and writes into in getData; getData mutates
     * this same instance rather than building a new one, so it must be non-null before commit or
     * onStop run.
     */
    public PositionParams params;

    /**
     * Index 0 holds the "不限年龄" label, and indexes 1 to 45 hold ages 16 up to 60, so get(1) is
     * "16".
     */
    List<String> minAges = new ArrayList<>();
    /**
     * Index 0 holds the "不限年龄" label, and indexes 1 to 45 hold ages 60 down to 16, so get(1) is
     * "60".
     */
    List<String> maxAges = new ArrayList<>();

    /**
     * Binding has to happen first, because fillData and the menus write into the bound views.
     */
    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);

        // 1 label plus 45 ages (16 through 60 inclusive) gives 46 entries, used as the left column
        // of the age menus.
        minAges.add("不限年龄");
        for (int i = 16; i <= 60; i++) {
            minAges.add(i + "");
        }
        // Same 46 entries in descending order, so the right column starts at the highest age under
        // the label.
        maxAges.add("不限年龄");
        for (int i = 60; i >= 16; i--) {
            maxAges.add(i + "");
        }

        // Restores earlier input when the page was given existing data; with null params the form
        // simply starts empty.
        if (params != null) {
            fillData(params);
        }

        // One dialog serves every free-text field; inputClick swaps its callback each time so a
        // confirmed value lands in the field last tapped.
        inputDialog = new LabelDialog(activity);
    }




    /**
     * Created lazily on first tap and reused afterwards, so its data and callback are set only
     * once.
     */
    private BottomChoiceMenu salaryMenu;
    private BottomChoiceMenu educationMenu;

    /**
     * Handles the choice-style rows and the confirm button; free-text fields are routed to
     * inputClick instead.
     */
    @OnClick({R.id.ll_publish_salary, R.id.ll_boy, R.id.ll_girl, R.id.tv_ok, R.id.ll_education})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ll_publish_salary:
                if (salaryMenu == null) {
                    salaryMenu = new BottomChoiceMenu(activity);
                    salaryMenu.setData(AppContants.PUBLISH_SALARY_WAY);
                    salaryMenu.setCallback(new BottomChoiceMenu.Callback() {
                        @Override
                        public void onSelectItem(MenuBean menuBean) {
                            tvPublishSalary.setText(menuBean.name);
                            // The visible text is only for display; getData later reads this tag
                            // to get the numeric salary type.
                            tvPublishSalary.setTag(menuBean.id);
                        }
                    });
                }
                salaryMenu.show();
                break;

            case R.id.ll_boy:
                // Age menus are rebuilt on every tap, unlike the salary and education menus, and
                // are anchored to the tapped row through setShowView.
                MultiChoiceMenu boyChoice = new MultiChoiceMenu(activity);
                boyChoice.setData(minAges, maxAges, new MultiChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(String s) {
                        // Any pick containing "不限" collapses to the single label, which getData
                        // later turns into the full 16 to 60 range.
                        if (s.indexOf("不限") >= 0) {
                            tvBoy.setText("不限年龄");
                        } else {
                            tvBoy.setText(s);
                        }
                    }
                });
                boyChoice.setTitle("选择年龄范围");
                boyChoice.setShowView(view);
                boyChoice.show();
                break;

            case R.id.ll_girl:
                MultiChoiceMenu girlChoice = new MultiChoiceMenu(activity);
                // Same flow as the men's range, writing into tvGirl instead.
                girlChoice.setData(minAges, maxAges, new MultiChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(String s) {
                        if (s.indexOf("不限") >= 0) {
                            tvGirl.setText("不限年龄");
                        } else {
                            tvGirl.setText(s);
                        }
                    }
                });
                girlChoice.setTitle("选择年龄范围");
                girlChoice.setShowView(view);
                girlChoice.show();
                break;

            case R.id.ll_education:
                // Lazily built like the salary menu; the chosen MenuBean id is stored as the view
                // tag for getData.
                if (educationMenu == null) {
                    educationMenu = new BottomChoiceMenu(activity);
                    educationMenu.setData(AppContants.EDUCATION_RANGE);
                    educationMenu.setCallback(new BottomChoiceMenu.Callback() {
                        @Override
                        public void onSelectItem(MenuBean menuBean) {
                            tvEducation.setText(menuBean.name);
                            tvEducation.setTag(menuBean.id);
                        }
                    });
                }
                educationMenu.show();
                break;

            // Confirm runs validation, save and event posting in commit.
            case R.id.tv_ok:
                commit();
                break;

        }
    }

    /**
     * Shared across all free-text fields, created in initView; because the callback is replaced
     * per click, only the most recently opened field receives onSure.
     */
    LabelDialog inputDialog;

    @OnClick({R.id.tv_revenue, R.id.tv_salary_standard, R.id.tv_publish_date, R.id.tv_salary_structure,
            R.id.tv_tax_statement, R.id.tv_food_situation, R.id.tv_accommodation, R.id.tv_insurance,
            R.id.tv_other_welfare, R.id.tv_work_content, R.id.tv_work_time, R.id.tv_way, R.id.tv_work_area,
            2131297541, R.id.tv_other_condition})
    public void inputClick(View view) {
        switch (view.getId()) {
            case R.id.tv_revenue:
                // Each case follows the same pattern: set the callback that writes back to one
                // view, show the dialog, then load the view's current text, its hint, a length
                // limit and a title.
                inputDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String s) {
                        tvRevenue.setText(s);
                    }
                });
                inputDialog.showDialog();
                // The length limit differs per field: 60 for most, 100 for salary standard, work
                // content and other requirements.
                inputDialog.setMaxLength(60);
                inputDialog.setText(tvRevenue.getText().toString());
                inputDialog.setHint(tvRevenue.getHint().toString());
                inputDialog.setLabelTitle("综合收入");
                break;

            case R.id.tv_salary_standard:
                inputDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String s) {
                        tvSalaryStandard.setText(s);
                    }
                });
                inputDialog.showDialog();
                inputDialog.setMaxLength(100);
                inputDialog.setText(tvSalaryStandard.getText().toString());
                inputDialog.setHint(tvSalaryStandard.getHint().toString());
                inputDialog.setLabelTitle("薪资标准");
                break;

            // This case sets no label title, so the dialog keeps whatever title it was last given.
            case R.id.tv_publish_date:
                inputDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String s) {
                        tvPublishDate.setText(s);
                    }
                });
                inputDialog.showDialog();
                inputDialog.setMaxLength(60);
                inputDialog.setText(tvPublishDate.getText().toString());
                inputDialog.setHint(tvPublishDate.getHint().toString());
                break;

            case R.id.tv_salary_structure:
                inputDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String s) {
                        tvSalaryStructure.setText(s);
                    }
                });
                inputDialog.showDialog();
                inputDialog.setMaxLength(60);
                inputDialog.setText(tvSalaryStructure.getText().toString());
                inputDialog.setHint(tvSalaryStructure.getHint().toString());
                inputDialog.setLabelTitle("薪资结构");
                break;

            case R.id.tv_tax_statement:
                inputDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String s) {
                        tvTaxStatement.setText(s);
                    }
                });
                inputDialog.showDialog();
                inputDialog.setMaxLength(60);
                inputDialog.setText(tvTaxStatement.getText().toString());
                inputDialog.setHint(tvTaxStatement.getHint().toString());
                inputDialog.setLabelTitle("纳税说明");
                break;

            case R.id.tv_food_situation:
                inputDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String s) {
                        tvFoodSituation.setText(s);
                    }
                });
                inputDialog.showDialog();
                inputDialog.setMaxLength(60);
                inputDialog.setText(tvFoodSituation.getText().toString());
                inputDialog.setHint(tvFoodSituation.getHint().toString());
                inputDialog.setLabelTitle("伙食情况");
                break;

            case R.id.tv_accommodation:
                inputDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String s) {
                        tvAccommodation.setText(s);
                    }
                });
                inputDialog.showDialog();
                inputDialog.setMaxLength(60);
                inputDialog.setText(tvAccommodation.getText().toString());
                inputDialog.setHint(tvAccommodation.getHint().toString());
                inputDialog.setLabelTitle("住宿情况");
                break;

            case R.id.tv_insurance:
                inputDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String s) {
                        tvInsurance.setText(s);
                    }
                });
                inputDialog.showDialog();
                inputDialog.setMaxLength(60);
                inputDialog.setText(tvInsurance.getText().toString());
                inputDialog.setHint(tvInsurance.getHint().toString());
                inputDialog.setLabelTitle("住宿情况");
                break;


            case R.id.tv_other_welfare:
                inputDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String s) {
                        tvOtherWelfare.setText(s);
                    }
                });
                inputDialog.showDialog();
                inputDialog.setMaxLength(60);
                inputDialog.setText(tvOtherWelfare.getText().toString());
                inputDialog.setHint(tvOtherWelfare.getHint().toString());
                inputDialog.setLabelTitle("其他福利");
                break;


            case R.id.tv_work_content:
                inputDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String s) {
                        tvWorkContent.setText(s);
                    }
                });
                inputDialog.showDialog();
                inputDialog.setMaxLength(100);
                inputDialog.setText(tvWorkContent.getText().toString());
                inputDialog.setHint(tvWorkContent.getHint().toString());
                inputDialog.setLabelTitle("工作内容");
                break;


            case R.id.tv_work_time:
                inputDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String s) {
                        tvWorkTime.setText(s);
                    }
                });
                inputDialog.showDialog();
                inputDialog.setMaxLength(60);
                inputDialog.setText(tvWorkTime.getText().toString());
                inputDialog.setHint(tvWorkTime.getHint().toString());
                inputDialog.setLabelTitle("工作时间");
                break;


            case R.id.tv_way:
                inputDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String s) {
                        tvWay.setText(s);
                    }
                });
                inputDialog.showDialog();
                inputDialog.setMaxLength(60);
                inputDialog.setText(tvWay.getText().toString());
                inputDialog.setHint(tvWay.getHint().toString());
                inputDialog.setLabelTitle("工作方式");
                break;


            case R.id.tv_work_area:
                inputDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String s) {
                        tvWorkArea.setText(s);
                    }
                });
                inputDialog.showDialog();
                inputDialog.setMaxLength(60);
                inputDialog.setText(tvWorkArea.getText().toString());
                inputDialog.setHint(tvWorkArea.getHint().toString());
                inputDialog.setLabelTitle("工作区域");
                break;


            case R.id.tv_other_condition:
                inputDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String s) {
                        tvOtherCondition.setText(s);
                    }
                });
                inputDialog.showDialog();
                inputDialog.setMaxLength(100);
                inputDialog.setText(tvOtherCondition.getText().toString());
                inputDialog.setHint(tvOtherCondition.getHint().toString());
                inputDialog.setLabelTitle("其他要求");
                break;

        }
    }



    /**
     * Stops silently after isPass has shown its toast, so nothing is saved or posted until both
     * age ranges are filled.
     */
    private void commit() {
        if (!isPass()) {
            return;
        }

        PublishEvent event = new PublishEvent();
        // The receiver tells which page posted by this step value; the event carries the updated
        // params.
        event.step = 203;

        // getData returns the params field itself, so the saved object and the one posted are the
        // same instance.
        PositionParams params = getData();
        // Saved before posting, so a subscriber that reloads saved data sees this page's values.
        params.saveData(params, activity);

        event.params = params;

        EventBus.getDefault().post(event);
    }


    /**
     * Only the two age ranges are required; every other field may be left blank.
     */
    public boolean isPass() {
        if (TextUtils.isEmpty(tvBoy)) {
            showToast("选择男 年龄范围");
            return false;
        }

        if (TextUtils.isEmpty(tvGirl)) {
            showToast("选择女 年龄范围");
            return false;
        }

        return true;
    }



    /**
     * Copies each view back into the params field and returns that field; text views are copied
     * as-is, while tagged choices and age ranges are converted first.
     */
    public PositionParams getData() {
        params.userConsolidatedIncome = tvRevenue.getText().toString();
        params.userSalaryStandard = tvSalaryStandard.getText().toString();

        // Skipped when nothing was picked, so an earlier salary type in params stays unchanged
        // instead of being overwritten.
        if (!TextUtils.isEmpty(tvPublishSalary)) {
            params.userGrantSalaryType = TextUtils.stringToInt(TextUtils.getTagValue(tvPublishSalary));
        }
        params.userGrantSalaryTime = tvPublishDate.getText().toString();

        params.userSalaryConstitute = tvSalaryStructure.getText().toString();
        params.userRatepayingExplain = tvTaxStatement.getText().toString();

        params.userMealsExplain = tvFoodSituation.getText().toString();
        params.userResidenceExplain = tvAccommodation.getText().toString();
        params.userInsuranceExplain = tvInsurance.getText().toString();

        params.userElseWelfare = tvOtherWelfare.getText().toString();
        params.userWorkContent = tvWorkContent.getText().toString();
        params.userWorkTime = tvWorkTime.getText().toString();
        params.userWorkType = tvWay.getText().toString();

        params.userWorkArea = tvWorkArea.getText().toString();

        // Text is either "不限年龄" or "min-max", such as "25-40" from the menu or from fillData.
        String boysAge = tvBoy.getText().toString();
        if (!TextUtils.isEmpty(boysAge)) {
            if (!boysAge.contains("不限")) {
                // "25-40" splits into ["25", "40"], giving min 25 and max 40, the same form
                // fillData builds with its "-" join.
                String[] boyAges = boysAge.split("-");
                params.userManAgeMin = boyAges[0];
                params.userManAgeMax = boyAges[1];
            } else {
                // The "no limit" choice is stored as the widest concrete range, minAges.get(1) =
                // "16" and maxAges.get(1) = "60".
                params.userManAgeMin = minAges.get(1);
                params.userManAgeMax = maxAges.get(1);
            }
        }

        String girlsAge = tvGirl.getText().toString();
        if (!TextUtils.isEmpty(girlsAge)) {
            if (!girlsAge.contains("不限")) {
                String[] girlAges = girlsAge.split("-");
                params.userWomanAgeMin = girlAges[0];
                params.userWomanAgeMax = girlAges[1];
            } else {
                params.userWomanAgeMin = minAges.get(1);
                params.userWomanAgeMax = maxAges.get(1);
            }
        }

        // Like the salary type, the education id comes from the view tag and is written only when
        // a choice is shown.
        if (!TextUtils.isEmpty(tvEducation)) {
            params.userEducationRequire = TextUtils.stringToInt(TextUtils.getTagValue(tvEducation));
        }

        // District is a plain EditText, so it is copied without opening a dialog.
        params.userAreaRequire = tvDistrict.getText().toString();

        params.userElseRequire = tvOtherCondition.getText().toString();
        return params;
    }



    /**
     * Mirrors getData: strings go straight into views, while salary type and education are mapped
     * from stored ids back to menu labels.
     */
    public void fillData(PositionParams params) {
        tvRevenue.setText(params.userConsolidatedIncome);
        tvSalaryStandard.setText(params.userSalaryStandard);
        // The tag is set even when the id is null or out of range, so getData still reads back
        // whatever id was stored.
        tvPublishSalary.setTag(params.userGrantSalaryType);
        // The label is shown only for an id inside the array, so a null or out-of-range id leaves
        // the text empty rather than throwing.
        if (params.userGrantSalaryType != null && params.userGrantSalaryType >= 0 && params.userGrantSalaryType <AppContants.PUBLISH_SALARY_WAY.length) {
            tvPublishSalary.setText(AppContants.PUBLISH_SALARY_WAY[params.userGrantSalaryType]);
        }
        tvPublishDate.setText(params.userGrantSalaryTime);

        tvSalaryStructure.setText(params.userSalaryConstitute);
        tvTaxStatement.setText(params.userRatepayingExplain);

        tvFoodSituation.setText(params.userMealsExplain);
        tvAccommodation.setText(params.userResidenceExplain);
        tvInsurance.setText(params.userInsuranceExplain);

        tvOtherWelfare.setText(params.userElseWelfare);
        tvWorkContent.setText(params.userWorkContent);
        tvWorkTime.setText(params.userWorkTime);
        tvWay.setText(params.userWorkType);

        tvWorkArea.setText(params.userWorkArea);

        // The range is shown only when both ends exist; a stored 16 and 60 appears as "16-60", not
        // as the "不限年龄" label.
        if (!TextUtils.isEmpty(params.userManAgeMin) && !TextUtils.isEmpty(params.userManAgeMax)) {
            tvBoy.setText(params.userManAgeMin + "-" + params.userManAgeMax);
        }
        if (!TextUtils.isEmpty(params.userWomanAgeMin) && !TextUtils.isEmpty(params.userWomanAgeMax)) {
            tvGirl.setText(params.userWomanAgeMin + "-" + params.userWomanAgeMax);
        }

        tvDistrict.setText(params.userAreaRequire);

        // Same bounds check as the salary type, guarding the array index.
        if (params.userEducationRequire != null && params.userEducationRequire >= 0 && params.userEducationRequire < AppContants.EDUCATION_RANGE.length) {
            tvEducation.setText(AppContants.EDUCATION_RANGE[params.userEducationRequire]);
        }

        // Tag set after the text and regardless of the check, so getData sees the stored id
        // unchanged.
        tvEducation.setTag(params.userEducationRequire);

        tvOtherCondition.setText(params.userElseRequire);
    }


    /**
     * Saves the current form whenever the fragment stops, so input survives leaving the page even
     * without pressing confirm.
     */
    @Override
    public void onStop() {
        super.onStop();

        // Uses the same getData-and-save path as commit but skips validation and posts no event.
        PositionParams params = getData();
        params.saveData(params, activity);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_public_position_b;
    }
}
