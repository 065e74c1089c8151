/*
 * Header bar with two filter labels and a slide-menu area, inflated from header_menu_view into
 * this layout and bound with ButterKnife; taps on the three are passed to a CallBack as left,
 * middle and right clicks. Each label has two setters: setFirst* stores a default text and shows
 * it, while set* shows new text and restyles the label, but shows the stored default instead when
 * the text contains "全部". setMeasure, hideSlideMenu, setMiddleWrap and setMiddleCenter resize or
 * reposition the labels from the screen width and dp-based margins.
 */
package com.garvenex.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;

public class HeaderMenuView extends LinearLayout {
    @BindView(R.id.tv_filter1)
    RectTextView tvFilter1;
    @BindView(R.id.tv_filter2)
    RectTextView tvFilter2;
    @BindView(R.id.ll_slide_menu)
    LinearLayout llSlideMenu;
    @BindView(R.id.rl_root)
    RelativeLayout relativeLayout;

    public interface CallBack {
        void onLeftClick();

        void onMiddleClick();

        void onRightClick();
    }

    String leftLabel, middleLabel;
    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Clicks arriving while no callback is set are ignored.
     */
    @OnClick({R.id.tv_filter1, R.id.tv_filter2, R.id.ll_slide_menu})
    public void view(View view) {
        switch (view.getId()) {
            case R.id.tv_filter1:
                if (callBack != null) {
                    callBack.onLeftClick();
                }
                break;
            case R.id.tv_filter2:
                if (callBack != null) {
                    callBack.onMiddleClick();
                }
                break;
            case R.id.ll_slide_menu:
                if (callBack != null) {
                    callBack.onRightClick();
                }
                break;
            default:
                break;
        }
    }

    public HeaderMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this layout first is required so ButterKnife.bind can find the bound ids
        // among its children.
        LayoutInflater.from(context).inflate(R.layout.header_menu_view, this);
        ButterKnife.bind(this);
    }

    public void setMeasure() {
        llSlideMenu.setVisibility(View.VISIBLE);
        int screensWidth = ScreenUtil.getScreenWidth(getContext());
        // Screen width minus three 15dp gaps, an 8dp gap and the slide menu width, split between
        // the two labels; e.g. a 1080 screen with dp2px(15)=45, dp2px(8)=24 and a 150 menu gives
        // 1080-135-24-150=771, so each label gets 385 after integer division.
        int w = screensWidth - ScreenUtil.dp2px(15) * 3 - ScreenUtil.dp2px(8) - ScreenUtil.getWidth(llSlideMenu);
        tvFilter1.setWidth(w / 2);
        tvFilter2.setWidth(w / 2);
        // New params replace tvFilter2's old ones entirely, dropping any earlier rules, and place
        // it right of tvFilter1 with a 15dp right margin.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.RIGHT_OF, tvFilter1.getId());
        lp.leftMargin = 0;
        lp.rightMargin = ScreenUtil.dp2px(15);
        tvFilter2.setLayoutParams(lp);
    }

    public void setLeftLabel(String text) {
        // The fallback is the value stored by setFirstLeftLabel, so that should be called first;
        // until then leftLabel is null.
        if (!TextUtils.isEmpty(text) && text.contains("全部")) {
            text = leftLabel;
        }
        tvFilter1.setText(text);
        tvFilter1.changeStyle();
    }

    public void setFirstLeftLabel(String text) {
        this.leftLabel = text;
        tvFilter1.setText(text);
    }

    public void showSlideMenu() {
        llSlideMenu.setVisibility(VISIBLE);
    }

    public void setMiddleLabel(String text) {
        if (!TextUtils.isEmpty(text) && text.contains("全部")) {
            text = middleLabel;
        }
        tvFilter2.setText(text);
        tvFilter2.changeStyle();
    }

    public void setFirstMiddleLabel(String text) {
        this.middleLabel = text;
        tvFilter2.setText(text);
    }

    public void setMiddleWrap() {
        // Modifies the existing params, so tvFilter2 must already hold RelativeLayout params;
        // rules added earlier stay in place alongside CENTER_HORIZONTAL.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvFilter2.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.leftMargin = 0;
        lp.rightMargin = 0;
        lp.height = LayoutParams.WRAP_CONTENT;
        lp.width = LayoutParams.WRAP_CONTENT;
        tvFilter2.setLayoutParams(lp);
    }

    public void setMiddleCenter() {
        // Unlike setMiddleWrap, this keeps the current width and right margin.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvFilter2.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.leftMargin = 0;
        lp.height = LayoutParams.WRAP_CONTENT;
        tvFilter2.setLayoutParams(lp);
    }

    public void setFirstMiddleImg(int img) {
        // Sets only the image; setMiddleImg also calls changeBlue on the label.
        tvFilter2.setBitmap(BitmapFactory.decodeResource(getResources(), img));
    }

    public void setMiddleImg(int img) {
        tvFilter2.setBitmap(BitmapFactory.decodeResource(getResources(), img));
        tvFilter2.changeBlue();
    }

    public void hideLeft() {
        // INVISIBLE keeps the label's space, so the middle label does not shift.
        tvFilter1.setVisibility(View.INVISIBLE);
    }

    public void hideSlideMneuForSilmple() {
        // Only hides the menu, with no resizing, unlike hideSlideMenu.
        llSlideMenu.setVisibility(View.GONE);
    }

    public void hideSlideMenu() {
        llSlideMenu.setVisibility(View.GONE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvFilter2.getLayoutParams();
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        int padding = ScreenUtil.dp2px(15);
        // Without the slide menu the two labels share the screen less three gaps; e.g. 1080 with
        // padding 45 gives (1080-135)/2 = 472 each.
        int w = (ScreenUtil.getScreenWidth(getContext()) - padding * 3) / 2;
        lp.leftMargin = padding;
        tvFilter2.setWidth(w);
        tvFilter2.setLayoutParams(lp);

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) tvFilter1.getLayoutParams();
        // The left label is pinned to the parent's left and the right one to the parent's right,
        // each at width w.
        lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tvFilter1.setWidth(w);
        tvFilter1.setLayoutParams(lp2);


    }


}
