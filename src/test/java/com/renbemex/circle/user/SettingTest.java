/*
 * Robolectric tests of SettingActivity opened from the Me tab: logout and account deletion through
 * their confirm dialogs, and the agreement, cache, version, toggle and auto-renew rows. In these
 * dialogs tv_left cancels and tv_right confirms. Results are read from UserManager, the MMKV
 * stores, the test server and the intents started.
 */
package com.renbemex.circle.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.config.CommonConfigApi;
import com.renbemex.circle.ui.activity.WebActivity;
import com.renbemex.circle.ui.activity.login.LoginActivity;
import com.renbemex.circle.ui.activity.user.SettingActivity;
import com.renbemex.circle.ui.activity.user.SubscriptionActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.circle.main.data.user.UserManager;
import app.data.IntentKeys;

/** Settings. */
public class SettingTest extends UserTestBase {

    /**
     * Taps the row, settles so the dialog appears, taps the button found in any window, then
     * settles again so its effects are applied before the caller checks them.
     */
    private static void confirm(SettingActivity screen, int row, int button) {
        screen.findViewById(row).performClick();
        settle();
        inWindows(button).performClick();
        settle();
    }

    @Test
    public void logoutAsksFirstThenSignsOutToTheLoginScreen() throws Exception {
        SettingActivity screen = open(openMe(), R.id.tv_setting);
        // Cancelling leaves the user signed in and starts nothing.
        confirm(screen, R.id.tv_logout, R.id.tv_left);
        assertTrue(UserManager.isLogin());
        assertNull(nextIntent());
        confirm(screen, R.id.tv_logout, R.id.tv_right);
        // Confirming opens LoginActivity with toHome, sets AUTO_LOGIN false and sets the Logouted
        // flag in APP_CACHE.
        Intent login = nextIntent();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra(IntentKeys.toHome, false));
        assertFalse(UserManager.isLogin());
        assertFalse(MMKV.mmkvWithID("SETTING").getBoolean("AUTO_LOGIN", true));
        assertTrue(MMKV.mmkvWithID("APP_CACHE").getBoolean("Logouted", false));
    }

    @Test
    public void deletingTheAccountEndsTheServerSessionAndSignsOut() throws Exception {
        SettingActivity screen = open(openMe(), R.id.tv_setting);
        confirm(screen, R.id.tv_delete_account, R.id.tv_right);
        until(() -> !UserManager.isLogin());
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        // Deletion also ends the server session, so a later user/info call answers with code 401.
        assertEquals(401, post("user/info").get("code").getAsInt());
    }

    @Test
    public void aFailedDeletionKeepsTheUserSignedIn() throws Exception {
        SettingActivity screen = open(openMe(), R.id.tv_setting);
        call("user/logout"); // the server no longer knows this session, so the deletion fails
        confirm(screen, R.id.tv_delete_account, R.id.tv_right);
        // The failed deletion only raises a toast; the user stays signed in and no screen is
        // started.
        until(() -> "注销账号失败".equals(toast()));
        assertTrue(UserManager.isLogin());
        assertNull(nextIntent());
    }

    @Test
    public void agreementsCacheUpdateTogglesAndAutoRenew() throws Exception {
        SettingActivity screen = open(openMe(), R.id.tv_setting);
        screen.findViewById(R.id.tv_privacy_policy).performClick();
        Intent web = nextIntent();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The privacy row opens WebActivity with a url extra ending in /privacy.html.
        assertTrue(web.getStringExtra("url").endsWith("/privacy.html"));

        File junk = new File(screen.getCacheDir(), "junk.bin");
        // A 4096-byte file is written to the cache dir; clearing must delete it and show "0 B" in
        // the size label.
        Files.write(junk.toPath(), new byte[4096]);
        screen.findViewById(R.id.tv_cache_size).performClick();
        until(() -> !junk.exists() && ((TextView) screen.findViewById(R.id.tv_cache_size)).getText().toString().equals("0 B"));

        screen.findViewById(R.id.tv_version).performClick();
        // The cached APK config matches the app's version, so the version row only reports that
        // the app is up to date.
        assertEquals("当前已是最新版本", toast());
        JsonObject apk = call("common/config").getAsJsonObject().getAsJsonObject("apk");
        apk.addProperty("version", 2);
        apk.addProperty("version_name", "1.1.0");
        // The server's apk config is saved as CONFIG_APK_DATA with version 2 and name 1.1.0, so
        // the next tap finds a newer version and shows the update dialog.
        MMKV.mmkvWithID("SETTING").encode("CONFIG_APK_DATA", GSON.fromJson(apk, CommonConfigApi.ApkData.class));
        screen.findViewById(R.id.tv_version).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1.1.0"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_update).performClick();
        Intent[] install = new Intent[1];
        // The lambda cannot assign a local variable, so a one-element array captures the install
        // intent, which has the APK MIME type.
        until(() -> (install[0] = nextIntent()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("official", ((TextView) screen.findViewById(R.id.tv_channel)).getText().toString());

        screen.findViewById(R.id.switch_notice).performClick();
        screen.findViewById(R.id.switch_personalized).performClick();
        // Each switch tap flips its stored value: NOTICE_MESSAGE becomes true and personalized
        // becomes false.
        assertTrue(MMKV.defaultMMKV().getBoolean("NOTICE_MESSAGE", false));
        assertFalse(MMKV.defaultMMKV().getBoolean("personalized", true));

        screen.findViewById(R.id.tv_auto_renew).performClick();
        Intent renew = nextIntent();
        assertEquals(SubscriptionActivity.class.getName(), renew.getComponent().getClassName());
        // The auto-renew row opens SubscriptionActivity with fromVip false.
        assertFalse(renew.getBooleanExtra(IntentKeys.fromVip, true));
    }
}
