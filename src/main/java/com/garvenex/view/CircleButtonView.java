/*
 * Two-button control that forwards clicks on its left and right views to a CallBack, together with
 * an object set beforehand. Unlike ButtonView, it keeps the object in a field, and it passes on
 * only the object, not the button text.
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

public class CircleButtonView<T> extends LinearLayout {
    /**
     * tvLeft is bound to id tv_deprecate and tvRight to tv_employ; onclick dispatches on these
     * ids.
     */
    @BindView(R.id.tv_deprecate)
    TextView tvLeft;
    @BindView(R.id.tv_employ)
    TextView tvRight;
    /**
     * Null until setBindObject is called, so clicks before that pass null to the callback.
     */
    T bindObject;
    CallBack callBack;

    public void setBindObject(T bindObject) {
        this.bindObject = bindObject;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    public CircleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ciclre_view_button, this);
        ButterKnife.bind(this);
    }


    public void setText(String leftText, String rightText) {
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
    }

    @OnClick({R.id.tv_deprecate, R.id.tv_employ})
    void onclick(View view) {
        // Clicks are ignored when no callback is set.
        switch (view.getId()) {
            case R.id.tv_deprecate:
                if (callBack != null) {
                    callBack.onLeft(bindObject);
                }
                break;
            case R.id.tv_employ:
                if (callBack != null) {
                    callBack.onRight(bindObject);
                }
                break;
        }
    }

    public interface CallBack<T> {

        void onLeft(T object);

        void onRight(T object);

    }

}
