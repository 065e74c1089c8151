/*
 * Shows selectable city labels. A selected entry gets blue text on a blue-stroked background, and
 * the others get unselect-colored text on the space color. Taps go to an optional Callback with
 * the item and its position, and the adapter itself changes no selection state.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.MenuBean;

import java.util.List;

public class CityAapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    /**
     * Colors are read from this activity's resources during convert, so setActivity must run
     * before the first bind.
     */
    Activity activity ;
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    Callback callback ;

    public CityAapter(List<MenuBean> data) {
        super(R.layout.item_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        if (item.isSelect){
            helper.setTextColor(R.id.tv_label, activity.getResources().getColor(R.color.blue_color));
            helper.setBackgroundRes(R.id.tv_label,R.drawable.blue_stroke_danblue_0radius);
        }else {
            helper.setTextColor(R.id.tv_label, activity.getResources().getColor(R.color.unselect_color));
            helper.setBackgroundColor(R.id.tv_label,activity.getResources().getColor(R.color.background_space));
        }
        helper.setText(R.id.tv_label,item.name);
        helper.setOnClickListener(R.id.tv_label, new Listener(item));

    }

    public interface Callback{
        void onSelectItem(MenuBean item,int position);
    }

    class Listener implements View.OnClickListener{

        MenuBean bean;

        public Listener(MenuBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (callback!=null){
                // The position is looked up in the data at click time, so it reflects inserts and
                // removals made since the row was bound.
                callback.onSelectItem(bean,getItemPosition(bean));
            }
        }
    }

}
