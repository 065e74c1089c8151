/*
 * Opens store, commissioner and user screens from the screens that start them, through the same
 * open and next helpers as the other test classes. The tab helper switches MainActivity to one tab
 * and returns that tab fragment's view. Some tests keep the ActivityController so they can check
 * finishing or drive pause and resume after the first setup.
 */
package com.garvenex.jobs;

import static com.garvenex.TestSupport.click;
import static com.garvenex.TestSupport.idleUntil;
import static com.garvenex.TestSupport.row;
import static com.garvenex.TestSupport.tap;
import static com.garvenex.TestSupport.tapTab;
import static com.garvenex.TestSupport.texts;
import static com.garvenex.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.MainActivity;
import com.garvenex.activity.circle.CircleActivity;
import com.garvenex.activity.commissioner.BelongToPageActivity;
import com.garvenex.activity.company.me.CommissionerActivity;
import com.garvenex.activity.company.me.SetActivity;
import com.garvenex.activity.shop.AddCommisssionerActivity;
import com.garvenex.activity.shop.ApplayActivity;
import com.garvenex.activity.shop.InviteActivity;
import com.garvenex.activity.shop.NoticeActivity;
import com.garvenex.activity.shop.PersonalActivity;
import com.garvenex.activity.shop.PersonalChildActivity;
import com.garvenex.activity.shop.RecommendActivity;
import com.garvenex.activity.user.PermissionActivity;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Screens written for the missing classes in activity.shop and activity.user, each opened from its starter. */
@RunWith(RobolectricTestRunner.class)
public class NewScreensShopTest {

    /**
     * setup() runs the activity up to resumed and visible, so its views can be found at once.
     */
    static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Takes the next started Intent off the queue and asserts its target class. A null Intent
     * throws instead.
     */
    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Tab i of the logged-in role's main screen. */
    static View tab(MainActivity main, int i) {
        // The main screen tags each tab fragment with its index as a string. settle lets the
        // switch commit, and findFragmentByTag returns null for a tab that was never shown, which
        // would throw here.
        main.setDefaultFragment(i);
        TestSupport.settle();
        return main.getSupportFragmentManager().findFragmentByTag("" + i).getView();
    }

    // AddCommisssionerActivity: 创建 on a store's recruiter list; the new recruiter is then listed
    @Test
    public void addCommissioner() {
        TestSupport.login(TestSupport.SHOP);
        CommissionerActivity c = open(CommissionerActivity.class, new Intent());
        tap(c.findViewById(R.id.tv_right));
        AddCommisssionerActivity a = open(AddCommisssionerActivity.class, next(c, AddCommisssionerActivity.class));
        View form = a.findViewById(R.id.fullView);
        ((EditText) row(form, "招聘员姓名").findViewById(R.id.et_right)).setText("周小明");
        tap(a.findViewById(R.id.tv_ok));
        assertEquals("手机号码不能为空", toast());
        ((EditText) row(form, "手机号码").findViewById(R.id.et_right)).setText("13900000088");
        tap(a.findViewById(R.id.tv_ok));
        // On success the form finishes itself, and that finish is what the wait detects.
        idleUntil(a::isFinishing);

        // A newly built list screen reloads from the server and now shows the created recruiter.
        CommissionerActivity again = open(CommissionerActivity.class, new Intent());
        idleUntil(() -> texts(again.findViewById(R.id.wrap_recyler)).contains("周小明"));
    }

