/*
 * Title bar that inflates its layout into itself and binds the child views with ButterKnife,
 * exposing the title, left and right texts, back icon and tab view. Tapping the back icon finishes
 * the hosting Activity.
 */
package com.garvenex.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.utils.ScreenUtil;

public class TitleView extends LinearLayout {
    // 标题
    @BindView(R.id.title)
    public TextView tvTitle;
    // 左边
    @BindView(R.id.tv_left)
    public TextView tvLeft;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_right)
    public TextView tvRight;

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ll_title_header)
    LinearLayout llTitleHeader;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflate into this view before binding, so the ids exist when ButterKnife looks them up.
        LayoutInflater.from(getContext()).inflate(R.layout.title, this);
        ButterKnife.bind(this);
        // The listener casts the context to Activity, so this view must be created with an
        // Activity context.
        if (ivBack != null) {
            ivBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) TitleView.this.getContext()).finish();
                }
            });
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colours only the inner toolbar. The override never calls super, so this LinearLayout's
        // own background is unchanged.
        toolbar.setBackgroundColor(color);
    }

    @BindView(R.id.tab_title)
    public TabView1 titleTabLayout;
    @BindView(R.id.line)
    View line;

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void initTablayout() {
        // Looks the tab view up again; ButterKnife.bind in the constructor has already set this
        // field.
        titleTabLayout = (TabView1) findViewById(R.id.tab_title);
    }

    public void setTabLayoutHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleTabLayout.getLayoutParams();
        // The height is given in dp and converted to pixels. The cast requires the tab view's
        // parent to be a LinearLayout.
        params.height = ScreenUtil.dp2px(height);
        titleTabLayout.setLayoutParams(params);
    }
}
