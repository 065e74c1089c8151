/*
 * Drives the home-tab screens under Robolectric against the fake server behind TestSupport. Each
 * test calls TestSupport.login with one fixture role before it builds any activity. It then opens
 * a screen, waits with idleUntil until the loaded data appears in the views, and checks the Intent
 * the screen started, the toast it showed or the dialog it opened. The static helpers open, next,
 * count and step are shared by all tests, and the step helper reads the publish wizard's fragments
 * in the order they were added.
 */
package com.garvenex.jobs;

import static com.garvenex.TestSupport.click;
import static com.garvenex.TestSupport.tap;
import static com.garvenex.TestSupport.idleUntil;
import static com.garvenex.TestSupport.row;
import static com.garvenex.TestSupport.texts;
import static com.garvenex.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.ShadowAMapLocationClient;
import com.garvenex.TestSupport;
import com.garvenex.activity.MainActivity;
import com.garvenex.activity.WebViewContractActivity;
import com.garvenex.activity.company.CustomerActivity;
import com.garvenex.activity.company.GoodCustomerActivity;
import com.garvenex.activity.company.GoodLaborActivity;
import com.garvenex.activity.company.GoodWorkerActivity;
import com.garvenex.activity.company.HomeRecruitmentStoreActivity;
import com.garvenex.activity.company.PositionDetailActivity;
import com.garvenex.activity.company.PublicPositionActivity;
import com.garvenex.activity.company.RefreshRecordActivity;
import com.garvenex.activity.company.me.ShopDetailActivity;
import com.garvenex.config.AppContants;
import com.garvenex.dialog.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Home tab (首页): the job feed, job details, sharing, publishing and the four directories. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so the returned
     * activity already has its views inflated. The given Intent becomes the activity's
     * getIntent(), which carries its extras.
     */
    static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the Intent from the shadow's queue, so successive calls check
     * successive starts in order. If nothing was started, i is null and getComponent() throws,
     * which fails the test. The class-name comparison only works for explicit Intents.
     */
    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Returns -1 while no adapter is attached, so a list that was never filled fails differently
     * from one filled with zero rows.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    // Browse the job feed: platform jobs, then my company's jobs; a row opens the job
    // (native graphics: the tab bar finds its tabs by measuring the drawn text)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void browseJobFeed() {
        TestSupport.login(TestSupport.LABOUR);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycleView);
        // Waiting for a first-tab job name is how the test knows the platform feed has loaded.
        idleUntil(() -> texts(list).contains("仓管员"));
        // The platform tab's fixture data holds three jobs.
        assertEquals(3, count(list));
        // Selects the tab at index 1, the company's own jobs, through the tab bar's "tabSet"
        // field.
        TestSupport.tapTab(main.findViewById(R.id.fixed_bar1), "tabSet", 1);
        // The test waits both for the new job to appear and for the old one to go, so the count
        // below is not read from a half-replaced list.
        idleUntil(() -> texts(list).contains("操作工") && !texts(list).contains("仓管员"));
        assertEquals(2, count(list));
        click(list, "操作工");
        // The row's Intent carries the job id of the tapped row, j2 here.
        assertEquals("j2", next(main, PositionDetailActivity.class).getStringExtra("jobId"));
    }

    // Open the partner / policy H5 pages from the home function block
    @Test
    public void openPartnerPages() {
        TestSupport.login(TestSupport.LABOUR);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each tap starts one WebViewContractActivity, and next consumes each Intent in turn, so
        // each check pairs with the tap just before it. endsWith leaves the host part of the URL
        // free.
        tap(main.findViewById(R.id.iv_plan));
        assertTrue(next(main, WebViewContractActivity.class).getStringExtra("url").endsWith("partners/flexibleRecruit.html"));
        tap(main.findViewById(R.id.iv_policy));
        assertTrue(next(main, WebViewContractActivity.class).getStringExtra("url").endsWith("partners/parnterPolicy.html"));
        tap(main.findViewById(R.id.iv_partner));
        assertTrue(next(main, WebViewContractActivity.class).getStringExtra("url").endsWith("partners/appCityPartnerMobile.html"));
    }

    // View a job's details: peer view, member view with the employer, employer page
    @Test
    public void viewJobDetails() {
        TestSupport.login(TestSupport.LABOUR);
        // The jobId extra picks the fixture job, and the first tab shows the peer view.
        PositionDetailActivity a = open(PositionDetailActivity.class, new Intent().putExtra("jobId", "j1"));
        View content = a.findViewById(R.id.fl_content);
        idleUntil(() -> texts(content).contains("满月返费"));
        assertTrue(texts(content).contains("普工"));
        // tapTab without a field name selects index 1, the member view, which adds the employer
        // and the age and sex rules.
        TestSupport.tapTab(a.findViewById(R.id.tabs), 1);
        idleUntil(() -> texts(content).contains("富士精密"));
        assertTrue(texts(content).contains("男18~45岁"));
        // the factory has no detail pictures: the publisher line is still written
        assertTrue(texts(content).contains("该职位由"));
        // The factory row starts the customer page keyed by the factoryId extra.
        tap(a.findViewById(R.id.rl_factory));
        Intent i = next(a, CustomerActivity.class);
        assertEquals("fa1", i.getStringExtra("factoryId"));
        // a job that no longer exists: its tabs can still be tapped
        PositionDetailActivity gone = open(PositionDetailActivity.class, new Intent().putExtra("jobId", "nope"));
        TestSupport.settle();
        TestSupport.tapTab(gone.findViewById(R.id.tabs), 1);
        // a job's bonus rules open as a clean web page
        PositionDetailActivity bonus = open(PositionDetailActivity.class, new Intent().putExtra("jobId", "j2"));
        TestSupport.tapTab(bonus.findViewById(R.id.tabs), 1);
        idleUntil(() -> texts(bonus.findViewById(R.id.fl_content)).contains("满月奖"));
        tap(bonus.findViewById(R.id.ll_bonus_desc));
        // The tap opens a popup whose WebView gets its HTML through loadDataWithBaseURL, and the
        // shadow hands back the data passed in.
        String page = shadowOf((android.webkit.WebView) TestSupport.popup().findViewById(R.id.web3)).getLastLoadDataWithBaseURL().data;
        // The page must contain the rule text and have no double quotes and no "%%" left in it.
        // The page itself is the failure message, so a failed run prints it.
        assertTrue(page, page.contains("在职满30天奖励200元") && !page.contains("\"") && !page.contains("%%"));
    }

    // Share a job: the poster for peers, and the saved mini-program code
    @Test
    public void shareJob() {
        TestSupport.login(TestSupport.LABOUR);
        PositionDetailActivity a = open(PositionDetailActivity.class, new Intent().putExtra("jobId", "j1"));
        // The share bar only becomes visible once the job has loaded. settle then lets any
        // remaining posted work run before the tap.
        idleUntil(() -> a.findViewById(R.id.ll_share).getVisibility() == View.VISIBLE);
        TestSupport.settle();
        tap(a.findViewById(R.id.tv_share));
        ShareDialog poster = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(poster.isShowing());
        // The ShareDialog's picture field points to a poster file, and a non-zero length shows the
        // poster was written to disk.
        assertTrue(new File(poster.picture.path).length() > 0);

        // On the member tab the share button opens a popup rather than the poster dialog.
        TestSupport.tapTab(a.findViewById(R.id.tabs), 1);
        tap(a.findViewById(R.id.tv_share));
        // The old file is removed first, so the length check below proves this tap saved a new
        // one. If the file is absent, delete returns false, and that result is ignored.
        new File(AppContants.IMG_DIR + "/smallcode2.jpg").delete();
        tap(TestSupport.popup().findViewById(R.id.ll_small_code));
        assertEquals("已保存相册", toast());
        assertTrue(new File(AppContants.IMG_DIR + "/smallcode2.jpg").length() > 0);
    }

    // View a job's update history
    @Test
    public void viewJobUpdateHistory() {
        TestSupport.login(TestSupport.SHOP);
        PositionDetailActivity a = open(PositionDetailActivity.class, new Intent().putExtra("jobId", "j1"));
        tap(a.findViewById(R.id.tv_record));
        // Feeding the caught Intent to open gives the record screen the same extras the detail
        // page put in.
        RefreshRecordActivity r = open(RefreshRecordActivity.class, next(a, RefreshRecordActivity.class));
        idleUntil(() -> texts(r.findViewById(R.id.wrap_recyler)).contains("满月返费"));
        assertTrue(texts(r.findViewById(R.id.wrap_recyler)).contains("21"));
    }

    // Set, then cancel a job as recommended; a finished job can't be
    @Test
    public void setAndCancelRecommend() {
        TestSupport.login(TestSupport.SHOP);
        PositionDetailActivity a = open(PositionDetailActivity.class, new Intent().putExtra("jobId", "j1"));
        // The bottom action bar becomes visible only once the job has loaded for the store role.
        idleUntil(() -> a.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        tap(a.findViewById(R.id.tv_recommend));
        idleUntil(() -> "已设为推荐".equals(toast()));
        // After success, the button label flips to the cancel action.
        assertEquals("取消推荐", ((android.widget.TextView) a.findViewById(R.id.tv_recommend)).getText().toString());

        // A second activity for the same job shows the recommended state comes back from the
        // loaded job, not only from the first screen's label.
        PositionDetailActivity again = open(PositionDetailActivity.class, new Intent().putExtra("jobId", "j1"));
        idleUntil(() -> again.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertEquals("取消推荐", ((android.widget.TextView) again.findViewById(R.id.tv_recommend)).getText().toString());
        tap(again.findViewById(R.id.tv_recommend));
        idleUntil(() -> "已取消推荐".equals(toast()));

        // Job j3 is a finished job in the fixture data.
        PositionDetailActivity done = open(PositionDetailActivity.class, new Intent().putExtra("jobId", "j3"));
        idleUntil(() -> done.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        tap(done.findViewById(R.id.tv_recommend));
        // The toast is asserted right after the tap with no wait, so the refusal is shown
        // synchronously.
        assertEquals("职位已下架，无法设置推荐且在门店或主页不显示，会员服务机构也不显示", toast());
    }

    // Edit a live job through the 4-step wizard, binding a resident; the job page then shows the change
    @Test
    public void publishJobWizard() throws Exception {
        TestSupport.login(TestSupport.LABOUR);
        // The jobId extra opens the wizard filled with job j1's values. The wizard adds one
        // fragment per step, so the fragment count tells which step is shown.
        PublicPositionActivity a = open(PublicPositionActivity.class, new Intent().putExtra("jobId", "j1"));
        idleUntil(() -> a.getSupportFragmentManager().getFragments().size() == 1);
        TestSupport.settle();
        View stepA = a.getSupportFragmentManager().getFragments().get(0).getView();
        android.widget.EditText name = stepA.findViewById(R.id.et_position_name);
        assertEquals("普工", name.getText().toString());
        name.setText("普工（夜班）");
        // The tap is retried inside the wait loop until the second step's fragment has been added.
        idleUntil(() -> {
            tap(stepA.findViewById(R.id.tv_ok));
            return a.getSupportFragmentManager().getFragments().size() == 2;
        });
        TestSupport.settle();
        // Step B, at index 1, is accepted unchanged.
        tap(step(a, 1).findViewById(R.id.tv_ok));
        TestSupport.settle();
        // return fees: two months added, then the middle one and the last one deleted
        android.widget.LinearLayout fees = step(a, 2).findViewById(R.id.auto_return);
        tap(fees.findViewById(R.id.iv_add));
        ((android.widget.EditText) fees.getChildAt(2).findViewById(R.id.et_amount)).setText("500");
        tap(fees.findViewById(R.id.iv_add));
        // last is held by reference because indexes shift after the first delete.
        View last = fees.getChildAt(3);
        tap(fees.getChildAt(2).findViewById(R.id.iv_delete));
        tap(last.findViewById(R.id.iv_delete));
        assertEquals(2, fees.getChildCount());
        tap(step(a, 2).findViewById(R.id.tv_ok));
        TestSupport.settle();
        View stepD = step(a, 3);
        // On the final step the activity title changes to the resident setup.
        assertEquals("设置驻厂", ((android.widget.TextView) a.findViewById(R.id.title)).getText().toString());
        idleUntil(() -> texts(stepD).contains("赵敏"));
        click(stepD, "赵敏");
        tap(stepD.findViewById(R.id.tv_ok));
        // The success dialog confirms the whole wizard was submitted.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(TestSupport.dialog()).contains("职位发布成功"));

        PositionDetailActivity detail = open(PositionDetailActivity.class, new Intent().putExtra("jobId", "j1"));
        idleUntil(() -> texts(detail.findViewById(R.id.fl_content)).contains("普工（夜班）"));
        // the area was not picked again: the job keeps its area codes
        assertTrue(TestSupport.get("job/info?jobId=j1").contains("440309"));
    }

    // rules: step A asks for the member salary (not 0), then for each empty field by its hint
    @Test
    public void publishJobStepARules() {
        TestSupport.login(TestSupport.LABOUR);
        // The "add" extra opens an empty form for a new job.
        PublicPositionActivity a = open(PublicPositionActivity.class, new Intent().putExtra("add", true));
        TestSupport.settle();
        View stepA = step(a, 0);
        // The checks come in this order: empty salary, then a zero salary, then the first empty
        // field, whose hint text is used as the toast.
        tap(stepA.findViewById(R.id.tv_ok));
        assertEquals("请输入会员薪资", toast());
        ((android.widget.EditText) stepA.findViewById(R.id.et_salary)).setText("0");
        tap(stepA.findViewById(R.id.tv_ok));
        assertEquals("会员薪资不能为0", toast());
        ((android.widget.EditText) stepA.findViewById(R.id.et_salary)).setText("23");
        tap(stepA.findViewById(R.id.tv_ok));
        assertEquals(((android.widget.TextView) stepA.findViewById(R.id.tv_employer)).getHint().toString(), toast());
        // Still one fragment, so step A never let the wizard advance.
        assertEquals(1, a.getSupportFragmentManager().getFragments().size());
    }

    /**
     * Index i is the i-th step fragment in the FragmentManager's list. getView is null if that
     * fragment's view has not been created.
     */
    static View step(PublicPositionActivity a, int i) {
        Fragment f = a.getSupportFragmentManager().getFragments().get(i);
        return f.getView();
    }

    // Browse signed customers, then a customer's open jobs
    @Test
    public void browseCustomers() {
        // The directories are opened by the proxy role.
        TestSupport.login(TestSupport.PROXYER);
        GoodCustomerActivity a = open(GoodCustomerActivity.class, new Intent());
        View list = a.findViewById(R.id.wrap_recyler);
        idleUntil(() -> texts(list).contains("富士精密"));
        click(list, "富士精密");
        CustomerActivity c = open(CustomerActivity.class, next(a, CustomerActivity.class));
        idleUntil(() -> texts(c.findViewById(R.id.tv_company)).contains("富士精密"));
        // Tab 1 of the customer page lists its open jobs, and a job that is not open is absent.
        TestSupport.tapTab(c.findViewById(R.id.tab), 1);
        View content = c.findViewById(R.id.fl_content);
        idleUntil(() -> texts(content).contains("普工"));
        assertFalse(texts(content).contains("质检员"));
        click(content, "普工");
        // The job row starts the job detail page with its jobId.
        assertEquals("j1", next(c, PositionDetailActivity.class).getStringExtra("jobId"));
    }

    // Browse partner labour companies: partners, then city partners; a row opens the micro-site
    @Test
    public void browseLabourCompanies() {
        TestSupport.login(TestSupport.SHOP);
        GoodLaborActivity a = open(GoodLaborActivity.class, new Intent());
        View list = a.findViewById(R.id.recycleView);
        // Tab 0 lists partners and tab 1 lists city partners, and each check asserts the other
        // tab's entry is absent.
        idleUntil(() -> texts(list).contains("鑫达劳务"));
        assertFalse(texts(list).contains("恒通人力"));
        TestSupport.tapTab(a.findViewById(R.id.fixed_tabview1), 1);
        idleUntil(() -> texts(list).contains("恒通人力"));
        assertFalse(texts(list).contains("鑫达劳务"));
        click(list, "恒通人力");
        // The micro-site URL ends with the tapped company's id query.
        assertTrue(next(a, WebViewContractActivity.class).getStringExtra("url").endsWith("?id=g2"));
    }

    // Browse registered members, filtered by sex
    @Test
    public void browseMembers() {
        TestSupport.login(TestSupport.LABOUR);
        GoodWorkerActivity a = open(GoodWorkerActivity.class, new Intent());
        View list = a.findViewById(R.id.wrap_recyler);
        idleUntil(() -> texts(list).contains("周杰"));
        // The middle filter opens a popup, and choosing the female option must drop the male
        // member from the list.
        tap(a.findViewById(R.id.tv_filter_middle));
        click(TestSupport.popup(), "女");
        idleUntil(() -> !texts(list).contains("周杰"));
        assertTrue(texts(list).contains("孙丽"));
    }

    // Find recruitment stores near my position; a store row opens its page
    @Test
    @Config(shadows = ShadowAMapLocationClient.class, instrumentedPackages = "com.amap.api.location")
    public void findRecruitmentStores() {
        TestSupport.login(TestSupport.PROXYER);
        // Granting both location permissions up front lets the screen read a location without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The simulated fix is given a longitude, a latitude and the current time, and
        // LocationManager delivers it to listeners. The AMap client is replaced by
        // ShadowAMapLocationClient through the test's Config annotation.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(114.03);
        here.setLatitude(22.62);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        HomeRecruitmentStoreActivity a = open(HomeRecruitmentStoreActivity.class, new Intent());
        View list = a.findViewById(R.id.recycleView);
        idleUntil(() -> texts(list).contains("龙华门店"));
        // A distance label in the store's row shows the location was used.
        assertTrue(texts(row(list, "龙华门店")).contains("距我"));
        click(list, "龙华门店");
        Intent i = next(a, ShopDetailActivity.class);
        // The store row starts the shop page keyed by the storeId extra.
        assertEquals("s1", i.getStringExtra("storeId"));
    }
}
