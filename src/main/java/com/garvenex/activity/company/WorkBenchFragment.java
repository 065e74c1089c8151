/*
 * Builds a company workbench out of four button grids. One counter row lists members,
 * stores/departments and recruiters; its numbers are refreshed from getMeCountTotal on every
 * resume. Three icon grids group staff, HR and on-site management shortcuts. Every item carries
 * the Intent it opens, and each grid's click callback starts that Intent. staffData is replaced
 * with a new list before each icon grid is filled, so each grid is given its own list.
 */
package com.garvenex.activity.company;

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
import com.garvenex.activity.company.me.MyContractActivity;
import com.garvenex.activity.company.me.MyFactoryActivity;
import com.garvenex.activity.company.me.SalaryActivity;
import com.garvenex.activity.company.me.ShopManageActivity;
import com.garvenex.activity.company.me.StationManagerActivity;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.MeTotalBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.view.AverageButtonImgView;
import com.garvenex.view.AverageButtonView;

import java.util.ArrayList;
import java.util.List;

public class WorkBenchFragment extends BaseFragment {

    @BindView(R.id.av_company_data)
    AverageButtonView avData;
    UserController controller = new UserController();
    /**
     * Counter items; the callback updates them by index, so their order must stay members, stores,
     * recruiters.
     */
    List<AverageButtonView.Item> companyDatas = new ArrayList<>();
    List<AverageButtonImgView.Item> staffData = new ArrayList<>();

    @BindView(R.id.averageBtnView)
    AverageButtonImgView averageButtonImgView;

    @BindView(R.id.averageBtnView2)
    AverageButtonImgView averageButtonImgView2;
    @BindView(R.id.averageBtnView3)
    AverageButtonImgView averageButtonImgView3;

    @Override
    public void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Clearing prevents duplicate counter items if initView runs again on the same fragment.
        companyDatas.clear();
        staffData = new ArrayList<>();
        //公司数据

        Intent intent = new Intent(activity, MemberLibrayActivity.class);//我的会员
        // "0" is shown until the count request returns.
        companyDatas.add(new AverageButtonView.Item("0", "我的会员", intent));
        intent = new Intent(activity, ShopManageActivity.class);//门店/部门
        companyDatas.add(new AverageButtonView.Item("0", "门店/部门", intent));
        intent = new Intent(activity, CommissionerActivity.class);//招聘员
        companyDatas.add(new AverageButtonView.Item("0", "招聘员", intent));
        avData.fillData(companyDatas);
        avData.setShowGridLine(false);
        avData.setBlueColorCount(-1);
        avData.setTopTxtSize(20);
        avData.setBottomTxtSize(14);
        avData.setBottomColor(R.color.color_565566);
        avData.setCallBack(new AverageButtonView.CallBack() {
            @Override
            public void OnItemClick(int pos, AverageButtonView.Item data) {
                // Counter items always carry an intent, so no null check is made here.
                redirectActivity(data.intent, false);
            }
        });

        //员工数据
        AverageButtonImgView.Item item = new AverageButtonImgView.Item("借支申请", getBitmap(R.drawable.ic_lend));
        Intent intent1 = new Intent(activity,BorrowingApprovalActivity.class);//借支申请
        intent1.putExtra("title","借支申请");
        // The icon items' intents carry "title" and "empty" extras for the target screens.
        intent1.putExtra("empty", true);
        item.intent = intent1;
        staffData.add(item);

        item = new AverageButtonImgView.Item("员工工资", getBitmap(R.drawable.ic_salary), 0);
        item.intent = new Intent(activity, SalaryActivity.class);//员工工资
        staffData.add(item);

        item = new AverageButtonImgView.Item("推荐奖金", getBitmap(R.drawable.ic_bonus));
        item.intent = new Intent(activity, RecommendBonusActivity.class);//推荐奖金
        staffData.add(item);

