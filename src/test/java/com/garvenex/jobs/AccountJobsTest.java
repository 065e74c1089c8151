/*
 * Robolectric tests that walk the account screens as a user would: SMS-code login, the
 * forgot-password link, the agreement web pages, multi-step employer registration, resubmitting a
 * rejected application and the partner application. Most tests begin with TestSupport.backend(),
 * read SMS codes from TestSupport.server() and wait for replies with idleUntil rather than
 * sleeping. The helpers chain together: open builds a fully set-up activity, next checks which
 * activity the last tap started and hands back its intent for the next open, and step finds the
 * registration fragment on show.
 */
package com.garvenex.jobs;

import static com.garvenex.TestSupport.click;
import static com.garvenex.TestSupport.idleUntil;
import static com.garvenex.TestSupport.tap;
import static com.garvenex.TestSupport.texts;
import static com.garvenex.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.MainActivity;
import com.garvenex.activity.WebViewContractActivity;
import com.garvenex.activity.company.me.ModifyActivity;
import com.garvenex.activity.register.RegisterActivity;
import com.garvenex.activity.user.LabourApplyActivity;
import com.garvenex.activity.user.LoginActivity;
import com.garvenex.activity.user.ServiceEntryActivity;
import com.garvenex.config.Config;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** Login by password is in AppStartTest. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so its views exist and
     * its first requests have been made before the test touches it.
     */
    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static Intent next(Activity a, Class<?> c) {
        // Takes the next recorded start off the activity's queue, so each call consumes one start.
        // The test fails if nothing was started (a null intent) or if a different class was
        // started.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** In the photo menu a tap opened: 相册, then one picture comes back from the picker to host. */
    static void pickPicture(Activity host) throws Exception {
        // The item is found by its label rather than a fixed position, so reordering the get_pic
        // array still lands the tap on 相册.
        int album = Arrays.asList(host.getResources().getStringArray(R.array.get_pic)).indexOf(host.getString(R.string.xiangce));
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(album);
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        // A real 200x200 PNG is written to the cache with nanoTime in its name, so repeated picks
        // within one test get separate files.
        File png = new File(host.getCacheDir(), "pic" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        // Hands the picture back as the answer to the picker request, with request code 1004 and a
        // one-item list under extra_result_items.
        shadowOf(host).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", new ArrayList<>(Arrays.asList(item))));
    }

    // Log in with an SMS code: a bad phone is refused, nothing is sent before the agreement is ticked
    @Test
    public void loginWithSmsCode() {
        TestSupport.backend();
        LoginActivity login = open(LoginActivity.class, new Intent());
        // A seven-digit number fails the phone check, and the toast is asserted at once without
        // idling.
        type(login, R.id.ed_phone, "1380000");
        tap(login.findViewById(R.id.tv_getcode));
        assertEquals("请输入正确格式的手机号", toast());
        type(login, R.id.ed_phone, TestSupport.STATIONED);
        tap(login.findViewById(R.id.tv_getcode));
        // A valid number waits for the reply toast, and the code is then read back from the test
        // server.
        idleUntil(() -> "验证码已发送".equals(toast()));
        type(login, R.id.ed_code, TestSupport.server().smsCode(TestSupport.STATIONED));
        // With phone and code filled, the login button is enabled even though the agreement is not
        // ticked yet.
        assertTrue(login.findViewById(R.id.bt_denglu).isEnabled());
        tap(login.findViewById(R.id.bt_denglu));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_warn).getVisibility());
        // settle lets queued work run, so the empty TOKEN shows that nothing was stored rather
        // than that storage was still pending.
        TestSupport.settle();
        assertEquals("", UserSharedPreferencesUtil.getString(login, "TOKEN"));

        // After the agreement row is ticked, the same tap must log in. The test waits for the
        // token, then idles the main looper one more second before checking the started screen.
        tap(login.findViewById(R.id.ll_yonghuxieyi));
        tap(login.findViewById(R.id.bt_denglu));
        idleUntil(() -> !UserSharedPreferencesUtil.getString(login, "TOKEN").isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(4, next(login, MainActivity.class).getIntExtra("userType", -1));
        assertTrue(UserSharedPreferencesUtil.getString(login, "userInfo").contains("赵敏"));
    }

    // Forgot password: password mode offers it, with the typed phone (the reset itself: SettingsJobsTest)
    @Test
    public void forgotPasswordLink() {
        TestSupport.backend();
        LoginActivity login = open(LoginActivity.class, new Intent());
        // In SMS mode the forgot-password link is hidden. Switching to password mode shows it and
        // copies the typed phone into the password form.
        assertEquals(View.GONE, login.findViewById(R.id.tv_forgetpwd).getVisibility());
        type(login, R.id.ed_phone, TestSupport.LABOUR);
        tap(login.findViewById(R.id.tv_pwd_login));
        assertEquals(TestSupport.LABOUR, ((EditText) login.findViewById(R.id.ed_password_phone)).getText().toString());
        tap(login.findViewById(R.id.tv_forgetpwd));
        Intent reset = next(login, ModifyActivity.class);
        // The reset screen is built from the intent the link produced, so its title and prefilled
        // phone show what that intent carried.
        ModifyActivity m = open(ModifyActivity.class, reset);
        assertEquals("设置登录密码", m.tvTitle.getText().toString());
        assertEquals(TestSupport.LABOUR, ((EditText) m.findViewById(R.id.et_phone)).getText().toString());
    }

    // The user agreement, privacy policy and join-investment pages open in the in-app web page
    @Test
    public void readAgreementPages() {
        TestSupport.backend();
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.tv_yonghuxieyi));
        // Only the first page is actually opened, to check its title and the URL its web view
        // loads. The other two links are checked by their url extra alone.
        WebViewContractActivity page = open(WebViewContractActivity.class, next(login, WebViewContractActivity.class));
        assertEquals("用户协议", page.tvTitle.getText().toString());
        assertEquals(Config.USER_AGREEMENT, shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        tap(login.findViewById(R.id.tv_yinsizhengce));
        assertEquals(Config.PRIVACY_POLICY, next(login, WebViewContractActivity.class).getStringExtra("url"));
        tap(login.findViewById(R.id.tv_service_entry));
        assertEquals(Config.JOIN_INVESTMENT, next(login, WebViewContractActivity.class).getStringExtra("url"));
    }

    /** The register step on show (hidden steps keep their views). */
    private static View step(RegisterActivity reg) {
        // Settling first lets pending fragment transactions commit before visibility is read.
        // Returns null when no fragment is visible, which makes callers that chain findViewById
        // fail.
        TestSupport.settle();
        for (Fragment f : reg.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView();
            }
        }
        return null;
    }

    /** Asks the server about the phone with a fresh SMS code (agreement ticked), on the account step. */
    private static void account(RegisterActivity reg, String phone) {
        // Expects reg to be on its account step. The first next tap, made before the agreement is
        // ticked, must only show the warning, and the second goes on once the agreement is ticked.
        type(reg, R.id.ce_input, phone);
        tap(reg.findViewById(R.id.tv_getcode));
        // The code is read only after the server has issued one for this phone, so the typed code
        // matches what the server expects.
        idleUntil(() -> TestSupport.server().smsCode(phone) != null);
        type(reg, R.id.ed_code, TestSupport.server().smsCode(phone));
        tap(reg.findViewById(R.id.tv_next3));
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_warn).getVisibility());
        tap(reg.findViewById(R.id.ll_yonghuxieyi));
        tap(reg.findViewById(R.id.tv_next3));
    }

    // Register an employer unit: account, role, company, licence, identity, then wait for review
    @Test
    public void registerEmployerUnit() throws Exception {
        TestSupport.backend();
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.tv_register));
        RegisterActivity reg = open(RegisterActivity.class, next(login, RegisterActivity.class));
        account(reg, "13900000031");
        // The role step appears only after the server answers about the phone, so the test waits
        // for its unit row.
        idleUntil(() -> step(reg).findViewById(R.id.rl_unit) != null);
        tap(step(reg).findViewById(R.id.rl_unit));
        View company = step(reg);
        // With every field still empty, the logo message is the one shown, so that check comes
        // first.
        tap(company.findViewById(R.id.tv_btn2));
        assertEquals("公司logo不能为空", toast());
        tap(company.findViewById(R.id.ll_logo));
        pickPicture(reg);
        View form = company.findViewById(R.id.full_view);
        ((EditText) TestSupport.row(form, "公司简称").findViewById(R.id.et_right)).setText("华兴电子");
        ((EditText) TestSupport.row(form, "公司全称").findViewById(R.id.et_right)).setText("东莞市华兴电子有限公司");
        click(form, "所在地区");
        // Each area level must load before it can be picked, so the test waits for the popup to
        // list the name before tapping it. The three picks fill province, city and town in order.
        for (String area : new String[]{"广东省", "东莞市", "长安镇"}) {
            idleUntil(() -> texts(TestSupport.popup()).contains(area));
            click(TestSupport.popup(), area);
        }
        click(form, "详细地址");
        ((EditText) TestSupport.dialog().findViewById(R.id.et_label66)).setText("乌沙社区8号");
        tap(TestSupport.dialog().findViewById(R.id.tv_bt));
        // The loop returns true once the visible step is no longer the company form, and taps made
        // before that leave the form where it is.
        idleUntil(() -> {
            tap(company.findViewById(R.id.tv_btn2)); // once the logo is uploaded
            return step(reg) != company;
        });
        View licence = step(reg);
        // For a unit, the dispatch section of the licence step stays hidden.
        assertEquals(View.GONE, licence.findViewById(R.id.sl_dispatch).getVisibility());
        tap(licence.findViewById(R.id.tv_step4));
        assertEquals("请上传营业执照", toast());
        tap(licence.findViewById(R.id.tv_upload_license));
        pickPicture(reg);
        // 重新上传 on the button is the sign that the upload finished, and waiting for it keeps the
        // next submit from racing the upload.
        idleUntil(() -> "重新上传".contentEquals(((TextView) licence.findViewById(R.id.tv_upload_license)).getText()));
        tap(licence.findViewById(R.id.tv_step4));
        View identity = step(reg);
        tap(identity.findViewById(R.id.tv_upload_img3));
        pickPicture(reg);
        idleUntil(() -> "重新上传".contentEquals(((TextView) identity.findViewById(R.id.tv_upload_img3)).getText()));
        ((EditText) identity.findViewById(R.id.et_name)).setText("何平");
        // Name and photo are set, so the missing identity number is the message reported.
        tap(identity.findViewById(R.id.tv_step4));
        assertEquals("请填写身份证号", toast());
        ((EditText) identity.findViewById(R.id.et_identity)).setText("441900199001011234");
        tap(identity.findViewById(R.id.tv_step4));
        // The last submit ends on the review step, and its call row is looked up on the step then
        // on show.
        idleUntil(() -> "等待审核".contentEquals(reg.tvTitle.getText()));
        assertTrue(step(reg).findViewById(R.id.tv_call3) != null);

        // asking again with the same phone: under review
        RegisterActivity again = open(RegisterActivity.class, new Intent());
        // A fresh screen with the same phone goes straight to the review state once past the
        // account step, so the server kept the application.
        account(again, "13900000031");
        idleUntil(() -> "等待审核".contentEquals(again.tvTitle.getText()));
    }

    // A rejected application shows the reason and goes back to its form prefilled; resubmitting waits for review
    @Test
    public void resubmitRejectedApplication() {
        TestSupport.backend();
        RegisterActivity reg = open(RegisterActivity.class, new Intent());
        // This phone's application comes back rejected, with its reason on the first step shown.
        account(reg, "13900000010");
        idleUntil(() -> step(reg).findViewById(R.id.tv_reason3) != null);
        assertEquals("身份证照片不清晰，请重新上传", ((TextView) step(reg).findViewById(R.id.tv_reason3)).getText().toString());
        // Resubmitting reopens the identity form with the earlier name prefilled. Only the number
        // is changed before submitting again.
        tap(step(reg).findViewById(R.id.tv_commit));
        View identity = step(reg);
        assertEquals("何平", ((EditText) identity.findViewById(R.id.et_name)).getText().toString());
        ((EditText) identity.findViewById(R.id.et_identity)).setText("440301199001011235");
        tap(identity.findViewById(R.id.tv_step4));
        idleUntil(() -> "等待审核".contentEquals(reg.tvTitle.getText()));

        // an approved number (an account already) is sent to log in
        RegisterActivity known = open(RegisterActivity.class, new Intent());
        // An already approved number is refused with a toast and sent to the login screen, whose
        // start next confirms.
        account(known, TestSupport.LABOUR);
        idleUntil(() -> "该手机号已注册，请直接登录".equals(toast()));
        next(known, LoginActivity.class);
    }

    // Apply to become a cooperation partner from the service entry page
    @Test
    public void applyAsPartner() {
        TestSupport.backend();
        ServiceEntryActivity entry = open(ServiceEntryActivity.class, new Intent());
        // The entry page loads a web page from the H5 host, and only the URL prefix is checked.
        assertEquals("劳务机构说明", entry.tvTitle.getText().toString());
        assertTrue(shadowOf((WebView) entry.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith(Config.H5_HOST));
        tap(entry.findViewById(R.id.tv_apply));
        LabourApplyActivity a = open(LabourApplyActivity.class, next(entry, LabourApplyActivity.class));
        // Validation runs in order, identity first and then name, each with its own toast.
        tap(a.findViewById(R.id.tv_commit));
        assertEquals("请选择您的身份", toast());
        tap(a.findViewById(R.id.tv_identity));
        click(TestSupport.popup(), "招聘门店");
        assertEquals("招聘门店", ((TextView) a.findViewById(R.id.tv_identity)).getText().toString());
        tap(a.findViewById(R.id.tv_commit));
        assertEquals("请填写您的姓名", toast());
        type(a, R.id.et_name, "周明");
        type(a, R.id.et_phone, "13900000021");
        type(a, R.id.et_remark, "想开门店");
        // The counter shows typed length out of 200. 想开门店 is 4 characters, so it reads (4/200).
        assertEquals("(4/200)", ((TextView) a.findViewById(R.id.tv_length)).getText().toString());
        tap(a.findViewById(R.id.tv_commit));
        // Waits for the success dialog, whose button must close the form.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(TestSupport.dialog()).contains("您的申请已提交，请等待审核。"));
        tap(TestSupport.dialog().findViewById(R.id.tv_bt));
        assertTrue(a.isFinishing());
    }
}
