/*
 * Binds leave-application rows and, depending on the public status field, either lets the user
 * pick rows for a batch action or shows each row's approval state as a colored badge. When status
 * is 0, selectList and each item's isSelect flag are kept in agreement both by the select-circle
 * click handler and on every bind. getSelectId turns the picks into a comma-separated id string.
 * Tapping a row opens the detail screen for its jobDimissionId. setActivity must be called before
 * rows are tapped or bound in badge mode, since both use the activity. LeaveCall drops a row from
 * the list once a server call about it succeeds.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.LeaveDetailActivity;
import com.garvenex.bean.LeaveApply;
import com.garvenex.config.LeaveStatus;
import com.garvenex.dialog.RejectDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LeaveApprovalAdapter extends BaseQuickAdapter<LeaveApply, BaseViewHolder> {
    Activity activity;
    RejectDialog rejectDialog;
    /**
     * 0 shows select circles; any other value shows status badges. Rows already bound change only
     * when they are rebound.
     */
    public int status;
    Callback callback;
    /**
     * Kept in step with each item's isSelect on click and during binding.
     */
    public List<LeaveApply> selectList = new ArrayList<>();

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public LeaveApprovalAdapter(List<LeaveApply> data) {
        super(R.layout.leave_apply_approval, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveApply item) {
        helper.setText(R.id.tv_name, item.getName() + "");
        String factory = "用工企业：" + item.getFactoryAbbreviationName();
        helper.setText(R.id.tv_factory, factory);
        String group = "劳务公司：" + item.getGroupAbbreviationName();
        helper.setText(R.id.tv_group, group);
        String time = "拟离职日期：" + DateUtils.formatTimeStamp(item.getDimissionTime(), "yyyy年MM月dd日");
        helper.setText(R.id.tv_leave_time, time);
        helper.setText(R.id.tv_time, DateUtils.getLatelyFormatDate(item.getCreateTime()) + "");


        //判断是否显示选择框
        View selectView = helper.getView(R.id.iv_select);

        //选择状态
        if (status == 0) {
            //显示选择按钮
            selectView.setVisibility(View.VISIBLE);
            //隐藏状态
            helper.setVisible(R.id.tv_status5, View.GONE);
            //设置选择图片
            if (item.isSelect) {
                selectView.setBackgroundResource(R.drawable.shape_circle_blue);
                // Binding re-adds a selected item, and the contains check keeps it from being
                // listed twice.
                if (!selectList.contains(item)) {
                    selectList.add(item);
                }
            } else {
                selectView.setBackgroundResource(R.drawable.shape_circle_white);
                // A cleared flag also clears the item from selectList whenever the row is shown.
                selectList.remove(item);
            }
            // Each bind installs a listener for the item now in this row, so recycled views act on
            // the right item.
            helper.setOnClickListener(R.id.iv_select, new Listener(item));
        } else {
            helper.setVisible(R.id.tv_status5, View.VISIBLE);
            selectView.setVisibility(View.GONE);
            TextView statusView = helper.getView(R.id.tv_status5);
            // With a null status, the badge text, background and color are left as they were.
            if (item.getStatus() != null) {
                LeaveStatus.StatusItem statusItem = LeaveStatus.getStatus(item.getStatus());
                statusView.setText(statusItem.txt);
                statusView.setBackgroundResource(statusItem.shapeBg);
                // Reading the color from the activity's resources needs setActivity to have been
                // called.
                statusView.setTextColor(activity.getResources().getColor(statusItem.txtColor));
            }
        }

        helper.itemView.setOnClickListener(new DetailListener(item));
    }

    class Listener implements View.OnClickListener {
        LeaveApply item;

        public Listener(LeaveApply item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Flips isSelect and mirrors the change in selectList, so both stay in step even
            // before the row is rebound.
            if (item.isSelect) {
                item.isSelect = false;
                selectList.remove(item);
            } else {
                item.isSelect = true;
                if (!selectList.contains(item)) {
                    selectList.add(item);
                }
            }
            // selectList is updated above; the row is rebound to show the new state and
            // onSelectChange is called right after, within the same click handling.
            int position = getItemPosition(item);
            notifyItemChanged(position);

            if (callback != null) {
                callback.onSelectChange();
            }
        }
    }

    public String getSelectId() {
        // No picks yield an empty string rather than a lone separator.
        if (selectList.size() == 0) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (LeaveApply item : selectList) {
            stringBuffer.append(item.getJobDimissionId());
            stringBuffer.append(",");
        }
        // Drops the trailing comma: picks with ids 12 and 15 build "12,15," and return "12,15".
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        return stringBuffer.toString();
    }

    class DetailListener implements View.OnClickListener {
        LeaveApply item;

        public DetailListener(LeaveApply item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, LeaveDetailActivity.class);
            // Only the id is passed, under the key jobDimissionId, not the whole item.
            intent.putExtra("jobDimissionId", item.getJobDimissionId());
            activity.startActivity(intent);
        }
    }

    void leaveApproval(String userRoleRelId, String enterNote, LeaveApply item) {
    }

    /**
     * Handles the reply for one application; it holds the item rather than a position and looks
     * the position up when the reply arrives.
     */
    class LeaveCall implements ResponseCallback<String> {

        LeaveApply leaveApply;

        public LeaveCall(LeaveApply leaveApply) {
            this.leaveApply = leaveApply;
        }

        @Override
        public void onSuccess(String data) {
            ToastUtil.getInstance().show(data);
            //移除当前数据
            int position = getItemPosition(leaveApply);
            // The range check skips removal when the item is no longer found in the current data.
            if (position >= 0 && position < getData().size()) {
                remove(position);
                notifyItemChanged(position);
            }
            if (rejectDialog != null) {
                rejectDialog.dismiss();
            }
        }

        @Override
        public void onError(String errorMsg) {
            // The server's error text is shown as is, and the row stays in the list.
            ToastUtil.getInstance().show(errorMsg);
        }
    }

    public interface Callback {
        void onSelectChange();
    }
}
