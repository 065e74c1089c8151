/*
 * Lets the user choose which resident a job is rebound to and submits that choice. The StationBean
 * extra supplies the job id, the labels and the current storeUserId. Every onResume and every
 * pull-to-refresh reloads the resident list through PositionController.queryStation, and the list
 * callback marks the matching resident as selected. Tapping OK sends jobId and the adapter's
 * selected storeUserId to jobBindStation. While that request is pending, the isExecute flag and a
 * disabled button block a second tap. Success shows the reply and closes the screen; failure
 * unlocks the button again.
 */
package com.garvenex.activity.company.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.ResidentAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.ResidentBean;
import com.garvenex.bean.StationBean;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeBindResidentActivity extends BaseActivity {
    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecylerView;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_resident_name)
    TextView tvResidentName;
    @BindView(R.id.tv_resident_jobName)
    TextView tvResidentJobName;
    ResidentAdapter adapter;
    List<ResidentBean> beanList = new ArrayList<>();
    HttpParams params = new HttpParams();
    PositionController controller = new PositionController();
    String jobId;
    @BindView(R.id.ll_create_shop)
    View createShopView;
    /**
     * This is the resident to preselect. It starts from the StationBean extra and can be replaced
     * by the CREATE_SHOP_USERSTOREID preference when the list loads.
     */
    String storeUserId;
    String createPhone;
    ResponseListCallback<ResidentBean> listCallback = new ResponseListCallback<ResidentBean>() {
        @Override
        public void onSuccess(List<ResidentBean> list) {
            if (pageNum == 1) {
                beanList.clear();
                wrapRecylerView.setRefreshing(false);
            } else {
                wrapRecylerView.loadMoreComplete();
            }
            beanList.addAll(list);
            // A non-empty preference value overrides storeUserId and is then saved back as empty,
            // so it is applied to one load only.
            String sotreUserId = UserSharedPreferencesUtil.getString(activity, "CREATE_SHOP_USERSTOREID");
            if (!TextUtils.isEmpty(sotreUserId)) {
                storeUserId = sotreUserId;
                UserSharedPreferencesUtil.saveString(activity, "CREATE_SHOP_USERSTOREID", "");
            }
            // Only the first bean whose storeUserId equals the wanted id gets flagged.
            // Objects.equals treats two nulls as equal, so a null storeUserId matches a bean that
            // has a null id.
            for (ResidentBean bean : beanList) {
                if (Objects.equals(bean.storeUserId, storeUserId)) {
                    bean.isSelect = true;
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            wrapRecylerView.checkLoadMoreAndHeight(beanList.size(), controller.totalSize);
        }

        // An error only stops the refresh indicator, and rows already shown stay as they were.
        @Override
        public void onError(String msg) {
            wrapRecylerView.setRefreshing(false);
        }
    };
    /**
     * Handles the bind reply. Success shows the server text and finishes the screen. Error resets
     * isExecute and re-enables tvOk so the user can try again.
     */
    ResponseCallback<String> bindCallback = new ResponseCallback<String>() {

        @Override
        public void onSuccess(String data) {
            showToast(data);
            finish();
        }

        @Override
        public void onError(String msg) {
            isExecute = false;
            enableView(tvOk);
            showToast(msg);
        }
    };

    @Override
    protected void setView() {
        setContentView(R.layout.activity_change_bind_resident);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("换绑驻厂");
        adapter = new ResidentAdapter(beanList);
        adapter.context = activity;
        wrapRecylerView.setAdapter(adapter);
        wrapRecylerView.setShortLine();
        wrapRecylerView.setOnRefreshListener(new RefreshListenerAdapter() {
            // Refresh resets the page number and reloads the list; onResume also loads it.
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.queryStation(listCallback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
        createShopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CreateShopActivity.class);
                intent.putExtra("onlineStore", true);
                redirectActivity(intent, false);
            }
        });
        // If the StationBean extra is missing, jobId and storeUserId stay null and the two labels
        // keep their layout text.
        StationBean bean = (StationBean) getIntent().getSerializableExtra("StationBean");
        if (bean != null) {
            tvResidentJobName.setText("" + bean.getJobName());
            tvResidentName.setText("当前驻厂:" + bean.getName());
            jobId = bean.getJobId();
            storeUserId = bean.getStoreUserId();
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is held on the adapter, so nothing is sent until the user has
                // picked a resident in the list.
                if (adapter.selectResident == null) {
                    showToast("请选择驻场人员");
                    return;
                }
                // isExecute together with the disabled tvOk blocks repeat submits while a request
                // is in flight. Only bindCallback's error path resets them, because success closes
                // the screen.
                if (isExecute) {
                    return;
                }
                isExecute = true;
                disableView(tvOk);
                JSONObject json = new JSONObject();
                try {
                    json.put("jobId", jobId);
                    json.put("storeUserId", adapter.selectResident.storeUserId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                controller.jobBindStation(json, bindCallback,activity);
            }
        });
        createShopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CreateShopActivity.class);
                intent.putExtra("onlineStore", true);
                redirectActivity(intent, false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.queryStation(listCallback);
    }
}
