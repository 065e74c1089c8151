/*
 * Builds a collapsible rule section by inflating a header layout and a content layout into this
 * vertical LinearLayout. Clicking the header toggles the content container and divider line
 * together and swaps the arrow icon. `fillData` and `fillThreeData` set the title and add one
 * `AlignTextView` row per rule string. `fillData` always starts collapsed. `fillThreeData` takes
 * its starting state from the bean's `collect` flag and indents rows from the third onward.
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
import com.garvenex.utils.ScreenUtil;

import me.codeboy.android.aligntextview.AlignTextView;

public class SimpleRuleView extends LinearLayout {

    View headView;
    ImageView imageView;
    LinearLayout contentView;
    TextView tvTitle;
    View line;

    public SimpleRuleView(Context context) {
        super(context);
        init(context);
    }

    public SimpleRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Both layouts are inflated into this view in order, so the header sits above the content
        // container; the `findViewById` lookups below depend on both inflations having happened
        // first.
        LayoutInflater.from(context).inflate(R.layout.rule_head, this);
        LayoutInflater.from(context).inflate(R.layout.simple_subtitle, this);
        tvTitle = findViewById(R.id.tv_head_title);
        contentView = findViewById(R.id.ll_sub_content);
        line = findViewById(R.id.view_line);
        imageView = findViewById(R.id.iv_head);

        headView = findViewById(R.id.ll_rule_head);
        // The content container's visibility decides the toggle; the divider line and arrow icon
        // are always switched along with it, so the three never drift apart.
        headView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentView.getVisibility() == VISIBLE) {
                    contentView.setVisibility(GONE);
                    line.setVisibility(GONE);
                    imageView.setImageResource(R.drawable.ic_menu_down);
                } else {
                    contentView.setVisibility(VISIBLE);
                    line.setVisibility(VISIBLE);
                    imageView.setImageResource(R.drawable.ic_slide_menu_up);
                }
            }
        });
    }

    /**
     * Replaces the default toggle listener, so after this call the header no longer expands or
     * collapses unless the supplied listener does it.
     */
    public void setClick(OnClickListener click) {
        headView.setOnClickListener(click);
    }

    public void fillData(RuleBean ruleBean) {

        tvTitle.setText(ruleBean.title);
        // A single LayoutParams instance is shared by every row added below, with the dp margins
        // converted to pixels once.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtil.dp2px(9);
        lp.rightMargin = ScreenUtil.dp2px(14);
        int height = ScreenUtil.dp2px(30);
        // The section is always collapsed after filling, whatever state it was in before.
        contentView.setVisibility(GONE);
        line.setVisibility(GONE);
        imageView.setImageResource(R.drawable.ic_menu_down);

        int ruleSize = ruleBean.rules.size();
        // Every row except the last gets 30dp bottom padding; for three rules the paddings are
        // 30dp, 30dp, 0. An empty list adds no rows.
        for (int i = 0; i < ruleSize; i++) {
            String rule = ruleBean.rules.get(i);
            // Inflated with a null root, so the layout file's root layout params are not applied;
            // this is why `lp` is set explicitly.
            AlignTextView tv = (AlignTextView) LayoutInflater.from(getContext()).inflate(R.layout.rule_align, null);
            tv.setText(rule);
            tv.setLayoutParams(lp);
            if (i == ruleSize - 1) {
                tv.setPadding(0, 0, 0, 0);
            } else {
                tv.setPadding(0, 0, 0, height);
            }
            // Rows are appended to any already present; calling fill again adds them after the
            // earlier rows.
            contentView.addView(tv);
        }
    }

    public void fillThreeData(RuleBean ruleBean) {
        tvTitle.setText(ruleBean.title);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtil.dp2px(9);
        lp.rightMargin = ScreenUtil.dp2px(14);
        int height = ScreenUtil.dp2px(30);

        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.leftMargin = ScreenUtil.dp2px(22);
        lp2.rightMargin = ScreenUtil.dp2px(14);
        int height2 = ScreenUtil.dp2px(20);

        // `collect` true means the section starts collapsed, false means expanded.
        if (ruleBean.collect) {
            contentView.setVisibility(GONE);
            line.setVisibility(GONE);
            imageView.setImageResource(R.drawable.ic_menu_down);
        } else {
            contentView.setVisibility(VISIBLE);
            line.setVisibility(VISIBLE);
            imageView.setImageResource(R.drawable.ic_slide_menu_up);
        }

        int ruleSize = ruleBean.rules.size();
        for (int i = 0; i < ruleSize; i++) {
            String rule = ruleBean.rules.get(i);
            AlignTextView tv = (AlignTextView) LayoutInflater.from(getContext()).inflate(R.layout.rule_align, null);
            tv.setText(rule);
            // With four rules: row 0 gets `lp` and 30dp padding, row 1 gets `lp` and 0, row 2 gets
            // the 22dp-indented `lp2` and 20dp, and row 3 gets `lp2` and 0.
            if (i >= 2) {
                tv.setLayoutParams(lp2);
                if (i != ruleSize - 1) {
                    tv.setPadding(0, 0, 0, height2);
                } else {
                    tv.setPadding(0, 0, 0, 0);
                }
            } else {
                tv.setLayoutParams(lp);
                if (i == 1) {
                    tv.setPadding(0, 0, 0, 0);
                } else {
                    tv.setPadding(0, 0, 0, height);
                }
            }
            contentView.addView(tv);
        }
    }

}
