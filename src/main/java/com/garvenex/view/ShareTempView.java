/*
 * Lays out a shareable position card. fillData stores a PositionBean and copies its job name,
 * price, three group price values, remark and contacts into the bound child views. getMarkHeight
 * estimates the remark's height from a 14sp Paint and reads the stored bean, so fillData must run
 * first. The public setters override layout heights of the center block, remark and contact
 * section, and getContactHeight gives a size estimate to pair with setContactHeight.
 */
package com.garvenex.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.company.PriceContainerView;
import com.garvenex.bean.PositionBean;
import com.garvenex.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareTempView extends LinearLayout {
    @BindView(R.id.tv_jobName)
    TextView tvJobName;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.price_container)
    PriceContainerView priceContainer;
    @BindView(R.id.tv_remark)
    public TextView tvRemark;
    @BindView(R.id.item_center)
    LinearLayout itemCenter;
    @BindView(R.id.tv_labour)
    TextView tvLabour;
    @BindView(R.id.item_top)
    RelativeLayout itemTop;
    @BindView(R.id.item_bottom)
    public FillContactView itemBottom;

    @BindView(R.id.ll_root_content)
    LinearLayout rootView;
    @BindView(R.id.ll_markview)
    public LinearLayout markView;

    PositionBean bean;

    public ShareTempView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.share_temp_layout, this);
        ButterKnife.bind(this);
        // Field initializers run before this body, so paint already exists; the 14sp size must
        // match the size used in getMarkHeight.
        paint.setTextSize(ScreenUtil.sp2px(14));
    }

    public void fillData(PositionBean bean) {
        this.bean = bean;
        tvJobName.setText(bean.jobName);
        tvPrice.setText(bean.getMemberPrice());

        List<String> argus = new ArrayList<>();
        argus.add(bean.getGroupHourSalary());
        argus.add(bean.getGroupManageCost());
        argus.add(bean.getGroupReturnCost());

        // The value returned by the price container is kept in the public field rows for callers.
        rows = priceContainer.fillData(argus);
        tvRemark.setText(bean.getGroupExplain());
        itemBottom.fillData(bean.getContacts());
    }

    public int getMarkHeight() {
        // Available line width: screen width minus five 15dp margins and one 14sp.
        int right = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(15) * 5 - ScreenUtil.sp2px(14);
        paint.getTextBounds(bean.getGroupExplain(), 0, bean.getGroupExplain().length(), bounds);
        int drawNum = breakDraw(bean.getGroupExplain(), right);
        // One more line is added when the full single-line width is not an exact multiple of
        // right; for example, with right 300 and text 700px wide, 700%300=100 raises the count by
        // one.
        if (bounds.width() % right != 0)
            drawNum += 1;
        // Each line counts as 14sp of text plus 6dp of spacing; for example, 4 lines give
        // 4*(14sp+6dp).
        int ret = ScreenUtil.sp2px(14) * drawNum + ScreenUtil.dp2px(6) * drawNum;
        return ret;
    }

    Paint paint = new Paint();
    Rect bounds = new Rect();

    // Counts the lines the text wraps into at the given width.
    public int breakDraw(String text, int getWidth) {
        float[] width = new float[1];
        int charCount = text.length();
        int i = 0, start = 0, charMeasured;
        while (start < charCount) {
            // breakText returns how many characters from start fit in the width, so each loop pass
            // counts one wrapped line.
            charMeasured = paint.breakText(text, start, charCount, true, getWidth, width);
            start += charMeasured;
            i++;
        }
        return i;
    }

    public int rows;

    public void setHeight(int hegiht) {
        // The cast requires itemCenter's parent to supply FrameLayout params; any other type
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemCenter.getLayoutParams();
        layoutParams.height = hegiht;
        itemCenter.setLayoutParams(layoutParams);

    }
    public void setMarkViewHeight(int hegiht) {
        // tvRemark must sit in a LinearLayout for this cast to hold.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvRemark.getLayoutParams();
        layoutParams.height = hegiht;
        tvRemark.setLayoutParams(layoutParams);

    }
    public int getContactHeight(){
        // The estimate is one 14sp line per child of itemBottom, plus 10sp and 10dp of padding.
        return itemBottom.getChildCount()*ScreenUtil.sp2px(14)+ScreenUtil.sp2px(10)+ScreenUtil.dp2px(10);
    }
    public int setContactHeight(int height){
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemBottom.getLayoutParams();
        layoutParams.height = height;
        itemBottom.setLayoutParams(layoutParams);
        // Returns the height it was given, so the caller can chain it.
        return  height;
    }
}
