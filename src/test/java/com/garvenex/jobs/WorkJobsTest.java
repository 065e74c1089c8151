/*
 * Robolectric tests of the work tab and the company screens it opens, logged in as LABOUR or SHOP
 * against seeded server data. A test builds a screen through open with the intent a caller would
 * pass, waits on idleUntil for the list it loads, and acts through taps, clicks on text, dialogs
 * and popups. next then checks and consumes the intent of the screen that was started. Some tests
 * reopen a screen with the same intent to prove that a change reached the server. hire and the
 * direct controller calls in signContracts put data in place through the app's own requests before
 * the screen under test is opened.
 */
package com.garvenex.jobs;

import static com.garvenex.TestSupport.click;
import static com.garvenex.TestSupport.idleUntil;
import static com.garvenex.TestSupport.row;
import static com.garvenex.TestSupport.tap;
import static com.garvenex.TestSupport.tapAt;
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
import com.garvenex.activity.MainActivity;
import com.garvenex.activity.WebViewContractActivity;
import com.garvenex.activity.company.BonusInfoActivity;
import com.garvenex.activity.company.CollectionDetailActivity;
import com.garvenex.activity.company.ContractActivity;
import com.garvenex.activity.company.H5PayDemoActivity;
import com.garvenex.activity.company.LaunchContractActivity;
import com.garvenex.activity.company.LeaveDetailActivity;
import com.garvenex.activity.company.PositionDetailActivity;
import com.garvenex.activity.company.RecommendBonusActivity;
import com.garvenex.activity.company.SelectPeopleActivity;
import com.garvenex.activity.company.StoreDetailActivity;
import com.garvenex.activity.company.VipSalaryDetailModifyActivity;
import com.garvenex.activity.company.VipSalaryDetailPlayedActivity;
import com.garvenex.activity.company.me.MemberLibrayActivity;
import com.garvenex.activity.company.me.ShopManageActivity;
import com.garvenex.activity.shop.LaunchActionActivity;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.config.AppContants;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Work tab (工作, LABOUR) and the screens it opens in activity/company. */
@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest {

    static <T extends Activity> T open(Class<T> c, Intent intent) {
        // setup() creates, starts and resumes the activity, as the system would when another
        // screen starts it with this intent.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Pops the next started intent and fails unless it targets expected. Because the intent is
     * consumed, each started screen can be checked only once. Returning it lets the test build the
     * target with the same extras.
     */
    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Taps column col of cols in a grid drawn on a canvas (one row). */
    static void tapCell(View v, int col, int cols) {
        // The grid is drawn on a canvas and has no child views to click, so the tap goes to a
        // cell's centre. For col 2 of 3 on a 300-pixel-wide view, x = 300 × 2.5 / 3 = 250, and y
        // is half the height.
        tapAt(v, v.getWidth() * (col + 0.5f) / cols, v.getHeight() / 2f);
    }

    /** Hires an applicant through the app's own controller (the step the resident does on site). */
    static void hire(Activity host, String jobApplyId) throws Exception {
        // Holds "ok" or the error text, so a failed hire shows the server's message in the
        // assertion.
        final Object[] done = new Object[1];
        // Calls PositionController.entry with the applicant id and an entry time, using host as
        // the activity the request runs in.
        new PositionController().entry(new JSONObject().put("jobApplyIds", jobApplyId).put("entryTime", "2024-05-06 00:00:00"),
                new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        done[0] = "ok";
                    }

                    @Override
                    public void onError(String e) {
                        done[0] = e;
                    }
                }, host);
        idleUntil(() -> done[0] != null);
        assertEquals("ok", done[0]);
    }

    // See the company totals and open the workbench functions
    @Test
    public void workbench() {
        TestSupport.login(TestSupport.LABOUR);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moves the bottom navigation to the tab at index 3. settle lets that tab's content appear
        // before its grids are measured and tapped.
        tapTab(main.findViewById(R.id.nav_view), 3);
        TestSupport.settle();
        // First cell of the three-column company-data grid.
        tapCell(main.findViewById(R.id.av_company_data), 0, 3);
        next(main, MemberLibrayActivity.class);
        tapCell(main.findViewById(R.id.averageBtnView), 2, 3);
        next(main, RecommendBonusActivity.class);
        tapCell(main.findViewById(R.id.averageBtnView3), 0, 3);
        // The third grid's first cell starts a screen titled 驻厂管理. Only the title extra is
        // checked, not the target class.
        assertEquals("驻厂管理", shadowOf(main).getNextStartedActivity().getStringExtra("title"));
    }

    // Review recommendation bonuses: the list, a filter rule, a bonus's details and its job
    @Test
    public void reviewBonuses() {
        TestSupport.login(TestSupport.LABOUR);
        RecommendBonusActivity a = open(RecommendBonusActivity.class, new Intent());
        View list = a.findViewById(R.id.wrap_recyler);
        // The list fills only after its request answers, so the test waits for the seeded bonus
        // TJ0001.
        idleUntil(() -> texts(list).contains("编号：TJ0001"));
        assertTrue(texts(list).contains("推荐职位：普工"));
        // Filtering by job before a company is chosen gives a toast instead of a list.
        tap(a.findViewById(R.id.rtv_job));
        assertEquals("请选择用工企业", toast());
        // The filter on tab 2 leaves TJ0001 out, and tab 1 brings it back.
        tapTab(a.findViewById(R.id.tab_bonus), 2);
        idleUntil(() -> !texts(list).contains("编号：TJ0001"));

        tapTab(a.findViewById(R.id.tab_bonus), 1);
        idleUntil(() -> texts(list).contains("编号：TJ0001"));
        click(list, "编号：TJ0001");
        // BonusInfoActivity is built from the intent the row click started, so it loads the same
        // bonus.
        BonusInfoActivity b = open(BonusInfoActivity.class, next(a, BonusInfoActivity.class));
        assertTrue(texts(b.getWindow().getDecorView()).contains("普工"));
        tap(b.findViewById(R.id.ll_job));
        // The job row opens PositionDetailActivity for job j1.
        assertEquals("j1", next(b, PositionDetailActivity.class).getStringExtra("jobId"));
    }

    // Export the recommendation bonuses to an Excel file
    @Test
    public void exportBonuses() {
        TestSupport.login(TestSupport.LABOUR);
        RecommendBonusActivity a = open(RecommendBonusActivity.class, new Intent());
        // Files modified from one second before the tap onward count, so older exports already in
        // the folder cannot satisfy the check.
        long start = System.currentTimeMillis() - 1000;
        tap(a.findViewById(R.id.tv_export_bonus));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(TestSupport.dialog()).contains("操作成功"));
        boolean saved = false;
        for (File f : new File(AppContants.EXCEL_DIR).listFiles()) {
            // Any one fresh, non-empty file passes; the export's file name is not checked.
            saved |= f.lastModified() >= start && f.length() > 0;
        }
        assertTrue(saved);
        // Answering 否 closes the success dialog.
        click(TestSupport.dialog(), "否");
    }

    // View a store's recruiters and members
    @Test
    public void viewStoreStaff() {
        TestSupport.login(TestSupport.LABOUR);
        ShopManageActivity m = open(ShopManageActivity.class, new Intent());
        idleUntil(() -> texts(m.findViewById(R.id.wrap_recyler)).contains("龙华门店"));
        click(m.findViewById(R.id.wrap_recyler), "龙华门店");
        // The detail screen is built from the intent the store row started.
        StoreDetailActivity s = open(StoreDetailActivity.class, next(m, StoreDetailActivity.class));
        View list = s.findViewById(R.id.fl_store);
        idleUntil(() -> texts(list).contains("李娜"));
        // Tab 1 must replace the first list rather than add to it, hence the check that the
        // earlier name is gone.
        tapTab(s.findViewById(R.id.tab_shop), 1);
        idleUntil(() -> texts(list).contains("刘洋"));
        assertFalse(texts(list).contains("李娜"));
        // The member count label ends with 名会员, whatever the number.
        assertTrue(((TextView) s.findViewById(R.id.tv_vip_count)).getText().toString().endsWith("名会员"));
    }

    // Delete a department after confirming; the store list no longer has it
    @Test
    public void deleteStore() {
        TestSupport.login(TestSupport.LABOUR);
        ShopManageActivity m = open(ShopManageActivity.class, new Intent());
        idleUntil(() -> texts(m.findViewById(R.id.wrap_recyler)).contains("龙华门店"));
        // Tab 1 of the management screen lists departments, and the one tapped below is deleted.
        tapTab(m.findViewById(R.id.tab_view), 1);
        idleUntil(() -> texts(m.findViewById(R.id.wrap_recyler)).contains("招聘部"));
        click(m.findViewById(R.id.wrap_recyler), "招聘部");
        StoreDetailActivity s = open(StoreDetailActivity.class, next(m, StoreDetailActivity.class));
        // The tab at index 2 holds the delete action, which reads 删除部门 for a department.
        tapTab(s.findViewById(R.id.tab_shop), 2);
        TestSupport.settle();
        assertEquals("删除部门", ((TextView) s.findViewById(R.id.tv_del)).getText().toString());
        tap(s.findViewById(R.id.tv_del));
        assertTrue(texts(TestSupport.dialog()).contains("您将删除该门店"));
        click(TestSupport.dialog(), "删除");
        // After deletion the detail screen finishes itself and shows 删除成功.
        idleUntil(s::isFinishing);
        assertEquals("删除成功", toast());

        // A fresh screen loads its lists from the server again, so the missing department proves
        // the deletion was stored.
        ShopManageActivity again = open(ShopManageActivity.class, new Intent());
        idleUntil(() -> texts(again.findViewById(R.id.wrap_recyler)).contains("龙华门店"));
        tapTab(again.findViewById(R.id.tab_view), 1);
        // Waits until the department tab's rows replace the store list, then checks that the
        // deleted department is absent.
        idleUntil(() -> !texts(again.findViewById(R.id.wrap_recyler)).contains("龙华门店"));
        assertFalse(texts(again.findViewById(R.id.wrap_recyler)).contains("招聘部"));
    }

    /** The extras a row of the seeded gathering iv1 (job j1 at 富士精密) hands to CollectionDetailActivity. */
    static Intent gathering(int type) {
        // Ids j1, iv1 and fa1 match the seeded gathering. The interview time is now, in
        // milliseconds as text.
        PositionManageBean gathering = new PositionManageBean();
        gathering.setJobId("j1");
        gathering.setJobInterviewId("iv1");
        gathering.setFactoryId("fa1");
        gathering.setJobInterviewProvinces("广东省 深圳市 龙华区");
        gathering.setJobInterviewAddress("观澜富士精密南门");
        gathering.setJobInterviewTime(String.valueOf(System.currentTimeMillis()));
        // The type goes both on the bean and in a separate extra. Type 0 is used with LABOUR and
        // type 1 with SHOP below.
        gathering.type = type;
        return new Intent().putExtra("PositionManageBean", gathering).putExtra("type", type);
    }

    // Hire the applicants of a gathering; the gathering then has nobody left to process
    @Test
    public void hireAtGathering() {
        TestSupport.login(TestSupport.LABOUR);
        // The same intent is reused below, so the reopened screen loads the same gathering.
        Intent intent = gathering(0);
        CollectionDetailActivity a = open(CollectionDetailActivity.class, intent);
        View list = a.findViewById(R.id.wrapRecyclerView);
        idleUntil(() -> texts(list).contains("孙丽"));
        View bar = a.findViewById(R.id.ll_bottom);
        tap(bar.findViewById(R.id.tv_right));
        // Confirming with nobody selected gives 你未选择人员 and goes no further.
        assertEquals("你未选择人员", toast());
        // After ll_select the right-hand button goes on to a confirmation popup instead of the
        // toast.
        tap(bar.findViewById(R.id.ll_select));
        tap(bar.findViewById(R.id.tv_right));
        tap(TestSupport.popup().findViewById(R.id.tv_ok));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(TestSupport.dialog()).contains("操作成功"));
        click(TestSupport.dialog(), "否");
        // Answering 否 in the success dialog finishes the screen.
        assertTrue(a.isFinishing());

        CollectionDetailActivity again = open(CollectionDetailActivity.class, intent);
        TestSupport.settle();
        // Once hired, the applicant no longer appears in the reopened gathering.
        assertFalse(texts(again.findViewById(R.id.wrapRecyclerView)).contains("孙丽"));
    }

    // 更改集合 (SHOP, type 1): a new meeting point; the gathering keeps its area
    @Test
    public void regroupAtGathering() throws Exception {
        TestSupport.login(TestSupport.SHOP);
        // A SHOP login with type 1, so the right-hand button starts LaunchActionActivity instead
        // of hiring.
        CollectionDetailActivity a = open(CollectionDetailActivity.class, gathering(1));
        idleUntil(() -> texts(a.findViewById(R.id.wrapRecyclerView)).contains("孙丽"));
        tap(a.findViewById(R.id.ll_bottom).findViewById(R.id.ll_select));
        tap(a.findViewById(R.id.ll_bottom).findViewById(R.id.tv_right));
        LaunchActionActivity change = open(LaunchActionActivity.class, next(a, LaunchActionActivity.class));
        // The address row opens a dialog whose text field takes the new meeting point, and tv_bt
        // accepts it.
        tap(change.findViewById(R.id.ll_address));
        ((EditText) TestSupport.dialog().findViewById(R.id.et_label66)).setText("观澜地铁站");
        tap(TestSupport.dialog().findViewById(R.id.tv_bt));
        tap(change.findViewById(R.id.tv_sure));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(TestSupport.dialog()).contains("操作成功"));
        click(TestSupport.dialog(), "否");
        // Reads the gathering rows back through TestSupport.get. rows is also the assertion
        // message, so a failure prints the whole answer.
        String rows = TestSupport.get("job/track_list?type=1&status=1&jobId=j1");
        // The province text must stay as before while the address becomes the one entered.
        assertTrue(rows, rows.contains("\"jobInterviewProvinces\":\"广东省 深圳市 龙华区\"") && rows.contains("观澜地铁站"));
    }

    // Select newly hired members and fill in the contract in three steps; the batch opens
    @Test
    public void generateContracts() throws Exception {
        TestSupport.login(TestSupport.LABOUR);
        // Opens the member selector for job j1 in employing mode, with function 入职.
        Intent start = new Intent().putExtra("jobId", "j1").putExtra("type", AppContants.employing).putExtra("function", "入职");
        SelectPeopleActivity p = open(SelectPeopleActivity.class, start);
        // Hires a2 first so it counts as newly hired. The selector is opened again so its list is
        // loaded after the hire.
        hire(p, "a2");
        p = open(SelectPeopleActivity.class, start);
        View list = p.findViewById(R.id.wrapRecyclerView);
        SelectPeopleActivity people = p;
        idleUntil(() -> texts(list).contains("孙丽"));
        View bar = p.findViewById(R.id.buttomView);
        tap(bar.findViewById(R.id.tv_right));
        assertEquals("你未选择人员", toast());
        tap(bar.findViewById(R.id.ll_select));
        tap(bar.findViewById(R.id.tv_right));
        Intent fill = next(people, ContractActivity.class);
        // The ids extra may be JSON array text. Stripping brackets, quotes and spaces compares
        // only the ids, so ["a2"] and a2 both pass.
        assertEquals("a2", fill.getStringExtra("jobApplyIds").replaceAll("[\\[\\]\" ]", ""));

        ContractActivity c = open(ContractActivity.class, fill);
        // The three steps are fragments, read in the fragment manager's order: 0, then 1, then 2.
        View stepA = c.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) stepA.findViewById(R.id.et_unit)).setText("富士精密");
        ((EditText) stepA.findViewById(R.id.et_job)).setText("普工");
        // tv_end opens a picker, and tv_ok takes its current value as the end time.
        tap(stepA.findViewById(R.id.tv_end));
        tap(TestSupport.popup().findViewById(R.id.tv_ok));
        tap(stepA.findViewById(R.id.tv_next));
        // settle lets the next step's fragment be added before its view is read.
        TestSupport.settle();
        View stepB = c.getSupportFragmentManager().getFragments().get(1).getView();
        ((EditText) stepB.findViewById(R.id.et_dayShiftWage)).setText("200");
        ((EditText) stepB.findViewById(R.id.et_nightShiftWage)).setText("220");
        tap(stepB.findViewById(R.id.tv_next));
        TestSupport.settle();
        View stepC = c.getSupportFragmentManager().getFragments().get(2).getView();
        tap(stepC.findViewById(R.id.tv_sign_time));
        tap(TestSupport.popup().findViewById(R.id.tv_ok));
        tap(stepC.findViewById(R.id.tv_next));
        // peek does not consume the intent, so the wait ends once the contract request has
        // answered and the batch screen is started; next then consumes it.
        idleUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
        Intent batch = next(c, LaunchContractActivity.class);
        assertEquals("j1", batch.getStringExtra("jobId"));
        // A non-empty contractId shows that the server created the batch.
        assertTrue(batch.getStringExtra("contractId").length() > 0);
    }

    // Seal a batch of generated contracts (the quota dialog, then the signing page)
    @Test
    public void signContracts() throws Exception {
        TestSupport.login(TestSupport.LABOUR);
        // This screen serves only as host for the hire and save requests. The screen under test is
        // opened later with the saved id instead of ct1.
        LaunchContractActivity seed = open(LaunchContractActivity.class, new Intent().putExtra("jobId", "j1").putExtra("contractId", "ct1"));
        hire(seed, "a2");
        // id gets the new contract id, or "error " plus the message, so a failed save still ends
        // the wait.
        final String[] id = new String[1];
        new com.garvenex.controller.ContractController().save(new JSONObject().put("jobApplyIds", "a2").put("jobId", "j1")
                .put("contractStartTime", "2024-05-06 00:00:00").put("contractEndTime", "2025-05-06 00:00:00"), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                id[0] = s;
            }

            @Override
            public void onError(String e) {
                id[0] = "error " + e;
            }
        }, seed);
        idleUntil(() -> id[0] != null);

        LaunchContractActivity a = open(LaunchContractActivity.class, new Intent().putExtra("jobId", "j1").putExtra("contractId", id[0]));
        View list = a.findViewById(R.id.recycleView);
        idleUntil(() -> texts(list).contains("孙丽"));
        // settle lets the loaded list finish before the selection bar is used.
        TestSupport.settle();
        View bar = a.findViewById(R.id.button_select);
        tap(bar.findViewById(R.id.tv_right));
        // With no members selected, the confirm button only shows the toast.
        assertEquals("你未选择人员", toast());
        tap(bar.findViewById(R.id.ll_select));
        tap(bar.findViewById(R.id.tv_right));
        // tv_sure in the quota dialog goes on to the signing page, whose url must be non-empty.
        tap(TestSupport.dialog().findViewById(R.id.tv_sure));
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertTrue(next(a, WebViewContractActivity.class).getStringExtra("url").length() > 0);
    }

    // Approve a resignation request, then revoke the approval; a reject needs a reason
    @Test
    public void processResignation() {
        TestSupport.login(TestSupport.LABOUR);
        // ld1 is the seeded resignation request.
        Intent intent = new Intent().putExtra("jobDimissionId", "ld1");
        LeaveDetailActivity a = open(LeaveDetailActivity.class, intent);
        // The approve button becomes visible only after the details load, so its visibility is
        // what the test waits on.
        idleUntil(() -> a.findViewById(R.id.tv_agree).getVisibility() == View.VISIBLE);
        assertTrue(texts(a.getWindow().getDecorView()).contains("家里有事，需回老家"));
        tap(a.findViewById(R.id.tv_reject));
        // Submitting the reject dialog with an empty reason gives 请输入驳回原因. The dialog stays open
        // and is then dismissed by hand.
        tap(TestSupport.dialog().findViewById(R.id.tv_bt));
        assertEquals("请输入驳回原因", toast());
        ShadowDialog.getLatestDialog().dismiss();

        tap(a.findViewById(R.id.tv_agree));
        // Approving shows a success dialog, and 我知道了 finishes the screen.
        idleUntil(() -> texts(TestSupport.dialog()).contains("操作成功"));
        click(TestSupport.dialog(), "我知道了");
        assertTrue(a.isFinishing());

        LeaveDetailActivity again = open(LeaveDetailActivity.class, intent);
        // Reopened, the approved request offers 撤销会员离职申请 on the same button. contentEquals
        // compares against the button's CharSequence text.
        idleUntil(() -> "撤销会员离职申请".contentEquals(((TextView) again.findViewById(R.id.tv_agree)).getText()));
        tap(again.findViewById(R.id.tv_agree));
        // Tapping it revokes the approval, and the screen finishes once the request answers.
        idleUntil(again::isFinishing);
    }

    // Pay a member's salary slip online: the order opens the payment page
    @Test
    public void paySalarySlip() {
        TestSupport.login(TestSupport.LABOUR);
        VipSalaryDetailPlayedActivity a = open(VipSalaryDetailPlayedActivity.class,
                new Intent().putExtra("salaryUserInfoId", "si1").putExtra("status", 0));
        // The pay button appears only after the slip loads.
        idleUntil(() -> a.findViewById(R.id.tv_pay_now2).getVisibility() == View.VISIBLE);
        assertTrue(texts(a.findViewById(R.id.packRecycler)).contains("4800.00"));
        tap(a.findViewById(R.id.tv_pay_now2));
        // tv_play in the payment dialog places the order. The started H5PayDemoActivity must get a
        // non-empty url.
        tap(TestSupport.dialog().findViewById(R.id.tv_play));
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertTrue(next(a, H5PayDemoActivity.class).getStringExtra("url").length() > 0);
    }

    // Correct a member's salary slip, then delete it (store side)
    @Test
    public void correctAndDeleteSalarySlip() {
        TestSupport.login(TestSupport.SHOP);
        Intent intent = new Intent().putExtra("salaryUserInfoId", "si2").putExtra("status", 0);
        VipSalaryDetailPlayedActivity a = open(VipSalaryDetailPlayedActivity.class, intent);
        // The store-side modify and delete bar becomes visible once slip si2 has loaded.
        idleUntil(() -> a.findViewById(R.id.ll_bottom2).getVisibility() == View.VISIBLE);
        tap(a.findViewById(R.id.ll_modify));
        VipSalaryDetailModifyActivity m = open(VipSalaryDetailModifyActivity.class, next(a, VipSalaryDetailModifyActivity.class));
        TestSupport.settle();
        // row finds the slip row labelled 实发金额, and its value field takes the correction.
        View field = row(m.findViewById(R.id.packRecycler), "实发金额").findViewById(R.id.et_value);
        ((EditText) field).setText("4000.00");
        tap(m.findViewById(R.id.tv_modify));
        // Saving the correction finishes the modify screen.
        idleUntil(m::isFinishing);

        VipSalaryDetailPlayedActivity b = open(VipSalaryDetailPlayedActivity.class, intent);
        // The reopened slip shows the corrected amount, so the change was stored.
        idleUntil(() -> texts(b.findViewById(R.id.packRecycler)).contains("4000.00"));
        tap(b.findViewById(R.id.ll_delete));
        // Deleting finishes the screen, and a fresh open no longer shows the amount.
        idleUntil(b::isFinishing);
        VipSalaryDetailPlayedActivity gone = open(VipSalaryDetailPlayedActivity.class, intent);
        TestSupport.settle();
        assertFalse(texts(gone.findViewById(R.id.packRecycler)).contains("4000.00"));
    }
}
