/*
 * Drives the whole app under Robolectric against the test API server and checks which ads appear
 * where, reading each ad view's content description, which holds a platform tag and a code id.
 * Every test starts from launch, and most then go on to Home and the photo age tool. The server's
 * ad config is copied before each test and put back after it, so a test may rewrite platform order
 * or ids freely. Waiting is done by until, which moves the main looper's clock forward and lets
 * background threads answer.
 */
package com.renbemex.circle.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.circle.AppTestBase;
import com.renbemex.circle.R;
import com.renbemex.circle.ui.activity.home.ChangeAgeActivity;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.tencent.mmkv.MMKV;

import ad.provider.CheckedAdCount;
import app.circle.home.adapter.TemplateAdapter;
import app.circle.main.data.user.UserManager;

/** The ads from the app's start: splash, Home's interstitial, feed ads, the reward video, platform choice and fallback. */
public class AdsTest extends AppTestBase {

    private JsonObject savedAdConfig;

    @Before
    public void saveAdConfig() {
        // A deep copy is needed because tests change nested objects, such as open_screen's item
        // array, in place; a shallow copy would share them and restore nothing.
        savedAdConfig = server.adConfig().deepCopy();
    }

    @After
    public void restoreAdConfig() {
        // Re-adding each saved key replaces the whole section a test edited, which also undoes
        // edits made deep inside it.
        for (Map.Entry<String, JsonElement> e : savedAdConfig.entrySet()) server.adConfig().add(e.getKey(), e.getValue());
    }

