/*
 * Wraps an AlertDialog around a layout chosen by the subclass. The constructor inflates
 * getlayoutId, creates the dialog and then calls initView. All of this happens before any subclass
 * constructor body or field initializer runs, so neither method may rely on subclass state.
 */
package com.garvenex.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

public abstract  class Dialog{
    public AlertDialog alertDialog;
    public Context context;

    public Dialog (Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(getlayoutId(), null);
        builder.setView(view);
        this.context = context;
        alertDialog = builder.create();
        this.initView(view);
    }

    public void showDialog (DialogInterface.OnDismissListener listener) {
        alertDialog.setOnDismissListener(listener);
        alertDialog.show();
    }

    public void showDialog () {
        alertDialog.show();
    }

    public abstract void initView (View view);
    public abstract int getlayoutId ();
}
