/*
 * Wraps welfare tags into stacked horizontal rows of TextViews. A new row starts when the measured
 * text no longer fits the screen-width budget or when a row already holds four tags.
 * fillData(String) parses a JSON array and delegates to fillData(String[]), which shows at most
 * the first seven tags. Row state (useW, line) lives in fields shared by fillData, isAdd and
 * onMeasure. onMeasure derives the view height from line rather than from the children.
 */
package com.garvenex.view;

import android.app.Activity;
import android.content.Context;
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

public class FillWelfaceView extends LinearLayout {
    String unselect = "0";
    Paint paint;
    Rect bound;
    Context context;
    int margin;
    int h;
    /**
     * Every TextView created by getTextView is appended here, each tagged with unselect, so
     * callers can reach them after filling.
     */
    public List<TextView> allTextView = new ArrayList<>();
    /**
     * Row width budget: the screen width minus 10dp, compared against useW in isAdd.
     */
    private int remainderW;
    Activity activity;
    String sampleText = "sdfsd";
    int txtH = 0;
    String[] mData;
    int width;
    int useW = 0;
    /**
     * Number of rows created so far; onMeasure multiplies it by the tag height.
     */
    int line = 1;
    int offset = 0;
    public FillWelfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        bound = new Rect();
        setOrientation(VERTICAL);
        h = dp2px(21);
        margin = dp2px(10);
        offset = dp2px(10);
        // 12sp matches the text size set on each tag TextView, since setTextSize uses sp, so
        // bounds measured with this paint follow the drawn text width.
        paint.setTextSize(sp2px(getContext(),12));
        paint.getTextBounds(sampleText, 0, sampleText.length(), bound);
        txtH = bound.height();
        remainderW = ScreenUtil.getScreenWidth(context) - margin;
    }

    public void fillData(String[] data){
        mData = data;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        addView(layout);
        int index = 0;
        // The condition i <= 6 caps the output at seven tags however long data is.
        for (int i = 0; i < data.length && i <= 6; i++) {
            String tag = data[i];
            TextView textView = getTextView(tag);
            paint.getTextBounds(tag, 0, tag.length(), bound);
            // isAdd both tests the tag and, when it fits, charges its width to useW. A refusal
            // opens a new row with an 8dp top margin and resets the per-row count.
            if(!isAdd(bound.width())){
                layout = new LinearLayout(context);
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = dp2px(8);
                layout.setLayoutParams(params);
                useW = 0;
                line++;
                addView(layout);
                index = 0;
            }
            // Regardless of width, a fifth tag in a row forces a new row.
            if (index == 4){
                useW = 0;
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layout = new LinearLayout(context);
                params.topMargin = dp2px(8);
                layout.setLayoutParams(params);
                line++;
                addView(layout);
                index = 0;
            }
            textView.setText(tag);
            index++;
            layout.addView(textView);
        }
    }

    /**
     * Rejects when useW + w + offset reaches remainderW; on acceptance it charges w plus margin
     * plus offset, which is 20dp beyond the text. Example at 1px per dp, with remainderW 350 and
     * 60px tags: useW goes 80, 160, 240, 320, and the fifth check, 320+60+10=390, fails.
     */
    public boolean isAdd(int w){
        if(useW + w + offset >= remainderW){
            return false;
        }else{
            useW = useW + w;
            useW = useW + margin;
            useW = useW + offset;
            return true;
        }
    }

    public TextView getTextView(String tag){
        TextView textView = new TextView(context);

        // Each tag has a fixed 21dp height, a 5dp left margin and 7dp horizontal padding, and its
        // width wraps the text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, h);
        params.leftMargin = dp2px(5);

        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12);

        int padding = dp2px(7);
        textView.setPadding(padding,dp2px(1),padding,dp2px(2));
        textView.setBackgroundColor(getResources().getColor(R.color.blue_light));

        textView.setTextColor(context.getResources().getColor(R.color.blue_color));
        textView.setTag(unselect);

        textView.setLayoutParams(params);
        allTextView.add(textView);
        return textView;
    }

    /**
     * Converts using this view's context resources, unlike FillWelfaceView1, which uses system
     * metrics.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    private  int sp2px(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is 21dp per row plus 10dp, with 5dp more when there are several rows; two rows
        // give 42+10+5 = 57dp.
        int height = h * line + dp2px(10);
        if(line > 1){
            height = height + dp2px(5);
        }
        setMeasuredDimension(widthMeasureSpec,height);
    }

    /**
     * An empty string, an empty array or unparseable JSON hides the view. Otherwise each element's
     * toString becomes a tag, and the view is made visible before filling.
     */
    public void fillData(String welface) {
        if(TextUtils.isEmpty(welface)){
            setVisibility(GONE);
            return;
        }
        try{
            JSONArray jsonArray = new JSONArray(welface);
            if (jsonArray.length() == 0){
                setVisibility(GONE);
                return;
            }
            String[] arr = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                arr[i] = jsonArray.get(i).toString();
            }
            setVisibility(VISIBLE);
            fillData(arr);
        }catch (JSONException e){
            setVisibility(GONE);
            e.printStackTrace();
        }
    }
}
