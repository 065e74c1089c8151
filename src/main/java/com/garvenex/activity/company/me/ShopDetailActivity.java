/*
 * Profile screen for a store manager or a supervisor, chosen by the offLineShop intent extra. It
 * shows header details, a call button, an invite-code dialog and two tabs of fragments. onCreate
 * reads the extras, requests the store info, wires the listeners and shows the recommendation tab
 * first. The store-info callback fills the header and caches the result in mShop, which the
 * invite-code button and switchShop read later. The switch methods share one FragmentManager and
 * keep fragments alive by hiding and showing them inside fl_content.
 */
package com.garvenex.activity.company.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.company.JobRecommendFragment;
import com.garvenex.activity.company.StoreDetailActivity;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.ShopInfoBean;
import com.garvenex.config.Config;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.dialog.CodeDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.ActivityStackManager;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.StatusBarUtil;
import com.garvenex.view.ImgHorizontalContainerView;
import com.garvenex.view.TabView1;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.tv_detail_address2)
    TextView tvAddress2;
    @BindView(R.id.tab_view)
    TabView1 tabLayout;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip_count)
    TextView tvVipCount;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.tv_dispatch_count)
    TextView tvDispatchCount;

    @BindView(R.id.ihcv)
    ImgHorizontalContainerView imgParentView;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    /**
     * Reassigned by every switch method; each transaction is committed before the next one begins.
     */
    public FragmentTransaction ft;
    FragmentManager fm;
    @BindView(R.id.tv_belong_shop)
    TextView tvBelongShop;
    @BindView(R.id.rl_shop_down)
    RelativeLayout shopDownView;
    @BindView(R.id.ll_img_info)
    View imgInfoView;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_commissioner_title)
    TextView tvCommissionerTitle;
    @BindView(R.id.rl_negation)
    View rlNegation;
    @BindView(R.id.view_need_offset)
    View offsetView;
    @BindView(R.id.iv_headerbg)
    ImageView llShop;
    @BindView(R.id.iv_inviteCode)
    ImageView ivInviteCode;
    private CodeDialog codeDialog;
/**
 * Set only by codeCall from the getAppCode response.
 */
String inviteCode;
    private String storeId;
    /**
     * The three fragments are created on first selection and then reused, so each keeps its state
     * across tab changes.
     */
    JobRecommendFragment storeRecommendFragment;
    boolean fromHome;
    CommissionerFragment peopleFragment;
    ShopFragment shopFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTransparentBar(true);
        tabLayout.setBold(true);
        storeId = getIntent().getStringExtra("storeId");
        // fromHome hides the call button and is passed on to the commissioner tab.
        fromHome=getIntent().getBooleanExtra("fromHome",false);
        // Overwrites the field's true default, so an intent without this extra produces a
        // supervisor page.
        offLineShop=getIntent().getBooleanExtra("offLineShop", false);
        int routerCount=getIntent().getIntExtra("userSum", 0);
        // Concatenating with an empty string passes text to setText; a bare int would select the
        // string-resource overload.
        tvVipCount.setText(""+routerCount);
        if(offLineShop){
            tvTitle.setText("店长主页");
            tvShopType.setText("店长");
        }else {
            tvTitle.setText("主管主页");
            tvShopType.setText("主管");
        }
        tvCommissionerTitle.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);

        HttpParams params = new HttpParams();
        params.put("storeId", storeId);
        // The request goes out before any fragment exists, which is why the callback checks
        // shopFragment for null.
        controller.getStoreInfo(params, callback);
        ivInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // store info not loaded yet
                if(mShop==null){
                    return;
                }
                // The dialog is created once and reused; each click requests the code again for
                // the manager's userId.
                if(codeDialog==null){
                    codeDialog = new CodeDialog(activity);
                }
                codeDialog.show();
                codeDialog.requestData(mShop.getUserId());
            }
        });
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the phone number only after the store info arrives, so earlier
                // taps do nothing.
                if(ivCall.getTag()!=null){
                    AppUtils.callPhone(ivCall.getTag().toString(),activity);
                }
            }
        });
        if (fromHome) {
            ivCall.setVisibility(View.GONE);
        }
        // There are only two titles, so the tab index is 0 or 1; both listeners send 0 to
        // switchStoreRecommend and any other index to switchCommissioner.
        List<String> list = new ArrayList<>();
        list.add("Ta推荐");
        list.add("Ta的招聘员");

        tabLayout.setTabTitle(list.toArray(new String[list.size()]));
        if(offLineShop) {
            tabLayout.setCallback(offlineListener);
            // In store-manager mode this row toggles the image strip between GONE and VISIBLE, and
            // ivDown is visible only in this mode.
            shopDownView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(imgInfoView.getVisibility()==View.GONE){
                        imgInfoView.setVisibility(View.VISIBLE);
                    }else {
                        imgInfoView.setVisibility(View.GONE);
                    }

                }
            });
            ivDown.setVisibility(View.VISIBLE);

        }else {
            ivDown.setVisibility(View.INVISIBLE);
            tabLayout.setCallback(OnlineListener);
        }
        // Shows the recommendation fragment immediately, consistent with selectTabId starting at
        // 0.
        switchStoreRecommend();
        rlNegation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the store info has loaded, the address text includes the "门店地址：" prefix,
                // and it is passed to the map as shown.
                AppUtils.goMap(activity,tvAddress2.getText().toString());
            }
        });
    }
    /**
     * Requests a share-registration code for the given user, and codeCall stores the result in
     * inviteCode.
     */
    public void getRegisterCode(String id){
        HttpParams params = new HttpParams();
        params.put("userId", id);
        params.put("url", Config.shareRegister);
        controller.getAppCode(params, codeCall, activity);
    }
    /**
     * On success it finishes StoreDetailActivity through the activity stack and then this screen;
     * on error it shows a one-button alert with the message.
     */
    ResponseCallback<String> delCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String info) {
            showToast(info);
            ActivityStackManager.getInstance().finishActivity(StoreDetailActivity.class);
            finish();
        }

        @Override
        public void onError(String info) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setMessage(info);
            dialog.setOnlyPositiveButton(true);
            dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.create().show();
        }
    };
    /**
     * Fills the header from the store info. In manager mode, an existing shopFragment receives the
     * data directly, while switchShop later copies mShop.
     */
    ResponseCallback<ShopInfoBean> callback = new ResponseCallback<ShopInfoBean>() {
        @Override
        public void onSuccess(ShopInfoBean shop) {
            if(offLineShop) {
                if (shopFragment != null) {
                    shopFragment.fillData(shop);
                }
            }
            mShop=shop;
            tvName.setText(shop.getManagerName());
            GlideUitl.load(activity, shop.getHeadImgUrl(), ivHeader);
            ivCall.setTag(shop.getPhone());
            imgParentView.fillData(shop.getDetailsImgUrl());
            tvAddress2.setText("门店地址：" + shop.getAddress());
            if(offLineShop) {
                tvBelongShop.setText("所属门店：" + shop.getStoreAbbreviationName());
            }else {
                tvBelongShop.setText("所属部门：" + shop.getStoreAbbreviationName());
            }
        }

        // On failure the views keep their layout defaults and mShop stays null, so the invite-code
        // button stays inactive.
        @Override
        public void onError(String msg) {

        }
    };
    ShopInfoBean mShop;
    boolean offLineShop=true;
    ResponseCallback<String> codeCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String url) {
            inviteCode = url;
        }

        @Override
        public void onError(String info) {
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
    }

    int selectTabId = 0;
    String[] titles = new String[]{"门店信息", "招聘专员"};
    TabView1.Callback OnlineListener = new TabView1.Callback() {
        @Override
        public void onItemClick(int index) {
            selectTabId = index;
            if (selectTabId == 0) {
                switchStoreRecommend();
            } else {
                switchCommissioner();
            }
        }
    };
    TabView1.Callback offlineListener = new TabView1.Callback() {
        @Override
        public void onItemClick(int index) {
            selectTabId = index;
            if (selectTabId == 0) {
                switchStoreRecommend();
            } else {
                switchCommissioner();
            }
        }
    };

    UserController controller = new UserController();

    @Override
    protected void setView() {
        setContentView(R.layout.activity_detail_shop);
        ButterKnife.bind(this);
        fm = getSupportFragmentManager();
        tabLayout.setDivierSpace(6);
    }
