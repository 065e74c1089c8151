/*
 * Builds the resident "me" screen. initView shows the user's name and icon and fills a four-item
 * icon grid; each item carries a prepared Intent that is launched on tap. A fixed set of layout
 * entries is routed through onViewClick to the help, settings, rule, work-card and export screens.
 * query requests borrowing applications, and Countcallback writes the size of the returned list
 * onto the grid's second item as its message count, then redraws the grid. The icon URL cached in
 * initView is what the work-card screen later receives.
 */
package com.garvenex.activity.resident;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.activity.DeveloperActivity;
import com.garvenex.activity.RuleCenterActivity;
import com.garvenex.activity.company.me.BorrowingApprovalActivity;
import com.garvenex.activity.company.me.ExportDetailActivity;
import com.garvenex.activity.company.me.HelpActivity;
import com.garvenex.activity.company.me.SalaryActivity;
import com.garvenex.activity.company.me.SetActivity;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.BorrowApplay;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.view.AverageButtonImgView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class StationMeFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.averageImgBtnView)
    AverageButtonImgView averageButtonImgView;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    /**
     * Grid items in display order. Position matters because Countcallback reaches the borrowing
     * item by index 1, which holds only while it stays the second item added in initView.
     */
    List<AverageButtonImgView.Item> itemList = new ArrayList<>();
    UserController controller = new UserController();
    /**
     * Icon URL copied in initView and forwarded as the "url" extra when the work card opens; it is
     * null until initView runs.
     */
    String url;

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        tvName.setText(getUser().getName());
        GlideUitl.load(activity,getUser().getIconUrl(),ivLogo);
        url = getUser().getIconUrl();
        // Clearing first keeps a repeated initView from appending a second set of four items.
        itemList.clear();
        AverageButtonImgView.Item leave = new AverageButtonImgView.Item("离职单", getBitmap(R.drawable.ic_labour_leave));
        // The leave and blacklist entries have no screen of their own; both open DeveloperActivity
        // with a title extra and "empty" set to true.
        Intent intent = new Intent(activity, DeveloperActivity.class);
        intent.putExtra("title", "离职单");
        intent.putExtra("empty", true);
        leave.intent = intent;
        itemList.add(leave);
        AverageButtonImgView.Item borrowingApprovalBill = new AverageButtonImgView.Item("借支单", getBitmap(R.drawable.ic_lend), 0);
        borrowingApprovalBill.intent = new Intent(activity, BorrowingApprovalActivity.class);
        itemList.add(borrowingApprovalBill);
        AverageButtonImgView.Item salaryBill = new AverageButtonImgView.Item("工资单", getBitmap(R.drawable.ic_salary));
        salaryBill.intent = new Intent(activity, SalaryActivity.class);
        itemList.add(salaryBill);
        AverageButtonImgView.Item blackList = new AverageButtonImgView.Item("黑名单", getBitmap(R.drawable.ic_black_list));
        Intent intent1 = new Intent(activity, DeveloperActivity.class);
        intent1.putExtra("title", "黑名单");
        intent1.putExtra("empty", true);
        blackList.intent = intent1;
        itemList.add(blackList);
        averageButtonImgView.setShowGridLine(false);
        averageButtonImgView.fillData(itemList);
        averageButtonImgView.setCallBack(new AverageButtonImgView.CallBack() {
            @Override
            public void OnItemClick(int position, AverageButtonImgView.Item item) {
                // Items without an intent are ignored rather than launched.
                if (item.intent != null)
                    redirectActivity(item.intent, false);
            }
        });
    }

    /**
     * Decodes a drawable resource into a full Bitmap for a grid icon; each call decodes it anew.
     */
    public Bitmap getBitmap(int resid) {
        return BitmapFactory.decodeResource(getResources(), resid);
    }

    /**
     * Count listener for query: on success the badge equals the number of returned records, and on
     * error it resets to 0. invalidate makes the grid redraw with the new count.
     */
    ResponseListCallback<BorrowApplay> Countcallback = new ResponseListCallback<BorrowApplay>() {
        @Override
        public void onSuccess(List<BorrowApplay> list) {
            itemList.get(1).msgCount = list.size();
            averageButtonImgView.invalidate();
        }

        @Override
        public void onError(String message) {
            itemList.get(1).msgCount = 0;
            averageButtonImgView.invalidate();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        isLoginStatus();
    }

    public void query() {
        HttpParams params = new HttpParams();
        // pageNum and pageSize come from BaseFragment. Resetting the page and asking for
        // pageSize*100 rows (1000 when pageSize is 10) fetches the list in one page, so its size
        // can serve as the count.
        pageNum = 1;
        params.put("status", 0);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize*100);
        controller.borrowApplayQuery(params, Countcallback);
    }
    @Override
    public int getLayout() {
        return R.layout.station_me_fragment;
    }

    @OnClick({R.id.ll_help, R.id.ll_setting, R.id.ll_rule, R.id.ll_work_card, R.id.ll_export})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_help:
                redirectActivity(HelpActivity.class, false);
                break;
            case R.id.ll_setting:
                redirectActivity(SetActivity.class, false);
                break;
            case R.id.ll_rule:
                redirectActivity(RuleCenterActivity.class, false);
                break;
            case R.id.ll_work_card:
                // The cached icon URL goes along so the card screen can show it as its header
                // image.
                Intent intent = new Intent(getContext(), WeChartCardActivity.class);
                intent.putExtra("url",url);
                redirectActivity(intent, false);
                break;
            case R.id.ll_export:
                Intent i = new Intent(getContext(), ExportDetailActivity.class);
                // allDataStatus true asks the export to include all data.
                i.putExtra("allDataStatus", true);
                redirectActivity(i,false);
                break;
        }
    }
}
