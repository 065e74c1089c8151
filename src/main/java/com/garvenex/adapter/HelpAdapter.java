/*
 * Lists help entries by title and opens a detail page for the tapped one, addressed by the entry's
 * id.
 */
package com.garvenex.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.HelpBean;
import com.garvenex.config.Config;
import com.garvenex.utils.AppUtils;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpBean, BaseViewHolder> {
    /**
     * Must be set before a tap, since the detail page is opened from it.
     */
    public Context context;

    public HelpAdapter(List<HelpBean> data) {
        super(R.layout.item_help, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.itemView.setOnClickListener(new Listener(item));
    }

    class Listener implements View.OnClickListener {
        HelpBean bean;

        public Listener(HelpBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Example: id 7 opens the detail address followed by "?id=7".
            AppUtils.jumpToSecondPage(context, Config.HELP_DETAIL + "?id=" + bean.getId(), "详情");
        }
    }
}
