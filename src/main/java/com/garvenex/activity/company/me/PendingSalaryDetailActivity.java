/*
 * Lists the salary slips of one employer page by page. A labour user viewing unpaid slips can also
 * select rows and start one payment for all of them. The query params are built once in onCreate
 * from the extras and reused, and refresh and load-more only change pageNum. The first load comes
 * from onResume, which Android runs after onCreate. Paying runs in steps: check a selection
 * exists, check the saved authorisation flag, total the selected slips into a PlayDialog, then on
 * confirm send the batch and open the returned url in H5PayDemoActivity.
 */
package com.garvenex.activity.company.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvenex.R;
import com.garvenex.activity.company.H5PayDemoActivity;
import com.garvenex.adapter.PendingSalaryDetailAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.SalaryBean;
import com.garvenex.bean.SalaryInfoBean;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.AuthController;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.PlayDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unpaid salary slips of one employer, opened from the pending salary tab. Extras: SalaryBean
 * (required), type, findTime and payState. A labour user selects members with a bound pay account
 * and pays them in one batch through the H5 pay page; a row opens the member's slip.
 */
public class PendingSalaryDetailActivity extends BaseActivity {

    WrapRecyclerView wrapRecyclerView;
    ButtomSelectView buttomSelectView;

    PendingSalaryDetailAdapter adapter;
    List<SalaryInfoBean> beanList = new ArrayList<>();
    UserController controller = new UserController();
    HttpParams params = new HttpParams();
    /**
     * 只有劳务能发薪，其他身份只看明细(不显示选择框)
     */
    boolean canPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // salaryBean must be present: its name becomes the title and its factoryId scopes every
        // request.
        SalaryBean salaryBean = (SalaryBean) getIntent().getSerializableExtra("SalaryBean");
        int payState = getIntent().getIntExtra("payState", 0);
        String findTime = getIntent().getStringExtra("findTime");
        setTitle(salaryBean.getAbbreviationName());

        params.put("type", getIntent().getIntExtra("type", 0));
        params.put("factoryId", salaryBean.getFactoryId());
        params.put("payState", payState);
        // findTime is sent only when non-empty, so an absent or empty extra leaves it out of the
        // request instead of sending an empty value.
        if (!TextUtils.isEmpty(findTime)) {
            params.put("findTime", findTime);
        }
        params.put("pageSize", pageSize);

