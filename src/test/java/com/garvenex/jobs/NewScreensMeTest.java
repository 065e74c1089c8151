/*
 * Opens screens from the "me" area, the settings, the blacklist, advances, contracts, members and
 * salaries, each from the screen that starts it. The starter activity is built and the entry is
 * tapped. next then checks and takes the started Intent, and open builds the target with it, so
 * the target sees exactly the extras the starter put in. Server data, including issued SMS codes,
 * comes from the fake server behind TestSupport.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.MainActivity;
import com.garvenex.activity.WebViewContractActivity;
import com.garvenex.activity.company.SearchBlackActivity;
import com.garvenex.activity.company.UploadBlackActivity;
import com.garvenex.activity.company.me.AboutActivity;
import com.garvenex.activity.company.me.AccountSecurityActivity;
import com.garvenex.activity.company.me.BlackDetailActivity;
import com.garvenex.activity.company.me.BlackRecordActivity;
import com.garvenex.activity.company.me.BorrowDetailActivity;
import com.garvenex.activity.company.me.BorrowingApprovalActivity;
import com.garvenex.activity.company.me.LaunchContractDetailActivity;
import com.garvenex.activity.company.me.MemberDetailActivity;
import com.garvenex.activity.company.me.MemberLibrayActivity;
import com.garvenex.activity.company.me.MyContractActivity;
import com.garvenex.activity.company.me.PendingSalaryDetailActivity;
import com.garvenex.activity.company.me.SalaryActivity;
import com.garvenex.activity.company.me.SetActivity;
import com.garvenex.activity.user.LoginActivity;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.VersionUpdateDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.view.NominalFamilyView;
import com.garvenex.view.ProviceView;
import com.garvenex.view.RightDrawerView;
import com.garvenex.view.WrapRecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Screens written for the missing classes in activity.company.me, each opened from its starter. */
@RunWith(RobolectricTestRunner.class)
public class NewScreensMeTest {

