/*
 * A collapsible rule section: a clickable header with title, description and arrow, above a body
 * holding two subtitle-and-text pairs. Clicking the header toggles the body and divider between
 * VISIBLE and GONE and swaps the arrow. fillData resets the section to collapsed and fills the
 * texts from a RuleBean.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.bean.RuleBean;
import com.garvenex.utils.TextUtils;

import me.codeboy.android.aligntextview.AlignTextView;

/**
 * 积分规则view 可折叠
 */
public class PointRuleView extends LinearLayout {
    View headView;
    TextView tvTitle;
    TextView titleDesc;
    View contentView;
    TextView subTitle1;
    TextView subTitle2;
    AlignTextView alignTextView1;
    AlignTextView alignTextView2;
    ImageView imageView;
    View line;

    public PointRuleView(Context context) {
        super(context);
        init(context);
    }

    public PointRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating rule_head first and point_subtitle second sets their top-to-bottom order. Both
        // attach to this view, so the lookups below find children of either.
        LayoutInflater.from(context).inflate(R.layout.rule_head, this);
        LayoutInflater.from(context).inflate(R.layout.point_subtitle, this);
        tvTitle = findViewById(R.id.tv_head_title);
        contentView = findViewById(R.id.ll_sub_content);
        line = findViewById(R.id.view_line);
        imageView = findViewById(R.id.iv_head);
        headView = findViewById(R.id.ll_rule_head);
        // The toggle takes its state from the body's current visibility, so it stays correct after
        // fillData collapses the section.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentView.getVisibility() == View.VISIBLE){
                    contentView.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    imageView.setImageResource(R.drawable.ic_menu_down);
                }else {
                    contentView.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.ic_slide_menu_up);
                }
            }
        });
        titleDesc = findViewById(R.id.tv_title_desc);
        subTitle1 = findViewById(R.id.tv_sub_title1);
        alignTextView1 = findViewById(R.id.tv_sub_desc1);
        subTitle2 = findViewById(R.id.tv_sub_title2);
        alignTextView2 = findViewById(R.id.tv_sub_desc2);
    }

    /**
     * Replaces the expand/collapse listener set in init, so the header no longer toggles the body
     * itself.
     */
    public void setClick(OnClickListener listener){
        headView.setOnClickListener(listener);
    }
    public void fillData(RuleBean bean){
        // Every fill starts collapsed, matching the down arrow.
        contentView.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        imageView.setImageResource(R.drawable.ic_menu_down);
        tvTitle.setText(bean.title);
        // The description row is hidden when empty and shown again when later data has one.
        if (TextUtils.isEmpty(bean.titleDesc)){
            titleDesc.setVisibility(View.GONE);
        }else {
            titleDesc.setText(bean.titleDesc);
            titleDesc.setVisibility(View.VISIBLE);
        }
        // Only the first two rules are read, so pointRules must hold at least two entries.
        subTitle1.setText(bean.pointRules.get(0).subTitle);
        alignTextView1.setText(bean.pointRules.get(0).content);
        subTitle2.setText(bean.pointRules.get(1).subTitle);
        alignTextView2.setText(bean.pointRules.get(1).content);
    }
}
