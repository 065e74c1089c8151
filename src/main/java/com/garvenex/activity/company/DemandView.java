/*
 * A vertical list of label and value rows, one inflated row for each SubTable entry, that hides
 * itself when it gets no entries.
 */
package com.garvenex.activity.company;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.bean.SubTable;

import java.util.List;

public class DemandView extends LinearLayout {
    public DemandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The orientation is set in code, so the rows stack vertically whatever the XML attributes
        // say.
        setOrientation(VERTICAL);
    }
    public void fillData(List<SubTable> list){
        // A null or empty list hides the whole view; otherwise the rows are added after any
        // children already present.
        if (list==null||list.size()==0){
            setVisibility(GONE);return;
        }
        for (SubTable table:list){
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_demand, null);
            TextView textView = inflate.findViewById(R.id.tv_label22);
            TextView tvValue = inflate.findViewById(R.id.tv_value22);
            textView.setText(table.key);
            tvValue.setText(table.value);
            addView(inflate);
        }
    }
}
