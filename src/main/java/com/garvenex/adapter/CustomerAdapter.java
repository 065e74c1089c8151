/*
 * Lists customer factories, each with a logo, short name, city and a nature-and-size line; tapping
 * a row opens CustomerActivity for that factory's id. When isDel is true, a long press asks for
 * confirmation and, once confirmed, sends removeLaborFactor with the factory id. On success the
 * callback removes that bean's row; on error it shows the message in a toast. Rows hand their bean
 * to the listeners through the view tag. The bean waiting to be deleted is kept in deleteBean
 * between the dialog and the server reply.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.CustomerActivity;
import com.garvenex.bean.CustomerBean;
import com.garvenex.config.CompanyNature;
import com.garvenex.config.CompanySize;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerAdapter extends BaseQuickAdapter<CustomerBean, BaseViewHolder> implements
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set through setActivity before binding; it is used to load images, build the dialog and
     * start activities.
     */
    Activity activity;

    /**
     * Only rows bound while this is true get the long-press delete handler.
     */
    public boolean isDel;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    class Listener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // The tag is the CustomerBean that convert set on ll_customer.
            CustomerBean tag = (CustomerBean) v.getTag();
            Intent intent = new Intent();
            intent.setClass(activity, CustomerActivity.class);
            intent.putExtra("factoryId", tag.getId());
            activity.startActivity(intent);
        }
    }

    ;

    public CustomerAdapter(List<CustomerBean> data) {
        super(R.layout.item_customer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean item) {
        ImageView iv_logo = helper.getView(R.id.iv_company_logo);
        GlideUitl.load(activity, item.getIconUrl(), R.mipmap.ic_default_header_squre, iv_logo);
        helper.setText(R.id.tv_company, item.getAbbreviationName());
        helper.setText(R.id.tv_city, item.getCity());
        String str = CompanyNature.getNature(item.getStatus());
        // Shows the nature text and the size text joined by a middle dot.
        helper.setText(R.id.tv_company_information, str + " · " + CompanySize.getValue(item.getScale()));
        // Both the click listener and the long-click listener read the row's bean back from this
        // tag.
        helper.setTag(R.id.ll_customer, item);

        helper.setOnClickListener(R.id.ll_customer, new Listener());

        if (isDel) {
            helper.setOnLongClickListener(R.id.ll_customer, new LongListener());
        }

    }


    class LongListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // Only one pending deletion is tracked at a time; a second long press before the reply
            // replaces it.
            deleteBean = (CustomerBean) v.getTag();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("确定删除");
            builder.setNegativeButton("取消", negativeListener);
            builder.setPositiveButton("确定", positiveListener);
            builder.create().show();
            // Returning true consumes the press, so the normal click does not also fire.
            return true;
        }
    }

    CustomerBean deleteBean;

    /**
     * Cancel only closes the dialog and deletes nothing.
     */
    DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {


            dialog.dismiss();

            JSONObject object = new JSONObject();
            try {
                // If put fails, the exception is printed and the request below is still sent
                // without the id.
                object.put("factoryId", deleteBean.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new UserController().removeLaborFactor(object, callback, activity);


        }
    };


    /**
     * One callback is shared by all deletions. On success it looks up deleteBean's current index
     * and removes that row from the data.
     */
    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String responseInfo) {
            //removeBeanPosition
            int itemPosition = getItemPosition(deleteBean);
            remove(itemPosition);
            notifyItemChanged(itemPosition);
        }

        @Override
        public void onError(String msg) {
            ToastUtil.getInstance().show(msg);
        }
    };

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
