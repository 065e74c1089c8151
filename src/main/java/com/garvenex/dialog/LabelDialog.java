/*
 * A full-screen dialog that edits a single text label and hands the trimmed result to a Callback
 * when tv_bt is clicked. Views exist only after onCreate binds them, and Dialog.show() runs
 * onCreate on the first show, so setHint, setText, setInputType, setMaxLength and setLabelTitle
 * need showDialog or show called first. showInput raises the soft keyboard after a delay and
 * stores the InputMethodManager that hintKbTwo later uses to hide it before each dismiss.
 */
package com.garvenex.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LabelDialog extends android.app.Dialog {

    public LabelDialog(Context context) {
        super(context);
    }

    @BindView(R.id.et_label66)
    EditText etLabel;

    @BindView(R.id.tv_sub_title22)
    TextView tvSubTitle;

    InputMethodManager imm;

    public String label;
    Callback callback;

    public void setCallback(Callback callback){
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_label);
        ButterKnife.bind(this);
        // A colour value of 0 is fully transparent, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        findViewById(R.id.iv_close2).setOnClickListener(v -> {
            hintKbTwo();
            dismiss();
        });
    }

    @OnClick(R.id.tv_bt)
    void okClick(View view){
        // The result is also kept in the public label field, and an empty or all-space entry still
        // reaches the callback as an empty string.
        label = etLabel.getText().toString().trim();
        if(callback != null){
            callback.onSure(label);
        }
        hintKbTwo();
        dismiss();
    }

    public void showDialog(){
        // show() must come first because it triggers onCreate, which binds etLabel before
        // showInput touches it.
        show();
        showInput();
    }

    public void setHint(String hit){
        etLabel.setHint(hit);
    }

    public void setText(String text){
        etLabel.setText(text);
        // Moves the cursor to the end of the new text, e.g. after "abc" the selection sits at
        // index 3.
        if(!TextUtils.isEmpty(text)){
            etLabel.setSelection(text.length());
        }
    }

    public void setInputType(int type){
        etLabel.setInputType(type);
    }

    public void setMaxLength(int length){
        // Replaces any earlier filters, so each insertion must pass both the length cap and the
        // emoji check.
        etLabel.setFilters(
                new InputFilter[]{
                        new InputFilter.LengthFilter(length), emojiFilter
                }
        );
    }

    public void setLabelTitle(String title){
        tvSubTitle.setText(title);
    }

    public void showInput(){
        etLabel.requestFocus();
        imm = ContextCompat.getSystemService(getContext(), InputMethodManager.class);
        // The keyboard request runs 500 ms after focus is requested, so it comes after the dialog
        // window is up.
        etLabel.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(etLabel, InputMethodManager.SHOW_FORCED);
            }
        }, 500);
    }

    private void hintKbTwo() {
        // imm stays null until showInput has run, so closing a dialog that never called it skips
        // the hide.
        if (imm != null && imm.isActive() && etLabel != null) {
            imm.hideSoftInputFromWindow(etLabel.getWindowToken(), 0);
        }
    }

    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {

            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtil.getInstance().show("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    public interface Callback{
        void onSure(String label);
    }
}
