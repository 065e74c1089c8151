/*
 * Collects one line of text in a full-window dialog and hands it to a Callback when the button is
 * pressed; dismissal is left to the close icon or the caller. Views are bound in onCreate, so
 * setHint and setMaxLength only work once the dialog has been shown or created, because before
 * that etReason is null.
 */
package com.garvenex.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.utils.ScreenUtil;

public class InputDialog extends android.app.Dialog {

    @BindView(R.id.et_reason)
    EditText etReason;

    @BindView(R.id.tv_bt)
    TextView tvOk;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Optional; when it is null, pressing the button does nothing.
     */
    Callback callback;

    public InputDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_dialog);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        findViewById(R.id.iv_close2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public void useOffer () {
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.x = 0;
        // Sets a y offset of -90 dp, converted to pixels, and pushes the changed attributes to the
        // window through onWindowAttributesChanged.
        params.y = -ScreenUtil.dp2px(90.0F);
        onWindowAttributesChanged(params);
    }

    @OnClick(R.id.tv_bt)
    public void onViewClick (View view) {
        // The text is passed raw, possibly empty, and the dialog stays open.
        if (callback != null)
            callback.sure(etReason.getText().toString());
    }

    public void setHint (String str) {
        etReason.setHint(str);
    }

    public interface Callback {
        void sure (String phone);
    }

    public void setMaxLength (int maxLength) {
        // Replaces any filters already on the field with a single length limit; for example, 20
        // stops input after 20 characters.
        InputFilter[] inputFilter = new InputFilter[1];
        inputFilter[0] = new InputFilter.LengthFilter(maxLength);
        etReason.setFilters(inputFilter);
    }

    /**
     * The argument is ignored; this only shows the dialog.
     */
    public void showDialog(Object o) {
        show();
    }
}
