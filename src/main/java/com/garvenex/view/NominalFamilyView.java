/*
 * Shows a header of ethnic-group filter buttons laid out three to a row under a label, and records
 * which ones the user has picked. The view starts with a short list that ends in "...". Tapping
 * "..." or the open/close text calls open, which toggles between the short and full arrays and
 * rebuilds every row through fillData and addData3. The chosen labels live in selectMap, which
 * survives these rebuilds, because setSelect re-highlights each new button from it. getSelect
 * turns the set into a JSON array string, and reset goes back to the "全部" entry alone.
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
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;

import org.json.JSONArray;

/**
 * 头部筛选项
 */
public class NominalFamilyView extends LinearLayout {

    /**
     * Cursor into the array being laid out. addData3 carries it on from its current value, so open
     * must zero it before each rebuild.
     */
    int index = 0;
    /**
     * Tag values stored on each button; the click handler reads the tag to tell whether the button
     * is selected.
     */
    String select = "1";
    String unselect = "0";

    LinearLayout parentView;

    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_label)
    TextView tvLabel;

    /**
     * Buttons of the list on screen, in array order. The first one is always the "全部" entry, which
     * the click handler and reset rely on.
     */
    public List<TextView> allTextView = new ArrayList<>();

    /**
     * A TreeSet holds each label at most once and iterates in natural String order, so getSelect's
     * output follows that order, not the order of taps.
     */
    TreeSet<String> selectMap = new TreeSet<>();

    String[] provincesFull = new String[]{
            "全部",
            "汉族",
            "壮族",
            "回族",
            "满族",
            "维吾尔族",
            "苗族",
            "彝族",
            "土家族",
            "藏族",
            "蒙古族",
            "侗族",
            "布依族",
            "瑶族",
            "白族",
            "朝鲜族",
            "哈尼族",
            "黎族",
            "哈萨克族",
            "傣族",
            "其他",
    };
    String[] provincesShort = new String[]{
            "全部",
            "汉族",
            "壮族",
            "回族",
            "满族",
            "维吾尔族",
            "苗族",
            "彝族",
            "...",
    };

    /**
     * Length of the list on screen. open compares it with the full array to decide which way to
     * toggle, and onMeasure uses it to count rows.
     */
    int len = provincesShort.length;

    /**
     * A selected button (tag "1") is deselected and removed from the set. Otherwise the button is
     * highlighted, and its text decides what comes next. "..." opens the full list without adding
     * itself to the set. "全部" clears every other button and the set. Any other label deselects the
     * first button and removes "全部" before adding itself.
     */
    View.OnClickListener buttonClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView tv = ((TextView) v);
            if (Objects.equals(tv.getTag().toString(), select)) {
                tv.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
                tv.setTextColor(getResources().getColor(R.color.reject_color));
                tv.setTag(unselect);
                selectMap.remove(tv.getText().toString());
            } else {
                tv.setBackgroundResource(R.drawable.shape_menu_bt);
                tv.setTextColor(getResources().getColor(R.color.blue_color));
                tv.setTag(select);
                if (Objects.equals(tv.getText().toString(), "...")) {
                    open();
                } else {
                    // Comparing the text, not the view, lets the loop skip the tapped button
                    // itself while it clears the rest.
                    if (Objects.equals(tv.getText().toString(), "全部")) {
                        for (TextView textView : allTextView) {
                            if (Objects.equals(tv.getText(), textView.getText()))
                                continue;
                            textView.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
                            textView.setTextColor(getResources().getColor(R.color.reject_color));
                            textView.setTag(unselect);
                        }
                        selectMap.clear();
                        selectMap.add(tv.getText().toString());
                    } else {
                        TextView t1 = allTextView.get(0);
                        t1.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
                        t1.setTextColor(getResources().getColor(R.color.reject_color));
                        t1.setTag(unselect);
                        selectMap.remove(provincesFull[0]);
                        selectMap.add(tv.getText().toString());
                    }
                }
            }
        }
    };

    /**
     * "全部" is put into the set before fillData runs, so it is highlighted on first display.
     * parentView is added after the inflated header, so the button rows appear below the label.
     */
    public NominalFamilyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.slide_header_view, this);
        ButterKnife.bind(this);
        tvOpen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        parentView = new LinearLayout(context);
        parentView.setOrientation(VERTICAL);
        LinearLayout.LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        parentView.setLayoutParams(params1);
        selectMap.add(provincesFull[0]);
        addView(parentView);

        fillData(provincesShort);
        tvLabel.setText("民族");
    }

    public void fillData(String[] provinces) {
        addData3(provinces);
    }

    private void addData3(String[] provinces) {
        // Each pass inflates one row and fills up to three buttons, advancing index once per
        // button. For the 9-entry short list, the rows cover indexes 0–2, 3–5 and 6–8, and the
        // loop ends with index at 9. When the array ends mid-row, the unused buttons become
        // INVISIBLE, so they keep their space, and the loop stops.
        while (index < provinces.length - 1) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.slide_item_layout, null);
            parentView.addView(view);
            TextView tv_item1 = (TextView) view.findViewById(R.id.tv_item1);
            allTextView.add(tv_item1);
            TextView tv_item2 = (TextView) view.findViewById(R.id.tv_item2);
            TextView tv_item3 = (TextView) view.findViewById(R.id.tv_item3);
            tv_item1.setText(provinces[index]);
            tv_item1.setOnClickListener(buttonClick);
            setSelect(tv_item1, provinces[index]);
            ++index;
            // 最后一个退出
            if (isOutIndex(provinces, index)) {
                tv_item2.setVisibility(INVISIBLE);
                tv_item3.setVisibility(INVISIBLE);
                break;
            }
            allTextView.add(tv_item2);
            tv_item2.setText(provinces[index]);
            tv_item2.setTag(unselect);
            setSelect(tv_item2, provinces[index]);
            tv_item2.setOnClickListener(buttonClick);
            ++index;

            if (isOutIndex(provinces, index)) {
                tv_item3.setVisibility(INVISIBLE);
                break;
            }
            allTextView.add(tv_item3);
            tv_item3.setTag(unselect);
            setSelect(tv_item3, provinces[index]);
            tv_item3.setText(provinces[index]);
            tv_item3.setOnClickListener(buttonClick);
            index++;
        }
    }

    /**
     * Styles a button and sets its tag from whether its label is in selectMap, so highlights stay
     * in step with the set after a rebuild.
     */
    public void setSelect(TextView tv, String statue) {
        if (selectMap.contains(statue)) {
            tv.setBackgroundResource(R.drawable.shape_menu_bt);
            tv.setTextColor(getResources().getColor(R.color.blue_color));
            tv.setTag(select);
        } else {
            tv.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
            tv.setTextColor(getResources().getColor(R.color.reject_color));
            tv.setTag(unselect);
        }
    }

    /**
     * Removes every row and rebuilds from the other array. "全部" is dropped when other labels are
     * also selected. A label kept in the set but missing from the short list remains selected
     * while hidden. requestLayout is needed because onMeasure's height depends on len.
     */
    public void open() {
        parentView.removeAllViews();
        allTextView.clear();
        if (selectMap.size() > 1) {
            selectMap.remove(provincesFull[0]);
        }
        if (len != provincesFull.length) {
            index = 0;
            len = provincesFull.length;
            fillData(provincesFull);
            tvOpen.setText("收起");
            TextUtils.setDrawbleRight(tvOpen, R.drawable.ic_slide_menu_up);
        } else {
            index = 0;
            len = provincesShort.length;
            fillData(provincesShort);
            TextUtils.setDrawbleRight(tvOpen, R.drawable.ic_menu_down);
            tvOpen.setText("展开");
        }
        requestLayout();
    }

    /**
     * 获取筛选的结果
     */
    public String getSelect() {
        // An empty set or one containing "全部" both give "", meaning no filter. Otherwise every
        // label is placed in a JSON array, such as ["汉族"] for a single choice.
        if (selectMap.size() == 0) {
            return "";
        } else {
            if (selectMap.contains("全部")) {
                return "";
            }
            JSONArray jsonArray = new JSONArray();
            for (Object s : selectMap) {
                jsonArray.put(s);
            }
            return jsonArray.toString();
        }
    }

    public boolean isOutIndex(String[] arr, int index) {
        if (index >= arr.length) {
            return true;
        }
        return false;
    }

    /**
     * Requires at least one row on screen, because it reads allTextView.get(0). It leaves exactly
     * one entry, the first button's text, selected and in the set.
     */
    public void reset() {
        for (TextView textView : allTextView) {
            textView.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
            textView.setTextColor(getResources().getColor(R.color.reject_color));
            textView.setTag(unselect);
        }
        selectMap.clear();
        TextView t1 = allTextView.get(0);
        t1.setBackgroundResource(R.drawable.shape_menu_bt);
        t1.setTextColor(getResources().getColor(R.color.blue_color));
        t1.setTag(select);
        selectMap.add(t1.getText().toString());
    }

    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, Resources.getSystem().getDisplayMetrics());
    }

    private int sp2px(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Height is computed from len, not from the children. With p = ceil(len/3) rows: for len 9, p
     * is 3, giving 150 + 15 + 2×5 = 175 dp plus a 30 dp margin, so 205 dp. For len 21, p is 7,
     * giving 350 + 15 + 30 + 30 = 425 dp. A len of 10 would take the first branch: 4 rows, 200 +
     * 15 + 3×5 = 230 dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        int itemHeight = dp2px(50);
        int marginBoxHeight;
        int p = len / 3;
        if (len % 3 != 0) {
            p = p + 1;
            int marginHeight = dp2px(5);
            height = itemHeight * p + dp2px(15);
            marginBoxHeight = marginHeight * (p - 1);
        } else {
            marginBoxHeight = dp2px(30);
            int marginHeight = dp2px(5);
            height = itemHeight * p + dp2px(15) + marginHeight * (p - 1);
        }
        setMeasuredDimension(widthMeasureSpec,
                height + marginBoxHeight);
    }

}
