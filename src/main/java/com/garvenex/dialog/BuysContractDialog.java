/*
 * Shows a bottom-anchored, screen-wide dialog for using contracts. It lists the counts being used
 * and still available, a hotline that dials on tap, a cancel button and a confirm button.
 * Everything is built in the constructor, so views can be filled right after construction.
 * fillData sets the counts and, when none remain, turns confirm into a call to the hotline;
 * setClick installs the caller's confirm action, and whichever of the two runs last owns that
 * button's click.
 */
package com.garvenex.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;

public class BuysContractDialog extends android.app.Dialog {

    @BindView(R.id.tv_hot_line)
    TextView tvHotLine;

    @BindView(R.id.tv_contract_count)
    TextView tvContractCount;

    @BindView(R.id.tv_usable_count)
    TextView tvUsableCount;

    @BindView(R.id.tv_use_count)
    TextView tvSubtractCount;

    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.tv_use_label)
    TextView tvUseLabel;

    /**
     * Stored so the click handlers can pass it to callPhone.
     */
    public Activity activity;

    public BuysContractDialog(Activity context) {
        super(context);
        activity = context;
        setContentView(R.layout.dialog_contract);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // After the MATCH_PARENT layout, the width is set again through the window attributes to
        // the screen width in pixels.
        layoutParams.width = ScreenUtil.getScreenWidth(context);
        getWindow().setAttributes(layoutParams);
        // The span bounds match the text: the prefix before the number is 10 characters and the
        // number is 13, so 10 to 23 covers exactly the number. If the text changes, these bounds
        // must move with it.
        SpannableStringBuilder stringBuilder = TextUtils.getTextColor("若需充值请联系客服：0100-55512345", context.getResources().getColor(R.color.blue_color), 10, 23);
        tvHotLine.setText(stringBuilder);
        tvHotLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.callPhone("0100-55512345", activity);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    public void fillData (int remindCount, int useCount) {
        tvContractCount.setText("" +  useCount);
        // Shown negated, so a use count of 2 reads -2份.
        tvSubtractCount.setText((-useCount) + "份");
        tvUsableCount.setText(String.format("(可用合同：%d份)", remindCount));
        // With nothing left, the label is hidden and the negative count is replaced by a shortage
        // message.
        if (remindCount <= 0) {
            tvSure.setText("联系客服");
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.callPhone("0100-55512345", activity);
                }
            });
            tvUseLabel.setVisibility(View.GONE);
            tvSubtractCount.setText("份数不足");
        }
    }

    public void setClick (View.OnClickListener listener) {
        tvSure.setOnClickListener(listener);
    }

}
