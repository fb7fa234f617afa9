/*
 * Drives the VIP purchase screen for a signed-in user: the package list for each pay channel, the
 * agreement popup, the login gate and the payment outcomes. Each test reaches VipActivity from the
 * Me tab and waits for the package adapter to fill. It then clicks buy and checks the orders the
 * test server recorded for userId through lastOrder, along with toasts and the VIP flag. Configs
 * written into MMKV before the screen opens change what it offers, and AdConfigCache is cleared
 * after such writes so they take effect.
 */
package com.renbemex.circle.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.config.CommonConfigApi;
import com.renbemex.circle.http.api.user.VipPackageApi;
import com.renbemex.circle.ui.activity.login.LoginActivity;
import com.renbemex.circle.ui.activity.user.VipActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.circle.main.data.user.UserManager;
import app.data.AdConfigCache;
import app.ui.adapter.VipPackageAdapter;

/** VIP packages, agreement, login gate and pay. */
public class VipTest extends UserTestBase {

    private static List<Integer> ids(VipPackageAdapter adapter) {
        List<Integer> out = new ArrayList<>();
        for (VipPackageApi.VipItemData item : adapter.getData()) out.add(item.getId());
        return out;
    }

    /**
     * Packages arrive asynchronously, so this waits until the adapter holds exactly count items.
     * If the list settles at another size, the until timeout fails the test.
     */
    private static VipPackageAdapter packages(Activity screen, int count) {
        VipPackageAdapter adapter = (VipPackageAdapter) ((RecyclerView) screen.findViewById(R.id.rv_vip_package)).getAdapter();
        until(() -> adapter.getData().size() == count);
        return adapter;
    }

    private String lastOrder() {
        // Formats the newest order as pay_type|data_id|pay_status; it throws if the server has
        // recorded none.
        JsonObject o = server.orders(userId).get(server.orders(userId).size() - 1);
        return o.get("pay_type").getAsString() + "|" + o.get("data_id").getAsString() + "|" + o.get("pay_status").getAsString();
    }

    @Test
    public void buyingAsksForTheAgreementThenPaysAndStaysUnpaid() throws Exception {
        VipActivity screen = open(openMe(), R.id.cl_vip);
        VipPackageAdapter adapter = packages(screen, 4);
        TextView buy = screen.findViewById(R.id.btn_vip_submit);
        // The buy label follows the selected package: the first package is selected on open, and
        // picking row 1 relabels the button.
        assertEquals("月度会员", buy.getText().toString());
        row(screen.findViewById(R.id.rv_vip_package), 1).performClick();
        assertEquals("年度会员", buy.getText().toString());
        buy.performClick();
        settle();
        // Clicking buy with the box unchecked creates no order and shows the agreement popup.
        // Agreeing ticks the box and goes on to pay, which ends cancelled here, leaving package
        // 12's order unpaid and the screen open.
        assertTrue(server.orders(userId).isEmpty());
        inWindows(R.id.tvVipAgreementAgree).performClick();
        until(() -> toast().equals("您取消了支付"));
        assertTrue(((CheckBox) screen.findViewById(R.id.cb_agreement)).isChecked());
        assertEquals("1|12|0", lastOrder());
        assertFalse(screen.isFinishing());
        assertFalse(UserManager.isVip());
    }

    @Test
    public void eachPayChannelListsItsPackagesAndFailuresAreReported() throws Exception {
        // With this meal config and a cleared cache, the first channel lists packages 11 to 14.
        // Switching to the tv_wepay channel swaps the last one for 15.
        MMKV.mmkvWithID("SETTING").encode("CONFIG_MEAL_DATA", GSON.fromJson("{\"vip_meal_id\":1}", CommonConfigApi.MealData.class));
        AdConfigCache.getInstance().clearCache();
        VipActivity screen = open(openMe(), R.id.cl_vip);
        VipPackageAdapter adapter = packages(screen, 4);
        assertEquals(List.of(11, 12, 13, 14), ids(adapter));
        screen.findViewById(R.id.tv_wepay).performClick();
        assertEquals(List.of(11, 12, 13, 15), ids(adapter));
        // Ticking the box by hand skips the popup, so the click pays at once. The payment fails,
        // leaving one unpaid order for package 11.
        screen.findViewById(R.id.cb_agreement).performClick();
        screen.findViewById(R.id.btn_vip_submit).performClick();
        until(() -> toast().equals("支付失败,请重试哦"));
        assertEquals("2|11|0", lastOrder());
        // Logging out on the server makes order creation fail, so the second click shows a toast
        // and adds no order.
        post("user/logout");
        screen.findViewById(R.id.btn_vip_submit).performClick();
        until(() -> toast().equals("创建订单失败"));
        assertEquals(1, server.orders(userId).size());
    }

    @Test
    public void aPaidOrderTakesTheVipStateFromTheServerAndCloses() throws Exception {
        VipActivity screen = open(openMe(), R.id.cl_vip);
        packages(screen, 4);
        // The server reports VIP before the paid run. The screen closes with a toast, and
        // UserManager then reports VIP from the state taken from the server.
        server.setVip(userId, 2, 0);
        PayTask.setPaidForTest(true);
        try {
            screen.findViewById(R.id.cb_agreement).performClick();
            screen.findViewById(R.id.btn_vip_submit).performClick();
            until(screen::isFinishing);
        } finally {
            PayTask.setPaidForTest(false);
        }
        assertEquals("会员已开通", toast());
        assertTrue(UserManager.isVip());
    }

    @Test
    public void loginGateSpecialOfferAndSignedOutEntry() throws Exception {
        // verify_login 1 makes buying open LoginActivity first, with no order created yet.
        MMKV.mmkvWithID("SETTING").encode("CONFIG_COMMON_DATA", GSON.fromJson("{\"verify_login\":1}", CommonConfigApi.Common.class));
        AdConfigCache.getInstance().clearCache();
        VipActivity screen = open(openMe(), R.id.cl_vip);
        packages(screen, 4);
        screen.findViewById(R.id.cb_agreement).performClick();
        screen.findViewById(R.id.btn_vip_submit).performClick();
        Intent login = nextIntent();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(server.orders(userId).isEmpty());
        // Even a cancelled login result goes on to create the order for package 11.
        shadowOf(screen).receiveResult(login, Activity.RESULT_CANCELED, null);
        until(() -> !server.orders(userId).isEmpty());
        assertEquals("1|11|0", lastOrder());

        // startVipWithFlag with true opens a screen that lists only package 21. Once the user has
        // logged out, startVip starts nothing.
        VipActivity.startVipWithFlag(screen, true);
        assertEquals(List.of(21), ids(packages(start(nextIntent()), 1)));
        UserManager.logout();
        VipActivity.startVip(RuntimeEnvironment.getApplication());
        assertNull(nextIntent());
    }
}
