/*
 * Reuses InputDialog and changes only the hint, which is set in onCreate after super.onCreate so
 * the parent's setup runs first. Callback adds nothing to InputDialog.Callback, and showDialog
 * only wraps show().
 */
package com.garvenex.dialog;

import android.content.Context;
import android.os.Bundle;

/**
 * Reject-reason input: an InputDialog with its own hint. sure() does not dismiss; the caller
 * checks the reason and dismisses once the server accepts it.
 */
public class RejectDialog extends InputDialog {

    public RejectDialog(Context context) {
        super(context);
    }

    public interface Callback extends InputDialog.Callback {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHint("请输入驳回原因");
    }

    public void showDialog() {
        show();
    }
}