@Override
protected void setStatusBar() {
    super.setStatusBar();
    // Hands offsetView to StatusBarUtil for the translucent status bar over the header image.
    StatusBarUtil.setTranslucentForImageView(this, 0, offsetView);
}


    /**
     * Each switch method hides the other two fragments if they exist, then adds its own on first
     * use or shows it, all in one transaction.
     */
    public void switchShop() {
        ft = fm.beginTransaction();
        if (null != peopleFragment) {
            ft.hide(peopleFragment);
        }
        if(null!=storeRecommendFragment){
            ft.hide(storeRecommendFragment);
        }
        if(null==shopFragment){
            shopFragment = new ShopFragment();
            ft.add(R.id.fl_content, shopFragment);
        }else{
            ft.show(shopFragment);
        }
        ft.commit();
        // commit only schedules the transaction, so this assignment still happens before a newly
        // added fragment creates its views; mShop is null if the store info has not arrived.
        shopFragment.mShop=mShop;
    }

    public void switchCommissioner() {
        ft = fm.beginTransaction();
        if (null != shopFragment) {
            ft.hide(shopFragment);
        }
        if(null!=storeRecommendFragment){
            ft.hide(storeRecommendFragment);
        }
        if(null==peopleFragment){
            peopleFragment = new CommissionerFragment();
            ft.add(R.id.fl_content, peopleFragment);
        }else{
            ft.show(peopleFragment);
        }
        // The store id and mode flags are reassigned on every switch, before the scheduled commit
        // runs the fragment's lifecycle.
        peopleFragment.storeId = storeId;
        peopleFragment.offline=offLineShop;
        peopleFragment.fromHome=fromHome;
        ft.commit();
    }

    public void switchStoreRecommend() {
        ft = fm.beginTransaction();
        if (null != shopFragment) {
            ft.hide(shopFragment);
        }
        if(null!=peopleFragment){
            ft.hide(peopleFragment);
        }
        if(null==storeRecommendFragment){
            storeRecommendFragment = new JobRecommendFragment();
            ft.add(R.id.fl_content, storeRecommendFragment);
        }else{
            ft.show(storeRecommendFragment);
        }
        // The store id and isStore=true are set on every switch before the commit runs, so a newly
        // added fragment has them when its lifecycle starts.
        storeRecommendFragment.id = storeId;
        storeRecommendFragment.isStore=true;
        ft.commit();
    }

}
