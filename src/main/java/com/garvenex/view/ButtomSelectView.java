/*
 * Bottom action bar for a list screen: it shows a select-all marker, a status line with the
 * selected, page and total counts, and up to three buttons whose text, colour and width are set by
 * the mode methods. Clicks on the marker row and the buttons go to a CallBack, and the screen
 * feeds counts back through setPageInfo and setSelectCount. Call setPageInfo first, because
 * setSelectCount compares against locationSum and the status text reads pageSize and totalSize,
 * which stay 0 until then. Each mode method sets hasShow, which updateVisible later turns into
 * VISIBLE or GONE.
 */
package com.garvenex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.utils.ScreenUtil;

public class ButtomSelectView extends LinearLayout {
    @BindView(R.id.iv_select)
    View ivSelect;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_page_info)
    TextView tvPageInfo;
    @BindView(R.id.ll_all_select)
    View allSelectView;
    @BindView(R.id.line_ab30)
    View lineView;

    int originDataCount = -1;
    CallBack callBack;
    /**
     * Last count passed to changeSelectCount, where it is the only thing written; it is shown in
     * the status text.
     */
    public int selectCount = 0;
    /**
     * True only while the marker shows the full-selection drawable; written only by
     * setSelectCount.
     */
    public boolean isSelect;
    /**
     * Set by every mode method and read by updateVisible; none of the methods here clear it, so
     * once any mode is applied, updateVisible keeps the bar visible.
     */
    public boolean hasShow;//已显示

    public void setOriginDataCount(int size) {
        originDataCount = size;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    public ButtomSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_buttom_select, this);
        // Binding must follow the inflate call, because the bound ids live in the inflated layout;
        // it also attaches the click listeners that call onclick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_select, R.id.tv_left, R.id.tv_right, R.id.tv_middle})
    void onclick(View view) {
        // Routes by view id, and clicks are ignored when no callback is set. The select row only
        // reports onSelect and does not toggle anything itself: the marker changes only when the
        // screen calls setSelectCount.
        switch (view.getId()) {
            case R.id.tv_left:
                if (callBack != null) {
                    callBack.onLeft();
                }
                break;
            case R.id.tv_middle:
                if (callBack != null) {
                    callBack.onMiddle();
                }
                break;
            case R.id.tv_right:
                if (callBack != null) {
                    callBack.onRight();
                }
                break;
            case R.id.ll_select:
                if (callBack != null) {
                    callBack.onSelect();
                }
                break;
        }
    }


    /**
     * Full selection means count equals locationSum and locationSum is positive. With locationSum
     * 20, count 20 turns the marker blue and sets isSelect, while count 19 turns it white. When
     * locationSum is 0, even count 0 stays unselected, so an empty list never shows as all
     * selected.
     */
    public void setSelectCount(int count) {
        changeSelectCount(count);
        if (count == locationSum && locationSum > 0) {
            setSelectDrawable();
            isSelect = true;
        } else {
            setUnSelectDrawable();
            isSelect = false;
        }
    }

    /**
     * Updates only the number and the text; it leaves the marker and isSelect untouched, so use
     * setSelectCount when the select-all state must follow.
     */
    public void changeSelectCount(int selectCount) {
        this.selectCount = selectCount;
        tvPageInfo.setText(String.format("已选择%d名会员(共%d页,%d名会员)", selectCount, pageSize, totalSize));
    }

    public void setSelectDrawable() {
        ivSelect.setBackgroundResource(R.drawable.shape_circle_blue);
    }

    public void setUnSelectDrawable() {
        ivSelect.setBackgroundResource(R.drawable.shape_circle_white);
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public String getRightText() {
        return tvRight.getText().toString();
    }

    /**
     * Count 0 can never equal a positive locationSum, so this always leaves the marker white and
     * isSelect false.
     */
    public void clear() {
        setSelectCount(0);
    }
    /**
     * Number of selectable items, compared against the selected count to decide full selection.
     */
    int locationSum;
    int pageSize;
    int totalSize;

    @SuppressLint("DefaultLocale")
    public void setPageInfo(int locationSize, int pageSize, int totolSize) {
        this.locationSum = locationSize;
        this.pageSize = pageSize;
        this.totalSize = totolSize;
        tvPageInfo.setText(String.format("已选择%d名会员(共%d页,共%d名会员)", selectCount, pageSize, totolSize));

    }


    //右侧留用 模式
    public void rightLeaveMode() {
        hasShow = true;
        tvLeft.setVisibility(GONE);
        tvMiddle.setVisibility(GONE);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) tvRight.getLayoutParams();
        layoutParams.width = ScreenUtil.dp2px(100);
        tvRight.setLayoutParams(layoutParams);
    }


    public void rightDeprecateMode() {
        hasShow = true;
        tvLeft.setVisibility(GONE);
        tvMiddle.setVisibility(GONE);
        chageViewWidth(tvRight, 125);
        tvRight.setText("淘汰");
        tvRight.setVisibility(VISIBLE);
        tvRight.setBackgroundColor(getResources().getColor(R.color.orange));
        tvRight.setTextColor(getResources().getColor(R.color.white));

    }

    //左右模式
    public void entryMode() {
        // The left button gets a 0 right margin so the two 100dp buttons sit edge to edge; this
        // undoes the 10dp margin set by collectionMode or modifyCollectionMode.
        hasShow = true;
        tvMiddle.setVisibility(GONE);
        tvLeft.setVisibility(VISIBLE);
        tvLeft.setText("淘汰");
        tvLeft.setTextColor(getResources().getColor(R.color.white));
        tvRight.setVisibility(VISIBLE);
        tvRight.setText("录用");
        chageViewWidth(tvRight, 100);
        chageViewWidth(tvLeft, 100);
        LayoutParams rightLayoutParams = (LayoutParams) tvLeft.getLayoutParams();
        rightLayoutParams.rightMargin = 0;
        tvLeft.setLayoutParams(rightLayoutParams);
        tvRight.setBackgroundColor(getResources().getColor(R.color.blue_color));
        tvLeft.setBackgroundColor(getResources().getColor(R.color.yellow_color1));
    }

    /**
     * Only shows both buttons and sizes them; text, colours and margins remain from earlier calls.
     */
    public void twoMode(){
        hasShow = true;
        tvMiddle.setVisibility(GONE);
        tvLeft.setVisibility(VISIBLE);
        tvRight.setVisibility(VISIBLE);
        chageViewWidth(tvRight, 100);
        chageViewWidth(tvLeft, 100);
    }

    //右侧按钮一个按钮模式 按钮长度125dp
    public void oneMode(String text, int color, int textColor) {
        hasShow = true;
        tvLeft.setVisibility(GONE);
        tvMiddle.setVisibility(GONE);
        chageViewWidth(tvRight, 125);
        tvRight.setText(text);

        tvRight.setVisibility(VISIBLE);
        tvRight.setBackgroundColor(getResources().getColor(color));
        tvRight.setTextColor(getResources().getColor(textColor));
    }

    //蓝色按钮125dp
    public void oneMode(String text) {
        hasShow = true;
        tvLeft.setVisibility(GONE);
        tvMiddle.setVisibility(GONE);
        chageViewWidth(tvRight, 125);
        tvRight.setText(text);

        tvRight.setVisibility(VISIBLE);
        tvRight.setBackgroundColor(getResources().getColor(R.color.blue_color));
        tvRight.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * The cast needs layout params created by a LinearLayout parent. Reassigning the params
     * requests a new layout, and changing the width field alone would not.
     */
    public void chageViewWidth(TextView textView, int dp) {
        LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
        layoutParams.width = ScreenUtil.dp2px(dp);
        textView.setLayoutParams(layoutParams);
    }

    //集合界面底部button
    public void collectionMode() {
        // Three-button layout: the left is an outlined 65dp button with a 10dp gap after it, and
        // the middle and right are filled 80dp buttons.
        hasShow = true;
        LayoutParams rightLayoutParams = (LayoutParams) tvLeft.getLayoutParams();
        rightLayoutParams.width = ScreenUtil.dp2px(65);
        rightLayoutParams.rightMargin = ScreenUtil.dp2px(10);
        tvLeft.setLayoutParams(rightLayoutParams);
        tvLeft.setText("淘汰");
        tvLeft.setVisibility(VISIBLE);
        tvLeft.setBackgroundResource(R.drawable.shape_orange_stroke_radius0);
        tvLeft.setTextColor(getResources().getColor(R.color.orange));

        tvMiddle.setText("直接报备");
        tvMiddle.setVisibility(VISIBLE);
        tvMiddle.setBackgroundColor(getResources().getColor(R.color.green));
        chageViewWidth(tvMiddle, 80);


        tvRight.setBackgroundColor(getResources().getColor(R.color.blue_color));
        tvRight.setVisibility(VISIBLE);
        tvRight.setText("发起集合");
        chageViewWidth(tvRight, 80);
    }

    //修改集合
    public void modifyCollectionMode() {
        // Same structure as collectionMode, but with 75dp for the left button and 90dp for the
        // middle and right ones.
        hasShow = true;
        LayoutParams rightLayoutParams = (LayoutParams) tvLeft.getLayoutParams();
        rightLayoutParams.width = ScreenUtil.dp2px(75);
        rightLayoutParams.rightMargin = ScreenUtil.dp2px(10);
        tvLeft.setLayoutParams(rightLayoutParams);
        tvLeft.setText("淘汰");
        tvLeft.setVisibility(VISIBLE);
        tvLeft.setBackgroundResource(R.drawable.shape_orange_stroke_radius0);
        tvLeft.setTextColor(getResources().getColor(R.color.orange));

        tvMiddle.setText("改成报备");
        tvMiddle.setVisibility(VISIBLE);
        tvMiddle.setBackgroundColor(getResources().getColor(R.color.green));
        chageViewWidth(tvMiddle, 90);


        tvRight.setBackgroundColor(getResources().getColor(R.color.blue_color));
        tvRight.setVisibility(VISIBLE);
        tvRight.setText("更改集合");
        chageViewWidth(tvRight, 90);
    }


    /**
     * Call after choosing a mode; if no mode has been applied, the bar is removed from the layout.
     */
    public void updateVisible() {
        if (hasShow) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Takes a colour resource id, not a colour value, and paints the inner llBottom rather than
     * this view.
     */
    public void setBackground(int color) {
        llBottom.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * Receives the four click events; onclick calls these methods from click listeners, so they
     * run on the UI thread.
     */
    public interface CallBack {
        void onSelect();

        void onLeft();

        void onMiddle();

        void onRight();

    }


}
