/*
 * Builds a multi-select grid of education levels, three per row, under the label "学历", and turns
 * the choice into a filter value. The constructor pairs each display label with its code in map,
 * preselects "全部" and lays out rows through addData3, which records every shown TextView in
 * allTextView in display order. Clicks toggle labels in selectMap, with "全部" exclusive of all
 * others. getSelect converts selectMap to a JSON array of codes, and reset restores the state
 * where only "全部" is selected.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONArray;

/**
 * 学历筛选--最多三列
 */
public class EducationView extends LinearLayout {
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_label)
    TextView tvLabel;

    /**
     * Read position in the label array, kept across calls: addData3 continues from here, so it
     * only adds rows for entries past those already shown.
     */
    int index = 0;
    /**
     * Tag values marking a cell as selected ("1") or not ("0"); the click listener toggles on this
     * tag.
     */
    String select = "1";
    String unselect = "0";
    public List<TextView> allTextView = new ArrayList<>();
    /**
     * Labels currently chosen. The TreeSet keeps them in string order and drops duplicates, so
     * getSelect lists codes in that sorted order rather than in display order.
     */
    TreeSet<String> selectMap = new TreeSet<>(); //多选框范围

    String[] educationFull = {"全部", "小学", "初中", "高中", "大专", "本科", "本科以上"};
    /**
     * Codes paired by index with educationFull; the last entry is one string containing a comma,
     * and the empty one belongs to "全部", which getSelect never emits.
     */
    String[] educationVlue = {"", "0", "1", "2", "3", "4", "5,6"};
    TreeMap<String, String> map = new TreeMap<>();
    /**
     * Fixed at 7 from educationFull and used only by onMeasure.
     */
    int len = educationFull.length;

    public EducationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.slide_header_view, this);
        ButterKnife.bind(this);

        for (int i = 0; i < educationFull.length; i++) {
            map.put(educationFull[i], educationVlue[i]);
        }

        tvOpen.setVisibility(GONE);
        // Added before fillData so setSelect styles the first label as chosen.
        selectMap.add(educationFull[0]);
        fillData(educationFull);
        tvLabel.setText("学历");
    }

    public void fillData(String[] strings) {
        addData3(strings);
    }

    private void addData3(String[] data) {
        // Each pass inflates one row and fills up to three cells. For the 7 labels the rows hold
        // 3, 3 and 1, and in the last row cells two and three become INVISIBLE so they keep their
        // space.
        for (; index < data.length; ) {
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.slide_item_layout, null);
            addView(layout);
            TextView textView = layout.findViewById(R.id.tv_item1);
            // allTextView gets only the cells that show a label, in display order, so index 0 is
            // the first label; reset and the click listener rely on that.
            allTextView.add(textView);
            TextView textView2 = layout.findViewById(R.id.tv_item2);
            TextView textView3 = layout.findViewById(R.id.tv_item3);

            textView.setText(data[index]);
            textView.setOnClickListener(buttonClick);
            setSelect(textView, data[index]);

            index++;
            if (isOutIndex(data, index)) {
                textView2.setVisibility(INVISIBLE);
                textView3.setVisibility(INVISIBLE);
                break;
            } else {
                allTextView.add(textView2);
            }

            textView2.setText(data[index]);
            setSelect(textView2, data[index]);
            textView2.setOnClickListener(buttonClick);
            textView2.setTag(unselect);
            index++;
            if (isOutIndex(data, index)) {
                textView3.setVisibility(INVISIBLE);
                break;
            } else {
                allTextView.add(textView3);
            }

            setSelect(textView3, data[index]);
            textView3.setText(data[index]);
            textView3.setOnClickListener(buttonClick);
            textView3.setTag(unselect);

            index++;
        }
    }


    /**
     * Styles a cell and sets its tag according to whether its label is in selectMap.
     */
    public void setSelect(TextView textView, String s) {
        if (selectMap.contains(s)) {
            textView.setBackgroundResource(R.drawable.shape_menu_bt);
            textView.setTextColor(getResources().getColor(R.color.blue_color));
            textView.setTag(select);
        } else {
            textView.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
            textView.setTextColor(getResources().getColor(R.color.reject_color));
            textView.setTag(unselect);
        }
    }

    /**
     * Returns "" when nothing or "全部" is selected, otherwise a JSON array of codes. For example,
     * "初中" and "本科" give ["1","4"], and "本科以上" adds the single element "5,6".
     */
    public String getSelect() {
        if (selectMap.size() == 0 || selectMap.contains("全部")) {
            return "";
        }

        JSONArray jsonArray = new JSONArray();
        Iterator<String> iterator = selectMap.iterator();

        while (iterator.hasNext()) {
            String value = iterator.next();
            if (!TextUtils.isEmpty(value) && map.containsKey(value)) {
                jsonArray.put(map.get(value));
            }
        }
        return jsonArray.toString();
    }

    /**
     * Toggles the tapped cell by its tag, and deselecting may empty selectMap, which getSelect
     * treats like "全部". Choosing "全部" resets every other cell and leaves it alone in selectMap.
     * Choosing any other label deselects the first cell, "全部", and adds the label.
     */
    View.OnClickListener buttonClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView textView = (TextView) view;
            if (Objects.equals(textView.getTag().toString(), select)) {
                textView.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
                textView.setTextColor(getResources().getColor(R.color.reject_color));
                textView.setTag(unselect);
                selectMap.remove(textView.getText().toString());
            } else {
                //重新设置当前选中文字的背景样式及tag标记
                textView.setBackgroundResource(R.drawable.shape_menu_bt);
                textView.setTextColor(getResources().getColor(R.color.blue_color));
                textView.setTag(select);
                //如果当前选择的是全部，那么其他文字如果处于选中状态就全部改回默认状态
                if (Objects.equals(textView.getText().toString(), "全部")) {
                    for (TextView textView1 : allTextView) {
                        if (!Objects.equals(textView.getText(), textView1.getText())) {
                            textView1.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
                            textView1.setTextColor(getResources().getColor(R.color.reject_color));
                            textView1.setTag(unselect);
                        }
                    }
                    selectMap.clear();
                    selectMap.add(textView.getText().toString());
                } else {
                    final TextView
                            tvAll = allTextView.get(0);
                    tvAll.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
                    tvAll.setTextColor(getResources().getColor(R.color.reject_color));
                    tvAll.setTag(unselect);
                    selectMap.remove(educationFull[0]);
                    selectMap.add(textView.getText().toString());
                }
            }
        }
    };

    public boolean isOutIndex(String[] strings, int index) {
        return index >= strings.length;
    }

    /**
     * Uses the system display metrics rather than the view's context, truncating the result.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height comes from len, not from the children. 7 labels make 3 rows: 50dp*3 + 15dp =
        // 165dp, plus 5dp*2 = 10dp of gaps, so 175dp. A multiple of 3, such as 6, puts its gaps
        // into viewHeight (100 + 15 + 5 = 120dp) and keeps the 30dp preset for spaceCount, giving
        // 150dp.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int marginHeight = dp2px(15);
        int itemHeight = dp2px(50);
        int spaceHeight = dp2px(5);
        int viewHeight = 0, childCount = len / 3, spaceCount;
        spaceCount = dp2px(30);
        if (len % 3 != 0) {
            childCount++;
            viewHeight = itemHeight * childCount + marginHeight;
            spaceCount = spaceHeight * (childCount - 1);
        } else {
            viewHeight = itemHeight * childCount + marginHeight + spaceHeight * (childCount - 1);
        }

        setMeasuredDimension(widthMeasureSpec, viewHeight + spaceCount);
    }

    /**
     * 重置类型状态
     */
    public void reset() {
        //清空已选中的存储
        for (TextView textView1 : allTextView) {
            textView1.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
            textView1.setTextColor(getResources().getColor(R.color.reject_color));
            textView1.setTag(unselect);
        }
        // Emptying the set before re-adding the first label leaves exactly one selection, the same
        // state as right after construction.
        selectMap.clear();
        //默认选中全部
        TextView textView = allTextView.get(0);
        textView.setBackgroundResource(R.drawable.shape_menu_bt);
        textView.setTextColor(getResources().getColor(R.color.blue_color));
        textView.setTag(select);
        selectMap.add(textView.getText().toString());
    }
}
