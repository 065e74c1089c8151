/*
 * Lets the user pick a resident store user, then publishes or updates a job and binds that user to
 * it. onResume loads the candidates into beanList, which the adapter shows, and preselects one.
 * The tv_ok tap validates the choice and sends publishJob or modifyJob. Its callback then sends
 * jobBindStation, and bindCallback shows a success dialog and closes the hiring screens. The
 * params object is read throughout this flow and saved when the view is destroyed.
 */
package com.garvenex.activity.company;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.activity.company.me.CreateShopActivity;
import com.garvenex.adapter.ResidentAdapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.PositionParams;
import com.garvenex.bean.ResidentBean;
import com.garvenex.controller.PositionController;
import com.garvenex.dialog.WarnDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.ActivityStackManager;
import com.garvenex.utils.AppSharePreferencesUtil;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.PackRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicPositionDFragment extends BaseFragment {
    /**
     * Holds the user's choice in selectResident, which clickView and the publish callback both
     * read.
     */
    ResidentAdapter adapter;
    /**
     * Handed to the adapter once, so listCallback refills this same list in place instead of
     * replacing it.
     */
    List<ResidentBean> beanList = new ArrayList<>();
    @BindView(R.id.packRecycler)
    PackRecyclerView packRecyclerView;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rl_warn)
    View rlWarn;
    @BindView(R.id.iv_close_warn)
    View ivWarn;
    @BindView(R.id.ll_create_shop)
    View createShopView;
    PositionController controller = new PositionController();

    /**
     * Job being edited; initView reads factoryId from it, so it has to be set before the view is
     * built.
     */
    PositionParams params;
    /**
     * Re-read from the activity intent on each submit, and read again in callback to decide which
     * jobId to bind.
     */
    private boolean isonshelf;

    @Override
    public int getLayout() {
        return R.layout.fragment_public_position_d;
    }

    @Override
    public void initView(View root) {
        ButterKnife.bind(this, root);
        // Once the close icon has been pressed, the banner stays hidden on later visits, because
        // the flag persists under "close warn".
        if (AppSharePreferencesUtil.getBooleanForAPP(activity, "close warn", false))
            rlWarn.setVisibility(View.GONE);
        else
            ivWarn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppSharePreferencesUtil.saveBooleanForAPP(activity, "close warn", true);
                    rlWarn.setVisibility(View.GONE);
                }
            });

        // The same listener is reused by the empty-state view when no residents come back.
        createShopView.setOnClickListener(createListener);
        adapter = new ResidentAdapter(beanList);
        adapter.context = activity;
        adapter.factoryId = params.factoryId;
        packRecyclerView.setAdapter(adapter);
        packRecyclerView.setShortLine();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying on each resume reloads the list when the user comes back from
        // CreateShopActivity.
        controller.queryStation(listCallback);
    }

    ResponseListCallback<ResidentBean> listCallback = new ResponseListCallback<ResidentBean>() {
        @Override
        public void onSuccess(List<ResidentBean> data) {
            if (data != null && data.size() > 0) {
                beanList.clear();
                beanList.addAll(data);
                // A stored CREATE_SHOP_USERSTOREID takes priority once and is then blanked;
                // otherwise params.storeUserId is used. For example, a stored "42" selects the
                // bean whose storeUserId is "42", and the next refresh falls back to params.
                String userstoreId = UserSharedPreferencesUtil.getString(activity, "CREATE_SHOP_USERSTOREID");
                String id = params.storeUserId;
                if (!TextUtils.isEmpty(userstoreId))
                    UserSharedPreferencesUtil.saveString(activity, "CREATE_SHOP_USERSTOREID", "");
                else
                    userstoreId = id;
                // Only the first matching bean is flagged as selected.
                for (ResidentBean bean : beanList) {
                    if (Objects.equals(bean.storeUserId, userstoreId)) {
                        bean.isSelect = true;
                        break;
                    }
                }
                packRecyclerView.setWrapContent();
                adapter.notifyDataSetChanged();
                tvOk.setVisibility(View.VISIBLE);
                createShopView.setVisibility(View.VISIBLE);
                // The banner check is repeated here, so a listener is attached whenever the flag
                // is still unset.
                boolean isClose = AppSharePreferencesUtil.getBooleanForAPP(activity, "close warn", false);
                if (isClose)
                    rlWarn.setVisibility(View.GONE);
                else
                    ivWarn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppSharePreferencesUtil.saveBooleanForAPP(activity, "close warn", true);
                            rlWarn.setVisibility(View.GONE);
                        }
                    });
            } else {
                // With no residents, the submit button, create link and banner are hidden, and an
                // empty-state image with a create link fills the screen.
                tvOk.setVisibility(View.GONE);
                createShopView.setVisibility(View.GONE);
                rlWarn.setVisibility(View.GONE);
                packRecyclerView.setEmpty(R.mipmap.ic_no_resident, "没有店长(主管)可绑定\n是否现在去创建一个店长(主管)？");
                packRecyclerView.setCreateListener(createListener);
                packRecyclerView.setEmptyView(adapter, null);
                // This local params shadows the job field and holds only the recycler's layout
                // parameters.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) packRecyclerView.getLayoutParams();
                params.height = ScreenUtil.getScreenHeight(activity);
                packRecyclerView.setLayoutParams(params);
            }
        }

        // Errors are ignored, so the list and views keep their previous state.
        @Override
        public void onError(String err) {

        }
    };

    View.OnClickListener createListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, CreateShopActivity.class);
            intent.putExtra("onlineStore", true);
            redirectActivity(intent, false);
        }
    };

    @OnClick(R.id.tv_ok)
    public void clickView(View view) {
        // Nothing is sent until a resident has been chosen in the adapter.
        if (adapter.selectResident == null) {
            showToast("请选择驻厂人员！");
            return;
        }
        // The isExecute flag plus the disabled button block double submits; only the onError
        // handlers clear them.
        if (isExecute) return;
        isExecute = true;
        disableView(tvOk);

        isonshelf = activity.getIntent().getBooleanExtra("onshelf", false);
        // An on-shelf request or a job with no id publishes a new job, with isOnShelf copied in.
        // Otherwise the existing job is modified.
        if (isonshelf || TextUtils.isEmpty(params.id)) {
            params.isOnShelf = isonshelf;
            controller.publishJob(params.toJson(), callback);
        } else
            controller.modifyJob(params.getModifyJson(), callback);
    }

    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String key) {
            JSONObject bind = new JSONObject();
            try {
                // Mirrors the branch in clickView: a modify reuses params.id, while a publish uses
                // the key returned by the server. For example, editing job "7" binds jobId "7".
                if (!isonshelf && !TextUtils.isEmpty(params.id))
                    bind.put("jobId", params.id);
                else
                    bind.put("jobId", key);
                bind.put("storeUserId", adapter.selectResident.storeUserId);
            } catch (JSONException e) {
                // On a JSONException the bind request is still sent, with whatever fields were put
                // before the failure.
                e.printStackTrace();
            }
            controller.jobBindStation(bind, bindCallback, activity);
        }

        @Override
        public void onError(String err) {
            isExecute = false;
            enableView(tvOk);
            showToast(err);
        }
    };

    ResponseCallback<String> bindCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            // Blanks the stored job draft once binding succeeds.
            UserSharedPreferencesUtil.saveString(activity, "job infomation", "");
            ActivityStackManager.getInstance().finishActivity(HistoryHiringActivity.class);
            WarnDialog dialog = new WarnDialog(activity);
            dialog.setTitle("职位发布成功");
            dialog.setContent("若价格有变动，记得及时更新哦");
            dialog.showDialog(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The success flag is set only after the user dismisses the dialog, just
                    // before the detail and publish screens are finished.
                    params.isCommitSuccess = true;
                    ActivityStackManager.getInstance().finishActivity(PositionDetailActivity.class);
                    ActivityStackManager.getInstance().finishActivity(PublicPositionActivity.class);
                }
            });
        }

        @Override
        public void onError(String err) {
            // Re-enables the button, so a retry runs the publish or modify step again before
            // binding.
            isExecute = false;
            enableView(tvOk);
            showToast(err);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The job state is persisted whenever the view is torn down, and skipped if params was
        // never set.
        if (params != null)
            params.saveData(params, activity);
    }
}
