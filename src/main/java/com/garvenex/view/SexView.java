/*
 * Provides a three-option single-choice toggle whose labels mean all, man and woman, inflated from
 * a layout with three TextViews. Each TextView's tag holds select or unselect, and that tag is the
 * only selection state. A click marks the tapped view selected and styles it, then clears the
 * others. getSelect maps the first selected position to the parallel value array. The first option
 * starts selected, and reset restores that state.
 */
package com.garvenex.view;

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
import java.util.Objects;

public class SexView extends LinearLayout {
    public String[] sex = {"全部","男","女"};
    /**
     * Parallel to sex by index: getSelect returns value[i] for the selected position i.
     */
    public String[] value =  {"","0","1"};
    String select = "1";
    String unselect = "0";
    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.tv_item2)
    TextView tvItem2;
    @BindView(R.id.tv_item3)
    TextView tvItem3;
    List<TextView> allTextView = new ArrayList<>();


    public SexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.slide_item_layout, this);
        // Binding must come after inflate so that the three ids exist under this view.
        ButterKnife.bind(this);
        tvItem1.setText(sex[0]);
        tvItem2.setText(sex[1]);
        tvItem3.setText(sex[2]);
        tvItem1.setTag(select);
        tvItem2.setTag(unselect);
        tvItem3.setTag(unselect);
        // The list order defines the index that getSelect uses into value.
        allTextView.add(tvItem1);
        allTextView.add(tvItem2);
        allTextView.add(tvItem3);
        tvItem1.setOnClickListener(buttonClick);
        tvItem2.setOnClickListener(buttonClick);
        tvItem3.setOnClickListener(buttonClick);
    }

    /**
     * Clears every option to the unselected style and tag, then selects the first one.
     */
    public void reset(){
        for (TextView textView : allTextView) {
            textView.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
            textView.setTextColor(getResources().getColor(R.color.reject_color));
            textView.setTag(unselect);
        }
        TextView textView = allTextView.get(0);
        textView.setBackgroundResource(R.drawable.shape_menu_bt);
        textView.setTextColor(getResources().getColor(R.color.blue_color));
        textView.setTag(select);
    }

    OnClickListener buttonClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            for (TextView textView : allTextView) {
                // Matching is by view id, so the three ids must differ for exactly one view to end
                // up selected.
                if (textView.getId() == view.getId()) {
                    textView.setBackgroundResource(R.drawable.shape_menu_bt);
                    textView.setTextColor(getResources().getColor(R.color.blue_color));
                    textView.setTag(select);
                } else {
                    textView.setBackgroundColor(getResources().getColor(R.color.bg_slide_button));
                    textView.setTextColor(getResources().getColor(R.color.reject_color));
                    textView.setTag(unselect);
                }
            }
        }
    };

    /**
     * When nothing is tagged selected this returns "", the same as value[0] for the first option.
     */
    public String getSelect() {
        for (int i = 0; i < allTextView.size(); i++) {
            TextView t = allTextView.get(i);
            if (Objects.equals(t.getTag().toString(), select)) {
                return value[i];
            }
        }
        return "";
    }
}
