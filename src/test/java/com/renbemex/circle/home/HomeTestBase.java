/*
 * Sets the app up the way a returning user leaves it, then gives tests helpers to drive screens.
 * appStarted runs the post-consent setup, fetches the ad config and plate list (and a device login
 * when asked) into MMKV, and waits for all of them. home, homeGrid and tap then start screens and
 * click by visible text, while nextStarted and startedClass read activity starts off the
 * application shadow. Requests answer to OWNER, which always reports itself resumed. serverDown
 * points the API host at a closed port, and serverBack after each test points it back at the test
 * server.
 */
package com.renbemex.circle.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.renbemex.circle.AppTestBase;
import com.renbemex.circle.R;
import com.renbemex.circle.app.AppApplication;
import com.renbemex.circle.http.api.config.AdConfigApi;
import com.renbemex.circle.http.api.login.UserInfo;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import app.circle.main.data.user.UserManager;
import app.data.AdConfigCache;

/** Leaves the app as SplashActivity leaves it for a returning user, then drives its screens. */
abstract class HomeTestBase extends AppTestBase {

    /**
     * Sets RESUMED each time its lifecycle is read, so lifecycle-bound request callbacks are
     * always delivered.
     */
    static final LifecycleOwner OWNER = new LifecycleOwner() {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
            return registry;
        }
    };

    @After
    public void serverBack() {
        // Runs after every test, undoing any serverDown so the next test reaches the test server.
        System.setProperty("circle.api.host", server.baseUrl());
    }

    static void serverDown() {
        // Nothing listens on loopback port 1, so every request fails fast.
        System.setProperty("circle.api.host", "http://127.0.0.1:1/");
    }

    /** Consent given, SDKs up, ad config and plate list stored; with signIn a device login too. */
    static UserInfo appStarted(boolean signIn) {
        AppApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        // Cleared so the ad config comes from this run's request, not from an earlier test.
        AdConfigCache.getInstance().clearCache();
        // Slots: 0 the ad config, 1 the plate list, 2 the login; each turns non-null once its
        // callback has run.
        Object[] got = new Object[3];
        EasyHttp.post(OWNER).api(new AdConfigApi()).request(new OnHttpListener<HttpData<AdConfigApi.AdEntity>>() {
            @Override
            public void onSucceed(HttpData<AdConfigApi.AdEntity> result) {
                // Stored in the same MMKV file and key that Home reads the ad config from.
                MMKV.mmkvWithID("SETTING").encode("CONFIG_AD_DATA", result.getData());
                got[0] = result;
            }

            @Override
            public void onFail(Exception e) {
                throw new AssertionError(e);
            }
        });
        // encode's boolean result is enough to mark the slot filled.
        ApiUtil.getInstance().requestModules(OWNER, r -> got[1] = MMKV.mmkvWithID("SETTING").encode("COMMON_MODULE", r));
        if (signIn) {
            ApiUtil.getInstance().requestLogin(OWNER, r -> {
                UserManager.saveUserInfo(r.getUserInfo());
                UserManager.saveToken(r.getToken());
                got[2] = r;
            });
        }
        // The login slot counts only when signIn asked for a login.
        waitFor(() -> got[0] != null && got[1] != null && (!signIn || got[2] != null));
        return UserManager.getUserInfo();
    }

    static HomeActivity home() {
        return start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    /** The Home tab's tool grid, once the stored plate list shows. */
    static View homeGrid(HomeActivity home) {
        // Selects the Home tab first, because the app may open on another tab.
        tap(home, "首页");
        View grid = home.findViewById(R.id.rcv_module);
        // "图片滤镜" showing means the stored plate list has been bound.
        waitFor(() -> texts(grid).contains("图片滤镜"));
        return grid;
    }

    /** Like waitFor, but lets the clock run too (animations, delayed posts). */
    static void settle(BooleanSupplier condition) {
        // The 10-second deadline uses the wall clock, while the looper clock is moved forward
        // separately.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each round moves the main looper's clock 100 ms, so delayed posts and animations get
            // their turn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static TextView find(View view, String text) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The whole text must match, not a part of it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the shown text, or the list row that holds it. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View view = find(root, text);
        // The failure message lists what the screen did show.
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        // Walks up to the child of the nearest RecyclerView; stops at the root when there is none.
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        (row.getParent() instanceof RecyclerView && !view.hasOnClickListeners() ? row : view).performClick();
        // Runs what the click posted, such as starting an activity or changing a tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        // Each call takes the intent off the queue, so the next call returns the start after it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity started");
        return next;
    }

    static String startedClass() {
        return nextStarted().getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }
}
