/*
 * Pages through a fixed list of prebuilt views. Each page is added to the container on demand and
 * returned as its own key. isViewFromObject matches that key by identity, and destroyItem removes
 * the view again.
 */
package com.garvenex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewAdapter extends PagerAdapter {

    private Context context;
    private List<View> list;

    public ViewAdapter(Context context, List<View> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container,int position, Object object){
        container.removeView((View) object);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