    @Test
    public void splashAdShowsThenHome() {
        Activity splash = launch();
        // The splash shows the first platform's open_screen id, and once launch has seen the
        // splash finish, Home is the activity it started.
        assertEquals("CSJ 887000001 | ", descriptions(splash.findViewById(R.id.vAdvertContainer)));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsInterstitialToNonVipAfterTheTrialOffer() {
        Activity home = home();
        // Home first starts the trial offer, and while that offer is open no ad dialog may show.
        Intent tryout = shadowOf(home).getNextStartedActivity();
        assertTrue(shownAds().isEmpty());
        // Cancelling the offer is what lets the interstitial appear.
        shadowOf(home).receiveResult(tryout, Activity.RESULT_CANCELED, null);
        until(() -> !shownAds().isEmpty());
        assertEquals("CSJ 947000002 | ", shownAds());
    }

    @Test
    public void feedAdsInTheTemplateListAndTheSearchBanner() {
        Activity home = home();
        // One ad row on the first page of 7 templates (the first 4 items stay ad-free): scroll to it.
        until(() -> windowView(R.id.rcv_template) != null);
        RecyclerView list = (RecyclerView) windowView(R.id.rcv_template);
        until(() -> list.getAdapter().getItemCount() == 8);
        assertEquals(1, ((TemplateAdapter) list.getAdapter()).getData().get(4).getItemType());
        // Scrolling brings position 4 on screen so the adapter binds the ad row; until then that
        // row's view may not exist.
        list.scrollToPosition(4);
        until(() -> !descriptions(list).isEmpty());
        // Either of the two feed code ids is accepted.
        assertTrue(descriptions(list).matches("CSJ 94700000[56] \\| "));
        windowView(R.id.iv_search).performClick();
        Activity search = startNext();
        until(() -> !descriptions(search.findViewById(R.id.vBannerAdContainer)).isEmpty());
        assertTrue(descriptions(search.findViewById(R.id.vBannerAdContainer)).matches("CSJ 94700000[56] \\| "));
    }

    @Test
    public void rewardVideoInMakeMoreGrantsOneMoreUse() throws Exception {
        ChangeAgeActivity changeAge = changeAgeWithQuotaUsedUp();
        windowView(R.id.cl_open_ad).performClick();
        // a make from the test before may still answer now: the toast counts only after this ad
        until(() -> adCount() == 1 && "生成成功，请前往个人作品查看".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Only the reward video's dialog has shown so far, so shownAds holds exactly its one
        // description.
        assertEquals("CSJ 947000003 | ", shownAds());
        assertEquals(1, adCount());
        assertNull(windowView(R.id.cl_open_ad));
        // The reward was one use: the next make asks again.
        changeAge.findViewById(R.id.btn_change_age).performClick();
        until(() -> windowView(R.id.cl_open_ad) != null);
    }

    @Test
    public void platformFollowsTheConfigOrder() {
        // Swapping the two items puts the second platform first, so the splash must use it even
        // though the first platform's id still works.
        server.adConfig().getAsJsonObject("open_screen").add("item", JsonParser.parseString(
                "[{\"type\": 2, \"id\": \"4000000001\"}, {\"type\": 1, \"id\": \"887000001\"}]"));
        assertEquals("GDT 4000000001 | ", descriptions(launch().findViewById(R.id.vAdvertContainer)));
    }

    @Test
    public void splashFailingOnBothPlatformsStillGoesHome() {
        for (JsonElement item : server.adConfig().getAsJsonObject("open_screen").getAsJsonArray("item")) {
            // An id that neither platform knows makes both loads fail.
            item.getAsJsonObject().addProperty("id", "unknown");
        }
        Activity splash = launch();
        // No ad view is left in the container, yet the splash still hands over to Home.
        assertEquals("", descriptions(splash.findViewById(R.id.vAdvertContainer)));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failingFirstPlatformFallsBackToTheSecondEveryTime() throws Exception {
        // Only the first reward platform fails; the second keeps its working id.
        server.adConfig().getAsJsonObject("stimulate").getAsJsonArray("item").get(0).getAsJsonObject().addProperty("id", "unknown");
        ChangeAgeActivity changeAge = changeAgeWithQuotaUsedUp();
        for (int watched = 1; watched <= 2; watched++) {
            int count = watched;
            windowView(R.id.cl_open_ad).performClick();
            until(() -> adCount() == count && windowView(R.id.cl_open_ad) == null);
            // Shown dialogs pile up across rounds, so after round 2 the text is the second
            // platform's description twice: the fallback happens on every watch, not just the
            // first.
            assertEquals("GDT 4000000003 | ".repeat(watched), shownAds());
            changeAge.findViewById(R.id.btn_change_age).performClick();
            until(() -> windowView(R.id.cl_open_ad) != null);
        }
    }

    /** Launches the app from its launcher, agrees to the privacy terms and waits until the splash ends. */
    private static Activity launch() {
        MMKV.mmkvWithID("SETTING").encode("OAID", "oaid-ads-test"); // a device whose OAID is known
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launch);
        // The privacy dialog appears only after start, so the test waits for its agree button
        // before clicking it.
        until(() -> windowView(R.id.tv_agree) != null);
        windowView(R.id.tv_agree).performClick();
        // Waiting for the splash to finish makes its next started activity available to the
        // callers.
        until(splash::isFinishing);
        return splash;
    }

    private static Activity home() {
        Activity splash = launch();
        return start(shadowOf(splash).getNextStartedActivity());
    }

    private static ChangeAgeActivity changeAgeWithQuotaUsedUp() throws Exception {
        ChangeAgeActivity changeAge = openChangeAge(home());
        for (int i = 0; i < 2; i++) { // the server's free uses a day
            // Each POST to tmp/aiInc, sent with the signed-in user's token, spends one free use on
            // the server, so after two the next make needs an ad.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "tmp/aiInc").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("token", UserManager.getToken());
            c.getInputStream().close();
        }
        changeAge.findViewById(R.id.btn_change_age).performClick();
        // With no uses left, the make button brings up the ad prompt instead of making.
        until(() -> windowView(R.id.cl_open_ad) != null);
        return changeAge;
    }

    /** Opens 照片换龄 from Home's tool grid and picks a face photo. */
    private static ChangeAgeActivity openChangeAge(Activity home) throws Exception {
        ((HomeActivity) home).selectTab(HomeActivity.TAB_HOME);
        // The grid fills from the server, so the test waits for the tile's text to appear.
        until(() -> textView(home.getWindow().getDecorView(), "照片换龄") != null);
        View tile = textView(home.getWindow().getDecorView(), "照片换龄");
        while (!(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
        // The text sits inside the item; the climb above reaches the RecyclerView's direct child,
        // the item view that takes the click.
        tile.performClick();
        ChangeAgeActivity changeAge = (ChangeAgeActivity) startNext();
        // Tapping the cover asks for a photo picker, whose result is faked below.
        changeAge.findViewById(R.id.iv_cover).performClick();
        File photo = new File(changeAge.getCacheDir(), "face.png");
        try (InputStream in = AdsTest.class.getClassLoader().getResourceAsStream("media/cover.png")) {
            // The image is copied to the cache so that the result path points to a real file.
            Files.copy(in, photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // Answers the picker request with RESULT_OK and the copied file's path under RESULT_PATH.
        shadowOf(changeAge).receiveResult(shadowOf(changeAge).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("RESULT_PATH", photo.getPath()));
        return changeAge;
    }

    private static int adCount() {
        CheckedAdCount count = MMKV.defaultMMKV().decodeParcelable("CHECKED_AD_COUNT_EVERYDAY", CheckedAdCount.class);
        return count == null ? 0 : count.getCount();
    }

    /** The ads shown full screen so far (the SDK stand-ins describe an ad view as "SDK code-id"). */
    private static String shownAds() {
        StringBuilder out = new StringBuilder();
        // Every dialog shown so far is read, dismissed ones too, so the text grows with each ad.
        for (Dialog d : ShadowDialog.getShownDialogs()) out.append(descriptions(d.getWindow().getDecorView()));
        return out.toString();
    }

    private static String descriptions(View view) {
        // A view's own description comes before its children's, depth first; a tree with none
        // gives an empty string.
        String own = view.getContentDescription() == null ? "" : view.getContentDescription() + " | ";
        StringBuilder out = new StringBuilder(own);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(descriptions(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static View textView(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The view with this id in any window (popups included). */
    private static View windowView(int id) {
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View view = find(WindowManagerGlobal.getInstance().getRootView(name), id);
            // Only the first match in each window is checked with isShown; a hidden one there
            // sends the search on to the next window.
            if (view != null && view.isShown()) return view;
        }
        return null;
    }

    private static View find(View view, int id) {
        if (view.getId() == id) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** Lets the app's time pass (delayed posts run too) until the condition holds. */
    private static void until(BooleanSupplier condition) {
        // 300 rounds of 100 ms give the app up to 30 s of looper time, and each round also sleeps
        // 20 ms of real time so background threads can deliver their answers.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
