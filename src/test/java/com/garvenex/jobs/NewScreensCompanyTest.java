/*
 * Reaches screens under activity, circle and company, in most tests from the place the app starts
 * them. Each test logs in, opens a screen, follows started intents with next, and checks
 * server-backed results, often by reopening a screen so values are read from the server again.
 * open and next behave like the helpers in HomeJobsTest. meTab reaches the me tab without tapping
 * the nav bar. Where nothing in the app starts a screen, the test builds it directly, and results
 * between activities are delivered by hand.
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
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.AddUnitActivity;
import com.garvenex.activity.MainActivity;
import com.garvenex.activity.circle.CircleActivity;
import com.garvenex.activity.circle.TaPageActivity;
import com.garvenex.activity.company.CityListActivity;
import com.garvenex.activity.company.JobStateActivity;
import com.garvenex.activity.company.PayResultActivity;
import com.garvenex.activity.company.PublicPositionActivity;
import com.garvenex.activity.company.SearchReasidentActivity;
import com.garvenex.activity.company.SelectAddressActivity;
import com.garvenex.activity.company.me.MyFactoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Screens written for the missing classes (activity, circle, company), each opened from its starter. */
@RunWith(RobolectricTestRunner.class)
public class NewScreensCompanyTest {

    /**
     * Builds the activity through the full setup lifecycle so its views exist.
     */
    static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Pops the oldest started intent and asserts its target class; calls must follow the order of
     * navigation.
     */
    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The "me" tab (index 4) of the logged-in role's main screen. */
    static View meTab(MainActivity main) {
        // Switches fragments directly instead of tapping the nav bar. settle lets the transaction
        // commit, and the fragment is then found by its index string tag "4".
        main.setDefaultFragment(4);
        TestSupport.settle();
        return main.getSupportFragmentManager().findFragmentByTag("4").getView();
    }

    // AddUnitActivity: 创建 on my employer companies; the saved company is then listed
    @Test
    public void addEmployerUnit() {
        TestSupport.login(TestSupport.LABOUR);
        MyFactoryActivity f = open(MyFactoryActivity.class, new Intent());
        // tv_right on the company list opens the create form.
        tap(f.findViewById(R.id.tv_right));
        AddUnitActivity a = open(AddUnitActivity.class, next(f, AddUnitActivity.class));
        View form = a.findViewById(R.id.full_view);
        // The empty form is rejected first for the short company name.
        tap(a.findViewById(R.id.tv_next));
        assertEquals("请填写企业简称", toast());
        ((EditText) row(form, "企业简称").findViewById(R.id.et_right)).setText("华强电子");
        click(form, "所属行业");
        // The industry popup fills from a request, so the test waits until the option is listed
        // before clicking it.
        idleUntil(() -> TestSupport.popup() != null && texts(TestSupport.popup()).contains("物流仓储"));
        click(TestSupport.popup(), "物流仓储");
        assertTrue(texts(form).contains("物流仓储"));
        tap(a.findViewById(R.id.tv_next));
        // A successful save finishes the activity, which is the signal that the request completed.
        idleUntil(a::isFinishing);

        MyFactoryActivity again = open(MyFactoryActivity.class, new Intent());
        // A fresh company list loads from the server, so the new company proves it was stored.
        idleUntil(() -> texts(again.findViewById(R.id.wrap_recyler2)).contains("华强电子"));
    }

