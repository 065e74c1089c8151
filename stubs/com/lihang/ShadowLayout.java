// Stand-in for ShadowLayout (com.lihang): a FrameLayout that, in the library, draws a shadow round its children;
// here it lays them out without the shadow.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
