/*
 * Shows borrowing records as rows built from item_borrow_info: the factory short name behind a
 * fixed label, the person's name, and the transaction amount passed through TextUtils.stringToInt.
 * Tapping a row opens BorrowDetailActivity for that record's advanceId.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.me.BorrowDetailActivity;
import com.garvenex.bean.PayedInfoBean;
import com.garvenex.utils.TextUtils;

import java.util.List;

public class BorrowInfoListAdapter extends BaseQuickAdapter<PayedInfoBean, BaseViewHolder> {

    /**
     * The owner must set this before any row is tapped, because the click handler builds its
     * Intent from it and starts the activity on it.
     */
    public Activity activity;

    public BorrowInfoListAdapter(List<PayedInfoBean> data) {
        super(R.layout.item_borrow_info, data);
    }

    @Override
    protected void convert(BaseViewHolder help, PayedInfoBean item) {
        help.setText(R.id.tv_factory_name, "在职："+ item.getFactoryAbbreviationName());
        help.setText(R.id.tv_name3,item.getName());
        help.setText(R.id.tv_amount,""+ TextUtils.stringToInt(item.getTransAmount()));
        help.itemView.setOnClickListener(new Listener(item));

    }

    class Listener implements View.OnClickListener {

        PayedInfoBean bean;

        public Listener(PayedInfoBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, BorrowDetailActivity.class);
            intent.putExtra("advanceId", bean.advanceId);
            activity.startActivity(intent);
        }
    }

}
