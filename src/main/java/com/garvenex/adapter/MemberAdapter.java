/*
 * Binds MemberBean rows into a single item_people layout showing avatar, info text and name,
 * falling back to the nickname when the name is empty. The isWorker flag switches between a
 * job-status label and a phone button with a row click. In the second mode, each row's bean is
 * stored as its view tag, and Listener reads the bean back to open MemberDetailActivity. The
 * public activity field must be set before those clicks.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.me.MemberDetailActivity;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.MemberBean;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    Callback callback;
    public boolean isWorker;
    public String status;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public MemberAdapter(List<MemberBean> data) {
        super(R.layout.item_people, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberBean item) {
        ImageView headerView = holder.getView(R.id.iv_header);
        GlideUitl.load(MyApplication.getContext(), item.getHeadImgUrl(), headerView);
        holder.setText(R.id.tv_info, item.getInfo());
        if (!TextUtils.isEmpty(item.getName()))
            holder.setText(R.id.tv_name, item.getName());
        else
            holder.setText(R.id.tv_name, item.getNickName());
        // Worker mode replaces the phone button with the formatJobStatus text.
        if (isWorker) {
            //显示用户工种工作状态
            holder.setVisible(R.id.tv_unit, View.VISIBLE);
            holder.setVisible(R.id.iv_phone2, View.GONE);
            holder.setText(R.id.tv_unit, item.formatJobStatus());

        } else {
            //隐藏用户工种工作状态
            holder.setVisible(R.id.tv_unit, View.GONE);
            holder.setVisible(R.id.iv_phone2, View.VISIBLE);
            ((ImageView) holder.getView(R.id.iv_phone2)).setOnClickListener(new CallPhone(item.getPhone()));
            // The tag is re-set on every bind, so Listener always reads the bean that a recycled
            // row currently shows.
            holder.itemView.setTag(item);
            holder.itemView.setOnClickListener(new Listener());
        }

    }

    public Activity activity;
    class Listener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            MemberBean bean= (MemberBean) v.getTag();
            Intent intent=new Intent();
            intent.setClass(activity,MemberDetailActivity.class);
            // The whole bean is passed under the key "MemberBean".
            intent.putExtra("MemberBean",bean);
            activity.startActivity(intent);
        }
    }
    class CallPhone implements View.OnClickListener {

        String phone;

        public CallPhone(String phone) {
            this.phone = phone;
        }

        @Override
        public void onClick(View v) {
            AppUtils.callPhone(phone,activity);
        }
    }

    public interface Callback {
        void onSelectChange();
    }
}
