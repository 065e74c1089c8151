/*
 * Compound search box that inflates view_search into itself and keeps its EditText and the
 * RelativeLayout behind it. Setters change the hint, the background and the text listener, and
 * getText returns the typed text. Each time the view is attached to a window, it schedules hiding
 * the soft keyboard 50 ms later.
 */
package com.garvenex.view;

import android.content.Context;
import android.os.IBinder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garvenex.R;

public class SearchView extends LinearLayout {
    RelativeLayout layout ;
    EditText etSearch ;


    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_search, this);
        etSearch = findViewById(R.id.et_search);
        layout = findViewById(R.id.rl_search);
    }

    /**
     * Does nothing while the token is null, which is what getWindowToken returns while the
     * EditText is not attached to a window.
     */
    private void hideKeyboard(IBinder token){
        // 隐藏键盘
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Adds rather than replaces, so each call stacks another watcher on the EditText.
     */
    public void setChangedListener(TextWatcher changedListener){
        etSearch.addTextChangedListener(changedListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hide runs 50 ms after attachment on the EditText's message queue, using whatever
        // window token it has by then.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideKeyboard(etSearch.getWindowToken());
            }
        }, 50);
    }

    public void setBackGround(int res){
        layout.setBackgroundResource(res);
    }
    public void setBackGroundColor(int resColor){
        layout.setBackgroundColor(resColor);
    }

    public void setHint(String hint){
        etSearch.setHint(hint);
    }

    /**
     * Converts the EditText's Editable to a String, so an empty field gives an empty string.
     */
    public String getText(){
        return etSearch.getText().toString();
    }
}
