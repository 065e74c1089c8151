/*
 * Robolectric tests for the advance (借支) approval and payout screen and the member leave approval
 * screen. Each test logs in as a role through TestSupport, builds the activity, waits for expected
 * text in its list, then drives the bottom buttons, dialogs and tabs and checks toasts, dialog
 * texts and started intents. payOut is the shared setup for the three payout tests. It leaves the
 * screen paused and resumed after the pay page starts, so each of those tests begins with the
 * payment record already in the list.
 */
package com.garvenex.jobs;

import static com.garvenex.TestSupport.click;
import static com.garvenex.TestSupport.dialog;
import static com.garvenex.TestSupport.idleUntil;
import static com.garvenex.TestSupport.tap;
import static com.garvenex.TestSupport.tapTab;
import static com.garvenex.TestSupport.texts;
import static com.garvenex.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.company.me.BorrowInfoListActivity;
import com.garvenex.activity.company.me.BorrowingApprovalActivity;
import com.garvenex.activity.company.me.LeaveApplyApprovalActivity;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.WrapRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdvanceLeaveJobsTest {

    /**
     * Class name that every pay intent in these tests must target, compared as a string against
     * the started component.
     */
    static final String PAY_PAGE = "com.garvenex.activity.company.H5PayDemoActivity";

    /**
     * Looks up the RecyclerView held by the WrapRecyclerView on each call, so callers always read
     * the view currently in the layout.
     */
    static RecyclerView list(Activity a) {
        return ((WrapRecyclerView) a.findViewById(R.id.wrap_recyler)).recyclerView;
    }

    /** The list once it shows text (a tab switch keeps the old rows until the reply). */
    static RecyclerView showing(Activity a, String text) {
        // Waits on the text instead of reading the list once: after a tab switch the old rows stay
        // until the reply comes back, so an early read would see the previous tab.
        idleUntil(() -> texts(list(a)).contains(text));
        return list(a);
    }

    /** The texts of the shown dialog that holds text (a loading dialog may have come after it). */
    static String shown(String text) {
        // Walks every dialog shown so far, not only the latest, and returns the first whose decor
        // view holds the text. It returns an empty string when none matches, so a later contains
        // check fails.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (texts(d.getWindow().getDecorView()).contains(text)) {
                return texts(d.getWindow().getDecorView());
            }
        }
        return "";
    }

    /** The next screen started, past the permission request the screen makes on open. */
    static Intent started(Activity a) {
        // Skips started intents with no component (the permission request made on open). It stops
        // at the first intent naming a screen, or returns null once the queue is empty, which
        // callers polling with idleUntil treat as not started yet.
        Intent in;
        do {
            in = shadowOf(a).getNextStartedActivity();
        } while (in != null && in.getComponent() == null);
        return in;
    }

    static void bottom(Activity a, int id) {
        // Searches for the id inside the button_select bar, so tv_left and tv_right resolve to the
        // bottom buttons and not to views with the same id elsewhere.
        tap(a.findViewById(R.id.button_select).findViewById(id));
    }

    static void selectRow(Activity a, int row) {
        // The row is a child index among the attached views, not an adapter position, so 0 is the
        // first visible row.
        tap(list(a).getChildAt(row).findViewById(R.id.fl_select));
        TestSupport.settle();
    }

    /** Labour pays out the pending advance of 周杰 (300): the unpaid order opens, then the screen is back. */
    static ActivityController<BorrowingApprovalActivity> payOut() {
        TestSupport.login(TestSupport.LABOUR);
        ActivityController<BorrowingApprovalActivity> c = Robolectric.buildActivity(BorrowingApprovalActivity.class).setup();
        BorrowingApprovalActivity a = c.get();
        // The preference "labor auth pay" must be true before the payout button is used, so the
        // test waits for it after setup.
        idleUntil(() -> UserSharedPreferencesUtil.getBoolean(a, "labor auth pay", false));
        // the labour layout opens on 待打款
        showing(a, "300");
        selectRow(a, 0);
        bottom(a, R.id.tv_right);
        // With exactly one row selected, the confirm dialog names one member ("1名会员借支").
        assertTrue(texts(dialog()).contains("1名会员借支"));
        tap(dialog().findViewById(R.id.tv_play));
        // One-element array so the polling lambda can store the intent it found; a plain local
        // could not be assigned inside the lambda.
        Intent[] pay = new Intent[1];
        idleUntil(() -> (pay[0] = started(a)) != null);
        assertEquals(PAY_PAGE, pay[0].getComponent().getClassName());
        // The url extra ends in "-unpaid": the order is opened but left unpaid, which is why the
        // record later reads 未完成.
        assertTrue(pay[0].getStringExtra("url").endsWith("-unpaid"));
        // Pausing and resuming acts as a return from the pay page; the callers depend on this to
        // find the new record in the list.
        c.pause().resume();
        return c;
    }

    // Approve advance requests (shop: 待审批 → 待打款)
    @Test
    public void approveAdvance() {
        TestSupport.login(TestSupport.SHOP);
        BorrowingApprovalActivity a = Robolectric.buildActivity(BorrowingApprovalActivity.class).setup().get();
        showing(a, "周杰");
        // Approving with nothing selected only raises the toast checked next; the selection is
        // made afterwards.
        bottom(a, R.id.tv_right);
        assertEquals("你未选择人员", toast());
        selectRow(a, 0);
        bottom(a, R.id.tv_right);
        idleUntil(() -> "已审批".equals(toast()));
        idleUntil(() -> !texts(list(a)).contains("周杰"));
        // After the approved row leaves the first tab, tab index 1 must hold exactly two items.
        tapTab(a.findViewById(R.id.tabs), 1);
        idleUntil(() -> list(a).getAdapter().getItemCount() == 2);
    }

    // Reject an advance request with a reason (an empty reason is refused)
    @Test
    public void rejectAdvance() {
        TestSupport.login(TestSupport.SHOP);
        BorrowingApprovalActivity a = Robolectric.buildActivity(BorrowingApprovalActivity.class).setup().get();
        showing(a, "周杰");
        selectRow(a, 0);
        bottom(a, R.id.tv_left);
        // Submits the reject dialog with an empty reason first to check the refusal toast before
        // filling the field.
        tap(dialog().findViewById(R.id.tv_bt));
        assertEquals("驳回原因不能为空", toast());
        ((EditText) dialog().findViewById(R.id.et_reason)).setText("金额超出额度");
        tap(dialog().findViewById(R.id.tv_bt));
        idleUntil(() -> "已驳回".equals(toast()));
        // Tab index 3 is where the rejected request shows up again.
        tapTab(a.findViewById(R.id.tabs), 3);
        showing(a, "周杰");
    }

    // Pay out advances in a batch (the pay order stays unpaid); back on the screen it shows the record
    @Test
    public void payOutAdvances() {
        BorrowingApprovalActivity a = payOut().get();
        String record = texts(showing(a, "借支打款"));
        // The full list text is passed as the failure message, so a failed check shows what was on
        // screen.
        assertTrue(record, record.contains("未完成") && record.contains("共1名会员"));
    }

    // Payment records: pay now, cancel a pending one, then delete it
    @Test
    public void paymentRecords() {
        BorrowingApprovalActivity a = payOut().get();
        RecyclerView records = showing(a, "未完成");
        click(records, "立即支付");
        // 立即支付 starts the same pay page as the batch payout.
        assertEquals(PAY_PAGE, started(a).getComponent().getClassName());
        click(records, "取消支付");
        assertTrue(texts(dialog()).contains("确定取消"));
        click(dialog(), "确定");
        // Confirming the cancel turns the record to 已失效, and only then is 删除记录 offered on it.
        showing(a, "已失效");
        click(list(a), "删除记录");
        click(dialog(), "确定");
        idleUntil(() -> !texts(list(a)).contains("已失效"));
    }

    // View an advance payout batch and pay it
    @Test
    public void payoutBatch() {
        BorrowingApprovalActivity list = payOut().get();
        click(showing(list, "未完成"), "查看详情");
        Intent in = started(list);
        // Builds the detail screen from the intent the list screen started, so it receives the
        // same extras the app would pass.
        BorrowInfoListActivity a = Robolectric.buildActivity(BorrowInfoListActivity.class, in).setup().get();
        idleUntil(() -> texts(a.getWindow().getDecorView()).contains("周杰"));
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("共1名会员") && shown.contains("失效时间"));
        tap(a.findViewById(R.id.tv_ok3));
        assertEquals(PAY_PAGE, shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Paying from the detail screen both starts the pay page and finishes the detail screen.
        assertTrue(a.isFinishing());
    }

    // Approve or reject member leave applications
    @Test
    public void leaveApproval() {
        TestSupport.login(TestSupport.LABOUR);
        LeaveApplyApprovalActivity a = Robolectric.buildActivity(LeaveApplyApprovalActivity.class).setup().get();
        showing(a, "周杰");
        bottom(a, R.id.tv_right);
        assertEquals("请先选择会员", toast());
        // This screen selects through iv_select rather than fl_select, so selectRow is not reused
        // here.
        tap(list(a).getChildAt(0).findViewById(R.id.iv_select));
        TestSupport.settle();
        bottom(a, R.id.tv_left);
        tap(dialog().findViewById(R.id.tv_bt));
        assertEquals("请输入驳回原因", toast());
        // Closes the reject dialog without submitting, leaving the selection in place for the
        // approve tap.
        dialog().findViewById(R.id.iv_close2).performClick();
        bottom(a, R.id.tv_right);
        idleUntil(() -> !texts(list(a)).contains("周杰"));
        // Uses shown() because a loading dialog may appear after the success dialog and hide it
        // from dialog().
        assertTrue(shown("操作成功").contains("同意会员离职申请不会影响会员在职状态"));
        tapTab(a.findViewById(R.id.tabs), 1);
        showing(a, "周杰");
    }
}
