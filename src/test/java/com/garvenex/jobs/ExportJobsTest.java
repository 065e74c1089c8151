/*
 * Robolectric tests of the data-export screens and member statistics, signed in as fixed test
 * users through TestSupport. Each export test waits for a preview table to load, narrows it with
 * wheel or calendar pickers, taps export and answers the follow-up dialog. It then reads the
 * newest file written to AppContants.EXCEL_DIR since just before that tap. pickWheel and pickDays
 * drive the pickers by scrolling and by tapping computed coordinates, so they depend on the picker
 * layouts. excel and download pick out the result by modification time.
 */
package com.garvenex.jobs;

import static com.garvenex.TestSupport.click;
import static com.garvenex.TestSupport.dialog;
import static com.garvenex.TestSupport.idleUntil;
import static com.garvenex.TestSupport.popup;
import static com.garvenex.TestSupport.tap;
import static com.garvenex.TestSupport.tapAt;
import static com.garvenex.TestSupport.texts;
import static com.garvenex.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.company.me.EntryExportActivity;
import com.garvenex.activity.company.me.ExportActivity;
import com.garvenex.activity.company.me.ExportDetailActivity;
import com.garvenex.activity.company.me.MemberChartActivity;
import com.garvenex.activity.company.me.RecommendExportActivity;
import com.garvenex.activity.DeveloperActivity;
import com.garvenex.bean.MenuBean;
import com.garvenex.config.AppContants;
import com.garvenex.view.SexChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/** Data export (导数据) and member statistics. */
@RunWith(RobolectricTestRunner.class)
public class ExportJobsTest {