        averageButtonImgView.setBottomStyle(15, R.color.color_565566);
        averageButtonImgView.setShowGridLine(false);
        averageButtonImgView.fillData(staffData);
        averageButtonImgView.setCallBack(new AverageButtonImgView.CallBack() {
            @Override
            public void OnItemClick(int pos, AverageButtonImgView.Item data) {
                // Items without an intent do nothing on click.
                if (data.intent != null) redirectActivity(data.intent, false);
            }
        });

        //人力资源
        staffData = new ArrayList<>();
        item = new AverageButtonImgView.Item("合同管理", getBitmap(R.drawable.ic_contarct1));
        item.intent = new Intent(activity, MyContractActivity.class);//合同管理
        staffData.add(item);
        item = new AverageButtonImgView.Item("离职申请", getBitmap(R.drawable.ic_labour_leave));
        intent1 = new Intent(activity, DeveloperActivity.class);//离职单
        intent1.putExtra("title", "离职单");
        intent1.putExtra("empty", true);
        item.intent = intent1;
        staffData.add(item);
        averageButtonImgView2.setBottomStyle(15, R.color.color_565566);
        averageButtonImgView2.fillData(staffData);
        // fixedCount is set only on this two-item HR grid.
        averageButtonImgView2.fixedCount = 3;
        averageButtonImgView2.setShowGridLine(false);
        averageButtonImgView2.setCallBack(new AverageButtonImgView.CallBack() {
            @Override
            public void OnItemClick(int pos, AverageButtonImgView.Item data) {
                if (data.intent != null) redirectActivity(data.intent, false);
            }
        });

        //驻厂管理
        staffData = new ArrayList<>();
        item = new AverageButtonImgView.Item("驻厂管理", getBitmap(R.drawable.ic_station));
        intent1 = new Intent(activity, StationManagerActivity.class);//驻厂管理
        intent1.putExtra("title", "驻厂管理");
        intent1.putExtra("empty", true);
        item.intent = intent1;
        staffData.add(item);

        item = new AverageButtonImgView.Item("用工企业", getBitmap(R.drawable.ic_factory));
        intent1 = new Intent(activity, MyFactoryActivity.class);//用工企业
        intent1.putExtra("title", "用工企业");
        intent1.putExtra("empty", true);
        item.intent = intent1;
        staffData.add(item);

        item = new AverageButtonImgView.Item("导数据", getBitmap(R.drawable.ic_export_data));
        intent1 = new Intent(activity, ExportDetailActivity.class);//导数据
        intent1.putExtra("title", "导数据");
        intent1.putExtra("empty", true);
        item.intent = intent1;
        staffData.add(item);

        averageButtonImgView3.setBottomStyle(15, R.color.color_565566);
        averageButtonImgView3.fillData(staffData);
        averageButtonImgView3.setShowGridLine(false);
        averageButtonImgView3.setCallBack(new AverageButtonImgView.CallBack() {
            @Override
            public void OnItemClick(int pos, AverageButtonImgView.Item data) {
                if (data.intent != null) redirectActivity(data.intent, false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are fetched on every resume so they reflect changes made on the pages these
        // buttons open.
        controller.getMeCountTotal(callback);
    }

    ResponseCallback<MeTotalBean> callback = new ResponseCallback<MeTotalBean>() {
        @Override
        public void onSuccess(MeTotalBean meTotalBean) {
            // Indexes 0–2 match the insertion order in initView; + "" turns the numbers into text.
            companyDatas.get(0).value = meTotalBean.getUserSum() + "";
            companyDatas.get(1).value = meTotalBean.getStoreSum() + "";
            companyDatas.get(2).value = meTotalBean.getStoreUserSum() + "";
            // Redraws the counter row, since only the item values were changed.
            avData.invalidate();
        }

        @Override
        public void onError(String s) {

        }
    };

    /**
     * Decodes the drawable resource into a new Bitmap on every call.
     */
    public Bitmap getBitmap(int id) {
        return BitmapFactory.decodeResource(getResources(), id);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_work_bench;
    }
}
