/*
 * Settings screen offering logout, cache clearing, a push-notification switch, a version label and
 * links to other settings rows. setView looks up the views and onCreate attaches their listeners.
 * The logout and cache dialogs both store themselves in the shared alertDialog field, and its
 * action string tells positiveListener whether to log out or clear the cache. Each toggle of the
 * switch writes a "push" flag, but onResume resets the switch from the system notification setting
 * instead.
 */
package com.garvenex.activity.company.me;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.garvenex.R;
import com.garvenex.activity.user.LoginActivity;
import com.garvenex.activity.user.PermissionActivity;
import com.garvenex.base.BaseActivity;
import com.garvenex.config.AppContants;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.dialog.NoticeDialog;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.CacheClear;
import com.garvenex.utils.NotifacitonPermission;
import com.garvenex.utils.ParseData;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.SwitchView;

public class SetActivity extends BaseActivity {

    private Context context;


    private String versionCode = "";

    private Button btExit;
    private LinearLayout llClearCache;
    private TextView tvCache;
    private SwitchView swiTuisong;
    NotifacitonPermission permission = new NotifacitonPermission();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener calls below use btExit, llClearCache, swiTuisong and tvVersion without null
        // checks, so setView must have assigned them before this point.
        context = this;
        tvTitle.setText("设置");
        btExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // the negative button carries the confirming action
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("确定退出登录吗？");
                builder.setNegativeButton("退出", positiveListener);
                builder.setPositiveButton("点错了", negativeListener);
                // Kept in a field rather than a local because positiveListener reads
                // alertDialog.action after the button is pressed; "exit" routes it to the logout
                // branch.
                alertDialog = builder.create();
                alertDialog.action = "exit";
                alertDialog.show();

            }
        });
        llClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("确定清除吗？");
                builder.setPositiveButton("点错了", negativeListener);
                builder.setNegativeButton("确定", positiveListener);

                alertDialog = builder.create();
                // Any action other than "exit" sends positiveListener to the cache-clearing
                // branch.
                alertDialog.action = "cache";
                alertDialog.show();


            }
        });
        swiTuisong.setOnCheckedChangeListener(new SwitchView.Callback() {
            @Override
            public void onCheckedChanged(boolean open) {
                // Turning on saves push=true and also shows NoticeDialog when the system reports
                // notifications disabled; turning off only saves false, with no permission check.
                if(open){
                    UserSharedPreferencesUtil.saveBoolean(context,"push",true);
                    boolean enabled = permission.isNotificationEnabled(SetActivity.this.activity);
                    if(!enabled){
                        NoticeDialog noticeDialog = new NoticeDialog(activity);
                        noticeDialog.showDialog(null);
                    }
                }else {
                    UserSharedPreferencesUtil.saveBoolean(context,"push",false);
                }
            }
        });
        tvVersion.setText(AppUtils.getVersionCode(activity));
    }
    /**
     * Serves as the "点错了" button in both dialogs and only dismisses, so nothing is cleared.
     */
    DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };
    TextView tvVersion;
    AlertDialog alertDialog;

    /**
     * Handles the confirming button of both dialogs: it dismisses first, then branches on the
     * action of the most recently created alertDialog.
     */
    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if("exit".equals(alertDialog.action))
            {

                ParseData.clearData();
                // The catch means an exception while clearing preferences still lets the push
                // alias and tags be removed and the login screen open.
                try {
                    AppUtils.clearProxyer(context, "config");
                    UserSharedPreferencesUtil.clean(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Alias and tags are removed before LoginActivity starts and this screen finishes.
                JPushInterface.deleteAlias(context, AppContants.ALIAS_SEQUENCE);
                JPushInterface.cleanTags(context, AppContants.TAGS);
                Intent it = new Intent(SetActivity.this, LoginActivity.class);

                startActivity(it);
                finish();
            }
            else
            {
                // The size label is recomputed after deletion rather than set to zero; if
                // measuring throws, the old text stays but the success toast still shows.
                CacheClear.cleanInternalCache(context);
                try {
                    tvCache.setText(CacheClear.getTotalCacheSize(context));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(context, "缓存清理成功！", Toast.LENGTH_SHORT).show();
            }
        }
    };


    @Override
    protected void setView() {
        // ButterKnife.bind has to follow setContentView so the generated binding finds the five
        // clickable rows; the other views are looked up by hand.
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        btExit = (Button) findViewById(R.id.bt_tuichudenglu);
        llClearCache = (LinearLayout) findViewById(R.id.ll_clear_cache);
        tvCache = (TextView) findViewById(R.id.tv_cache);
        swiTuisong = (SwitchView) findViewById(R.id.swi_tuisong);
        tvVersion = (TextView) findViewById(R.id.tv_version);
    }

    @OnClick({R.id.ll_feedback, R.id.ll_about, R.id.ll_account_security,R.id.ll_notice,R.id.ll_permission})
    void click(View view){
        switch (view.getId()) {
            case R.id.ll_feedback:
                redirectActivity(FeedbackActivity.class, false);
                break;
            case R.id.ll_about:
                redirectActivity(AboutActivity.class, false);
                break;
            case R.id.ll_account_security:
                redirectActivity(AccountSecurityActivity.class, false);
                break;
            case R.id.ll_notice:
                // Unlike the other rows, this one calls the permission helper instead of opening
                // an app screen.
                permission.open(activity);
                break;
            case R.id.ll_permission:
                redirectActivity(PermissionActivity.class, false);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The switch mirrors the system notification permission, not the saved "push" flag, so it
        // is refreshed whenever the screen returns to the foreground.
        boolean enabled = permission.isNotificationEnabled(activity);
        if(enabled){
            swiTuisong.setChecked(true);
        }else {
            swiTuisong.setChecked(false);
        }
    }
}
