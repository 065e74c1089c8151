/*
 * Shows a store manager's home page for the store id passed in the intent, with tabs that switch
 * among fragments in one container. onCreate reads the storeId and offLineShop extras, requests
 * the store info, and builds the tabs. With an offline shop there are three tabs (shop info,
 * recommendations, commissioners); otherwise there are two and the shop-info fragment is never
 * created. When the store info arrives, it fills the header and the call button and then requests
 * an invite code for the manager's user id, which the code dialog shows later. onCreate relies on
 * setView having bound the views and set fm before it switches fragments.
 */
package com.garvenex.activity.company.me;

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
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.ShopInfoBean;
import com.garvenex.config.Config;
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

public class ShopPageActivity extends BaseActivity {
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
    String[] titles = {"门店信息", "招聘专员"};
    int selectTabId = 0;
    ShopFragment shopFragment;
    CommissionerFragment peopleFragment;
    JobRecommendFragment storeRecommendFragment;
    public FragmentTransaction ft;
    FragmentManager fm;
    private CodeDialog codeDialog;
    /**
     * 门店ID
     */
    private String storeId;
    /**
     * Replaced in onCreate by the intent extra, which defaults to false, so the initial true is
     * never used.
     */
    boolean offLineShop=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTransparentBar(true);
        tabLayout.setBold(true);
        storeId = getIntent().getStringExtra("storeId");
        offLineShop = getIntent().getBooleanExtra("offLineShop",false);
        tvTitle.setText("店长主页");
        tvCommissionerTitle.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        //获取门店数据
        HttpParams params = new HttpParams();
        params.put("storeId", storeId);
        // The response arrives through callback, which also starts the invite-code request, so the
        // header and inviteCode stay empty until the calls succeed.
        controller.getStoreInfo(params, callback);
        ivInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codeDialog == null) {
                    // The dialog is created once and reused; setCode runs after show on every tap,
                    // so a code that arrived after an earlier tap still appears.
                    codeDialog = new CodeDialog(activity);
                }
                codeDialog.show();
                codeDialog.setCode(inviteCode);


            }
        });
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the manager's phone, set only in callback.onSuccess, so a tap before
                // the store info loads does nothing.
                if (ivCall.getTag() != null) {
                    AppUtils.callPhone(ivCall.getTag().toString(), activity);
                }
            }
        });
        List<String> tabTitles = new ArrayList<>();
        // The two lists differ in length, so tab positions mean different pages: position 0 is
        // shop info when offline but recommendations when online.
        if(offLineShop){
            tabTitles.add("门店信息");
            tabTitles.add("店长推荐");
            tabTitles.add("门店专员");
        }else {
            tabTitles.add("店长推荐");
            tabTitles.add("门店专员");
        }
        tabLayout.setTabTitle(tabTitles.toArray(new String[tabTitles.size ()]));
        // The listener must match the title list chosen above, because each listener maps
        // positions to pages in its own way.
        if(offLineShop){
            tabLayout.setCallback (offlineListener);
            switchShop();
        }else {
            tabLayout.setCallback (OnlineListener);
            switchStoreRecommend();
        }
    }

    UserController controller = new UserController();

    ResponseCallback<ShopInfoBean> callback = new ResponseCallback<ShopInfoBean>() {
        @Override
        public void onSuccess(ShopInfoBean data) {
            // Only the offline layout created shopFragment in onCreate, so filling it is limited
            // to that mode.
            if(offLineShop){
                shopFragment.fillData(data);
            }
            tvName.setText(data.getManagerName());
            GlideUitl.load(activity, data.getHeadImgUrl(), ivHeader);
            int year = DateUtils.getYear(data.getCreateTime());
            // Concatenating with an empty string passes text, because setText with an int would
            // look up a string resource id.
            tvServiceYear.setText(year + "");
            ivCall.setTag(data.getPhone());
            // The invite code is requested for the manager's user id, which is known only once the
            // store info is loaded.
            getRegisterCode(data.getUserId());

        }

        // A failure is ignored, so the header keeps its layout defaults and the call button stays
        // inactive.
        @Override
        public void onError(String msg) {

        }
    };
    String inviteCode;

    public void getRegisterCode(String userId) {
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        // Sends the share-register address from Config along with the user id; the reply stored by
        // codeCall is what the code dialog shows.
        params.put("url", Config.shareRegister);
        controller.getAppCode(params, codeCall, activity);
    }

    ResponseCallback<String> codeCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            inviteCode = data;
        }

        @Override
        public void onError(String msg) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Online tabs have two positions: 0 shows recommendations and any other position shows
     * commissioners.
     */
    TabView1.Callback OnlineListener=new TabView1.Callback() {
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
     * Offline tabs map 0 to shop info, 1 to recommendations and anything higher to commissioners.
     */
    TabView1.Callback offlineListener=new TabView1.Callback() {
        @Override
        public void onItemClick(int position) {
            selectTabId = position;
            if(selectTabId==0){
                switchShop();
            }else if(selectTabId==1){
               switchStoreRecommend();
            }else {
                switchCommissioner();
            }
        }
    };

    @Override
    protected void setView() {
        setContentView(R.layout.activity_shop_page);
        ButterKnife.bind(this);
        // fm must be set here, because every switch method begins a transaction on it.
        fm = getSupportFragmentManager();
        tabLayout.setDivierSpace(6);
        tabLayout.setNormalSize(14);
        tabLayout.setFocusSize(17);

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 0, offsetView);
    }

    /**
     * Each switch method hides the other two fragments if they exist and then adds its own the
     * first time or shows it later, so all three share fl_content and keep their state while
     * hidden.
     */
    public void switchShop() {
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
    }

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
        // The store id and the offline flag are set on every switch, before commit, so a new
        // fragment already has them when the transaction runs.
        peopleFragment.storeId = storeId;
        peopleFragment.offline=offLineShop;
        ft.commit();
    }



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
        storeRecommendFragment.id = storeId;
        // Marks the shared recommendation fragment as showing a store, with id holding the store
        // id rather than another kind of id.
        storeRecommendFragment.isStore = true;
        ft.commit();
    }
}
