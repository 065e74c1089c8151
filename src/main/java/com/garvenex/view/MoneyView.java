/*
 * Lays out string chips as TextViews in horizontal rows of up to four, stacked vertically.
 * Clicking a chip gives it the selected style and returns every other chip to the unselected
 * style. selectList and each chip's tag track this state, and the callback receives the clicked
 * chip's text. fillData sets rowCount, which onMeasure uses for the height, and then rebuilds the
 * rows through initData and addData4. These share the index cursor.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.R;

import java.util.ArrayList;
import java.util.List;

public class MoneyView extends LinearLayout {
    /**
     * Position in the data array where the next row starts; addData4 advances it by 4.
     */
    int index = 0;
    Context context;
    /**
     * Tag values stored on each chip: "1" means selected, "0" means not selected.
     */
    String select = "1";
    String unselect = "0";
    public List<String> selectList = new ArrayList<>();
    public List<TextView> allTextView = new ArrayList<>();
    int rowCount=1;
    int size = 15;

    public MoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);

    }

    public interface Callback {
        void onSelectValue(String value);
    }

    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void initData(String[] data) {
        index = 0;


        // 4个一行
        boolean isMore = true;
        // addData4 runs before the check, so at least one row is always added; an empty array
        // yields one empty row. With 9 items, the rows hold positions 0-3, 4-7 and 8, and the loop
        // stops once index reaches 12.
        while (isMore) {
            addData4(data);
            if (index >= data.length) {
                isMore = false;
            }
        }
    }

    private void addData4(String[] data) {
        LinearLayout rowLay = new LinearLayout(context);
        rowLay.setOrientation(HORIZONTAL);
        ViewGroup.LayoutParams rowLayParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ;
        rowLay.setLayoutParams(rowLayParam);
        int i = index;
        while (i < (index + 4) && i < data.length) {
            String txt = data[i];
            // The id is the chip's array position plus a fixed offset, so chips added by one fill
            // have distinct ids. The click listener matches chips by these ids.
            TextView textView = getTextView(txt, i + 259);
            textView.setText(txt);
            rowLay.addView(textView);
            i++;
        }
        addView(rowLay);

        // index grows by a full 4 even on a short last row, which is why initData stops on >=
        // rather than ==.
        index += 4;
    }

    /**
     * Applies single selection by id. The matching chip gets the selected background, white text,
     * tag "1", and its text is added to selectList. Every other chip is reset and its text is
     * removed. The callback then receives the clicked text without trimming.
     */
    OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView view1 = (TextView) v;
            for (TextView view : allTextView) {
                if (v.getId() == view.getId()) {
                    view1.setBackgroundResource(R.drawable.shape_money_select);
                    view1.setTextColor(context.getResources().getColor(R.color.white));
                    selectList.add(view1.getText().toString().trim());
                    view1.setTag(select);

                } else {
                    view.setBackgroundResource(R.drawable.shape_money_unselect);
                    view.setTextColor(context.getResources().getColor(R.color.blue_color));
                    selectList.remove(view.getText().toString().trim());
                    view.setTag(unselect);
                }
            }

            if (callback != null) {
                callback.onSelectValue(view1.getText().toString());
            }

        }
    };

    public TextView getTextView(String txt, int id) {
        TextView textView = new TextView(context);
        textView.setTextSize(size);

        int h = dp2px(context, 35);

        // A chip is dp(71) wide unless its text is wider. At density 3 the base width is 213, so
        // text measuring 250 gives a width of 250 + 30 = 280. Every chip is dp(35) tall with a
        // dp(10) right margin.
        int w = dp2px(context, 71);
        float measureText = textView.getPaint().measureText(txt);
        if (measureText > w) {
            w = Math.round(measureText) + dp2px(context, 10);
        }
        if (measureText < w / 2) {
            w = dp2px(context, 71);
        }

        LayoutParams textViewParams = new LayoutParams(w, h);

        textViewParams.rightMargin = dp2px(context, 10);

        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.shape_money_unselect);
        textView.setTextColor(context.getResources().getColor(R.color.blue_color));
        textView.setOnClickListener(listener);
        textView.setTag(unselect);
        textView.setLayoutParams(textViewParams);
        textView.setId(id);


        allTextView.add(textView);
        return textView;
    }


    /**
     * Marks every chip unselected and removes its text from selectList, using a different
     * background and text color from the ones getTextView and the listener use. It does not notify
     * the callback.
     */
    public void clearSelect() {
        for (TextView view : allTextView) {
            view.setBackgroundResource(R.drawable.shape_welface_unselect);
            view.setTextColor(context.getResources().getColor(R.color.reject_color));
            selectList.remove(view.getText().toString().trim());
            view.setTag(unselect);
        }
    }

    private int dp2px(Context mContext, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, mContext.getResources().getDisplayMetrics());
    }

    private int sp2px(Context mContext, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, mContext.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is rowCount times dp(27) plus size taken as dp, not the row's real height.
        // rowCount rounds length/4 up, so 5 items gives ceil(1.25) = 2 rows counted, matching the
        // two rows added. The raw width spec is passed as the width.
        int totaHeigt=rowCount * dp2px(context,27)+dp2px(context,size);
        setMeasuredDimension(widthMeasureSpec,totaHeigt);
    }


    public void fillData(String[] data) {

        if (data != null && data.length > 0) {
            // rowCount is set before the rows are rebuilt, so the next measure pass sizes the view
            // for the new data. A null or empty array leaves the current rows in place.
            rowCount = (int) Math.ceil((data.length / 4.0f));
            removeAllViews();
            initData(data);
        }

    }
}
