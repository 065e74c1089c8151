/*
 * Shows card types as rows with a name and a local image resource; picking one returns it as the
 * activity result and closes the screen.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.PublicPositionActivity;
import com.garvenex.bean.CardTypeBean;

import java.util.List;

public class CardTypeAdapter extends BaseQuickAdapter<CardTypeBean, BaseViewHolder> {

    /**
     * Must be set with setActivity before a row is tapped, because the click both sets the result
     * on it and finishes it.
     */
    Activity activity ;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public CardTypeAdapter(List<CardTypeBean> data) {
        super(R.layout.item_cardtype, data);
    }

    @Override
    protected void convert(BaseViewHolder help, CardTypeBean item) {
        help.setText(R.id.tv_bank_name,item.name);
        ImageView view = help.getView(R.id.iv_type_card);
        view.setImageResource(item.imgId);
        help.itemView.setOnClickListener(new ClickLister(item));
    }

    class ClickLister implements View.OnClickListener {

        CardTypeBean item ;
        public ClickLister(CardTypeBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(activity,PublicPositionActivity.class);
            // The whole CardTypeBean goes into the Intent, so it must be Serializable or
            // Parcelable; it is returned under "cardType" with result code 200.
            intent.putExtra("cardType",item);
            activity.setResult(200,intent);
            activity.finish();
        }
    }
}
