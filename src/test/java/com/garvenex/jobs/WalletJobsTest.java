/*
 * Robolectric tests of the wallet screens under the LABOUR login. They cover the intents the
 * wallet's buttons start, both modes of the WeChat withdrawal and recharge screen, and saving the
 * payment code image. Each test builds an activity with the extras a caller would pass, then
 * checks view text, enabled state, started intents or the written file.
 */
package com.garvenex.jobs;

import static com.garvenex.TestSupport.click;
import static com.garvenex.TestSupport.tap;
import static com.garvenex.TestSupport.texts;
import static com.garvenex.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.company.me.OperateWeChatActivity;
import com.garvenex.activity.company.me.PaymentProcessActivity;
import com.garvenex.activity.company.me.WalletActivity;
import com.garvenex.activity.company.me.WithdrawalRecordActivity;
import com.garvenex.config.AppContants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Wallet and payment stubs: no backend calls, no payment completes. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    // Wallet: 记录 opens the (mock) records; 提现 and 充值 open the WeChat screen in their mode
    @Test
    public void wallet() {
        TestSupport.login(TestSupport.LABOUR);
        WalletActivity a = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The records screen is built from the intent the wallet started, so it receives the
        // wallet's own extras.
        click(a.getWindow().getDecorView(), "记录");
        Intent records = shadowOf(a).getNextStartedActivity();
        WithdrawalRecordActivity r = Robolectric.buildActivity(WithdrawalRecordActivity.class, records).setup().get();
        // The expected text is one record row, with its texts in view order separated by |.
        assertTrue(texts(r.findViewById(R.id.wrapRecyclerView)).contains("充值|6月24 14:00|+500|余额 1100|"));
        tap(a.findViewById(R.id.tv_withdrawal));
        // Withdrawal must start the screen with isRecharge false. Reading with a true default
        // makes a missing extra fail.
        assertFalse(shadowOf(a).getNextStartedActivity().getBooleanExtra("isRecharge", true));
        tap(a.findViewById(R.id.tv_recharge));
        Intent recharge = shadowOf(a).getNextStartedActivity();
        assertEquals(OperateWeChatActivity.class.getName(), recharge.getComponent().getClassName());
        // Recharge passes isRecharge true. Here the false default makes a missing extra fail.
        assertTrue(recharge.getBooleanExtra("isRecharge", false));
    }

    // WeChat withdrawal / recharge (stub): presets fill the amount and enable the button
    @Test
    public void withdrawOrRecharge() {
        TestSupport.login(TestSupport.LABOUR);
        // isRecharge false opens the screen in withdrawal mode, with a 100 minimum shown in the
        // label.
        OperateWeChatActivity w = Robolectric.buildActivity(OperateWeChatActivity.class, new Intent().putExtra("isRecharge", false)).setup().get();
        assertTrue(texts(w.getWindow().getDecorView()).contains("申请提现"));
        assertEquals("最低提现100元", ((TextView) w.findViewById(R.id.tv_label)).getText().toString());
        // Clicking the preset labelled 300 copies that amount into the field and enables the
        // confirm button.
        click(w.findViewById(R.id.money_view), "300");
        assertEquals("300", ((EditText) w.findViewById(R.id.et_amount)).getText().toString());
        assertTrue(w.findViewById(R.id.tv_ok).isEnabled());
        ((EditText) w.findViewById(R.id.et_amount)).setText("");
        // Clearing the amount disables the button again, so its state follows the field's text
        // rather than the last preset tapped.
        assertFalse(w.findViewById(R.id.tv_ok).isEnabled());

        OperateWeChatActivity r = Robolectric.buildActivity(OperateWeChatActivity.class, new Intent().putExtra("isRecharge", true)).setup().get();
        // Recharge mode shows its own title and label and four preset amounts, from 500 to 10000.
        assertTrue(texts(r.getWindow().getDecorView()).contains("微信充值|充值金额|500|1000|5000|10000|"));
        // The withdraw-all control is gone in recharge mode.
        assertEquals(View.GONE, r.findViewById(R.id.tv_all).getVisibility());
    }

    // Save the payment QR code to the album
    @Test
    public void savePayCode() {
        TestSupport.login(TestSupport.LABOUR);
        // The "money" extra is shown as the amount, unchanged.
        PaymentProcessActivity a = Robolectric.buildActivity(PaymentProcessActivity.class, new Intent().putExtra("money", "1200")).setup().get();
        assertEquals("1200", ((TextView) a.findViewById(R.id.tv_amount)).getText().toString());
        File code = new File(AppContants.IMG_DIR, "pay_code.jpg");
        // Deleting any earlier file first means the length check proves this tap wrote it; a
        // missing file has length 0.
        code.delete();
        tap(a.findViewById(R.id.tv_save));
        // Saving ends with the 已保存到相册 toast.
        assertEquals("已保存到相册", toast());
        assertTrue(code.length() > 0);
    }
}
