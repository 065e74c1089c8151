/*
 * Robolectric tests of what the main screen does when it starts: the privacy statement, the update
 * or notification prompt, the token refresh, forced relogin, and the first-run guide. Each test
 * first sets up the backend or the login state through TestSupport and builds MainActivity or
 * LoadActivity. It then waits until the expected prompt or stored value appears. Finally it reads
 * dialogs, started intents or the shared preferences. Dialogs are found by their text, so a test
 * never depends on which dialog object holds a prompt.
 */
package com.garvenex.jobs;

import static com.garvenex.TestSupport.click;
import static com.garvenex.TestSupport.idleUntil;
import static com.garvenex.TestSupport.tap;
import static com.garvenex.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.LoadActivity;
import com.garvenex.activity.MainActivity;
import com.garvenex.activity.user.LoginActivity;
import com.garvenex.bean.VersionBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.service.ApkDownLoadService;
import com.garvenex.utils.AppSharePreferencesUtil;
import com.garvenex.utils.UserSharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The start, logged out and after login, is in AppStartTest. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Application context used for every preference read and write below.
     */
    private static Context app() {
        return TestSupport.app();
    }

    /**
     * Saving "is first show dialog" as false before the build makes the start go past the privacy
     * statement. privacyDeclined shows that the statement appears when this step is skipped.
     * setup() takes the activity through create, start and resume.
     */
    private static MainActivity startMain() {
        AppSharePreferencesUtil.saveBooleanForAPP(app(), "is first show dialog", false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The newest showing dialog with this text (several requests may answer at once), or null. */
    private static View dialog(String text) {
        // Walks the shown dialogs from the newest back, so when two answered requests each showed
        // the same prompt, the latest one still showing is returned. Dismissed dialogs fail
        // isShowing and are passed over.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && texts(shown.get(i).getWindow().getDecorView()).contains(text)) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        // Returning null lets callers use this both to wait for a prompt and to assert that it is
        // gone.
        return null;
    }

    // Declining the privacy statement (accepting: AppStartTest) closes the app; it is asked again next start
    @Test
    public void privacyDeclined() {
        // The backend is ready, but nobody is logged in and the privacy flag is not saved, so the
        // statement must show.
        TestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(dialog("个人信息保护声明"), "不同意");
        // isFinishing is true once finish() has been called, which is how declining closes the app
        // here.
        assertTrue(main.isFinishing());
        assertEquals(null, dialog("个人信息保护声明"));
        // A second start with the flag still unsaved must ask again, so declining stores nothing
        // that skips the statement.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(dialog("个人信息保护声明") != null);
    }

    // Prompted to update the app when a newer version is out, else to turn notifications on
    @Test
    public void updateOrNotificationPrompt() {
        TestSupport.login(TestSupport.PROXYER);
        // Seeds a version answer newer than the app, whose note text must appear inside the update
        // dialog.
        TestSupport.server().add("versions", "{type:'0', port:'1', version:'9.9.9', note:'新增工资条查询', isUpdate:1}");
        MainActivity main = startMain();
        // The prompt only shows after the version request answers, so the test waits before
        // reading it.
        idleUntil(() -> dialog("V9.9.9版本更新") != null);
        assertTrue(texts(dialog("V9.9.9版本更新")).contains("新增工资条查询"));
        click(dialog("V9.9.9版本更新"), "立即升级");
        // Robolectric records started services. The next one must be the download service,
        // carrying the VersionBean from the seeded answer with version 9.9.9.
        Intent download = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(ApkDownLoadService.class.getName(), download.getComponent().getClassName());
        assertEquals("9.9.9", ((VersionBean) download.getSerializableExtra("VersionBean")).getVersion());

        // no newer version, notifications off: asked once; 取消 is remembered
        TestSupport.login(TestSupport.PROXYER);
        // Turning notifications off on the shadow NotificationManager is what makes this start ask
        // to turn them on.
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        startMain();
        idleUntil(() -> dialog("检测到您没有打开通知权限，是否去打开") != null);
        click(dialog("检测到您没有打开通知权限，是否去打开"), "取消");
        // Reading with a false default makes a missing key fail, so the cancel must have written
        // true under "first cancel notion".
        assertTrue(AppSharePreferencesUtil.getBooleanForAPP(app(), "first cancel notion", false));
    }

    // A start while logged in refreshes the token and stores the user's base info
    @Test
    public void sessionKeptCurrent() {
        TestSupport.login(TestSupport.PROXYER);
        // Keeps the token saved by the login so the wait can tell when a refresh has replaced it.
        String old = UserSharedPreferencesUtil.getString(app(), "TOKEN");
        startMain();
        // Both the new token and the stored phone must be present, because the refresh and the
        // base info arrive from separate answers in either order.
        idleUntil(() -> !old.equals(UserSharedPreferencesUtil.getString(app(), "TOKEN"))
                && "13800000001".equals(UserSharedPreferencesUtil.getString(app(), "PHONE_ORI")));
        assertEquals("李娜", UserSharedPreferencesUtil.getString(app(), "userNAME_O"));
        // Runs the main looper for one more second so later work settles. After that the "refresh
        // token..." flag must read false.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(UserSharedPreferencesUtil.getBoolean(app(), "refresh token..."));
    }

    // Expired token → 重新登录 opens login; a deleted account → 您的账号已被删除
    @Test
    public void forcedRelogin() throws Exception {
        TestSupport.login(TestSupport.PROXYER);
        // Overwrites the saved token so the start's requests are answered as for an expired login.
        UserSharedPreferencesUtil.saveString(app(), "TOKEN", "expired");
        MainActivity main = startMain();
        idleUntil(() -> dialog("你的帐号登录过期或已在其他设备登录，请重新登录") != null);
        click(dialog("你的帐号登录过期或已在其他设备登录，请重新登录"), "重新登录");
        Intent next;
        // Intents without a component, such as the permission request the comment mentions, are
        // skipped until the one for LoginActivity.
        do {
            next = shadowOf(main).getNextStartedActivity(); // after the permission request
        } while (next.getComponent() == null);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Relogin leaves the saved token as an empty string.
        assertEquals("", UserSharedPreferencesUtil.getString(app(), "TOKEN"));

        TestSupport.login(TestSupport.PROXYER); // then the account is deleted (注销, with an SMS code)
        // Deleting an account needs an SMS code, so the test requests one through the app's own
        // controller and reads it back from the test server once it exists.
        new UserController().getSmsCode(TestSupport.PROXYER);
        idleUntil(() -> TestSupport.server().smsCode(TestSupport.PROXYER) != null);
        JSONObject body = new JSONObject().put("phone", TestSupport.PROXYER).put("authCode", TestSupport.server().smsCode(TestSupport.PROXYER));
        // A one-element array lets the anonymous callback hand its result to the waiting lambda.
        // Success and error both land here, and the assertion tells them apart by the text.
        Object[] done = new Object[1];
        new UserController().deleteAccount(body, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                done[0] = s;
            }

            @Override
            public void onError(String e) {
                done[0] = e;
            }
        }, Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        idleUntil(() -> done[0] != null);
        assertEquals("账号已删除", done[0]);
        // Starts again with the deleted account still logged in; the start must now bring up the
        // deleted-account dialog.
        startMain();
        idleUntil(() -> dialog("您的账号已被删除") != null);
    }

    // Swipe the four-page guide; the last page's button opens the app
    @Test
    public void firstRunGuide() {
        TestSupport.backend();
        // LoadActivity shows the guide pages in the ViewPager found below.
        LoadActivity guide = Robolectric.buildActivity(LoadActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // On page index 2 the start button must not be visible. settle lets the page change finish
        // before the button is read.
        pager.setCurrentItem(2);
        TestSupport.settle();
        View go = guide.findViewById(R.id.lijitiyan);
        assertNotEquals(View.VISIBLE, go.getVisibility());
        // Index 3 is the last of the four pages, and the button is visible there straight away.
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, go.getVisibility());
        tap(go);
        // Reading "guide" with a true default proves the tap saved false. The tap also starts
        // MainActivity and finishes the guide.
        assertFalse(AppSharePreferencesUtil.getBooleanForAPP(app(), "guide", true));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
