/*
 * A password field built from an inflated layout that holds an EditText, a clear icon and a
 * show/hide icon, with the field's text, filters and hint passed straight through. The focus
 * listener and the text watcher both set the clear icon's visibility, so whichever fired last
 * decides it. One click handler serves both icons, and every text change is forwarded to an
 * optional Callback.
 */
package com.garvenex.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvenex.R;

public class PasswordEditText extends LinearLayout implements View.OnClickListener {
    EditText passwordView;
    Context context;
    ImageView ivClear;
    ImageView ivSwitch;
    /**
     * True while the password is shown as plain text; only the switch icon toggles it.
     */
    boolean isChecked;
    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.password_view, this);
        passwordView = findViewById(R.id.et_password);
        // The watcher and focus listener are field initialisers, which run right after super() and
        // before the rest of this body, so they are non-null here.
        passwordView.addTextChangedListener(textWatcher);
        ivClear = findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(this);
        passwordView.setOnFocusChangeListener(focusChangeListener);
        ivSwitch = findViewById(R.id.iv_switch_pwd);
        ivSwitch.setOnClickListener(this);
    }

    public String getInputText() {
        return passwordView.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                // Clearing fires onTextChanged, which hides the clear icon and passes the empty
                // text to the callback.
                passwordView.setText("");
                break;
            case R.id.iv_switch_pwd:
                // PasswordTransformationMethod masks the characters and
                // HideReturnsTransformationMethod shows them as typed; the icon is swapped to
                // match the new state.
                if (isChecked) {
                    passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isChecked = false;
                    ivSwitch.setImageResource(R.drawable.not_see);
                } else {
                    passwordView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isChecked = true;
                    ivSwitch.setImageResource(R.drawable.see);
                }
                break;
        }
    }

    public void setText(String phoneNumber) {
        passwordView.setText(phoneNumber);
    }

    public void setFilters(InputFilter[] inputFilters) {
        passwordView.setFilters(inputFilters);
    }

    public void sethint(String phone) {
        passwordView.setHint(phone);
    }

    /**
     * Shows the clear icon on focus and hides it on blur, even when the field is empty; the
     * watcher corrects it once text changes.
     */
    OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                ivClear.setVisibility(VISIBLE);
            } else {
                ivClear.setVisibility(INVISIBLE);
            }
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Null or empty text hides the clear icon; INVISIBLE rather than GONE keeps its space,
            // so the row does not shift.
            if (s != null && s.toString().length() > 0) {
                ivClear.setVisibility(VISIBLE);
            } else {
                ivClear.setVisibility(INVISIBLE);
            }
            // Changes made before setCallback is called are not reported.
            if (callback != null) {
                callback.onTextChanged(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public interface Callback {
        void onTextChanged(CharSequence charSequence);
    }
}
