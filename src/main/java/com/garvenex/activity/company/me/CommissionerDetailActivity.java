/*
 * Shows a recruiting commissioner's profile: the record passed in the intent fills the name,
 * avatar, member count and phone tag at once, then a store-info request refreshes the avatar,
 * address, store name and images. One tab hosts a recommendation fragment, and switchJob and
 * switchShop swap it and a shop fragment in one container, passing the commissioner id or the
 * loaded store info. For some user roles a delete button asks for confirmation, removes the
 * commissioner on the server and closes the screen.
 */
package com.garvenex.activity.company.me;

import android.content.DialogInterface;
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
import com.garvenex.activity.company.JobRecommendFragment;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.ProxyerBean;
import com.garvenex.bean.ShopInfoBean;
import com.garvenex.config.Config;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.dialog.CodeDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.StatusBarUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;
import com.garvenex.view.ImgHorizontalContainerView;
import com.garvenex.view.TabView1;
import com.lzy.okgo.model.HttpParams;

public class CommissionerDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_vip_count)
    TextView tvVipCount;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.tv_dispatch_count)
    TextView tvDispatchCount;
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


    JobRecommendFragment jobRecommendFragment;
    ShopFragment shopFragment;
    public boolean isDel;

    private CodeDialog codeDialog;
    FragmentManager fm;
    public FragmentTransaction ft;

    String[] title = {"Ta推荐"};
    String commissionerId;
    String inviteCode;
    int selectTabId = 0;
    /**
     * Field initialisers run top to bottom, so title must stay declared above this line for the
     * lookup to work.
     */
    String selectTab = title[selectTabId];
    /**
     * Defaults to true; onCreate overwrites it from the "offline" extra, and the store callback
     * sets it false when the full address is empty.
     */
    public boolean offLine = true;
    ShopInfoBean shopInfo;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_commissioner_pager);
        ButterKnife.bind(this);
        // onCreate reads fm right after super.onCreate, so it relies on setView having run by
        // then.
        fm = getSupportFragmentManager();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 0, offsetView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager may already hold these fragments under their
        // tags; picking them up lets switchJob and switchShop show them instead of adding
        // duplicates.
        shopFragment = (ShopFragment) fm.findFragmentByTag("shop");
        jobRecommendFragment = (JobRecommendFragment) fm.findFragmentByTag("job");
        tvTitle.setText("招聘员主页");

        // The whole commissioner record arrives as a Serializable extra; its ids, name, phone and
        // avatar are read below.
        final ProxyerBean bean = (ProxyerBean) getIntent().getSerializableExtra("commissioner");
        offLine = getIntent().getBooleanExtra("offline", true);
        boolean isDel = getIntent().getBooleanExtra("isDel", false);
        tvVipCount.setText(bean.getUserSum() + "");
        boolean fromHome = getIntent().getBooleanExtra("fromHome", false);
        if (fromHome) {
            ivCall.setVisibility(View.GONE);
        }
        // By operator precedence this reads (not from home and LABOUR) or SHOP, and then also
        // needs the isDel extra; so a SHOP user gets the button even when opened from home.
        if ((!fromHome && getUser_2().getStatus() == UserTypeContancts.LABOUR || getUser_2().getStatus() == UserTypeContancts.SHOP) && isDel) {
            setRightText("删除", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("确定要删除该招聘专员吗？");
                    builder.setTitle("删除提示");
                    builder.setPositiveButton("删除", positiveClick);
                    builder.setNegativeButton("取消", negationClick);
                    builder.create().show();
                }
            });
            // Puts the delete icon to the left of the right-hand title text.
            TextUtils.setDrawbleLeft(tvRight, R.drawable.ic_del);
        }
        if (bean != null) {
            tvName.setText(bean.getName());
            // commissionerId must be set before switchJob below hands it to the recommendation
            // fragment, and before any delete click sends it.
            commissionerId = bean.getStoreUserInfoId();
            // The phone number is kept in the view's tag; the call handler reads it back and does
            // nothing when the tag is null.
            ivCall.setTag(bean.getPhone());
            GlideUitl.load(activity, bean.getHeadImgUrl(), ivHeader);
        }
        tabLayout.setBold(true);
        ivInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built on the first tap and reused; each show asks it to load data
                // for the commissioner's user id again.
                if (codeDialog == null) {
                    codeDialog = new CodeDialog(activity);
                }
                codeDialog.show();
                codeDialog.requestData(bean.getUserId());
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

        tabLayout.setTabTitle(title);
        // Opens on the recommendation fragment, matching the starting selectTabId of 0.
        switchJob();
        UserController controller = new UserController();
        HttpParams httpParams = new HttpParams();
        httpParams.put("storeUserId",bean.getStoreUserInfoId());
        // The answer arrives later in callback, which may change offLine after the check below has
        // already run.
        controller.getStoreInfo(httpParams,callback);
        // Decided from the intent extra only: when true, tapping the shop row toggles the image
        // panel between GONE and VISIBLE; otherwise the arrow is hidden and no listener is
        // attached.
        if (offLine) {
            shopDownView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imgInfoView.getVisibility() == View.GONE) {
                        imgInfoView.setVisibility(View.VISIBLE);
                    } else {
                        imgInfoView.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            ivDown.setVisibility(View.INVISIBLE);
        }
        rlNegation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the label text as shown, prefix included; before the store callback fills
                // it, this is whatever the layout holds.
                AppUtils.goMap(activity,tvAddress2.getText().toString());
            }
        });
    }

    /**
     * Confirm button: closes the dialog and asks the server to remove commissionerId, with
     * delCallback handling the answer.
     */
    DialogInterface.OnClickListener positiveClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            controller2.removeCommissioner(commissionerId, delCallback);
        }
    };
    DialogInterface.OnClickListener negationClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };
    /**
     * Although declared after positiveClick, it is only read when the confirm button is clicked,
     * long after construction, so it is set by then.
     */
    PositionController controller2 = new PositionController();
    ResponseCallback<ShopInfoBean> callback = new ResponseCallback<ShopInfoBean>() {
        @Override
        public void onSuccess(ShopInfoBean d) {
            // The shop fragment exists only after switchShop; until then the data waits in
            // shopInfo for switchShop to hand over.
            if (shopFragment != null) {
                shopFragment.fillData(d);
            }
            // Replaces the avatar loaded from the intent with the store's image.
            GlideUitl.load(activity,d.getHeadImgUrl(),ivHeader);
            // An empty full address turns offLine off; the row listener chosen in onCreate stays
            // as it was.
            if (TextUtils.isEmpty(d.getFullAddress())) {
                offLine = false;
            }
            shopInfo = d;
            imgParentView.fillData(d.getDetailsImgUrl());
            tvAddress2.setText("门店地址："+d.getAddress());
            tvBelongShop.setText("所属门店："+d.getStoreAbbreviationName());
        }

        // Errors are ignored, leaving the values taken from the intent on screen.
        @Override
        public void onError(String error) {

        }
    };
    ResponseCallback<String> delCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String d) {

            // Shows the server's message, then closes the screen.
            ToastUtil.getInstance().show(d);
            finish();
        }

        @Override
        public void onError(String error) {
            ToastUtil.getInstance().show(error);
        }
    };

    /**
     * Stores the tapped index and its title, then shows the recommendation fragment for 0 and the
     * shop fragment for any other index.
     */
    TabView1.Callback offlineListener = new TabView1.Callback() {
        @Override
        public void onItemClick(int selectTabId) {
            CommissionerDetailActivity.this.selectTabId = selectTabId;
            selectTab = title[selectTabId];
            if (CommissionerDetailActivity.this.selectTabId == 0) {
                switchJob();
            } else {
                switchShop();
            }
        }
    };

    /**
     * Keeps the server's invite code; a failure leaves inviteCode unchanged.
     */
    ResponseCallback<String> codeCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String d) {
            inviteCode = d;
        }

        @Override
        public void onError(String error) {

        }
    };



    public void getRegisterCode(String userId) {
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("url", Config.shareRegister);
    }

    public void switchShop() {
        // Each switch builds a fresh transaction and keeps it in ft.
        ft = fm.beginTransaction();
        if (jobRecommendFragment != null) {
            ft.hide(jobRecommendFragment);
        }
        // Adding under the tag "shop" is what lets onCreate find it again after recreation.
        if (shopFragment == null) {
            shopFragment = new ShopFragment();
            ft.add(R.id.fl_content, shopFragment, "shop");
        } else {
            ft.show(shopFragment);
        }
        // commit only schedules the transaction, so the field set on the next line is in place
        // before the new fragment is attached.
        ft.commit();
        // shopInfo stays null until the store callback succeeds; that callback then fills an
        // existing fragment directly through fillData.
        shopFragment.mShop = shopInfo;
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
        // Passes the commissioner id and isStore false after the commit, in the same way
        // switchShop passes the store info.
        jobRecommendFragment.id = commissionerId;
        jobRecommendFragment.isStore = false;

    }
}
