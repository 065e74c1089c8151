/*
 * Lists advance-pay applications for approval and has an optional selection mode for batch
 * handling. In selection mode each row shows a circle that Listener toggles: it flips the bean's
 * isSelect, rebinds the row and notifies the Callback. convert then keeps selectList in step with
 * that flag. getIds scans all data to build a comma-separated list of selected ids and their
 * total. borrowApproval posts an approve or reject request through UserController, and BorrowCall
 * removes the handled row on success. Rows open BorrowDetailActivity, so setActivity must be
 * called first.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.me.BorrowDetailActivity;
import com.garvenex.bean.BorrowApplay;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.RejectDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.ToastUtil;
import com.garvenex.view.ButtonView;

import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BorrowApprovalAdapter extends BaseQuickAdapter<BorrowApplay, BaseViewHolder> {
    public BorrowApprovalAdapter(List<BorrowApplay> data) {
        super(R.layout.borrowing_approval, data);
    }

    /**
     * Read on every bind; set it and then refresh the list to switch selection mode on or off.
     */
    public boolean isShowSelectView;
    public boolean residentFunction;
    public int status;

    public int userType;

    @Override
    protected void convert(BaseViewHolder helper, BorrowApplay item) {
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_factory_name, "在职：" + item.getFactoryAbbreviationName());
        helper.setText(R.id.tv_amount, item.getTotalMoney() + "");
        LinearLayout ll_info = helper.getView(R.id.ll_info2);
        View lineView = helper.getView(R.id.view_borrow_line);
        // Both sets of layout params are changed in place and reapplied below, so the info block
        // and the divider shift together with the selection column.
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) ll_info.getLayoutParams();
        LinearLayout.LayoutParams para1 = (LinearLayout.LayoutParams) lineView.getLayoutParams();
        if (isShowSelectView) {
            helper.setVisible(R.id.fl_select, View.VISIBLE);
            View statusImageView = helper.getView(R.id.iv_select);
            if (item.isSelect) {
                statusImageView.setBackgroundResource(R.drawable.shape_circle_blue);
                // selectList only tracks rows bound while selection mode is on. Adding or removing
                // the same bean twice leaves the set unchanged.
                selectList.add(item);
            } else {
                statusImageView.setBackgroundResource(R.drawable.shape_circle_white);
                selectList.remove(item);
            }
            helper.setOnClickListener(R.id.fl_select, new Listener(statusImageView, item));
            para.leftMargin = 0;
            // In selection mode the info block sits flush and the divider is indented 45dp to
            // clear the circle; otherwise both sit at 15dp.
            para1.leftMargin = ScreenUtil.dp2px(45);
        } else {
            helper.setVisible(R.id.fl_select, View.GONE);
            para.leftMargin = (ScreenUtil.dp2px(15));
            para1.leftMargin = (ScreenUtil.dp2px(15));

        }
        ll_info.setLayoutParams(para);
        lineView.setLayoutParams(para1);
        helper.setOnClickListener(R.id.ll_info2, new InfoListener(item));

        // The pay mark is shown only when bindPay() returns false.
        if (item.bindPay()) {

            helper.setVisible(R.id.iv_pay_mark, View.GONE);
        } else {

            helper.setVisible(R.id.iv_pay_mark, View.VISIBLE);
        }
    }

    public HashSet<BorrowApplay> selectList = new HashSet<>();

    /**
     * Recomputed by getIds, so it is only current right after a call to getIds.
     */
    public double amount = 0;

    /**
     * Uses the isSelect flag on all data rather than selectList, so selected rows that were never
     * bound still count. Example: selected beans with ids 3 and 7 and totals 100 and 50 build 3,7,
     * which is trimmed to 3,7 with amount 150. No selection returns an empty string and amount 0.
     */
    public String getIds() {
        amount = 0;
        StringBuffer buffer = new StringBuffer();
        for (BorrowApplay bean : getData()) {
            if (bean.isSelect) {
                amount = amount + bean.getTotalMoney();
                buffer.append(bean.getAdvanceId());
                buffer.append(",");
            }
        }
        // drop the trailing separator
        if (buffer.toString().contains(",")) {
            return buffer.deleteCharAt(buffer.toString().length() - 1).toString();
        }
        return buffer.toString();
    }

    public interface Callback {
        void onSelectChange();
    }


    public void setCallback(Callback s) {
        this.callback = s;
    }

    Callback callback;


    class Listener implements View.OnClickListener {
        View statusImageView;
        BorrowApplay bean;

        public Listener(View v, BorrowApplay b) {
            statusImageView = v;
            bean = b;
        }

        @Override
        public void onClick(View v) {

            // Only the flag changes here; the rebind triggered below redraws the circle and
            // updates selectList.
            if (bean.isSelect) {
                bean.isSelect = false;

            } else {
                bean.isSelect = true;
            }
            int index = getItemPosition(bean);
            notifyItemChanged(index);
            if (callback != null) {
                callback.onSelectChange();
            }
        }
    }

    RejectDialog rejectDialog;


    /**
     * Status 1 approves and status 2 rejects, as PendingCall uses them; rejectReason is sent only
     * for 2. A JSONException is printed, and the request is still sent with whatever fields were
     * already put.
     */
    void borrowApproval(String status, String remark, BorrowApplay applay) {
        UserController controller = new UserController();
        JSONObject jo = new JSONObject();
        try {
            jo.put("advanceId", applay.getAdvanceId());
            jo.put("status", status);
            if ("2".equals(status)) {
                jo.put("rejectReason", remark);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        controller.borrowApproval(jo, new BorrowCall(applay), activity);
    }

    class BorrowCall implements ResponseCallback<String> {

        BorrowApplay bean;

        public BorrowCall(BorrowApplay b) {
            bean = b;
        }

        @Override
        public void onSuccess(String data) {
            ToastUtil.getInstance().show(data);
            // rejectDialog is a single adapter field, so this dismisses the reject dialog that was
            // opened last.
            if (rejectDialog != null)
                rejectDialog.dismiss();
            int index = getItemPosition(bean);
            // The bounds check skips removal when the bean is no longer in the list, where its
            // position is -1.
            if (index >= 0 && index < getData().size()) {
                remove(index);
                notifyItemChanged(index);
            }
        }

        @Override
        public void onError(String error) {
            ToastUtil.getInstance().show(error);
        }

    }

    /**
     * Handles ButtonView's two buttons: the left one asks for a reason in RejectDialog and then
     * rejects, and the right one approves at once. Both act on the bean passed to the callback,
     * not on the stored item.
     */
    class PendingCall implements ButtonView.CallBack<BorrowApplay> {
        BorrowApplay item;

        public PendingCall() {

        }

        public PendingCall(BorrowApplay b) {
            item = b;
        }

        @Override
        public void onLeft(BorrowApplay t, String s) {
            // A new dialog replaces the field on every reject, so BorrowCall dismisses the current
            // one.
            rejectDialog = new RejectDialog(activity);
            rejectDialog.setCallback(new RejectDialog.Callback() {
                @Override
                public void sure(String content) {
                    borrowApproval("2", content, t);
                }
            });
            rejectDialog.showDialog(null);
        }

        @Override
        public void onRight(BorrowApplay t, String s) {
            borrowApproval("1", "", t);

        }
    }

    Activity activity;

    public void setActivity(Activity a) {
        this.activity = a;

    }

    class InfoListener implements View.OnClickListener {
        BorrowApplay item;

        public InfoListener(BorrowApplay b) {
            item = b;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, BorrowDetailActivity.class);
            intent.putExtra("advanceId", item.getAdvanceId());
            activity.startActivity(intent);
        }
    }

}
