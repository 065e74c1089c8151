/*
 * Robolectric tests walk the labour account through the company profile, enterprise certification
 * and e-contract screens against the seeded test server. Each test logs in through TestSupport,
 * builds a starting activity, taps or clicks views, then checks either the on-screen text or the
 * Intent it started. next() turns a captured Intent into a live activity so a test can go one
 * screen deeper, and rows() blocks until a list has loaded exactly the expected number of rows.
 * Expected counts, ids and text all come from the server's seed, so changing the seed means
 * changing these assertions.
 */
package com.garvenex.jobs;

import static com.garvenex.TestSupport.click;
import static com.garvenex.TestSupport.dialog;
import static com.garvenex.TestSupport.idleUntil;
import static com.garvenex.TestSupport.tap;
import static com.garvenex.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.company.PersonalLaborActivity;
import com.garvenex.activity.company.me.AuthInfoActivity;
import com.garvenex.activity.company.me.BuyContractActivity;
import com.garvenex.activity.company.me.BuyRecordActivity;
import com.garvenex.activity.company.me.CompanyInfoActivity;
import com.garvenex.activity.company.me.ContractJobActivity;
import com.garvenex.activity.company.me.CreateWebSiteActivity;
import com.garvenex.activity.company.me.MyContractActivity;
import com.garvenex.activity.company.me.WebSiteActivity;
import com.garvenex.view.WrapRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractJobsTest {

    /** Seeded labour account of 恒通人力, a company without e-contract certification. */
    static final String UNCERTIFIED = "13800000005";

    /**
     * Pops the oldest unread started-activity Intent from the shadow, checks its target class,
     * then builds and sets up that class with the same Intent so its extras reach the new screen;
     * if nothing was started, the Intent is null and the getComponent() call throws.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent in = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(type, in).setup().get();
    }

    static RecyclerView rows(Activity a, int id, int count) {
        android.view.View v = a.findViewById(id);
        // The id may name a plain RecyclerView or a WrapRecyclerView, whose inner recyclerView
        // field is used instead; any other view type throws ClassCastException here.
        RecyclerView list = v instanceof RecyclerView ? (RecyclerView) v : ((WrapRecyclerView) v).recyclerView;
        // Waits for an exact count, so one extra seeded row makes this hang until idleUntil gives
        // up; settle() then lets layout create the child views that callers read with getChildAt.
        idleUntil(() -> list.getAdapter().getItemCount() == count);
        TestSupport.settle();
        return list;
    }

    // View the company profile and open the micro-site
    @Test
    public void companyProfile() {
        TestSupport.login(TestSupport.LABOUR);
        PersonalLaborActivity me = Robolectric.buildActivity(PersonalLaborActivity.class).setup().get();
        tap(me.findViewById(R.id.ll_my_company));
        CompanyInfoActivity a = next(me, CompanyInfoActivity.class);
        // The profile loads asynchronously, so a non-empty address is the sign the page has been
        // filled before the whole window's text is read.
        idleUntil(() -> ((TextView) a.findViewById(R.id.tv_address)).getText().length() > 0);
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("深圳市鑫达劳务派遣有限公司") && shown.contains("坂田街道五和大道88号"));
        assertTrue(shown, shown.contains("对外展示") && shown.contains("已认证"));
        click(a.findViewById(R.id.full_view), "对外展示");
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals("com.garvenex.activity.WebViewContractActivity", web.getComponent().getClassName());
        // The micro-site URL carries the logged-in company's id as its query, g1 for the seeded
        // labour company.
        assertTrue(web.getStringExtra("url").endsWith("?id=g1"));
    }

    // Enterprise certification: a certified company opens its certification record
    @Test
    public void enterpriseCertification() {
        TestSupport.login(TestSupport.LABOUR);
        CompanyInfoActivity a = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        click(a.findViewById(R.id.full_view), "企业认证");
        AuthInfoActivity info = next(a, AuthInfoActivity.class);
        idleUntil(() -> texts(info.findViewById(R.id.full_view)).contains("已认证"));
        assertTrue(texts(info.findViewById(R.id.full_view)).contains("深圳市鑫达劳务派遣有限公司"));
        // a labour company not yet certified (seeded 13800000005) gets the certification page
        TestSupport.login(UNCERTIFIED);
        MyContractActivity contracts = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        tap(contracts.findViewById(R.id.tv_single));
        assertTrue(texts(dialog()).contains("您还未进行企业认证"));
        click(dialog(), "企业认证");
        // A one-element array lets the lambda keep the Intent it pulled; each poll consumes one
        // Intent, and ones without a component are dropped until the certification page's Intent
        // arrives.
        Intent[] web = new Intent[1];
        idleUntil(() -> (web[0] = shadowOf(contracts).getNextStartedActivity()) != null && web[0].getComponent() != null);
        assertEquals("com.garvenex.activity.WebViewContractActivity", web[0].getComponent().getClassName());
        assertTrue(web[0].getStringExtra("url").endsWith("page/auth-g2"));
    }

    // View e-contract records and the remaining quota
    @Test
    public void contractRecords() {
        TestSupport.login(TestSupport.LABOUR);
        MyContractActivity a = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        // contentEquals compares the CharSequence from getText without converting it; the seed
        // leaves 9 contracts remaining and 1 used.
        idleUntil(() -> "9".contentEquals(((TextView) a.findViewById(R.id.tv_remain)).getText()));
        assertEquals("累计已使用：1份", ((TextView) a.findViewById(R.id.tv_use)).getText().toString());
        RecyclerView list = rows(a, R.id.wrap_recyler, 1);
        assertTrue(texts(list).contains("普工劳动合同"));
        // Taps segment 0 of the first row's averageView, which starts the contract view with that
        // row's contractId and status extras.
        TestSupport.tapTab(list.getChildAt(0).findViewById(R.id.averageView), "rectList", 0);
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals("ct1", in.getStringExtra("contractId"));
        assertEquals(0, in.getIntExtra("status", -1));
    }

    // Start an e-contract signing: pick the job
    @Test
    public void startSigningPickJob() {
        TestSupport.login(TestSupport.LABOUR);
        MyContractActivity c = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        // With the certified account, the same tv_single tap that showed a dialog in
        // enterpriseCertification opens ContractJobActivity.
        tap(c.findViewById(R.id.tv_single));
        ContractJobActivity a = next(c, ContractJobActivity.class);
        RecyclerView list = rows(a, R.id.wrap_recyler, 3);
        assertTrue(texts(list).contains("普工"));
        click(list, "普工");
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals("com.garvenex.activity.company.SelectPeopleActivity", in.getComponent().getClassName());
        assertEquals("j1", in.getStringExtra("jobId"));
        // The picked job's id and the fixed function value 入职 are both handed to
        // SelectPeopleActivity.
        assertEquals("入职", in.getStringExtra("function"));
    }

    // View contract purchase records
    @Test
    public void purchaseRecords() {
        TestSupport.login(TestSupport.LABOUR);
        MyContractActivity c = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        // tvRight is read as a field of the activity rather than found by id.
        tap(c.tvRight);
        BuyRecordActivity a = next(c, BuyRecordActivity.class);
        RecyclerView list = rows(a, R.id.wrapRecyclerView, 1);
        // texts() separates each view's text with "|", so "电子合同(10份)|" matches only when that
        // entry ends exactly there.
        assertTrue(texts(list), texts(list).contains("电子合同(10份)|") && texts(list).contains("-300.00"));
    }

    // Buy contracts: call the service line or read the purchase notice
    @Test
    public void buyContracts() {
        TestSupport.login(TestSupport.LABOUR);
        MyContractActivity c = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        tap(c.findViewById(R.id.tv_buys));
        BuyContractActivity a = next(c, BuyContractActivity.class);
        tap(a.findViewById(R.id.tv_buy));
        // The buy button dials the number held in R.string.phone_service through a tel: URI.
        assertEquals("tel:" + a.getString(R.string.phone_service), shadowOf(a).getNextStartedActivity().getData().toString());
        tap(a.findViewById(R.id.tv_desc4));
        // Title and body are adjacent entries, so the dialog must show the notice title directly
        // followed by R.string.contract_desc.
        assertTrue(texts(dialog()).contains("购买说明|" + a.getString(R.string.contract_desc)));
        click(dialog(), "我知道了");
    }

    // Micro-site information form (no submit in the code)
    @Test
    public void microSiteForm() {
        TestSupport.login(TestSupport.LABOUR);
        WebSiteActivity site = Robolectric.buildActivity(WebSiteActivity.class).setup().get();
        // Finds and clicks the view whose text is 完善信息 anywhere in the window.
        click(site.getWindow().getDecorView(), "完善信息");
        CreateWebSiteActivity a = next(site, CreateWebSiteActivity.class);
        TestSupport.settle();
        String form = texts(a.findViewById(R.id.full_view));
        // Only the form's labels are checked; nothing is entered or submitted.
        assertTrue(form, form.contains("公司简称") && form.contains("发单资质") && form.contains("详细地址"));
    }
}
