/*
 * Runs a store manager's page: on create it reads a store id and an offline flag from the intent,
 * requests the store's info, and fills the header from the response. A tab bar switches among
 * job-recommendation, store-info and commissioner fragments that share one container; each
 * fragment is created once and afterwards only hidden or shown. The loaded ShopInfoBean is shared
 * state: the invite-code button waits for it, the call button reads the phone stored on its tag,
 * and the store-info fragment receives it when switched to. Offline stores get three tabs and
 * others two, and the tab listener chosen must decode positions for that same count.
 */
package com.garvenex.activity.commissioner;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.company.JobRecommendFragment;
import com.garvenex.activity.company.me.CommissionerFragment;
import com.garvenex.activity.company.me.ShopFragment;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.ShopInfoBean;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.CodeDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.StatusBarUtil;
import com.garvenex.view.TabView1;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 所属店家页
 */
public class BelongToPageActivity extends BaseActivity {
    @BindView(R.id.tab_view)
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
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_service_year)
    TextView tvServiceYear;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.tv_dispatch_count)
    TextView tvDispatchCount;
    @BindView(R.id.tv_commissioner_title)
    TextView tvCommissionerTitle;
    @BindView(R.id.view_need_offset)
    View offsetView;
    String[] titles = new String[]{"门店信息", "招聘专员"};
    CommissionerFragment peopleFragment;
    ShopFragment shopFragment;
    JobRecommendFragment storeRecommendFragment;
    public FragmentTransaction ft;
    FragmentManager fm;
    int selectTabId = 0;//选择标签
    private CodeDialog codeDialog;
    String inviteCode;
    private String storeId;
    ShopInfoBean mShop;
    /**
     * Starts true, but onCreate always overwrites it from the intent with a default of false, so a
     * missing extra gives the two-tab layout.
     */
    boolean offLineShop = true;//是否是离线店铺
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTransparentBar(true);
        tabLayout.setBold(true);
        storeId = getIntent().getStringExtra("storeId");
        offLineShop = getIntent().getBooleanExtra("offLineShop", false);
        tvTitle.setText("店长主页");
        tvCommissionerTitle.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        HttpParams httpParams = new HttpParams();
        httpParams.put("storeId", storeId);
        // Results arrive through callback; until its onSuccess runs, mShop stays null and the call
        // button has no tag.
        controller.getStoreInfo(httpParams, callback);
        if (getUser_2().getStatus() == UserTypeContancts.SHOP) {
            ivCall.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.ic_add_circle);
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        ivInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // store info not loaded yet
                if (mShop == null) {
                    return;
                }
                // Created on first tap and kept, so repeated taps reuse one dialog; each tap shows
                // it and requests data for the shop's user id.
                if (codeDialog == null) {
                    codeDialog = new CodeDialog(activity);
                }
                codeDialog.show();
                codeDialog.requestData(mShop.getUserId());
            }
        });
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the phone set in onSuccess; before that, or after a failed load, a
                // tap does nothing.
                if (ivCall.getTag() != null) {
                    AppUtils.callPhone(ivCall.getTag().toString(), activity);

                }
            }
        });


        // The order added here fixes the positions the listeners decode: offline gives 0
        // recommend, 1 store info, 2 commissioners; online gives 0 recommend, 1 commissioners.
        List<String> titles = new ArrayList<>();
        if (offLineShop) {
            titles.add("推荐职位");
            titles.add("门店信息");
            titles.add("门店专员");
        } else {
            titles.add("推荐职位");
            titles.add("门店专员");
        }
        tabLayout.setTabTitle(titles.toArray(new String[titles.size()]));
        // Both branches open on position 0, so JobRecommendFragment is the first fragment shown
        // either way.
        if (offLineShop) {
            tabLayout.setCallback(offlineListener);
            switchStoreRecommend();
        } else {
            tabLayout.setCallback(OnlineListener);
            switchStoreRecommend();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_shop_page);
        ButterKnife.bind(this);
        // Every switch method begins its transaction on fm, so this must be set before the first
        // switch in onCreate.
        fm = getSupportFragmentManager();

    }
    /**
     * Two-tab mapping: any position other than 0 opens the commissioner list.
     */
    TabView1.Callback OnlineListener = new TabView1.Callback() {
        @Override
        public void onItemClick(int position) {
            selectTabId = position;
            if (selectTabId == 0) {
                switchStoreRecommend();
            } else {
                switchCommissioner();
            }
        }

    };
    /**
     * Three-tab mapping: 0 opens recommendations, 1 store info, and every other position the
     * commissioner list.
     */
    TabView1.Callback offlineListener = new TabView1.Callback() {
        @Override
        public void onItemClick(int position) {
            selectTabId = position;
            if (selectTabId == 0) {
                switchStoreRecommend();
            } else if (selectTabId == 1) {
                switchShop();
            } else {
                switchCommissioner();
            }
        }

    };


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 0, offsetView);
    }


    //切换店铺信息
    public void switchShop() {
        // Each switch starts a fresh transaction in ft, hides the two other fragments if they
        // exist, and adds its own fragment to fl_content on first use or shows it afterwards, so
        // fragment state survives tab changes.
        ft = fm.beginTransaction();
        if (peopleFragment != null) {
            ft.hide(peopleFragment);
        }
        if (storeRecommendFragment != null) {
            ft.hide(storeRecommendFragment);
        }
        if (shopFragment == null) {
            shopFragment = new ShopFragment();
            ft.add(R.id.fl_content, shopFragment);

        } else {
            ft.show(shopFragment);
        }
        ft.commit();
        // The shop is handed over on every switch, after commit, so the fragment gets whatever
        // mShop holds at that moment, null if the store info has not arrived yet.
        if (offLineShop && shopFragment != null) {
            shopFragment.mShop = mShop;
        }

    }

    //切换招聘专员
    public void switchCommissioner() {
        ft = fm.beginTransaction();
        if (shopFragment != null) {
            ft.hide(shopFragment);
        }
        if (storeRecommendFragment != null) {
            ft.hide(storeRecommendFragment);
        }
        if (peopleFragment == null) {
            peopleFragment = new CommissionerFragment();
            ft.add(R.id.fl_content, peopleFragment);
        } else {
            ft.show(peopleFragment);
        }
        // Store id and offline flag are reassigned on every switch, before commit.
        peopleFragment.storeId = this.storeId;
        peopleFragment.offline = offLineShop;
        ft.commit();
    }

    //切换推荐职位
    public void switchStoreRecommend() {
        ft = fm.beginTransaction();
        if (shopFragment != null) {
            ft.hide(shopFragment);
        }
        if (peopleFragment != null) {
            ft.hide(peopleFragment);
        }
        if (storeRecommendFragment == null) {
            storeRecommendFragment = new JobRecommendFragment();
            ft.add(R.id.fl_content, storeRecommendFragment);
        } else {
            ft.show(storeRecommendFragment);
        }
        // Reassigned on every switch before commit; isStore is always true on this page.
        storeRecommendFragment.id = this.storeId;
        storeRecommendFragment.isStore = true;
        ft.commit();
    }

    /**
     * Instance initializers run at construction, so controller and callback already exist when
     * onCreate uses them, though declared below it.
     */
    UserController controller = new UserController();


    ResponseCallback<ShopInfoBean> callback = new ResponseCallback<ShopInfoBean>() {
        @Override
        public void onSuccess(ShopInfoBean shopInfoBean) {
            // Storing the bean enables the invite-code button and the shop hand-off in switchShop.
            mShop = shopInfoBean;
            tvName.setText(shopInfoBean.getManagerName());
            GlideUitl.load(activity, shopInfoBean.getHeadImgUrl(), ivHeader);
            // The year derived from createTime is shown as the service-years figure.
            int year = DateUtils.getYear(shopInfoBean.getCreateTime());
            tvServiceYear.setText(year + "");

            // The phone is kept on the button's tag for the call listener to read.
            ivCall.setTag(shopInfoBean.getPhone());
        }

        @Override
        public void onError(String errorMsg) {

        }
    };

}