        // Both conditions must hold: a labour user looking at payState 0. Any other user, or any
        // other payState, gets a read-only list.
        canPay = getUser_2().getStatus() == UserTypeContancts.LABOUR && payState == 0;
        adapter = new PendingSalaryDetailAdapter(beanList);
        adapter.activity = activity;
        // The adapter gets 0 when paying is allowed and -1 otherwise, because canPay is only true
        // when payState is 0.
        adapter.status = canPay ? payState : -1;
        adapter.setCallback(new PendingSalaryDetailAdapter.Callback() {
            @Override
            public void onSelectChange() {
                // Keeps the bottom bar's count in step with single rows ticked in the adapter.
                buttomSelectView.setSelectCount(adapter.getSelectCount());
            }
        });
        wrapRecyclerView.setAdapter(adapter);
        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNum++;
                params.put("pageNum", pageNum);
                controller.getSalaryInfoList(params, responseListCallback);
            }
        });

        // 有数据时才显示
        buttomSelectView.setVisibility(View.GONE);
        buttomSelectView.oneMode("发薪", R.color.blue_color, R.color.white);
        buttomSelectView.setCallBack(selectCallBack);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_factory_salary_detail);
        wrapRecyclerView = findViewById(R.id.wrapRecyclerView);
        buttomSelectView = findViewById(R.id.buttomView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从工资单详情改过或删过后回来要重新加载
        refresh();
    }

    /**
     * Restarting at page 1 makes the list callback clear the rows and the selected count. type,
     * factoryId, payState, findTime and pageSize stay in params from onCreate.
     */
    void refresh() {
        pageNum = 1;
        params.put("pageNum", pageNum);
        controller.getSalaryInfoList(params, responseListCallback);
    }

    ButtomSelectView.CallBack selectCallBack = new ButtomSelectView.CallBack() {
        @Override
        public void onSelect() {
            // Toggles from the bar's current state: if the bar shows all selected, every eligible
            // row is cleared; otherwise every eligible row is selected.
            boolean select = !buttomSelectView.isSelect;
            // Rows without a bound pay account keep their state. With 10 rows of which 3 are
            // unbound, select-all ticks 7 and the bar shows 7.
            for (SalaryInfoBean bean : beanList) {
                // 没绑定支付账号的不能选
                if (bean.bindPay()) {
                    bean.isSelect = select;
                }
            }
            adapter.notifyDataSetChanged();
            if (select) {
                buttomSelectView.setSelectDrawable();
            } else {
                buttomSelectView.setUnSelectDrawable();
            }
            buttomSelectView.isSelect = select;
            // The count is read back from the adapter, so it counts only the rows that are
            // actually selected.
            buttomSelectView.changeSelectCount(adapter.getSelectCount());
        }

        @Override
        public void onLeft() {

        }

        @Override
        public void onMiddle() {

        }

        @Override
        public void onRight() {
            final int count = adapter.getSelectCount();
            if (count <= 0) {
                showToast("你未选择人员");
                return;
            }
            // 未完成企业支付宝授权时先去授权
            if (!UserSharedPreferencesUtil.getBoolean(activity, "labor auth pay", false)) {
                // Payment stops here; the user has to tap 发薪 again once authorisation is done.
                AuthController authController = new AuthController();
                authController.activity = activity;
                authController.showDialog();
                return;
            }
            // getSelectIds adds to amount, so it starts from 0
            adapter.amount = 0;
            // getSelectIds also adds each selected slip to adapter.amount, which is why amount was
            // zeroed just above. ids and money are fixed here and captured by the click listener,
            // so ticking rows while the dialog is open does not change what is paid.
            final String ids = adapter.getSelectIds();
            // The sum is formatted as currency and padded by fillZero once, so the dialog and the
            // request carry the same string.
            final String money = TextUtils.fillZero(TextUtils.formatCurrency(adapter.amount));
            final PlayDialog dialog = new PlayDialog(activity);
            dialog.borrow = false;
            dialog.fillData(money, count);
            dialog.setClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The body is built only when the user confirms in the dialog; type and
                    // payState are sent as the string "0".
                    JSONObject object = new JSONObject();
                    try {
                        object.put("salaryUserInfoIds", ids);
                        object.put("appSchema", "comexampleappservice://");
                        object.put("totalMoney", money);
                        object.put("type", "0");
                        object.put("payState", "0");
                        object.put("orderTitle", dialog.getOderTitle());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The dialog closes before the request, whose result arrives in payCall.
                    dialog.dismiss();
                    controller.salaryPay(object, payCall, activity);
                }
            });
            dialog.show();
        }
    };

    ResponseCallback<String> payCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String url) {
            UserSharedPreferencesUtil.saveBoolean(activity, "go pay...", true);
            Intent intent = new Intent(activity, H5PayDemoActivity.class);
            intent.putExtra("url", url);
            redirectActivity(intent, true);
        }

        @Override
        public void onError(String msg) {
            // Pay errors only show a toast; the selection stays, so the user can try again.
            showToast(msg);
        }
    };

    ResponseListCallback<SalaryInfoBean> responseListCallback = new ResponseListCallback<SalaryInfoBean>() {
        @Override
        public void onSuccess(List<SalaryInfoBean> list) {
            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
                // A new first page replaces all rows, so the selected count restarts at 0.
                buttomSelectView.setSelectCount(0);
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            beanList.addAll(list);
            // The bar appears only once a page has loaded, and only when canPay; a failed first
            // page hides it again.
            buttomSelectView.setVisibility(canPay ? View.VISIBLE : View.GONE);
            buttomSelectView.setPageInfo(0, controller.totalPageCount, controller.totalSize);
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
            wrapRecyclerView.setWrapContent();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            if (pageNum == 1) {
                beanList.clear();
                buttomSelectView.setVisibility(View.GONE);
                wrapRecyclerView.setRefreshResult(msg);
                adapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(adapter, null);
            } else {
                // After page 2 fails, pageNum returns to 1, so the next load-more asks for page 2
                // again.
                pageNum--;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };
}
