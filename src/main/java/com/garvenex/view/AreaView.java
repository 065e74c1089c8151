/*
 * Builds a vertical list in code. addTitle appends a horizontal row of bold title labels. addData
 * appends rows of fixed-size item cells, three to a row, followed by a 25dp spacer. All sizes are
 * converted from dp or sp with the view's own display metrics.
 */
package com.garvenex.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.R;

import java.util.List;

public class AreaView extends LinearLayout {

    public AreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titlePaint.setTextSize(sp2px(getContext(), 16));
    }

    Paint titlePaint = new Paint();
    Rect bound = new Rect();

    public void addTitle(List<String> strings) {
        LinearLayout titleLayout = new LinearLayout(getContext());
        titleLayout.setOrientation(HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Every title row gets a 25dp gap above it and a 20dp gap below it.
        layoutParams.topMargin = dp2px(getContext(), 25);
        layoutParams.bottomMargin = dp2px(getContext(), 20);
        titleLayout.setLayoutParams(layoutParams);
        addView(titleLayout);
        for (String s : strings) {
            TextView textView = getTitleTextView();

            LayoutParams params = (LayoutParams) textView.getLayoutParams();
            // Only the first title in a row gets the 15dp left inset. Every title gets a 25dp
            // right margin.
            if (titleLayout.getChildCount() == 0) {
                params.leftMargin = dp2px(getContext(), 15);
            }
            params.rightMargin = dp2px(getContext(), 25);
            textView.setLayoutParams(params);
            textView.setText(s);
            titleLayout.addView(textView);
        }
    }

    public void addData(List<String> strings) {

        LinearLayout itemLayout = new LinearLayout(getContext());
        itemLayout.setOrientation(HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayout.setLayoutParams(layoutParams);
        addView(itemLayout);
        // Example with five strings: the first row takes three cells and a new row is added, the
        // second row takes two, and then the spacer follows. With exactly three strings, an empty
        // row is added before the spacer.
        for (int i = 0; i < strings.size(); i++) {
            TextView textView = getTextView();
            textView.setText(strings.get(i));
            LayoutParams params = (LayoutParams) textView.getLayoutParams();
            // The first cell in a row gets a 15dp left inset. The third cell's right margin
            // becomes 15dp instead of the 30dp set in getTextView.
            if (itemLayout.getChildCount() == 0) {
                params.leftMargin = dp2px(getContext(), 15);
            }
            if (itemLayout.getChildCount()==2) {
                params.rightMargin = dp2px(getContext(), 15);
            }
            itemLayout.addView(textView);

            // 每行三个，满三个后换新的一行
            if (itemLayout.getChildCount() == 3) {
                itemLayout = new LinearLayout(getContext());
                itemLayout.setOrientation(HORIZONTAL);
                // Every row of one addData call shares this params object. Setting topMargin
                // therefore gives the call's first row the 10dp top margin as well.
                layoutParams.topMargin = dp2px(getContext(), 10);
                itemLayout.setLayoutParams(layoutParams);
                addView(itemLayout);
            }
        }
        addView(getSpaceView());
    }

    public View getSpaceView(){
        View view = new View(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(getContext(), 25));
        view.setLayoutParams(layoutParams);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public TextView getTextView() {
        TextView textView = new TextView(getContext());
        // Each item cell is 90 × 28 dp, holds one centered line of 14sp text, and has a 30dp right
        // margin.
        int h = dp2px(getContext(), 28);
        int w = dp2px(getContext(), 90);
        LayoutParams layoutParams1 = new LayoutParams(w, h);
        layoutParams1.rightMargin = dp2px(getContext(), 30);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setLines(1);
        textView.setBackgroundResource(R.drawable.shape_bt_white_radius0);
        textView.setTextColor(getContext().getResources().getColor(R.color.color_5666));
        textView.setLayoutParams(layoutParams1);
        return textView;
    }

    public TextView getTitleTextView() {
        TextView textView = new TextView(getContext());
        int h = dp2px(getContext(), 28);
        LayoutParams layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setTextSize(16);
        textView.getPaint().setFakeBoldText(true);
        textView.setTextColor(getContext().getResources().getColor(R.color.color_33));
        textView.setLayoutParams(layoutParams1);
        return textView;
    }

    /**
     * The cast truncates. For example, 15dp at density 2.75 is 41.25 px, which becomes 41.
     */
    private int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    private int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }
}
