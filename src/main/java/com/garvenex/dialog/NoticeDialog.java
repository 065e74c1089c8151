/*
 * A notice dialog built on the base Dialog: it supplies layout_notice as its layout, and in
 * initView it makes tv_notice call permission.open with the inherited context and then dismiss the
 * inherited alertDialog.
 */
package com.garvenex.dialog;

import android.content.Context;
import android.view.View;

import com.garvenex.R;
import com.garvenex.utils.NotifacitonPermission;

public class NoticeDialog extends Dialog {

    NotifacitonPermission permission = new NotifacitonPermission();

    public NoticeDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.tv_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permission.open(context);
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public int getlayoutId() {
        return R.layout.layout_notice;
    }
}
