/*
 * A full-width payment dialog built entirely in its constructor, so fillData, setClick and
 * getOderTitle can be used right after construction. The borrow flag picks the member-count text
 * in fillData and the default order title in getOderTitle, so it must be set before either is
 * called. The caller supplies the pay action through setClick.
 */
package com.garvenex.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;

public class PlayDialog extends android.app.Dialog {
    @BindView(R.id.tv_vip)
    TextView tvVip;

    @BindView(R.id.ll_dialog2)
    LinearLayout llDialog;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_play)
    TextView tvPlay;

    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.ic_close)
    ImageView ivClose;

    Window window;

    public Activity activity;

    public boolean borrow;

    public PlayDialog(Activity activity) {
        super(activity, R.style.dialog_soft_input);
        this.activity = activity;
        setContentView(R.layout.dialog_play);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window = getWindow();
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Overrides the window width with the screen width in pixels, while the height keeps the
        // value from setLayout.
        lp.width = ScreenUtil.getScreenWidth(activity);

        getWindow().setAttributes(lp);
        ivClose.setOnClickListener(v->dismiss());
    }

    public void fillData(String money,int count){
        tvMoney.setText(money + "");
        if(borrow){
            // e.g. a count of 3 gives "3名会员借支"; without borrow the suffix is "名会员".
            tvVip.setText( count + "名会员借支");
        }else{
            tvVip.setText( count + "名会员");
        }
    }

    public void setClick(View.OnClickListener clickListener){
        tvPlay.setOnClickListener(clickListener);
    }

    public String getOderTitle(){
        // An empty remark falls back to a fixed title chosen by borrow, and any entered remark is
        // returned untrimmed.
        if(TextUtils.isEmpty(etRemark.getText().toString())){
            if(borrow){
                return "借支打款";
            }else{
                return "薪资打款";
            }
        }else{
            return etRemark.getText().toString();
        }
    }
}
