/*
 * Renders menu entries as labels coloured by their selection state, always drawing the entry named
 * "取消" in a separate colour. Taps are reported through Callback with the entry and its position.
 * setActivity has to be called before binding, because convert reads colours from the activity's
 * resources.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.MenuBean;

import java.util.List;

public class MenuAapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    Callback callback;
    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public MenuAapter(List<MenuBean> data) {
        super(R.layout.item_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuBean item) {

        if (item.isSelect) {
            holder.setTextColor(R.id.tv_label, activity.getResources().getColor(R.color.select_color));
        } else {
            holder.setTextColor(R.id.tv_label, activity.getResources().getColor(R.color.unselect_color));
        }
        // This check runs after the selection colour is set, so for that entry it overrides
        // whichever colour was applied.
        if("取消".equals(item.name)){
            ((TextView)holder.getView(R.id.tv_label)).setTextColor(activity.getResources().getColor(R.color.line_ab1));
        }
        holder.setText(R.id.tv_label, item.name);
        holder.setOnClickListener(R.id.ll_item, new Listener(item));
    }

    class Listener implements View.OnClickListener {

        MenuBean bean;

        public Listener(MenuBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (callback != null) {
                // The position is looked up at click time, so it matches the list as it stands
                // when the row is tapped.
                callback.onSelectItem(bean, getItemPosition(bean));
            }
        }
    }

    public interface Callback {
        void onSelectItem(MenuBean bean, int position);
    }
}
