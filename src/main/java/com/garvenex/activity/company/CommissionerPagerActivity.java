/*
 * Shows a commissioner's profile page built from a ProxyerBean passed in the launching Intent,
 * with name, header image, a call button and an invite-code dialog. In onCreate the "offline"
 * extra decides the layout: when true, a two-tab bar swaps between a shop fragment and a
 * recommendation fragment through hide/show transactions; when false, the tabs are hidden and only
 * the recommendation fragment is shown. Two requests run at the same time: one fills inviteCode
 * for the dialog, and the other loads store info into the shop fragment, header and year count.
 * onCreate's body uses fm and the bound views, so setView must have set them before it runs.
 */
package com.garvenex.activity.company;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.company.me.ShopFragment;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.ProxyerBean;
import com.garvenex.bean.ShopInfoBean;
import com.garvenex.config.Config;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.CodeDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.tab.TabLayout;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.StatusBarUtil;
import com.garvenex.utils.TextUtils;
import com.lzy.okgo.model.HttpParams;

/**
 * 专员主页
 */
public class CommissionerPagerActivity extends BaseActivity {
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.iv_headerbg)
    ImageView llShop;
    @BindView(R.id.iv_inviteCode)
    ImageView ivInviteCode;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_year_count)
    TextView tvYearCount;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.tv_dispatch_count)
    TextView tvDispatchCount;
    @BindView(R.id.tv_commissioner_title)
    TextView tvCommissionerTitle;
    @BindView(R.id.view_need_offset)
    View offsetView;

    /**
     * Set in setView, and used to find or add the two fragments under the tags "shop" and "job".
     */
    FragmentManager fm;
    public FragmentTransaction ft;
    ShopFragment shopFragment;
    JobRecommendFragment jobRecommendFragment;
    String commissionerId;
    String inviteCode;
    /**
     * Tab labels; each label's index becomes its tab's tag, so index 0 means shop and 1 means
     * recommendation.
     */
    String[] title = {"所属门店", "专员推荐"};

    /**
     * Updated by offlineListener on each tab selection.
     */
    int selectTabId = 0;
    String selectTab = title[0];

    UserController controller = new UserController();
    /**
     * Defaults to true when the Intent has no "offline" extra; the store callback sets it to false
     * when the store has no full address.
     */
    public boolean offLine = true;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_commissioner_pager);
        ButterKnife.bind(this);

        fm = getSupportFragmentManager();
        tabLayout.setSelectedTabIndicatorHeight(6);
        // Tab text sizes are converted from sp to pixels, so the labels follow the user's font
        // scale; the selected tab is 17sp against 14sp for the others.
        int sp14 = ScreenUtil.sp2px(activity, 14);
        int sp17 = ScreenUtil.sp2px(activity, 17);
        tabLayout.setTabTextSize(sp14);
        tabLayout.setTabSelectTextSize(sp17);
        tabLayout.setMaxWidth(ScreenUtil.dp2px(22));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragments are found again by tag, so switchShop and switchJob show
        // the existing instances instead of adding duplicates.
        shopFragment = (ShopFragment) fm.findFragmentByTag("shop");
        jobRecommendFragment = (JobRecommendFragment) fm.findFragmentByTag("job");
        tvTitle.setText("专员主页");
        // The bean is dereferenced without a check, so the launching Intent must carry a
        // "commissioner" extra.
        ProxyerBean bean = (ProxyerBean) getIntent().getSerializableExtra("commissioner");
        offLine = getIntent().getBooleanExtra("offline", true);
        tvName.setText(bean.getName());
        commissionerId = bean.getStoreUserInfoId();
        getRegisterCode(bean.getUserId());
        // The phone number is kept as the button's tag for the click listener below to read.
        ivCall.setTag(bean.getPhone());
        // Shows the commissioner's own image first; the store callback later loads the store's
        // header image into the same view.
        GlideUitl.load(activity, bean.getHeadImgUrl(), ivHeader);
        tabLayout.setBold(true);
        ivInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created on first click and reused afterwards.
                if (codeDialog == null) {
                    codeDialog = new CodeDialog(activity);
                }
                codeDialog.show();
                // inviteCode stays null until codeCall succeeds, so a click before then passes
                // null.
                codeDialog.setCode(inviteCode);
            }
        });

        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivCall.getTag() != null) {
                    AppUtils.callPhone(ivCall.getTag().toString(), activity);
                }
            }
        });
        if (offLine) {
            // Each tab is tagged with its index, which offlineListener parses back to choose the
            // fragment.
            for (int i = 0; i < title.length; i++) {
                tabLayout.newTab();
                tabLayout.addTab(tabLayout.newTab().setText(title[i]).setTag(i));
            }
            tvCommissionerTitle.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            // The shop fragment is shown first, to match tab 0 being selected.
            switchShop();
            tabLayout.addOnTabSelectedListener(offlineListener);
        } else {
            tabLayout.setVisibility(View.GONE);
            tvCommissionerTitle.setVisibility(View.VISIBLE);
            switchJob();
        }
        // A separate controller instance handles the store request; the field instance handles the
        // invite-code request.
        UserController controller = new UserController();
        HttpParams p = new HttpParams();
        // Uses the same storeUserInfoId that is passed to the recommendation fragment as
        // commissionerId.
        p.put("storeUserId", bean.getStoreUserInfoId());
        controller.getStoreInfo(p, callback);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // After the base setup, makes the status bar translucent over the header image and hands
        // offsetView to the utility.
        StatusBarUtil.setTranslucentForImageView(this, 0, offsetView);
    }

    TabLayout.OnTabSelectedListener offlineListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tag set when the tabs were built is parsed back: 0 shows the shop fragment, and
            // any other value shows the recommendations.
            selectTabId = TextUtils.stringToInt(tab.getTag().toString());
            selectTab = tab.getText().toString();
            if (selectTabId == 0) {
                switchShop();
            } else {
                switchJob();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    ResponseCallback<ShopInfoBean> callback = new ResponseCallback<ShopInfoBean>() {
        @Override
        public void onSuccess(ShopInfoBean infoBean) {
            // shopFragment is null in online mode, since only switchShop creates it, so the fill
            // is skipped there.
            if (shopFragment != null) {
                shopFragment.fillData(infoBean);
            }
            GlideUitl.load(activity, infoBean.getHeadImgUrl(), ivHeader);
            // The year is derived from the store's creation time and shown as plain text.
            int year = DateUtils.getYear(infoBean.getCreateTime());
            tvYearCount.setText(year + "");
            if (TextUtils.isEmpty(infoBean.getFullAddress())) {
                offLine = false;
            }
        }

        @Override
        public void onError(String msg) {

        }
    };
    private CodeDialog codeDialog;

    /**
     * Sends the user id with the share-register URL; the resulting code arrives asynchronously in
     * codeCall.
     */
    public void getRegisterCode(String userId) {
        HttpParams p = new HttpParams();
        p.put("userId", userId);
        p.put("url", Config.shareRegister);
        controller.getAppCode(p, codeCall, activity);
    }

    ResponseCallback<String> codeCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            // On error the callback does nothing, so inviteCode keeps its previous value, which is
            // null if no request has succeeded.
            inviteCode = s;
        }

        @Override
        public void onError(String msg) {

        }
    };

    /**
     * Hides the recommendation fragment if it exists, then adds the shop fragment into fl_content
     * on first use or shows it again; commit schedules the change rather than running it at once.
     */
    public void switchShop() {
        ft = fm.beginTransaction();
        if (jobRecommendFragment != null) {
            ft.hide(jobRecommendFragment);
        }
        if (shopFragment == null) {
            shopFragment = new ShopFragment();
            ft.add(R.id.fl_content, shopFragment, "shop");
        } else {
            ft.show(shopFragment);
        }
        ft.commit();
    }

    /**
     * Mirrors switchShop, with the roles of the two fragments swapped.
     */
    public void switchJob() {
        ft = fm.beginTransaction();
        if (shopFragment != null) {
            ft.hide(shopFragment);
        }
        if (jobRecommendFragment == null) {
            jobRecommendFragment = new JobRecommendFragment();
            ft.add(R.id.fl_content, jobRecommendFragment, "job");
        } else {
            ft.show(jobRecommendFragment);
        }
        ft.commit();
        // These fields are assigned right after commit, before the scheduled transaction runs, so
        // a newly added fragment already has them when its lifecycle starts.
        jobRecommendFragment.id = commissionerId;
        jobRecommendFragment.isStore = false;
    }
}