    // Data-export menu: 招人 and 送人 entries open the list export with title and status
    @Test
    public void exportMenu() {
        // Tab 4 of the home screen for the labour user. Its export row opens the detail menu, and
        // that intent is then used to build the screen.
        androidx.fragment.app.Fragment me = TestSupport.homeTab(TestSupport.LABOUR, 4);
        tap(me.getView().findViewById(R.id.ll_export)); // 我的 → 数据导出
        Intent open = shadowOf(me.requireActivity()).getNextStartedActivity();
        assertEquals(ExportDetailActivity.class.getName(), open.getComponent().getClassName());
        ExportDetailActivity a = Robolectric.buildActivity(ExportDetailActivity.class, open).setup().get();
        View employ1 = a.findViewById(R.id.abi_employ1);
        // Each entry row is tapped at 1/6, 1/2 or 5/6 of its width, the centres of its left,
        // middle and right thirds. Each tap must start the asserted screen with the asserted title
        // and status.
        tapAt(employ1, employ1.getWidth() / 6f, employ1.getHeight() / 2f);
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(ExportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("招人-报备名单", report.getStringExtra("title"));
        assertEquals(1, report.getIntExtra("status", -1));
        View employ2 = a.findViewById(R.id.abi_employ2);
        tapAt(employ2, employ2.getWidth() / 2f, employ2.getHeight() / 2f);
        assertEquals(DeveloperActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        View send1 = a.findViewById(R.id.abi_send1);
        tapAt(send1, send1.getWidth() / 6f, send1.getHeight() / 2f);
        Intent apply = shadowOf(a).getNextStartedActivity();
        assertEquals("送人-报名名单", apply.getStringExtra("title"));
        assertEquals(0, apply.getIntExtra("status", -1));

        tapAt(employ2, employ2.getWidth() * 5 / 6f, employ2.getHeight() / 2f);
        assertEquals(RecommendExportActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A proxy user sees only the send section, and the employ section is gone.
        TestSupport.login(TestSupport.PROXYER);
        ExportDetailActivity proxyer = Robolectric.buildActivity(ExportDetailActivity.class).setup().get();
        assertEquals(View.GONE, proxyer.findViewById(R.id.ll_employ).getVisibility());
        assertEquals(View.VISIBLE, proxyer.findViewById(R.id.ll_send).getVisibility());
    }

    // Preview a member list, filter it by employer and supplier, export it to Excel and send it to WeChat
    @Test
    public void exportMembers() throws Exception {
        TestSupport.login(TestSupport.LABOUR);
        ExportActivity a = Robolectric.buildActivity(ExportActivity.class,
                new Intent().putExtra("title", "招人-报名名单").putExtra("status", 0)).setup().get();
        View table = a.findViewById(R.id.ll_contentView);
        // The preview fills in asynchronously, so the test waits until all three members are
        // listed before checking the header row.
        idleUntil(() -> texts(table).contains("刘洋|") && texts(table).contains("马超|") && texts(table).contains("张伟|"));
        assertTrue(texts(table).startsWith("会员姓名|"));
        // settle lets pending work finish before the employer picker opens.
        TestSupport.settle();
        // Picking 富士精密 drops 张伟 and keeps 刘洋. Adding the supplier 恒通人力 then drops 刘洋 and leaves
        // 马超, so the two filters stack.
        tap(a.findViewById(R.id.rtv_factory));
        pickWheel("富士精密");
        idleUntil(() -> !texts(table).contains("张伟|") && texts(table).contains("刘洋|"));
        tap(a.findViewById(R.id.rtv_supply));
        pickWheel("恒通人力");
        idleUntil(() -> !texts(table).contains("刘洋|") && texts(table).contains("马超|"));

        // start is set one second back, so a file whose modification time is rounded down still
        // counts as new.
        long start = System.currentTimeMillis() - 1000;
        tap(a.findViewById(R.id.tv_ok));
        idleUntil(() -> texts(dialog()).contains("操作成功"));
        click(dialog(), "是");
        String sheet = excel(start);
        // The angle brackets match the name only as the entire text between two tags of the file.
        assertTrue(sheet.contains(">马超<") && !sheet.contains("刘洋") && !sheet.contains("张伟"));
    }

    // Preview recommendation records (employer → job → status filters) and export them
    @Test
    public void exportRecommendations() throws Exception {
        TestSupport.login(TestSupport.LABOUR);
        RecommendExportActivity a = Robolectric.buildActivity(RecommendExportActivity.class, new Intent().putExtra("title", "推荐记录")).setup().get();
        View table = a.findViewById(R.id.ll_contentView);
        idleUntil(() -> texts(table).contains("李娜|") && texts(table).contains("TJ0001|"));
        // The job filter needs an employer and the person filter needs a job. Each is refused with
        // a toast until the earlier choice is made.
        tap(a.findViewById(R.id.rtv_job));
        assertEquals("请选择用工企业", toast());
        tap(a.findViewById(R.id.rtv_personal));
        assertEquals("请选择职位", toast());
        tap(a.findViewById(R.id.rtv_factory));
        pickWheel("富士精密");
        // settle runs pending work after the employer choice, before the job picker opens.
        TestSupport.settle();
        tap(a.findViewById(R.id.rtv_job));
        pickWheel("普工");
        tap(a.findViewById(R.id.rtv_status));
        pickWheel("已发放");
        // TJ0001 is hidden under 已发放 and back under 待发放, so the status filter decides which rows
        // show.
        idleUntil(() -> !texts(table).contains("TJ0001"));
        tap(a.findViewById(R.id.rtv_status));
        pickWheel("待发放");
        idleUntil(() -> texts(table).contains("TJ0001|"));

        long start = System.currentTimeMillis() - 1000;
        tap(a.findViewById(R.id.tv_ok));
        idleUntil(() -> texts(dialog()).contains("操作成功"));
        // Answering 否 still leaves the file on disk, which the next lines read.
        click(dialog(), "否");
        String sheet = excel(start);
        assertTrue(sheet.contains("TJ0001") && sheet.contains("李娜"));
    }

    // Export employed staff of a labour company with chosen columns (否: members with a card too)
    @Test
    public void exportEmployed() throws Exception {
        TestSupport.login(TestSupport.LABOUR);
        // The intent carries the job id and a one-entry company list, and the wheel is then asked
        // for that entry.
        Intent intent = new Intent().putExtra("jobId", "j1")
                .putExtra("listCompany", new ArrayList<>(Arrays.asList(new MenuBean("g1", "鑫达劳务"))));
        EntryExportActivity a = Robolectric.buildActivity(EntryExportActivity.class, intent).setup().get();
        tap(a.findViewById(R.id.ll_company));
        pickWheel("鑫达劳务");
        assertEquals("鑫达劳务", ((TextView) a.findViewById(R.id.tv_all_company)).getText().toString());
        // The sex option tap and the second segment shape the sheet. The assertions below expect
        // 姓名 and 性别 as columns and no 年龄 column.
        tap(a.findViewById(R.id.exportData).findViewById(R.id.tv_sex));
        TestSupport.tapTab(a.findViewById(R.id.segmentView), "rectClickList", 1);

        long start = System.currentTimeMillis() - 1000;
        tap(a.findViewById(R.id.tv_ok));
        idleUntil(() -> texts(dialog()).contains("操作成功"));
        click(dialog(), "是");
        String sheet = excel(start);
        assertTrue(sheet.contains(">姓名<") && sheet.contains(">性别<") && !sheet.contains(">年龄<"));
        assertTrue(sheet.contains(">周杰<") && sheet.contains(">男<"));

        // an entry-date range of today leaves out 周杰, entered 25 days ago
        tap(a.findViewById(R.id.ll_entry_date));
        // One day, today's date, sets a single-day entry range.
        pickDays(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        start = System.currentTimeMillis() - 1000;
        tap(a.findViewById(R.id.tv_ok));
        idleUntil(() -> texts(dialog()).contains("操作成功"));
        click(dialog(), "否");
        sheet = excel(start);
        assertTrue(sheet.contains(">姓名<") && !sheet.contains(">周杰<"));
    }

    // Member statistics: all members, then a custom range (today) with no new members
    @Test
    public void memberStatistics() {
        TestSupport.login(TestSupport.LABOUR);
        MemberChartActivity a = Robolectric.buildActivity(MemberChartActivity.class).setup().get();
        TextView count = a.findViewById(R.id.tv_person_count);
        TextView desc = a.findViewById(R.id.tv_describe);
        // Waits for the total of 6 members before checking the description and the pie chart.
        idleUntil(() -> "6".equals(count.getText().toString()));
        assertEquals("当前会员人数", desc.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.pieView).getVisibility());

        TestSupport.tapTab(a.findViewById(R.id.tabview), 3);
        // 刷新 before a range is picked keeps the current description
        tap(a.findViewById(R.id.tv_right));
        TestSupport.settle();
        assertEquals("当前会员人数", desc.getText().toString());
        // Choosing today alone gives 0 members, a description starting with today's date and the
        // no-data view.
        pickDays(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        idleUntil(() -> "0".equals(count.getText().toString()));
        assertTrue(desc.getText().toString().startsWith(today));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_no_data).getVisibility());
        // a sex chart drawn before its numbers arrive
        new SexChartView(a, null).draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** Scrolls the open WheelChoiceMenu to the row with this text (as a drag ends there), then confirms. */
    static void pickWheel(String name) {
        // The wheel's first child holds one TextView per row. Leading rows with empty text are
        // skipped, so the first real row is the zero scroll position.
        View menu = popup();
        ViewGroup wheel = menu.findViewById(R.id.wheel_view);
        ViewGroup rows = (ViewGroup) wheel.getChildAt(0);
        int first = 0;
        while (((TextView) rows.getChildAt(first)).getText().length() == 0) {
            first++;
        }
        for (int i = first; i < rows.getChildCount(); i++) {
            if (name.contentEquals(((TextView) rows.getChildAt(i)).getText())) {
                // Scrolls by the target's offset from the first real row. With the first real row
                // at top 80 and the target at 200, the wheel scrolls to 120.
                wheel.scrollTo(0, rows.getChildAt(i).getTop() - rows.getChildAt(first).getTop());
                // A bare ACTION_UP ends the simulated drag so the wheel settles on that row, and
                // 100 ms of idling lets it finish before tv_ok is tapped.
                wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                tap(menu.findViewById(R.id.tv_ok));
                return;
            }
        }
        // The error lists every row's text, so a missing option shows what was offered.
        throw new AssertionError("no " + name + " in " + texts(rows));
    }

    /** Taps days of this month (its list shows 12 months back first) on the open BottomCalenderMenu (one day, or a range), then confirms. */
    static void pickDays(int... days) {
        View menu = popup();
        RecyclerView months = menu.findViewById(R.id.calendarView);
        TestSupport.settle();
        // Positions 0 to 11 are the past twelve months, so position 12 is the current month. The
        // settle above lets it be laid out first.
        View month = months.getLayoutManager().findViewByPosition(12);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar counts Sunday as 1, so offset is the number of blank cells before day 1 in a
        // week starting on Sunday.
        int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
        float density = month.getResources().getDisplayMetrics().density;
        for (int day : days) {
            int cell = offset + day - 1;
            // Worked case: in a month whose 1st is a Wednesday, offset is 3, so day 10 is cell 12,
            // at column 5 and row 1. That gives x = width/7 × 5.5 and y = (44 + 30 + 48 + 24) dp =
            // 146 dp. Rows step by 48 dp, and the added 24 is half a step, placing the tap
            // mid-row.
            tapAt(month, month.getWidth() / 7f * (cell % 7 + 0.5f), (44 + 30 + 48 * (cell / 7) + 24) * density);
        }
        // Confirming after all the taps applies the single day or the range.
        tap(menu.findViewById(R.id.tv_select_date));
    }

    /** The text of the Excel file downloaded into AppContants.EXCEL_DIR since start. */
    static String excel(long start) throws Exception {
        return download(".xls", start);
    }

    /** The text of the newest file with this ending downloaded into AppContants.EXCEL_DIR since start. */
    static String download(String ending, long start) throws Exception {
        File newest = null;
        // Only names with the ending count. Of those modified at or after start, the latest wins,
        // so older files from earlier runs are ignored.
        for (File f : new File(AppContants.EXCEL_DIR).listFiles((d, n) -> n.endsWith(ending))) {
            if (f.lastModified() >= start && (newest == null || f.lastModified() > newest.lastModified())) {
                newest = f;
            }
        }
        // No match fails the test and names the folder, rather than returning empty text.
        if (newest == null) {
            throw new AssertionError("no new " + ending + " file in " + AppContants.EXCEL_DIR);
        }
        // The file is read as UTF-8 text, so assertions can search it directly for names and tag
        // markup.
        return new String(Files.readAllBytes(newest.toPath()), "UTF-8");
    }
}
