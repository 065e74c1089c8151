/*
 * Two-button control that carries an arbitrary object and passes it, together with the clicked
 * button's current text, to a CallBack. The object is stored as the view tag, so call
 * setBindObject before any click. setLeft and reset switch between a single wide outlined left
 * button and a compact filled left button next to a visible right button.
 */
package com.garvenex.view;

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

//这是一个通用的button
public class ButtonView<T> extends LinearLayout {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Uses the view tag as storage, so any other setTag call on this view replaces the bound
     * object.
     */
    public void setBindObject(T bindObj) {
        setTag(bindObj);
    }

    CallBack callBack;


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.rect_view_button, this);
        ButterKnife.bind(this);
    }


    public void setText(String leftText, String rightText) {
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
    }

    /**
     * Single-button state: the left becomes a 120dp outlined button and the right button is
     * hidden; reset undoes this.
     */
    public void setLeft(String left) {
        tvLeft.setBackgroundResource(R.drawable.shape_button1);
        tvLeft.setTextColor(getResources().getColor(R.color.blue_color));
        tvLeft.setText(left);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) tvLeft.getLayoutParams();
        layoutParams.width = ScreenUtil.dp2px(120);
        tvLeft.setLayoutParams(layoutParams);
        tvRight.setVisibility(GONE);

    }

    public String getLeftText() {
        return tvLeft.getText().toString();
    }

    /**
     * Two-button state: the left becomes a 50dp filled button and the right button is shown again.
     */
    public void reset(String left) {
        tvLeft.setBackgroundColor(getResources().getColor(R.color.yellow_color1));
        tvLeft.setTextColor(getResources().getColor(R.color.white));
        tvLeft.setText(left);

        LayoutParams layoutParams = (LayoutParams) tvLeft.getLayoutParams();
        layoutParams.width = ScreenUtil.dp2px(50);
        tvLeft.setLayoutParams(layoutParams);
        tvRight.setVisibility(View.VISIBLE);
    }

    public void setRight(String right) {
        tvRight.setText(right);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    void onclick(View view) {
        // The cast is unchecked, and a view with no tag passes null to the callback.
        T object = (T) getTag();
        switch (view.getId()) {
            case R.id.tv_left:
                if (callBack != null) {
                    // Passes the text at click time, so callers can tell which label was showing
                    // after setLeft or reset.
                    callBack.onLeft(object, tvLeft.getText().toString());
                }
                break;
            case R.id.tv_right:
                if (callBack != null) {
                    callBack.onRight(object, tvRight.getText().toString());
                }
                break;
        }
    }


    public interface CallBack<T> {

        void onLeft(T object, String text);

        void onRight(T object, String text);

    }


}
