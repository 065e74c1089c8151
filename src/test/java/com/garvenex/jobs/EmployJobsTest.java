/*
 * Tests for the employ tab of MainActivity as the labour account: managing job posts through row
 * popups and the history screen, and tracking supplied people through tab and segment filters.
 * employTab() logs in and selects bottom-nav index 1, and next() checks the class of the last
 * started Intent and hands it back without building it. Lists refill asynchronously after every
 * action, so each check after a tap waits with idleUntil.
 */
package com.garvenex.jobs;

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

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.MainActivity;
import com.garvenex.activity.company.HistoryHiringActivity;
import com.garvenex.activity.company.JobStateActivity;
import com.garvenex.bean.JobBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Employ tab (招聘, LABOUR): my job posts and the people I supplied. */
@RunWith(RobolectricTestRunner.class)
public class EmployJobsTest {

    /**
     * Unlike ContractJobsTest.next, this returns the Intent itself, so the caller decides whether
     * to build the activity.
     */
    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static MainActivity employTab() {
        TestSupport.login(TestSupport.LABOUR);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 of the bottom navigation is the employ tab.
        tapTab(main.findViewById(R.id.nav_view), 1);
        return main;
    }

    // Manage my job posts: take one down, open a job's pipeline, delete the finished one in the history
    @Test
    public void manageJobPosts() {
        MainActivity main = employTab();
        View list = main.findViewById(R.id.pack_recyler);
        idleUntil(() -> texts(list).contains("操作工"));
        // The edit icon on a row opens a popup menu whose entries act on that row only.
        tap(row(list, "操作工").findViewById(R.id.iv_edit));
        tap(TestSupport.popup().findViewById(R.id.tv_lower_shelf));
        // Taking the post down removes its row from this list.
        idleUntil(() -> !texts(list).contains("操作工"));
        // Only checks that some toast appeared, not its text.
        assertTrue(toast().length() > 0);

        // Segment 0 of the row's averageView opens the job's pipeline with the whole JobBean as a
        // Serializable extra.
        tapTab(row(list, "普工").findViewById(R.id.averageView), "rectClickList", 0);
        Intent pipeline = next(main, JobStateActivity.class);
        assertEquals("j1", ((JobBean) pipeline.getSerializableExtra("jobBean")).getJobId());

        tap(main.findViewById(R.id.ll_history_hiring));
        // The Intent from the history tap is checked and then built into the history screen.
        HistoryHiringActivity h = Robolectric.buildActivity(HistoryHiringActivity.class, next(main, HistoryHiringActivity.class)).setup().get();
        View history = h.findViewById(R.id.wrap_recyler);
        // The history holds both posts, so deleting one can be told apart from the list clearing.
        idleUntil(() -> texts(history).contains("操作工") && texts(history).contains("质检员"));
        tap(row(history, "质检员").findViewById(R.id.iv_edit));
        tap(TestSupport.popup().findViewById(R.id.tv_del));
        idleUntil(() -> !texts(history).contains("质检员"));
        assertTrue(texts(history).contains("操作工"));
    }

    // Track the people I supplied: the sign-up list, then the on-job list
    @Test
    public void trackSuppliedPeople() {
        MainActivity main = employTab();
        // Tab 1 of tab_employ lists people by their stage; the sign-up view comes first.
        tapTab(main.findViewById(R.id.tab_employ), 1);
        View list = main.findViewById(R.id.wrap_recyler);
        idleUntil(() -> texts(list).contains("刘洋"));
        assertFalse(texts(list).contains("周杰"));
        // Segment 2 of dbv_view switches the same list to on-job people, which swaps which seeded
        // member is shown.
        tapTab(main.findViewById(R.id.dbv_view), "rectClickList", 2);
        idleUntil(() -> texts(list).contains("周杰"));
        assertFalse(texts(list).contains("刘洋"));
    }
}
