/*
 * Fills the manager's profile header from the cached user at once, then refreshes it from the
 * server on every resume. initView binds the views and points every entry row at one shared click
 * listener, which opens a screen depending on the row's id. onResume runs two requests through the
 * same UserController. infoCall overwrites the avatar and name. callback fills the two counts.
 */
package com.garvenex.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.activity.RuleCenterActivity;
import com.garvenex.activity.circle.CircleActivity;
import com.garvenex.activity.company.PersonalLaborActivity;
import com.garvenex.activity.company.me.HelpActivity;
import com.garvenex.activity.company.me.MemberLibrayActivity;
import com.garvenex.activity.company.me.SetActivity;
import com.garvenex.activity.company.me.ShopPageActivity;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.MeTotalBean;
import com.garvenex.bean.UserBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.MsgView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * "Me" tab of a store manager: profile header, recommend and member counts, and shortcut entries.
 */
public class ShopMeFragment extends BaseFragment {

    /**
     * Holds the user's head image, not a store logo.
     */
    CircleImageView ivShopLogo;
    TextView tvName;
    TextView tvShop;
    TextView tvRecommedCount;
    TextView tvPersonCount;
    MsgView msgView;

    /**
     * One controller per fragment, reused for both requests that onResume sends.
     */
    UserController controller = new UserController();

    @Override
    public int getLayout() {
        return R.layout.fragment_shop_me;
    }

    @Override
    public void initView(View rootView) {
        ivShopLogo = rootView.findViewById(R.id.iv_shop_logo);
        tvName = rootView.findViewById(R.id.tv_name);
        tvShop = rootView.findViewById(R.id.tv_shop);
        tvRecommedCount = rootView.findViewById(R.id.tv_recommend_count);
        tvPersonCount = rootView.findViewById(R.id.tv_person_count);
        msgView = rootView.findViewById(R.id.msgview);
        // Every id here needs a case in clickListener. An id left out of the switch does nothing
        // when its row is clicked.
        int[] ids = {R.id.rl_personal_center, R.id.ll_recommend, R.id.ll_person, R.id.ll_shop_page,
                R.id.ll_invite_code, R.id.ll_circle, R.id.ll_rule, R.id.ll_help, R.id.ll_setting};
        for (int id : ids) {
            rootView.findViewById(id).setOnClickListener(clickListener);
        }
        msgView.setWhiteIcon();
        // Shows the cached values straight away, so the header is never blank while the requests
        // in onResume are running.
        GlideUitl.load(activity, getUser().getHeadImgUrl(), ivShopLogo);
        tvName.setText(getUser().getName());
        tvShop.setText(getUser().getStoreAbbreviationName());
        //如果简称为空 ,用名字代替
        if (TextUtils.isEmpty(getUser().getStoreAbbreviationName())) {
            tvShop.setText(getUser().getName());
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_personal_center://个人信息
                    redirectActivity(PersonalLaborActivity.class, false);
                    break;
                case R.id.ll_recommend://推荐职位
                    redirectActivity(RecommendActivity.class, false);
                    break;
                case R.id.ll_person://我的会员
                    redirectActivity(MemberLibrayActivity.class, false);
                    break;
                case R.id.ll_shop_page://店长主页
                    Intent intent = new Intent(activity, ShopPageActivity.class);
                    // ShopPageActivity gets the store to show from these extras rather than from
                    // the current user.
                    intent.putExtra("storeId", getUser().getStoreId());
                    // true only when storeType is 0. Any other type is passed as false.
                    intent.putExtra("offLineShop", getUser().getStoreType() == 0);
                    redirectActivity(intent, false);
                    break;
                case R.id.ll_invite_code://名片
                    redirectActivity(WorkCardActivity.class, false);
                    break;
                case R.id.ll_circle:
                    redirectActivity(CircleActivity.class, false);
                    break;
                case R.id.ll_rule://规则中心
                    redirectActivity(RuleCenterActivity.class, false);
                    break;
                case R.id.ll_help://使用帮助
                    redirectActivity(HelpActivity.class, false);
                    break;
                case R.id.ll_setting://设置
                    redirectActivity(SetActivity.class, false);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        //刷新总数和头像
        if (isLoginStatus()) {
            controller.getMeCountTotal(callback);
            // The result arrives in infoCall, which refreshes the avatar and name on the screen.
            controller.getUserInfo(getUser().getUserId(), activity, infoCall);
        }
    }

    /**
     * Updates only the avatar and name. The store line set in initView is left as it was.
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
            // Concatenating with "" always hands setText text, whatever type the count has.
            tvRecommedCount.setText("" + data.getCollectSum());
            tvPersonCount.setText("" + data.getUserSum());
        }

        @Override
        public void onError(String err) {
            tvRecommedCount.setText("0");
            tvPersonCount.setText("0");
        }
    };
}
