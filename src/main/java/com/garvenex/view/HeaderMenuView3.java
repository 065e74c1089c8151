/*
 * Header bar of up to three filter labels in a horizontal scroll view plus a filter entry on the
 * right, inflated from header_menu_view3 and bound with ButterKnife. oneMode, twoMode and
 * threeMode choose how many labels show and split the screen width among them, less margins and,
 * while the slide menu is visible, its width. Taps go to a CallBack; in three-label mode, tapping
 * a label other than the last one tapped also scrolls the view through autoAdujst, which keeps
 * lastClickx and lastId between taps. Each label keeps a default text that is shown again whenever
 * a text containing "全部" arrives.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;

public class HeaderMenuView3 extends LinearLayout {
    @BindView(R.id.tv_filter_left)
    RectTextView tvFilterLeft;
    @BindView(R.id.tv_filter_middle)
    RectTextView tvFilterMiddle;
    @BindView(R.id.tv_filter_right)
    RectTextView tvFilterRight;
    @BindView(R.id.tv_right_screen)
    TextView tvScreenRight;

    @BindView(R.id.ll_slide_menu)
    LinearLayout llSlideMenu;
    @BindView(R.id.iv_shader)
    ImageView ivShader;
    @BindView(R.id.hs_view)
    HorizontalScrollView scrollView;



    public interface CallBack {
        void onLeftClick();

        void onMiddleClick();

        void onRightClick();

        void onFilterClick();
    }

    String dateLabel, storeLabel, utilLabel;
    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setSlideMenuVisible(boolean isVisible) {
        // scrollView must hold RelativeLayout params; visible mode narrows it to scrollWidth so it
        // sits beside the menu, hidden mode lets it span the full width.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();

        if (isVisible) {
            llSlideMenu.setVisibility(View.VISIBLE);
            ivShader.setVisibility(View.VISIBLE);
            params.width = scrollWidth;
        } else {
            llSlideMenu.setVisibility(View.GONE);
            ivShader.setVisibility(View.GONE);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        scrollView.setLayoutParams(params);


    }

    /**
     * Scroll offset last applied by autoAdujst, compared with the next tapped label's x to choose
     * the scroll direction.
     */
    int lastClickx;
    /**
     * Gap in pixels used for the left, between-label and right margins in the mode methods.
     */
    int distance = ScreenUtil.dp2px(15);
    /**
     * Slide menu width, read once in the constructor and used by every mode's width formula.
     */
    int rightSlideWidth = 0;
    int rightMargin = ScreenUtil.dp2px(9);
    /**
     * Set only by threeMode; until then autoAdujst returns at once.
     */
    boolean isThreeMode = false;
    /**
     * Starts as the right label's id, so a first tap on the right label does not scroll.
     */
    int lastId;
    int scrollWidth;


    public HeaderMenuView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.header_menu_view3, this);
        ButterKnife.bind(this);
        lastId = tvFilterRight.getId();
        // Measured right after binding, so the result depends on what ScreenUtil.getWidth reports
        // for a view not yet laid out.
        rightSlideWidth = ScreenUtil.getWidth(llSlideMenu);
        scrollWidth = ScreenUtil.getScreenWidth(getContext()) - rightSlideWidth;

    }


    public void threeMode() {
        isThreeMode = true;
        // Example with a 1080 screen, distance 45, menu 150 and rightMargin 27:
        // (1080-180-150-27)/3 = 241 per label; with the menu GONE it is (1080-180)/3 = 300.
        int w = (ScreenUtil.getScreenWidth(getContext()) - distance * 4 - rightSlideWidth - rightMargin) / 3;
        if (llSlideMenu.getVisibility() == View.GONE) {
            w = (ScreenUtil.getScreenWidth(getContext()) - distance * 4) / 3;
        }


        tvFilterLeft.setVisibility(VISIBLE);
        LinearLayout.LayoutParams lp = (LayoutParams) tvFilterLeft.getLayoutParams();
        lp.leftMargin = distance;
        tvFilterLeft.setLayoutParams(lp);
        tvFilterLeft.setWidth(w);

        tvFilterMiddle.setVisibility(View.VISIBLE);
        // The middle label gets fresh params, while the left and right labels reuse theirs, which
        // must be LinearLayout params for the casts.
        LinearLayout.LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.leftMargin = distance;
        tvFilterMiddle.setLayoutParams(lp2);
        tvFilterMiddle.setWidth(w);


        tvFilterRight.setVisibility(VISIBLE);
        LinearLayout.LayoutParams lp3 = (LayoutParams) tvFilterRight.getLayoutParams();
        lp3.leftMargin = distance;
        // Only the last visible label gets a right margin, closing the row with the same gap as
        // the left edge.
        lp3.rightMargin = distance;
        tvFilterRight.setLayoutParams(lp3);
        tvFilterRight.setWidth(w);


    }

    public void twoMode() {
        tvFilterRight.setVisibility(GONE);
        // Two labels share the width after three gaps; the right label is hidden and the middle
        // one takes the closing right margin.
        int w = (ScreenUtil.getScreenWidth(getContext()) - distance * 3 - rightSlideWidth - rightMargin) / 2;
        if (llSlideMenu.getVisibility() == View.GONE) {
            w = (ScreenUtil.getScreenWidth(getContext()) - distance * 3) / 2;
        }

        LinearLayout.LayoutParams lp = (LayoutParams) tvFilterLeft.getLayoutParams();
        tvFilterLeft.setWidth(w);
        lp.leftMargin = distance;
        tvFilterLeft.setVisibility(VISIBLE);


        LinearLayout.LayoutParams lp2 = (LayoutParams) tvFilterMiddle.getLayoutParams();
        lp2.leftMargin = distance;
        lp2.rightMargin = distance;
        tvFilterMiddle.setLayoutParams(lp2);
        tvFilterMiddle.setWidth(w);
        tvFilterMiddle.setVisibility(View.VISIBLE);
    }

    public void oneMode() {

        // One label spans the width less two gaps; e.g. 1080 - 90 = 990 when the slide menu is
        // GONE.
        int w = ScreenUtil.getScreenWidth(getContext()) - distance * 2 - rightSlideWidth - rightMargin;
        if (llSlideMenu.getVisibility() == View.GONE) {
            w = ScreenUtil.getScreenWidth(getContext()) - distance * 2;
        }

        tvFilterMiddle.setVisibility(GONE);
        tvFilterRight.setVisibility(GONE);
        tvFilterLeft.setVisibility(VISIBLE);
        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.leftMargin = distance;
        lp2.rightMargin = distance;
        tvFilterLeft.setLayoutParams(lp2);
        tvFilterLeft.setWidth(w);


    }

    public void setScrollViewW(int w) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        params.width = w;
        scrollView.setLayoutParams(params);
    }

    @OnClick({R.id.tv_filter_left, R.id.tv_filter_middle, R.id.tv_filter_right, R.id.ll_slide_menu})
    public void view(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_left:
                autoAdujst(tvFilterLeft);
                if (callBack != null) {
                    callBack.onLeftClick();
                }
                break;
            case R.id.tv_filter_middle:
                if (callBack != null) {
                    callBack.onMiddleClick();
                }
                autoAdujst(tvFilterMiddle);
                break;
            case R.id.tv_filter_right:
                autoAdujst(tvFilterRight);
                if (callBack != null) {
                    callBack.onRightClick();
                }
                break;
            case R.id.ll_slide_menu:
                tvScreenRight.setTextColor(getResources().getColor(R.color.blue_color));
                TextUtils.setDrawbleRight(tvScreenRight, R.drawable.ic_screen2);

                if (callBack != null) {
                    callBack.onFilterClick();
                }
                break;

            default:
                break;
        }
    }

    public void setLeftLabel(String text) {
        // The first non-empty call stores its text as the default even if that text contains "全部";
        // later "全部" texts fall back to it.
        if (TextUtils.isEmpty(dateLabel)) {
            dateLabel = text;
        }
        if (!TextUtils.isEmpty(text) && text.contains("全部")) {
            text = dateLabel;
        }
        tvFilterLeft.setText(text);
        tvFilterLeft.changeStyle();
    }

    public void setMiddleLabel(String text) {
        if (TextUtils.isEmpty(storeLabel)) {
            storeLabel = text;
        }
        if (!TextUtils.isEmpty(text) && text.contains("全部")) {
            text = storeLabel;
        }
        tvFilterMiddle.setText(text);
        tvFilterMiddle.changeStyle();
    }

    public void setRightLabel(String text) {
        if (TextUtils.isEmpty(utilLabel)) {
            utilLabel = text;
        }
        if (!TextUtils.isEmpty(text) && text.contains("全部")) {
            text = utilLabel;
        }
        tvFilterRight.setText(text);
        tvFilterRight.changeStyle();
    }

    public void setFirstMiddleLabel(String text) {
        // Overwrites the default unconditionally, unlike setMiddleLabel, which stores one only
        // while none exists.
        storeLabel = text;
        tvFilterMiddle.setText(text);
    }


    public void setFirstLeftLabel(String text) {
        dateLabel = text;
        tvFilterLeft.setText(text);
    }


    public void autoAdujst(RectTextView textView) {
        if (!isThreeMode) {
            return;
        }
        // Compares the label's x with the last applied offset; e.g. from lastClickx 0, tapping the
        // middle label at x 300 with dp2px(10)=30 scrolls to 330, then tapping the left label at x
        // 45 gives -75, which HorizontalScrollView clamps to the start.
        int nowX = (int) textView.getX();
        // Tapping the same label twice in a row leaves the scroll unchanged.
        if (textView.getId() == lastId) {
            return;
        }
        int scrollX = 0;
        if (nowX > lastClickx) {
            scrollX = (nowX + ScreenUtil.dp2px(10)) * 1;
        } else {
            scrollX = (nowX + ScreenUtil.dp2px(10)) * -1;
        }
        scrollView.scrollTo(scrollX, 0);
        lastClickx = scrollX;
        lastId = textView.getId();
    }
}
