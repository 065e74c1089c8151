/*
 * A RecyclerView that sets up a three-column GridLayoutManager in its XML-inflation constructor,
 * so callers only need to set an adapter.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridView extends RecyclerView {
    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        setLayoutManager(manager);
    }


}
