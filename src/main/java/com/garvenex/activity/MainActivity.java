/*
 * Acts as the main screen after launch: it picks a user type, builds that type's list of tab
 * fragments and the matching bottom navigation bar, and switches tabs by hiding the current
 * fragment and showing the chosen one. The user type comes from the stored login when one exists,
 * otherwise from the launching intent, with LABOUR as the fallback. Setup is split between
 * setView, which binds views, registers push alias and tags and starts the app-code and version
 * requests, and onCreate, which refreshes the token and builds the tabs. Network results come back
 * through ResponseCallback fields that write to shared preferences or update the bar. Token-expiry
 * events arrive over EventBus, which is registered in onCreate and unregistered in onDestroy.
 */
package com.garvenex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.garvenex.R;
import com.garvenex.activity.commissioner.CommissionerEmployFragment;
import com.garvenex.activity.commissioner.CommissionerMeFragment;
import com.garvenex.activity.commissioner.CommissionerWorkFragment;
import com.garvenex.activity.company.EmployerFragment;
import com.garvenex.activity.company.SupplyFragment;
import com.garvenex.activity.company.WorkBenchFragment;
import com.garvenex.activity.company.me.LaborMeFragment;
import com.garvenex.activity.resident.ResidentEmployFragment;
import com.garvenex.activity.resident.StationMeFragment;
import com.garvenex.activity.shop.InviteFragment;
import com.garvenex.activity.shop.ShopEmployerFragment;
import com.garvenex.activity.shop.ShopMeFragment;
import com.garvenex.activity.shop.ShopWorkFragment;
import com.garvenex.activity.user.LoginActivity;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.UserBaseBean;
import com.garvenex.bean.VersionBean;
import com.garvenex.config.AppContants;
import com.garvenex.config.Config;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.UserController;
import com.garvenex.controller.VersionUpdate;
import com.garvenex.db.BottomNagetionConfig;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.dialog.ProtocolDialog;
import com.garvenex.eventbus.TokenExpireEvent;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppSharePreferencesUtil;
import com.garvenex.utils.LogUtil;
import com.garvenex.utils.NotifacitonPermission;
import com.garvenex.utils.StatusBarUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.BottomNatigationView;
import com.lzy.okgo.model.HttpParams;
import com.xsj.crasheye.Crasheye;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Shared controller for the app-code, version and base-info requests; onDestroy calls
     * cancelRequest on it.
     */
    UserController controller = new UserController();
    /**
     * Holds the token-expiry dialog so that onDestroy can dismiss it if it is still showing when
     * the activity goes away.
     */
    AlertDialog alertDialog;
    @BindView(R.id.lay_fram)
    FrameLayout layout;
    @BindView(R.id.nav_view)
    BottomNatigationView navView;
    /**
     * The fragment now shown in lay_fram; setDefaultFragment hides it before showing the next one.
     */
    private Fragment currentFragment;
    BottomNagetionConfig bottomNagetionConfig;
    NotifacitonPermission notifacitonPermission;
    /**
     * Stores the logged-in user's name and phone in the user preferences under fixed keys; a
     * failed request changes nothing.
     */
    ResponseCallback<UserBaseBean> UserBaseCall = new ResponseCallback<UserBaseBean>() {
        @Override
        public void onSuccess(UserBaseBean values) {
            UserSharedPreferencesUtil.saveString(activity, "userNAME_O", values.getName());
            UserSharedPreferencesUtil.saveString(activity, "PHONE_ORI", values.getPhone());
        }

        @Override
        public void onError(String msg) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so token-expiry events posted while the tabs are being built are not
        // missed; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        bottomNagetionConfig = new BottomNagetionConfig(activity);
        //region 刷新token
        int userType = getIntent().getIntExtra("userType", -1);
        // A missing "userType" extra (value -1) while logged in means a normal relaunch, so the
        // token is refreshed. The "refresh token..." flag is set true before the request, and
        // refreshCall sets it back to false.
        if (isLoginStatus() && userType == -1) {
            UserSharedPreferencesUtil.saveBoolean(activity, "refresh token...", true);
            // A local controller used only for the refresh request, separate from the field.
            UserController controller = new UserController();
            controller.refreshToken(refreshCall);
        }
//endregion
        if (isLoginStatus()) {
            // When logged in, the stored user status replaces any type passed in the intent.
            userType = getUser_2().getStatus();
            navView.setVisibility(View.VISIBLE);
        } else {
            if (userType == -1)
                userType = UserTypeContancts.LABOUR;
            // Logged-out users get no bottom bar. The frame's bottom margin is set to 0 so the
            // fragment fills the space the bar would have used.
            navView.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
            params.bottomMargin = 0;
            layout.setLayoutParams(params);
        }
        // Each branch below sets three things that must line up: the fragment list, the bar items
        // and a listener whose tab tags map to indexes in that list. If userType matches none of
        // the four types, fragments and the listener stay null.
        if (UserTypeContancts.LABOUR == userType) {
            navView.prominent = false;
            StatusBarUtil.setLightMode(activity);
            fragments = getLaborFragments();
            navView.fillData(bottomNagetionConfig.getLabourData());

            // Worker tabs: home, employ, invite, work and me map to indexes 0 to 4. invite and me
            // switch the status bar to dark mode; the other tabs use light mode.
            mOnNavigationItemSelectedListener = new BottomNatigationView.Callback() {
                @Override
                public void onItemClick(String tag, BottomNatigationView.Item item) {
                    switch (tag) {
                        case "home":
                            setDefaultFragment(0);
                            toolbar.setVisibility(View.GONE);
                            StatusBarUtil.setLightMode(activity);
                            break;
                        case "employ":
                            setDefaultFragment(1);
                            toolbar.setVisibility(View.GONE);
                            StatusBarUtil.setLightMode(activity);
                            break;
                        case "invite":
                            setDefaultFragment(2);
                            toolbar.setVisibility(View.GONE);
                            StatusBarUtil.setDarkMode(activity);
                            break;
                        case "work":
                            setDefaultFragment(3);
                            toolbar.setVisibility(View.GONE);
                            StatusBarUtil.setLightMode(activity);
                            break;
                        case "me":
                            setDefaultFragment(4);
                            toolbar.setVisibility(View.GONE);
                            StatusBarUtil.setDarkMode(activity);
                            break;
                    }
                }
            };
        } else if (UserTypeContancts.PROXYER == userType) {
            navView.prominent = false;
            fragments = getCommissionerFragments();
            StatusBarUtil.setLightMode(activity);
            navView.fillData(bottomNagetionConfig.getStoreData());

            mOnNavigationItemSelectedListener = new BottomNatigationView.Callback() {
                @Override
                public void onItemClick(String tag, BottomNatigationView.Item item) {
                    switch (tag) {
                        case "home":
                            setDefaultFragment(0);
                            StatusBarUtil.setLightMode(activity);
                            break;
                        case "employ":
                            setDefaultFragment(1);
                            toolbar.setVisibility(View.GONE);
                            StatusBarUtil.setLightMode(activity);
                            break;
                        case "invite":
                            setDefaultFragment(2);
                            toolbar.setVisibility(View.GONE);
                            StatusBarUtil.setDarkMode(activity);
                            break;
                        case "work":
                            toolbar.setVisibility(View.GONE);
                            setDefaultFragment(3);
                            StatusBarUtil.setLightMode(activity);
                            break;
                        case "me":
                            setDefaultFragment(4);
                            toolbar.setVisibility(View.GONE);
                            StatusBarUtil.setDarkMode(activity);
                            break;
                    }
                }
            };
        } else if (UserTypeContancts.SHOP == userType) {
            navView.prominent = false;
            StatusBarUtil.setLightMode(activity);
            navView.fillData(bottomNagetionConfig.getStoreData());
            fragments = getShopFragments();
            mOnNavigationItemSelectedListener = new BottomNatigationView.Callback() {
                @Override
                public void onItemClick(String tag, BottomNatigationView.Item item) {
                    switch (tag) {
                        case "home":
                            setDefaultFragment(0);
                            toolbar.setVisibility(View.GONE);
                            StatusBarUtil.setLightMode(activity);
                            break;
                        case "employ":
                            setDefaultFragment(1);
                            toolbar.setVisibility(View.GONE);
                            StatusBarUtil.setLightMode(activity);
                            break;
                        case "invite":
                            setDefaultFragment(2);
                            toolbar.setVisibility(View.GONE);
                            StatusBarUtil.setDarkMode(activity);
                            break;
                        case "work":
                            setDefaultFragment(3);
                            toolbar.setVisibility(View.GONE);
                            StatusBarUtil.setLightMode(activity);
                            break;
                        case "me":
                            setDefaultFragment(4);
                            toolbar.setVisibility(View.GONE);
                            StatusBarUtil.setDarkMode(activity);
                            break;
                    }
                }
            };
        } else if (UserTypeContancts.STATIONED == userType) {
            fragments = getStationFragments();
            navView.fillData(bottomNagetionConfig.getStationData());
            mOnNavigationItemSelectedListener = new BottomNatigationView.Callback() {
                @Override
                public void onItemClick(String tag, BottomNatigationView.Item item) {
                    switch (tag) {
                        case "work":
                            setDefaultFragment(0);
                            toolbar.setVisibility(View.GONE);
                            StatusBarUtil.setLightMode(activity);
                            break;
                        case "msg":
                            toolbar.setVisibility(View.GONE);
                            setDefaultFragment(1);
                            StatusBarUtil.setLightMode(activity);
                            break;
                        case "me":
                            setDefaultFragment(2);
                            toolbar.setVisibility(View.GONE);
                            StatusBarUtil.setDarkMode(activity);
                            break;
                    }
                }
            };
        }

        // The listener may be null here when no user type matched.
        navView.setCallback(mOnNavigationItemSelectedListener);
        // Shows the first tab. If fragments is null, setDefaultFragment returns before committing
        // anything.
        setDefaultFragment(0);

        if (isLoginStatus()) {
            // Only a logged-in user has an id to look up; the result is stored by UserBaseCall.
            controller.getBaseUserInfo(getUser_2().getUserId(), UserBaseCall);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base status-bar setup and makes the status bar translucent over fragment
        // content.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    /**
     * 底部工具栏选择监听
     */
    BottomNatigationView.Callback mOnNavigationItemSelectedListener;


    /**
     * Stores the association code returned by the server under "code". setView first empties this
     * value, so a failed request leaves it as an empty string.
     */
    ResponseCallback<String> codeCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String values) {
            UserSharedPreferencesUtil.saveString(activity, "code", values);
        }

        @Override
        public void onError(String msg) {
        }
    };

    /**
     * Saves the new token, then clears the "refresh token..." flag after a 1000 ms delay posted on
     * navView. On error the flag is cleared at once.
     */
    ResponseCallback<String> refreshCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(final String values) {
            UserSharedPreferencesUtil.saveString(activity, "TOKEN", values);
            navView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UserSharedPreferencesUtil.saveBoolean(activity, "refresh token...", false);
                }
            }, 1000);
        }

        @Override
        public void onError(String msg) {
            UserSharedPreferencesUtil.saveBoolean(activity, "refresh token...", false);
        }
    };

    /**
     * Tab fragments for the current user type, where list index equals tab index. onDestroy clears
     * it and sets it to null.
     */
    ArrayList<Fragment> fragments;

    @Override
    protected void setView() {
        // onCreate uses navView and layout right after super.onCreate, so these views must be
        // bound here before then.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        hideBackArrow();
        //初始化极光
        initJpush();
        //获取下关联码
        HttpParams params = new HttpParams();
        // Asks the server for the user's code for the share-register address.
        params.put("userId", getUser_2().getUserId());
        params.put("url", Config.shareRegister);
        // Empties any stored code before the new request, so a code from an earlier run is not
        // read while this one is pending.
        UserSharedPreferencesUtil.saveString(activity, "code", "");
        controller.getAppCode(params, codeCall);
        //如果是第一次启动显示用户协议
        if (AppSharePreferencesUtil.getBooleanForAPP(activity, "is first show dialog", true))
            privacyShow();
        else {
            controller.getVersionInfo(callback);
            //创建缓存文件夹
            File file = new File(AppContants.ROOT_DIR);
            // mkdir creates a single directory level. The Excel folder is created only when the
            // root folder was missing on this launch.
            if (!file.exists()) {
                requestReadWritePermission();//读写权限
                file.mkdir();
                File exceFile = new File(AppContants.EXCEL_DIR);
                if (!exceFile.exists())
                    exceFile.mkdir();
            }
        }
        //变更jpush id
        String regId = JPushInterface.getRegistrationID(activity);
        // Stores the push registration id only when it is non-empty, so an empty id does not
        // overwrite a saved one.
        if (!TextUtils.isEmpty(regId))
            AppSharePreferencesUtil.saveStringForApp(activity, "Registration Id", regId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The returned flag is not stored.
        getIntent().getBooleanExtra("jpush", false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the extras from the newest
        // launch.
        setIntent(intent);
    }

    /**
     * After the version check, either offers the download when an update exists or, when none
     * does, asks once about notification permission.
     */
    ResponseCallback<VersionBean> callback = new ResponseCallback<VersionBean>() {
        @Override
        public void onSuccess(VersionBean values) {
            // A response that arrives after the screen has closed must not open dialogs.
            if (activity.isDestroyed() || activity.isFinishing() || activity == null)
                return;
            VersionUpdate versionUpdate = new VersionUpdate(values, activity);
            if (versionUpdate.isUpdate()) {
                requestReadWritePermission();
                // The toolbar is passed to the download dialog as its anchor view.
                versionUpdate.showDialogForDownload(toolbar);
            } else {
                notifacitonPermission = new NotifacitonPermission();
                // The prompt appears only while notifications are off and the user has never
                // pressed cancel on it.
                if (!notifacitonPermission.isNotificationEnabled(activity) && !AppSharePreferencesUtil.getBooleanForAPP(activity, "first cancel notion", false)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("检测到您没有打开通知权限，是否去打开");
                    builder.setNegativeButton("取消", pernegativeListener);
                    builder.setPositiveButton("确定", perpositiveListener);
                    builder.create().show();
                }
            }
        }

        @Override
        public void onError(String msg) {

        }
    };
    /**
     * Cancelling records "first cancel notion", so the notification prompt is not shown again.
     */
    DialogInterface.OnClickListener pernegativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            AppSharePreferencesUtil.saveBooleanForAPP(activity, "first cancel notion", true);
        }
    };
    /**
     * Relies on notifacitonPermission, which the version callback sets just before it shows this
     * dialog.
     */
    DialogInterface.OnClickListener perpositiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            notifacitonPermission.open(activity);
        }
    };

    /**
     * 获取底部工具的位置 消息
     *
     * @return
     */
    public int getNotifyPosition() {
        // Maps the user type to the tab that shows the message badge: 2 for workers, 1 for station
        // accounts, 3 for all other types. For a station account, 1 is the NotifyFragment tab.
        int position = 3;
        if (getUser_2().getStatus() == UserTypeContancts.LABOUR) {
            position = 2;
        } else if (getUser_2().getStatus() == UserTypeContancts.STATIONED) {
            position = 1;
        }
        return position;
    }

    /**
     * 初始化极光
     */
    void initJpush() {
        // Uses the user id as the push alias, so pushes can target one user. The tag set holds a
        // single tag: the status number as text.
        JPushInterface.setAlias(activity, AppContants.ALIAS_SEQUENCE, getUser_2().getUserId());
        Set<String> tagSet = new TreeSet<>();
        tagSet.add(getUser_2().getStatus() + "");
        JPushInterface.setTags(activity, AppContants.TAGS, tagSet);
        LogUtil.d("jpush id=" + JPushInterface.getRegistrationID(activity));
    }

    //显示未读消息数
    ResponseCallback<String> msgCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String values) {
            // Puts the unread count, parsed from the response text, on the badge of the tab chosen
            // by getNotifyPosition.
            int position = getNotifyPosition();
            navView.changeMsgCount(position, TextUtils.stringToInt(values));
        }

        @Override
        public void onError(String msg) {
            // On failure, sets the badge at index 2 to 0 whatever the user type.
            navView.changeMsgCount(2, 0);
        }
    };

    /**
     * 默认加载Fragment
     */
    public void setDefaultFragment(int fragmentPosition) {
        // Each call hides the current fragment, adds the target on first use with its index as the
        // tag, shows it and commits. Fragments that are already added are only hidden and shown,
        // so they keep their views and state.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentFragment != null)
            transaction.hide(currentFragment);
        if (fragments == null)
            return;
        // A fragment is added only once. Adding it again would throw, since it is already
        // attached.
        if (!fragments.get(fragmentPosition).isAdded()) {
            // The tag is the index as text, for example "3" for the fourth tab.
            transaction.add(R.id.lay_fram, fragments.get(fragmentPosition), fragmentPosition + "");
        }
        transaction.show(fragments.get(fragmentPosition));
        // commitAllowingStateLoss does not throw when called after state has been saved, for
        // example from a late callback.
        transaction.commitAllowingStateLoss();
        // fragmentPosition must be within the current list. Index 3 on the three-item station list
        // would throw IndexOutOfBoundsException.
        currentFragment = fragments.get(fragmentPosition);
        // Saves the selected tab index in the app-wide preferences.
        AppSharePreferencesUtil.saveIntForApp(activity, "tab index bottom", fragmentPosition + 0);
    }


    /**
     * 获取工人的五个fragment
     *
     * @return
     */
    private ArrayList<Fragment> getLaborFragments() {
        // Order must match the worker tab tags: home, employ, invite, work, me.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new SupplyFragment());
        fragments.add(new EmployerFragment());
        fragments.add(new InviteFragment());
        fragments.add(new WorkBenchFragment());
        fragments.add(new LaborMeFragment());
        return fragments;
    }

    /**
     * 店铺的五个fragment
     *
     * @return
     */
    private ArrayList<Fragment> getShopFragments() {
        // Same order as the worker list, with shop-specific employ, work and me fragments.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new SupplyFragment());
        fragments.add(new ShopEmployerFragment());
        fragments.add(new InviteFragment());
        fragments.add(new ShopWorkFragment());
        fragments.add(new ShopMeFragment());
        return fragments;
    }

    /**
     * 社区的3个fragment
     *
     * @return
     */
    private ArrayList<Fragment> getStationFragments() {
        // Order matches the station tags work, msg and me; NotifyFragment at index 1 is the tab
        // that getNotifyPosition returns for this type.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ResidentEmployFragment());
        fragments.add(new NotifyFragment());
        fragments.add(new StationMeFragment());
        return fragments;
    }

    /**
     * 专员的五个Fragment
     *
     * @return
     */
    private ArrayList<Fragment> getCommissionerFragments() {
        // Commissioners share the supply and invite fragments with the other five-tab types.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new SupplyFragment());
        fragments.add(new CommissionerEmployFragment());
        fragments.add(new InviteFragment());
        fragments.add(new CommissionerWorkFragment());
        fragments.add(new CommissionerMeFragment());
        return fragments;
    }

    /**
     * Delivered on the main thread, so the dialog can be built directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TokenExpireEvent event) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;
        // Code 4201 means the account was deleted. It gets a single button that leads to login;
        // any other code gets a re-login prompt with two choices.
        if (event.code == 4201) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("您的账号已被删除");
            builder.setOnlyPositiveButton(true);
            builder.setPositiveButton("我知道了", positiveListener);
            alertDialog = builder.create();
            alertDialog.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("你的帐号登录过期或已在其他设备登录，请重新登录");
            builder.setTitle("");
            builder.setNegativeButton("我知道了", negativeListener);
            builder.setPositiveButton("重新登录", positiveListener);
            alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Clears the stored user data and closes this screen without opening login.
     */
    DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            UserSharedPreferencesUtil.clean(activity);
            finish();
        }
    };
    /**
     * Clears the stored user data and moves to LoginActivity; the true argument is passed through
     * to redirectActivity.
     */
    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            UserSharedPreferencesUtil.clean(activity);
            redirectActivity(LoginActivity.class, true);
        }
    };

    /**
     * 返回的时候 清除掉 别名和标签
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back removes the push alias and tags before finishing, so this device stops receiving
        // pushes aimed at the user. The key event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            JPushInterface.deleteAlias(activity, AppContants.ALIAS_SEQUENCE);
            JPushInterface.cleanTags(activity, AppContants.TAGS);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that onCreate registered.
        EventBus.getDefault().unregister(this);
        // Clears and drops the fragment list, so later tab switches return early at the null
        // check.
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        // Stops pending requests on the shared controller so their callbacks do not touch a
        // destroyed screen.
        if (controller != null)
            controller.cancelRequest();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    //是否第一次启动，如果是第一次启动显示用户协议弹窗
    public boolean privacyShow() {
        // Returns true only when the dialog was actually shown.
        if (activity.isDestroyed() || activity.isFinishing())
            return false;
        // Reads the first-launch flag again, since this method is public and may be called from
        // elsewhere.
        boolean fristShow = AppSharePreferencesUtil.getBooleanForAPP(this, "is first show dialog", true);
        if (fristShow) {
            ProtocolDialog protocolDialog = new ProtocolDialog(this);
            protocolDialog.setIocnVisibility(View.GONE);
            protocolDialog.setTitle("个人信息保护声明");
            protocolDialog.setContent(getResources().getString(R.string.user_privacy));
            protocolDialog.setCallBack(new ProtocolDialog.CallBack() {
                @Override
                public void onOk() {
                    // Agreeing clears the first-launch flag, then starts push and crash reporting
                    // and records "agree protocol". Nothing here starts the version check or
                    // creates the cache folders.
                    AppSharePreferencesUtil.saveBooleanForAPP(getApplication(), "is first show dialog", false);
                    JPushInterface.init(activity);
                    Crasheye.init(activity, "YOUR_CRASHEYE_APP_KEY");
                    AppSharePreferencesUtil.saveBooleanForAPP(activity, "agree protocol", true);
                }

                @Override
                public void onCancel() {
                    // Declining closes the screen. The flag stays set, so the dialog appears again
                    // on the next launch.
                    finish();
                }
            });
            protocolDialog.showDialog(null);
            return true;
        }
        return false;
    }

    /**
     * Left empty without a super call, so this overload writes nothing to the bundles.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
    }

    /**
     * With no super call, the activity and its fragments save no state. A recreated activity
     * therefore rebuilds its tabs in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }


}
