/*
 * Robolectric tests for content screens across roles: messages and tutorials, the rule centre,
 * placeholder pages, the contract PDF preview, sample charts, invite counts, the invite work card
 * and a resident's WeChat badge. Most tests reach a screen by tapping from a home tab, then
 * confirm the start with next and build it with open; screens that need no caller are opened
 * directly with an empty intent after a login. Pictures and files written by the screens are
 * checked by their length under AppContants directories. unread reads the message bubble's private
 * count by reflection, since the count is drawn rather than shown as text.
 */
package com.garvenex.jobs;

import static com.garvenex.TestSupport.idleUntil;
import static com.garvenex.TestSupport.tap;
import static com.garvenex.TestSupport.texts;
import static com.garvenex.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.ChartTotalActivity;
import com.garvenex.activity.DeveloperActivity;
import com.garvenex.activity.NotifyActivity;
import com.garvenex.activity.PdfViewActivity;
import com.garvenex.activity.RuleCenterActivity;
import com.garvenex.activity.resident.WeChartCardActivity;
import com.garvenex.activity.shop.InviteActivity;
import com.garvenex.activity.shop.WorkCardActivity;
import com.garvenex.config.AppContants;
import com.garvenex.view.BubbleMsgView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    /**
     * Builds, sets up and returns the activity for the given intent, so the test can act on the
     * screen just started.
     */
    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Asserts the next recorded start targets the given class and returns its intent; a missing
     * start fails with a null dereference.
     */
    private static Intent next(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The count the message bubble draws. */
    private static int unread(View bubble) throws Exception {
        // Reads the private int field msgCount; renaming the field or changing its type breaks
        // this with a reflection error.
        Field f = BubbleMsgView.class.getDeclaredField("msgCount");
        f.setAccessible(true);
        return f.getInt(bubble);
    }

    // Read tutorials and system messages from the message icon; opening the messages clears the unread count
    @Test
    public void readTutorialsAndMessages() throws Exception {
        Fragment me = TestSupport.homeTab(TestSupport.PROXYER, 4);
        View bubble = me.getView().findViewById(R.id.bmv_count);
        // The unread count of 1 comes from a request, so it is awaited before opening the
        // messages.
        idleUntil(() -> unread(bubble) == 1);
        tap(me.getView().findViewById(R.id.msgview));
        NotifyActivity n = open(NotifyActivity.class, next(me.requireActivity(), NotifyActivity.class));
        View list = n.findViewById(R.id.wrapRecyclerView);
        idleUntil(() -> texts(list).contains("如何快速发布职位") && texts(list).contains("借支审批与打款流程"));
        // Tab index 1 holds the system messages; the tutorials are on the first tab.
        TestSupport.tapTab(n.findViewById(R.id.tabview), 1);
        idleUntil(() -> texts(list).contains("平台规则更新"));
        assertFalse(texts(list).contains("工资代发上线")); // a message for other roles
        // Advances the main looper clock by 700 ms before waiting for the count to reach 0, so
        // delayed work posted by the screen gets to run.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        idleUntil(() -> unread(bubble) == 0);

        // The same message list seen as a resident shows 工资代发上线, which the commissioner's list
        // left out.
        View msg = TestSupport.homeTab(TestSupport.STATIONED, 1).getView(); // a resident's 消息 tab
        idleUntil(() -> texts(msg).contains("如何快速发布职位"));
        TestSupport.tapTab(msg.findViewById(R.id.tabview), 1);
        idleUntil(() -> texts(msg).contains("工资代发上线"));
    }

    // The rule centre shows the rules of the user's role
    @Test
    public void readRulesOfMyRole() {
        Fragment me = TestSupport.homeTab(TestSupport.PROXYER, 4);
        tap(me.getView().findViewById(R.id.ll_rule));
        RuleCenterActivity rules = open(RuleCenterActivity.class, next(me.requireActivity(), RuleCenterActivity.class));
        String shown = texts(rules.findViewById(R.id.rule_container));
        assertTrue(shown, shown.contains("基础规则") && shown.contains("会员归属规则"));
        // 发单价 belongs to the station rules, so its absence shows the commissioner gets only the
        // rules of that role.
        assertFalse(shown.contains("发单价"));

        // Logging in again switches the role, and the new rule centre is opened directly with an
        // empty intent.
        TestSupport.login(TestSupport.STATIONED); // a resident of a factory: the station rules
        shown = texts(open(RuleCenterActivity.class, new Intent()).findViewById(R.id.rule_container));
        assertTrue(shown, shown.contains("发单价") && shown.contains("业务流程"));
    }

    // A feature not built yet opens the placeholder page: empty for 离职单, the developer panel from invite
    @Test
    public void openPlaceholderPages() {
        Fragment me = TestSupport.homeTab(TestSupport.STATIONED, 2);
        View grid = me.getView().findViewById(R.id.averageImgBtnView);
        // Taps the middle of the leftmost quarter of the grid (for a width of 800, x = 100), the
        // cell that opens 离职单.
        TestSupport.tapAt(grid, grid.getWidth() / 8f, grid.getHeight() / 2f);
        DeveloperActivity leave = open(DeveloperActivity.class, next(me.requireActivity(), DeveloperActivity.class));
        assertEquals("离职单", leave.tvTitle.getText().toString());
        // The 离职单 placeholder shows the no-data view and keeps the developer panel hidden; the
        // invite record path below shows the panel instead.
        assertEquals(View.VISIBLE, leave.findViewById(R.id.rl_no_data).getVisibility());
        assertEquals(View.GONE, leave.findViewById(R.id.developer).getVisibility());

        Fragment invite = TestSupport.homeTab(TestSupport.PROXYER, 2);
        tap(invite.getView().findViewById(R.id.tv_invite_record));
        DeveloperActivity panel = open(DeveloperActivity.class, next(invite.requireActivity(), DeveloperActivity.class));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.developer).getVisibility());
    }

    // Preview the contract template and save it as a picture
    @Test
    public void previewContractTemplate() {
        TestSupport.login(TestSupport.LABOUR);
        PdfViewActivity pdf = open(PdfViewActivity.class, new Intent());
        assertEquals("合同预览", pdf.tvTitle.getText().toString());
        // The PDF file must already exist and be non-empty right after the screen opens, before
        // any tap.
        assertTrue(new File(AppContants.EXCEL_DIR, "job.pdf").length() > 0);
        tap(pdf.findViewById(R.id.tv_share2));
        // Saving goes through the share popup: tv_share2 opens it and ll_small_code writes the
        // picture.
        tap(TestSupport.popup().findViewById(R.id.ll_small_code));
        assertEquals("已保存到相册", toast());
        assertTrue(new File(AppContants.IMG_DIR, "pdfPic.jpg").length() > 0);
    }

    // The data-chart page shows its sample charts (no caller, no request)
    @Test
    public void viewSampleCharts() {
        TestSupport.login(TestSupport.LABOUR);
        // Opened with an empty intent: no caller extras and no request are needed for the sample
        // charts.
        ChartTotalActivity charts = open(ChartTotalActivity.class, new Intent());
        assertEquals("数据图表", charts.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, charts.findViewById(R.id.barview).getVisibility());
        assertEquals(View.VISIBLE, charts.findViewById(R.id.pieView).getVisibility());
    }

    // The invite tab counts direct, second-hand and verified invitees, and leads to inviting
    @Test
    public void inviteCounts() {
        Fragment invite = TestSupport.homeTab(TestSupport.PROXYER, 2);
        View v = invite.getView();
        // contentEquals compares the CharSequence directly, so the view text needs no toString
        // while polling.
        idleUntil(() -> "2".contentEquals(((TextView) v.findViewById(R.id.tv_invite_count)).getText()));
        assertEquals("1", ((TextView) v.findViewById(R.id.tv_fission_count)).getText().toString());
        // The verified count is read only after the invite count has arrived, since both come from
        // the same wait.
        assertEquals("2", ((TextView) v.findViewById(R.id.tv_authentication_count)).getText().toString());
        tap(v.findViewById(R.id.tv_invite));
        next(invite.requireActivity(), InviteActivity.class);
    }

    // The invite-code work card shows me and my code, and saves as a picture
    @Test
    public void workCard() {
        Fragment me = TestSupport.homeTab(TestSupport.PROXYER, 4);
        // Waits until the "code" preference is non-empty, since the card shows that code and would
        // otherwise open without it.
        idleUntil(() -> !com.garvenex.utils.UserSharedPreferencesUtil.getString(me.requireActivity(), "code").isEmpty());
        tap(me.getView().findViewById(R.id.ll_invite_code));
        WorkCardActivity card = open(WorkCardActivity.class, next(me.requireActivity(), WorkCardActivity.class));
        String shown = texts(card.findViewById(R.id.ll_card_view));
        assertTrue(shown, shown.contains("李娜") && shown.contains("招聘专员") && shown.contains(TestSupport.PROXYER));
        // The QR image must have been set as a drawable on iv_code, not only laid out.
        assertNotNull(((ImageView) card.findViewById(R.id.iv_code)).getDrawable());
        tap(card.findViewById(R.id.tv_save));
        assertEquals("已保存", toast());
        assertTrue(new File(AppContants.IMG_DIR, "card.jpg").length() > 0);
    }

    // A resident makes the WeChat work badge with a QR picture: uploaded, kept, saved
    @Test
    public void weChatBadge() throws Exception {
        Fragment me = TestSupport.homeTab(TestSupport.STATIONED, 2);
        tap(me.getView().findViewById(R.id.ll_work_card));
        Intent start = next(me.requireActivity(), WeChartCardActivity.class);
        WeChartCardActivity card = open(WeChartCardActivity.class, start);
        assertEquals("我的工牌", card.tvTitle.getText().toString());
        // Saving stays disabled until a badge picture exists.
        assertFalse(card.findViewById(R.id.tv_save).isEnabled());
        tap(card.findViewById(R.id.tv_code));
        // Reuses the picture-picking helper of AccountJobsTest to answer the picker the badge
        // screen opens.
        AccountJobsTest.pickPicture(card);
        idleUntil(() -> "修改成功".equals(toast()));
        tap(card.findViewById(R.id.tv_save));
        assertEquals("已保存", toast());
        assertTrue(new File(AppContants.IMG_DIR, "card.jpg").length() > 0);
        // Reopens with the same start intent: the stored badge now shows iv_code in place of
        // tv_code, and saving is enabled from the start.
        WeChartCardActivity again = open(WeChartCardActivity.class, start);
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_code).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tv_code).getVisibility());
        assertTrue(again.findViewById(R.id.tv_save).isEnabled()); // the stored badge can be saved
    }
}
