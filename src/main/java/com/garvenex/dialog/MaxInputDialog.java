/*
 * A full-screen dialog for entering longer text, with an ok view that passes the raw text to a
 * Callback and a close icon; either one dismisses it. Views are bound in onCreate, which
 * Dialog.show() runs on the first show, so setHint, setTxt and setMaxLength must follow show(). A
 * touch listener on the text box stops the parent from taking drags while the box still has
 * content to scroll.
 */
package com.garvenex.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaxInputDialog extends android.app.Dialog {

    @BindView(R.id.et_reason)
    EditText etReason;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    Callback callback;

    public void setCallback(Callback callback){
        this.callback = callback;
    }

    public void useOffer(){
    }

    public MaxInputDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.max_input_dialog);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
         etReason.setOnTouchListener(touchListener);
    }

    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (canVerticalScroll(etReason)) {
                // While a finger is down, the parent is told not to intercept, so vertical drags
                // scroll the text instead of the container.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On lift, interception is handed back so the parent can scroll again on the
                    // next gesture.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // Returning false lets the EditText handle the event as usual, for cursor placement
            // and its own scrolling.
            return false;
        }
    };

    /**
     * Compares the laid-out text height with the visible height inside the padding; e.g. 600 px of
     * text in a 400 px area gives a difference of 200, and any scrollY from 0 to 200 then returns
     * true, while text that fits, with scrollY 0, returns false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @OnClick({R.id.iv_close2,R.id.tv_ok})
    public void onViewClick(View view){
        // Only the ok view reports the text, and the text is not trimmed; the close icon just
        // dismisses.
        if(view.getId() == R.id.tv_ok){
            if(callback != null){
                callback.sure(etReason.getText().toString());
            }
        }
        dismiss();
    }

    public void setHint(String hint){
        etReason.setHint(hint);
    }

    public void setTxt(String txt){
        // An empty value leaves any text already in the box.
        if(!TextUtils.isEmpty(txt)){
            etReason.setText(txt);
        }
    }

    public void setMaxLength(int length){
        // Replaces any earlier filters with a single length cap.
        etReason.setFilters(
                new InputFilter[]{
                        new InputFilter.LengthFilter(length)
                }
        );
    }

    public interface Callback{
        void sure(String string);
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
}
