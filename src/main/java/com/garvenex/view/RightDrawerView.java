/*
 * Hosts a scrolling filter panel inflated from drawer_right_menu, with sex, age, province, nominal
 * family and education selectors bound by ButterKnife. The reset button resets every selector. The
 * confirm button tells the CallBack, which then reads the choices through the getters or getData.
 * getData turns the selections into a sorted map of request keys, leaving out values that are
 * empty or equal to the all value.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.utils.TextUtils;

import java.util.Objects;
import java.util.TreeMap;

public class RightDrawerView extends ScrollView {


    public RightDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.drawer_right_menu, this);
        // Must follow inflation, because binding looks up the child views by id inside this view.
        ButterKnife.bind(this);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    CallBack callBack;

    @OnClick({R.id.tv_reset, R.id.tv_sure})
    public void onSlideMenuclick(View view) {


        switch (view.getId()) {
            case R.id.tv_reset:
                sexView.reset();
                ageView.reset();
                provinceView.reset();
                nominalFamilyView.reset();
                educationView.reset();
                break;
            case R.id.tv_sure:
                if (callBack != null) {
                    callBack.onSure();
                }
                break;
        }
    }

    @BindView(R.id.ageView)
    AgeSelectView ageView;
    @BindView(R.id.provinceView)
    ProviceView provinceView;
    @BindView(R.id.sexView)
    SexView sexView;

    @BindView(R.id.nominal_family_view)
    NominalFamilyView nominalFamilyView;

    @BindView(R.id.education_view)
    EducationView educationView;

    /**
     * isEmpty treats this value like an empty string, so it never reaches getData's map.
     */
    String all = "全部";


    public String getSex() {
        return sexView.getSelect();
    }

    /**
     * Joins the two bounds with a single space, for example "18 35".
     */
    public String getAge() {
        return ageView.getMin() + " " + ageView.getMax();
    }

    public String getProvince() {
        return provinceView.getSelect();
    }

    public String getNominalFamily() {
        return nominalFamilyView.getSelect();
    }

    public String getEducation() {
        return educationView.getSelect();
    }


    public interface CallBack {
        void onSure();
    }

    /**
     * TreeMap keeps its keys sorted: ageMax, ageMin, education, nation, nativePlace, sex.
     */
    public TreeMap<String,String> getData() {
        TreeMap<String,String> treeMap =  new TreeMap<>();
        String s = this.getSex();
        if (!isEmpty(s)) {
            treeMap.put("sex", "" + s);
        }

        // Age is sent only when the range differs from 16 to 60. For example, 18 to 60 puts both
        // ageMin 18 and ageMax 60, while 16 to 60 puts neither. An empty bound is still left out.
        boolean maxAge = Objects.equals("60", ageView.getMax());
        boolean minAge = Objects.equals("16", ageView.getMin());

        if (!minAge || !maxAge) {
            if (!TextUtils.isEmpty(ageView.getMin())) {
                treeMap.put("ageMin", "" + ageView.getMin());
            }
            if (!TextUtils.isEmpty(ageView.getMax())) {
                treeMap.put("ageMax", "" + ageView.getMax());
            }
        }

        if (!isEmpty(provinceView.getSelect())) {
            treeMap.put("nativePlace", "" + provinceView.getSelect());
        }

        if (!isEmpty(nominalFamilyView.getSelect())) {
            treeMap.put("nation", "" + nominalFamilyView.getSelect());
        }

        if (!isEmpty(educationView.getSelect())) {
            treeMap.put("education", "" + getEducation());
        }

        return treeMap;
    }

    public boolean isEmpty(String str) {
        return TextUtils.isEmpty(str) || Objects.equals(all, str);
    }


}
