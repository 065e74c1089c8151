/*
 * Shows the signed-in commissioner's home page. A header is filled first from the stored user and
 * then from a store-info request, and a content area swaps between a shop fragment and a
 * job-recommendation fragment. The "offline" extra, true by default, shows a two-tab bar that
 * switches between them; otherwise only the job list appears under a fixed title. switchShop and
 * switchJob share one FragmentManager, keep at most one instance of each fragment under the tags
 * "shop" and "job", and hide the other one. The store-info callback saves its result in shopInfo,
 * which switchShop later hands to the shop fragment.
 */
package com.garvenex.activity.commissioner;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.MainActivity;
import com.garvenex.activity.company.JobRecommendFragment;
import com.garvenex.activity.company.me.ShopFragment;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.ShopInfoBean;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.CodeDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.StatusBarUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.ImgHorizontalContainerView;
import com.garvenex.view.TabView1;
import com.lzy.okgo.model.HttpParams;

public class CommissionerPageActivity extends BaseActivity {
    @BindView(R.id.tab)
    TabView1 tabLayout;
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
    @BindView(R.id.ihcv)
    ImgHorizontalContainerView imgParentView;
    @BindView(R.id.rl_shop_down)
    RelativeLayout shopDownView;
    @BindView(R.id.ll_img_info)
    View imgInfoView;
    @BindView(R.id.tv_detail_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_belong_shop)
    TextView tvBelongShop;
    @BindView(R.id.rl_negation)
    View rlNegation;
    private CodeDialog codeDialog;
    /**
     * Offline tab labels. Position 0 opens the shop fragment and position 1 opens the job list,
     * matching the branch in offlineListener.
     */
    String[] titleOffline = new String[]{"所属门店", "推荐职位"};
    String[] titlesLine = new String[]{"推荐职位"};
    int selectTabId = 0;
    /**
     * This runs during construction, so titleOffline must stay declared above this line or it
     * would still be null here.
     */
    String selectTab = titleOffline[selectTabId];
    UserController controller = new UserController();
    /**
     * Defaults to true and is overwritten from the intent extra in onCreate, before any fragment
     * is chosen.
     */
    public boolean offLine = true;
    String commissionerId;
    ShopFragment shopFragment;

    /**
     * Null until the store-info request succeeds. switchShop passes whatever value this holds at
     * the moment it runs.
     */
    ShopInfoBean shopInfo;

    public FragmentTransaction ft;
    FragmentManager fm;
    JobRecommendFragment jobRecommendFragment;
    String inviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks up fragments the manager restored after a recreation, so the switch methods show
        // them instead of adding duplicates. fm must already be set by setView, or this lookup
        // throws.
        shopFragment = (ShopFragment) fm.findFragmentByTag("shop");
        jobRecommendFragment = (JobRecommendFragment) fm.findFragmentByTag("job");
        tvTitle.setText("我的主页");
        offLine = getIntent().getBooleanExtra("offline", true);

        // The header is filled from the stored user first so it appears before the store request
        // returns. The avatar is loaded again from the response.
        tvName.setText(getUser_2().getName());
        commissionerId = getUser_2().getStoreUserId();
        // The phone number is kept in the view's tag and read back by the click handler below.
        ivCall.setTag(getUser_2().getPhone());
        GlideUitl.load(activity, getUser_2().getHeadImgUrl(), ivHeader);
        tabLayout.setBold(true);
        ivInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is created on the first tap and reused after that. Each show asks it
                // to load data for the current user id again.
                if (codeDialog == null) {
                    codeDialog = new CodeDialog(activity);
                }
                codeDialog.show();
                codeDialog.requestData(getUser_2().getUserId());
            }
        });


        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when no phone number was stored.
                if (ivCall.getTag() != null) {
                    AppUtils.callPhone(ivCall.getTag().toString(), activity);
                }

            }
        });
        if (offLine) {
            tabLayout.setTabTitle(titleOffline);
            tvCommissionerTitle.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            // Starts on the shop tab, matching the initial selectTabId of 0.
            switchShop();
            tabLayout.setCallback(offlineListener);
        } else {
            tabLayout.setVisibility(View.GONE);
            tvCommissionerTitle.setVisibility(View.VISIBLE);
            tvCommissionerTitle.setText(titlesLine[0]);
            switchJob();
        }
        // Sends the store-user id so the response describes the store behind this commissioner.
        // The result arrives in callback.
        UserController controller = new UserController();
        HttpParams params = new HttpParams();
        params.put("storeUserId", getUser_2().getStoreUserId());
        controller.getStoreInfo(params, callback);
        setRightText("推荐职位", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectActivity(MainActivity.class, false);
            }
        });
        TextUtils.setDrawbleLeft(tvRight, R.drawable.ic_add_shop);
    }

    @Override
    protected void setView() {
        // ButterKnife.bind needs the inflated layout, so it must follow setContentView. fm is
        // assigned here because onCreate reads it.
        setContentView(R.layout.activity_commissioner_pager2);
        ButterKnife.bind(this);
        fm = getSupportFragmentManager();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 0, offsetView);

    }

    ResponseCallback<ShopInfoBean> callback = new ResponseCallback<ShopInfoBean>() {

        @Override
        public void onSuccess(final ShopInfoBean data) {
            // Only the shop fragment gets the data pushed directly. If that fragment does not
            // exist yet, shopInfo below carries the data to it when switchShop creates it.
            if (shopFragment != null) {
                shopFragment.fillData(data);
            }
            GlideUitl.load(activity, data.getHeadImgUrl(), ivHeader);
            // The count shown is whatever DateUtils.getYear returns for the store's creation time,
            // turned into text by concatenation.
            int year = DateUtils.getYear(data.getCreateTime());
            tvYearCount.setText(year + "");
            shopInfo = data;
            imgParentView.fillData(data.getDetailsImgUrl());
            tvAddress2.setText("门店地址：" + data.getAddress());
            tvBelongShop.setText("所属门店：" + data.getStoreAbbreviationName());
            // These listeners are attached only after the data arrives, so tapping these rows does
            // nothing before then.
            shopDownView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the view: GONE becomes VISIBLE, and both VISIBLE and INVISIBLE
                    // become GONE.
                    if (imgInfoView.getVisibility() == View.GONE) {
                        imgInfoView.setVisibility(View.VISIBLE);
                    } else {
                        imgInfoView.setVisibility(View.GONE);
                    }
                }
            });
            rlNegation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the label as it is displayed, so the map query includes the address
                    // prefix added above.
                    AppUtils.goMap(activity, tvAddress2.getText().toString());
                }
            });

        }

        @Override
        public void onError(String msg) {

        }
    };

    TabView1.Callback offlineListener = new TabView1.Callback() {
        @Override
        public void onItemClick(int position) {
            selectTabId = position;
            // position indexes titleOffline before the branch, so only 0 and 1 are valid. 0 shows
            // the shop and 1 shows the job list.
            selectTab = titleOffline[selectTabId];
            if (selectTabId == 0) {
                switchShop();
            } else {
                switchJob();
            }
        }
    };

    public void switchShop() {
        // Each switch starts a new transaction and stores it in ft, so ft always refers to the
        // transaction committed last.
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
        // commit only schedules the transaction, so mShop, set on the next line, is in place
        // before the fragment is attached.
        ft.commit();
        shopFragment.mShop=shopInfo;
    }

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
        // Configures the job fragment with the commissioner's store-user id and isStore false
        // after the commit, as in switchShop. Both values are set again on every switch.
        jobRecommendFragment.id = commissionerId;
        jobRecommendFragment.isStore = false;
    }

}
