/*
 * Shows a title, content text and an optional icon, with two buttons that close the dialog and
 * report the choice through CallBack. initView finds the views in the layout that getlayoutId
 * names. setIocnVisibility, setTitle and setContent use those views, so they must be called only
 * after initView has run.
 */
package com.garvenex.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.R;

/**
 * Agreement dialog (个人信息保护声明) with 同意 / 不同意. It cannot be cancelled by back or an
 * outside tap, so one of the two buttons has to be chosen.
 */
public class ProtocolDialog extends Dialog {
    ImageView ivIcon;
    TextView tvTitle;
    TextView tvContent;
    CallBack callBack;

    public ProtocolDialog(Context context) {
        super(context);
        // The setting goes on the wrapped alertDialog, which the buttons below dismiss.
        alertDialog.setCancelable(false);
    }

    public interface CallBack {
        void onOk();

        void onCancel();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void initView(View view) {
        ivIcon = view.findViewById(R.id.iv_icon);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback lets the callback open another dialog or finish
                // the activity without this one still on screen.
                alertDialog.dismiss();
                if (callBack != null) {
                    callBack.onOk();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // With no CallBack set, both buttons only close the dialog.
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
    }

    public void setIocnVisibility(int visibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        ivIcon.setVisibility(visibility);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    @Override
    public int getlayoutId() {
        return R.layout.dialog_protocol;
    }
}
