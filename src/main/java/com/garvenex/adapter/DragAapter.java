/*
 * Holds a list of strings shown as item_menu_apply rows; convert sets nothing, so each row appears
 * exactly as the layout is inflated. The activity is only stored through setActivity.
 */
package com.garvenex.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;

import java.util.List;

public class DragAapter extends BaseQuickAdapter<String, BaseViewHolder>  {
    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    public DragAapter(List<String> data) {
        super(R.layout.item_menu_apply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
