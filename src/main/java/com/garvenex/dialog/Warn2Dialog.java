/*
 * Wraps an AlertDialog around the dialog_warn2 layout, which has a single button, tvBt, bound by
 * ButterKnife. By default the button dismisses the dialog; setButton can relabel it and replace
 * that listener, and showDialog attaches a dismiss listener before showing.
 */
package com.garvenex.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;

public class Warn2Dialog {
    @BindView(R.id.tv_bt)
    TextView tvBt;

    private Context context;
    private android.app.AlertDialog alertDialog;

    public Warn2Dialog(Context context) {
        this.context = context;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warn2, null);

        ButterKnife.bind(this, view);

        builder.setView(view);

        alertDialog = builder.create();

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        };

        // This is the same view as tvBt; a listener passed to setButton later replaces this one,
        // and it then has to dismiss the dialog itself if that is wanted.
        view.findViewById(R.id.tv_bt).setOnClickListener(onClickListener);
    }


    public void setButton(String buttonName, View.OnClickListener clickListener) {
        tvBt.setText(buttonName);
        if (clickListener != null) {
            tvBt.setOnClickListener(clickListener);
        }
    }


    public void showDialog(DialogInterface.OnDismissListener onDismissListener) {
        // Set before show() so that every dismissal, by button or by cancel, reaches the listener.
        alertDialog.setOnDismissListener(onDismissListener);
        alertDialog.show();
    }

    public void dismiss() {
        // Does nothing when the dialog is not showing.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
