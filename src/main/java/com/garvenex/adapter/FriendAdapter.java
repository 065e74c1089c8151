/*
 * Shows people as rows with avatar, nickname and post count, and opens TaPageActivity for the user
 * id of the tapped row.
 */
package com.garvenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.circle.TaPageActivity;
import com.garvenex.bean.FriendBean;
import com.garvenex.utils.GlideUitl;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {
    Context context;

    public FriendAdapter(Context context, List<FriendBean> data) {
        super(R.layout.item_people, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        ImageView view = helper.getView(R.id.iv_header);
        GlideUitl.load(context, item.getHeadImgUrl(), view);
        helper.setText(R.id.tv_name, item.getNickName());
        // The + "" converts the count to text, so setText does not treat it as a string resource
        // id.
        helper.setText(R.id.tv_count, item.getCopywritingSum() + "");
        // A new listener is created on each bind and captures only the user id, so a recycled row
        // always opens the user of its latest binding.
        helper.itemView.setOnClickListener(new ItemClick(item.getUserId()));
    }

    class ItemClick implements View.OnClickListener {
        String id;

        public ItemClick(String id) {
            this.id = id;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, TaPageActivity.class);
            intent.putExtra("userId", id);
            context.startActivity(intent);
        }
    }
}
