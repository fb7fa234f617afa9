package com.renbemex.circle.ai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renbemex.circle.AppTestBase;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.home.TempApi;
import com.renbemex.circle.ui.activity.home.TempPreviewActivity;
import com.renbemex.circle.ui.activity.splash.SplashActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.circle.main.data.user.UserManager;
import app.circle.main.task.TaskManager;
import app.data.AdConfigCache;
import app.data.IntentKeys;

/**
 * The device for the AI screens: a media store holding a face photo and a video, storage granted,
 * GL ES 2.0 reported; the app started from its launcher and the privacy terms agreed until the
 * device login and the configs are stored by the splash, which then closes.
 */
public abstract class AiTestBase extends AppTestBase {
    protected static final String MEDIA = "stubs/server/data/media/";
    protected int userId;

    @Before
    public void startApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(TestMediaStore.class, "media");
        addMedia("face.png", "image/png", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        addMedia("clip.mp4", "video/mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        AdConfigCache.getInstance().clearCache();
        TaskManager.getInstance().setTaskStatus(0);
        MMKV.mmkvWithID("SETTING").encode("OAID", "oaid-test");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        popup(R.id.tv_agree).performClick();
        waitFor(() -> UserManager.isLogin() && MMKV.mmkvWithID("SETTING").contains("CONFIG_AI_DATA")
                && MMKV.mmkvWithID("SETTING").contains("CONFIG_AD_DATA"));
        splash.pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        userId = UserManager.getUserInfo().getUserId();
    }

    private static void addMedia(String name, String type, android.net.Uri collection) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.copy(Paths.get(MEDIA + (type.startsWith("video") ? "result.mp4" : "cover.png")), file.toPath());
        ContentValues v = new ContentValues();
        v.put("_display_name", name);
        v.put("mime_type", type);
        v.put("_data", file.getAbsolutePath());
        v.put("duration", type.startsWith("video") ? 1000L : 0L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(collection, v);
    }

    /** A form POST to the stand-in server as the signed-in user; returns the envelope's data. */
    protected static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", UserManager.getToken());
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        JsonObject o = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        return o.get("data").isJsonObject() ? o.getAsJsonObject("data") : o;
    }

    /** Today's AI uses the server has counted for the user. */
    protected static int aiUsed() {
        try {
            return post("tmp/aiPre", "").get("ai_yet_num").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static byte[] get(String url) throws Exception {
        return new URL(url).openStream().readAllBytes();
    }

    /** Opens the preview as the template list does: the list's pages, the tapped position, its type. */
    protected static TempPreviewActivity preview(int typeId, int count, int position) throws Exception {
        return preview(post("tmp/list", "page=1&page_size=" + count + "&type_id=" + typeId), typeId, position);
    }

    protected static TempPreviewActivity preview(JsonObject data, int typeId, int position) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TempPreviewActivity.class);
        i.putParcelableArrayListExtra(IntentKeys.tempDataList, new ArrayList<>(new Gson().fromJson(data, TempApi.TempEntity.class).getList()));
        i.putExtra(IntentKeys.position, position);
        i.putExtra(IntentKeys.fromType, 0);
        i.putExtra(IntentKeys.fromId, typeId);
        return start(i);
    }

    /** Waits for the next screen the app starts and starts it. */
    protected static <A extends Activity> A next() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return (A) startNext();
    }

    /** The next screen the app asked for, not started. */
    protected static String nextScreen() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getShortClassName();
    }

    /** Today's free AI uses spent on the server, and one face in the user's list. */
    protected static void useUpQuotaWithFace() throws Exception {
        post("tmp/aiInc", "type=1");
        post("tmp/aiInc", "type=1");
        post("tmp/avatarAdd", "avatar=" + server.baseUrl() + "media/cover.png");
    }

    /** Picks the first item in the MediaActivity the caller opened and hands its result back. */
    protected static void pickMedia(Activity caller) {
        Activity media = next();
        RecyclerView list = media.findViewById(R.id.rv_media);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        waitFor(media::isFinishing);
        shadowOf(caller).receiveResult(media.getIntent(), shadowOf(media).getResultCode(), shadowOf(media).getResultIntent());
    }

    /** A view in the top-most window (popups included) that has it, or null. */
    protected static View popup(int id) {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View v = find(WindowManagerGlobal.getInstance().getRootView(names[i]), id);
            if (v != null) return v;
        }
        return null;
    }

    /** Lets the main looper's clock run (animations, delays) while network answers arrive. */
    protected static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** How many windows show a view with this id. */
    protected static int windows(int id) {
        int n = 0;
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            if (find(WindowManagerGlobal.getInstance().getRootView(name), id) != null) n++;
        }
        return n;
    }

    private static View find(View v, int id) {
        if (v.getId() == id) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), id);
            if (r != null) return r;
        }
        return null;
    }

    protected static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    protected static void waitForToast(String text) {
        waitFor(() -> toast().contains(text));
    }
}