    /**
     * Builds the activity through setup() so its views exist when it is returned.
     */
    static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Consumes the next started Intent and fails unless it names the expected class. A null Intent
     * throws on getComponent().
     */
    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    // AboutActivity: 关于我们 from the settings; the version check finds nothing newer
    @Test
    public void about() {
        TestSupport.login(TestSupport.LABOUR);
        SetActivity set = open(SetActivity.class, new Intent());
        tap(set.findViewById(R.id.ll_about));
        AboutActivity a = open(AboutActivity.class, next(set, AboutActivity.class));
        // The version label is "V" followed by AppUtils.getVersionCode.
        assertEquals("V" + AppUtils.getVersionCode(a), ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
        tap(a.findViewById(R.id.ll_check_version));
        // the server holds version 1: newer only while the manifest gives no versionCode
        if (AppUtils.getAppVersionCode(a) < 1) {
            idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        } else {
            idleUntil(() -> "已是最新版本".equals(toast()));
        }
    }

    // AccountSecurityActivity: 注销账号 needs a reason and the SMS code; the deleted account can't log in
    @Test
    public void deleteAccount() throws Exception {
        TestSupport.login(TestSupport.SHOP);
        SetActivity set = open(SetActivity.class, new Intent());
        tap(set.findViewById(R.id.ll_account_security));
        AccountSecurityActivity a = open(AccountSecurityActivity.class, next(set, AccountSecurityActivity.class));
        // Clicking the account-deletion text inside full_view brings up the deletion form.
        click(a.findViewById(R.id.full_view), "注销账号");
        // The reason is checked before the code, so an empty form reports the missing reason.
        tap(a.findViewById(R.id.bt_ok));
        assertEquals("请填写注销原因", toast());
        ((EditText) a.findViewById(R.id.et_reason)).setText("不再使用");
        tap(a.findViewById(R.id.tv_code));
        // The wait ends once the fake server has issued a code for the store phone, and that code
        // is typed in below.
        idleUntil(() -> TestSupport.server().smsCode(TestSupport.SHOP) != null);
        ((EditText) a.findViewById(R.id.et_code)).setText(TestSupport.server().smsCode(TestSupport.SHOP));
        tap(a.findViewById(R.id.bt_ok));
        click(TestSupport.dialog(), "确定");
        // peek leaves the Intent queued so next can still check it is the login screen.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, LoginActivity.class);
        // A one-element array lets the anonymous callback write a result. null means no reply yet,
        // "" means login succeeded, and any other value is the error message.
        final String[] error = new String[1];
        new UserController().login(new JSONObject().put("phone", TestSupport.SHOP).put("password", TestSupport.PASSWORD), set, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                error[0] = "";
            }

            @Override
            public void onError(String msg) {
                error[0] = msg;
            }
        });
        idleUntil(() -> error[0] != null);
        // A non-empty value means onError ran, so the deleted account was refused.
        assertFalse(error[0].isEmpty());
    }

    // BlackDetailActivity from a blacklist search row; BlackRecordActivity from the upload form (no
    // upload endpoint, so it shows its empty list)
    @Test
    public void blacklistDetailAndRecords() {
        TestSupport.login(TestSupport.LABOUR);
        SearchBlackActivity s = open(SearchBlackActivity.class, new Intent());
        // settle lets the search results load before a row is clicked.
        TestSupport.settle();
        click(s.findViewById(R.id.wrapRecyclerView), "李四");
        BlackDetailActivity d = open(BlackDetailActivity.class, next(s, BlackDetailActivity.class));
        assertEquals("李四", ((TextView) d.findViewById(R.id.tv_name)).getText().toString());
        // The count label ends with the record-count suffix, so only its format is checked.
        assertTrue(((TextView) d.findViewById(R.id.tv_count)).getText().toString().endsWith("条记录"));

        UploadBlackActivity u = open(UploadBlackActivity.class, new Intent());
        // tv_right on the upload form starts the records screen.
        tap(u.findViewById(R.id.tv_right));
        BlackRecordActivity r = open(BlackRecordActivity.class, next(u, BlackRecordActivity.class));
        assertEquals("上传记录", ((TextView) r.findViewById(R.id.title)).getText().toString());
    }

    // BorrowDetailActivity: a row of the advance approval list opens the advance's details
    @Test
    public void advanceDetail() {
        // Advance approvals are opened by the stationed role.
        TestSupport.login(TestSupport.STATIONED);
        BorrowingApprovalActivity b = open(BorrowingApprovalActivity.class, new Intent());
        View list = b.findViewById(R.id.wrap_recyler);
        idleUntil(() -> texts(list).contains("周杰"));
        // The tap goes to ll_info2 inside the row, and that view is what starts the detail page.
        tap(row(list, "周杰").findViewById(R.id.ll_info2));
        Intent i = next(b, BorrowDetailActivity.class);
        // The Intent carries the advance id of the tapped row.
        assertEquals("ad1", i.getStringExtra("advanceId"));
        BorrowDetailActivity a = open(BorrowDetailActivity.class, i);
        View rows = a.findViewById(R.id.full_view);
        idleUntil(() -> texts(rows).contains("周杰"));
        // row finds the detail line labelled with the employer heading, and that line must name
        // the employer.
        assertTrue(texts(row(rows, "用工企业")).contains("富士精密"));
        assertEquals("500", ((TextView) a.findViewById(R.id.tv_amount)).getText().toString());
    }

    // LaunchContractDetailActivity: a status label of a contract record opens the batch at that
    // status; a contract there opens its PDF
    @Test
    public void contractBatchDetail() {
        TestSupport.login(TestSupport.LABOUR);
        MyContractActivity m = open(MyContractActivity.class, new Intent());
        View records = m.findViewById(R.id.wrap_recyler);
        idleUntil(() -> texts(records).contains("普工劳动合同"));
        // tapTab reads the averageView's "rectList" field and selects index 2, the third status
        // label of that contract record.
        tapTab(row(records, "普工劳动合同").findViewById(R.id.averageView), "rectList", 2);
        LaunchContractDetailActivity a = open(LaunchContractDetailActivity.class, next(m, LaunchContractDetailActivity.class));
        View list = a.findViewById(R.id.wrapRecyclerView);
        idleUntil(() -> texts(list).contains("周杰"));
        assertEquals("普工劳动合同", ((TextView) a.findViewById(R.id.tv_contract_name)).getText().toString());
        tap(row(list, "周杰").findViewById(R.id.rl_pdf));
        // The contract row's PDF area starts the web page for that contract id.
        assertTrue(next(a, WebViewContractActivity.class).getStringExtra("url").endsWith("page/contract-ci1"));
    }

    // MemberLibrayActivity: 我的会员 from the labour "me" tab lists the members; MemberDetailActivity:
    // a member row opens the member's latest job and past jobs (a phone-sized screen leaves the
    // record list room below the header)
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void memberLibraryAndDetail() {
        TestSupport.login(TestSupport.LABOUR);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setDefaultFragment(4) shows the fragment tagged "4", the labour role's me tab. settle
        // lets that transaction commit.
        main.setDefaultFragment(4);
        TestSupport.settle();
        tap(main.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.ll_person));
        MemberLibrayActivity m = open(MemberLibrayActivity.class, next(main, MemberLibrayActivity.class));
        View members = m.findViewById(R.id.wrapRecyclerView);
        idleUntil(() -> texts(members).contains("周杰"));
        // The header reports six members in the fixture data.
        assertEquals("共6名会员", ((TextView) m.findViewById(R.id.tv_count)).getText().toString());
        // the filter: a second-column choice, the list expanded, the same choice tapped again is cleared
        RightDrawerView filter = m.findViewById(R.id.rightDrawerView);
        // Both chip groups are LinearLayouts exposing an allTextView list, and the instanceof test
        // picks which field to read.
        for (LinearLayout chips : new LinearLayout[]{filter.findViewById(R.id.provinceView), filter.findViewById(R.id.nominal_family_view)}) {
            List<TextView> all = chips instanceof ProviceView ? ((ProviceView) chips).allTextView : ((NominalFamilyView) chips).allTextView;
            // Tapping the second chip selects it, expanding the group must keep it, and tapping it
            // again clears it.
            tap(all.get(1));
            tap(chips.findViewById(R.id.tv_open));
            tap(all.get(1));
        }
        // Both selections cleared give empty strings, so their concatenation is "".
        assertEquals("", filter.getProvince() + filter.getNominalFamily());
        RecyclerView rv = ((WrapRecyclerView) members).recyclerView;
        // Each pass scrolls to the last item so its row gets bound. The last member sits below the
        // phone-sized screen.
        idleUntil(() -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return texts(members).contains("吴芳");
        });
        click(members, "吴芳");
        MemberDetailActivity a = open(MemberDetailActivity.class, next(m, MemberDetailActivity.class));
        assertEquals("吴芳", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        View status = a.findViewById(R.id.full_view);
        // The status area shows the member's latest employer together with a leaving-date line.
        idleUntil(() -> texts(status).contains("立讯电子"));
        assertTrue(texts(status).contains("离职日期"));
        // The past-job list below the header also lists that employer, which the phone-sized
        // layout leaves room for.
        idleUntil(() -> texts(a.findViewById(R.id.wrapRecyclerView)).contains("立讯电子"));
    }

    // PendingSalaryDetailActivity: an employer row of the pending salary tab lists its unpaid slips
    @Test
    public void pendingSalaryDetail() {
        TestSupport.login(TestSupport.LABOUR);
        SalaryActivity s = open(SalaryActivity.class, new Intent());
        // The pending tab's employer rows live inside the view pager.
        View pages = s.findViewById(R.id.viewpager);
        idleUntil(() -> texts(pages).contains("富士精密"));
        click(pages, "富士精密");
        PendingSalaryDetailActivity a = open(PendingSalaryDetailActivity.class, next(s, PendingSalaryDetailActivity.class));
        View list = a.findViewById(R.id.wrapRecyclerView);
        // Both unpaid members are listed and the bottom action bar is shown, while a member with
        // no pending slip is absent.
        idleUntil(() -> texts(list).contains("周杰") && texts(list).contains("吴芳"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.buttomView).getVisibility());
        assertFalse(texts(list).contains("李四"));
    }
}
