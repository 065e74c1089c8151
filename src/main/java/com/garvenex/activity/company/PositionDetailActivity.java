/*
 * Shows one job position as a colleague-facing or member-facing detail fragment, with share and
 * recommend actions. onCreate runs in one of two modes: a preview built from a PositionParams
 * extra through fillData, or a network load by job id. In the load mode, callback stores the
 * result in mBean, picks fragments by the user's status and syncs the recommend buttons. The
 * switch methods swap two tagged fragments inside fl_content and hand each one the shared mBean.
 * selectTabId is set by the tab callback and decides which picture the share buttons use. setView
 * assigns fm and binds the views, and onCreate reads fm right after super.onCreate.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.PositionBean;
import com.garvenex.bean.PositionParams;
import com.garvenex.bean.SharePicture;
import com.garvenex.config.AppContants;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.PositionController;
import com.garvenex.dialog.ShareDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.CodeHelp;
import com.garvenex.utils.ImageUtil;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.SmallApp;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.BottomShareMenu;
import com.garvenex.view.TabView2;

import java.util.Objects;

public class PositionDetailActivity extends BaseActivity {
    @BindView(R.id.ll_tab)
    LinearLayout tabView;
    @BindView(R.id.laborScreenshotView)
    LaborScreenshotView laborScreenshotView;
    @BindView(R.id.shopScreenshotView)
    ShopScreenshotView shopScreenshotView;
    @BindView(R.id.tabs)
    TabView2 tabLayout;
    @BindView(R.id.fl_content)
    View contentView;
    @BindView(R.id.ll_bottom)
    LinearLayout memberBottomView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_recommend2)
    TextView tvRecommend2;
    @BindView(R.id.tv_share_job)
    TextView tvShareJob;
    @BindView(R.id.ll_share)
    View llShare;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    /**
     * Set only in the job-id load mode of onCreate; preview mode never assigns it.
     */
    SkeletonScreen skeletonScreen;
    /**
     * 0 means the colleague tab and any other id means the member tab. Both refreshView and the
     * share click handlers read it.
     */
    int selectTabId = 0;
    /**
     * Shared by both fragments, both screenshot views and shareJob. It is filled either from the
     * server in callback or from the preview params in fillData.
     */
    PositionBean mBean;
    FragmentManager fm;
    /**
     * Replaced by a new transaction in every switch method, so it only refers to the most recent
     * one.
     */
    public FragmentTransaction ft;
    ColleagueDetailFragment colleagueDetailFragment;
    MemberDetailFragment memberDetailFragment;
    private String jobId;
    /**
     * Written by a share click handler just before requeJobShare runs. It is read later by the
     * "share picture" menu option.
     */
    SharePicture sharePicture;
    /**
     * Read once in onCreate from the current user. It chooses whether a non-labour user on tab 0
     * gets the picture dialog directly.
     */
    boolean residentService;

    /**
     * Called after adding a recommendation. The returned string becomes the tag that a later
     * removal call sends back.
     */
    ResponseCallback<String> recommendCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            showToast("已设为推荐");
            setRecommend(data);
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }
    };

    /**
     * Called after removing a recommendation. It only resets the labels, so the old tag value
     * stays on the buttons.
     */
    ResponseCallback<String> cancelRecommendCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            showToast("已取消推荐");
            cancelRecommend();
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }
    };

    ResponseCallback<PositionBean> callback = new ResponseCallback<PositionBean>() {
        @Override
        public void onSuccess(PositionBean bean) {
            skeletonScreen.hide();
            mBean = bean;
            // Labour users get both fragments, with the colleague one shown. Everyone else loses
            // the tab bar and sees only the member fragment.
            if (getUser_2().getStatus() == UserTypeContancts.LABOUR) {
                switchColleague1();
            } else {
                tabView.setVisibility(View.GONE);
                switchMember();
            }

            // An empty collect id means the job is not recommended. Otherwise that id is stored as
            // the tag used for removal.
            if (TextUtils.isEmpty(bean.getJobCollectId())) {
                cancelRecommend();
            } else {
                setRecommend(bean.getJobCollectId());
            }

            // The screenshot views are given the loaded job here. The share pictures they later
            // produce depend on this having happened.
            shopScreenshotView.mBean = mBean;
            String userName = UserSharedPreferencesUtil.getString(activity, "userNAME_O");
            String phone = UserSharedPreferencesUtil.getString(activity, "PHONE_ORI");
            shopScreenshotView.fillShareData(userName, phone);

            laborScreenshotView.bean = mBean;
            laborScreenshotView.fillData();

            // Labour users get the share bar. Other users get the member bottom bar instead.
            if (getUser_2().getStatus() == UserTypeContancts.LABOUR) {
                memberBottomView.setVisibility(View.GONE);
                llShare.setVisibility(View.VISIBLE);
            } else {
                memberBottomView.setVisibility(View.VISIBLE);
                llShare.setVisibility(View.GONE);
            }
        }

        // On failure mBean stays null while the colleague fragment is still shown. Any handler
        // that reads mBean (recommend, shareJob) will then dereference null.
        @Override
        public void onError(String msg) {
            skeletonScreen.hide();
            switchColleague();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up fragments by the same tags the switch methods use when adding them. After the
        // activity is recreated, the existing fragments are reused instead of being added a second
        // time.
        memberDetailFragment = (MemberDetailFragment) fm.findFragmentByTag("member");
        colleagueDetailFragment = (ColleagueDetailFragment) fm.findFragmentByTag("colleague");
        this.tvTitle.setText("职位详情");
        residentService = getUser_2().isResidentFactory();
        PositionParams params = (PositionParams) getIntent().getSerializableExtra("params_preview");
        // Preview mode: nothing is loaded from the server. The share button becomes a publish
        // button that forwards the same params to PublicPositionActivity.
        if (params != null) {
            tvRecord.setVisibility(View.GONE);
            fillData(params);
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PublicPositionActivity.class);
                    intent.putExtra("params_preview", params);
                    redirectActivity(intent, false);
                }
            });
            tvShare.setText("立即发布");
            memberBottomView.setVisibility(View.GONE);
            switchColleague1();
        } else {
            // The skeleton covers the content area until callback or its error path hides it.
            skeletonScreen = Skeleton.bind(contentView)
                    .load(R.layout.fragment_colleague_detail_stoken)
                    .shimmer(false)
                    .angle(12)
                    .show();
            skeletonScreen.show();
            jobId = getIntent().getStringExtra("jobId");
            // This controller is captured by the recommend click handlers below, so they share one
            // instance.
            PositionController controller = new PositionController();
            controller.getJobInfo(jobId, callback);
            tvRecord.setText("更新记录");
            tvRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, RefreshRecordActivity.class);
                    intent.putExtra("jobId", jobId);
                    redirectActivity(intent, false);
                }
            });
            memberBottomView.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);

            // The shop screenshot view gets the job and user ids and starts its own request,
            // separate from the getJobInfo call.
            shopScreenshotView.jobId = jobId;
            shopScreenshotView.userId = getUser_2().getUserId();
            shopScreenshotView.request();

            if (getUser_2().getStatus() == UserTypeContancts.LABOUR) {
                laborScreenshotView.setVisibility(View.VISIBLE);
                shopScreenshotView.setVisibility(View.VISIBLE);

                tvShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On tab 0 the labour picture goes straight to a dialog. On any other tab,
                        // the shop picture is stored first and the share menu is offered.
                        if (selectTabId == 0) {
                            SharePicture picture = laborScreenshotView.getPicture();
                            ShareDialog shareDialog = new ShareDialog(activity);
                            shareDialog.picture = picture;
                            shareDialog.show();
                        } else {
                            sharePicture = shopScreenshotView.getPicture();
                            requeJobShare();
                        }
                    }
                });
                tvRecommend2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A job whose status equals AppContants.finsh cannot be recommended. The
                        // toast is shown and the request is skipped.
                        if (AppContants.finsh == mBean.getJobStatus()) {
                            showToast("职位已下架，无法设置推荐且在门店或主页不显示，会员服务机构也不显示");
                            return;
                        }
                        // The button text acts as the toggle state. The "设为推荐" label sends an add
                        // request, and any other label removes the recommendation using the id
                        // stored in the tag by setRecommend.
                        if (Objects.equals(tvRecommend2.getText().toString(), "设为推荐")) {
                            controller.addRecommend(jobId, recommendCall);
                        } else {
                            String tagValue = TextUtils.getTagValue(tvRecommend2);
                            controller.removeRecommend(tagValue, cancelRecommendCall);
                        }
                    }
                });
            } else {
                // INVISIBLE hides these views but, unlike GONE, keeps them measured and laid out.
                laborScreenshotView.setVisibility(View.INVISIBLE);
                shopScreenshotView.setVisibility(View.INVISIBLE);
                tvShareJob.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A direct picture dialog happens only on tab 0 for resident-factory
                        // users. Every other case goes through the share menu with the shop
                        // picture.
                        if (selectTabId == 0 && residentService) {
                            SharePicture picture = residentService ? shopScreenshotView.getPicture() : laborScreenshotView.getPicture();
                            ShareDialog shareDialog = new ShareDialog(activity);
                            shareDialog.picture = picture;
                            shareDialog.show();
                        } else {
                            sharePicture = shopScreenshotView.getPicture();
                            requeJobShare();
                        }
                    }
                });

                tvRecommend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppContants.finsh == mBean.getJobStatus()) {
                            showToast("职位已下架，无法设置推荐且在门店或主页不显示，会员服务机构也不显示");
                            return;
                        }

                        if (Objects.equals(tvRecommend.getText().toString(), "设为推荐")) {
                            controller.addRecommend(jobId, recommendCall);
                        } else {
                            String tagValue = TextUtils.getTagValue(tvRecommend);
                            controller.removeRecommend(tagValue, cancelRecommendCall);
                        }
                    }
                });
            }
        }
    }

    /**
     * Offers three share options. sharePicture must already be assigned, because the "pager"
     * option reads the field when it is tapped rather than when the menu is built.
     */
    void requeJobShare() {
        BottomShareMenu shareMenu = new BottomShareMenu(activity);
        shareMenu.setCallback(new BottomShareMenu.Callback() {
            @Override
            public void onSelectFriend() {
                // The friend option builds its own bitmap from contentView in shareJob and does
                // not use sharePicture.
                shareJob();
                shareMenu.recyclePopupWindow();
            }

            @Override
            public void onSelectPager() {
                shareMenu.recyclePopupWindow();
                ShareDialog shareDialog = new ShareDialog(activity);
                shareDialog.picture = sharePicture;
                shareDialog.show();
            }

            @Override
            public void onSaveCode() {
                shopScreenshotView.saveSmallCode();
                showToast("已保存相册");
                shareMenu.recyclePopupWindow();
            }
        });
        shareMenu.show();
    }

    /**
     * Shares a mini-app page for this job. The page path carries the job id, the current time in
     * milliseconds and the user id. For example, job 42 and user 7 give
     * "pages/findJob/jobDetail/index?jobid=42&time=<millis>&userid=7".
     */
    public void shareJob() {
        SmallApp app = new SmallApp(activity);
        long currentTimeMillis = System.currentTimeMillis();
        String page = "pages/findJob/jobDetail/index?jobid=" + mBean.getId()
                + "&time=" + currentTimeMillis + "&userid=" + getUser_2().getUserId();
        // The thumbnail is a capture of the visible content area. It is scaled with factors 0.3 on
        // both axes and then cut with offsets of 10dp and 100dp converted to pixels.
        Bitmap origin = CodeHelp.convertViewToBitmap(contentView);
        origin = ImageUtil.scaleBitmap(origin, 0.3f, 0.3f);
        Bitmap resutl = ImageUtil.cutBitmap(origin, ScreenUtil.dp2px(10f), ScreenUtil.dp2px(100f));
        String userName = UserSharedPreferencesUtil.getString(activity, "userNAME_O");
        // The title joins the stored user name, the fixed "正在招聘" text and the job name. It depends
        // on mBean being set.
        String title = userName + "正在招聘" + mBean.jobName;
        app.shareApp(page, resutl, title);
    }


    /**
     * Copies preview params into mBean and creates mBean first if needed. Four fields are
     * overwritten only when the param is non-null, so a null there keeps the bean's current value.
     * Every other field is copied as is, including nulls.
     */
    private void fillData(PositionParams params) {
        if (mBean == null) {
            mBean = new PositionBean();
        }

        mBean.setUserHourSalary(params.userHourSalary);
        if (params.userSalaryType != null) {
            mBean.setUserSalaryType(params.userSalaryType);
        }
        mBean.setUserMaxSalary(params.userMaxSalary);
        mBean.setUserMinSalary(params.userMinSalary);
        mBean.setJobType(params.jobType);
        mBean.jobName = params.jobName;
        mBean.setFactoryId(params.factoryId);
        if (params.confirmSalaryType != null) {
            mBean.setConfirmSalaryType(params.confirmSalaryType);
        }

        mBean.setWelfareTag(params.welfareTag);
        mBean.setAddress(params.address);
        mBean.setProvinces(params.provinces);
        mBean.setUserConsolidatedIncome(params.userConsolidatedIncome);
        mBean.setUserSalaryStandard(params.userSalaryStandard);
        if (params.userGrantSalaryType != null) {
            mBean.setUserGrantSalaryType(params.userGrantSalaryType);
        }
        mBean.setUserGrantSalaryTime(params.userGrantSalaryTime);
        mBean.setUserSalaryConstitute(params.userSalaryConstitute);
        mBean.setUserRatepayingExplain(params.userRatepayingExplain);
        mBean.setUserMealsExplain(params.userMealsExplain);
        mBean.setUserResidenceExplain(params.userResidenceExplain);
        mBean.setUserInsuranceExplain(params.userInsuranceExplain);
        mBean.setUserElseWelfare(params.userElseWelfare);
        mBean.setUserWorkContent(params.userWorkContent);
        mBean.setUserWorkTime(params.userWorkTime);
        mBean.setUserWorkType(params.userWorkType);
        mBean.setUserWorkArea(params.userWorkArea);
        mBean.setUserManAgeMin(params.userManAgeMin);
        mBean.setUserManAgeMax(params.userManAgeMax);
        mBean.setUserWomanAgeMin(params.userWomanAgeMin);
        mBean.setUserWomanAgeMax(params.userWomanAgeMax);
        if (params.userEducationRequire != null) {
            mBean.setUserEducationRequire(params.userEducationRequire);
        }
        mBean.setUserAreaRequire(params.userAreaRequire);
        mBean.setUserElseRequire(params.userElseRequire);

        mBean.setGroupHourSalary(params.groupHourSalary);
        mBean.setGroupManageCost(params.groupManageCost);
        mBean.setGroupReturnCost(params.groupReturnCost);
        mBean.setGroupExplain(params.groupExplain);
        mBean.setContacts(params.contacts);
    }

    @Override
    protected void setView() {
        // ButterKnife.bind must follow setContentView so that the bound fields find their views.
        // fm is assigned here and is needed by onCreate's fragment lookups.
        setContentView(R.layout.activity_position_detail);
        ButterKnife.bind(this);
        requestReadWritePermission();
        hideLine();
        fm = getSupportFragmentManager();
        tabLayout.setTabTitle(AppContants.tabDetail);
        tabLayout.setCallback(tabSelectedListener);
        tvShare.setBackgroundColor(getResources().getColor(R.color.yellow_color1));
        tvShare.setText("分享订单给同行");
    }

    /**
     * Puts both recommend buttons into the recommended state and stores the recommendation id as
     * their tag. The removal handlers read that tag.
     */
    public void setRecommend(String data) {
        tvRecommend.setTag(data);
        tvRecommend.setText("取消推荐");
        TextUtils.setDrawbleLeft(tvRecommend, R.drawable.ic_alreadly_recommend);

        tvRecommend2.setTag(data);
        tvRecommend2.setText("取消推荐");
        TextUtils.setDrawbleLeft(tvRecommend2, R.drawable.ic_alreadly_recommend);
    }

    /**
     * Resets both buttons to the "设为推荐" label, which the click handlers treat as the
     * not-recommended state.
     */
    public void cancelRecommend() {
        tvRecommend.setText("设为推荐");
        TextUtils.setDrawbleLeft(tvRecommend, R.drawable.ic_recommend);

        tvRecommend2.setText("设为推荐");
        TextUtils.setDrawbleLeft(tvRecommend2, R.drawable.ic_recommend);
    }

    @OnClick({R.id.ll_collect, R.id.ll_send})
    void onBottomClick(View view) {
        switch (view.getId()) {
            case R.id.ll_send: {
                break;
            }
            case R.id.ll_collect: {
                break;
            }
        }
    }

    /**
     * Stores the chosen tab before refreshView, so that refreshView and the share handlers see the
     * new id.
     */
    TabView2.Callback tabSelectedListener = new TabView2.Callback() {
        @Override
        public void onItemClick(int id) {
            selectTabId = id;
            refreshView();
        }
    };

    /**
     * Tab 0 is the colleague view and any other tab is the member view. An empty job id forces the
     * share bar on; a null mBean leaves the bottom bars as they are.
     */
    private void refreshView() {
        if (selectTabId == 0) {
            tvShare.setBackgroundColor(getResources().getColor(R.color.yellow_color1));
            tvShare.setText("分享订单给同行");
            switchColleague();
        } else {
            tvShare.setText("分享职位给会员");
            tvShare.setBackgroundColor(getResources().getColor(R.color.blue_color));
            switchMember();
        }
        if (mBean != null && TextUtils.isEmpty(mBean.getId())) {
            memberBottomView.setVisibility(View.GONE);
            llShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets the member fragment start the same mini-app share that the share menu's friend option
     * uses.
     */
    MemberDetailFragment.ShareCall call = new MemberDetailFragment.ShareCall() {
        @Override
        public void onCall() {
            shareJob();
        }
    };

    /**
     * Hides the colleague fragment if it exists, then adds the member fragment under the "member"
     * tag or shows the existing one. commitAllowingStateLoss avoids the exception a plain commit
     * throws after the state has been saved.
     */
    void switchMember() {
        ft = fm.beginTransaction();
        if (colleagueDetailFragment != null) {
            ft.hide(colleagueDetailFragment);
        }
        if (memberDetailFragment == null) {
            memberDetailFragment = new MemberDetailFragment();
            ft.add(R.id.fl_content, memberDetailFragment, "member");
        } else {
            ft.show(memberDetailFragment);
        }
        // The bean is reassigned on every switch, so the fragment always points at the current
        // mBean.
        memberDetailFragment.bean = mBean;
        ft.commitAllowingStateLoss();
        memberDetailFragment.shareCall = call;
    }

    /**
     * Mirror of switchMember: hides the member fragment and adds or shows the colleague fragment
     * under the "colleague" tag.
     */
    void switchColleague() {
        ft = fm.beginTransaction();
        if (memberDetailFragment != null) {
            ft.hide(memberDetailFragment);
        }
        if (colleagueDetailFragment == null) {
            colleagueDetailFragment = new ColleagueDetailFragment();
            ft.add(R.id.fl_content, colleagueDetailFragment, "colleague");
        } else {
            ft.show(colleagueDetailFragment);
        }
        colleagueDetailFragment.bean = mBean;
        ft.commitAllowingStateLoss();
    }

    /**
     * Unlike switchColleague, this adds the member fragment too if it is missing and hides it in
     * the same transaction. A later switchMember can then just show it.
     */
    void switchColleague1() {
        ft = fm.beginTransaction();
        if (memberDetailFragment == null) {
            memberDetailFragment = new MemberDetailFragment();
            memberDetailFragment.bean = mBean;
            ft.add(R.id.fl_content, memberDetailFragment, "member");
        }
        // This runs even when the fragment was just added, so the new member fragment starts out
        // hidden.
        ft.hide(memberDetailFragment);
        if (colleagueDetailFragment == null) {
            colleagueDetailFragment = new ColleagueDetailFragment();
            ft.add(R.id.fl_content, colleagueDetailFragment, "colleague");
        } else {
            ft.show(colleagueDetailFragment);
        }
        colleagueDetailFragment.bean = mBean;
        ft.commitAllowingStateLoss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
