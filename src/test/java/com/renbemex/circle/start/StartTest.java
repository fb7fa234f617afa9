/*
 * Robolectric tests of the app's start path from the launcher intent: the privacy consent dialog,
 * config downloads cached in MMKV, device login, then HomeActivity or LoginActivity, and the
 * splash shown after a return from the background. The static helpers here are also used by other
 * test classes. launch clears queued start intents and starts the launcher activity, find searches
 * every window for a shown view, and nextStarted waits for and consumes the next started intent.
 * deviceWithOaid writes ANDROID_ID so the start path has a device identity to log in with, and
 * agreeToHome and launchToHome chain these steps to reach Home. triesToExit reports whether an
 * action called System.exit, without letting the JVM stop.
 */
package com.renbemex.circle.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.renbemex.circle.AppTestBase;
import com.renbemex.circle.R;
import com.renbemex.circle.app.AppApplication;
import com.renbemex.circle.http.api.config.AdConfigApi;
import com.renbemex.circle.http.api.config.CommonConfigApi;
import com.renbemex.circle.http.api.home.ModuleApi;
import com.renbemex.circle.http.api.user.VipPackageApi;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.renbemex.circle.ui.activity.login.LoginActivity;
import com.renbemex.circle.ui.activity.splash.SplashActivity;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.circle.main.data.user.UserManager;
import app.data.IntentKeys;

/** Launch, privacy consent, config loads, device login or user/info, splash ad, then Home or login. */
public class StartTest extends AppTestBase {

    /**
     * ANDROID_ID value written by deviceWithOaid; the first-start test expects the same value to
     * be saved under OAID.
     */
    static final String DEVICE_ID = "9774d56d682e549c";