    // ApplayActivity: 申请 on the notice page; the sent application is confirmed and both pages close
    @Test
    public void applyForLabourCompany() {
        TestSupport.login(TestSupport.SHOP);
        // The controller is kept because the notice page's own finishing is checked at the end.
        ActivityController<NoticeActivity> notice = Robolectric.buildActivity(NoticeActivity.class).setup();
        // The app's Config is written fully qualified because Robolectric's Config annotation is
        // imported under the same simple name.
        assertTrue(shadowOf((WebView) notice.get().findViewById(R.id.web_view)).getLastLoadedUrl().startsWith(com.garvenex.config.Config.H5_HOST));
        tap(notice.get().findViewById(R.id.tv_apply));
        ApplayActivity a = open(ApplayActivity.class, next(notice.get(), ApplayActivity.class));
        tap(a.findViewById(R.id.tv_commit));
        assertEquals("请填写您的姓名", toast());
        ((EditText) a.findViewById(R.id.et_name)).setText("王强");
        ((EditText) a.findViewById(R.id.et_phone)).setText(TestSupport.SHOP);
        ((EditText) a.findViewById(R.id.et_remark)).setText("门店业务扩大");
        // The counter shows the remark's length against 200. The six-character remark gives
        // "(6/200)".
        assertEquals("(6/200)", ((TextView) a.findViewById(R.id.tv_length)).getText().toString());
        tap(a.findViewById(R.id.tv_commit));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(TestSupport.dialog()).contains(a.getString(R.string.tijiaochenggong)));
        // Dismissing the success dialog is what closes the form, and the notice page closes with
        // it.
        ShadowDialog.getLatestDialog().dismiss();
        TestSupport.settle();
        assertTrue(a.isFinishing() && notice.get().isFinishing());
    }

    // InviteActivity: 邀请 on the invite tab shows the posters with the user's name and registration code
    @Test
    public void invitePosters() {
        TestSupport.login(TestSupport.SHOP);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The invite button sits on tab 2 of the store's main screen.
        tap(tab(main, 2).findViewById(R.id.tv_invite));
        InviteActivity a = open(InviteActivity.class, next(main, InviteActivity.class));
        View posters = a.findViewById(R.id.rv_invite);
        // The poster text includes the logged-in user's name.
        assertTrue(texts(posters).contains("王强 向你推荐好工网"));
        // The code image is set later than the text, so the test waits for a drawable before
        // sharing.
        idleUntil(() -> ((ImageView) posters.findViewById(R.id.iv_code)).getDrawable() != null);
        tap(a.findViewById(R.id.tv_share));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // PersonalActivity: without a nickname the circle asks to complete the profile; the nickname set
    // there is saved and the page returns to the circle
    @Test
    public void completeProfileFromCircle() throws Exception {
        TestSupport.login(TestSupport.PROXYER);
        // The nickname is removed from the stored user JSON, so the circle treats the user as
        // having no nickname.
        JSONObject user = new JSONObject(UserSharedPreferencesUtil.getString(TestSupport.app(), UserSharedPreferencesUtil.USER_INFORMATION));
        user.remove("nickName");
        UserSharedPreferencesUtil.saveString(TestSupport.app(), UserSharedPreferencesUtil.USER_INFORMATION, user.toString());
        CircleActivity c = open(CircleActivity.class, new Intent());
        View list = c.findViewById(R.id.wrapRecyclerView);
        idleUntil(() -> texts(list).contains("陈总"));
        // Tapping an author's avatar is what asks the user to complete the profile.
        tap(row(list, "陈总").findViewById(R.id.iv_img));
        click(TestSupport.dialog(), "去完善");
        Intent i = next(c, PersonalActivity.class);
        // The fromCircle extra is what sends the profile page back to the circle after saving.
        assertTrue(i.getBooleanExtra("fromCircle", false));
        PersonalActivity a = open(PersonalActivity.class, i);
        tap(a.findViewById(R.id.ll_nick));
        ((EditText) TestSupport.dialog().findViewById(R.id.et_label66)).setText("小娜");
        tap(TestSupport.dialog().findViewById(R.id.tv_bt));
        // Saving the nickname closes the page, and the stored user then carries the new name.
        idleUntil(a::isFinishing);
        assertEquals("小娜", AppUtils.getUser(a).getNickName());
    }

    // PersonalChildActivity: 个人中心 on the commissioner's me tab shows the store, which opens its page
    @Test
    public void commissionerPersonalCenter() {
        TestSupport.login(TestSupport.PROXYER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The personal centre entry sits on tab 4 of the commissioner's main screen.
        tap(tab(main, 4).findViewById(R.id.rl_personal_center));
        PersonalChildActivity a = open(PersonalChildActivity.class, next(main, PersonalChildActivity.class));
        assertEquals("娜娜", ((TextView) a.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("龙华门店", ((TextView) a.findViewById(R.id.tv_company)).getText().toString());
        tap(a.findViewById(R.id.ll_company));
        // The store line starts the store's page keyed by the storeId extra.
        assertEquals("s1", next(a, BelongToPageActivity.class).getStringExtra("storeId"));
    }

    // RecommendActivity: 推荐 on the commissioner's me tab lists the jobs the user recommended
    @Test
    public void recommendedJobs() {
        TestSupport.login(TestSupport.PROXYER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(tab(main, 4).findViewById(R.id.ll_recommend));
        RecommendActivity a = open(RecommendActivity.class, next(main, RecommendActivity.class));
        View list = a.findViewById(R.id.wrap_recyler);
        idleUntil(() -> texts(list).contains("普工"));
        // A job the user did not recommend is absent from the list.
        assertFalse(texts(list).contains("操作工"));
    }

    // ShopEmployerFragment: the store's 招聘 tab shows today's sign-ups, then all applicants (a
    // phone-sized screen shows the earlier days too)
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void shopEmployTab() {
        TestSupport.login(TestSupport.SHOP);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View employ = tab(main, 1);
        // The first sub-tab lists only today's sign-ups, so an applicant from an earlier day is
        // absent until tab 1 is selected.
        idleUntil(() -> texts(employ).contains("张伟"));
        assertFalse(texts(employ).contains("刘洋"));
        tapTab(employ.findViewById(R.id.tab_employ), 1);
        idleUntil(() -> texts(employ).contains("刘洋"));
    }

    // ShopMeFragment: the store's me tab shows the manager, the store and the counts
    @Test
    public void shopMeTab() {
        TestSupport.login(TestSupport.SHOP);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View me = tab(main, 4);
        assertEquals("龙华门店", ((TextView) me.findViewById(R.id.tv_shop)).getText().toString());
        TextView members = me.findViewById(R.id.tv_person_count);
        // The pattern accepts only a positive integer without leading zeros, so the wait ends only
        // once a real count has replaced any empty or zero placeholder.
        idleUntil(() -> members.getText().toString().matches("[1-9]\\d*"));
        assertEquals("王强", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
        tap(me.findViewById(R.id.ll_recommend));
        // next asserts the recommend button started RecommendActivity.
        next(main, RecommendActivity.class);
    }

    // PermissionActivity: 权限管理 from the settings shows each permission's state; a row opens the
    // app's system settings
    @Test
    public void permissions() {
        TestSupport.login(TestSupport.SHOP);
        SetActivity set = open(SetActivity.class, new Intent());
        tap(set.findViewById(R.id.ll_permission));
        // The controller is kept so the screen can be paused and resumed after a permission
        // changes.
        ActivityController<PermissionActivity> c = Robolectric.buildActivity(PermissionActivity.class, next(set, PermissionActivity.class)).setup();
        PermissionActivity a = c.get();
        // Camera permission is not granted, so its row offers to open the settings.
        assertEquals("去设置", ((TextView) a.findViewById(R.id.tv_camera)).getText().toString());
        tap(a.findViewById(R.id.ll_camera));
        Intent settings = shadowOf(a).getNextStartedActivity();
        // The row starts the system app-details settings, with a data URI identifying the app.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertNotNull(settings.getData());
        shadowOf((android.app.Application) TestSupport.app()).grantPermissions(Manifest.permission.CAMERA);
        // Pausing and resuming makes the screen read the permission states again. Camera now reads
        // as enabled, while location, still not granted, keeps the settings prompt.
        c.pause().resume();
        assertEquals("已开启", ((TextView) a.findViewById(R.id.tv_camera)).getText().toString());
        assertEquals("去设置", ((TextView) a.findViewById(R.id.tv_location)).getText().toString());
    }
}
