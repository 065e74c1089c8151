/*
 * Builds a work dashboard from three button grids: a count row linking to MemberLibrayActivity and
 * CommissionerActivity, a three-item staff row, and a single export entry. initView fills the
 * grids and wires each click to launch the item's Intent. onResume shows or hides the
 * employee-management section by the user's isResidentFactory flag and requests totals. The totals
 * callback writes into the first two count items by position, so it depends on the order in which
 * initView adds them.
 */
package com.garvenex.activity.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.DeveloperActivity;
import com.garvenex.activity.company.me.BorrowingApprovalActivity;
import com.garvenex.activity.company.me.CommissionerActivity;
import com.garvenex.activity.company.me.ExportDetailActivity;
import com.garvenex.activity.company.me.MemberLibrayActivity;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.MeTotalBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.view.AverageButtonImgView;
import com.garvenex.view.AverageButtonView;

import java.util.ArrayList;
import java.util.List;

public class ShopWorkFragment extends BaseFragment {
    @BindView(R.id.av_company_data)
    AverageButtonView avData;
    @BindView(R.id.ll_employee_management)
    View llEmployeeManagement;
    @BindView(R.id.averageBtnView)
    AverageButtonImgView averageButtonImgView2;
    @BindView(R.id.averageBtnView3)
    AverageButtonImgView averageButtonImgView3;

    /**
     * Order matters: callback writes the user sum into index 0 and the store-user sum into index
     * 1.
     */
    List<AverageButtonView.Item> companyDatas = new ArrayList<>();
    List<AverageButtonImgView.Item> staffData = new ArrayList<>();

    UserController controller = new UserController();

    @Override
    public int getLayout() {
        return R.layout.fragment_shop_work;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // companyDatas is cleared and staffData replaced, so running initView again does not
        // duplicate items.
        companyDatas.clear();
        staffData = new ArrayList<>();
        Intent memberIntent = new Intent(activity, MemberLibrayActivity.class);
        // Both counts start as "0" and stay so until the totals request in onResume succeeds.
        companyDatas.add(new AverageButtonView.Item("0", "我的会员", memberIntent));

        Intent intent = new Intent(activity, CommissionerActivity.class);
        companyDatas.add(new AverageButtonView.Item("0", "招聘员", intent));

        avData.setBlueColorCount(-1);
        avData.setBottomTxtSize(14);
        avData.setBottomColor(R.color.color_565566);
        avData.setTopTxtSize(20);
        avData.fillData(companyDatas);
        avData.setCallBack(new AverageButtonView.CallBack() {
            @Override
            public void OnItemClick(int position, AverageButtonView.Item item) {
                redirectActivity(item.intent, false);
            }
        });
        // Each image item carries its target Intent; the click handlers launch it only when it is
        // non-null.
        AverageButtonImgView.Item item = new AverageButtonImgView.Item("借支申请", getBitmap(R.drawable.ic_lend));
        Intent intentLend = new Intent(activity, BorrowingApprovalActivity.class);
        intentLend.putExtra("title", "借支申请");
        intentLend.putExtra("empty", true);
        item.intent = intentLend;
        staffData.add(item);

        item = new AverageButtonImgView.Item("员工工资", getBitmap(R.drawable.ic_salary), 0);
        Intent intentW = new Intent(activity, StoreSalaryActivity.class);
        item.intent = intentW;
        staffData.add(item);

        item = new AverageButtonImgView.Item("离职申请", getBitmap(R.drawable.ic_labour_leave));
        Intent intentleave = new Intent(activity, DeveloperActivity.class);
        intentleave.putExtra("title", "离职单");
        intentleave.putExtra("empty", true);
        item.intent = intentleave;
        staffData.add(item);

        averageButtonImgView2.setBottomStyle(15, R.color.color_565566);
        averageButtonImgView2.fillData(staffData);
        averageButtonImgView2.fixedCount = 3;

        averageButtonImgView2.setShowGridLine(false);
        averageButtonImgView2.setCallBack(new AverageButtonImgView.CallBack() {
            @Override
            public void OnItemClick(int position, AverageButtonImgView.Item item) {
                if (item.intent != null)
                    redirectActivity(item.intent, false);
            }
        });
        // onResume repeats this check, so the section's visibility is set again every time the
        // fragment resumes.
        if (getUser().isResidentFactory()) {
            llEmployeeManagement.setVisibility(View.VISIBLE);
        } else
            llEmployeeManagement.setVisibility(View.GONE);
        // A new list is used for the third grid, so the second grid keeps its own three-item list
        // rather than sharing one that gets the export item added.
        staffData=new ArrayList<>();

        item = new AverageButtonImgView.Item("导数据", getBitmap(R.drawable.ic_export_data));
        Intent exportIntent  = new Intent(activity, ExportDetailActivity.class);
        exportIntent .putExtra("title", "导数据");
        exportIntent .putExtra("empty", true);
        item.intent = exportIntent ;
        staffData.add(item);

        averageButtonImgView3.setBottomStyle(15, R.color.color_565566);
        averageButtonImgView3.fixedCount = 3;

        averageButtonImgView3.fillData(staffData);
        averageButtonImgView3.setShowGridLine(false);
        averageButtonImgView3.setCallBack(new AverageButtonImgView.CallBack() {
            @Override
            public void OnItemClick(int position, AverageButtonImgView.Item item) {
                if (item.intent != null)
                    redirectActivity(item.intent, false);
            }
        });
    }

    /**
     * On success the two counts are written by position and avData is redrawn. Errors are ignored,
     * leaving the earlier values in place.
     */
    ResponseCallback<MeTotalBean> callback = new ResponseCallback<MeTotalBean>() {
        @Override
        public void onSuccess(MeTotalBean data) {
            companyDatas.get(0).value = "" + data.getUserSum();
            companyDatas.get(1).value = "" + data.getStoreUserSum();
            avData.invalidate();
        }

        @Override
        public void onError(String message) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (getUser().isResidentFactory()) {
            llEmployeeManagement.setVisibility(View.VISIBLE);
        } else
            llEmployeeManagement.setVisibility(View.GONE);
        // Totals are requested on every resume, so the counts refresh after returning from the
        // linked screens.
        controller.getMeCountTotal(callback);
    }

    /**
     * Decodes the resource into a new Bitmap on every call, scaled for the screen density. The
     * result is null if the resource cannot be decoded as a bitmap.
     */
    public Bitmap getBitmap(int id) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        return bitmap;
    }
}