    /** The view with this id in the topmost window that has one (popups included). */
    static View find(int id) {
        // Every root is searched and the last match is kept, so a view in a popup listed after the
        // activity's root takes precedence; the result is null when no root has a shown view with
        // the id.
        View found = null;
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View v = find(WindowManagerGlobal.getInstance().getRootView(name), id);
            if (v != null) found = v;
        }
        return found;
    }

    private static View find(View v, int id) {
        // Depth-first search: a view matches only when it has the id and is shown, so hidden views
        // with the same id are skipped, and the first shown match in child order is returned.
        if (v.getId() == id && v.isShown()) return v;
        // The instanceof test sits in the loop condition, so a leaf view never enters the loop.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), id);
            if (f != null) return f;
        }
        return null;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static Activity launch() {
        // Intents started before this launch are cleared so they cannot be mistaken for ones this
        // launch causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The launcher intent resolves to the app's entry activity, which the first-start test
        // casts to SplashActivity.
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** The next activity the app asks for, once it does. */
    static Intent nextStarted() {
        // The intent is peeked while waiting and consumed only once it exists, so the next call
        // returns the intent after it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A device whose identity the OAID provider answers (Settings.Secure.ANDROID_ID). */
    static void deviceWithOaid() {
        // Written into the Robolectric Settings.Secure store before launch, so the start path
        // finds it.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
    }

    /** First start on a device with an OAID: agree; the screen the splash opens. */
    static Intent agreeToHome() {
        deviceWithOaid();
        launch();
        // The consent window's tv_agree is found through any window; the returned intent is
        // whatever the splash opens next, which is Home when the device login succeeds.
        find(R.id.tv_agree).performClick();
        return nextStarted();
    }

    static HomeActivity launchToHome() {
        return start(agreeToHome());
    }

    static int userId() {
        return UserManager.getUserInfo().getUserId();
    }

    /** Runs the action with System.exit refused; true when the app tried to exit. */
    @SuppressWarnings("removal")
    static boolean triesToExit(Runnable action) {
        // The previous manager is put back in finally, even if the action throws something other
        // than the refused exit.
        SecurityManager old = System.getSecurityManager();
        // A one-element array, because the anonymous class cannot assign a local variable.
        boolean[] exited = {false};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The attempt is recorded and then refused by throwing, so System.exit returns
                // control here; the catch below swallows that exception.
                exited[0] = true;
                throw new SecurityException("exit");
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            // the refused exit
        } finally {
            System.setSecurityManager(old);
        }
        return exited[0];
    }

    @Test
    public void firstStartAgreesLoadsConfigLogsInDeviceAndReachesHome() {
        deviceWithOaid();
        SplashActivity splash = (SplashActivity) launch();
        // The consent window must show its exact prompt text before agreement.
        assertTrue(texts(find(R.id.tv_content)).contains("请在使用前查看并同意《用户协议》和《隐私政策》"));
        find(R.id.tv_agree).performClick();
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // After consent the splash finishes itself and holds one child in its advert container.
        assertTrue(splash.isFinishing());
        assertEquals(1, splash.binding.vAdvertContainer.getChildCount());
        // Once consent is given, the SETTING store holds the consent flag, the OAID, each cached
        // config object and an open-app count of 1.
        MMKV setting = MMKV.mmkvWithID("SETTING");
        assertTrue(setting.getBoolean("SHOW_PERMISSION_PAGE_v2", false));
        assertEquals(DEVICE_ID, setting.decodeString("OAID", ""));
        assertEquals(3, setting.decodeParcelable("CONFIG_MEAL_DATA", CommonConfigApi.MealData.class).getVipSubscribeMealId());
        assertNotNull(setting.decodeParcelable("COMMON_CONFIG", CommonConfigApi.CommonConfigData.class));
        assertEquals(1, setting.decodeParcelable("CONFIG_AD_DATA", AdConfigApi.AdEntity.class).getOpenScreen().getStatus());
        assertFalse(setting.decodeParcelable("COMMON_MODULE", ModuleApi.ModuleEntity.class).getList().isEmpty());
        assertEquals("订阅套餐", setting.decodeParcelable("TRYOUT_VIP_PACKAGE", VipPackageApi.VipPackageEntity.class).getTitle());
        assertEquals(1, setting.getInt("OPEN_APP_COUNT", 0));
        // The device login has signed the user in without LoginActivity.
        assertTrue(UserManager.isLogin());
        // texts of the started Home's window must begin with the expected tab labels, joined by
        // the " | " separator.
        assertTrue(texts(start(next).getWindow().getDecorView()).startsWith("首页 | 玩法 | 我的 | "));
    }

    @Test
    public void disagreeAsksAgainAgreeThenWithoutOaidGoesToLogin() {
        launch();
        // The first refusal opens a second dialog, which restates the consequence and offers
        // tv_right to accept after all.
        find(R.id.tv_disagree).performClick();
        assertTrue(texts(find(R.id.tv_left).getRootView()).contains("如果您不同意本隐私协议"));
        find(R.id.tv_right).performClick();
        Intent next = nextStarted();
        // No OAID was set, so after acceptance the splash sends the user to LoginActivity with
        // toHome true and nobody signed in.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(IntentKeys.toHome, false));
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void disagreeTwiceExits() {
        launch();
        find(R.id.tv_disagree).performClick();
        // Refusing in the second dialog as well (tv_left) makes the app call System.exit.
        assertTrue(triesToExit(() -> find(R.id.tv_left).performClick()));
    }

    @Test
    public void laterStartsRefreshTheSavedUserOrAskForLogin() {
        launchToHome();
        // The server now reports the saved user with VIP values, but UserManager still holds the
        // old user until the next start refreshes it.
        server.setVip(userId(), 2, 0);
        assertFalse(UserManager.isVip());
        launch();
        // Consent was already given, so the consent dialog does not appear again.
        assertNull(find(R.id.tv_agree));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The later start refreshed the saved user from the server, so isVip now reflects the
        // server's values.
        assertTrue(UserManager.isVip());

        UserManager.logout();
        // After a logout with the Logouted flag set in APP_CACHE, the start path goes to
        // LoginActivity instead of Home.
        MMKV.mmkvWithID("APP_CACHE").putBoolean("Logouted", true);
        launch();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void returnAfterThirtySecondsInTheBackgroundShowsTheSplash() throws Exception {
        // activityCount is a private static field of AppApplication, so reflection is used to set
        // it.
        Field count = AppApplication.class.getDeclaredField("activityCount");
        count.setAccessible(true);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, agreeToHome()).setup();
        count.set(null, 1); // only Home is started (the host never stops the finished splash)
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app(), HomeActivity.class);
        // The fake task list puts Home on top for any code that asks ActivityManager for running
        // tasks.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        // Intents started while reaching Home are cleared, so only the ones caused by the resumes
        // below are seen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // A stop and restart within thirty seconds starts nothing.
        controller.pause().stop().restart().resume();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        controller.pause().stop();
        // The saved background timestamp is moved 31 000 ms earlier, so on resume the app measures
        // more than thirty seconds spent in the background.
        MMKV.defaultMMKV().putLong("time_into_the_background", MMKV.defaultMMKV().getLong("time_into_the_background", 0) - 31_000);
        controller.restart().resume();
        Intent next = nextStarted();
        // The splash started this way carries isComeFromBackground; it finishes without starting
        // another screen, and Home stays open beneath it.
        assertTrue(next.getBooleanExtra(IntentKeys.isComeFromBackground, false));
        Activity splash = start(next);
        waitFor(splash::isFinishing);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(controller.get().isFinishing());
    }
}
