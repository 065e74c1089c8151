/*
 * Two-button question dialog on the ask_dialog layout. initView binds the title, message and left
 * and right buttons through ButterKnife, and the setters then fill them and attach caller
 * listeners, so they work only after binding.
 */
package com.garvenex.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.utils.TextUtils;

public class AskDialog extends Dialog {
    @BindView(R.id.iv_remark)
    ImageView ivRemark;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    public AskDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this,view);
    }
    public void setContent(String title){
        tvMsg.setText(title);
    }
    /**
     * When TextUtils.isEmpty reports the title empty, the title row is hidden instead of showing
     * blank text.
     */
    public void setTitle(String title){
        if(!TextUtils.isEmpty(title)){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(""+title);
        }else {
            tvTitle.setVisibility(View.GONE);
        }
    }
    public void setLeft(String left, View.OnClickListener onclick){
        tvLeft.setText(left);
        tvLeft.setOnClickListener(onclick);
    }
    public void setRight(String right, View.OnClickListener onclick){
        tvRight.setText(right);
        tvRight.setOnClickListener(onclick);
    }
    /**
     * Closes through the inherited alertDialog field; neither button closes the dialog unless its
     * listener calls this.
     */
    public void dismiss(){
        alertDialog.dismiss();
    }
    @Override
    public int getlayoutId() {
        return R.layout.ask_dialog;
    }
}
