/*
 * Lists recruiters and shops as item_member_count rows with avatar, name and member count, and
 * opens a detail screen on tap. The owner must assign the public context before any tap, since the
 * constructor does not, and also sets the offline and fromHome flags that are passed along.
 * Deletion goes through a confirm dialog whose positive button asks the PositionController to
 * remove the commissioner held in delBean; the shared callback then removes that row.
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
import com.garvenex.base.MyApplication;
import com.garvenex.bean.ProxyerBean;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.PositionController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ToastUtil;

import java.util.List;

public class Proxyer2Adapter extends BaseQuickAdapter<ProxyerBean, BaseViewHolder> {

    public Context context;
    public int userType;
    public boolean offline;
    public boolean fromHome;
    public String groupId;
    PositionController controller = new PositionController();
    AlertDialog dialog;
    /**
     * Bean that the next confirmed delete acts on; both the dialog button and the reply callback
     * read it.
     */
    ProxyerBean delBean;

    public Proxyer2Adapter(List<ProxyerBean> data) {
        super(R.layout.item_member_count, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProxyerBean item) {
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        GlideUitl.load(MyApplication.getContext(), item.getHeadImgUrl(), ivLogo);
        helper.setText(R.id.tv_name, item.getName());
        // Concatenating with an empty string turns the count into text, so setText does not treat
        // the number as a string resource id.
        helper.setText(R.id.tv_member_count, "" + item.getUserSum());
        helper.itemView.setOnClickListener(new Listener(item));
    }

    class Listener implements View.OnClickListener {
        ProxyerBean bean;

        public Listener(ProxyerBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // A status equal to SHOP opens the shop detail with its store id and member count; any
            // other status opens the commissioner detail with the whole bean.
            if (bean.getStatus() == UserTypeContancts.SHOP) {
                intent.setClass(context, ShopDetailActivity.class);
                intent.putExtra("storeId", bean.getStoreId());
                intent.putExtra("offLineShop", offline);
                intent.putExtra("userSum", bean.getUserSum());
                intent.putExtra("fromHome", fromHome);
            } else {
                intent.setClass(context, CommissionerDetailActivity.class);
                intent.putExtra("commissioner", bean);
                intent.putExtra("offline", offline);
                intent.putExtra("fromHome", fromHome);

            }
            context.startActivity(intent);
        }
    }

    class DelListener implements View.OnLongClickListener {
        ProxyerBean bean;

        public DelListener(ProxyerBean bean) {
            this.bean = bean;
            // The shared delBean is set as soon as this listener is created, not when the row is
            // long-pressed.
            delBean = bean;
        }

        @Override
        public boolean onLongClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("确定要删除该招聘专员吗？");
            builder.setTitle("删除提示");
            builder.setPositiveButton("删除", positiveClick);
            builder.setNegativeButton("取消", negationClick);
            dialog = builder.create();
            dialog.show();
            // Returning true consumes the long press, so no normal click follows it.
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
            // The row is found again from delBean when the reply arrives. It is then removed and
            // the whole list redrawn before the server message is shown.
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
