/*
 * Wraps an AlertDialog around the dialog_warn layout, which has an icon, a title, a message, one
 * action button and a row of two policy links. ButterKnife binds the fields and the protocolClick
 * handler in the constructor, so the setters work before showDialog. The button dismisses the
 * dialog until setButton supplies another listener.
 */
package com.garvenex.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.config.Config;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.TextUtils;

public class WarnDialog {
    @BindView(R.id.iv_remark)
    ImageView ivRemark;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @BindView(R.id.tv_bt)
    TextView tvBt;

    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;

    @BindView(R.id.ll_addtion)
    LinearLayout llAddtion;

    private Context context;
    private android.app.AlertDialog alertDialog;

    public WarnDialog(Context context) {
        this.context = context;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warn, null);

        ButterKnife.bind(this, view);

        builder.setView(view);

        alertDialog = builder.create();

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        };

        view.findViewById(R.id.tv_bt).setOnClickListener(onClickListener);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setIocnVisibility(int visiblity){
        ivRemark.setVisibility(visiblity);
    }

    /**
     * A null or empty title hides the title view instead of showing a blank line.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title + "");
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    public void setContent(String content) {
        tvMsg.setText(content);
    }

    /**
     * Shows the row holding the privacy and user agreement links; nothing in this class hides it
     * again.
     */
    public void setProtocol() {
        llAddtion.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_privacy, R.id.tv_user_protocol})
    void protocolClick(View view) {
        // The privacy ID opens the privacy policy page, and any other view, which here is only
        // tv_user_protocol, opens the user agreement; both open through AppUtils with a page
        // title.
        if (view.getId() == R.id.tv_privacy) {
            AppUtils.jumpToSecondPage(context, Config.PRIVACY_POLICY, "隐私政策");
        } else {
            AppUtils.jumpToSecondPage(context, Config.USER_AGREEMENT, "用户协议");
        }
    }

    public void setButton(String buttonName, View.OnClickListener clickListener) {
        tvBt.setText(buttonName);
        // A null listener keeps the current one, including the default dismissing listener.
        if (clickListener != null) {
            tvBt.setOnClickListener(clickListener);
        }
    }


    public void showDialog(DialogInterface.OnDismissListener onDismissListener) {
        // The dismiss listener is attached before show so that each dismissal reaches it.
        alertDialog.setOnDismissListener(onDismissListener);
        alertDialog.show();
    }

    public void dismiss() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
