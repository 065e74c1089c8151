/*
 * Robolectric tests for the salary screens: the overview totals, pay batches with their detail and
 * member lists, payroll sheet upload and its history, totals by employer, payslips, feedback and
 * the export form. The helpers at the end build each precondition. paySalary creates an unpaid pay
 * batch through a payslip's pay dialog, and paidTab, batch, totals and members open the screens
 * that lead to each list. sheet and upload produce an uploaded payroll file. Tests that need a
 * batch or an upload call the matching helper after login, and each later screen is built from the
 * intent the previous one started, so extras pass through unchanged.
 */
package com.garvenex.jobs;

import static com.garvenex.TestSupport.click;
import static com.garvenex.TestSupport.dialog;
import static com.garvenex.TestSupport.idleUntil;
import static com.garvenex.TestSupport.popup;
import static com.garvenex.TestSupport.row;
import static com.garvenex.TestSupport.tap;
import static com.garvenex.TestSupport.tapAt;
import static com.garvenex.TestSupport.texts;
import static com.garvenex.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.company.H5PayDemoActivity;
import com.garvenex.activity.company.VipSalaryDetailPlayedActivity;
import com.garvenex.activity.company.me.ExportSalaryActivity;
import com.garvenex.activity.company.me.MemberSalaryDetailActivity;
import com.garvenex.activity.company.me.PayRecoredInfoActivity;
import com.garvenex.activity.company.me.PayedSalaryDetailActivity;
import com.garvenex.activity.company.me.SalaryActivity;
import com.garvenex.activity.company.me.SalaryDetailActivity;
import com.garvenex.activity.company.me.SalaryFeedbackDetailActivity;
import com.garvenex.activity.company.me.SalaryTempListActivity;
import com.garvenex.activity.company.me.SalaryUploadErrorActivity;
import com.garvenex.activity.company.me.SalaryUploadRecordActivity;
import com.garvenex.activity.company.me.UploadSalaryActivity;
import com.garvenex.adapter.SalaryTempAdapter;
import com.garvenex.config.AppContants;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.view.WrapRecyclerView;
import com.lzy.okgo.model.HttpParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

/** Salary (工资): overview, pay batches, payroll upload, totals and payslips. */
@RunWith(RobolectricTestRunner.class)
public class SalaryJobsTest {

