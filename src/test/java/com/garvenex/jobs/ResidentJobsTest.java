/*
 * Checks what the stationed resident account can do: its home tabs, the schedule screen hosted in
 * a bare activity, and a flow that spans three accounts. In markReportedAsHired, a report filed as
 * the shop account is marked as hired by the resident and then appears for the commissioner
 * account. Each step reads data written by the one before, so the order of steps matters.
 * TestSupport.homeTab gives the fragment for a home-tab index, and its view is queried directly.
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
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.MainActivity;
import com.garvenex.activity.company.me.BorrowingApprovalActivity;
import com.garvenex.activity.company.me.ExportDetailActivity;
import com.garvenex.activity.company.me.SalaryActivity;
import com.garvenex.activity.resident.ScheduleFragment;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ResidentJobsTest {

    /**
     * Takes the next started intent off the queue, so each launch can be checked only once; if
     * none was started, i is null and getComponent throws.
     */
    private static Intent next(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * The id must name a TextView, or the cast throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // My postings: the current one, then the historical (none), then the current again
    @Test
    public void myPostings() {
        View v = TestSupport.homeTab(TestSupport.STATIONED, 0).getView();
        View list = v.findViewById(R.id.wrapRecyclerView);
        idleUntil(() -> texts(list).contains("普工"));
        // tv_change toggles between current and historical postings. The 300 ms idle runs work the
        // toggle posts with a delay before the polling starts.
        tap(v.findViewById(R.id.tv_change));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Both the new heading and the missing job title are required, so rows still on screen
        // from before the reload cannot satisfy the wait.
        idleUntil(() -> "（已下架的职位）".equals(text(v, R.id.tv_desc)) && !texts(list).contains("普工"));
        tap(v.findViewById(R.id.tv_change));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        idleUntil(() -> "我的招聘".equals(text(v, R.id.tv_employ)) && texts(list).contains("普工"));
    }

    // Me tab: my name, and the advance approvals, payslips and export behind it
    @Test
    public void meHub() {
        Fragment me = TestSupport.homeTab(TestSupport.STATIONED, 2);
        View v = me.getView();
        assertEquals("赵敏", text(v, R.id.tv_name));
        View grid = v.findViewById(R.id.averageImgBtnView);
        // On a grid of four equal cells, 3/8 and 5/8 of the width are the centres of the second
        // and third cells. The tap lands vertically halfway down the grid.
        TestSupport.tapAt(grid, grid.getWidth() * 3 / 8f, grid.getHeight() / 2f);
        // The approvals screen is built from the captured intent, so it gets the same extras the
        // Me tab sent.
        Activity approvals = Robolectric.buildActivity(BorrowingApprovalActivity.class,
                next(me.requireActivity(), BorrowingApprovalActivity.class)).setup().get();
        idleUntil(() -> texts(approvals.getWindow().getDecorView()).contains("周杰"));
        TestSupport.tapAt(grid, grid.getWidth() * 5 / 8f, grid.getHeight() / 2f);
        next(me.requireActivity(), SalaryActivity.class);
        tap(v.findViewById(R.id.ll_export));
        Intent export = next(me.requireActivity(), ExportDetailActivity.class);
        // tvTitle is read as a public field of the built export screen.
        assertEquals("导数据", Robolectric.buildActivity(ExportDetailActivity.class, export).setup().get().tvTitle.getText().toString());
    }

    // Today's gatherings and reports: mark the reported applicants as hired (the screen has no caller)
    @Test
    public void markReportedAsHired() throws Exception {
        TestSupport.login(TestSupport.SHOP); // the store reports 刘洋 for today (选择报备日期)
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // jobApplyIds is a string holding an array literal, not a JSONArray. The interview time is
        // 09:00 today, so the report lands in today's list.
        JSONObject report = new JSONObject().put("jobApplyIds", "[a1]").put("interviewType", 1).put("interviewTime", today + " 09:00:00");
        // The one-element array lets the callback hand back its result. It stays null until a
        // callback fires; onError stores the message, so a failure shows up in the later
        // assertEquals.
        String[] done = new String[1];
        new PositionController().interview(report, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                done[0] = "ok";
            }

            @Override
            public void onError(String e) {
                done[0] = e;
            }
        }, Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        idleUntil(() -> done[0] != null);
        assertEquals("ok", done[0]);

        TestSupport.signIn(TestSupport.STATIONED);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist for the findViewById
        // calls that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ScheduleFragment()).commitNow();
        View v = host.findViewById(R.id.drawerLayout);
        View list = v.findViewById(R.id.wrapRecyclerView);
        idleUntil(() -> texts(list).contains("孙丽")); // 今日集合
        TestSupport.tapTab(v.findViewById(R.id.tab_title), 1); // 今日报备
        // Waiting for the old gathering entry to disappear makes sure the list reloaded for the
        // reports tab.
        idleUntil(() -> texts(list).contains("刘洋") && !texts(list).contains("孙丽"));
        View bar = v.findViewById(R.id.buttomView);
        tap(bar.findViewById(R.id.tv_right));
        // Tapping the action with no one selected only shows a toast; nothing is sent.
        assertEquals("你未选择人员!", toast());
        tap(TestSupport.row(list, "刘洋").findViewById(R.id.ll_people));
        tap(bar.findViewById(R.id.tv_right));
        // The popup's default is kept, so the hire date is today.
        tap(TestSupport.popup().findViewById(R.id.tv_ok)); // 选择入职日期: today
        idleUntil(() -> texts(TestSupport.dialog()).contains("操作成功"));
        // The success dialog's 否 answer closes it, and the hired applicant then drops out of the
        // report list.
        click(TestSupport.dialog(), "否");
        idleUntil(() -> !texts(list).contains("刘洋"));

        TestSupport.signIn(TestSupport.PROXYER); // 刘洋's commissioner now has him on the job
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.tapTab(main.findViewById(R.id.nav_view), 1);
        TestSupport.settle();
        // The fragment for bottom tab 1 is found under tag "1"; settle beforehand lets that tab's
        // fragment be added.
        View employ = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        // Index 2 selects the third entry through the view's rectClickList member; the newly hired
        // applicant should then load into that list.
        TestSupport.tapTab(employ.findViewById(R.id.dbv_view), "rectClickList", 2);
        idleUntil(() -> texts(employ.findViewById(R.id.wrap_recyler)).contains("刘洋"));
    }
}
