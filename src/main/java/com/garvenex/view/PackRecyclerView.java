/*
 * A vertical list with a white background and no overscroll glow that builds an empty-state view
 * for a BaseQuickAdapter from a stored image, tip text and optional create button. setEmpty and
 * setCreateListener only store values. Those values take effect when setEmptyView or setEmptyView1
 * is next called, so they must be called first. The remaining helpers change the list's layout
 * height or add a divider decoration.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvenex.R;
import com.garvenex.utils.TextUtils;

public class PackRecyclerView extends RecyclerView {

    /**
     * Drawable resource for the empty-state image; 0 keeps whatever image the no-data layout
     * already has.
     */
    int imgEmtypId;
    String textEmtyp;
    /**
     * When non-null, the tv_create button in the empty view is made visible and its clicks go
     * here.
     */
    View.OnClickListener createListener;

    public PackRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setBackgroundColor(getResources().getColor(R.color.white));
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void setEmpty(int imgId, String tipStr) {
        this.imgEmtypId = imgId;
        this.textEmtyp = tipStr;
    }

    public void setCreateListener(View.OnClickListener listener) {
        this.createListener = listener;
    }

    /**
     * Stretches the list to match its parent (height -1 is MATCH_PARENT). It then inflates the
     * no-data layout against the parent without attaching it, applies any stored image, text and
     * create listener, and hands the view to the adapter. Each call inflates a fresh view, so
     * values stored after the call do not change an installed empty view.
     */
    public void setEmptyView(BaseQuickAdapter adapter, View.OnClickListener listener) {
        // If the view has no layout params yet, this is null and the next line throws, so call
        // this only once the view sits in a parent.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = -1;
        setLayoutParams(lp);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_nodata_recycler, (ViewGroup) getParent(), false);
        if (imgEmtypId != 0) {
            ImageView imageView = view.findViewById(R.id.image1);
            imageView.setImageResource(imgEmtypId);
        }
        if (!TextUtils.isEmpty(textEmtyp)) {
            TextView tv = view.findViewById(R.id.tv_show1);
            tv.setText(textEmtyp);
        }
        if (createListener != null) {
            TextView tv_create = view.findViewById(R.id.tv_create);
            tv_create.setVisibility(View.VISIBLE);
            tv_create.setOnClickListener(createListener);
        }
        // This listener covers the whole empty view, while a click on tv_create is consumed by its
        // own createListener.
        view.setOnClickListener(listener);
        adapter.setEmptyView(view);
    }
    /**
     * Works like setEmptyView, but sets the list height to the given pixel value, which may also
     * be -1 (MATCH_PARENT) or -2 (WRAP_CONTENT).
     */
    public void setEmptyView1(BaseQuickAdapter adapter, View.OnClickListener listener,int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        setLayoutParams(lp);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_nodata_recycler, (ViewGroup) getParent(), false);
        if (imgEmtypId != 0) {
            ImageView imageView = view.findViewById(R.id.image1);
            imageView.setImageResource(imgEmtypId);
        }
        if (!TextUtils.isEmpty(textEmtyp)) {
            TextView tv = view.findViewById(R.id.tv_show1);
            tv.setText(textEmtyp);
        }
        if (createListener != null) {
            TextView tv_create = view.findViewById(R.id.tv_create);
            tv_create.setVisibility(View.VISIBLE);
            tv_create.setOnClickListener(createListener);
        }
        view.setOnClickListener(listener);
        adapter.setEmptyView(view);
    }

    /**
     * Decorations accumulate, and every call adds one more.
     */
    public void setLongLine() {
        addItemDecoration(new LineItemDecoration());
    }

    public void setShortLine() {
        addItemDecoration(new ShortItemDecoration());
    }

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT; setFill below uses -1, MATCH_PARENT.
     */
    public void setWrapContent() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = -2;
        setLayoutParams(lp);
    }

    public void setFill() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = -1;
        setLayoutParams(lp);
    }

    public void setShortLine(int left) {
        addItemDecoration(new ShortLineDecoration(left));
    }

}
