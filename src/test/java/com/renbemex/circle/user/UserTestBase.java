/*
 * Gives user-facing tests a signed-in session and helpers that drive Robolectric screens. Before
 * each test, signIn fetches the configs and logs in through the test server over HTTP, then writes
 * the results into MMKV and UserManager, where the app reads them; post and call reuse the token
 * it keeps. Screens are launched from recorded intents through start, open and nextIntent. Time
 * passes only through until and settle, which idle the main looper in 50 ms steps while real
 * threads serve the network.
 */
package com.renbemex.circle.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renbemex.circle.AppTestBase;
import com.renbemex.circle.R;
import com.renbemex.circle.app.AppApplication;
import com.renbemex.circle.http.api.config.AdConfigApi;
import com.renbemex.circle.http.api.config.CommonConfigApi;
import com.renbemex.circle.http.api.login.UserInfo;
import com.renbemex.circle.http.api.user.VipPackageApi;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import razerdp.basepopup.BasePopupInitializer;

import app.circle.main.data.user.UserManager;
import app.data.AdConfigCache;
import app.media.ImageLoadUtils;

/** A signed-in user with the configs the splash screen stores, as the app holds them after its start. */
public abstract class UserTestBase extends AppTestBase {
    static final Gson GSON = new Gson();
    static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Filled by signIn from the login answer; subclasses use userId to look up the orders and
     * subscription the server records.
     */
    protected int userId;
    protected String token;

    @Before
    public void signIn() throws Exception {
        // Cleared first so the configs written below are read afresh rather than taken from values
        // an earlier test left cached.
        AdConfigCache.getInstance().clearCache();
        MMKV.mmkvWithID("SETTING").putBoolean("SHOW_PERMISSION_PAGE_v2", true);
        AppApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        // The provider BasePopup's manifest declares (not merged into the app's manifest here), on
        // this test's application: its SDK keeps the first one in a static.
        java.lang.reflect.Field app = razerdp.basepopup.BasePopupSDK.class.getDeclaredField("mApplicationContext");
        app.setAccessible(true);
        // Without nulling the static, setting up the provider below would leave the SDK holding
        // the application of whichever test ran first.
        app.set(null, null);
        Robolectric.setupContentProvider(BasePopupInitializer.class);
        // The configs go into MMKV under the keys the splash screen uses, so screens opened later
        // find them without the splash ever running.
        CommonConfigApi.CommonConfigData config = GSON.fromJson(call("common/config", null), CommonConfigApi.CommonConfigData.class);
        MMKV setting = MMKV.mmkvWithID("SETTING");
        setting.encode("CONFIG_COMMON_DATA", config.getCommon());
        setting.encode("CONFIG_MEAL_DATA", config.getMeal());
        setting.encode("CONFIG_AI_DATA", config.getAi());
        setting.encode("CONFIG_APK_DATA", config.getApk());
        setting.encode("CONFIG_AD_DATA", GSON.fromJson(call("common/adConfig", null), AdConfigApi.AdEntity.class));
        setting.encode("TRYOUT_VIP_PACKAGE", GSON.fromJson(call("order/meal", "meal_id", "3"), VipPackageApi.VipPackageEntity.class));
        ImageLoadUtils.baseUrl = config.getCommon().getOssPath();
        // The login answer's token is kept in this field for post and also saved to UserManager
        // together with the user info, which is where the app reads the signed-in state.
        JsonObject login = call("user/login", null).getAsJsonObject();
        token = login.get("token").getAsString();
        UserInfo info = GSON.fromJson(login.get("user_info"), UserInfo.class);
        userId = info.getUserId();
        UserManager.saveToken(token);
        UserManager.saveUserInfo(info);
    }

    /** A POST to the stand-in server as the signed-in user; returns the envelope. */
    protected JsonObject post(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // Form arguments are name/value pairs: an odd trailing name is dropped, and a null array,
        // as in call(path, null), sends an empty form.
        for (int i = 0; form != null && i + 1 < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request.Builder r = new Request.Builder().url(server.baseUrl() + path).post(body.build());
        // The header is added only after signIn has set the token, so the login request itself
        // goes without one.
        if (token != null) r.header("token", token);
        try (Response resp = HTTP.newCall(r.build()).execute()) {
            // try-with-resources closes the response. A body that is not a JSON object throws here
            // instead of returning.
            return JsonParser.parseString(resp.body().string()).getAsJsonObject();
        }
    }

    /** The data of an answer that must succeed. */
    protected com.google.gson.JsonElement call(String path, String... form) throws Exception {
        JsonObject env = post(path, form);
        // Any code other than 200 fails the test with the path and the whole envelope, so callers
        // only ever see the data part.
        if (env.get("code").getAsInt() != 200) throw new AssertionError(path + ": " + env);
        return env.get("data");
    }

    /** Lets time pass on the main looper (and real time for the network) until the condition holds. */
    protected static void until(BooleanSupplier condition) {
        // Fails after 15 s of wall time. Each round advances the looper clock by 50 ms and then
        // sleeps 10 ms of real time, so background network threads can deliver their results.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void settle() {
        // Every round sleeps at least 10 ms, so 700 ms of wall time allows at most about 70
        // rounds, moving the looper clock on by up to about 3.5 s.
        long end = System.currentTimeMillis() + 700;
        until(() -> System.currentTimeMillis() > end);
    }

    /** Home, then the Me tab, as the user reaches it. */
    protected static HomeActivity openMe() {
        HomeActivity home = start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        RecyclerView nav = home.findViewById(R.id.rv_home_navigation);
        // The last item of the navigation list is clicked as the Me tab.
        nav.getChildAt(nav.getChildCount() - 1).performClick();
        settle();
        // Drains every intent recorded while Home started, such as the trial offer, so the next
        // nextIntent returns only what the caller's own click starts.
        while (nextIntent() != null) { }
        return home;
    }

    /** The shown view with this id in any window (activities and popups). */
    protected static View inWindows(int id) {
        // Returns the first shown match across all root views; a hidden view with the same id in
        // an earlier window is passed over.
        WindowManagerGlobal w = WindowManagerGlobal.getInstance();
        for (String name : w.getViewRootNames()) {
            View v = find(w.getRootView(name), id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /**
     * Depth-first search that returns the first view with the id whether or not it is shown;
     * inWindows applies the shown check.
     */
    private static View find(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the view and starts the activity the app asks for. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A open(Activity from, int id) {
        from.findViewById(id).performClick();
        settle();
        // The cast is unchecked, so a wrong type argument fails only where the caller assigns the
        // result.
        A next = (A) start(nextIntent());
        settle();
        return next;
    }

    /** The row at this adapter position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling only requests a layout, so until runs the looper until the holder for the
        // position exists.
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String toast() {
        // String.valueOf turns a null text into a string, so callers' toast().equals checks don't
        // throw before any toast appears.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    protected static String shown(Activity a) {
        // Reads only the activity's own decor view, so text in popup windows is not included.
        return texts(a.getWindow().getDecorView());
    }

    protected static Intent nextIntent() {
        // Takes the next recorded started activity off the queue, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
