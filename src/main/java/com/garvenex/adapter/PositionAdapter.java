/*
 * Shows job postings as item_supply rows and handles the actions on each row: opening details,
 * opening a pop-up menu to take a job off shelf, edit it, delete it or relist it, and opening a
 * step screen from the progress chart. Before binding, the owner sets userType, offShelf,
 * jobStatus and type (through setType). These adapter-wide values choose the layout, the colours
 * and which menu opens, for every row alike. Menu actions send requests through the
 * PositionController and record the target job in deleteJob and the kind of request in isRemove.
 * The shared delteCall then removes that job's row or reports the error.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.JobStateActivity;
import com.garvenex.activity.company.PositionDetailActivity;
import com.garvenex.activity.company.PositionHistoryMenu;
import com.garvenex.activity.company.PositionMenu;
import com.garvenex.activity.company.PublicPositionActivity;
import com.garvenex.bean.JobBean;
import com.garvenex.config.AppContants;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.PositionController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.ToastUtil;
import com.garvenex.view.AverageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PositionAdapter extends BaseQuickAdapter<JobBean, BaseViewHolder> {
    public int userType;
    /**
     * Together with userType, this decides whether type 0 rows show the ll_modify block.
     */
    public boolean offShelf;
    Activity activity;
    PositionMenu positionMenu;
    PositionController controller;
    /**
     * Compared with AppContants.finsh for every row. Finished mode uses fillFinishData and the
     * history menu; otherwise fillData and the edit menu are used. The value is also forwarded to
     * JobStateActivity.
     */
    public int jobStatus;
    int type;
    /**
     * Job targeted by the latest delete or off-shelf request; delteCall looks up its row when the
     * reply succeeds, so a second request sent before that reply overwrites it.
     */
    JobBean deleteJob;
    /**
     * True for delete requests and false for off-shelf ones; on failure it chooses between a
     * dismissable dialog and a toast.
     */
    public boolean isRemove;

    public void setType(int type) {
        this.type = type;
    }

    public PositionAdapter(Activity context, List<JobBean> data) {
        super(R.layout.item_supply, data);
        this.activity = context;
        controller = new PositionController();
    }

    @Override
    protected void convert(BaseViewHolder helper, JobBean item) {
        helper.setText(R.id.tv_position_name, item.getJobName());
        helper.setText(R.id.tv_price, item.getPrice());
        helper.setText(R.id.tv_unit, item.getUnit());
        helper.setText(R.id.tv_recruitSum2, item.getRecruitSumFormat());
        helper.setText(R.id.tv_work_type2, item.getJobTypeName());
        helper.setText(R.id.tv_return, item.getReturnFree());

        // Rows are recycled, so every visibility, listener and colour below is set in both
        // branches of each choice; leaving a branch out would carry the previous row's state over.
        AverageView view = (AverageView) helper.getView(R.id.averageView);
        // Type 0 hides the unit info block and uses the edit icon; any other type shows the
        // company logo, name with type, and city instead, and never shows the modify block.
        if (type == 0) {
            helper.setVisible(R.id.ll_unit_info, View.GONE);
            // In finished mode the edit icon opens the history menu for this job; otherwise the
            // job is put in the icon's tag, which EditListener reads back on click.
            if (jobStatus == AppContants.finsh) {
                helper.setVisible(R.id.tv_up_shelf, View.GONE);
                helper.setVisible(R.id.iv_edit, View.VISIBLE);
                helper.getView(R.id.iv_edit).setOnClickListener(new UpShelpListener(item));
            } else {
                helper.getView(R.id.iv_edit).setTag(item);
                helper.getView(R.id.iv_edit).setOnClickListener(new EditListener());
                helper.setVisible(R.id.tv_up_shelf, View.GONE);
                helper.setVisible(R.id.iv_edit, View.VISIBLE);

            }

            // The modify block appears only for a LABOUR user viewing jobs that are not off shelf.
            if (UserTypeContancts.LABOUR == userType && !offShelf) {
                helper.setVisible(R.id.ll_modify, View.VISIBLE);
            } else {
                helper.setVisible(R.id.ll_modify, View.GONE);
            }

        } else {
            helper.setVisible(R.id.ll_unit_info, View.VISIBLE);
            ImageView ivLogo = helper.getView(R.id.iv_logo);
            GlideUitl.load(activity, item.getIconUrl(), ivLogo);
            helper.setText(R.id.tv_company, item.getFactoryAbbreviationName() + " | " + item.getFactoryTypeName());
            helper.setText(R.id.tv_distance, item.getCity());
            helper.setVisible(R.id.ll_modify, View.GONE);
        }

        if (jobStatus == AppContants.finsh) {
            view.fillFinishData(item);
        } else {
            //设置流程图数据，是否需要入职
            view.fillData(item, true);
        }
        // Every chart gets the shared node callback, and a plain tap on the chart is passed to
        // handlerClick.
        view.setCallBack(callBack);
        view.setOnClickListener(new TouchListener(view));

        // Tapping the job area opens the detail page for this job, together with the adapter's
        // type.
        helper.setOnClickListener(R.id.ll_position, new InfoListener(item));

        //高亮显示
        helper.setTextColor(R.id.tv_position_name, activity.getResources().getColor(R.color.color_33));
        helper.setBackgroundColor(R.id.tv_settlement, activity.getResources().getColor(R.color.orange));
        helper.setTextColor(R.id.tv_recruitSum2, activity.getResources().getColor(R.color.color_33));

        //店铺或第三方机构的价格显示为橙色
        if (userType == UserTypeContancts.SHOP || userType == UserTypeContancts.PROXYER) {
            helper.setTextColor(R.id.tv_price, activity.getResources().getColor(R.color.orange));
            helper.setTextColor(R.id.tv_unit, activity.getResources().getColor(R.color.orange));
        } else {
            helper.setTextColor(R.id.tv_price, activity.getResources().getColor(R.color.color_33));
            helper.setTextColor(R.id.tv_unit, activity.getResources().getColor(R.color.color_33));
        }
        helper.setTextColor(R.id.tv_return, activity.getResources().getColor(R.color.orange));
        // Shop and third-party users never see the return block; every other user type does.
        if (userType == UserTypeContancts.SHOP || userType == UserTypeContancts.PROXYER) {
            helper.setVisible(R.id.ll_return, View.GONE);
        } else {
            helper.setVisible(R.id.ll_return, View.VISIBLE);
        }
    }

    class UpShelpListener implements View.OnClickListener {
        JobBean item;

        public UpShelpListener(JobBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            final PositionHistoryMenu menu = new PositionHistoryMenu(activity);
            // Places the menu 45 dp above the top of the icon's visible area. For a visible rect
            // with top 300 and height 40, centerY is 320, so y = 320 - dp2px(45) - 20 = 300 -
            // dp2px(45). The x value is the icon's x within its parent.
            menu.setShowPosition(3, (int) v.getX(), rect.centerY() - ScreenUtil.dp2px(45) - rect.height() / 2);
            menu.setDelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the job and marks the request as a delete, so delteCall either
                    // removes this row or shows a dialog on failure.
                    deleteJob = item;
                    isRemove = true;
                    menu.dealPopWindow();
                    controller.removeJob(item.getJobId(), delteCall);
                }
            });
            menu.setUpShelfListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu.dealPopWindow();
                    //跳转编辑页面
                    Intent intent = new Intent();
                    intent.setClass(activity, PublicPositionActivity.class);
                    intent.putExtra("jobId", item.getJobId());
                    // Unlike the modify path in EditListener, this path also sends onshelf as true
                    // to the edit page.
                    intent.putExtra("onshelf", true);
                    activity.startActivity(intent);
                }
            });
            // setShowView gives the menu its anchor before dealPopWindow opens it; each option
            // calls dealPopWindow again on the same menu.
            menu.setShowView(v);
            menu.dealPopWindow();
        }
    }

    class InfoListener implements View.OnClickListener {
        JobBean item;

        public InfoListener(JobBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            //跳转到详情页
            Intent intent = new Intent();
            intent.putExtra("jobId", item.getJobId());
            intent.putExtra("type", type);
            intent.setClass(activity, PositionDetailActivity.class);
            activity.startActivity(intent);
        }
    }

    class EditListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The job comes from the tag set in convert, because this listener does not hold a job
            // of its own.
            final JobBean item = (JobBean) v.getTag();
            // The menu is kept in a field, and the option listeners below read that field when
            // they are clicked.
            positionMenu = new PositionMenu(activity);
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            positionMenu.setShowPosition(3, (int) v.getX(), rect.centerY() - ScreenUtil.dp2px(45) - rect.height() / 2);
            positionMenu.setLowerShelfListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteJob = item;
                    // The off-shelf request body is a JSON object that holds only the job id.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("jobId", item.getJobId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // False, so a failed off-shelf request shows a toast instead of a dialog.
                    isRemove = false;
                    controller.offShelfJob(jsonObject, delteCall);
                    positionMenu.dealPopWindow();
                }
            });
            positionMenu.setModifyListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转编辑页面
                    Intent intent = new Intent();
                    intent.setClass(activity, PublicPositionActivity.class);
                    intent.putExtra("jobId", item.getJobId());
                    activity.startActivity(intent);
                    positionMenu.dealPopWindow();
                }
            });
            positionMenu.setShowView(v);
            positionMenu.dealPopWindow();
        }
    }

    class TouchListener implements View.OnClickListener {
        AverageView averageView;

        public TouchListener(AverageView averageView) {
            this.averageView = averageView;
        }

        @Override
        public void onClick(View v) {
            //点击刷新进度
            averageView.handlerClick();
        }
    }

    /**
     * Shared by every row's chart: a node click opens JobStateActivity with the node's id as
     * function, the clicked index, the job, and the adapter's jobStatus and type.
     */
    AverageView.CallBack callBack = new AverageView.CallBack() {
        @Override
        public void OnItemClick(int id, AverageView.Item item, JobBean jobInfoBean) {
            //点击流程图中的某一个节点
            Intent intent = new Intent();
            intent.setClass(activity, JobStateActivity.class);
            intent.putExtra("function", item.id);
            intent.putExtra("jobBean", jobInfoBean);
            intent.putExtra("index", id);
            intent.putExtra("jobStatus", jobStatus);
            intent.putExtra("type", type);
            activity.startActivity(intent);
        }
    };

    /**
     * Handles replies to both delete and off-shelf requests. On success it shows the server
     * message and drops the row of deleteJob, which is looked up at reply time because the list
     * may have shifted in the meantime.
     */
    ResponseCallback<String> delteCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            ToastUtil.getInstance().show(s);
            int position = getItemPosition(deleteJob);
            remove(position);
            notifyItemChanged(position);
        }

        @Override
        public void onError(String s) {
            // Delete failures appear in a one-button dialog that the user must dismiss; off-shelf
            // failures only show a toast.
            if (isRemove) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(s);
                builder.setOnlyPositiveButton(true);
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else {
                ToastUtil.getInstance().show(s);
            }
        }
    };
}
