/*
 * An image toggle whose state is kept in isOpen and shown by swapping between open and closed
 * drawables. A click flips the state, repaints through setChecked and then notifies the callback
 * if one is set.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.garvenex.R;

public class SwitchView extends ImageView {
    Callback callback;
    boolean isOpen = false;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The initial state comes from the android:src id in the layout XML. Any other drawable,
        // or no src (which returns 0), starts closed.
        if (attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                "src", 0) == R.drawable.ic_bt_open){
            isOpen = true;
        }
        setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                isOpen = !isOpen;

                setChecked(isOpen);
                if (callback != null) {
                    callback.onCheckedChanged(isOpen);
                }
            }
        });
    }

    /**
     * Stores the state and swaps the image, so the next click toggles from this value.
     */
    public void setChecked(boolean open) {
        // Does not call the callback, so only clicks notify.
        isOpen = open;
        if (open) {
            setImageResource(R.drawable.ic_bt_open);
        } else{
            setImageResource(R.drawable.ic_bt_close);
        }
    }

    public void setOnCheckedChangeListener(Callback b) {
        callback = b;
    }

    public interface Callback {
        void onCheckedChanged(boolean isOpen);
    }
}
