/*
 * Runs the first step of a job-posting form: pay (hourly, or a min/max range), job type, employer
 * company, headcount, bank card type, welfare tags, work area, street address and partner bonus.
 * bindData fills the form from a position being edited (modifyItem) or from a cached draft, and
 * onResume reloads the employer list for the current job type. Each picker writes display text
 * into a view and the value getData needs into that view's tag. The address is geocoded in the
 * background into longitude and latitude. commit checks the form with isPassVerify, builds params
 * with getData, saves them and posts a PublishEvent with step 202, and onPause saves a draft
 * through the same getData.
 */
package com.garvenex.activity.company;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.activity.AddUnitActivity;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.AreaEntity;
import com.garvenex.bean.BankBean;
import com.garvenex.bean.CityAreaBean;
import com.garvenex.bean.JobUnitBean;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.PositionBean;
import com.garvenex.bean.PositionParams;
import com.garvenex.config.AppContants;
import com.garvenex.config.BankTypeContants;
import com.garvenex.config.LevelMap;
import com.garvenex.controller.DistrictControl;
import com.garvenex.controller.PositionController;
import com.garvenex.db.DataMake;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.dialog.LabelDialog;
import com.garvenex.eventbus.PublishEvent;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.DoubleFilter;
import com.garvenex.utils.GsonUtil;
import com.garvenex.utils.NumberUtil;
import com.garvenex.utils.ParseData;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.BottomChoiceMenu;
import com.garvenex.view.MenuArea;
import com.garvenex.view.MenuCityArea;
import com.garvenex.view.SegmentButtonView;
import com.garvenex.view.WheelChoiceMenu;
import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Many fields keep two values: the visible text and a tag holding an id or serialized value.
 * getData reads the tags back, so every selection handler must set both.
 */
public class PublicPositionAFragment extends BaseFragment {