    // CircleActivity: 朋友圈 from the commissioner's me tab shows the feed; a published post joins it
    @Test
    public void friendCircle() {
        TestSupport.login(TestSupport.PROXYER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ll_circle inside the PROXYER me tab starts CircleActivity.
        tap(meTab(main).findViewById(R.id.ll_circle));
        CircleActivity a = open(CircleActivity.class, next(main, CircleActivity.class));
        View list = a.findViewById(R.id.wrapRecyclerView);
        idleUntil(() -> texts(list).contains("陈总"));
        // The header shows the logged-in user's name once the profile has loaded.
        idleUntil(() -> ((TextView) a.findViewById(R.id.tv_name)).getText().toString().equals("李娜"));
        tap(a.findViewById(R.id.tv_right));
        ((EditText) TestSupport.dialog().findViewById(R.id.et_reason)).setText("龙华门店招普工");
        tap(TestSupport.dialog().findViewById(R.id.tv_ok));
        idleUntil(() -> texts(list).contains("娜娜"));
        // The post count in the header is updated to one after publishing.
        assertTrue(((TextView) a.findViewById(R.id.tv_count)).getText().toString().startsWith("动态 1"));
    }

    // TaPageActivity: a poster's avatar in the circle opens the poster's page; following counts there
    @Test
    public void circleUserPage() {
        TestSupport.login(TestSupport.PROXYER);
        CircleActivity c = open(CircleActivity.class, new Intent());
        View list = c.findViewById(R.id.wrapRecyclerView);
        idleUntil(() -> texts(list).contains("陈总"));
        // Tapping a poster's avatar starts that user's page with their id as userId; the row for
        // 陈总 carries u3.
        tap(row(list, "陈总").findViewById(R.id.cv_head));
        Intent i = next(c, TaPageActivity.class);
        assertEquals("u3", i.getStringExtra("userId"));
        TaPageActivity a = open(TaPageActivity.class, i);
        TextView count = a.findViewById(R.id.tv_count);
        // The follower count starts at 0, and the user's own posts are listed below it.
        idleUntil(() -> count.getText().toString().contains("粉丝 0"));
        assertTrue(texts(a.findViewById(R.id.wrapRecyclerView)).contains("陈总"));
        tap(a.findViewById(R.id.tv_focus));
        // Following raises the count to 1 and relabels the button.
        idleUntil(() -> count.getText().toString().contains("粉丝 1"));
        assertEquals("已关注", ((TextView) a.findViewById(R.id.tv_focus)).getText().toString());
    }

    // PayResultActivity (started by nobody) shows the Alipay result status: only 9000 is paid
    @Test
    public void payResult() {
        TestSupport.login(TestSupport.LABOUR);
        // Any status other than 9000, such as 6001 here, shows the unpaid text.
        PayResultActivity r = open(PayResultActivity.class, new Intent().putExtra("resultStatus", "6001"));
        assertEquals("支付未完成", ((TextView) r.findViewById(R.id.tv_result)).getText().toString());
    }

    // JobStateActivity: a job's flow node on the employ tab opens the job's people per step
    @Test
    public void jobPipeline() {
        TestSupport.login(TestSupport.LABOUR);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 1 is the employ tab, which lists jobs with their flow nodes.
        tapTab(main.findViewById(R.id.nav_view), 1);
        View jobs = main.findViewById(R.id.pack_recyler);
        idleUntil(() -> texts(jobs).contains("普工"));
        // Node 0 of the job row's averageView, tapped through its rectClickList, opens that job's
        // people for the first step.
        tapTab(row(jobs, "普工").findViewById(R.id.averageView), "rectClickList", 0);
        JobStateActivity a = open(JobStateActivity.class, next(main, JobStateActivity.class));
        View list = a.findViewById(R.id.wrap_recyler);
        idleUntil(() -> texts(list).contains("刘洋"));
        // Only people at the chosen step are listed; tapping node 2 of dbv_view swaps 刘洋 for 周杰.
        assertFalse(texts(list).contains("周杰"));
        tapTab(a.findViewById(R.id.dbv_view), "rectClickList", 2);
        idleUntil(() -> texts(list).contains("周杰"));
        assertFalse(texts(list).contains("刘洋"));
    }

    // SearchReasidentActivity: 搜索 on step D of the publish wizard; the resident found gets the job
    @Test
    public void searchResident() {
        TestSupport.login(TestSupport.LABOUR);
        // Adds a resident to the fake server before the wizard loads, so the search can find it.
        TestSupport.server().add("users", "{userId:'u20', status:4, name:'钱多多', phone:'13900000077', groupId:'g1', storeUserId:'su20', groupUserId:'gu20'}");
        PublicPositionActivity p = open(PublicPositionActivity.class, new Intent().putExtra("jobId", "j1"));
        idleUntil(() -> p.getSupportFragmentManager().getFragments().size() == 1);
        // Passes steps A to C. n = step + 2 because after tapping step index 0, two fragments must
        // exist; the loop ends with four fragments, on step D.
        for (int step = 0; step < 3; step++) {
            View v = p.getSupportFragmentManager().getFragments().get(step).getView();
            final int n = step + 2;
            idleUntil(() -> {
                tap(v.findViewById(R.id.tv_ok));
                return p.getSupportFragmentManager().getFragments().size() == n;
            });
            TestSupport.settle();
        }
        // tv_right on step D starts the resident search.
        tap(p.findViewById(R.id.tv_right));
        Intent i = next(p, SearchReasidentActivity.class);
        SearchReasidentActivity a = open(SearchReasidentActivity.class, i);
        View list = a.findViewById(R.id.packRecycler);
        idleUntil(() -> texts(list).contains("赵敏"));
        ((EditText) a.findViewById(R.id.searchView).findViewById(R.id.et_search)).setText("钱");
        TestSupport.settle();
        assertFalse(texts(list).contains("赵敏"));
        // The row shows that the new resident has no factories before being bound.
        assertTrue(texts(row(list, "钱多多")).contains("驻厂: 0家"));
        click(list, "钱多多");
        tap(a.findViewById(R.id.tv_ok));
        // Choosing the resident and confirming submits the job, and the success dialog follows.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(TestSupport.dialog()).contains("职位发布成功"));

        // Reopening with the same intent reloads residents, and the bound job raises the count to
        // 1.
        SearchReasidentActivity again = open(SearchReasidentActivity.class, i);
        View list2 = again.findViewById(R.id.packRecycler);
        idleUntil(() -> texts(list2).contains("钱多多"));
        assertTrue(texts(row(list2, "钱多多")).contains("驻厂: 1家"));
    }

    // SelectAddressActivity (started by nobody): the city comes back from CityListActivity (233)
    @Test
    public void selectAddressCity() {
        TestSupport.login(TestSupport.LABOUR);
        SelectAddressActivity a = open(SelectAddressActivity.class, new Intent());
        tap(a.findViewById(R.id.tv_city));
        CityListActivity c = open(CityListActivity.class, next(a, CityListActivity.class));
        // Picking a city sets CityListActivity's result intent.
        tap(c.findViewById(R.id.tv_bj));
        // Robolectric does not pass results between separately built activities, so the result is
        // delivered by hand with request code 233.
        shadowOf(a).receiveResult(new Intent(a, CityListActivity.class), 233, shadowOf(c).getResultIntent());
        // The city extra from the result must be shown in tv_city.
        assertEquals(shadowOf(c).getResultIntent().getStringExtra("city"), ((TextView) a.findViewById(R.id.tv_city)).getText().toString());
    }
}
