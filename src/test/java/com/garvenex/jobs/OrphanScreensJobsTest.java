/*
 * Drives screens that nothing else in the app launches by building each activity directly with
 * Robolectric under a logged-in account, then checking visible text, toasts, dialogs, started
 * intents and activity results. The helpers work as a set: open builds an activity and runs it up
 * to resumed, type fills the input of a labelled form row, and next takes the next started intent
 * and checks its target. Each test logs in before opening a screen, because the screen's first
 * load runs when setup() is called. Loads that finish later are awaited with idleUntil polling the
 * view text.
 */
package com.garvenex.jobs;

import static com.garvenex.TestSupport.click;
import static com.garvenex.TestSupport.idleUntil;
import static com.garvenex.TestSupport.row;
import static com.garvenex.TestSupport.tap;
import static com.garvenex.TestSupport.tapAt;
import static com.garvenex.TestSupport.texts;
import static com.garvenex.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.company.AddResidentActivity;
import com.garvenex.activity.company.CalenderActivity;
import com.garvenex.activity.company.CardTypeActivity;
import com.garvenex.activity.company.ChartTotalActivity;
import com.garvenex.activity.company.CityListActivity;
import com.garvenex.activity.company.CommissionerPagerActivity;
import com.garvenex.activity.company.EmployerActivity;
import com.garvenex.activity.company.H5PayDemoActivity;
import com.garvenex.activity.company.LclientActivity;
import com.garvenex.activity.company.OperationAreaActivity;
import com.garvenex.activity.company.PayActivity;
import com.garvenex.activity.company.SearchBlackActivity;
import com.garvenex.activity.company.UploadBlackActivity;
import com.garvenex.activity.company.me.BlackDetailActivity;
import com.garvenex.activity.company.me.BlackRecordActivity;
import com.garvenex.activity.company.me.StationManagerActivity;
import com.garvenex.bean.CardTypeBean;
import com.garvenex.bean.ProxyerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Screens with no launcher in the tree that still offer a job. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensJobsTest {

    /**
     * setup() runs create, start, resume and makes the activity visible, so its views exist and
     * can be queried as soon as this returns.
     */
    static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so two calls check two
     * different launches. If nothing was started, i is null and the test fails with a
     * NullPointerException instead of an assertion message.
     */
    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * The row must hold an EditText with id et_right; any other view type makes the cast throw.
     */
    static void type(View row, String text) {
        ((EditText) row.findViewById(R.id.et_right)).setText(text);
    }

    // View a recruiter's profile: store, recommended jobs, invite code
    @Test
    public void viewRecruiterProfile() {
        TestSupport.login(TestSupport.LABOUR);
        ProxyerBean bean = new ProxyerBean();
        bean.setName("李娜");
        bean.setUserId("u1");
        bean.setStoreUserInfoId("su1");
        bean.setPhone("13800000001");
        // The bean goes in as an extra under the key commissioner, and the offline flag is passed
        // as it stands.
        CommissionerPagerActivity a = open(CommissionerPagerActivity.class, new Intent().putExtra("commissioner", bean).putExtra("offline", true));
        assertEquals("李娜", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        View content = a.findViewById(R.id.fl_content);
        // The first tab fills fl_content once its data arrives, so the test polls instead of
        // asserting right away.
        idleUntil(() -> texts(content).contains("龙华门店"));
        // Index 1 switches to the second tab, which replaces the content; the wait then looks for
        // a job title in that same container.
        TestSupport.tapTab(a.findViewById(R.id.tab), 1);
        idleUntil(() -> texts(content).contains("普工"));
        tap(a.findViewById(R.id.iv_inviteCode));
        // getLatestDialog returns the dialog shown most recently, here the one opened by the
        // invite-code icon.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // Create a resident login account (name and phone required, a taken phone refused); the resident list then has it
    @Test
    public void createResident() {
        TestSupport.login(TestSupport.LABOUR);
        AddResidentActivity a = open(AddResidentActivity.class, new Intent());
        View form = a.findViewById(R.id.fullView);
        type(row(form, "驻厂姓名"), "钱多多");
        // The missing-phone toast is checked without idling, so that check must run synchronously
        // on the tap. The name is filled first so that the phone is the first field to fail.
        tap(a.findViewById(R.id.tv_ok));
        assertEquals("手机号码不能为空", toast());
        // STATIONED is an account that already exists, so the server refuses it. The following
        // check that tv_ok is enabled proves the button is turned back on after the error.
        type(row(form, "手机号码"), TestSupport.STATIONED);
        tap(a.findViewById(R.id.tv_ok));
        idleUntil(() -> "该手机号已注册".equals(toast()));
        assertTrue(a.findViewById(R.id.tv_ok).isEnabled());
        // A number not yet registered succeeds; the activity finishes itself, and only after that
        // is the success toast read.
        type(row(form, "手机号码"), "13900000077");
        tap(a.findViewById(R.id.tv_ok));
        idleUntil(a::isFinishing);
        assertEquals("创建成功", toast());

        // Opening the resident list afterwards shows that the created account persisted beyond the
        // form screen.
        StationManagerActivity list = open(StationManagerActivity.class, new Intent());
        idleUntil(() -> texts(list.findViewById(R.id.wrapRecyclerView)).contains("钱多多"));
    }

    // Report to the blacklist: the form asks for what is missing (it sends nothing); records open
    @Test
    public void reportToBlacklist() {
        TestSupport.login(TestSupport.LABOUR);
        UploadBlackActivity a = open(UploadBlackActivity.class, new Intent());
        // With the form still empty, the name is the first field checked.
        tap(a.findViewById(R.id.tv_ok));
        assertEquals("请填写姓名", toast());
        ((EditText) a.findViewById(R.id.et_remark)).setText("旷工三天");
        // settle lets the text watcher run. The remark is four characters long, so the counter
        // reads 4/200字.
        TestSupport.settle();
        assertTrue(texts(a.findViewById(R.id.full_view)).contains("4/200字"));
        click(a.findViewById(R.id.full_view), "发生日期");
        // Confirming the date popup without scrolling keeps its default, so the field must then
        // show today's date in yyyy-MM-dd.
        tap(TestSupport.popup().findViewById(R.id.tv_ok));
        TestSupport.settle();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(texts(a.findViewById(R.id.full_view)).contains(today));
        // tv_right is the only way to the records screen that this test checks; no form data is
        // submitted.
        tap(a.findViewById(R.id.tv_right));
        next(a, BlackRecordActivity.class);
    }

    // Search the blacklist: the sample list and a person's records
    @Test
    public void searchBlacklist() {
        TestSupport.login(TestSupport.LABOUR);
        SearchBlackActivity a = open(SearchBlackActivity.class, new Intent());
        View list = a.findViewById(R.id.wrapRecyclerView);
        // settle lets the list finish loading before the row text is searched.
        TestSupport.settle();
        assertTrue(texts(list).contains("李四"));
        click(list, "李四");
        next(a, BlackDetailActivity.class);
    }

    // Start an Alipay payment: the order opens the payment page (it stays unpaid here)
    @Test
    public void startAlipayPayment() {
        TestSupport.login(TestSupport.LABOUR);
        PayActivity a = open(PayActivity.class, new Intent());
        // PayActivity starts the payment page by itself once its order request answers.
        // peekNextStartedActivity leaves the intent queued, so next() can still take it.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertTrue(next(a, H5PayDemoActivity.class).getStringExtra("url").contains("unpaid"));
    }

    // Pick a city: a hot city, or a province's city
    @Test
    public void pickCity() {
        TestSupport.login(TestSupport.LABOUR);
        CityListActivity a = open(CityListActivity.class, new Intent().putExtra("location_city", "深圳市"));
        // tv_bj is the hot-city button. Only the first two characters of the returned city are
        // compared, so the check holds whatever follows them.
        tap(a.findViewById(R.id.tv_bj));
        ShadowActivity s = shadowOf(a);
        assertEquals(233, s.getResultCode());
        assertEquals("北京", s.getResultIntent().getStringExtra("city").substring(0, 2));

        // A fresh activity is needed because the first one has already set its result.
        CityListActivity b = open(CityListActivity.class, new Intent().putExtra("location_city", "深圳市"));
        click(b.findViewById(R.id.recycleView_province), "河北省");
        click(b.findViewById(R.id.view_city), "石家庄市");
        assertEquals(233, shadowOf(b).getResultCode());
        assertEquals("石家庄市", shadowOf(b).getResultIntent().getStringExtra("city"));
    }

    // Pick a date range (result 12), or all dates
    @Test
    public void pickDates() {
        TestSupport.login(TestSupport.LABOUR);
        CalenderActivity a = open(CalenderActivity.class, new Intent());
        // Confirming with no days picked returns result code 12 and the all-dates label.
        click(a.getWindow().getDecorView(), "确定");
        assertEquals(12, shadowOf(a).getResultCode());
        assertEquals("全部日期", shadowOf(a).getResultIntent().getStringExtra("showLabel"));

        CalenderActivity b = open(CalenderActivity.class, new Intent());
        ViewGroup months = b.findViewById(R.id.calendarView);
        TestSupport.settle();
        View month = months.getChildAt(0);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK is 1 for Sunday, so offset is the number of blank cells before day 1 in a
        // grid that starts on Sunday. Example: a month starting on Wednesday gives 4 - 1 = 3, and
        // day 3 falls in cell 5 (column 5, row 0).
        int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
        float density = b.getResources().getDisplayMetrics().density;
        for (int day : new int[]{1, 3}) {
            int cell = offset + day - 1;
            // x is the centre of column cell % 7. y is 44 + 30 dp above the first row, 48 dp per
            // row and 24 dp to reach mid-row, scaled by density. Example: cell 9 is row 1, column
            // 2, so y = 146 dp. Child 0 is taken as the current month because first comes from
            // Calendar.getInstance().
            tapAt(month, month.getWidth() / 7f * (cell % 7 + 0.5f), (44 + 30 + 48 * (cell / 7) + 24) * density);
        }
        // Tapping day 1 and then day 3 selects an inclusive range, so the label counts three days.
        assertEquals("3天", ((TextView) b.findViewById(R.id.tv_days)).getText().toString());
        click(b.getWindow().getDecorView(), "确定");
        String month1 = new java.text.SimpleDateFormat("yyyy-MM").format(first.getTime());
        assertEquals(month1 + "-01 00:00:00", shadowOf(b).getResultIntent().getStringExtra("startDate"));
        // The end date is midnight of the day after the last one picked, so for days 1 to 3 it
        // reads -04 00:00:00.
        assertEquals(month1 + "-04 00:00:00", shadowOf(b).getResultIntent().getStringExtra("endDate"));
    }

    // Pick a bank card type (result 200)
    @Test
    public void pickCardType() {
        TestSupport.login(TestSupport.LABOUR);
        CardTypeActivity a = open(CardTypeActivity.class, new Intent());
        // Picking a bank by its text sets result 200 with a Serializable CardTypeBean; its name
        // field is read directly.
        click(a.findViewById(R.id.wrapRecyclerView1), "中国农业银行");
        assertEquals(200, shadowOf(a).getResultCode());
        assertEquals("中国农业银行", ((CardTypeBean) shadowOf(a).getResultIntent().getSerializableExtra("cardType")).name);
    }

    // Demo screens open; the area screen shows its streets, the chart screen its title
    @Test
    public void demoScreensOpen() {
        TestSupport.login(TestSupport.LABOUR);
        // Each open() builds a new activity. The last two screens are only built, so they pass as
        // long as setup() does not throw.
        assertTrue(texts(open(OperationAreaActivity.class, new Intent()).findViewById(R.id.areaView)).contains("坂田街道"));
        assertTrue(texts(open(ChartTotalActivity.class, new Intent()).getWindow().getDecorView()).contains("数据图表"));
        open(EmployerActivity.class, new Intent());
        open(LclientActivity.class, new Intent());
    }
}
