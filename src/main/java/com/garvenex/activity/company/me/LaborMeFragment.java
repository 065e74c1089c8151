/*
 * Company "me" page: it shows the user's name, avatar and partner badge, two counters, and a menu
 * of navigation entries. initView binds the views, fills the header from getUser(), makes the
 * badge open a partner page, and starts an auth check whose result is saved as a boolean
 * preference. On each resume, when the user is logged in, it refreshes the counters and the user
 * info; the user callback redraws the badge from getUser() and the avatar from the returned data.
 * onViewClick maps each menu id to the activity it opens.
 */
package com.garvenex.activity.company.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.activity.DeveloperActivity;
import com.garvenex.activity.RuleCenterActivity;
import com.garvenex.activity.circle.CircleActivity;
import com.garvenex.activity.company.PersonalLaborActivity;
import com.garvenex.activity.shop.RecommendActivity;
import com.garvenex.activity.shop.WorkCardActivity;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.BorrowApplay;
import com.garvenex.bean.LaborAuthBean;
import com.garvenex.bean.MeTotalBean;
import com.garvenex.bean.UserBean;
import com.garvenex.config.Config;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.MsgView;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class LaborMeFragment extends BaseFragment {



    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.sv_company)
    ScrollView scrollView;
    @BindView(R.id.tv_recommend_count)
    TextView tvRecommendCount;
    @BindView(R.id.tv_person_count)
    TextView tvPersonCount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_leagueType)
    TextView tvLeagueType;
    @BindView(R.id.msgview)
    MsgView msgView;



    /**
     * One controller serves every request made by this fragment, including the auth, count and
     * user-info calls.
     */
    UserController controller=new UserController();

    @Override
    public int getLayout() {
        return R.layout.fragment_member;
    }

    @Override
    public void initView( View mView) {
        ButterKnife.bind(this,mView);
        tvName.setText(getUser().getName());
        msgView.setWhiteIcon();
        GlideUitl.load(activity,getUser().getHeadImgUrl(),ivHeader);
        //如果身份为空时
        if (getUser().getLeagueType()==null){
            tvLeagueType.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) tvName.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            tvName.setLayoutParams(layoutParams);
        }else {
            // Type 0 selects the city-partner badge; any other value selects the partner badge.
            if (getUser().getLeagueType() ==0){
                tvLeagueType.setBackgroundResource(R.drawable.ic_citypartner);
            }else {
                tvLeagueType.setBackgroundResource(R.drawable.ic_partner);
            }
        }
        tvLeagueType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getUser().getLeagueType() ==0){
                    // The page URL gets the group id as a query value: a group id of 42 gives
                    // CITY_PARTNER + "?id=42".
                    AppUtils.jumpToSecondPage(activity, Config.CITY_PARTNER+"?id="+getUser().getGroupId(),"城市合伙人");
                }else {
                    AppUtils.jumpToSecondPage(activity, Config.PARTNER+"?id="+getUser().getGroupId(),"合伙人");
                }
            }
        });
        // Scrolls back to the top each time the view is built.
        scrollView.scrollTo(0,0);
        // The auth check runs once per view creation, not on each resume.
        controller.checkAuth(authCheckCall);
    }

    public Bitmap getBitmap(int drawableId) {
        // BitmapFactory.decodeResource returns null when the resource can't be decoded as a
        // bitmap.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), drawableId);
        return bmp;
    }

    @OnClick({R.id.rl_company_head, R.id.ll_recommend, R.id.ll_store, R.id.ll_account, R.id.ll_person, R.id.ll_help, R.id.ll_rule, R.id.ll_export, R.id.ll_website, R.id.ll_setting,R.id.ll_invite_code,R.id.ll_employer,R.id.ll_circle,R.id.ll_money})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The header and the website entry fall through to the same page.
            case R.id.rl_company_head:
            case R.id.ll_website://官网
                redirectActivity(PersonalLaborActivity.class, false);
                break;
            case R.id.ll_recommend://推荐码
                redirectActivity(RecommendActivity.class, false);
                break;
            case R.id.ll_employer://委托方
                redirectActivity(CommissionerActivity.class, false);
                break;
            case R.id.ll_circle:
                redirectActivity(CircleActivity.class,false);
                break;
            case R.id.ll_store://店铺管理
                redirectActivity(ShopManageActivity.class, false);
                break;
            case R.id.ll_account://账户管理
                redirectActivity(StationManagerActivity.class, false);
                break;
            case R.id.ll_person://我的用户
                redirectActivity(MemberLibrayActivity.class, false);
                break;
            case R.id.ll_invite_code://名片
                redirectActivity(WorkCardActivity.class, false);
                break;
            case R.id.ll_help://使用帮助
                redirectActivity(HelpActivity.class, false);
                break;
            case R.id.ll_rule://规则中心
                redirectActivity(RuleCenterActivity.class, false);
                break;
            case R.id.ll_export://数据导出
                // The export screen is opened with allDataStatus set to true.
                Intent intent = new Intent(getContext(),ExportDetailActivity.class);
                intent.putExtra("allDataStatus",true);
                redirectActivity(intent, false);
                break;
            case R.id.ll_setting://设置
                redirectActivity(SetActivity.class, false);
                break;
            case R.id.ll_money:
               Intent wapIntent = new Intent(activity, DeveloperActivity.class);
                // The title comes from the view's tag, so the layout must set a tag on ll_money,
                // or getTag() is null here.
                wapIntent.putExtra("title", llMoney.getTag().toString());
                redirectActivity(wapIntent, false);
                break;
        }
    }

    ResponseListCallback<BorrowApplay> Countcallback = new ResponseListCallback<BorrowApplay>() {
        @Override
        public void onSuccess(List<BorrowApplay> data) {

        }

        @Override
        public void onError(String error) {

        }
    };

    void fillData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume while logged in, so the counters and header reflect
        // changes made in other screens.
        if (isLoginStatus()) {
            controller.getMeCountTotal(callback);
            controller.getUserInfo(getUser().getUserId(),activity,UserCall);
        }
    }

    ResponseCallback<MeTotalBean> callback = new ResponseCallback<MeTotalBean>() {
        @Override
        public void onSuccess(MeTotalBean bean) {
            // The numbers are turned into strings by concatenation, because setText with an int
            // would look up a resource id instead.
            tvRecommendCount.setText(bean.getCollectSum()+"");
            tvPersonCount.setText(bean.getUserSum()+"");
        }

        @Override
        public void onError(String error) {
            // On failure the counters show zero.
            tvRecommendCount.setText("0");
            tvPersonCount.setText("0");
        }
    };

    public void query() {
        HttpParams params = new HttpParams();
        // Always asks for page 1, with a page size 100 times the usual one: a page size of 10
        // gives 1000.
        pageNum = 1;
        params.put("status", 1);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize * 100);
        controller.borrowApplayQuery(params, Countcallback);
    }


    ResponseCallback<UserBean> UserCall=new ResponseCallback<UserBean>() {
        @Override
        public void onSuccess(UserBean data) {
            // The badge is redrawn with the same rule as in initView, but it reads getUser()
            // rather than the returned data, while the avatar uses the returned data.
            if (getUser().getLeagueType()==null){
                tvLeagueType.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) tvName.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                tvName.setLayoutParams(layoutParams);
            }else {
                if (getUser().getLeagueType() ==0){
                    tvLeagueType.setBackgroundResource(R.drawable.ic_citypartner);
                }else {
                    tvLeagueType.setBackgroundResource(R.drawable.ic_partner);
                }
            }
            GlideUitl.load(activity,data.getHeadImgUrl(),ivHeader);
        }
        @Override
        public void onError(String error) {

        }
    };
    ResponseCallback<LaborAuthBean> authCheckCall=new ResponseCallback<LaborAuthBean>() {
        @Override
        public void onSuccess(LaborAuthBean data) {
            // True is saved only when a response came back with a non-empty groupAlipayInfoId; an
            // empty id, a null response or an error all save false under "labor auth pay".
            if (data != null && !TextUtils.isEmpty(data.groupAlipayInfoId)) {
                UserSharedPreferencesUtil.saveBoolean(activity, "labor auth pay", true);
            } else {
                UserSharedPreferencesUtil.saveBoolean(activity, "labor auth pay", false);
            }
        }
        @Override
        public void onError(String error) {
            UserSharedPreferencesUtil.saveBoolean(activity, "labor auth pay", false);
        }
    };
}
