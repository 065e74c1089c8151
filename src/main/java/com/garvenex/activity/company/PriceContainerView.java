/*
 * Shows a horizontal row of price entries, one inflated item per non-empty string. The method also
 * estimates how many text lines those entries take up. fillData rebuilds the container each time.
 * It splits text at the first "(" into a main part and an explanation. It measures text with a
 * 14sp Paint against the screen width and calls breakDraw to count wrapped rows.
 */
package com.garvenex.activity.company;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;

import java.util.List;

public class PriceContainerView extends LinearLayout {

    Context context;

    Paint paint = new Paint();

    LinearLayout containerView;

    /**
     * Labels shown for the first three entries, and only when the list holds more than one entry.
     */
    String[] policy = {"政策一", "政策二", "政策三"};

    int maxTextWidth;

    public PriceContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.price_container, this);
        this.context = context;
        containerView = findViewById(R.id.ll_container);
        // Text is measured at 14sp, so the line counts hold only for text drawn at about that
        // size.
        paint.setTextSize(ScreenUtil.sp2px(14));
    }

    public int fillData(List<String> list) {

        // An empty or null list hides the whole view; this method never sets the view visible
        // again.
        if (list == null || list.size() == 0) {
            setVisibility(GONE);
        }
        containerView.removeAllViews();
        int count = 0;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String text = list.get(i);
                if (!TextUtils.isEmpty(text)) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_price, null);
                    TextView returnText = (TextView) view.findViewById(R.id.tv_return);
                    TextView policyText = (TextView) view.findViewById(R.id.tv_policy);
                    TextView explainText = (TextView) view.findViewById(R.id.tv_explain);

                    // The index i counts every list position, including skipped empty strings, so
                    // for ["", "a"] the second item gets the second label.
                    if (size > 1) {
                        if (i < policy.length) {
                            policyText.setText(policy[i]);
                        } else {

                            policyText.setVisibility(GONE);
                        }
                    } else {
                        policyText.setVisibility(GONE);
                    }
//含有解释
                    if (!TextUtils.isEmpty(text) && text.contains("(")) {
                        // Text with "(" splits at its first occurrence: "100(net)" shows "100" as
                        // the return and "(net)" as the explanation, and it counts as one line.
                        explainText.setVisibility(VISIBLE);
                        int explainIndex = text.indexOf("(");
                        explainText.setText(text.substring(explainIndex));
                        returnText.setText(text.substring(0, explainIndex));
                        count++;
                    } else {
                        float width = paint.measureText(text);
                        // Available width is the screen width minus 10dp plus 12sp; for example
                        // 1080 - (30 + 36) = 1014 px on a 3x-density screen.
                        int maxWidth = ScreenUtil.getScreenWidth(getContext()) - (ScreenUtil.dp2px(10) + ScreenUtil.sp2px(12));
                        if (maxWidth > width) {
                            count++;
                        } else {
                            //设置最大宽度
                            maxTextWidth = maxWidth;
                            // Text that does not fit adds its wrapped row count plus one; text
                            // that wraps to 3 rows adds 4.
                            count += breakDraw(text, maxWidth) + 1;
                        }
                        returnText.setText(text);
                    }

                    containerView.addView(view);
                }

            }
        }

        // The count is the sum over all shown entries and is 0 for an empty or null list.
        return count;
    }

    /**
     * 获取文本的行数
     *
     * @param str      文本
     * @param maxWidth 最大宽度
     */
    public int breakDraw(String str, int maxWidth) {
        //用于存放每行测量出的宽度
        float[] textWidth = new float[1];
        // Each breakText call returns how many characters from start fit in maxWidth. The loop
        // advances by that amount and counts one row per call until the whole string is consumed.
        int start = 0;
        int textLength = str.length();
        //记录有多少行
        int rows = 0;
        while (start < textLength) {
            //从start位置截取，返回这一行的字符数
            start += paint.breakText(str, start, textLength, true, maxWidth, textWidth);
            rows++;
        }
        return rows;


    }

}
