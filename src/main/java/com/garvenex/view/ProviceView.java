/*
 * Shows region names as a grid of tappable text chips, three per row. The grid holds either a
 * collapsed list ending in a "..." chip or the expanded full list, and the chosen names are kept
 * in a sorted set. The header's tv_open control and the "..." chip call open, which clears the
 * grid, swaps the list and rebuilds the rows through fillData. Chips are re-highlighted from the
 * set, so choices survive the swap. The first entry of both lists is an all-regions option that
 * excludes every other choice; getSelect reports the set as a JSON array, and onMeasure sizes the
 * view from the current list length.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ProviceView extends LinearLayout {

    @BindView(R.id.tv_open)
    TextView tvOpen;
    /**
     * Position in the array being laid out. It persists between calls, so it must be reset to 0
     * before fillData, or no rows are added.
     */
    int index = 0;
    /**
     * Tag values stored on each chip; the click handler reads the tag to decide whether a tap
     * selects or deselects.
     */
    String select = "1";
    String unselect = "0";
    /**
     * Chips in display order. Index 0 is taken as the all-regions chip because both lists start
     * with it and open clears this list before refilling.
     */
    public List<TextView> allTextView = new ArrayList<>();


    /**
     * Selected chip texts in String order; starts with the all-regions entry. Selections hidden by
     * collapsing stay in the set.
     */
    TreeSet<String> selectMap = new TreeSet<>();

    String[] provincesFull = {"全部","四川省", "安徽省", "湖南省", "河南省", "江西省", "湖北省", "云南省", "贵州省", "广东省", "山东省", "山西省", "河北省", "辽宁省", "吉林省", "黑龙江省", "江苏省", "浙江省", "福建省", "陕西省 ", "甘肃省", "青海省", "海南省", "台湾省", "广西", "新疆", "西藏", "宁夏", "北京", "上海", "重庆", "天津"};
    String[] provincesShort = {"全部","四川省", "安徽省", "湖南省", "河南省", "江西省", "湖北省", "云南省","..."};

    /**
     * Length of the list currently shown. open compares it with the full list's length to decide
     * which way to toggle, and onMeasure derives the row count from it.
     */
    int len = provincesShort.length;


    public ProviceView(Context context, AttributeSet attr) {
        super(context, attr);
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
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentView.setLayoutParams(layoutParams);
        // The all-regions option is selected by default, before the first rows are built, so
        // setSelect highlights it.
        selectMap.add(provincesFull[0]);
        addView(parentView);
        fillData(provincesShort);
    }

    LinearLayout parentView;

    public void fillData(String[] p) {
        addData3(p);
    }

    /**
     * Each pass inflates one row and fills up to three cells, hiding those past the end. A row
     * starts only while index is below p.length - 1. The 9-entry short list gives three full rows;
     * the 32-entry full list gives ten full rows and a last row of two, with the third cell
     * hidden.
     */
    private void addData3(String[] p) {
        while (true) {
            if (index < p.length - 1) {
                View inflate1 = LayoutInflater.from(getContext()).inflate(R.layout.slide_item_layout, null);

                parentView.addView(inflate1);
                TextView textView1 = inflate1.findViewById(R.id.tv_item1);
                allTextView.add(textView1);
                TextView textView2 = inflate1.findViewById(R.id.tv_item2);
                TextView textView3 = inflate1.findViewById(R.id.tv_item3);
                textView1.setText(p[index]);
                textView1.setOnClickListener(buttonClick);
                // setSelect also sets this chip's tag, so the first cell needs no separate setTag.
                setSelect(textView1, p[index]);
                index++;
                if (isOutIndex(p, index)) {
                    textView2.setVisibility(INVISIBLE);
                    textView3.setVisibility(INVISIBLE);
                    break;
                } else {
                    allTextView.add(textView2);
                    textView2.setText(p[index]);
                    textView2.setTag(unselect);
                    setSelect(textView2, p[index]);

                    textView2.setOnClickListener(buttonClick);
                    index++;
                    if (isOutIndex(p, index)) {
                        textView3.setVisibility(INVISIBLE);
                        break;
                    } else {
                        allTextView.add(textView3);
                        textView3.setTag(unselect);
                        setSelect(textView3, p[index]);
                        textView3.setText(p[index]);
                        textView3.setOnClickListener(buttonClick);
                    }
                    index++;
                }
            } else {
                break;
            }
        }

    }

    /**
     * Highlights the chip and tags it selected when its text is in the set, otherwise restores the
     * plain look; used while rebuilding rows.
     */
    public void setSelect(TextView view, String text) {
        if (selectMap.contains(text)) {
            view.setBackgroundResource(R.drawable.shape_menu_bt);
            view.setTextColor(getResources().getColor(R.color.blue_color));
            view.setTag(select);
        } else {
            view.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
            view.setTextColor(getResources().getColor(R.color.reject_color));
            view.setTag(unselect);
        }
    }

    /**
     * Toggles a tapped chip, and deselecting removes its text from the set. Selecting "..."
     * expands without touching the set. Selecting the all-regions chip clears every other chip and
     * leaves it as the only entry. Selecting any other chip clears the all-regions chip and adds
     * the tapped text.
     */
    OnClickListener buttonClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView v1 = (TextView) v;
            if (Objects.equals(v1.getTag().toString(), select)) {
                v1.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
                v1.setTextColor(getResources().getColor(R.color.reject_color));
                v1.setTag(unselect);
                selectMap.remove(v1.getText().toString());
            } else {
                v1.setBackgroundResource(R.drawable.shape_menu_bt);
                v1.setTextColor(getResources().getColor(R.color.blue_color));
                v1.setTag(select);

                if (Objects.equals(v1.getText().toString(), "...")) {
                    open();
                } else if (Objects.equals(v1.getText().toString(), "全部")) {
                    for (TextView textView : allTextView) {
                        if (Objects.equals(v1.getText(), textView.getText())) {
                            continue;
                        }
                        textView.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
                        textView.setTextColor(getResources().getColor(R.color.reject_color));
                        textView.setTag(unselect);
                    }
                    selectMap.clear();
                    selectMap.add(v1.getText().toString());
                } else {
                    // Relies on the first tracked chip being the all-regions one.
                    TextView textView = allTextView.get(0);
                    textView.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
                    textView.setTextColor(getResources().getColor(R.color.reject_color));
                    textView.setTag(unselect);
                    selectMap.remove(provincesFull[0]);
                    selectMap.add(v1.getText().toString());
                }
            }
        }
    };

    /**
     * Rebuilds the grid with the other list. The all-regions entry is dropped when other names are
     * also chosen, so the rebuilt chips and getSelect reflect the specific names. requestLayout
     * follows because the height depends on len.
     */
    public void open() {
        parentView.removeAllViews();
        allTextView.clear();
        if (selectMap.size() > 1) {
            selectMap.remove(provincesFull[0]);
        }
        // A length other than the full list's means the collapsed list is showing, so this
        // expands; otherwise it collapses. The header label and arrow icon change to match.
        if (len != provincesFull.length) {
            index = 0;
            len = provincesFull.length;
            fillData(provincesFull);
            TextUtils.setDrawbleRight(tvOpen, R.drawable.ic_slide_menu_up);
            tvOpen.setText("收起");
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
     * An empty string means no filter: either nothing is chosen or the all-regions option is.
     * Otherwise the names come out in the set's sorted order, e.g. two chosen names give a
     * two-element JSON array string.
     */
    public String getSelect() {
        if (selectMap.size() == 0 || selectMap.contains(provincesFull[0])) {
            return  "";
        } else {
            JSONArray array = new JSONArray();
            for (Object j : selectMap) {
                array.put(j);
            }
            return array.toString();
        }
    }

    /**
     * True once i is past the last index.
     */
    public boolean isOutIndex(String[] p, int i) {
        return i >= p.length;
    }

    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }

    private int sp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().getDisplayMetrics());
    }


    /**
     * Rows are ceil(len / 3), each 50dp, plus 15dp, 5dp for each gap between rows, and an extra
     * 30dp when len divides by three. Short list of 9: 3 × 50 + 15 + 2 × 5 + 30 = 205dp. Full list
     * of 32: 11 × 50 + 15 + 10 × 5 = 615dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int titleHeight = dp2px(50);
        int center2 = len / 3;
        int center = len % 3;
        int parentHeight;
        int parentPadding;
        if (center != 0) {
            parentHeight = (center2 + 1) * titleHeight + dp2px(15);
            parentPadding = (center2) * dp2px(5);
        } else {
            parentHeight = center2 * titleHeight + dp2px(15);
            parentPadding = dp2px(30);
            parentHeight += (center2 - 1) * dp2px(5);
        }
        parentHeight = parentHeight + parentPadding;
        setMeasuredDimension(widthMeasureSpec, parentHeight);
    }

    /**
     * Clears every chip and the set, then selects the first tracked chip, taken as the all-regions
     * option; at least one chip must already be built.
     */
    public void reset(){
        for (TextView textView : allTextView) {
            textView.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
            textView.setTextColor(getResources().getColor(R.color.reject_color));
            textView.setTag(unselect);
        }
        selectMap.clear();
        TextView textView = allTextView.get(0);
        textView.setBackgroundResource(R.drawable.shape_menu_bt);
        textView.setTextColor(getResources().getColor(R.color.blue_color));
        textView.setTag(select);
        selectMap.add(textView.getText().toString());
    }
}
