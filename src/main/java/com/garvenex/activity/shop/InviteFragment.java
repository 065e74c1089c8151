/*
 * Shows the signed-in user's invite statistics and links into the invite flow. initView binds the
 * views and wires pull-to-refresh to controller.getInvite, and onResume repeats that request when
 * a user is signed in. Both use the shared callback, which writes the three counts into their text
 * views. Responses can arrive after onDestroyView has unbound the views, so the callback checks
 * the bound fields for null before touching them.
 */
package com.garvenex.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvenex.R;
import com.garvenex.activity.DeveloperActivity;
import com.garvenex.activity.user.LoginActivity;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.InviteBean;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.JobLoadingView;
import com.garvenex.view.JobRefreshView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class InviteFragment extends BaseFragment {


    @BindView(R.id.tv_invite_count)
    TextView tvInviteCount;
    @BindView(R.id.tv_fission_count)
    TextView tvFissionCount;
    @BindView(R.id.tv_authentication_count)
    TextView tvAuthenticationCount;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.rl_bottom)
    View bottomView;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.view_need_offset)
    public View offsetView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    UserController userController = new UserController();
    Unbinder unbinder;

    PositionController controller = new PositionController();
    String originName;

    /**
     * Shared by pull-to-refresh and onResume, so every response ends the refresh animation whether
     * or not data came back.
     */
    ResponseCallback<InviteBean> callback = new ResponseCallback<InviteBean>() {
        @Override
        public void onSuccess(InviteBean bean) {
            // This field is set to null once the view binding is unbound, so a late response must
            // not touch it.
            if (refreshLayout != null) {
                refreshLayout.finishRefreshing();
            }
            if (bean == null || tvAuthenticationCount == null) {
                return;
            }
            // The count views are unbound together, so the single check above covers all three
            // when a non-null bean arrives.
            tvAuthenticationCount.setText(bean.getIdentificationSum() + "");
            tvFissionCount.setText(bean.getSecondhandInviteSum() + "");
            tvInviteCount.setText(bean.getDirectInviteSum() + "");
        }

        // A failed request only stops the refresh spinner, and the previous counts stay on screen.
        @Override
        public void onError(String errorMsg) {
            if (refreshLayout != null) {
                refreshLayout.finishRefreshing();
            }
        }
    };

    @Override
    public void initView(View view) {
        // This must run first, because every following call uses the fields that binding fills.
        unbinder = ButterKnife.bind(this, view);
        requestReadWritePermission();
        bottomView.setVisibility(View.GONE);
        refreshLayout.setBottomView(new JobLoadingView(activity));
        refreshLayout.setHeaderView(new JobRefreshView(activity));
        // Pulling down reloads the counts. Load-more has nothing to page through, so it is closed
        // at once.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                controller.getInvite(callback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty user id means nobody is signed in, so no request is made and the counts keep
        // their previous text.
        if (!TextUtils.isEmpty(getUser().getUserId())) {
            controller.getInvite(callback);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views and click listeners. The binding throws IllegalStateException if it
        // is unbound a second time.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_invite)
    void click() {
        if (TextUtils.isEmpty(getUser().getUserId())) {
            redirectActivity(LoginActivity.class, false);
        } else {
            Intent intent = new Intent(activity, InviteActivity.class);
            intent.putExtra("originName", originName);
            redirectActivity(intent, false);
        }
    }

    @OnClick({R.id.tv_invite_record, R.id.tv_invite_raiders, R.id.tv_leaderborad})
    void click(TextView view) {
        Intent intent = new Intent(getContext(), DeveloperActivity.class);
        intent.putExtra("title", view.getText());
        redirectActivity(intent, false);
    }

    @OnClick(R.id.ll_fission)
    void memberClick(View view) {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_invite;
    }
}
