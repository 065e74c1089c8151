/*
 * Shows a vertical panel of text fields inflated from one layout, in which tapping any of thirteen
 * optional fields switches it between selected and unselected. Each field's state lives in its
 * tag: "1" means selected, with a blue background and white text, while a null or "0" tag means
 * unselected, with the outlined look. getSelect then joins the name, the phone and the selected
 * fields, in list order, into one comma-separated string.
 */
package com.garvenex.activity.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;

import java.util.ArrayList;
import java.util.List;

public class ExportDataView extends LinearLayout {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_entry_date)
    TextView tvDate;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_link_way)
    TextView tvLinkWay;
    /**
     * Holds the thirteen toggleable fields. Their order here sets the order of the values in
     * getSelect's output. tvName and tvPhone are not in it, so they are always exported and cannot
     * be toggled.
     */
    List<TextView> list = new ArrayList<>();

    public ExportDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout must be inflated into this view before ButterKnife.bind. Otherwise the
        // required view lookups in ExportDataView_ViewBinding find nothing and throw.
        LayoutInflater.from(context).inflate(R.layout.layout_two_item, this);
        ButterKnife.bind(this);
        list.add(tvIdentity);
        list.add(tvSex);
        list.add(tvAge);
        list.add(tvEducation);
        list.add(tvNation);
        list.add(tvPlace);
        list.add(tvDate);
        list.add(tvSalary);
        list.add(tvCardType);
        list.add(tvCardNum);
        list.add(tvCompany);
        list.add(tvLink);
        list.add(tvLinkWay);
        // Each field gets its own Listener. The tags start null, so the first tap on any field
        // selects it.
        for (TextView textView : list) {
            textView.setOnClickListener(new Listener());
        }
    }

    /**
     * Always starts with name and phone, so the buffer holds at least two commas, and removing the
     * last character drops only the trailing comma. For example, name "Li", phone "138" and only
     * tvSex "M" selected gives "Li,138,M".
     */
    public String getSelect() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(tvName.getText().toString() + ",");
        stringBuffer.append(tvPhone.getText().toString() + ",");
        for (TextView textView : list) {
            if (textView.getTag() != null && textView.getTag().equals("1")) {
                stringBuffer.append(textView.getText().toString());
                stringBuffer.append(",");
            }
        }
        return stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
    }

    class Listener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            TextView tv = (TextView) v;
            // A null tag counts as unselected, just like "0", so this branch runs only for a field
            // already marked "1".
            if (tv.getTag() != null && tv.getTag().toString().equals("1")) {
                tv.setTag("0");
                tv.setBackgroundResource(R.drawable.shape_bt_white_radius0_stroken);
                tv.setTextColor(getResources().getColor(R.color.color_565566));
            } else {
                tv.setTag("1");
                tv.setBackgroundColor(getResources().getColor(R.color.blue_color));
                tv.setTextColor(getResources().getColor(R.color.white));
            }

        }
    }
}
