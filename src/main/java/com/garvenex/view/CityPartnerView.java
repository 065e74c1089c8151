/*
 * Vertical container that inflates its partner layout, adds 10dp top and 20dp bottom padding, and
 * opens a page through AppUtils.jumpToSecondPage when tapped anywhere.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garvenex.R;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.ScreenUtil;

public class CityPartnerView extends LinearLayout {

    public CityPartnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_partner, this);
        setPadding(0, ScreenUtil.dp2px(10), 0, ScreenUtil.dp2px(20));
        // The whole view is the tap target, and the anonymous listener captures the constructor's
        // context parameter, which must therefore be effectively final.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.jumpToSecondPage(context,"","");
            }
        });

    }
}