    @BindView(R.id.ll_price_date)
    View viewSalaryType;
    @BindView(R.id.ll_position_name)
    View viewPositionName;
    @BindView(R.id.tv_date)
    TextView tvConfirmSalaryType;
    @BindView(R.id.ll_position_type)
    View viewPositionType;
    @BindView(R.id.tv_position_type)
    TextView tvPositionType;
    @BindView(R.id.ll_employer)
    View EmployerView;
    @BindView(R.id.ll_root)
    View rootView;
    @BindView(R.id.tv_mark_employer)
    TextView tvMarkEmployer;
    @BindView(R.id.tv_employer)
    TextView tvEmployer;
    @BindView(R.id.et_position_name)
    EditText tvPositionName;
    @BindView(R.id.tv_employ_count)
    EditText tvEmployCount;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_welfare)
    TextView tvWelfare;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_salary_hour)
    LinearLayout llSalaryHour;
    @BindView(R.id.ll_salary_pay)
    LinearLayout llSalaryPay;
    @BindView(R.id.et_bonus)
    EditText etBonus;
    @BindView(R.id.iv_salary_type)
    ImageView ivSalaryType;//薪资类型的图片，计时，固定
    @BindView(R.id.iv_position_type)
    ImageView ivPositionType;//工种类别的图片
    @BindView(R.id.iv_employer)
    ImageView ivEmployer;
    @BindView(R.id.segmentView)
    SegmentButtonView segmentButtonView;//是否是计时薪资
    @BindView(R.id.et_salary)
    EditText etSalary;//计时薪资
    @BindView(R.id.et_min)
    EditText etMin;//固定薪资最小值
    @BindView(R.id.et_max)
    EditText etMax;//固定薪资最大值
    @BindView(R.id.ll_bonus)
    View llBonus;//合伙人奖励
    @BindView(R.id.ll_job_desc)
    View llJobDesc;
    @BindView(R.id.line_bonus)
    View lineBonus;
    /**
     * bindData checks this: when it is non-null, the item is copied into a new PositionParams and
     * the pay, employer and job-type controls are locked.
     */
    public PositionBean modifyItem;//如果是修改岗位
    /**
     * Holds the params last passed to fillData. getData writes into this same object and creates
     * one only when it is null, so fields this screen never shows, such as the group salary
     * fields, reach the saved result unchanged.
     */
    PositionParams mUseParams;
    BottomChoiceMenu choiceMenu;
    BottomChoiceMenu priceMenu;
    WheelChoiceMenu employerMenu;
    WheelChoiceMenu bankMenu;
    List<String> welfaceList;
    MenuArea menuArea;
    /**
     * Used only for a cached draft in bindData: when true, a draft whose id is non-empty is not
     * filled in.
     */
    public boolean isNewAdd; // 是否是复制新加岗位的页面
    DistrictControl districtControl = new DistrictControl();
    List<MenuBean> employerList = new ArrayList<>();

    PositionController controller = new PositionController();
    /**
     * Id of the chosen job type, sent to getJobFactory when a type is picked and again on every
     * resume.
     */
    String jobType = "0"; //所选的岗位类型
    /**
     * Full employer records from the last getJobFactory reply. The employer picker searches them
     * by factory id to copy the area, code and address.
     */
    List<JobUnitBean> listFactory = new ArrayList<>();
    /**
     * Chosen area levels in order. loacation() takes index 1 as the city name, and
     * districtControl.areaToJson turns the list into the code JSON.
     */
    List<AreaEntity> lists;
    String code;
    /**
     * Read once in initView. It switches the area picker to MenuCityArea and lets company creation
     * skip the binding warning dialog.
     */
    boolean isCityPather;// 城市合伙人监听
    boolean isonshelf;//岗位是否上架了
    String location;
    /**
     * Both coordinates start at 0 and change only through filled params or a geocode reply.
     * isPassVerify rejects the form while either is 0 or less.
     */
    private double latitude;//经纬度
    private double longitude;//经纬度

    @Override
    public void initView(View view) {
        ButterKnife.bind(this,view);
        // The segment toggles which pay layout is visible. isPassVerify and getData later use that
        // visibility to choose between hourly pay and a pay range.
        segmentButtonView.setCallBack(new SegmentButtonView.CallBack() {
            @Override
            public void OnItemClick(boolean isLeft) {
                if (isLeft) {
                    llSalaryHour.setVisibility(View.VISIBLE);
                    llSalaryPay.setVisibility(View.GONE);
                } else {
                    llSalaryHour.setVisibility(View.GONE);
                    llSalaryPay.setVisibility(View.VISIBLE);
                }
            }
        });
        // Defaults to hourly before bindData, which may switch it to the range layout for saved
        // range-pay params.
        segmentButtonView.isClickLeft = true;
        menuArea = new MenuArea(activity);
        lists = new ArrayList<>();
        // Runs after menuArea and lists exist, because fillData calls setAreaList, which writes
        // into lists.
        bindData();
        // One filter instance is shared by all three pay inputs.
        DoubleFilter doubleFilter = new DoubleFilter();
        etSalary.setFilters(new InputFilter[]{doubleFilter});
        etMin.setFilters(new InputFilter[]{doubleFilter});
        etMax.setFilters(new InputFilter[]{doubleFilter});

        isCityPather = getUser().isCityPather();
        if (isCityPather){
            // City partners load the city-area tree; cityCall hands it to ParseData, which the
            // MenuCityArea picker reads later.
            controller.getCityArea(cityCall);
        }
        // The job description row, the bonus row and its divider are shown only for users flagged
        // as recommenders.
        if (getUser().getIsRecommend()) {
            llJobDesc.setVisibility(View.VISIBLE);
            llBonus.setVisibility(View.VISIBLE);
            lineBonus.setVisibility(View.VISIBLE);
        }else {
            llJobDesc.setVisibility(View.GONE);
            llBonus.setVisibility(View.GONE);
            lineBonus.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for every tappable row and the submit button; the switch picks the action by
     * view id.
     */
    @OnClick({2131296967, 2131296966, 2131296899, 2131296965, 2131297019, 2131296855, 2131297433, 2131297667,
            2131296897, 2131296865, 2131296929})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ll_price_date:
                // Built once and reused; the callback stores the chosen name as text and its id as
                // the tag.
                if (priceMenu == null) {
                    priceMenu = new BottomChoiceMenu(activity);
                    priceMenu.setCallback(new BottomChoiceMenu.Callback() {
                        @Override
                        public void onSelectItem(MenuBean bean) {
                            tvConfirmSalaryType.setText(bean.name);
                            tvConfirmSalaryType.setTag(bean.id);
                        }
                    });
                    priceMenu.setShowView(view);
                    priceMenu.setData(AppContants.PRICE_DATE);
                }
                priceMenu.show();
                break;
            case R.id.ll_area:
                // City partners get a new MenuCityArea on every tap, filled from
                // ParseData.mProvinceBeenArray. The return skips the shared menuArea path. This
                // callback does not update code, but getData recomputes it from lists.
                if (isCityPather){
                    MenuCityArea menuCityArea = new MenuCityArea(activity);
                    menuCityArea.setData(ParseData.mProvinceBeenArray);
                    menuCityArea.setCallback(new MenuCityArea.Callback() {
                        @Override
                        public void onSelectItem(List<AreaEntity> list) {
                            lists.clear();
                            lists.addAll(list);
                            // The tag keeps getAddressSpace's result, which getData stores as
                            // params.provinces. The text shows districtControl.noSpaceArea, read
                            // after getAddressSpace has run.
                            tvArea.setTag(districtControl.getAddressSpace(lists));
                            tvArea.setText(districtControl.noSpaceArea);
                            // Re-geocodes with the new area and the street address already
                            // entered.
                            loacation();
                        }
                    });
                    menuCityArea.show();
                    return;
                }
                menuArea.setShowView(view);
                menuArea.setCallback(new MenuArea.Callback() {
                    @Override
                    public void onSelectItem(List<AreaEntity> list) {
                        lists.clear();
                        lists.addAll(list);
                        tvArea.setTag(districtControl.getAddressSpace(lists));
                        tvArea.setText(districtControl.noSpaceArea);
                        loacation();
                        code = districtControl.areaToJson(lists);
                    }
                });
                menuArea.show();
                // Called after show so the menu can open on the areas chosen before.
                menuArea.setLastData(lists);
                break;
            case R.id.ll_job_desc:
                showToast("请在电脑端编辑职位说明字段内容");
                break;
            case R.id.ll_position_type:
                // Built once. Picking a type clears the employer, because the employer list
                // depends on the type, then requests the matching companies.
                if (choiceMenu == null) {
                    choiceMenu = new BottomChoiceMenu(activity);
                    choiceMenu.setCallback(new BottomChoiceMenu.Callback() {
                        @Override
                        public void onSelectItem(MenuBean bean) {
                            // 请空用工企业数据
                            tvEmployer.setText("");
                            tvEmployer.setTag("");
                            tvPositionType.setText(bean.name);
                            tvPositionType.setTag(bean.id);
                            jobType = bean.id;
                            //获取用工企业列表
                            controller.getJobFactory(jobType, listCallback);
                            showEmployer(true);
                        }
                    });
                    choiceMenu.setShowView(view);
                    choiceMenu.setData(AppContants.PROFESSION_TYPE);
                }
                choiceMenu.show();
                break;

            case R.id.ll_employer:
                // Rebuilt on every tap so it always shows the current employerList.
                employerMenu = new WheelChoiceMenu(activity);
                employerMenu.isSelectMode = true;
                employerMenu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean bean) {
                        // CREATE_UNIT is the marker entry that listCallback appends last, not a
                        // real company.
                        if (CREATE_UNIT.equals(bean.id)) {
                            // Non-partners first see a confirmation dialog, whose positive button
                            // opens AddUnitActivity; partners go straight there.
                            if (!isCityPather){
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setMessage("合伙人创建用工企业后，需要平台将该用工企业与您绑定后，才能使用");
                                builder.setNegativeButton("取消", negativeListener);
                                builder.setPositiveButton("继续", positiveListener);
                                builder.create().show();
                                return;
                            }
                            redirectActivity(AddUnitActivity.class,false);
                            return;
                        }
                        tvEmployer.setText(bean.name);
                        tvEmployer.setTag(bean.id);
                        // Copies the area from the matching employer record. For example,
                        // provinces "A B C" shows as "ABC", while the tag keeps the spaced form
                        // that getData saves.
                        for (JobUnitBean bean1 : listFactory) {
                            if (bean1.getFactoryId().equals(bean.id)) {
                                String adress = bean1.provinces.replace(" ", "");
                                tvArea.setText(adress);
                                code = bean1.code;
                                tvArea.setTag(bean1.provinces);
                                tvAddress.setText(bean1.address);
                                // Rebuilds lists from the names and the code JSON so the area
                                // picker and getData match the employer's area.
                                setAreaList(bean1.provinces, bean1.code);
                                // Geocodes the area and address together, with an empty city hint.
                                loacation(bean1.provinces + bean1.address, "");
                                return;
                            }
                        }

                    }
                });
                employerMenu.setShowView(view);
                employerMenu.setData(employerList);
                employerMenu.show();
                break;
            case R.id.ll_card_type:
                // Built once. An item with an empty id clears both text and tag, and getData then
                // sets bankType to null.
                if (bankMenu == null) {
                    bankMenu = new WheelChoiceMenu(activity);
                    bankMenu.isSelectMode = true;
                    bankMenu.setData(DataMake.getCardList());
                    bankMenu.setShowView(tvCardType);
                    bankMenu.setCallback(new WheelChoiceMenu.Callback() {
                        @Override
                        public void onSelectItem(MenuBean bean) {
                            if (!TextUtils.isEmpty(bean.id)) {
                                tvCardType.setText(bean.name);
                                tvCardType.setTag(bean.id);
                            } else {
                                tvCardType.setText("");
                                tvCardType.setTag("");
                            }
                        }
                    });
                }
                bankMenu.show();
                break;
            case R.id.ll_welfare:
                // Sends the current welfare list to the label screen. The result comes back with
                // request code 121 in onActivityResult.
                Intent intent = new Intent();
                intent.putExtra("requestActivity", PublicPositionActivity.class);
                intent.setClass(getContext(), WelfareLableActivity.class);
                intent.putExtra("welfare", (Serializable) welfaceList);
                redirectActivityResult(intent, 121);
                break;
            case R.id.tv_address:
                // The dialog is filled with the current address and limited to 60 characters.
                // Confirming updates the text and re-geocodes.
                LabelDialog labelDialog = new LabelDialog(activity);
                labelDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String label) {
                        tvAddress.setText(label);
                        loacation();
                    }
                });
                labelDialog.showDialog();
                labelDialog.setMaxLength(60);
                labelDialog.setHint("详细地址");
                labelDialog.setLabelTitle("详细地址");
                labelDialog.setText(tvAddress.getText().toString());
                break;
            case R.id.tv_ok:
                commit();
                break;
        }
    }

    // 城市区域数据
    ResponseListCallback<CityAreaBean> cityCall = new ResponseListCallback<CityAreaBean>() {
        @Override
        public void onSuccess(List<CityAreaBean> data) {
            ParseData.parse(data);
        }

        @Override
        public void onError(String error) {

        }
    };

    public void showEmployer(boolean isVisible) {
        if (isVisible) {
            tvMarkEmployer.setVisibility(View.VISIBLE);
            EmployerView.setVisibility(View.VISIBLE);
        } else {
            tvMarkEmployer.setVisibility(View.GONE);
            EmployerView.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is saved or posted when a check fails; isPassVerify has already shown the reason.
     * Step 202 tells the listener which form step sent the params.
     */
    private void commit() {
        if (isPassVerify()) {
            PositionParams params = getData();
            params.saveData(params,activity);
            PublishEvent event = new PublishEvent();
            event.step = 202;
            event.params = params;
            EventBus.getDefault().post(event);
        }
    }

    private static final String CREATE_UNIT = "createUnit";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 121 && data != null) {
            welfaceList = data.getStringArrayListExtra("welfare");
            if (welfaceList != null && welfaceList.size() > 0) {
                StringBuffer strBuff = new StringBuffer();
                JSONArray array = new JSONArray();
                for (int i = 0; i < welfaceList.size(); i++) {
                    strBuff.append(welfaceList.get(i));
                    array.put(welfaceList.get(i));
                    if (i < welfaceList.size() - 1) {
                        strBuff.append("+");
                    }
                }
                tvWelfare.setText(strBuff.toString());
                tvWelfare.setTag(array.toString());
            } else {
                tvWelfare.setText("");
                tvWelfare.setTag("");
            }
        }
    }

    // 参数填充数据到界面上
    public void fillData(PositionParams params) {
        if (params == null) {
            return;
        }
        mUseParams = params;
        if (params.userSalaryType == 0) {// 计时薪资
            etSalary.setText(params.userHourSalary);
            llSalaryHour.setVisibility(View.VISIBLE);
            llSalaryPay.setVisibility(View.GONE);
            segmentButtonView.isClickLeft = true;
        } else {
            etMin.setText(params.userMinSalary);
            etMax.setText(params.userMaxSalary);
            llSalaryHour.setVisibility(View.GONE);
            llSalaryPay.setVisibility(View.VISIBLE);
            segmentButtonView.isClickLeft = false;
        }

        //薪酬发放日期
        if (params.confirmSalaryType != null && params.confirmSalaryType >= 0 && params.confirmSalaryType < AppContants.PRICE_DATE.length) {
            tvConfirmSalaryType.setText(AppContants.PRICE_DATE[params.confirmSalaryType]);
        }
        tvConfirmSalaryType.setTag(params.confirmSalaryType);

        // jobType is bounds-checked the same way against PROFESSION_TYPE before being shown.
        if (params.jobType != null && params.jobType >= 0 && params.jobType < AppContants.PROFESSION_TYPE.length) {
            //工种类别
            tvPositionType.setText(AppContants.PROFESSION_TYPE[params.jobType]);
        }
        tvPositionType.setTag(params.jobType);
        // After filling, the employer row is always shown.
        EmployerView.setVisibility(View.VISIBLE);
        //合伙人奖励
        if (!TextUtils.isEmpty(params.bonus)) {
            etBonus.setText(params.bonus);
        }
        isonshelf = activity.getIntent().getBooleanExtra("onshelf",false);
        //用工企业
        tvEmployer.setTag(params.factoryId);
        tvEmployer.setText(params.factoryAbbreviationName);
        //招聘岗位
        tvPositionName.setText(params.jobName);
        //招聘人数
        if (params.recruitSum > 0) {
            tvEmployCount.setText(params.recruitSum + "");
        }
        //银行卡类型
        if (params.bankType != null) {
            BankBean bankBean = BankTypeContants.getBank(params.bankType);
            if (bankBean != null) {
                tvCardType.setText(bankBean.name);
                tvCardType.setTag(bankBean.cardType);
            }
        }
        //福利待遇
        tvWelfare.setText(params.getWelfare());
        tvWelfare.setTag(params.welfareTag);
        //就业地址
        tvArea.setText(params.provinces);
        tvArea.setTag(params.provinces);

        // The city hint is taken only when provinces has more than three space-separated parts,
        // using the second. For example, "P C D T" gives city "C". Parse errors are caught and the
        // hint stays empty.
        String city = "";
        try {
            if (!TextUtils.isEmpty(params.provinces) && !TextUtils.isEmpty(params.code)) {
                String[] provinces = params.provinces.split(" ");
                setAreaList(params.provinces, params.code);
                code = districtControl.areaToJson(lists);
                if (provinces.length > 3) {
                    city = provinces[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvAddress.setText(params.address);
        longitude = params.longitude;
        latitude = params.latitude;
        // Saved coordinates are kept, and a geocode request is sent only when either is 0 or less.
        if (longitude <= 0 || latitude <= 0) {
            loacation(params.provinces + params.address, city);
        }
    }

    /**
     * Pairs the i-th space-separated name with the i-th entry of the code JSON array, and sets a
     * level only where LevelMap.levels has an index. An exception ends the loop; entries added
     * before it stay in lists.
     */
    private void setAreaList(String provinces, String codeJson) {
        lists.clear();
        try {
            String[] names = provinces.split(" ");
            JSONArray jsonCodes = new JSONArray(codeJson);
            for (int i = 0; i < names.length; i++) {
                AreaEntity entity = new AreaEntity();
                entity.adcode = jsonCodes.get(i).toString();
                entity.setName(names[i]);
                if (i < LevelMap.levels.length) {
                    entity.level = LevelMap.levels[i];
                }
                lists.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 通过地址来获取当地经纬度
     */
    public void loacation() {
        String detailAdress = tvAddress.getText().toString();
        if (!TextUtils.isEmpty(detailAdress)
                && !TextUtils.isEmpty(tvArea.getText())
                && lists != null && lists.size() > 0) {
            loacation(tvArea.getText() + detailAdress, lists.get(1).getName());
        }
    }

    /**
     * Sends the address and city hint to districtControl.getGeocode; the reply goes to
     * responseCallback, which runs later, so the coordinates are not updated on return.
     */
    public void loacation(String address, String city) {
        HttpParams params = new HttpParams();
        params.put("key", "YOUR_GEOCODE_API_KEY");
        params.put("address", address);
        params.put("city", city);
        districtControl.getGeocode(params, responseCallback);
    }

    /**
     * The reply is parsed as "longitude,latitude": for "120.1,30.2", longitude is 120.1 and
     * latitude 30.2. An empty reply or an error leaves the previous coordinates.
     */
    ResponseCallback<String> responseCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            location = data;
            if (!TextUtils.isEmpty(location)) {
                String [] temp = location.split(",");
                longitude = TextUtils.stringToDouble(temp[0]);
                latitude = TextUtils.stringToDouble(temp[1]);
            }
        }

        @Override
        public void onError(String s) {

        }
    };

    /**
     * Clears both employer lists, then builds one menu entry per company and appends the
     * create-company entry last. If the tag on tvEmployer matches a returned id, that company's
     * name is shown again. A null reply leaves both lists empty, without the create entry.
     */
    ResponseListCallback<JobUnitBean> listCallback = new ResponseListCallback<JobUnitBean>() {
        @Override
        public void onSuccess(List<JobUnitBean> data) {
            employerList.clear();
            listFactory.clear();
            if (data != null) listFactory.addAll(data);
            String userId = TextUtils.getTagValue(tvEmployer);
            if (data == null) {
                return;
            }
            for (JobUnitBean bean : data) {
                employerList.add(new MenuBean(bean.getFactoryId(), bean.getFactoryAbbreviationName()));
                if (Objects.equals(bean.getFactoryId(), userId)) {
                    tvEmployer.setText(bean.getFactoryAbbreviationName());
                    EmployerView.setVisibility(View.VISIBLE);
                    tvMarkEmployer.setVisibility(View.VISIBLE);
                }
            }
            employerList.add(new MenuBean(CREATE_UNIT, "+创建用工企业"));
        }

        @Override
        public void onError(String s) {
            // Only the menu list is cleared here; listFactory keeps the previous reply.
            employerList.clear();
        }
    };

    // 取消
    DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    // 继续绑定
    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            redirectActivity(AddUnitActivity.class, false);
        }
    };

    /**
     * Checks run in a fixed order: pay, job type, employer, job name, welfare, area, address,
     * coordinates. The first failure shows a toast, taken from that view's hint where there is
     * one, and returns false.
     */
    public boolean isPassVerify() {
        if (llSalaryHour.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etSalary)) {
                showToast("请输入会员薪资");
                return false;
            } else  if ("0".equals(etSalary.getText().toString())) {
                showToast("会员薪资不能为0");
                return false;
            }
        } else {
            // In range mode both bounds are required and neither may be the text "0".
            String min = etMin.getText().toString();
            String max  = etMax.getText().toString();
            if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
                showToast("请输入会员薪资");
                return false;
            } else if ("0".equals(min) || "0".equals(max)) {
                showToast("会员薪资不能为0");
                return false;
            }
        }
        if (TextUtils.isEmpty(tvPositionType)) {
            showToast(tvPositionType.getHint());
            return false;
        }
        if (TextUtils.isEmpty(tvEmployer)) {
            showToast(tvEmployer.getHint());
            return false;
        }
        if (TextUtils.isEmpty(tvPositionName)) {
            showToast(tvPositionName.getHint());
            return false;
        }
        if (TextUtils.isEmpty(tvWelfare)) {
            showToast(tvWelfare.getHint());
            return false;
        }
        if (TextUtils.isEmpty(tvArea)) {
            showToast(tvArea.getHint());
            return false;
        }
        if (TextUtils.isEmpty(tvAddress)) {
            showToast(tvAddress.getHint());
            return false;
        }
        // Coordinates come from the async geocode, so this fails until a reply with positive
        // values has arrived.
        if (longitude <= 0 || latitude <= 0) {
            showToast("无法获取经纬度，请输入正确地址");
            return false;
        }
        return true;
    }

    /**
     * Changes and returns mUseParams rather than a copy. In hourly mode only the hourly pay is
     * written, so range values from earlier fill stay as they were, and the reverse holds in range
     * mode.
     */
    public PositionParams getData() {
        if (mUseParams == null) {
            mUseParams = new PositionParams();
        }
        PositionParams params = mUseParams;
        if (llSalaryHour.getVisibility() == View.VISIBLE) {
            params.userHourSalary = NumberUtil.formatAmount(etSalary.getText().toString());
            params.userSalaryType = 0;
        } else {
            String mixn = NumberUtil.formatAmount(etMin.getText().toString());
            String max = NumberUtil.formatAmount(etMax.getText().toString());
            params.userMaxSalary = max;
            params.userMinSalary = mixn;
            params.userSalaryType = 1;
        }
        // The job type is parsed from the tag only when the type view is not empty; otherwise the
        // previous value is kept.
        if (!TextUtils.isEmpty(tvPositionType)) {
            //工种类别
            params.jobType = TextUtils.stringToInt(TextUtils.getTagValue(tvPositionType));
        }
        //薪酬发放日期
        params.confirmSalaryType = 0;

        //用工企业
        params.factoryId = TextUtils.getTagValue(tvEmployer);
        //招聘岗位
        params.jobName = tvPositionName.getText().toString();
        //招聘人数
        params.recruitSum = TextUtils.stringToInt(tvEmployCount.getText().toString());
        //福利待遇
        params.welfareTag = TextUtils.getTagValue(tvWelfare);
        //银行卡类型
        if (TextUtils.isEmpty(TextUtils.getTagValue(tvCardType))) {
            params.bankType = null;
        } else {
            params.bankType = TextUtils.stringToInt(TextUtils.getTagValue(tvCardType));
        }
        //就业地址
        params.address = tvAddress.getText().toString();
        // provinces comes from the spaced tag form; code is rebuilt from lists rather than taken
        // from the code field.
        params.provinces = TextUtils.getTagValue(tvArea);
        params.code = districtControl.areaToJson(lists);
        //合伙人奖励
        params.bonus = etBonus.getText().toString();
        // 经纬度
        params.latitude = latitude;
        params.longitude = longitude;

        return params;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_public_position_a;
    }

    /**
     * A draft is saved on every pause, whether or not the form passes isPassVerify.
     */
    @Override
    public void onPause() {
        super.onPause();
        PositionParams params = getData();
        params.saveData(params,activity);
    }

    /**
     * Three paths: edit an existing item, restore a cached draft, or set defaults for an empty
     * form.
     */
    public void bindData() {
        if (modifyItem == null) {
            segmentButtonView.isDisable = false;
            String catchPublish = UserSharedPreferencesUtil.getString(activity,"job infomation");
            if (!TextUtils.isEmpty(catchPublish)) {
                PositionParams params = GsonUtil.gsonToBean(catchPublish,PositionParams.class);
                // With isNewAdd false the draft is always filled. With isNewAdd true it is filled
                // only when its id is empty; a draft with an id is skipped.
                if (!isNewAdd || TextUtils.isEmpty(params.id)) {
                    fillData(params);
                }
            } else {
                // With no draft, pay date and job type default to their first entries, with int
                // tags of 0.
                tvConfirmSalaryType.setText(AppContants.PRICE_DATE[0]);
                tvConfirmSalaryType.setTag(0);
                tvPositionType.setText(AppContants.PROFESSION_TYPE[0]);
                tvPositionType.setTag(0);
                showEmployer(true);
            }
        } else if (modifyItem != null) {
            PositionParams params = new PositionParams();
            params.id =  modifyItem.getId();
            params.groupUserId =  modifyItem.getGroupUserId();
            //是否是计时薪资
            params.userHourSalary =  modifyItem.getUserHourSalary();
            params.userSalaryType = modifyItem.getUserSalaryType();
            params.userMaxSalary = modifyItem.getUserMaxSalary();
            params.userMinSalary = modifyItem.getUserMinSalary();
            //工种类别
            params.jobType = modifyItem.getJobType();
            //招聘岗位
            params.jobName = modifyItem.jobName;
            //招聘人数
            params.recruitSum = modifyItem.recruitSum;
            //用工企业
            params.factoryId = modifyItem.getFactoryId();
            params.factoryAbbreviationName = modifyItem.getFactoryAbbreviationName();
            //薪酬发放日期
            params.confirmSalaryType = modifyItem.getConfirmSalaryType();
            //福利待遇
            params.welfareTag = modifyItem.getWelfareTag();
            //就业地址
            params.address =  modifyItem.getAddress();
            params.provinces = modifyItem.getProvinces();
            params.bankType = modifyItem.bankType;
            //合伙人奖励
            params.bonus = modifyItem.bonus;
            // In edit mode the pay type cannot be switched and the hourly row is disabled. Unless
            // the host intent's "onshelf" extra is true, the employer and job-type rows are also
            // disabled and dimmed.
            segmentButtonView.isDisable = true;
            setUnenable(llSalaryHour);
            if (!activity.getIntent().getBooleanExtra("onshelf",false)) {
                setUnenable(EmployerView);
                setDisable(tvEmployer);
                setUnenable(viewPositionType);
                setAlpha(ivEmployer);
                setAlpha(ivPositionType);
                setDisable(tvPositionType);
            }

            // These fields have no views on this screen. They are copied so they survive in
            // mUseParams through getData.
            params.userConsolidatedIncome =  modifyItem.getUserConsolidatedIncome();
            params.userSalaryStandard = modifyItem.getUserSalaryStandard();
            params.userGrantSalaryType = modifyItem.getUserGrantSalaryType();
            params.userGrantSalaryTime = modifyItem.getUserGrantSalaryTime();
            params.userSalaryConstitute = modifyItem.getUserSalaryConstitute();
            params.userRatepayingExplain = modifyItem.getUserRatepayingExplain();
            params.userMealsExplain = modifyItem.getUserMealsExplain();
            params.userResidenceExplain = modifyItem.getUserResidenceExplain();
            params.userInsuranceExplain = modifyItem.getUserInsuranceExplain();
            params.userElseWelfare = modifyItem.getUserElseWelfare();
            params.userWorkContent = modifyItem.getUserWorkContent();
            params.userWorkTime = modifyItem.getUserWorkTime();
            params.userWorkType = modifyItem.getUserWorkType();
            params.userWorkArea = modifyItem.getUserWorkArea();
            params.userManAgeMin = modifyItem.getUserManAgeMin();
            params.userManAgeMax = modifyItem.getUserManAgeMax();
            params.userWomanAgeMin = modifyItem.getUserWomanAgeMin();
            params.userWomanAgeMax = modifyItem.getUserWomanAgeMax();
            params.userEducationRequire = modifyItem.getUserEducationRequire();
            params.userAreaRequire = modifyItem.getUserAreaRequire();
            params.userElseRequire = modifyItem.getUserElseRequire();
            params.groupHourSalary = modifyItem.getGroupHourSalary();
            params.groupManageCost = modifyItem.getGroupManageCost();
            params.groupReturnCost = modifyItem.getGroupReturnCost();
            params.groupExplain = modifyItem.getGroupExplain();
            params.contacts = modifyItem.getContacts();
            params.storeUserId = modifyItem.getStoreUserId();

            fillData(params);
        }

    }

    public void setUnenable(View view) {
        view.setEnabled(false);
    }

    public void setDisable(EditText editText) {
        // Greys out the text with the remark colour before disabling the field.
        editText.setTextColor(getResources().getColor(R.color.remark_color));
        editText.setEnabled(false);
    }

    public void setDisable(TextView editText) {
        editText.setTextColor(getResources().getColor(R.color.remark_color));
        editText.setEnabled(false);
    }

    public void setAlpha(ImageView imageView) {
        // Dims an icon to 30% opacity to mark its row as locked.
        imageView.setAlpha(0.3f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads companies for the current jobType on each resume, so one created in
        // AddUnitActivity appears. listCallback then shows the employer whose id is in the tag
        // again.
        controller.getJobFactory(jobType, listCallback);
    }
}
