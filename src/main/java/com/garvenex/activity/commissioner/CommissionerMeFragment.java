/*
 * The user's profile tab. initView shows the avatar, name and store short name from the cached
 * user, and each click on a row opens one activity. Every resume asks for the collect and user
 * totals and reloads the user info, updating the text views through the two callbacks.
 */
package com.garvenex.activity.commissioner;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.activity.RuleCenterActivity;
import com.garvenex.activity.circle.CircleActivity;
import com.garvenex.activity.company.me.HelpActivity;
import com.garvenex.activity.company.me.MemberLibrayActivity;
import com.garvenex.activity.company.me.SetActivity;
import com.garvenex.activity.shop.PersonalChildActivity;
import com.garvenex.activity.shop.RecommendActivity;
import com.garvenex.activity.shop.WorkCardActivity;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.MeTotalBean;
import com.garvenex.bean.UserBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.MsgView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommissionerMeFragment extends BaseFragment {

    @BindView(R.id.iv_shop_logo)
    CircleImageView ivShopLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.msgview)
    MsgView msgView;
    @BindView(R.id.tv_shop)
    TextView tvShop;

    @BindView(R.id.tv_person_count)
    TextView tvPersonCount;

    /**
     * Shows collectSum from MeTotalBean, while tvPersonCount shows userSum.
     */
    @BindView(R.id.tv_recommend_count)
    TextView tvRecommedCount;

    UserController controller = new UserController();

    @Override
    public int getLayout() {
        return R.layout.fragment_commissioner_me;
    }

    @Override
    public void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        msgView.setWhiteIcon();
        // Fills the header from the cached user right away; infoCall overwrites the avatar and
        // name when the fresh data arrives.
        GlideUitl.load(activity, getUser().getHeadImgUrl(), ivShopLogo);
        tvName.setText(getUser().getName());
        tvShop.setText(getUser().getStoreAbbreviationName());
        //如果简称为空 ,用名字代替
        if (TextUtils.isEmpty(getUser().getStoreAbbreviationName())) {
            tvShop.setText(getUser().getName());
        }
    }


    /**
     * Only the ids listed in the annotation reach this switch, and each one opens a single
     * activity. ll_invite_code opens WorkCardActivity.
     */
    @OnClick({R.id.ll_recommend, R.id.ll_setting, R.id.ll_help, R.id.ll_invite_code, R.id.rl_personal_center,
            R.id.ll_circle, R.id.ll_person, R.id.ll_rule})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_recommend:
                redirectActivity(RecommendActivity.class, false);
                break;
            case R.id.ll_circle:
                redirectActivity(CircleActivity.class, false);
                break;
            case R.id.ll_setting:
                redirectActivity(SetActivity.class, false);
                break;
            case R.id.ll_help:
                redirectActivity(HelpActivity.class, false);
                break;
            case R.id.ll_invite_code:
                redirectActivity(WorkCardActivity.class, false);
                break;
            case R.id.rl_personal_center:
                redirectActivity(PersonalChildActivity.class, false);
                break;

            case R.id.ll_person:
                redirectActivity(MemberLibrayActivity.class, false);
                break;

            case R.id.ll_rule:
                redirectActivity(RuleCenterActivity.class, false);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新总数
        controller.getMeCountTotal(callback);
        controller.getUserInfo(getUser().getUserId(), activity, infoCall);
    }


    /**
     * Updates only the avatar and name, and tvShop keeps its initView text. On error the cached
     * values stay.
     */
    ResponseCallback<UserBean> infoCall = new ResponseCallback<UserBean>() {
        @Override
        public void onSuccess(UserBean data) {
            GlideUitl.load(activity, data.getHeadImgUrl(), ivShopLogo);
            tvName.setText(data.getName());
        }

        @Override
        public void onError(String err) {
        }
    };

    ResponseCallback<MeTotalBean> callback = new ResponseCallback<MeTotalBean>() {
        @Override
        public void onSuccess(MeTotalBean data) {
            // Concatenating with "" turns the totals into text before they are passed to setText.
            tvRecommedCount.setText("" + data.getCollectSum());
            tvPersonCount.setText("" + data.getUserSum());
        }

        @Override
        public void onError(String err) {
            // On failure both totals show "0" rather than their old values.
            tvRecommedCount.setText("0");
            tvPersonCount.setText("0");
        }
    };
}
