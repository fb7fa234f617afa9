/*
 * Drives the trial offer and the auto-renew subscription screens for a signed-in user, checking
 * what each screen shows, which order the test server records and when the screen closes. Each
 * test starts from the session signIn leaves and lets the main looper and network run through
 * settle and until. It reads back the orders and subscription the server holds for userId. The
 * payment outcome is switched with PayTask.setPaidForTest, and each test resets it in a finally so
 * the flag does not carry into later tests.
 */
package com.renbemex.circle.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renbemex.circle.R;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.renbemex.circle.ui.activity.user.SubscriptionActivity;
import com.renbemex.circle.ui.activity.user.TryoutActivity;
import com.renbemex.circle.ui.activity.user.VipActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.circle.main.data.user.UserManager;

/** The trial offer and the auto-renew subscription. */
public class TryoutSubscriptionTest extends UserTestBase {

    @Test
    public void homeOffersTheTrialWhichPaysAfterTheAgreement() throws Exception {
        // Starting Home is what brings up the trial offer: the first recorded started activity
        // must be TryoutActivity. Robolectric only records that intent, so the test launches it
        // itself.
        start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        settle();
        Intent offer = nextIntent();
        assertEquals(TryoutActivity.class.getName(), offer.getComponent().getClassName());
        TryoutActivity screen = start(offer);
        TextView buy = screen.findViewById(R.id.btn_pay);
        assertEquals("连续包周", buy.getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.cb_agreement)).getText().toString().contains("《会员自动续费服务协议》"));
        buy.performClick();
        settle();
        inWindows(R.id.tvVipAgreementAgree).performClick();
        // The first click only opens the agreement popup. Agreeing in it, found across windows
        // because the popup is not part of the activity, creates exactly one order, which stays
        // unpaid while PayTask is not set to pay.
        until(() -> server.orders(userId).size() == 1);
        JsonObject order = server.orders(userId).get(0);
        assertEquals("1|31|0", order.get("pay_type").getAsString() + "|" + order.get("data_id").getAsString() + "|" + order.get("pay_status").getAsString());
        settle();
        assertTrue(!screen.isFinishing());

        // The server marks the user VIP before the paid run, so the state read back after a
        // successful payment is VIP. The second click needs no agreement step because it was
        // already accepted.
        server.setVip(userId, 1, 1893499200L);
        PayTask.setPaidForTest(true);
        try {
            buy.performClick();
            until(screen::isFinishing);
        } finally {
            PayTask.setPaidForTest(false);
        }
        assertTrue(UserManager.isVip());
    }

    @Test
    public void subscriptionShowsTheRightsOrTheRenewalWhichCancels() throws Exception {
        // With no subscription, the auto-renew entry under Settings shows the no-subscription
        // panel with the rights list and hides the cancel button. Its pay button hands over to
        // VipActivity and closes this screen.
        SubscriptionActivity none = open(open(openMe(), R.id.tv_setting), R.id.tv_auto_renew);
        assertEquals(View.VISIBLE, none.findViewById(R.id.cl_no_sub).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.cl_sub).getVisibility());
        assertFalse(none.findViewById(R.id.btn_cancel).isShown());
        assertTrue(shown(none).contains("所有模板 | 免费2次 | 每天40次"));
        none.findViewById(R.id.btn_pay).performClick();
        assertEquals(VipActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(none.isFinishing());

        // Once the server holds a subscription, the same screen, reached this time from the VIP
        // card's manage entry, shows the renewal's channel, price, next date and cycle. Cancelling
        // closes it with a toast, and subscribeDetail then reports id 0.
        server.subscribe(userId, JsonParser.parseString("{\"id\":5,\"subscribe_type\":1,\"subscribe_price\":12,"
                + "\"subscribe_next_time\":1893499200,\"subscribe_cycle_time\":7}").getAsJsonObject());
        SubscriptionActivity renewal = open(open(openMe(), R.id.cl_vip), R.id.tv_auto_manage);
        assertTrue(renewal.findViewById(R.id.btn_cancel).isShown());
        String text = shown(renewal);
        assertTrue(text, text.contains("支付宝") && text.contains("￥12.00") && text.contains("2030-01-01") && text.contains("7天"));
        renewal.findViewById(R.id.btn_cancel).performClick();
        until(renewal::isFinishing);
        assertEquals("已取消订阅", toast());
        assertEquals(0, call("order/subscribeDetail").getAsJsonObject().getAsJsonObject("detail").get("id").getAsInt());
    }
}
