/*
 * Robolectric tests drive the account and settings screens through their views: the labour Me tab,
 * password reset, phone change, logout, cache clearing, the push switch, feedback and help. Each
 * test first sets up a session or the backend through TestSupport, builds the activity with
 * Robolectric and taps views. It then waits with idleUntil for asynchronous replies before it
 * asserts on toasts, dialogs, started intents and stored preferences. loginWith calls
 * UserController directly, so password and phone changes can be checked by logging in again
 * afterwards.
 */
package com.garvenex.jobs;

import static com.garvenex.TestSupport.click;
import static com.garvenex.TestSupport.dialog;
import static com.garvenex.TestSupport.tap;
import static com.garvenex.TestSupport.idleUntil;
import static com.garvenex.TestSupport.texts;
import static com.garvenex.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.MainActivity;
import com.garvenex.activity.WebViewContractActivity;
import com.garvenex.activity.company.me.AccountSecurityActivity;
import com.garvenex.activity.company.me.FeedbackActivity;
import com.garvenex.activity.company.me.HelpActivity;
import com.garvenex.activity.company.me.ModifyActivity;
import com.garvenex.activity.company.me.ModifyPhoneActivity;
import com.garvenex.activity.company.me.SetActivity;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.PasswordEditText;
import com.garvenex.view.WrapRecyclerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** Logs in through the app's controller with any password; the reply or the error text. */
    static Object loginWith(String phone, String password) throws Exception {
        // A one-element array lets the anonymous callback hand back its value, since captured
        // locals must be effectively final; null means no reply yet, which is what idleUntil polls
        // for.
        final Object[] result = new Object[1];
        JSONObject json = new JSONObject();
        json.put("phone", phone);
        json.put("password", password);
        // login needs an Activity; a plain AppCompatActivity that has been set up supplies one
        // without running any app screen's own logic.
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new UserController().login(json, host, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                result[0] = o;
            }

            @Override
            public void onError(String error) {
                // The "error " prefix lets callers tell failure from success with startsWith, and
                // even a null message becomes a non-null string, so the wait below still ends.
                result[0] = "error " + error;
            }
        });
        idleUntil(() -> result[0] != null);
        return result[0];
    }

    // Labour "Me" tab: profile, business counters and the shortcuts to the management pages
    @Test
    public void laborMeTab() {
        TestSupport.login(TestSupport.LABOUR);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 is the fifth bottom tab; the fragment lookup relies on that tab being added
        // under the tag "4".
        TestSupport.tapTab(main.findViewById(R.id.nav_view), 4);
        View me = main.getSupportFragmentManager().findFragmentByTag("4").getView();
        // The counters load asynchronously, so waiting for the count of 6 ensures the profile data
        // has arrived before the page texts are read.
        idleUntil(() -> "6".contentEquals(((TextView) me.findViewById(R.id.tv_person_count)).getText()));
        assertTrue(texts(me).contains("陈刚"));
        // the group has an Alipay binding, so batch pay-outs are allowed
        idleUntil(() -> UserSharedPreferencesUtil.getBoolean(main, "labor auth pay", false));
        // rows and opens are parallel arrays, so entry i of one must match entry i of the other;
        // each tap consumes the next started intent, so both must keep the same order.
        int[] rows = {R.id.ll_store, R.id.ll_account, R.id.ll_employer, R.id.ll_help, R.id.ll_setting, R.id.ll_money};
        String[] opens = {"ShopManageActivity", "StationManagerActivity", "CommissionerActivity", "HelpActivity", "SetActivity", "DeveloperActivity"};
        for (int i = 0; i < rows.length; i++) {
            tap(me.findViewById(rows[i]));
            // Matching "." plus the simple name ignores the package and cannot match a class whose
            // name only ends in the same letters.
            assertTrue(opens[i], shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("." + opens[i]));
        }
    }

    // Reset the login password with an SMS code (from the login screen)
    @Test
    public void resetPassword() throws Exception {
        // No login is set up, because this variant of the screen is reached from the login page.
        TestSupport.backend();
        // The login extra set to true selects the login-screen variant, which the title asserted
        // next confirms.
        Intent in = new Intent(TestSupport.app(), ModifyActivity.class).putExtra("phone", TestSupport.LABOUR).putExtra("login", true);
        ModifyActivity a = Robolectric.buildActivity(ModifyActivity.class, in).setup().get();
        assertEquals("设置登录密码", a.tvTitle.getText().toString());
        // Tapping OK with every field empty checks the validation order: the code is demanded
        // first, then the new password.
        tap(a.findViewById(R.id.bt_ok));
        assertEquals("请填写验证码!", toast());
        tap(a.findViewById(R.id.tv_code1));
        idleUntil(() -> "验证码已发送".equals(toast()));
        ((EditText) a.findViewById(R.id.et_code)).setText(TestSupport.server().smsCode(TestSupport.LABOUR));
        tap(a.findViewById(R.id.bt_ok));
        assertEquals("请填写新密码!", toast());
        ((PasswordEditText) a.findViewById(R.id.password_view)).setText("654321");
        tap(a.findViewById(R.id.bt_ok));
        // The activity finishing marks a successful save; the toast is read only after that.
        idleUntil(a::isFinishing);
        assertEquals("密码设置成功", toast());
        // The old password must now fail and the new one must succeed, which proves the server
        // stored the change.
        assertTrue(String.valueOf(loginWith(TestSupport.LABOUR, TestSupport.PASSWORD)).startsWith("error"));
        assertFalse(String.valueOf(loginWith(TestSupport.LABOUR, "654321")).startsWith("error"));
    }

    // Change the bound mobile number (from 账号与安全)
    @Test
    public void changePhone() throws Exception {
        TestSupport.login(TestSupport.SHOP);
        AccountSecurityActivity sec = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        click(sec.findViewById(R.id.full_view), "手机号码");
        Intent next = shadowOf(sec).getNextStartedActivity();
        assertEquals(ModifyPhoneActivity.class.getName(), next.getComponent().getClassName());
        ModifyPhoneActivity a = Robolectric.buildActivity(ModifyPhoneActivity.class, next).setup().get();
        ((EditText) a.findViewById(R.id.et_new_phone)).setText("13900000077");
        tap(a.findViewById(R.id.tv_code));
        idleUntil(() -> "验证码已发送".equals(toast()));
        tap(a.findViewById(R.id.bt_ok));
        assertEquals("请填写验证码", toast());
        String code = TestSupport.server().smsCode("13900000077");
        ((EditText) a.findViewById(R.id.et_code)).setText("111111".equals(code) ? "222222" : "111111");
        tap(a.findViewById(R.id.bt_ok));
        idleUntil(() -> "验证码错误或已过期".equals(toast()));
        ((EditText) a.findViewById(R.id.et_code)).setText(code);
        tap(a.findViewById(R.id.bt_ok));
        idleUntil(a::isFinishing);
        assertEquals("手机号修改成功", toast());
        // The same password now logs in under the new number, which shows the binding moved.
        assertFalse(String.valueOf(loginWith("13900000077", TestSupport.PASSWORD)).startsWith("error"));
    }

    // Log out
    @Test
    public void logOut() {
        TestSupport.login(TestSupport.LABOUR);
        SetActivity a = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(a.findViewById(R.id.bt_tuichudenglu));
        assertTrue(texts(dialog()).contains("确定退出登录吗？"));
        click(dialog(), "退出");
        // The login screen is compared by its full name as a string, since that class is not
        // imported here.
        assertEquals("com.garvenex.activity.user.LoginActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // isEmpty accepts both a missing (null) and an empty token as logged out.
        assertTrue(android.text.TextUtils.isEmpty(UserSharedPreferencesUtil.getString(a, "TOKEN")));
    }

    // Clear the app cache
    @Test
    public void clearCache() throws Exception {
        TestSupport.login(TestSupport.LABOUR);
        SetActivity a = Robolectric.buildActivity(SetActivity.class).setup().get();
        File junk = new File(a.getCacheDir(), "junk.bin");
        // 4096 bytes put a known file into the cache directory, so clearing can be shown to delete
        // it.
        new FileOutputStream(junk).write(new byte[4096]);
        tap(a.findViewById(R.id.ll_clear_cache));
        click(dialog(), "确定");
        assertEquals("缓存清理成功！", toast());
        assertFalse(junk.exists());
        // Only a non-empty size label is required after clearing, not any particular value.
        assertTrue(((TextView) a.findViewById(R.id.tv_cache)).getText().length() > 0);
    }

    // Push notifications on/off and the system notification settings
    @Test
    public void pushSwitch() {
        TestSupport.login(TestSupport.LABOUR);
        SetActivity a = Robolectric.buildActivity(SetActivity.class).setup().get();
        View sw = a.findViewById(R.id.swi_tuisong);
        tap(sw);
        // The default true means that reading false proves the first tap stored false.
        assertFalse(UserSharedPreferencesUtil.getBoolean(a, "push", true));
        // Notifications are turned off at the system level before push is switched back on, so
        // that turning it on brings up the notice dialog.
        shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        tap(sw);
        // The default false means that reading true proves the second tap stored true.
        assertTrue(UserSharedPreferencesUtil.getBoolean(a, "push", false));
        // system notifications are off: the notice dialog leads to the system settings
        View notice = dialog().findViewById(R.id.tv_notice);
        tap(notice);
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        // The notice row opens the same system settings page as the dialog does.
        tap(a.findViewById(R.id.ll_notice));
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    // Send feedback with one photo
    @Test
    public void sendFeedback() throws Exception {
        TestSupport.login(TestSupport.LABOUR);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(set.findViewById(R.id.ll_feedback));
        Intent next = shadowOf(set).getNextStartedActivity();
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        // The phone field starts filled with the logged-in account's number.
        assertEquals(TestSupport.LABOUR, ((EditText) a.findViewById(R.id.et_phone)).getText().toString());
        tap(a.findViewById(R.id.bt_ok));
        assertEquals("请上传图片", toast());
        // pick one picture from the album; it is compressed and uploaded
        tap(a.findViewById(R.id.img_add));
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the picker dialog is the album choice, which starts an activity for a result.
        shadowOf(picker).clickOnItem(1);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File png = new File(a.getCacheDir(), "proof.png");
        // A real 200×200 PNG is written so that the compress-and-upload step has a readable image.
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        ImageItem item = new ImageItem();
        item.path = png.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The result is delivered the way ImagePicker returns it: RESULT_CODE_ITEMS plus the item
        // list extra.
        shadowOf(a).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // OK is tapped over and over until validation moves past the image check to the remark
        // message, which happens once the picked image has been handled.
        idleUntil(() -> {
            tap(a.findViewById(R.id.bt_ok));
            return "请填写备注、建议".equals(toast());
        });
        ((EditText) a.findViewById(R.id.ed_feedback)).setText("工资条看不到明细");
        tap(a.findViewById(R.id.bt_ok));
        idleUntil(a::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
    }

    // Read help articles and call the hotline
    @Test
    public void readHelp() {
        TestSupport.login(TestSupport.STATIONED);
        HelpActivity a = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView list = ((WrapRecyclerView) a.findViewById(R.id.wrapRecyclerView)).recyclerView;
        // The list holds three help entries once loaded; settle lets the rows bind before their
        // texts are read.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        TestSupport.settle();
        assertTrue(texts(list).contains("忘记密码怎么办？"));
        click(list, "忘记密码怎么办？");
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewContractActivity.class.getName(), web.getComponent().getClassName());
        // The article URL carries the id of the tapped entry as its query.
        assertTrue(web.getStringExtra("url").endsWith("?id=h2"));
        tap(a.findViewById(R.id.tv_hot_line));
        // The hotline row starts an intent whose data is a tel: URI.
        assertEquals("tel:0000-12345678", shadowOf(a).getNextStartedActivity().getData().toString());
    }
}
