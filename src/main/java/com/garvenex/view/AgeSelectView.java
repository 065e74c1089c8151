/*
 * Builds an age filter with two text fields for min and max, then adds rows of three toggle labels
 * from ages. Each label is paired by index with a "min-max" string in ageRange. Tapping a label
 * flips its select/unselect tag, writes that label's range into the fields, and unselects every
 * other label. reset reselects the first label and restores 16 and 60 in the fields.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AgeSelectView extends LinearLayout {

    @BindView(R.id.et_min)
    EditText etMin;
    @BindView(R.id.et_max)
    EditText etMax;

    String select = "1";
    String unselect = "0";

    public List<TextView> allTextView = new ArrayList<>();

    String[] ages = {"全部", "16以下", "16-18岁", "18-40岁", "41-45岁", "45岁以上"};
    String[] ageRange = {"16-60", "16-16", "16-18", "18-40", "41-45", "45-60"};

    public AgeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.range_age_layout, this);
        ButterKnife.bind(this);
        fillData(ages);
        initAge();
    }


    /**
     * index is a field, so fillData continues from wherever an earlier call stopped instead of
     * starting at 0.
     */
    int index = 0;

    void fillData(String[] arr) {
        // With the six entries of ages, the first pass fills indexes 0, 1 and 2 and leaves index
        // at 3. The second pass fills 3, 4 and 5 and leaves it at 6, which ends the loop with two
        // full rows.
        while (index < (arr.length - 1)) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.slide_item_layout, null);
            addView(v);
            TextView tv1 = v.findViewById(R.id.tv_item1);
            allTextView.add(tv1);
            TextView tv2 = v.findViewById(R.id.tv_item2);
            TextView tv3 = v.findViewById(R.id.tv_item3);
            tv1.setText(arr[index]);
            tv1.setOnClickListener(new ButtonClick(index));
            // The first label starts selected with the layout's own look. Every other label gets
            // the unselected colors.
            if (index == 0) {
                tv1.setTag(select);
            } else {
                tv1.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
                tv1.setTextColor(getResources().getColor(R.color.reject_color));
                tv1.setTag(unselect);
            }

            // When the array runs out mid-row, the remaining cells are hidden but keep their
            // space, and they are not added to allTextView.
            if (isOutIndex(arr, ++index)) {
                tv2.setVisibility(INVISIBLE);
                tv3.setVisibility(INVISIBLE);
                break;
            }
            allTextView.add(tv2);
            tv2.setText(arr[index]);
            tv2.setOnClickListener(new ButtonClick(index));
            tv2.setTag(unselect);

            if (isOutIndex(arr, ++index)) {
                tv3.setVisibility(INVISIBLE);
                break;
            }
            allTextView.add(tv3);
            tv3.setText(arr[index]);
            tv3.setOnClickListener(new ButtonClick(index));
            tv3.setTag(unselect);
            index++;
        }
    }


    public void reset() {
        for (TextView tv : allTextView) {
            tv.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
            tv.setTextColor(getResources().getColor(R.color.reject_color));
            tv.setTag(unselect);
        }
        // This expects at least one label, since get(0) throws on an empty list.
        TextView tv = allTextView.get(0);
        tv.setBackgroundResource(R.drawable.shape_menu_bt);
        tv.setTextColor(getResources().getColor(R.color.blue_color));
        tv.setTag(select);
        initAge();
    }


    public void initAge() {
        etMax.setText("60");
        etMin.setText("16");
    }


    public String getMin() {
        return etMin.getText().toString();
    }


    public String getMax() {
        return etMax.getText().toString();
    }


    public boolean isOutIndex(String[] arr, int index) {
        return index >= arr.length;
    }

    class ButtonClick implements OnClickListener {
        int index;

        public ButtonClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            TextView tv1 = (TextView) v;
            if (Objects.equals(tv1.getTag().toString(), select)) {
                tv1.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
                tv1.setTextColor(getResources().getColor(R.color.reject_color));
                tv1.setTag(unselect);
            } else {
                tv1.setBackgroundResource(R.drawable.shape_menu_bt);
                tv1.setTextColor(getResources().getColor(R.color.blue_color));
                tv1.setTag(select);
            }
            // For example, index 2 gives "16-18", so min becomes 16 and max becomes 18. A "0" part
            // leaves its field empty. The fields are refilled even when the tap unselects the
            // label.
            String[] ageArr = ageRange[index].split("-");
            etMin.setText("");
            etMax.setText("");
            if (!Objects.equals(ageArr[0], "0")) {
                etMin.setText(ageArr[0]);
            }

            if (!Objects.equals(ageArr[1], "0")) {
                etMax.setText(ageArr[1]);
            }

            for (TextView tv : allTextView) {
                // Other labels are matched by their text, so any label with the same text as the
                // tapped one keeps its state.
                if (Objects.equals(tv1.getText(), tv.getText())) {
                    continue;
                }
                tv.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
                tv.setTextColor(getResources().getColor(R.color.reject_color));
                tv.setTag(unselect);
            }
        }
    }
}
