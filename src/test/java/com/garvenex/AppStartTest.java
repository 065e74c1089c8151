/*
 * Drives the app the way a user starts it, under Robolectric on a fixed 360×780 dp screen with
 * native graphics so views really draw. Each test first calls TestSupport.backend(), which clears
 * what an earlier test left and points the app at the local backend; only after that are
 * activities built. The first test follows the manifest's launcher to the logged-out home and
 * accepts the privacy statement. The second logs in by password on LoginActivity and builds the
 * MainActivity that login asks for from the intent it started.
 */
package com.garvenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.garvenex.activity.MainActivity;
import com.garvenex.activity.user.LoginActivity;
import com.garvenex.utils.AppSharePreferencesUtil;
import com.garvenex.utils.UserSharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: the manifest's launcher (MainActivity, with MyApplication) against the backend
 * stand-in, logged out; then a log-in through LoginActivity. Run: mvn -B -q test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class AppStartTest {

    // (guest): the launcher opens logged out on the job list, with the privacy statement
    @Test
    public void launcherShowsTheLoggedOutHome() throws Exception {
        TestSupport.backend();
        // The launcher is looked up from the manifest rather than named, so the assertion below
        // checks that MainActivity really is the entry point.
        Intent launch = TestSupport.app().getPackageManager().getLaunchIntentForPackage("com.garvenex");
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(main instanceof MainActivity);
        View root = main.getWindow().getDecorView();
        // The home screen's content arrives by HTTP, so the main looper runs until its text shows;
        // the privacy dialog is then read as the newest dialog.
        TestSupport.idleUntil(() -> TestSupport.texts(root).contains("仓管员"));
        Dialog privacy = ShadowDialog.getLatestDialog();
        String texts = TestSupport.texts(root) + "\n" + TestSupport.texts(privacy.getWindow().getDecorView());
        System.out.println(texts);
        // Draws the screen with the dialog centred on it into target/screen.png to look at by eye;
        // this asserts nothing.
        screenshot(root, privacy.getWindow().getDecorView(), new File("target/screen.png"));
        // While logged out, the bottom navigation bar is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.nav_view).getVisibility());
        assertTrue(texts, texts.contains("个人信息保护声明"));
        // 同意: saved, so the next start goes on without the statement
        privacy.findViewById(R.id.tv_ok).performClick();
        assertTrue(AppSharePreferencesUtil.getBooleanForAPP(main, "agree protocol", false));
        assertFalse(AppSharePreferencesUtil.getBooleanForAPP(main, "is first show dialog", true));
    }

    // Log in with password: wrong password answers with the server's message, the right one opens the role's tabs
    @Test
    public void loginOpensTheRolesTabs() {
        TestSupport.backend();
        AppSharePreferencesUtil.saveBooleanForAPP(TestSupport.app(), "protocol", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the screen to password mode, where ed_password_phone and ed_password take the
        // input.
        login.findViewById(R.id.tv_pwd_login).performClick();
        ((EditText) login.findViewById(R.id.ed_password_phone)).setText(TestSupport.PROXYER);
        ((EditText) login.findViewById(R.id.ed_password)).setText("654321");
        login.findViewById(R.id.bt_denglu).performClick();
        // The refusal comes back from the backend as a toast, so the looper runs until one exists.
        TestSupport.idleUntil(() -> TestSupport.toast() != null);
        assertEquals("手机号或密码错误", TestSupport.toast());

        ((EditText) login.findViewById(R.id.ed_password)).setText(TestSupport.PASSWORD);
        login.findViewById(R.id.bt_denglu).performClick();
        // A saved TOKEN marks a successful login; the second of main-looper time that follows lets
        // delayed posts run, such as the start of the next activity.
        TestSupport.idleUntil(() -> !UserSharedPreferencesUtil.getString(login, "TOKEN").isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(login).getNextStartedActivity();
        // The seeded PROXYER account logs in with userType 1, and the next MainActivity reads it
        // from this intent.
        assertEquals(1, next.getIntExtra("userType", -1));
        // Robolectric only records a started activity, so it is built here from the same intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.getWindow().getDecorView();
        assertEquals(View.VISIBLE, main.findViewById(R.id.nav_view).getVisibility());
        TestSupport.idleUntil(() -> TestSupport.texts(root).contains("富士精密"));
        // Tab 4 is tapped through its drawn hit box, then the looper runs until that tab's text
        // shows.
        TestSupport.tapTab(main.findViewById(R.id.nav_view), 4);
        TestSupport.idleUntil(() -> TestSupport.texts(root).contains("李娜"));
        System.out.println(TestSupport.texts(root));
    }

    /**
     * Draws the screen, then draws the dialog on the same canvas shifted to the centre. For a
     * 1080×2340 px screen and a 900×600 px dialog the shift is (90, 870). Both views must already
     * be laid out, because their sizes set the bitmap and the shift.
     */
    private static void screenshot(View screen, View dialog, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 does not change the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
