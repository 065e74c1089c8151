/*
 * Renders a horizontal row of text labels separated by thin grey vertical lines, rebuilding all
 * children on each addData call. Empty labels are dropped. getTextView builds the label children
 * and lineView builds the separators.
 */
package com.garvenex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.utils.TextUtils;

public class JobLabelView extends LinearLayout {

    /**
     * Read when each TextView is built, so setColor must be called before addData to affect the
     * labels.
     */
    int normalColor = Color.parseColor("#565666");

    public JobLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);

    }

    public void addData(String[] labels) {
        removeAllViews();
        // Example: ["A", "", "B"] gives A and B with no line between them, because A's next label
        // is empty; ["A", "B"] gives A | B.
        for (int i = 0; i < labels.length; i++) {
            if (!TextUtils.isEmpty(labels[i])) {
                final TextView view = getTextView();
                view.setText("" + labels[i]);
                addView(view);
                // separator only goes before a following non-empty label
                if (i + 1 < labels.length && TextUtils.isEmpty(labels[i + 1]) || i == labels.length - 1)
                    continue;
                addView(lineView());
            }

        }

        int count = labels.length;

    }

    public TextView getTextView() {
        final TextView tv = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(13);
        tv.setTextColor(normalColor);
        tv.setLayoutParams(params);
        return tv;
    }

    public View lineView() {

        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#CCCCCC"));
        // Half a dp truncated to int, which is 1px at density 2 but 0px at density 1. The line is
        // 11dp tall with 5dp margins and is centred vertically.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp2px(getContext(), 0.5f), dp2px(getContext(), 11));
        params.leftMargin = dp2px(getContext(), 5);
        params.rightMargin = dp2px(getContext(), 5);
        params.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(params);
        return view;
    }

    private int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Affects only labels created after this call.
     */
    public void setColor(int color){
        this.normalColor = color;
    }

}
