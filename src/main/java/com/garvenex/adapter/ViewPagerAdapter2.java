/*
 * Feeds a RecyclerView-based pager with one page per entry in colors. The constructor adds two
 * color resources, so there are two pages, each showing "item" and its position over its color.
 */
package com.garvenex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter2 extends RecyclerView.Adapter<ViewPagerAdapter2.ViewPagerViewHolder> {

    private List<Integer> colors = new ArrayList<>();

    public ViewPagerAdapter2() {
        // Entries are resource ids, not color values; onBindViewHolder passes them to
        // setBackgroundResource.
        colors.add(android.R.color.holo_blue_dark);
        colors.add(android.R.color.holo_green_light);
    }

    @Override
    public ViewPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewPagerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pager, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewPagerViewHolder holder, int position) {
        holder.mTvTitle.setText("item " + position);
        // position indexes colors directly, which holds because getItemCount returns
        // colors.size().
        holder.mContainer.setBackgroundResource(colors.get(position));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    class ViewPagerViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mContainer;
        TextView mTvTitle;

        public ViewPagerViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and kept for reuse in onBindViewHolder.
            mContainer = (RelativeLayout) itemView.findViewById(R.id.container);
            mTvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }
}
