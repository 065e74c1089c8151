/*
 * Binds pay-batch records into list rows whose buttons depend on the status label from PayMap, and
 * runs the cancel and delete flows for one record. DelListener and CancelListener store the tapped
 * record in deleteBean and the action kind in cancel, then open a confirm dialog. positiveListener
 * sends the record id to UserController, and callback, on success, either notifies the owner
 * through Callback or removes the row. These fields are shared, so one pending action is tracked
 * at a time, and activity must be set before rows bind or buttons are tapped.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.H5PayDemoActivity;
import com.garvenex.activity.company.me.BorrowInfoListActivity;
import com.garvenex.activity.company.me.PayedSalaryDetailActivity;
import com.garvenex.config.PayMap;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PayRecordAdapter extends BaseQuickAdapter<PayRecordBean, BaseViewHolder> {
    /**
     * Host used to start pages, build dialogs and read colours; convert reads it for every row
     * whose label is not 已完成, so it must be assigned before such rows bind.
     */
    public Activity activity;
    Callback changeCallback;
    /**
     * When true, the total goes through TextUtils.stringToInt before display and the info button
     * opens BorrowInfoListActivity instead of PayedSalaryDetailActivity.
     */
    public boolean borrow;//是否借支
    public PayRecordAdapter(List<PayRecordBean> data) {
        super(R.layout.item_pay_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayRecordBean item) {
        // createTime is a long handed to DateUtils.formatDate with a Chinese year-month-day
        // hour:minute pattern.
        helper.setText(R.id.tv_create_time, DateUtils.formatDate(item.getCreateTime(),"yyyy年MM月dd日 HH:mm"));
        // The label, not the raw batchStatus, chooses the branch below, so any status that PayMap
        // maps to something other than 已完成 (completed) or 未完成 (not completed) lands in the
        // delete-record branch.
        String result =  PayMap.getResult(item.getBatchStatus());
        helper.setText(R.id.tv_pay_status, result );
        helper.setText(R.id.tv_order_title, item.getOrderTitle());
        // With totalCount "12" this shows 共12名会员; a null count shows as null.
        helper.setText(R.id.tv_count, String.format("共%s名会员",item.getTotalCount()));
        if(borrow){
            helper.setText(R.id.tv_total_money,""+ TextUtils.stringToInt(item.getTotalAmount()));
        }else{
            helper.setText(R.id.tv_total_money, item.getTotalAmount());
        }
        TextView textView  = helper.getView(R.id.tv_del2);
        // Completed: no pay or delete button, only the info link, and the delete listener is
        // cleared so a recycled view keeps no old handler.
        if (Objects.equals("已完成" , result)){
            helper.setVisible(R.id.tv_pay_now,View.GONE);
            helper.setVisible(R.id.tv_del2 ,View.GONE);
            helper.setVisible(R.id.tv_info3,View.VISIBLE);
            helper.setOnClickListener(R.id.tv_del2, null);

        }else if (Objects.equals("未完成" , result)){
            helper.setVisible(R.id.tv_pay_now,View.VISIBLE);
            helper.setVisible(R.id.tv_del2 ,View.VISIBLE);
            textView.setText("取消支付");
            textView.setBackgroundResource(R.drawable.shape_stoken_bc);
            textView.setTextColor(activity.getResources().getColor(R.color.color_565566));
            textView.setOnClickListener(new CancelListener(item));
            helper.setVisible(R.id.tv_info3,View.VISIBLE);
        } else {
            helper.setVisible(R.id.tv_del2 ,View.VISIBLE);
            helper.setVisible(R.id.tv_pay_now,View.GONE);
            helper.setVisible(R.id.tv_info3,View.GONE);
            textView.setText("删除记录");
            textView.setBackgroundResource(R.drawable.watermelon_red_stroke_0radius);
            textView.setTextColor(activity.getResources().getColor(R.color.watermelon_red));
            helper.setOnClickListener(R.id.tv_del2,new DelListener(item));
            helper.setTextColor(R.id.tv_pay_status ,activity.getResources().getColor(R.color.remark_color));
        }
        helper.setOnClickListener(R.id.tv_info3,new Info(item));
        helper.setOnClickListener(R.id.tv_pay_now,new PayListener(item));
    }

    /**
     * Opens the in-app pay page with the record's payUrl under the extra url.
     */
    class PayListener implements View.OnClickListener{
        PayRecordBean bean;

        public PayListener(PayRecordBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity,H5PayDemoActivity.class);
            intent.putExtra("url",bean.getPayUrl());
            activity.startActivity(intent);
        }
    }

    /**
     * Passes the whole record as the Serializable extra PayRecordBean to the borrow or salary
     * detail page.
     */
    class Info implements View.OnClickListener{
        PayRecordBean bean;

        public Info(PayRecordBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Intent intent;
            if(borrow){
                intent = new Intent(activity , BorrowInfoListActivity.class);
            }else{
                intent = new Intent(activity , PayedSalaryDetailActivity.class);
            }
            intent.putExtra("PayRecordBean",bean);
            activity.startActivity(intent);
        }
    }

    class DelListener implements  View.OnClickListener {
        PayRecordBean bean;

        public DelListener(PayRecordBean bean) {
            this.bean = bean;
        }

        /**
         * Sets cancel to false before showing the dialog so the shared positiveListener sends a
         * delete request for deleteBean.
         */
        @Override
        public void onClick(View v) {
            deleteBean = bean;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("确定删除");
            cancel = false;
            builder.setNegativeButton("取消", negativeListener);
            builder.setPositiveButton("确定", positiveListener);
            builder.create().show();
        }
    }

    class CancelListener implements  View.OnClickListener {
        PayRecordBean bean;

        public CancelListener(PayRecordBean bean) {
            this.bean = bean;
        }

        /**
         * Same dialog as DelListener but sets cancel to true, so confirming calls cancelPay
         * instead of deletePay.
         */
        @Override
        public void onClick(View v) {
            deleteBean = bean;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("确定取消");
            cancel = true;
            builder.setNegativeButton("取消", negativeListener);
            builder.setPositiveButton("确定", positiveListener);
            builder.create().show();
        }
    }

    UserController controller = new UserController();
    boolean cancel;
    DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };
    /**
     * Builds {"groupPayInfoId": id} from deleteBean and picks the request by cancel; both requests
     * report to the shared callback, and a JSONException only prints its trace while the request
     * is still sent.
     */
    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            JSONObject json = new JSONObject();
            try {
                json.put("groupPayInfoId" ,deleteBean.getId() );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (cancel){
                controller.cancelPay(json,callback,activity);
            }else{
                controller.deletePay(json,callback,activity);
            }
        }
    };

    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String response) {
            // The position is looked up from deleteBean when the response arrives, so it follows
            // any row shifts since the tap; a cancel leaves the list unchanged and only notifies
            // the owner's Callback if one is set, while a delete removes the row here.
            int position = getItemPosition(deleteBean);
            if (cancel){
                if (changeCallback!= null){
                    changeCallback.onCancelChange();
                }
            }else{
                remove(position);
                notifyItemChanged(position);
            }
        }

        @Override
        public void onError(String error) {
            // Failures of either request are only shown as a toast, and the list stays as it was.
            ToastUtil.getInstance().show(error);
        }
    };

    /**
     * Record the open dialog acts on; written by DelListener or CancelListener and read by
     * positiveListener and callback.
     */
    PayRecordBean deleteBean;
    public void setCallback(Callback change){
        changeCallback = change;
    }
    /**
     * Implemented by the owner to react after a payment is cancelled successfully; deletes never
     * call it.
     */
    public interface Callback{
        void onCancelChange();
    }
}