    // Salary overview: pending vs paid totals (slide button), filtered by month
    @Test
    public void salaryOverview() {
        TestSupport.login(TestSupport.LABOUR);
        SalaryActivity a = Robolectric.buildActivity(SalaryActivity.class).setup().get();
        TextView info = a.findViewById(R.id.tv_salary_info);
        View pages = a.findViewById(R.id.viewpager);
        // Both the summary line and the first page's company row must arrive. The line gives the
        // amount due and the number of members.
        idleUntil(() -> info.getText().toString().equals("需代发：8700.00元(2名会员)") && texts(pages).contains("富士精密|2名会员|"));

        // Page 1 is the paid side, and its summary starts at zero.
        swipe(a, 1);
        idleUntil(() -> info.getText().toString().equals("已代发：0.00元(0名会员)"));
        View slide = a.findViewById(R.id.sbv2);
        // Tapping the left quarter of the slide button switches back to the pending totals without
        // moving the pager.
        tapAt(slide, slide.getWidth() * 0.25f, slide.getHeight() / 2f);
        idleUntil(() -> info.getText().toString().equals("需代发：8700.00元(2名会员)"));

        // A month three months back has no salary data, so after filtering, both the totals and
        // the company rows are empty.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -3);
        tap(a.findViewById(R.id.ll_date));
        pickMonth(c);
        // The month label uses the yyyy年MM月 pattern of the picked calendar.
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(c.getTime()), ((TextView) a.findViewById(R.id.tv_month)).getText().toString());
        idleUntil(() -> info.getText().toString().equals("需代发：0.00元(0名会员)") && !texts(pages).contains("富士精密"));
    }

    // Paid salary batches: an unpaid batch offers pay and cancel; cancelled it is void and can be deleted
    @Test
    public void salaryBatches() {
        TestSupport.login(TestSupport.LABOUR);
        // Pays with an empty remark, which leaves one unpaid batch behind.
        paySalary("");
        SalaryActivity a = paidTab();
        View pages = a.findViewById(R.id.viewpager);
        assertTrue(texts(row(pages, "薪资打款")).contains("未完成|薪资打款|共1名会员|"));
        tap(row(pages, "薪资打款").findViewById(R.id.tv_pay_now));
        // 立即支付 on an unpaid batch opens the pay page with a url ending in -unpaid.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("-unpaid"));

        // tv_del2 does two jobs. On an unpaid batch it cancels, which turns the batch 已失效. On a
        // void batch the same button deletes it, so it is tapped twice with a confirmation each
        // time.
        tap(row(pages, "薪资打款").findViewById(R.id.tv_del2));
        click(dialog(), "确定");
        idleUntil(() -> texts(pages).contains("已失效|薪资打款"));
        tap(row(pages, "薪资打款").findViewById(R.id.tv_del2));
        click(dialog(), "确定");
        idleUntil(() -> !texts(pages).contains("薪资打款"));
    }

    // Batch detail by employer: 待发薪 with its expiry and a pay button
    @Test
    public void salaryBatchDetail() {
        TestSupport.login(TestSupport.LABOUR);
        paySalary("");
        PayedSalaryDetailActivity d = batch();
        assertEquals("待发薪", ((TextView) d.findViewById(R.id.tv_salary_status)).getText().toString());
        // The expiry is shown in brackets beside the status, and only its opening text is checked.
        assertTrue(((TextView) d.findViewById(R.id.tv_time)).getText().toString().startsWith("(失效时间：20"));
        assertEquals("共1名会员", ((TextView) d.findViewById(R.id.tv_count)).getText().toString());
        // The batch groups its one member under the employer with the amount paid.
        idleUntil(() -> texts(d.findViewById(R.id.wrapRecyclerView)).contains("富士精密|1名会员|4800.00|"));
        // tv_ok3 opens the same pay page as the batch row, again for the unpaid order.
        tap(d.findViewById(R.id.tv_ok3));
        Intent pay = shadowOf(d).getNextStartedActivity();
        assertEquals(H5PayDemoActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("url").endsWith("-unpaid"));
    }

    // Members paid in one batch for one employer; a row opens the member's payslip
    @Test
    public void batchMembers() {
        TestSupport.login(TestSupport.LABOUR);
        paySalary("");
        PayedSalaryDetailActivity d = batch();
        idleUntil(() -> texts(d.findViewById(R.id.wrapRecyclerView)).contains("富士精密"));
        click(d.findViewById(R.id.wrapRecyclerView), "富士精密");
        PayRecoredInfoActivity m = Robolectric.buildActivity(PayRecoredInfoActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        assertTrue(texts(m.getWindow().getDecorView()).contains("富士精密"));
        View list = m.findViewById(R.id.wrapRecyclerView);
        // Member rows show the last four digits of the ID number, the agency and the amount.
        idleUntil(() -> texts(list).contains("周杰|（身份证尾号1235）|归属:鑫达劳务|4800.00|"));
        // Only rl_right_part opens the payslip. The payslip is opened by salaryUserInfoId with
        // status 1.
        tap(row(list, "周杰").findViewById(R.id.rl_right_part));
        Intent slip = shadowOf(m).getNextStartedActivity();
        assertEquals(VipSalaryDetailPlayedActivity.class.getName(), slip.getComponent().getClassName());
        assertEquals("si1", slip.getStringExtra("salaryUserInfoId"));
        assertEquals(1, slip.getIntExtra("status", -1));
    }

    // Upload a payroll Excel: file, employer and month are required in that order; a bad sheet gets the server's message
    @Test
    public void uploadPayroll() throws Exception {
        TestSupport.login(TestSupport.SHOP);
        UploadSalaryActivity a = Robolectric.buildActivity(UploadSalaryActivity.class).setup().get();
        View form = a.findViewById(R.id.fullView);
        // Submitting an empty form checks the file first.
        tap(a.findViewById(R.id.tv_ok));
        assertEquals("请选择工资Excel文件", toast());
        click(form, "选择文件");
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sheet())));
        TestSupport.settle();
        assertTrue(texts(form).contains("工资.csv"));
        tap(a.findViewById(R.id.tv_ok));
        assertEquals("请选择用工企业", toast());
        TestSupport.settle();
        // Each picker popup is confirmed with its default choice. The employer check fails until
        // its popup has been confirmed.
        click(form, "用工企业");
        tap(popup().findViewById(R.id.tv_ok));
        tap(a.findViewById(R.id.tv_ok));
        assertEquals("请选择发放月份", toast());
        click(form, "发放月份");
        tap(popup().findViewById(R.id.tv_ok));
        assertTrue(texts(form).contains("用工企业|富士精密|"));
        tap(a.findViewById(R.id.tv_ok));
        idleUntil(a::isFinishing);
        // The server reports one good row and one failed row, which matches sheet(), whose second
        // row has a five-digit ID.
        assertEquals("上传完成：成功1人，失败1人", toast());

        // a sheet without the 实发 column: the server's message, and the button works again
        UploadSalaryActivity b = Robolectric.buildActivity(UploadSalaryActivity.class).setup().get();
        click(b.findViewById(R.id.fullView), "选择文件");
        File bad = new File(TestSupport.app().getCacheDir(), "bad.csv");
        // This sheet has only name and ID columns, with no amount column.
        Files.write(bad.toPath(), "姓名,身份证号\n周杰,430102199406071235\n".getBytes("UTF-8"));
        shadowOf(b).receiveResult(shadowOf(b).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bad)));
        TestSupport.settle();
        click(b.findViewById(R.id.fullView), "用工企业");
        tap(popup().findViewById(R.id.tv_ok));
        click(b.findViewById(R.id.fullView), "发放月份");
        tap(popup().findViewById(R.id.tv_ok));
        tap(b.findViewById(R.id.tv_ok));
        idleUntil(() -> "工资表缺少姓名、身份证号或实发金额列".equals(toast()));
        // After the error, the submit button is enabled again and the form stays open.
        assertTrue(b.findViewById(R.id.tv_ok).isEnabled() && !b.isFinishing());
    }

    // Payroll template: 下载 copies it to the Excel folder and hands it to WeChat; filled in, it uploads
    @Test
    public void payrollTemplate() throws Exception {
        TestSupport.login(TestSupport.SHOP);
        UploadSalaryActivity a = Robolectric.buildActivity(UploadSalaryActivity.class).setup().get();
        File copy = new File(AppContants.EXCEL_DIR, "salary.xlsx");
        // The old copy is deleted first, so the length check can only pass on a freshly written
        // template.
        copy.delete();
        tap(a.findViewById(R.id.tv_temp));
        tap(dialog().findViewById(R.id.tv_download));
        // More than 1000 bytes means a real workbook was copied rather than an empty file.
        assertTrue(copy.length() > 1000);
        tap(dialog().findViewById(R.id.tv_know));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        // two members' rows typed under the template's header, then sent as the payroll upload sends a sheet
        try (FileSystem zip = FileSystems.newFileSystem(copy.toPath(), (ClassLoader) null)) {
            Path sheet = zip.getPath("xl/worksheets/sheet1.xml");
            String rows = "";
            String[][] members = {{"周杰", "430102199406071235", "5200", "5000"}, {"孙丽", "430102199508081246", "4100", "3900"}};
            for (int r = 0; r < members.length; r++) {
                // Rows start at 2, under the header row. Each cell is an inline string addressed
                // by column letter and row, for example r=1, c=3 gives D3, so no shared-strings
                // entry is needed.
                rows += "<row r=\"" + (r + 2) + "\">";
                for (int c = 0; c < 4; c++) {
                    rows += "<c r=\"" + (char) ('A' + c) + (r + 2) + "\" t=\"inlineStr\"><is><t>" + members[r][c] + "</t></is></c>";
                }
                rows += "</row>";
            }
            // The new rows are spliced in just before the closing sheetData tag, so they follow
            // any rows already in the template.
            Files.write(sheet, new String(Files.readAllBytes(sheet), "UTF-8").replace("</sheetData>", rows + "</sheetData>").getBytes("UTF-8"));
        }
        View form = a.findViewById(R.id.fullView);
        click(form, "选择文件");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
        TestSupport.settle();
        click(form, "用工企业");
        tap(popup().findViewById(R.id.tv_ok));
        click(form, "发放月份");
        tap(popup().findViewById(R.id.tv_ok));
        tap(a.findViewById(R.id.tv_ok));
        idleUntil(a::isFinishing);
        // Both typed members are accepted.
        assertEquals("上传成功，共2人", toast());
    }

    // Upload history: the new sheet with its failed count; download saves the sheet
    @Test
    public void uploadHistory() throws Exception {
        TestSupport.login(TestSupport.SHOP);
        upload();
        SalaryUploadRecordActivity a = Robolectric.buildActivity(SalaryUploadRecordActivity.class).setup().get();
        View list = a.findViewById(R.id.wrapRecyclerView);
        // The record name is the company, then the current month, then 工资, as upload() sends it
        // for this month.
        String name = "富士精密" + new SimpleDateFormat("yyyy年MM月").format(new java.util.Date()) + "工资";
        // An older record for the previous month must also be listed.
        idleUntil(() -> texts(list).contains(name) && texts(list).contains("富士精密上月工资"));
        View row = row(list, name);
        // The row shows one success count and one failure count.
        assertTrue(texts(row).contains("|1|1 |"));
        // The time is taken one second back and passed to ExportJobsTest.download as the earliest
        // time a saved file may have.
        long start = System.currentTimeMillis() - 1000;
        tap(row.findViewById(R.id.tv_download));
        idleUntil(() -> "下载成功，已保存到文档".equals(toast()));
        // The saved sheet contains the row that failed.
        assertTrue(ExportJobsTest.download(".csv", start).contains("张三,12345"));
    }

    // Failed rows of an upload, opened from its history row
    @Test
    public void uploadFailures() throws Exception {
        TestSupport.login(TestSupport.SHOP);
        upload();
        SalaryUploadRecordActivity a = Robolectric.buildActivity(SalaryUploadRecordActivity.class).setup().get();
        View list = a.findViewById(R.id.wrapRecyclerView);
        // The history row is found by its failed-count text; its ll_error area opens the failure
        // list.
        idleUntil(() -> texts(list).contains("1 "));
        tap(row(list, "1 ").findViewById(R.id.ll_error));
        SalaryUploadErrorActivity e = Robolectric.buildActivity(SalaryUploadErrorActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The failure row gives the name, the ID as typed and the reason.
        idleUntil(() -> texts(e.findViewById(R.id.wrapRecyclerView)).contains("张三|12345|身份证号格式错误|"));
        assertTrue(texts(e.getWindow().getDecorView()).contains("失败记录"));
    }

    // Salary totals by employer; a company row opens its members
    @Test
    public void salaryTotals() {
        TestSupport.login(TestSupport.LABOUR);
        SalaryTempListActivity a = totals();
        click(a.findViewById(R.id.wrapRecyclerView), "富士精密");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MemberSalaryDetailActivity.class.getName(), next.getComponent().getClassName());
        // The member screen receives 用工企业 as its title extra.
        assertEquals("用工企业", next.getStringExtra("title"));
    }

    // Salary feedback list: the shown list is in feedback mode, and a pull to refresh closes again
    @Test
    public void salaryFeedbackList() {
        TestSupport.login(TestSupport.LABOUR);
        SalaryTempListActivity a = Robolectric.buildActivity(SalaryTempListActivity.class,
                new Intent().putExtra("title", "工资反馈")).setup().get();
        WrapRecyclerView list = a.findViewById(R.id.wrapRecyclerView);
        // The feedback title puts the adapter into feedback mode, which is checked through its
        // isFeedback field.
        assertTrue(((SalaryTempAdapter) list.recyclerView.getAdapter()).isFeedback);
        list.startRefresh();
        // Advances the main looper by two seconds, so the refresh completes and the header
        // animates away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A translationY of zero means the list has slid back to its resting place.
        assertEquals(0f, list.recyclerView.getTranslationY(), 0f);
    }

    // Salary list of one company's members; a row opens the payslip
    @Test
    public void companyMembersSalary() {
        TestSupport.login(TestSupport.LABOUR);
        MemberSalaryDetailActivity m = members();
        View list = m.findViewById(R.id.wrapRecyclerView);
        // Each row shows the masked ID tail, the amount and the unit.
        assertTrue(texts(list).contains("周杰|身份证尾号1235|4800|元|") && texts(list).contains("吴芳|身份证尾号2346|3900|元|"));
        click(list, "周杰");
        assertEquals(SalaryDetailActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    // A member's payslip: sheet rows, amounts in 元, ID number masked
    @Test
    public void payslip() {
        TestSupport.login(TestSupport.LABOUR);
        MemberSalaryDetailActivity m = members();
        click(m.findViewById(R.id.wrapRecyclerView), "周杰");
        SalaryDetailActivity s = Robolectric.buildActivity(SalaryDetailActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        // The payslip lists sheet fields as label and value pairs. The ID shows only its last four
        // digits, and amounts end in 元.
        assertTrue(texts(s.findViewById(R.id.fullView)).contains("姓名|周杰|身份证号|1235|应发金额|5200元|实发金额|4800元|"));
    }

    // Salary feedback detail (mock text only)
    @Test
    public void feedbackDetail() {
        TestSupport.login(TestSupport.LABOUR);
        // Built with an empty intent, the page still shows its fixed heading and problem text.
        SalaryFeedbackDetailActivity a = Robolectric.buildActivity(SalaryFeedbackDetailActivity.class, new Intent()).setup().get();
        assertTrue(texts(a.getWindow().getDecorView()).contains("反馈详情"));
        assertEquals("工时有问题", ((TextView) a.findViewById(R.id.tv_problem)).getText().toString());
    }

    // Export a pay report (unfinished): status tabs, employers and a date range; 导出 does nothing
    @Test
    public void exportPayReport() {
        TestSupport.login(TestSupport.LABOUR);
        ExportSalaryActivity a = Robolectric.buildActivity(ExportSalaryActivity.class).setup().get();
        // The status segment offers three choices.
        assertTrue(texts(a.findViewById(R.id.sbv)).contains("全部|已打款|待打款|"));
        TestSupport.settle();
        tap(a.findViewById(R.id.ll_factory));
        assertTrue(texts(popup()).contains("富士精密"));
        tap(popup().findViewById(R.id.tv_ok));
        tap(a.findViewById(R.id.ll_date));
        // Picks days 1 to 3 in the range picker, so the label ends with the current month's
        // .01-MM.03.
        ExportJobsTest.pickDays(1, 3);
        assertTrue(((TextView) a.findViewById(R.id.tv_date)).getText().toString().endsWith(".01-" + new SimpleDateFormat("MM").format(new java.util.Date()) + ".03"));
        tap(a.findViewById(R.id.tv_export));
        TestSupport.settle();
        // No activity is started by 导出.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /** Picks year and month on the open DateMenu's wheels (as a scroll does), then confirms. */
    static void pickMonth(Calendar c) {
        // The first two children of the date picker are the year and month wheels, in that order.
        ViewGroup picker = popup().findViewById(R.id.datePicker);
        for (int i = 0; i < 2; i++) {
            // setValueInternal is called through reflection, as a scroll would set it. Calendar
            // months are zero-based, so 1 is added; for example, MONTH 2 becomes wheel value 3.
            ReflectionHelpers.callInstanceMethod(picker.getChildAt(i), "setValueInternal",
                    ClassParameter.from(int.class, i == 0 ? c.get(Calendar.YEAR) : c.get(Calendar.MONTH) + 1), ClassParameter.from(boolean.class, true));
        }
        tap(popup().findViewById(R.id.tv_ok));
    }

    /** The pay dialog's path: 周杰's payslip (si1) → 立即发薪 → PlayDialog with a remark; the pay order stays unpaid. */
    static void paySalary(String remark) {
        // Opens payslip si1 with status 0, the unpaid state in which the pay button appears.
        VipSalaryDetailPlayedActivity v = Robolectric.buildActivity(VipSalaryDetailPlayedActivity.class,
                new Intent().putExtra("salaryUserInfoId", "si1").putExtra("status", 0)).setup().get();
        // The pay button becomes visible only after the payslip loads.
        idleUntil(() -> v.findViewById(R.id.tv_pay_now2).getVisibility() == View.VISIBLE);
        tap(v.findViewById(R.id.tv_pay_now2));
        ((EditText) dialog().findViewById(R.id.et_remark)).setText(remark);
        tap(dialog().findViewById(R.id.tv_play));
        // The payslip page finishes once the pay dialog's request completes, leaving the created
        // order unpaid.
        idleUntil(v::isFinishing);
    }

    /** Swipes the salary pages to this page (page 1 is created only once shown). */
    static void swipe(SalaryActivity a, int page) {
        ((ViewPager2) a.findViewById(R.id.viewpager)).setCurrentItem(page, false);
        // Idling 100 ms lets the newly selected page be created and start loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** SalaryActivity switched to its paid tab (发薪记录) once a batch shows. */
    static SalaryActivity paidTab() {
        SalaryActivity a = Robolectric.buildActivity(SalaryActivity.class).setup().get();
        swipe(a, 1);
        // Waits for the batch created by paySalary to show on the paid page.
        idleUntil(() -> texts(a.findViewById(R.id.viewpager)).contains("共1名会员"));
        return a;
    }

    /** The batch's detail, opened by 查看详情 on its row. */
    static PayedSalaryDetailActivity batch() {
        SalaryActivity a = paidTab();
        // tv_info3 on the batch row is 查看详情. The detail is built from the intent it started.
        tap(row(a.findViewById(R.id.viewpager), "共1名会员").findViewById(R.id.tv_info3));
        return Robolectric.buildActivity(PayedSalaryDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    /** The totals by employer (title 用工企业), loaded. */
    static SalaryTempListActivity totals() {
        SalaryTempListActivity a = Robolectric.buildActivity(SalaryTempListActivity.class,
                new Intent().putExtra("title", "用工企业").putExtra("type", 0)).setup().get();
        // Waits for the employer row with its member count and total.
        idleUntil(() -> texts(a.findViewById(R.id.wrapRecyclerView)).contains("富士精密|2|8700|元|"));
        return a;
    }

    /** The members of 富士精密, opened from its totals row, loaded. */
    static MemberSalaryDetailActivity members() {
        SalaryTempListActivity a = totals();
        click(a.findViewById(R.id.wrapRecyclerView), "富士精密");
        MemberSalaryDetailActivity m = Robolectric.buildActivity(MemberSalaryDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Waits for the second member, so both rows are present.
        idleUntil(() -> texts(m.findViewById(R.id.wrapRecyclerView)).contains("吴芳"));
        return m;
    }

    /** A payroll sheet (csv) with one good row and one with a bad ID number. */
    static File sheet() throws Exception {
        File f = new File(TestSupport.app().getCacheDir(), "工资.csv");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The header has four columns. The first data row is valid, and the second has a
            // five-digit ID.
            out.write("姓名,身份证号,应发金额,实发金额\n周杰,430102199406071235,5200,5000\n张三,12345,3000,2800\n".getBytes("UTF-8"));
        }
        return f;
    }

    /** Uploads sheet() for 富士精密 this month through UserController.uploadSalary, as the payroll upload sends it. */
    static void upload() throws Exception {
        // A plain AppCompatActivity serves as the host that uploadSalary takes as its last
        // argument.
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HttpParams params = new HttpParams();
        params.put("factoryId", "fa1");
        // yearsMonth is the first day of the current month at midnight, formatted as yyyy-MM-01
        // 00:00:00.
        params.put("yearsMonth", new SimpleDateFormat("yyyy-MM").format(new java.util.Date()) + "-01 00:00:00");
        // A one-element array holds the reply, because the anonymous callback can only capture
        // effectively final locals.
        String[] result = new String[1];
        new UserController().uploadSalary(params, sheet(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                result[0] = s;
            }

            @Override
            public void onError(String s) {
                // An error reply is turned into an AssertionError.
                throw new AssertionError(s);
            }
        }, host);
        // Waits until onSuccess has stored the reply.
        idleUntil(() -> result[0] != null);
    }
}
