/*
 * Robolectric tests for a commissioner's screens (the PROXYER login): the candidate list on home
 * tab 1, the work tab's member count and shortcuts, the me tab, and the two home pages reached
 * from the personal centre. Tabs come from TestSupport.homeTab. Navigation is checked in two
 * steps: next asserts which screen was started and returns its intent, and open builds that screen
 * from the intent, because Robolectric only records started activities and does not launch them.
 * The tests wait on text the requests fill in rather than reading it once.
 */
package com.garvenex.jobs;

import static com.garvenex.TestSupport.idleUntil;
import static com.garvenex.TestSupport.tap;
import static com.garvenex.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.commissioner.BelongToPageActivity;
import com.garvenex.activity.commissioner.CommissionerPageActivity;
import com.garvenex.activity.company.me.ExportDetailActivity;
import com.garvenex.activity.company.me.MemberLibrayActivity;
import com.garvenex.activity.company.me.SetActivity;
import com.garvenex.activity.shop.PersonalChildActivity;
import com.garvenex.activity.shop.RecommendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommissionerJobsTest {

    /**
     * Builds, sets up (create, start, resume) and returns the activity for the given intent.
     */
    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Takes the next recorded start from the given activity and asserts its target class. If
     * nothing was started, i is null and the test fails on the dereference.
     */
    private static Intent next(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String text(View root, int id) {
        // Assumes the id belongs to a TextView; any other view type fails with a
        // ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // Follow my candidates: signed up, then on the job, then eliminated
    @Test
    public void candidatePipeline() {
        View v = TestSupport.homeTab(TestSupport.PROXYER, 1).getView();
        View list = v.findViewById(R.id.wrap_recyler);
        idleUntil(() -> texts(list).contains("刘洋") && texts(list).contains("张伟"));
        // The default filter of this tab leaves out 周杰, who appears only under 在职.
        assertFalse(texts(list).contains("周杰"));
        // The tab view is driven through the field named "rectClickList", which the helper uses to
        // locate the tap area of index 2.
        TestSupport.tapTab(v.findViewById(R.id.dbv_view), "rectClickList", 2); // 在职
        // Both sides are awaited together, so the check holds only once the old rows have been
        // replaced.
        idleUntil(() -> texts(list).contains("周杰") && !texts(list).contains("刘洋"));
        TestSupport.tapTab(v.findViewById(R.id.dbv_view), "rectClickList", 4); // 淘汰
        idleUntil(() -> texts(list).contains("郑浩") && !texts(list).contains("周杰"));
    }

    // Work tab: my member count, the member library behind it, and 导数据
    @Test
    public void workTab() {
        Fragment work = TestSupport.homeTab(TestSupport.PROXYER, 3);
        View v = work.getView();
        // The count of 5 arrives from a request, so the test waits for it before tapping through.
        idleUntil(() -> "5".equals(text(v, R.id.tv_count_vip)));
        tap(v.findViewById(R.id.ll_member));
        MemberLibrayActivity members = open(MemberLibrayActivity.class, next(work.requireActivity(), MemberLibrayActivity.class));
        idleUntil(() -> texts(members.getWindow().getDecorView()).contains("刘洋"));
        View grid = v.findViewById(R.id.averageBtnView3);
        // Taps the middle of the leftmost third of the grid (for a width of 600, x = 100), the
        // cell the next assertion expects to open 导数据.
        TestSupport.tapAt(grid, grid.getWidth() / 6f, grid.getHeight() / 2f);
        assertEquals("导数据", next(work.requireActivity(), ExportDetailActivity.class).getStringExtra("title"));
    }

    // Me tab: my name, store and counts, and the shortcuts
    @Test
    public void meHub() {
        Fragment me = TestSupport.homeTab(TestSupport.PROXYER, 4);
        View v = me.getView();
        // Waits for both counts together so the name and store checks run after the profile has
        // loaded.
        idleUntil(() -> "5".equals(text(v, R.id.tv_person_count)) && "1".equals(text(v, R.id.tv_recommend_count)));
        assertEquals("李娜", text(v, R.id.tv_name));
        assertEquals("龙华门店", text(v, R.id.tv_shop));
        tap(v.findViewById(R.id.ll_recommend));
        next(me.requireActivity(), RecommendActivity.class);
        tap(v.findViewById(R.id.ll_setting));
        next(me.requireActivity(), SetActivity.class);
    }

    /** 个人中心, from the me tab (the way to the two home pages). */
    private static PersonalChildActivity personalCentre() {
        // Both home pages are reached only through the personal centre, so this helper does the me
        // tab tap and opens the screen for them.
        Fragment me = TestSupport.homeTab(TestSupport.PROXYER, 4);
        tap(me.getView().findViewById(R.id.rl_personal_center));
        return open(PersonalChildActivity.class, next(me.requireActivity(), PersonalChildActivity.class));
    }

    // My own home page: my store and the jobs I recommend
    @Test
    public void ownHomePage() {
        PersonalChildActivity personal = personalCentre();
        tap(personal.findViewById(R.id.ll_page));
        CommissionerPageActivity page = open(CommissionerPageActivity.class, next(personal, CommissionerPageActivity.class));
        // tvTitle is read directly as a field of the page.
        assertEquals("我的主页", page.tvTitle.getText().toString());
        idleUntil(() -> "所属门店：龙华门店".equals(text(page.getWindow().getDecorView(), R.id.tv_belong_shop)));
        assertEquals("门店地址：民治大道100号", text(page.getWindow().getDecorView(), R.id.tv_detail_address2));
        // Tab index 1 loads the recommended jobs into fl_content, checked by waiting for 普工.
        TestSupport.tapTab(page.findViewById(R.id.tab), 1);
        idleUntil(() -> texts(page.findViewById(R.id.fl_content)).contains("普工"));
    }

    // The store manager's page, from my personal centre: manager, jobs, commissioners
    @Test
    public void storeManagerPage() {
        PersonalChildActivity personal = personalCentre();
        tap(personal.findViewById(R.id.ll_company));
        BelongToPageActivity page = open(BelongToPageActivity.class, next(personal, BelongToPageActivity.class));
        assertEquals("店长主页", page.tvTitle.getText().toString());
        // The manager's name arrives after the request, so it is awaited before the content
        // checks.
        idleUntil(() -> "王强".equals(text(page.getWindow().getDecorView(), R.id.tv_name)));
        View content = page.findViewById(R.id.fl_content);
        idleUntil(() -> texts(content).contains("普工"));
        // Switching to index 2 replaces the jobs in fl_content with the store's commissioners,
        // including the logged-in 李娜.
        TestSupport.tapTab(page.findViewById(R.id.tab_view), 2); // 门店专员
        idleUntil(() -> texts(content).contains("李娜"));
    }
}
