/*
 * Robolectric tests for flows that run through standalone dialogs: sharing a job poster, the app
 * version update and APK download, the contract-quota confirmation, the salary payment
 * confirmation, and two dialogs built directly in code. Each test reaches the showing dialog's
 * view through TestSupport.dialog(), taps by id, then checks toasts, dialog visibility or started
 * Intents. The quota and payment tests change server state (remaining contracts, slip status), so
 * their later assertions rely on the earlier steps of the same test. contract() runs a
 * ContractController call from a bare host activity and blocks until its callback delivers data.
 */
package com.garvenex.jobs;

import static com.garvenex.TestSupport.dialog;
import static com.garvenex.TestSupport.idleUntil;
import static com.garvenex.TestSupport.row;
import static com.garvenex.TestSupport.tap;
import static com.garvenex.TestSupport.texts;
import static com.garvenex.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.MainActivity;
import com.garvenex.activity.WebViewContractActivity;
import com.garvenex.activity.company.H5PayDemoActivity;
import com.garvenex.activity.company.LaunchContractActivity;
import com.garvenex.activity.company.PositionDetailActivity;
import com.garvenex.activity.company.VipSalaryDetailPlayedActivity;
import com.garvenex.activity.company.me.MyContractActivity;
import com.garvenex.bean.BorrowApplay;
import com.garvenex.config.AppContants;
import com.garvenex.controller.ContractController;
import com.garvenex.dialog.AddUnitDialog;
import com.garvenex.dialog.BorrowDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.service.ApkDownLoadService;
import com.garvenex.utils.AppSharePreferencesUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** Jobs offered by standalone dialogs. WeChat is not installed here. */
@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest {

    // Share a job poster: 保存 only toasts; 微信好友 ends in "not installed" and closes the dialog
    @Test
    public void shareJobPoster() {
        TestSupport.login(TestSupport.LABOUR);
        // The detail screen needs a jobId extra; j1 is the seeded job.
        PositionDetailActivity a = Robolectric.buildActivity(PositionDetailActivity.class, new Intent().putExtra("jobId", "j1")).setup().get();
        // The share bar only becomes visible once the job detail has loaded, so tapping earlier
        // would hit a hidden view.
        idleUntil(() -> a.findViewById(R.id.ll_share).getVisibility() == View.VISIBLE);
        tap(a.findViewById(R.id.tv_share));
        View share = dialog();
        // A positive height shows the poster image was laid out inside the share dialog.
        assertTrue(share.findViewById(R.id.iv_share_img).getHeight() > 0);
        tap(share.findViewById(R.id.tv_save));
        assertEquals("已保存相册", toast());
        tap(share.findViewById(R.id.tv_friend));
        assertEquals("您还未安装微信", toast());
        // After reporting WeChat missing, the dialog dismisses itself, so the latest dialog is no
        // longer showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    // Version update dialog: notes one a line; offline 立即升级 only warns; online it shows the download to 100%, then the installer
    @Test
    public void versionUpdate() {
        TestSupport.login(TestSupport.LABOUR);
        // Registers a version entry on the test server whose download URL points back at the same
        // server, so the download can complete in the test.
        TestSupport.server().add("versions", "{type:'0', port:'1', version:'2.0', note:'修复已知问题;新增导出', isUpdate:0, url:'"
                + TestSupport.server().baseUrl() + "page/app-2.0.apk'}");
        // Written before MainActivity is built, so the value is already stored when the activity
        // starts.
        AppSharePreferencesUtil.saveBooleanForAPP(TestSupport.app(), "is first show dialog", false);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(dialog()).contains("V2.0版本更新"));
        View d = dialog();
        // The note is split on ';' and shown one entry per line with full-width punctuation:
        // "修复已知问题;新增导出" becomes "修复已知问题；" and "新增导出。".
        assertTrue(texts(d).contains("修复已知问题；|新增导出。|"));
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the real network info so it can be restored after the offline check.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline, so 立即升级 only toasts.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(d.findViewById(R.id.btn_confirm));
        assertEquals("亲，网络不可用！", toast());

        shadowOf(cm).setActiveNetworkInfo(online);
        tap(d.findViewById(R.id.btn_confirm));
        // Once online, the confirm button switches the dialog to its progress view and starts the
        // download service.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_progress).getVisibility());
        // The started service's Intent is captured here because Robolectric only records started
        // services and never runs them.
        Intent service = shadowOf(a.getApplication()).getNextStartedService();
        // AppContants.ROOT_DIR was fixed by the first test in this JVM; the installer's FileProvider looks under today's storage
        ShadowEnvironment.setExternalStorageDirectory(new File(AppContants.ROOT_DIR).getParentFile().toPath());
        // The service is built and started by hand with the captured Intent; flags 0 and startId
        // 1.
        Robolectric.buildService(ApkDownLoadService.class, service).create().startCommand(0, 1);
        // The dialog's progress label reaching 100% marks the download as done, and the installer
        // activity is then started.
        idleUntil(() -> "100%".equals(((TextView) d.findViewById(R.id.tv_current)).getText().toString()));
        Intent install = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    // Contract quota dialog: count, deduction and what is left; the hotline dials; 确定 seals and uses one
    @Test
    public void confirmContractQuota() throws Exception {
        TestSupport.login(TestSupport.LABOUR);
        // A bare AppCompatActivity serves only as the host the controller calls need.
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Cancels the seeded contract info ci1 first, then saves a contract for job j1 and
        // application a3; the data returned by save is the contractId passed to the signing
        // screen.
        contract(host, "cancel", new JSONObject().put("contractInfoIds", new JSONArray().put("ci1")));
        String contractId = contract(host, "save", new JSONObject().put("jobId", "j1").put("jobApplyIds", new JSONArray().put("a3")));
        LaunchContractActivity a = Robolectric.buildActivity(LaunchContractActivity.class,
                new Intent().putExtra("jobId", "j1").putExtra("contractId", contractId)).setup().get();
        idleUntil(() -> texts(a.findViewById(R.id.recycleView)).contains("周杰"));
        // Waiting for the text is not enough; settle() lays out the row views that row() looks up.
        TestSupport.settle();
        tap(row(a.findViewById(R.id.recycleView), "周杰").findViewById(R.id.fl_select));
        TestSupport.click(a.findViewById(R.id.button_select), "批量签章");
        View d = dialog();
        // The dialog shows 1 contract started, 1 deducted and 9 available, the same remaining
        // count contractRecords reads from the seed.
        assertTrue(texts(d).contains("本次发起合同|1|份|扣除合同|-1份|(可用合同：9份)|"));
        tap(d.findViewById(R.id.tv_hot_line));
        assertEquals("tel:0100-55512345", shadowOf(a).getNextStartedActivity().getDataString());
        tap(d.findViewById(R.id.tv_sure));
        // peekNextStartedActivity leaves the Intent in place so the next line can still consume
        // it.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(WebViewContractActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        MyContractActivity mine = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        // The remaining count dropping from 9 to 8 shows that sealing used up one contract.
        idleUntil(() -> "8".equals(((TextView) mine.findViewById(R.id.tv_remain)).getText().toString()));
    }

    // Confirm a salary payment: amount, member count, remark as order title; the pay order stays unpaid
    @Test
    public void confirmPayment() {
        TestSupport.login(TestSupport.LABOUR);
        // Opens slip si1 with status 0; the pay button only appears once the slip has loaded.
        VipSalaryDetailPlayedActivity v = Robolectric.buildActivity(VipSalaryDetailPlayedActivity.class,
                new Intent().putExtra("salaryUserInfoId", "si1").putExtra("status", 0)).setup().get();
        idleUntil(() -> v.findViewById(R.id.tv_pay_now2).getVisibility() == View.VISIBLE);
        tap(v.findViewById(R.id.tv_pay_now2));
        // The confirmation shows the total amount and the member count as separate entries.
        assertTrue(texts(dialog()).contains("4800.00|") && texts(dialog()).contains("1名会员|"));
        ((EditText) dialog().findViewById(R.id.et_remark)).setText("三月工资");
        tap(dialog().findViewById(R.id.tv_play));
        // The detail screen finishes itself after starting the pay page, so the Intent it started
        // is built into H5PayDemoActivity next.
        idleUntil(v::isFinishing);
        H5PayDemoActivity pay = Robolectric.buildActivity(H5PayDemoActivity.class, shadowOf(v).getNextStartedActivity()).setup().get();
        // The pay page loads a URL ending in "-unpaid" because no payment is made in the test.
        assertTrue(shadowOf((WebView) pay.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("-unpaid"));
        View pages = SalaryJobsTest.paidTab().findViewById(R.id.viewpager);
        // The new order is listed as 未完成 under the remark as its title, with one member.
        assertTrue(texts(row(pages, "三月工资")).contains("未完成|三月工资|共1名会员|"));

        // the slip is in payment now: paying it again is refused
        VipSalaryDetailPlayedActivity again = Robolectric.buildActivity(VipSalaryDetailPlayedActivity.class,
                new Intent().putExtra("salaryUserInfoId", "si1").putExtra("status", 0)).setup().get();
        idleUntil(() -> again.findViewById(R.id.tv_pay_now2).getVisibility() == View.VISIBLE);
        tap(again.findViewById(R.id.tv_pay_now2));
        tap(dialog().findViewById(R.id.tv_play));
        // The first attempt moved the slip out of its pending state, so the server refuses the
        // second one with this toast.
        idleUntil(() -> "周杰的工资单不是待发薪状态".equals(toast()));
    }

    // Unused dialogs: the advance application shows and saves as an image; the add-unit dialog calls back and dials
    @Test
    public void unusedDialogs() {
        TestSupport.login(TestSupport.LABOUR);
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Fills the bean by hand because the dialog is shown directly rather than from a screen.
        BorrowApplay apply = new BorrowApplay();
        apply.setUserName("周杰");
        // The apply time is passed as a string of epoch milliseconds, which the dialog formats as
        // a date.
        apply.setApplyTime("1614931200000");
        apply.setTotalMoney(500);
        BorrowDialog borrow = new BorrowDialog(host);
        borrow.fillData(apply);
        borrow.showDialog();
        assertTrue(texts(dialog()).contains("申请人：周杰|申请日期：2021年03月05日|"));
        tap(dialog().findViewById(R.id.tv_save));
        assertEquals("保存成功，请到相册查看", toast());
        // The saved image is named from the applicant's name and the formatted date, inside
        // AppContants.IMG_DIR, and must not be empty.
        assertTrue(new File(AppContants.IMG_DIR, "周杰_2021-03-05.jpg").length() > 0);

        // A one-element array lets the click lambda record that it ran.
        boolean[] called = new boolean[1];
        AddUnitDialog unit = new AddUnitDialog(host);
        // Only the tv_bt button runs this listener; ll_phone dials a fixed tel: URI on its own.
        unit.setClick(view -> called[0] = true);
        unit.showDialog();
        tap(dialog().findViewById(R.id.tv_bt));
        assertTrue(called[0]);
        tap(dialog().findViewById(R.id.ll_phone));
        assertEquals("tel:0000-00000000", shadowOf(host).getNextStartedActivity().getDataString());
    }

    /** A ContractController call (cancel / save) as the contract screens send it; returns its data. */
    static String contract(Activity host, String call, JSONObject json) {
        // One-element array so the anonymous callback can hand its result back to this method.
        String[] result = new String[1];
        ResponseCallback<String> callback = new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                result[0] = s;
            }

            @Override
            public void onError(String s) {
                // Any server error fails the test at once, wherever the callback is run.
                throw new AssertionError(s);
            }
        };
        // Any call name other than "cancel" is sent as save.
        if ("cancel".equals(call)) {
            new ContractController().cancel(json, callback, host);
        } else {
            new ContractController().save(json, callback, host);
        }
        // Blocks until onSuccess has run; a null success value would keep this waiting until
        // idleUntil gives up.
        idleUntil(() -> result[0] != null);
        return result[0];
    }
}
