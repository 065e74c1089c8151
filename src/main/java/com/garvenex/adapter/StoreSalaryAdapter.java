/*
 * Lists salary batches and lets the user open or delete each one. convert fills a row and styles
 * its delete button by whether any pay has happened. Tapping delete stores that row's bean in
 * delBean and opens either a confirm dialog or a notice. Confirming sends a delete request through
 * UserController, and the shared callback removes the row on success or toasts the error. The
 * callback acts on whichever bean delBean holds when the response arrives. activity must be set
 * before any row binds or is tapped.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.shop.StoreSalaryDetailActivity;
import com.garvenex.bean.StoreSalaryBean;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.ToastUtil;

import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreSalaryAdapter extends BaseQuickAdapter<StoreSalaryBean, BaseViewHolder> {

    public HashSet<StoreSalaryBean> selectList = new HashSet<>();

    public Activity activity;

    StoreSalaryBean delBean;
    UserController controller = new UserController();

    public StoreSalaryAdapter(@Nullable List<StoreSalaryBean> data) {
        super(R.layout.item_store_salary, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreSalaryBean item) {
        helper.setText(R.id.tv_sheet, item.getSalaryName());
        helper.setText(R.id.tv_create_time, DateUtils.formatDate(item.getCreateTime(), "yyyy年MM月dd日 HH:mm"));
        helper.setText(R.id.tv_factory_name, item.getFactoryAbbreviationName());
        // Fills the supplier and member counts, e.g. groupSum 3 and dataAmount 120 give
        // "3家供应商，120名会员".
        helper.setText(R.id.tv_count_detail, String.format("%s家供应商，%s名会员",item.groupSum,item.getDataAmount()));
        // Both branches set visibility because rows are recycled; without the GONE branch a
        // failure notice from an earlier item could stay on a row whose failSum is 0 or less.
        if(item.getFailSum() > 0){
            helper.setText(R.id.tv_fail,item.getFailSum()+"条数据上传失败>");
            helper.setVisible(R.id.tv_fail,View.VISIBLE);
        }else {
            helper.setVisible(R.id.tv_fail,View.GONE);
        }

        TextView tv_del = helper.getView(R.id.tv_del);
        // A batch counts as paid once successPaySum or payOrderSum is positive; such rows get the
        // grey style, and the same test in Listener turns the tap into a notice instead of a
        // delete.
        if(item.successPaySum > 0 ||  item.payOrderSum>0 ){
            tv_del.setBackgroundResource(R.drawable.shape_stoken_bc);
            tv_del.setClickable(false);
            // activity is read here, so it must be assigned before the first bind.
            tv_del.setTextColor(activity.getResources().getColor(R.color.color_bc));
        }else {
            tv_del.setBackgroundResource(R.drawable.red_stroke_0radius);
            tv_del.setClickable(true);
            tv_del.setTextColor(activity.getResources().getColor(R.color.orange));
        }

        // Shows paid count over total, e.g. successPaySum 5 and dataAmount 120 give "已发薪:5/120".
        helper.setText(R.id.tv_payCount,"已发薪:"+item.successPaySum+"/"+item.getDataAmount());

        // New listeners are made on each bind so each one captures the bean shown in this row, not
        // the earlier item of a recycled view.
        helper.setOnClickListener(R.id.tv_del,new Listener(item));
        helper.setOnClickListener(R.id.tv_look, new RightListener(item));
    }

    /**
     * Only closes the notice shown for batches that cannot be deleted.
     */
    DialogInterface.OnClickListener positiveListener2 = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * Confirm action of the delete dialog: closes it and sends delBean's id as salaryUserRecordId,
     * with the result going to callback.
     */
    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            //删除工资单
            JSONObject object = new JSONObject();
            try {
                object.put("salaryUserRecordId", delBean.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            controller.salaryDelete(object, callback, activity);
        }
    };

    /**
     * Shared handler for every delete request; on success it looks up delBean's current position
     * and removes that row, and on failure it shows the returned message as a toast.
     */
    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            int pos = getItemPosition(delBean);
            remove(pos);
            notifyItemChanged(pos);

        }

        @Override
        public void onError(String msg) {
            ToastUtil.getInstance().show(msg);

        }
    };

    class Listener implements View.OnClickListener {
        StoreSalaryBean bean;

        public Listener(StoreSalaryBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Recorded before the dialog opens so that positiveListener and callback know which
            // batch to delete.
            delBean = bean;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            if(bean.successPaySum>0 || bean.payOrderSum >0){
                builder.setMessage("该批名单中包含已发薪的员工，无法被删除。请对有问题的员工工资单进行单个修改");
                builder.setOnlyPositiveButton(true);
                builder.setPositiveButton("我知道了", positiveListener2);
            }else {
                builder.setMessage("确定删除");
                builder.setNegativeButton("取消", negativeListener);
                builder.setPositiveButton("确定", positiveListener);
            }
            builder.create().show();
        }
    }

    class RightListener implements View.OnClickListener {
        StoreSalaryBean bean;

        public RightListener(StoreSalaryBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            //查看单子
            Intent intent = new Intent(activity, StoreSalaryDetailActivity.class);
            // The whole bean is passed as an extra under the key salary, which requires
            // StoreSalaryBean to be Serializable or Parcelable.
            intent.putExtra("salary", bean);
            activity.startActivity(intent);
        }
    }
}
