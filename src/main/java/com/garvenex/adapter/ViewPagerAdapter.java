/*
 * Passes the view list up to ViewAdapter with a null Context.
 */
package com.garvenex.adapter;

import android.view.View;

import java.util.List;

/**
 * ViewAdapter for callers that have no Context to pass; ViewAdapter does not use it.
 */
public class ViewPagerAdapter extends ViewAdapter {

    public ViewPagerAdapter(List<View> list) {
        super(null, list);
    }
}
