/*
 * Robolectric tests cover a store account's screens: the work-tab counters and shortcuts, today's
 * sign-ups with the report and gathering actions, and salary sheets with their detail. Home tabs
 * come from TestSupport.homeTab. Each next screen is opened from the intent the previous screen
 * started, after checking its target class. AverageButtonView counters are read through reflection
 * because their values are drawn rather than held in child views.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.DeveloperActivity;
import com.garvenex.activity.company.me.CommissionerActivity;
import com.garvenex.activity.company.me.UploadSalaryActivity;
import com.garvenex.activity.shop.LaunchActionActivity;
import com.garvenex.activity.shop.StoreSalaryActivity;
import com.garvenex.activity.shop.StoreSalaryDetailActivity;
import com.garvenex.view.AverageButtonView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The export columns are in ExportJobsTest.exportEmployed; more shop screens are in NewScreensShopTest / NewScreensCompanyTest. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * setup() drives the activity through create, start and resume, with the given intent as its
     * launch intent.
     */
    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static Intent next(Activity a, Class<?> c) {
        // Each call consumes one started intent, so calls must follow the order of the starts; if
        // nothing was started, i is null and the next line throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The value a counter of an AverageButtonView draws. */
    @SuppressWarnings("unchecked")
    private static String counter(View v, int i) throws Exception {
        // This reaches the private field mItemList; if that field is renamed, the helper fails
        // with NoSuchFieldException.
        Field f = AverageButtonView.class.getDeclaredField("mItemList");
        f.setAccessible(true);
        return ((List<AverageButtonView.Item>) f.get(v)).get(i).value;
    }

    /** The store's 招聘 tab: today's sign-ups (the 今日报名 child). */
    private static View todaysSignUps() {
        // Tab index 1 of the store home; waiting for a known applicant's name ensures the list has
        // loaded before callers use it.
        View v = TestSupport.homeTab(TestSupport.SHOP, 1).getView();
        idleUntil(() -> texts(v).contains("张伟"));
        return v;
    }

    // Work tab: member and recruiter counts, and the staff shortcuts
    @Test
    public void workTab() throws Exception {
        Fragment work = TestSupport.homeTab(TestSupport.SHOP, 3);
        View v = work.getView();
        View counts = v.findViewById(R.id.av_company_data);
        // Counter 1 arrives with the loaded data, so once it reads 2, counter 0 can be asserted
        // directly.
        idleUntil(() -> "2".equals(counter(counts, 1)));
        assertEquals("6", counter(counts, 0));
        // Three quarters of the width, at mid height, falls in the right half of the counter row,
        // the cell that opens the recruiter list.
        TestSupport.tapAt(counts, counts.getWidth() * 3 / 4f, counts.getHeight() / 2f);
        CommissionerActivity recruiters = open(CommissionerActivity.class, next(work.requireActivity(), CommissionerActivity.class));
        idleUntil(() -> texts(recruiters.getWindow().getDecorView()).contains("李娜"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_employee_management).getVisibility());
        View staff = v.findViewById(R.id.averageBtnView);
        // Five sixths of the width is the centre of the last cell when the row is split into three
        // equal cells, as the tap at one half in salarySheets also assumes.
        TestSupport.tapAt(staff, staff.getWidth() * 5 / 6f, staff.getHeight() / 2f);
        assertEquals("离职单", next(work.requireActivity(), DeveloperActivity.class).getStringExtra("title"));
    }

    // Today's sign-ups: nothing without a selection; report the selected for a date, then they are reported
    @Test
    public void reportTodaysSignUps() {
        View v = todaysSignUps();
        View bar = v.findViewById(R.id.buttomView);
        // With nothing selected, the left action only shows a toast and starts nothing.
        tap(bar.findViewById(R.id.tv_left));
        assertEquals("你未选择人员!", toast());
        tap(bar.findViewById(R.id.ll_select));
        tap(bar.findViewById(R.id.tv_middle));
        // Confirming the date popup without changing it reports for the default date.
        tap(TestSupport.popup().findViewById(R.id.tv_ok)); // 选择报备日期: today
        idleUntil(() -> texts(TestSupport.dialog()).contains("操作成功"));
        // After answering no, the reported person disappears from today's list once it reloads.
        click(TestSupport.dialog(), "否");
        idleUntil(() -> !texts(v.findViewById(R.id.wrap_recyler)).contains("张伟"));

        // settle lets the newly selected page lay out before its drawer views are looked up.
        TestSupport.tapTab(v.findViewById(R.id.tab_employ), 1); // 全部 → 报备
        TestSupport.settle();
        View all = v.findViewById(R.id.drawerLayout22);
        // The filter view is tapped by index 1 of its rectClickList, which holds its tap areas.
        TestSupport.tapTab(all.findViewById(R.id.dbv_view), "rectClickList", 1);
        idleUntil(() -> texts(all.findViewById(R.id.wrap_recyler)).contains("张伟"));
    }

    // Launch a gathering for the selected sign-ups: date, time, area and place are required
    @Test
    public void launchGathering() {
        View v = todaysSignUps();
        View bar = v.findViewById(R.id.buttomView);
        tap(bar.findViewById(R.id.ll_select));
        tap(bar.findViewById(R.id.tv_right));
        Activity host = (Activity) v.getContext();
        LaunchActionActivity a = open(LaunchActionActivity.class, next(host, LaunchActionActivity.class));
        // The header count of 1 reflects the single selected sign-up.
        assertEquals("集合人员(共1位)", ((TextView) a.findViewById(R.id.tv_header)).getText().toString());
        // Submitting with fields missing checks validation in order: date first, then place, then
        // area, so the fill order decides which toast appears.
        tap(a.findViewById(R.id.tv_sure));
        assertEquals("请选择集合日期", toast());
        tap(a.findViewById(R.id.tv_date));
        tap(TestSupport.popup().findViewById(R.id.tv_ok));
        tap(a.findViewById(R.id.tv_time));
        tap(TestSupport.popup().findViewById(R.id.tv_ok));
        tap(a.findViewById(R.id.tv_sure));
        assertEquals("请选择集合地点", toast());
        tap(a.findViewById(R.id.ll_address));
        ((EditText) TestSupport.dialog().findViewById(R.id.et_label66)).setText("乌沙社区集合点");
        tap(TestSupport.dialog().findViewById(R.id.tv_bt));
        tap(a.findViewById(R.id.tv_sure));
        assertEquals("请选择集合区域", toast());
        tap(a.findViewById(R.id.ll_area));
        // The region popup loads one level at a time, so the test waits for each name to appear
        // before clicking it; each loop pass captures its own area.
        for (String area : new String[]{"广东省", "东莞市", "长安镇"}) {
            idleUntil(() -> texts(TestSupport.popup()).contains(area));
            click(TestSupport.popup(), area);
        }
        // The three chosen levels are joined with no separator.
        assertEquals("广东省东莞市长安镇", ((TextView) a.findViewById(R.id.tv_area)).getText().toString());
        tap(a.findViewById(R.id.tv_sure));
        idleUntil(() -> texts(TestSupport.dialog()).contains("操作成功"));
        click(TestSupport.dialog(), "否");
        assertTrue(a.isFinishing());
        idleUntil(() -> !texts(v.findViewById(R.id.wrap_recyler)).contains("张伟")); // the list reloads
    }

    // Salary sheets uploaded for members, from the work tab; 上传工资单 leads to the upload
    @Test
    public void salarySheets() {
        Fragment work = TestSupport.homeTab(TestSupport.SHOP, 3);
        View staff = work.getView().findViewById(R.id.averageBtnView);
        // One half of the width is the centre of the middle cell, which opens the member salary
        // sheets.
        TestSupport.tapAt(staff, staff.getWidth() / 2f, staff.getHeight() / 2f);
        StoreSalaryActivity sheets = open(StoreSalaryActivity.class, next(work.requireActivity(), StoreSalaryActivity.class));
        assertEquals("会员工资单", sheets.tvTitle.getText().toString());
        idleUntil(() -> texts(sheets.findViewById(R.id.wrapRecyclerView)).contains("富士精密上月工资"));
        tap(sheets.tvRight);
        next(sheets, UploadSalaryActivity.class);
    }

    // One sheet: rows by pay state, search by name, delete the rows that failed to upload
    @Test
    public void salarySheetDetail() throws Exception {
        TestSupport.login(TestSupport.SHOP);
        // SalaryJobsTest.upload creates this month's sheet, so this test doesn't depend on
        // pre-existing data.
        SalaryJobsTest.upload(); // this month's sheet: 周杰, and 张三 with a bad ID number
        StoreSalaryActivity sheets = open(StoreSalaryActivity.class, new Intent());
        View list = sheets.findViewById(R.id.wrapRecyclerView);
        // The title embeds the current month padded to two digits; for example, March gives 03.
        String sheet = "富士精密" + new SimpleDateFormat("yyyy年MM月").format(new Date()) + "工资";
        idleUntil(() -> texts(list).contains(sheet));
        // The row is found by its sheet title, then its look button opens the detail.
        tap(TestSupport.row(list, sheet).findViewById(R.id.tv_look));
        StoreSalaryDetailActivity d = open(StoreSalaryDetailActivity.class, next(sheets, StoreSalaryDetailActivity.class));
        View rows = d.findViewById(R.id.wrapRecyclerView);
        idleUntil(() -> texts(rows).contains("周杰"));
        EditText search = d.findViewById(R.id.search_view).findViewById(R.id.et_search);
        // A name filter hides rows that don't match; clearing the search brings them back.
        search.setText("张");
        idleUntil(() -> !texts(rows).contains("周杰"));
        search.setText("");
        idleUntil(() -> texts(rows).contains("周杰"));
        // Tab index 3 shows only the rows whose upload failed.
        TestSupport.tapTab(d.findViewById(R.id.tabFilter), 3); // 上传失败
        idleUntil(() -> texts(rows).contains("张三") && !texts(rows).contains("周杰"));
        View bar = d.findViewById(R.id.buttomView);
        tap(bar.findViewById(R.id.tv_right));
        // Deleting with nothing selected only shows a toast.
        assertEquals("你未选择人员", toast());
        tap(bar.findViewById(R.id.ll_select));
        tap(bar.findViewById(R.id.tv_right));
        click(TestSupport.dialog(), "确定");
        // The wait needs both the toast and the row's removal, since the list reloads after the
        // delete reply.
        idleUntil(() -> "删除成功".equals(toast()) && !texts(rows).contains("张三"));
    }
}
