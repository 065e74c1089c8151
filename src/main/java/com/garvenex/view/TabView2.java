/*
 * Only changes TabView1's constructor defaults to equal columns and a bold 17sp selected title;
 * drawing, touch handling and filters stay as TabView1 does them.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TabView1 styled as a page switcher: the titles share the width equally, each centred in its
 * column, and the selected one is bold and larger.
 */
public class TabView2 extends TabView1 {

    public TabView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        average = true;
        isBold = true;
        focusSize = sp(17);
    }
}
