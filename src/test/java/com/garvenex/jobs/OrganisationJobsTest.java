/*
 * Robolectric tests that walk the labour-side organisation screens: stores and departments, the
 * create and edit store form, store manager and recruiter pages, rebinding a job to another
 * resident, and employer companies. Each test logs in as a role through TestSupport and builds its
 * first activity directly. It then follows each screen change with next(), which builds the
 * activity from the intent the previous screen started, so extras carry over as a user's taps
 * would carry them. Lists are read through rows() or showing(), which wait for the reply data
 * before asserting. Tests that change data then build a fresh activity to check that a new load
 * shows the change.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.company.StoreDetailActivity;
import com.garvenex.activity.company.me.ChangeBindResidentActivity;
import com.garvenex.activity.company.me.CommissionerActivity;
import com.garvenex.activity.company.me.CommissionerDetailActivity;
import com.garvenex.activity.company.me.CommissionerFragment;
import com.garvenex.activity.company.me.CreateShopActivity;
import com.garvenex.activity.company.me.MyFactoryActivity;
import com.garvenex.activity.company.me.ShopDetailActivity;
import com.garvenex.activity.company.me.ShopManageActivity;
import com.garvenex.activity.company.me.ShopPhotoActivity;
import com.garvenex.activity.company.me.StationManagerActivity;
import com.garvenex.view.WrapRecyclerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OrganisationJobsTest {

    /**
     * Takes the last intent started by from, asserts that it targets type, and builds that
     * activity with the same intent through the full setup, so ids passed as extras reach the new
     * screen. Each call consumes one entry of the started-activity queue; if nothing was started,
     * getNextStartedActivity returns null and the getComponent call throws.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent in = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(type, in).setup().get();
    }

    /**
     * Resolves id to a RecyclerView, taking the inner recyclerView field when the view is a
     * WrapRecyclerView. It waits until the adapter holds exactly count items, so a list that grows
     * past count never matches. It then settles so that child views exist before callers use
     * getChildAt.
     */
    static RecyclerView rows(View parent, int id, int count) {
        View v = parent.findViewById(id);
        RecyclerView list = v instanceof RecyclerView ? (RecyclerView) v : ((WrapRecyclerView) v).recyclerView;
        idleUntil(() -> list.getAdapter().getItemCount() == count);
        TestSupport.settle();
        return list;
    }

    /** The list once it shows text (a tab switch keeps the old rows until the reply). */
    static RecyclerView showing(View parent, int id, String text) {
        View v = parent.findViewById(id);
        RecyclerView list = v instanceof RecyclerView ? (RecyclerView) v : ((WrapRecyclerView) v).recyclerView;
        idleUntil(() -> texts(list).contains(text));
        return list;
    }

    static String popup() {
        // Returns the text of the latest popup window, or an empty string when none was shown, so
        // contains checks on it fail instead of throwing.
        android.widget.PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null ? "" : texts(p.getContentView());
    }

    /** Taps an area in the area menu once its list shows it, scrolling the list as a user does. */
    static void pickArea(String name) {
        idleUntil(() -> {
            // The list is looked up again on each pass, taking the first child of the indexable
            // layout in the current popup, so the list of the level now showing is used.
            RecyclerView list = (RecyclerView) ((ViewGroup) TestSupport.popup().findViewById(R.id.indexableLayout)).getChildAt(0);
            if (texts(list).contains(name)) {
                return true;
            }
            // Scrolls down 300 pixels per pass. At the bottom it jumps back to the top, so a name
            // above the current position is still reached on a later pass.
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, 300);
            } else {
                list.scrollToPosition(0);
            }
            return false;
        });
        // Clicks by visible text only after the name is rendered in the list.
        click(TestSupport.popup(), name);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Sets the text directly without key events, which the form reads back when it is submitted.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    // Browse my recruitment stores and departments
    @Test
    public void browseStores() {
        TestSupport.login(TestSupport.LABOUR);
        ShopManageActivity a = Robolectric.buildActivity(ShopManageActivity.class).setup().get();
        // Tab 0 lists stores. The expected text is the single row's text as texts() renders it.
        assertTrue(texts(rows(root(a), R.id.wrap_recyler, 1)).contains("龙华门店|6|1|"));
        tapTab(a.findViewById(R.id.tab_view), 1);
        click(showing(root(a), R.id.wrap_recyler, "招聘部|0|0|"), "招聘部");
        StoreDetailActivity detail = next(a, StoreDetailActivity.class);
        // The detail page's title must be the name of the department row that was clicked.
        assertEquals("招聘部", detail.tvTitle.getText().toString());
        // tvRight on the management screen launches the create form. Only the target class is
        // checked, and that activity is not built.
        tap(a.tvRight);
        assertEquals(CreateShopActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // Create a store (area picked, address geocoded, photo) and notify the new manager on WeChat
    @Test
    public void createStore() throws Exception {
        TestSupport.login(TestSupport.LABOUR);
        ShopManageActivity shops = Robolectric.buildActivity(ShopManageActivity.class).setup().get();
        tap(shops.tvRight);
        CreateShopActivity a = next(shops, CreateShopActivity.class);
        View ok = a.findViewById(R.id.tv_next);
        // Validation goes in a fixed order: manager name, then its length, store name, area,
        // address and photo. Each empty submit gives one toast, so the fields are filled one at a
        // time to reach each check in turn.
        tap(ok);
        assertEquals("请填写店长姓名", toast());
        // A one-character name passes the empty check but fails the length check.
        type(a, R.id.et_name, "孙");
        tap(ok);
        assertEquals("店长姓名太短", toast());
        type(a, R.id.et_name, "孙七");
        tap(ok);
        assertEquals("请填写门店名称", toast());
        type(a, R.id.et_shop_name, "观澜门店");
        type(a, R.id.et_phone, "13900000088");
        tap(ok);
        assertEquals("请选择所在区域", toast());
        // 部门 asks for its name instead of area, address and photos
        tapTab(a.findViewById(R.id.segmentView), "rectClickList", 1);
        assertEquals("主管姓名", ((TextView) a.findViewById(R.id.tv_name_label)).getText().toString());
        tap(ok);
        assertEquals("请填写部门名称", toast());
        tapTab(a.findViewById(R.id.segmentView), "rectClickList", 0);
        // Four levels are picked in order: province, city, district and street. The area label
        // joins them with no separator.
        tap(a.findViewById(R.id.ll_area));
        for (String area : new String[]{"广东省", "深圳市", "龙华区", "观澜街道"}) {
            pickArea(area);
        }
        assertEquals("广东省深圳市龙华区观澜街道", ((TextView) a.findViewById(R.id.tv_area)).getText().toString());
        tap(ok);
        assertEquals("请填写详细地址", toast());
        tap(a.findViewById(R.id.ll_address));
        ((EditText) dialog().findViewById(R.id.et_label66)).setText("大和路18号");
        tap(dialog().findViewById(R.id.tv_bt));
        tap(ok);
        assertEquals("请选择门店照片!", toast());
        // ry_image starts with one item. Tapping its image starts ShopPhotoActivity for a result
        // instead of opening it directly.
        tap(rows(root(a), R.id.ry_image, 1).getChildAt(0).findViewById(R.id.img_file));
        Intent photos = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ShopPhotoActivity.class.getName(), photos.getComponent().getClassName());
        // A real 320x180 PNG is written to the cache, so the form receives a readable image file
        // path.
        File png = new File(a.getCacheDir(), "shop.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        // Delivers the result in the image picker library's format: RESULT_CODE_ITEMS, with an
        // ArrayList of ImageItem under EXTRA_RESULT_ITEMS.
        shadowOf(a).receiveResult(photos, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Arrays.asList(item))));
        // The counter reads 1/6 once the single returned image is in the list.
        idleUntil(() -> "1/6".contentEquals(((TextView) a.findViewById(R.id.tv_image_count)).getText()));
        tap(ok);
        // A successful save ends in a dialog about notifying the new manager. 暂不通知 skips the
        // notice and closes the form.
        idleUntil(() -> texts(dialog()).contains("通知 孙七 后"));
        click(dialog(), "暂不通知");
        assertTrue(a.isFinishing());
        // A newly built list must show the created store, so the save went beyond local form
        // state.
        ShopManageActivity again = Robolectric.buildActivity(ShopManageActivity.class).setup().get();
        showing(root(again), R.id.wrap_recyler, "观澜门店");
    }

    // Edit a store (from its store page): area picked again, server photo kept, the page shows the new address
    @Test
    public void editStore() {
        TestSupport.login(TestSupport.LABOUR);
        ShopManageActivity shops = Robolectric.buildActivity(ShopManageActivity.class).setup().get();
        click(showing(root(shops), R.id.wrap_recyler, "龙华门店"), "龙华门店");
        StoreDetailActivity detail = next(shops, StoreDetailActivity.class);
        // Tab 2 of the store page holds the store info with its 修改门店信息 action. The settle lets
        // that page render before the click.
        tapTab(detail.findViewById(R.id.tab_shop), 2);
        TestSupport.settle();
        click(root(detail), "修改门店信息");
        CreateShopActivity a = next(detail, CreateShopActivity.class);
        // Opened from the store page, the form is in edit mode: its title changes and the current
        // name is prefilled.
        assertEquals("修改门店/部门", a.tvTitle.getText().toString());
        assertEquals("龙华门店", ((EditText) a.findViewById(R.id.et_shop_name)).getText().toString());
        type(a, R.id.et_shop_name, "民治门店");
        tap(a.findViewById(R.id.ll_area));
        for (String area : new String[]{"广东省", "深圳市", "龙华区", "民治街道"}) {
            pickArea(area);
        }
        tap(a.findViewById(R.id.tv_next));
        // The form must finish before the toast is read, because the success toast comes with
        // closing the form.
        idleUntil(a::isFinishing);
        assertEquals("修改成功", toast());
        ShopManageActivity again = Robolectric.buildActivity(ShopManageActivity.class).setup().get();
        click(showing(root(again), R.id.wrap_recyler, "民治门店"), "民治门店");
        StoreDetailActivity shown = next(again, StoreDetailActivity.class);
        tapTab(shown.findViewById(R.id.tab_shop), 2);
        TestSupport.settle();
        // The shown address is the newly picked area followed by the street address, which the
        // edit did not touch.
        assertTrue(texts(root(shown)).contains("广东省深圳市龙华区民治街道民治大道100号"));

        // a second edit, of the name only, keeps that area
        click(root(shown), "修改门店信息");
        CreateShopActivity b = next(shown, CreateShopActivity.class);
        type(b, R.id.et_shop_name, "民治二店");
        // This time the area is not picked, so the closing assertion checks that the area the form
        // was opened with is sent back unchanged.
        tap(b.findViewById(R.id.tv_next));
        idleUntil(b::isFinishing);
        ShopManageActivity third = Robolectric.buildActivity(ShopManageActivity.class).setup().get();
        click(showing(root(third), R.id.wrap_recyler, "民治二店"), "民治二店");
        StoreDetailActivity kept = next(third, StoreDetailActivity.class);
        tapTab(kept.findViewById(R.id.tab_shop), 2);
        TestSupport.settle();
        assertTrue(texts(root(kept)).contains("广东省深圳市龙华区民治街道民治大道100号"));
    }

    // View a store manager's page (from the recruiter list) and its recruiters
    @Test
    public void storeManagerPage() {
        TestSupport.login(TestSupport.LABOUR);
        CommissionerActivity list = Robolectric.buildActivity(CommissionerActivity.class).setup().get();
        // The list holds two people. 王强 is a store manager, so his row opens ShopDetailActivity
        // rather than the recruiter detail.
        click(rows(root(list), R.id.wrap_recyler, 2), "王强");
        ShopDetailActivity a = next(list, ShopDetailActivity.class);
        // Waits for the manager's name before any tap, because the header fills in from a reply.
        idleUntil(() -> texts(root(a)).contains("王强"));
        // rl_shop_down toggles the expanded header: the first tap shows the store details and the
        // second folds them again.
        tap(a.findViewById(R.id.rl_shop_down));
        String page = texts(root(a));
        assertTrue(page, page.contains("店长主页") && page.contains("门店地址：民治大道100号") && page.contains("所属门店：龙华门店"));
        tap(a.findViewById(R.id.rl_shop_down));
        tapTab(a.findViewById(R.id.tab_view), 1);
        TestSupport.settle();
        View recruiters = null;
        // The recruiters list is inside a fragment, so that fragment's view is found by type. If
        // no CommissionerFragment exists, recruiters stays null and rows() throws.
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof CommissionerFragment) {
                recruiters = f.getView();
            }
        }
        String rows = texts(rows(recruiters, R.id.wrapRecyclerView, 2));
        assertTrue(rows, rows.contains("李娜"));
        // leaving the page before the recruiters arrive
        ActivityController<ShopDetailActivity> left = Robolectric.buildActivity(ShopDetailActivity.class, a.getIntent()).setup();
        tapTab(left.get().findViewById(R.id.tab_view), 1);
        // Pause, stop and destroy follow the tab switch right away. The settle afterwards lets any
        // pending reply arrive for the destroyed page.
        left.pause().stop().destroy();
        TestSupport.settle();
        // the home icon closes the pages above the main screen
        tap(a.findViewById(R.id.iv_home));
        assertTrue(a.isFinishing() && list.isFinishing());
    }

    // Browse recruiters (labour: with 所属; shop: can add one)
    @Test
    public void browseRecruiters() {
        TestSupport.login(TestSupport.LABOUR);
        CommissionerActivity a = Robolectric.buildActivity(CommissionerActivity.class).setup().get();
        String rows = texts(rows(root(a), R.id.wrap_recyler, 2));
        // In the labour role, rows carry the 所属 label.
        assertTrue(rows, rows.contains("李娜") && rows.contains("王强") && rows.contains("所属: "));
        // Logging in again as SHOP changes the role for every activity built after this line.
        TestSupport.login(TestSupport.SHOP);
        CommissionerActivity shop = Robolectric.buildActivity(CommissionerActivity.class).setup().get();
        rows(root(shop), R.id.wrap_recyler, 2);
        tap(shop.tvRight);
        // Only the class name string is compared, so the test does not need the target class.
        assertEquals("com.garvenex.activity.shop.AddCommisssionerActivity", shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    // View a recruiter's profile
    @Test
    public void recruiterProfile() {
        TestSupport.login(TestSupport.LABOUR);
        CommissionerActivity list = Robolectric.buildActivity(CommissionerActivity.class).setup().get();
        click(rows(root(list), R.id.wrap_recyler, 2), "李娜");
        CommissionerDetailActivity a = next(list, CommissionerDetailActivity.class);
        tap(a.findViewById(R.id.rl_shop_down));
        idleUntil(() -> texts(root(a)).contains("所属门店：龙华门店"));
        assertTrue(texts(root(a)).contains("招聘员主页|") && texts(root(a)).contains("李娜"));
        tap(a.findViewById(R.id.iv_call));
        // The call button dials TestSupport.PROXYER as a tel: URI.
        assertEquals("tel:" + TestSupport.PROXYER, shadowOf(a).getNextStartedActivity().getData().toString());
    }

    // Delete a recruiter
    @Test
    public void deleteRecruiter() {
        TestSupport.login(TestSupport.LABOUR);
        CommissionerActivity list = Robolectric.buildActivity(CommissionerActivity.class).setup().get();
        click(rows(root(list), R.id.wrap_recyler, 2), "李娜");
        CommissionerDetailActivity a = next(list, CommissionerDetailActivity.class);
        // The first 删除 is the button on the page. The second is the confirm button inside the
        // dialog it opens.
        click(root(a), "删除");
        assertTrue(texts(dialog()).contains("确定要删除该招聘专员吗？"));
        click(dialog(), "删除");
        idleUntil(a::isFinishing);
        assertEquals("删除成功", toast());
        CommissionerActivity again = Robolectric.buildActivity(CommissionerActivity.class).setup().get();
        // A fresh list has one row left, and it is not the deleted recruiter.
        assertFalse(texts(rows(root(again), R.id.wrap_recyler, 1)).contains("李娜"));
    }

    // Browse residents and the jobs they hold
    @Test
    public void browseResidents() {
        TestSupport.login(TestSupport.LABOUR);
        StationManagerActivity a = Robolectric.buildActivity(StationManagerActivity.class).setup().get();
        RecyclerView list = rows(root(a), R.id.wrapRecyclerView, 1);
        // The row shows the resident together with a company count and a job count, joined by a
        // full-width separator.
        assertTrue(texts(list).contains("赵敏|1家企业｜1个职位"));
        click(list, "赵敏");
        // Tapping a resident opens a popup whose job list loads later, so the test waits for the
        // job name before reading the rest.
        idleUntil(() -> popup().contains("普工"));
        assertTrue(popup(), popup().contains("赵敏") && popup().contains("换绑"));
    }

    // Rebind a job to another resident (a department made on the way is preselected)
    @Test
    public void rebindResident() {
        TestSupport.login(TestSupport.LABOUR);
        StationManagerActivity residents = Robolectric.buildActivity(StationManagerActivity.class).setup().get();
        click(rows(root(residents), R.id.wrapRecyclerView, 1), "赵敏");
        idleUntil(() -> popup().contains("换绑"));
        click(TestSupport.popup(), "换绑");
        // The controller is kept so the activity can be paused and resumed after the create form
        // returns.
        org.robolectric.android.controller.ActivityController<ChangeBindResidentActivity> c =
                Robolectric.buildActivity(ChangeBindResidentActivity.class, shadowOf(residents).getNextStartedActivity()).setup();
        ChangeBindResidentActivity a = c.get();
        assertTrue(texts(root(a)).contains("当前驻厂:赵敏"));
        rows(root(a), R.id.wrapRecyclerView, 1);
        tap(a.findViewById(R.id.ll_create_shop));
        CreateShopActivity create = next(a, CreateShopActivity.class);
        // Opened from the rebind screen, the create form takes a department name, so department,
        // name and phone are enough to submit.
        type(create, R.id.et_depart, "三号驻厂部");
        type(create, R.id.et_name, "钱八");
        type(create, R.id.et_phone, "13900000066");
        tap(create.findViewById(R.id.tv_next));
        idleUntil(() -> texts(dialog()).contains("钱八"));
        click(dialog(), "暂不通知");
        // Pausing and resuming the rebind screen is what brings the new resident into its list.
        // Without it, rows() would wait for two rows that never appear.
        c.pause().resume();
        RecyclerView list = rows(root(a), R.id.wrapRecyclerView, 2);
        assertTrue(texts(list).contains("钱八"));
        // tv_ok is tapped without choosing a row, so the bind goes to whichever resident is
        // preselected, which the final counts show is 钱八.
        tap(a.findViewById(R.id.tv_ok));
        idleUntil(a::isFinishing);
        assertEquals("绑定成功", toast());
        StationManagerActivity again = Robolectric.buildActivity(StationManagerActivity.class).setup().get();
        String shown = texts(rows(root(again), R.id.wrapRecyclerView, 2));
        // After the rebind, the company count and job count have moved from 赵敏 to 钱八.
        assertTrue(shown, shown.contains("赵敏|0家企业｜0个职位") && shown.contains("钱八|1家企业｜1个职位"));
    }

    // Browse my employer companies (created / bound) and open one
    @Test
    public void browseEmployers() {
        TestSupport.login(TestSupport.LABOUR);
        MyFactoryActivity a = Robolectric.buildActivity(MyFactoryActivity.class).setup().get();
        // Tab 0 shows the companies created by this account. Their rows live in wrap_recyler2.
        RecyclerView list = rows(root(a), R.id.wrap_recyler2, 1);
        assertTrue(texts(list).contains("富士精密"));
        click(list, "富士精密");
        // The company row passes its id to the next screen as the factoryId extra.
        assertEquals("fa1", shadowOf(a).getNextStartedActivity().getStringExtra("factoryId"));
        tapTab(a.findViewById(R.id.tab_unit), 1);
        idleUntil(() -> texts(a.findViewById(R.id.wrap_recyler2)).contains("立讯电子"));
        tap(a.tvRight);
        assertEquals("com.garvenex.activity.AddUnitActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // iv_close3 closes the creation hint banner, leaving fl_create_warn GONE.
        tap(a.findViewById(R.id.iv_close3));
        assertEquals(View.GONE, a.findViewById(R.id.fl_create_warn).getVisibility());
    }

    // Delete an employer company (long press); one with open jobs is refused
    @Test
    public void deleteEmployer() {
        TestSupport.login(TestSupport.LABOUR);
        MyFactoryActivity a = Robolectric.buildActivity(MyFactoryActivity.class).setup().get();
        RecyclerView list = rows(root(a), R.id.wrap_recyler2, 1);
        // Deletion is started by a long press on the row's ll_customer layout, followed by
        // confirmation in a dialog.
        list.getChildAt(0).findViewById(R.id.ll_customer).performLongClick();
        click(dialog(), "确定");
        // A company with jobs still open is refused with a toast, and its row stays.
        idleUntil(() -> "该企业还有招聘中的职位，无法删除".equals(toast()));
        tapTab(a.findViewById(R.id.tab_unit), 1);
        idleUntil(() -> texts(a.findViewById(R.id.wrap_recyler2)).contains("立讯电子"));
        // The same list reference is reused after the tab switch, because both tabs show their
        // rows in the one wrap_recyler2 view.
        list.getChildAt(0).findViewById(R.id.ll_customer).performLongClick();
        click(dialog(), "确定");
        // The bound company is deleted, so the list becomes empty.
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        MyFactoryActivity again = Robolectric.buildActivity(MyFactoryActivity.class).setup().get();
        tapTab(again.findViewById(R.id.tab_unit), 1);
        TestSupport.settle();
        assertFalse(texts(root(again)).contains("立讯电子"));
    }
}
