/*
 * Lists recruiters and stores as item_proxyer_count rows with avatar, name and member count, plus
 * a flag icon for stores and, for LABOUR users only, the group they belong to. Each row's bean is
 * kept in the row view's tag, and the click and long-press listeners read it from there. A tap
 * opens shop or commissioner detail; a confirmed delete asks the PositionController to remove the
 * commissioner in delBean, and the shared callback removes its row. The owner must assign context
 * before binding, because image loading and the listeners use it and the constructor does not set
 * it.
 */
package com.garvenex.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.me.CommissionerDetailActivity;
import com.garvenex.activity.company.me.ShopDetailActivity;
import com.garvenex.bean.ProxyerBean;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.PositionController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ToastUtil;

import java.util.List;

public class ProxyerAdapter extends BaseQuickAdapter<ProxyerBean, BaseViewHolder> {
    public Context context;
    public int userType;
    /**
     * Forwarded as isDel, and only to the commissioner detail screen.
     */
    public boolean isDelCommissioner;
    PositionController controller = new PositionController();
    AlertDialog dialog;
    ProxyerBean delBean;
    public String groupId;

    public ProxyerAdapter(List<ProxyerBean> data) {
        super(R.layout.item_proxyer_count, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProxyerBean item) {
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        // The empty-string prefix turns the count into text, so it is not read as a string
        // resource id.
        helper.setText(R.id.tv_member_count, "" + item.getUserSum());
        helper.setText(R.id.tv_name, item.getName());
        GlideUitl.load(context, item.getHeadImgUrl(), ivLogo);
        ImageView ivFlag = helper.getView(R.id.iv_flag);
        // Stores get a flag: storeType 0 shows the store mark, and any other value shows the
        // director icon.
        if (item.isStore()) {
            ivFlag.setVisibility(View.VISIBLE);
            if (item.getStoreType() == 0) {
                ivFlag.setImageResource(R.mipmap.ic_store_remark);
            } else {
                ivFlag.setImageResource(R.drawable.ic_director);
            }
        } else {
            // The flag is hidden here and made visible again when a recycled row later shows a
            // store.
            ivFlag.setVisibility(View.GONE);
        }
        // The tag lets one listener class serve every row, and setting it on each bind keeps
        // recycled rows pointing at their current bean.
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(new Listener());
        helper.setText(R.id.tv_belong, "所属: " + item.getSubjection());
        // The belong line shows only for LABOUR users and is hidden for every other user type.
        if (userType != UserTypeContancts.LABOUR) {
            helper.setVisible(R.id.tv_belong, View.GONE);
        } else {
            helper.setVisible(R.id.tv_belong, View.VISIBLE);
        }
    }

    class Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ProxyerBean bean = (ProxyerBean) v.getTag();
            Intent intent = new Intent();
            // Offline is derived from storeType alone, for both targets: storeType 0 gives true,
            // and any other value gives false.
            boolean offline = bean.getStoreType() == 0;
            // Status SHOP opens shop detail with the store id and member count; any other status
            // opens commissioner detail with the whole bean.
            if (bean.getStatus() == UserTypeContancts.SHOP) {
                intent.setClass(context, ShopDetailActivity.class);
                intent.putExtra("storeId", bean.getStoreId());
                intent.putExtra("offLineShop", offline);
                intent.putExtra("offLineShop", offline);
                intent.putExtra("userSum", bean.getUserSum());
            } else {
                intent.setClass(context, CommissionerDetailActivity.class);
                intent.putExtra("commissioner", bean);
                intent.putExtra("offline", offline);
                intent.putExtra("isDel", isDelCommissioner);
            }
            context.startActivity(intent);
        }
    }

    class DelListener implements View.OnLongClickListener {
        ProxyerBean bean;

        public DelListener(ProxyerBean bean) {
            this.bean = bean;
        }

        @Override
        public boolean onLongClick(View v) {
            // The bean to delete is taken from the pressed row's tag at press time.
            delBean = (ProxyerBean) v.getTag();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("确定要删除该招聘专员吗？");
            builder.setTitle("删除提示");
            builder.setPositiveButton("删除", positiveClick);
            builder.setNegativeButton("取消", negationClick);
            dialog = builder.create();
            dialog.show();
            return true;
        }
    }

    DialogInterface.OnClickListener positiveClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            controller.removeCommissioner(delBean.getStoreUserInfoId(), callback);
        }
    };
    DialogInterface.OnClickListener negationClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };
    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            // After success the row is located from delBean and removed, the list is redrawn, and
            // then the server message is shown.
            int position = getItemPosition(delBean);
            remove(position);
            notifyDataSetChanged();
            ToastUtil.getInstance().show(s);
        }

        @Override
        public void onError(String s) {
            ToastUtil.getInstance().show(s);
        }
    };

}
