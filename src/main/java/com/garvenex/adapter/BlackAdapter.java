/*
 * Lists blacklist entries as person rows with avatar, name, record count and a line of sex, age
 * and nation. Tapping a row opens BlackDetailActivity with the whole bean. The public activity
 * field is used both for Glide loading during bind and for the click, so it must be set before the
 * list is shown.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.me.BlackDetailActivity;
import com.garvenex.bean.BlackBean;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;

import java.util.List;

public class BlackAdapter extends BaseQuickAdapter<BlackBean, BaseViewHolder> {
    public BlackAdapter(List<BlackBean> data) {
        super(R.layout.item_people, data);
    }

    /**
     * Lets a caller reuse the same binding with another layout that has the same view ids.
     */
    public BlackAdapter(List<BlackBean> data, int id) {
        super(id, data);
    }

    public Activity activity;
    public String status;

    @Override
    protected void convert(BaseViewHolder helper, BlackBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_header);

        GlideUitl.load(activity, item.getTalentAvatarUrl(), imageView);

        helper.setText(R.id.tv_name, item.getBlackName());
        helper.setText(R.id.tv_right, item.getBlackCount() + "条记录");
        String nation = item.getTalentNation();
        // An empty nation is shown as nothing rather than as the raw value.
        if (TextUtils.isEmpty(item.getTalentNation())) {
            nation = "";
        }
        helper.setText(R.id.tv_info, item.getBlackSex() + " | " + item.getTalentAge() + "岁 | " + nation);

        helper.itemView.setOnClickListener(new Listener(item));
        // Hides the divider under the last row only. With three items, the item at index 2 gets
        // INVISIBLE and the others VISIBLE.
        if (getItemPosition(item) == (getData().size() - 1)) {
            helper.setVisible(R.id.line_view, View.INVISIBLE);
        } else {
            helper.setVisible(R.id.line_view, View.VISIBLE);

        }
    }


    class Listener implements View.OnClickListener {
        BlackBean bean;

        public Listener(BlackBean b) {
            bean = b;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(activity, BlackDetailActivity.class);
            intent.putExtra("BlackBean", bean);
            activity.startActivity(intent);

        }
    }
}
