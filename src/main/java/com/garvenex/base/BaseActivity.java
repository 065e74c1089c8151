/*
 * Shared base for the app's activities. onCreate locks the screen to portrait, lets the subclass
 * set its layout through setView, paints a white status bar with dark icons, registers the
 * activity with ActivityStackManager and then binds the common title-bar views by id. The header
 * helpers work on those bound fields, so they only have an effect after onCreate, and most of them
 * do nothing when the layout lacks the view. Other helpers cover navigation, permission requests,
 * a reused loading dialog, user checks read through AppUtils, and hiding the keyboard on taps
 * outside a focused EditText. getResources is overridden so text size ignores the system font
 * scale.
 */
package com.garvenex.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.garvenex.R;
import com.garvenex.activity.MainActivity;
import com.garvenex.bean.UserBean;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.dialog.LoadingDialog;
import com.garvenex.utils.ActivityStackManager;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.ReadWritePermission;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.StatusBarUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.TabView1;

import java.util.Objects;
import java.util.Stack;

/**
 * Describe: 所有activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first showLoading call and reused on later calls; closeLoading only dismisses
     * it, so the same instance is shown again next time.
     */
    LoadingDialog loadingDialog;
    protected View toolbar;//标题布局
    protected ImageView ivBack;//返回或者关闭根据setCloseBack
    public ImageView ivRight, ivRight1;//右侧按钮
    public TextView tvLeft, tvTitle;//左侧按钮 标题
    public TextView tvRight;
    View lineView;
    public View emptyView;
    ImageView ivHome;
    public boolean isExecute;
    public TabView1 titleTabLayout;
    ReadWritePermission readWritePermission;

    /**
     * Set to this in onCreate so helpers and subclasses can pass it as a context; it is null
     * before onCreate runs.
     */
    public AppCompatActivity activity;
    /**
     * Paging cursor for subclasses' list requests, starting at page 1 with 10 items per page;
     * nothing in this class changes either value.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    /**
     * Called from onCreate after super.onCreate and before initHeader, so it must set the content
     * view: the status-bar calls and the header lookups depend on that layout.
     */
    protected abstract void setView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, so every subclass is held to portrait whatever its own
        // code does.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        activity = this;
        setView();
        setStatusBar();
        // Registering here is what lets goHome find this activity later and finish it.
        ActivityStackManager.getInstance().addActivity(this);
        // Must run after setView, because findViewById returns null until a layout is set, which
        // would leave every header field null.
        initHeader();

    }

    /**
     * Describe: 设置沉浸式状态栏
     */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Describe: 蓝色状态栏
     */
    public void setBlueStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.blue_color), 0);
        StatusBarUtil.setDarkMode(this);
    }


    /**
     * Describe: 灰色状态栏
     */
    public void setGrayStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.background_space), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Binds each header view by id. An id missing from the subclass layout leaves its field null,
     * which is why most helpers below check for null. The back arrow is the only view wired here,
     * and tapping it just finishes the activity.
     */
    public void initHeader() {
        tvTitle = findViewById(R.id.title);
        tvRight = findViewById(R.id.tv_right);
        ivRight = findViewById(R.id.iv_right);
        ivRight1 = findViewById(R.id.iv_right1);
        tvLeft = findViewById(R.id.tv_left);
        toolbar = findViewById(R.id.ll_title_header);
        lineView = findViewById(R.id.line);
        emptyView = findViewById(R.id.rl_no_data);
        ivBack = findViewById(R.id.iv_back);
        ivHome = findViewById(R.id.iv_home);
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }


    public void setWhiteBack() {
        if (ivBack != null) {
            ivBack.setImageResource(R.drawable.ic_left_arrow_white);
        }
    }

    public void setCloseBack() {
        if (ivBack != null) {
            ivBack.setImageResource(R.mipmap.ic_close_page);
        }
    }

    public void setBack() {
        if (ivBack != null) {
            ivBack.setImageResource(R.mipmap.ic_arrow_left);
        }
    }

    /**
     * Describe: 是否开通发布单子 权限
     */
    public boolean isPublishBill() {
        // The literal goes first, so a null isHiring value gives false instead of throwing; only
        // the exact string "0" grants the permission.
        if (Objects.equals("0", getUser_2().getIsHiring())) {
            return true;
        }
        return false;
    }


    /**
     * Must run before setTabLayoutHeight, which uses titleTabLayout without a null check.
     */
    public void initTablayout(){
        titleTabLayout = (TabView1) findViewById(R.id.tab_title);
        if(titleTabLayout != null){
            titleTabLayout.setVisibility(View.VISIBLE);
        }
    }


    //设置tablayout高度
    public void setTabLayoutHeight(int height){
        // The cast assumes tab_title sits inside a LinearLayout. The argument is in dp, so a
        // height of 48 becomes ScreenUtil.dp2px(48) pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)titleTabLayout.getLayoutParams();
        layoutParams.height = ScreenUtil.dp2px(height);
        titleTabLayout.setLayoutParams(layoutParams);
    }

    /**
     * Alternative to showHome for pages with a home icon: when showHome is false the icon is
     * removed from the layout instead of being wired up. It installs the same finish-on-click back
     * listener that initHeader already set.
     */
    public void initTransparentBar(boolean showHome) {
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        if (ivHome != null) {
            if (showHome) {
                ivHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goHome();
                    }
                });
            } else {
                ivHome.setVisibility(View.GONE);
            }
        }
    }

    public void hideLine() {
        if (lineView != null) {
            lineView.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty text leaves the button unchanged, so an earlier label stays visible. tv_right
     * must exist in the layout, because tvRight is used without a null check here and in
     * setRightHide.
     */
    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(text);
        }
    }


    public void setRightHide() {
        tvRight.setVisibility(View.GONE);

    }

    /**
     * The same rule as the one-argument form applies, and the listener is attached only when the
     * text is non-empty.
     */
    public void setRightText(String text, View.OnClickListener click) {
        if (!TextUtils.isEmpty(text)) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(text);
            tvRight.setOnClickListener(click);
        }
    }

    public void hideBackArrow() {
        if (ivBack != null) {
            ivBack.setVisibility(View.GONE);
        }
    }

    /**
     * The left text and the home icon both lead to goHome, and either one may be missing from the
     * layout.
     */
    public void showHome() {
        if (tvLeft != null) {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goHome();
                }
            });
        }
        if (ivHome != null) {
            ivHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goHome();
                }
            });
        }
    }

    /**
     * Finishes every tracked activity that is not a MainActivity and leaves MainActivity instances
     * in place. With a stack of [MainActivity, A, B], for example, A and B are finished.
     */
    protected void goHome() {
        Stack<Activity> activityStack = ActivityStackManager.getInstance().getAllActivity();
        for (int i = 0; i < activityStack.size(); i++) {
            Activity ac = activityStack.get(i);
            if (ac instanceof MainActivity) {
            } else {
                ac.finish();
            }
        }
    }

    /**
     * 获取当前用户
     */
    public UserBean getUser_2() {
        return AppUtils.getUser(this);
    }


    public String getlocalStorage() {
        return AppUtils.getLocalStorage(this, "user", "localStorage");
    }

    //判断是否登录
    public boolean isLoginStatus() {
        // Login is decided only by whether a non-empty TOKEN string is stored in user preferences;
        // the token itself is not validated.
        return !TextUtils.isEmpty(UserSharedPreferencesUtil.getString(activity, "TOKEN"));
    }


    /**
     * 跳转Activity
     */
    public void redirectActivity(Intent intent, boolean isFinish) {
        // finish comes after startActivity, so the new activity is already launching when this one
        // leaves the back stack.
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    /**
     * 跳转Activity
     */
    public void redirectActivity(Class<?> uClass, boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(this, uClass);
        redirectActivity(intent, isFinish);
    }

    public final void showToast(CharSequence toast) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(toast)) return;
        ToastUtil.getInstance().show(toast);
    }


    /**
     * 跳转Activity
     */
    public void redirectActivity(Class<?> uClass, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent();        //创建Intent对象
        // Unlike redirectActivityResult, this overload passes bundle straight to putExtras without
        // checking it.
        intent.putExtras(bundle);
        intent.setClass(this, uClass);
        redirectActivity(intent, isFinish);
    }

    /**
     * 跳转Activity,带结果返回
     */
    public void redirectActivityResult(Class<?> uClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent();        //创建Intent对象
        // A null bundle is allowed and just sends no extras.
        if (bundle != null) intent.putExtras(bundle);
        intent.setClass(this, uClass);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转Activity,结果返回
     */
    public void redirectActivityResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * 设置暂无数据页面
     */
    public void setEmptyPage(int imageResId, String imageName) {
        // rl_no_data must exist because this lookup is not null-checked, while the image and
        // caption are optional. Nothing in this class hides the page again.
        findViewById(R.id.rl_no_data).setVisibility(View.VISIBLE);
        ImageView imageView = findViewById(R.id.image);
        TextView name = findViewById(R.id.tv_show);
        if (imageView != null) {
            imageView.setImageResource(imageResId);
        }
        if (name != null) {
            name.setText(imageName);
        }
    }

    /**
     * 申请读写权限
     */
    public void requestReadWritePermission() {
        // A new ReadWritePermission replaces any earlier one, so only the most recent request
        // receives the result forwarded in onRequestPermissionsResult.
        readWritePermission = new ReadWritePermission();
        readWritePermission.requstPermission(this.activity);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded only after requestReadWritePermission has run in this activity;
        // otherwise only the framework's default handling happens.
        if (readWritePermission != null) {
            readWritePermission.setOnResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Disabling also replaces any background drawable with disable_color; enableView sets
     * enable_color rather than restoring the original background.
     */
    public void disableView(View view) {
        view.setEnabled(false);
        view.setBackgroundColor(getResources().getColor(R.color.disable_color));
    }

    public void enableView(View view) {
        view.setEnabled(true);
        view.setBackgroundColor(getResources().getColor(R.color.enable_color));
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked, so moves and lifts never hide the keyboard. The event
        // is always passed on, so the tap still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                // v cannot be null here, because isShouldHideKeyboard returns false for a null
                // view.
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // When nothing has focus, or the focused view is not an EditText, the keyboard is never
        // hidden.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so the box edges count as outside. For an EditText at
            // (20,100) sized 300x50 the box spans x 20–320 and y 100–150: a tap at (50,120) keeps
            // the keyboard and a tap at (50,200) hides it.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        // A view that is not attached to a window has a null token, so there is nothing to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user explicitly forced it open.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    public void showLoading() {
        if (loadingDialog == null) {
            // The dialog is bound to the activity field, so this only works once onCreate has run.
            loadingDialog = new LoadingDialog(activity);
        }
        // The label is reset on every call, so text changed elsewhere does not carry over to the
        // next show.
        loadingDialog.setText("正在加载...");
        loadingDialog.show();
    }

    public void closeLoading() {
        // Does nothing if showLoading was never called or the dialog is already hidden.
        if (loadingDialog == null) return;
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLaborStation() {
        // True for users with LABOUR status and for resident-factory users. The stored user is
        // read through getUser_2 up to twice.
        if (getUser_2().getStatus() == UserTypeContancts.LABOUR || getUser_2().isResidentFactory()) {
            return true;
        }
        return false;
    }

    /**
     * 重写 getResource 方法，防止系统字体影响
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Calling getResources here runs the override below, which resets a changed font scale
        // before the base class handles the new configuration.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        // Any fontScale other than exactly 1 triggers a reset to a default Configuration, so with
        // the system set to 1.3 the text is still drawn at 1.0.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

}
