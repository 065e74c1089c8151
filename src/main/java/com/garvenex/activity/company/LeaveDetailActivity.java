/*
 * Shows one member's resignation request and lets the viewer approve, reject or revoke it.
 * onCreate reads the request id from the intent and asks UserController for the details. The
 * callback then fills the views and wires buttons according to the status. Each button posts a
 * JSON body with jobDimissionIds and a status code through leaveApproval. Approve and reject
 * results go to callback1, and revoke results go to cancelCall. The reject flag records which
 * button was pressed, and callback1 reads it to choose between a toast and an acknowledgment
 * dialog.
 */
package com.garvenex.activity.company;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.LeaveInfoBean;
import com.garvenex.config.LeaveStatus;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.dialog.RejectDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.ImgContainerView1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveDetailActivity extends BaseActivity {
  @BindView(R.id.tv_status5)
  TextView tvStatus;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_company)
  TextView tvCompany;
  @BindView(R.id.tv_labor)
  TextView tvLabor;
  @BindView(R.id.tv_leave_date3)
  TextView tvLeaveTate;
  @BindView(R.id.tv_mark)
  TextView tvMark;
  @BindView(R.id.tv_desc3)
  TextView tvDesc3;
  @BindView(R.id.tv_agree)
  TextView tvAgree;
  @BindView(R.id.tv_reject)
  TextView tvReject;
  @BindView(R.id.ll_reject)
  View viewReject;
  @BindView(R.id.tv_time2)
  TextView tvTime2;
  @BindView(R.id.tv_reject_txt)
  TextView tvRejectTxt;
  @BindView(R.id.iv_status)
  ImageView ivStatus;
  @BindView(R.id.tv_action)
  TextView tvAction;
  @BindView(R.id.iv_call)
  ImageView ivCall;
  @BindView(R.id.ll_info_status)
  View infoStatusView;
  @BindView(R.id.icv1)
  ImgContainerView1 imgContainerView1;

  /**
   * Request id taken from the intent extra and reused in every approval body.
   */
  String jobDimissionId;

  UserController controller = new UserController();
  RejectDialog rejectDialog;
  /**
   * Written by the agree and reject clicks just before the request is sent, then read in
   * callback1; a later click overwrites it.
   */
  boolean reject; // 是否驳回

  /**
   * Receives the request details. All view filling and button wiring happens here, so the action
   * buttons have no listeners until the load succeeds.
   */
  ResponseCallback<LeaveInfoBean> callback = new ResponseCallback<LeaveInfoBean>() {
    @Override
    public void onSuccess(final LeaveInfoBean leaveInfoBean) {
      tvName.setText(leaveInfoBean.getName() + "-离职申请单");

      // The status badge is only set when a status is present; the status checks below are
      // skipped without one.
      if (leaveInfoBean.getStatus() != null) {
        LeaveStatus.StatusItem statusItem = LeaveStatus.getStatus(leaveInfoBean.getStatus());
        tvStatus.setText(statusItem.txt);
        tvStatus.setBackgroundResource(statusItem.shapeBg);
        tvStatus.setTextColor(getResources().getColor(statusItem.txtColor));
      }

      tvTime.setText(DateUtils.formatDate(leaveInfoBean.getCreateTime(), "yyyy年MM月dd日 HH:mm"));

      tvCompany.setText(leaveInfoBean.getFactoryAbbreviationName()); // 厂区
      tvLabor.setText(leaveInfoBean.getGroupAbbreviationName()); // 班组
      tvLeaveTate.setText(DateUtils.formatDate(leaveInfoBean.getDimissionTime(), "yyyy年MM月dd日")); // 离职日
      // When TextUtils.isEmpty reports the remark empty, the placeholder 无 is shown instead of a
      // blank.
      if (TextUtils.isEmpty(leaveInfoBean.getRemark())) {
        tvMark.setText("无");
      } else {
        tvMark.setText(leaveInfoBean.getRemark()); // 备注
      }

      // applyUrl is parsed as a JSON array of strings, each read with optString. If parsing fails,
      // the stack trace is printed and the container is still shown and given the empty list.
      if (!TextUtils.isEmpty(leaveInfoBean.getApplyUrl())) {
        List<String> list = new ArrayList<>();
        try {
          JSONArray array = new JSONArray(leaveInfoBean.getApplyUrl());
          int l = array.length();
          for (int i = 0; i < l; i++) {
            list.add(array.optString(i));
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        imgContainerView1.fillData(list);
        tvDesc3.setVisibility(View.GONE);
        imgContainerView1.setVisibility(View.VISIBLE);
      } else {
        tvDesc3.setVisibility(View.VISIBLE);
        imgContainerView1.setVisibility(View.GONE);
      }

      // The dial button uses the phone number captured from this response.
      ivCall.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          AppUtils.callPhone(leaveInfoBean.getPhone(), activity);
        }
      });
      if (leaveInfoBean.getStatus() == null) {
        return;
      }
      // Only a pending request shows both action buttons: approving posts status 1, and rejecting
      // posts status 2 together with the typed reason.
      if (leaveInfoBean.getStatus().intValue() == LeaveStatus.CHECK_PENDING) {
        tvAgree.setVisibility(View.VISIBLE);
        tvReject.setVisibility(View.VISIBLE);
        tvAgree.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Cleared so that callback1 shows the acknowledgment dialog rather than a toast.
            reject = false;
            JSONObject object = new JSONObject();
            try {
              object.put("jobDimissionIds", jobDimissionId);
              object.put("status", "1");
            } catch (JSONException e) {
              e.printStackTrace();
            }
            controller.leaveApproval(object, callback1, activity);
          }
        });
        tvReject.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            reject = true;
            // A new dialog is created on each press and stored in the field, so callback1 can
            // dismiss it after success.
            rejectDialog = new RejectDialog(activity);
            rejectDialog.showDialog();
            rejectDialog.setCallback(new RejectDialog.Callback() {
              @Override
              public void sure(String reason) {
                // An empty reason stops here with a toast and sends no request.
                if(TextUtils.isEmpty(reason)){
                  showToast("请输入驳回原因");
                  return;
                }
                JSONObject object = new JSONObject();
                try {
                  object.put("jobDimissionIds", jobDimissionId);
                  object.put("status", "2");
                  object.put("rejectReason",reason);
                } catch (JSONException e) {
                  e.printStackTrace();
                }
                controller.leaveApproval(object, callback1, activity);
              }
            });
          }
        });
      }

      // A rejected request reveals the reject panel with the stored reason, and its time line
      // shows the creation time.
      if (leaveInfoBean.getStatus().intValue() == LeaveStatus.REJECT) {
        viewReject.setVisibility(View.VISIBLE);
        tvTime2.setText(DateUtils.formatDate(leaveInfoBean.getCreateTime(), "yyyy年MM月dd日 HH:mm"));
        tvRejectTxt.setText(leaveInfoBean.getRejectReason());
      }

      // An approved request reuses tvAgree as a revoke button that posts status 3. Its result goes
      // to cancelCall, so success toasts and closes the screen, while failure only toasts.
      if (leaveInfoBean.getStatus().intValue() == LeaveStatus.AGREE) {
        viewReject.setVisibility(View.VISIBLE);
        tvAgree.setText("撤销会员离职申请");
        tvAgree.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            JSONObject object = new JSONObject();
            try {
              object.put("jobDimissionIds", jobDimissionId);
              object.put("status", "3");
            } catch (JSONException e) {
              e.printStackTrace();
            }
            controller.leaveApproval(object, cancelCall, activity);
          }
        });
        tvTime2.setText(DateUtils.formatDate(leaveInfoBean.getCreateTime(), "yyyy年MM月dd日 HH:mm"));
        ivStatus.setImageResource(R.drawable.ic_agreen);
        tvAction.setText("驻厂·已同意");
        tvReject.setVisibility(View.GONE);
        tvRejectTxt.setVisibility(View.GONE);
        // The cast requires infoStatusView's parent to use LinearLayout params. The top and bottom
        // margins of 13 and 14 are converted by ScreenUtil.sp2px before use.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) infoStatusView.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.sp2px(13f), 0, ScreenUtil.sp2px(14f));
        infoStatusView.setLayoutParams(layoutParams);
        tvAgree.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onError(String msg) {

    }
  };

  /**
   * Handles approve and reject results. After a reject it dismisses the dialog, toasts the server
   * message and closes. After an approve it shows a one-button dialog whose button closes the
   * screen.
   */
  ResponseCallback<String> callback1 = new ResponseCallback<String>() {
    @Override
    public void onSuccess(String msg) {
      if(reject){
        if(rejectDialog!=null)
          rejectDialog.dismiss();
        showToast(msg);
        finish();
      }else {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("操作成功");
        builder.setMessage("同意会员离职申请不会影响会员在职状态。会员离职后，请及时设置会员离职。");
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            finish();
          }
        });
        builder.setOnlyPositiveButton(true);
        AlertDialog dialog = builder.create();
        dialog.show();
      }
    }

    @Override
    public void onError(String msg) {

    }
  };

  ResponseCallback<String> cancelCall = new ResponseCallback<String>() {
    @Override
    public void onSuccess(String msg) {
      showToast(msg);
      finish();
    }

    @Override
    public void onError(String msg) {
      showToast(msg);
    }
  };

  /**
   * The detail request goes out here with the intent's id; if the extra is missing, jobDimissionId
   * is null and is passed along as is.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTitle("会员离职申请");
    jobDimissionId = getIntent().getStringExtra("jobDimissionId");
    controller.leaveInfo(jobDimissionId, callback, this.activity);
  }

  /**
   * Binding must follow setContentView because ButterKnife looks up the annotated ids in the
   * window's view tree; a missing id throws at this point.
   */
  @Override
  protected void setView() {
    setContentView(R.layout.activity_leave_detail);
    ButterKnife.bind(this);
  }
}
