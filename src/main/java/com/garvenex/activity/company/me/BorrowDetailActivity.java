/*
 * Loads one advance record by the advanceId extra and shows it: a status image chosen from the
 * status value, the formatted total amount, and label rows for applicant, companies, dates,
 * station staff and rejection reason. addRow leaves out any row whose text is empty. The document
 * button is made visible only after data arrives, and it then opens a BorrowDialog filled from the
 * same bean.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.BorrowDetailBean;
import com.garvenex.bean.FullLabelBean;
import com.garvenex.config.BorrowContants;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.BorrowDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.FullLabelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 借支详情 of one advance ("advanceId" extra): status icon, amount, applicant and processing rows;
 * "借支单" shows the application as a document that can be saved.
 */
public class BorrowDetailActivity extends BaseActivity {

    ImageView ivStatus;
    TextView tvAmount;
    FullLabelView fullView;
    View tvBorrowDoc;
    UserController controller = new UserController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("借支详情");
        // A missing advanceId is passed on as null; the request runs once per screen open, with no
        // refresh.
        controller.borrowDetailQuery(getIntent().getStringExtra("advanceId"), detailCall);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_borrow_detail);
        ivStatus = findViewById(R.id.iv_status);
        tvAmount = findViewById(R.id.tv_amount);
        fullView = findViewById(R.id.full_view);
        tvBorrowDoc = findViewById(R.id.tv_borrow_doc);
    }

    ResponseCallback<BorrowDetailBean> detailCall = new ResponseCallback<BorrowDetailBean>() {
        @Override
        public void onSuccess(BorrowDetailBean bean) {
            // A null reply leaves the screen as laid out, and the document button is never made
            // visible.
            if (bean == null) return;
            // getValue's result goes to setImageResource, so it must be a drawable resource id for
            // the status.
            ivStatus.setImageResource(BorrowContants.getValue(bean.getAdvanceStatus()));
            tvAmount.setText(TextUtils.formatCurrency(bean.getTotalMoney()));
            // 空的字段不显示
            List<FullLabelBean> list = new ArrayList<>();
            addRow(list, "姓名", bean.getName());
            addRow(list, "手机号码", bean.getPhone());
            addRow(list, "身份证号", bean.identityCode);
            addRow(list, "用工企业", bean.getFactoryAbbreviationName());
            addRow(list, "劳务公司", bean.getGroupAbbreviationName());
            addRow(list, "入职日期", DateUtils.formatDate(bean.entryTime, "yyyy-MM-dd"));
            // An applyTime of 0 counts as unset and becomes empty text, so addRow drops the row;
            // the other timestamps go straight to formatDate.
            addRow(list, "申请时间", bean.getApplyTime() == 0 ? "" : DateUtils.formatDate(bean.getApplyTime(), "yyyy-MM-dd HH:mm"));
            addRow(list, "支付宝", bean.alipaynickName);
            addRow(list, "驻厂", bean.getStationedName());
            addRow(list, "驻厂电话", bean.getStationedPhone());
            addRow(list, "驻厂处理时间", DateUtils.formatDate(bean.getStationDisposeTime(), "yyyy-MM-dd HH:mm"));
            addRow(list, "团办处理时间", DateUtils.formatDate(bean.getGroupDisposeTime(), "yyyy-MM-dd HH:mm"));
            addRow(list, "打款时间", DateUtils.formatDate(bean.getRemitTime(), "yyyy-MM-dd HH:mm"));
            addRow(list, "驳回原因", bean.getRejectReason());
            // Rows appear in the order of the addRow calls above.
            fullView.fillData(list);

            // The button is shown and wired only after a successful load, so the dialog always
            // gets a non-null bean.
            tvBorrowDoc.setVisibility(View.VISIBLE);
            tvBorrowDoc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BorrowDialog dialog = new BorrowDialog(activity);
                    dialog.fillData(bean);
                    dialog.showDialog();
                }
            });
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }
    };

    /**
     * Drops the row when right is empty; for example, an empty reject reason means there is no
     * 驳回原因 row.
     */
    void addRow(List<FullLabelBean> list, String left, String right) {
        if (TextUtils.isEmpty(right)) return;
        FullLabelBean label = new FullLabelBean();
        label.leftLable = left;
        label.rightLable = right;
        list.add(label);
    }
}
