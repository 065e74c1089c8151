/*
 * Fills one horizontal row with welfare tag TextViews, dropping the first tag that does not fit
 * and every tag after it. remainderW is a budget that isAdd spends as tags are accepted.
 * fillData(String) resets it to the screen width minus 15dp, parses the JSON array and calls
 * fillData(List), which clears old tags before adding new ones.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FillWelfaceView1 extends LinearLayout {
    Paint paint;
    Rect bound;
    private int remainderW;
    /**
     * Color resource read by getTextView when each tag is created, so setcolor affects only tags
     * created afterwards.
     */
    int colorId = R.color.color_5666;

    public FillWelfaceView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        paint = new Paint();
        bound = new Rect();
        paint.setTextSize(sp2px(12));
        // This is the same starting budget that fillData(String) restores. fillData(List) alone
        // does not reset it, so direct calls continue from whatever earlier fills left.
        remainderW = ScreenUtil.getScreenWidth(context) - dp2px(15);
    }

    public void fillData(List<String> data) {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            // Text bounds measured at 12sp, matching the tag's text size, give the width passed to
            // isAdd.
            paint.getTextBounds(data.get(i), 0, data.get(i).length(), bound);
            if (!isAdd(bound.width())) {
                break;
            }
            TextView textView = getTextView();
            LinearLayout.LayoutParams params = (LayoutParams) textView.getLayoutParams();
            textView.setText(data.get(i));
            // The first tag gets a 15dp left margin and later tags get 5dp.
            if (getChildCount() == 0)
                params.leftMargin = dp2px(15);
            else
                params.leftMargin = dp2px(5);
            int padding = dp2px(5);
            textView.setPadding(padding, dp2px(2), padding, dp2px(3));
            textView.setLayoutParams(params);
            addView(textView);
        }
    }

    public boolean isAdd(int w) {

        // Accepts only when the remaining budget is at least twice w, then subtracts w plus 15dp
        // (a 5dp margin and 10dp of horizontal padding). At 1px per dp with 345 left and 100px
        // tags, the budget goes 345 to 230, then 230 to 115, and 115-100 < 100 rejects the third
        // tag.
        if (remainderW - w < w) {
            return false;
        } else {
            remainderW = remainderW - (w + dp2px(5));
            remainderW = remainderW - dp2px(10);
            return true;
        }
    }

    public void fillData(String welface) {
        if (TextUtils.isEmpty(welface)) {
            setVisibility(GONE);
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(welface);
            if (jsonArray.length() == 0) {
                setVisibility(GONE);
                return;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.get(i).toString());
            }
            // Reset here because isAdd consumed the budget during any earlier fill.
            remainderW = ScreenUtil.getScreenWidth(getContext()) - dp2px(15);
            setVisibility(VISIBLE);
            fillData(list);
        } catch (JSONException e) {
            setVisibility(GONE);
            e.printStackTrace();
        }
    }

    public TextView getTextView() {
        TextView textView = new TextView(getContext());
        int height = dp2px(27);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12);

        textView.setBackgroundResource(R.drawable.shape_welface);

        textView.setTextColor(getContext().getResources().getColor(colorId));
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Both converters read the system display metrics rather than the view's context.
     */
    private int sp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().getDisplayMetrics());
    }

    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }

    public  void setcolor(int colorId){
        this.colorId = colorId;
    }

}
