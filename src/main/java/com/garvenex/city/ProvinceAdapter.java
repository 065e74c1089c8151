/*
 * Shows provinces as a RecyclerView column and tracks one selected row by its position. Binding
 * paints the row at selectIndex white with blue text and every other row grey. A tap stores the
 * new position, rebinds all rows so only one stays highlighted, then passes the province's name
 * and city list to the Callback.
 */
package com.garvenex.city;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;

import java.util.List;

/**
 * Province column of the city picker. The tapped row is highlighted and reported with its cities
 * (null for "常用"); row 0 starts highlighted.
 */
public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ViewHolder> {

    public Context context;
    List<ProvinceBean> list;
    Callback callback;
    /**
     * Position of the highlighted row. Nothing resets it when the list changes, so after the list
     * is replaced the same position stays highlighted.
     */
    int selectIndex = 0;

    public ProvinceAdapter(List<ProvinceBean> list) {
        this.list = list;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        /**
         * The first argument is the tapped province's name, even though the parameter is called
         * city. The second is its cities, which may be null.
         */
        void onItemSelect(String city, List<CityBean> cityList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_province, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ProvinceBean bean = list.get(position);
        holder.tvProvince.setText(bean.getName());
        boolean select = position == selectIndex;
        holder.tvProvince.setBackgroundColor(select ? Color.WHITE : Color.parseColor("#F5F6F8"));
        holder.tvProvince.setTextColor(select ? Color.parseColor("#2F6BFF") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIndex = position;
                // Every row is redrawn because the previously highlighted position is not kept
                // anywhere, so only a full rebind can clear it.
                notifyDataSetChanged();
                if (callback != null) {
                    // Runs after the highlight has moved. The listener is optional, so with none
                    // set a tap only changes the highlight.
                    callback.onItemSelect(bean.getName(), bean.getCityList());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty column instead of failing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProvince;

        ViewHolder(View itemView) {
            super(itemView);
            tvProvince = itemView.findViewById(R.id.tv_province);
        }
    }
}
