/*
 * Runs each video tool from the home grid end to end and checks its output with real ffmpeg and
 * ffprobe processes. A 2 s clip is made once for the class. Before each test, its probed duration,
 * size, rotation and audio flag are fed to Robolectric's MediaMetadataRetriever. openTool loads
 * the module list, clicks the tile for a type and answers the picker with a path; confirm presses
 * the title bar's right action, and preview and result wait for the PreviewUI the run opens.
 * Outputs are judged by ffprobe fields and by diff over grey frames, and sh fails the test on a
 * nonzero exit or a run longer than 30 s.
 */
package com.renbemex.circle.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.renbemex.circle.AppTestBase;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.home.ModuleApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.ui.activity.MediaActivity;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.renbemex.remove.activity.PreviewUI;
import com.renbemex.remove.view.CropBox;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import app.data.AdConfigCache;
import app.media.PermissionUtil;
import app.media.VideoEditUtil;

/**
 * The home grid's video tools on a 2 s 320x240 video with sound made by ffmpeg, run by the RxFFmpeg
 * stand-in; the outputs are read back with ffprobe. Native graphics, so overlays are really drawn.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoToolsTest extends AppTestBase {
    /**
     * A class rule keeps one folder for every test, so the clip made in makeVideo lasts until the
     * class ends.
     */
    @ClassRule
    public static final TemporaryFolder tmp = new TemporaryFolder();
    private static String video;

    @BeforeClass
    public static void makeVideo() {
        video = new File(tmp.getRoot(), "in.mp4").getPath();
        // testsrc gives a 320x240 picture at 25 fps and sine gives a tone; -shortest ends the file
        // with the shorter stream, at about 2 s.
        sh("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=s=320x240:r=25:d=2", "-f", "lavfi", "-i", "sine=d=2",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", video);
    }

    /** What the device's MediaMetadataRetriever reads from the video (Robolectric's has no decoder). */
    @Before
    public void registerVideo() {
        AdConfigCache.getInstance().clearCache(); // a native-graphics test of another class may have filled it
        String p = probe(video);
        // ffprobe reports seconds and the retriever expects milliseconds, so a duration of about
        // 2.0 becomes about 2000.
        meta(MediaMetadataRetriever.METADATA_KEY_DURATION, (int) (value(p, "duration") * 1000));
        meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, (int) value(p, "width"));
        meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, (int) value(p, "height"));
        meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, 0);
        meta(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
    }

    private static void meta(int key, Object value) {
        // The values are keyed by the path string, so only a retriever given this same path sees
        // them.
        ShadowMediaMetadataRetriever.addMetadata(video, key, String.valueOf(value));
    }

    /** Low, normal and high quality give ever larger bit rates (each output is read before the next run replaces it). */
    @Test
    public void compress() {
        // Each round opens a fresh tool on the same input and probes its output before the next
        // round runs.
        double[] bitRates = new double[3];
        int[] qualities = {R.id.mLowQualityRb, R.id.mNormalQualityRb, R.id.mHighQualityRb};
        for (int i = 0; i < 3; i++) {
            Activity tool = openTool(11, video);
            tool.findViewById(qualities[i]).performClick();
            String p = probe(result(confirm(tool)));
            assertEquals(2.0, value(p, "duration"), 0.1);
            bitRates[i] = value(p, "bit_rate");
        }
        // Low quality must come out below the source's bit rate, and each step up must raise it.
        assertTrue(bitRates[0] < value(probe(video), "bit_rate"));
        assertTrue(bitRates[0] < bitRates[1] && bitRates[1] < bitRates[2]);
    }

    @Test
    public void changeSpeed() {
        Activity tool = openTool(14, video);
        drag(tool.findViewById(R.id.mSpeedSsb), 0.75f, 0.75f, 0.5f); // step 3 of 0..4: 2x
        // At 2x the 2 s clip shrinks to about 1 s.
        assertEquals(1.0, value(probe(result(confirm(tool))), "duration"), 0.1);
    }

    @Test
    public void timeCrop() {
        Activity tool = openTool(13, video);
        drag(tool.findViewById(R.id.mRangeVrsb), 0f, 0.5f, 0.5f); // the start handle to the middle
        // Dropping the first half leaves about 1 s.
        assertEquals(1.0, value(probe(result(confirm(tool))), "duration"), 0.1);
    }

    @Test
    public void removeWaterMark() {
        Activity tool = openTool(15, video);
        tool.findViewById(R.id.mWaterMarkControllerFl).performClick(); // a box
        settle();
        String out = result(confirm(tool));
        assertEquals(320, value(probe(out), "width"), 0);
        // The width stays 320 while more than 100 grey pixels at the 1 s mark change, which shows
        // the box's area was altered.
        assertTrue(diff(frame(out, 1), frame(video, 1)) > 100);
        // a box dragged past the left edge stops there at its own size
        CropBox box = (CropBox) ((ViewGroup) tool.findViewById(R.id.mWaterMarkControllerFl)).getChildAt(0);
        Pair<Float, Float> size = box.getSelectArea();
        // The drag runs from 30% to 0% of the box's own width at 15% of its height, pulling it
        // past the left edge. Its x must stop at 0 and its size must stay the same.
        drag(box, 0.3f, 0f, 0.15f);
        assertEquals(0f, box.getAxis().getFirst(), 0f);
        assertEquals(size, box.getSelectArea());
    }

    @Test
    public void sizeCrop() {
        Activity tool = openTool(16, video);
        tool.findViewById(R.id.mSizeOneToOneRb).performClick();
        String p = probe(result(confirm(tool)));
        // The 1:1 option must make width and height equal to within 1 pixel.
        assertEquals(value(p, "height"), value(p, "width"), 1);
    }

    @Test
    public void doodleWaterMark() {
        Activity tool = openTool(12, video);
        tool.findViewById(R.id.mDoodleWaterMarkIv).performClick();
        // A stroke across the middle, from 20% to 80% of the view's width; the check mark then
        // keeps it.
        drag(tool.findViewById(R.id.mDv), 0.2f, 0.8f, 0.5f);
        tool.findViewById(R.id.mConformIv).performClick();
        String out = result(confirm(tool));
        // The height stays 240 while the stroke changes more than 100 pixels.
        assertEquals(240, value(probe(out), "height"), 0);
        assertTrue(diff(frame(out, 1), frame(video, 1)) > 100);
    }

    @Test
    public void textStickerWaterMark() {
        Activity tool = openTool(12, video);
        tool.findViewById(R.id.mSizeFreeTv).performClick();
        // The free-size text option starts its own edit screen. Confirming there closes it, and
        // the text goes back to the tool.
        Activity edit = startNext();
        ((EditText) edit.findViewById(R.id.mStickerTextEt)).setText("WATERMARK");
        settle();
        edit.findViewById(R.id.mEditConfirm).performClick();
        assertTrue(edit.isFinishing());
        settle();
        assertTrue(diff(frame(result(confirm(tool)), 1), frame(video, 1)) > 100);
    }

    @Test
    public void imageStickerWaterMark() {
        Activity tool = openTool(12, video);
        tool.findViewById(R.id.mImageWaterMarkTv).performClick();
        // Image watermarks go through PictureSelector. The test answers it by calling the
        // selector's result listener directly with a one-item list.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(tool).getNextStartedActivity().getComponent().getClassName());
        // PictureSelector's gallery (no media store on this host) hands back the picked image
        String image = new File(tmp.getRoot(), "red.png").getPath();
        sh("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=red:s=64x64", "-frames:v", "1", image);
        LocalMedia media = new LocalMedia();
        media.setPath(image);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        settle();
        // Each grey frame of this clip is 320x240, 76800 bytes, and this case needs more than 5000
        // of those pixels changed.
        assertTrue(diff(frame(result(confirm(tool)), 1), frame(video, 1)) > 5000);
    }

    @Test
    public void reverse() {
        // openTool returns Home itself for this type, with no tool screen, and the run ends in a
        // dialog instead of a preview.
        openTool(17, video);
        waitFor(() -> button(R.id.tv_right) != null); // 您是否保存视频
        assertEquals("确定", ((TextView) button(R.id.tv_right)).getText().toString());
        String out = VideoEditUtil.getVideoReverseDir() + "/ReverseNewVideo.mp4";
        assertTrue(probe(out).contains("codec_type=audio"));
        // The reversed file keeps its audio. Its first frame must be closer to the source's last
        // frame (1.96 s, the 49th frame at 25 fps) than to the source's first frame.
        assertTrue(diff(frame(out, 0), frame(video, 1.96)) < diff(frame(out, 0), frame(video, 0)));
        // The gallery stream is registered before confirming so it captures the bytes the save
        // writes; its size must match the reversed file.
        ByteArrayOutputStream gallery = gallery();
        button(R.id.tv_right).performClick();
        assertEquals(new File(out).length(), gallery.size());
    }

    /** At 1x the picked video goes to the preview as it is; saving copies it to the gallery and closes. */
    @Test
    public void previewSave() {
        confirm(openTool(14, video));
        Activity preview = preview();
        assertEquals(video, preview.getIntent().getStringExtra("VIDEO_PATH"));
        ByteArrayOutputStream gallery = gallery();
        preview.findViewById(R.id.mSaveVideoTv).performClick();
        // The saved bytes match the source's length, so the file was copied unchanged.
        assertEquals(new File(video).length(), gallery.size());
        assertTrue(preview.isFinishing());
    }

    /** Leaving the preview unsaved asks first; 退出 drops the tool's temp output and closes. */
    @Test
    public void previewExitDiscards() {
        confirm(openTool(11, video));
        Activity preview = preview();
        String out = preview.getIntent().getStringExtra("VIDEO_PATH");
        // Back only asks first, so the preview stays open until the dialog's left button is
        // pressed.
        preview.onBackPressed();
        waitFor(() -> button(R.id.tv_left) != null);
        assertFalse(preview.isFinishing());
        button(R.id.tv_left).performClick();
        assertTrue(preview.isFinishing());
        assertFalse(new File(out).exists());
    }

    /** Confirming with nothing to apply only asks for it: no ffmpeg run, no preview. */
    @Test
    public void nothingToApply() {
        // Two types whose confirm needs a choice made first, each paired with the toast it must
        // show.
        for (Object[] tool : new Object[][]{{12, "加一个水印试试？"}, {15, "请触拖动确定水印区域~"}}) {
            confirm(openTool((int) tool[0], video));
            settle();
            assertTrue(toast().contains((String) tool[1]));
            // No started activity means no preview was opened.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    /** A picked file ffmpeg can't read fails the run: a toast, no preview. */
    @Test
    public void failedRun() throws Exception {
        File bad = new File(tmp.getRoot(), "bad.mp4");
        Files.writeString(bad.toPath(), "not a video");
        confirm(openTool(11, bad.getPath()));
        waitFor(() -> toast().contains("压缩视频失败，请重新压缩"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Home, the tile of the type, the picker handing back the path as MediaActivity does; then the tool screen. */
    private static Activity openTool(int type, String path) {
        // Home is only created until the modules are stored, so its start, resume and visible
        // steps find the list in MMKV.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
        // A one-element array lets the callback lambda hand back its result.
        ModuleApi.ModuleEntity[] modules = {null};
        ApiUtil.getInstance().requestModules(controller.get(), result -> modules[0] = result);
        waitFor(() -> modules[0] != null);
        MMKV.mmkvWithID("SETTING").encode("COMMON_MODULE", modules[0]); // as the splash does
        HomeActivity home = controller.start().resume().visible().get();
        home.selectTab(HomeActivity.TAB_HOME);
        settle();
        int position = 0;
        while (modules[0].getList().get(position).getType() != type) position++;
        RecyclerView grid = home.findViewById(R.id.rcv_module);
        // Scrolled and settled so the holder exists before the click.
        grid.scrollToPosition(position);
        settle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), pick.getComponent().getClassName());
        // Answers the picker with the path as MediaActivity would. The tool screen started in
        // reply is then launched, except for type 17, which stays on Home.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("RESULT_PATH", path));
        return type == 17 ? home : startNext();
    }

    private static Activity confirm(Activity tool) {
        ((TitleBar) tool.findViewById(R.id.titleBar)).getRightView().performClick();
        return tool;
    }

    /** Waits for the tool's ffmpeg run to open the preview. */
    private static Activity preview() {
        // Peeking leaves the intent in place for startNext to take.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity preview = startNext();
        assertEquals(PreviewUI.class, preview.getClass());
        return preview;
    }

    /** The new video's path. */
    private static String result(Activity tool) {
        return preview().getIntent().getStringExtra("VIDEO_PATH");
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Custom toasts carry a view whose text is read; plain toasts fall back to their text. No
        // toast gives an empty string, so contains checks stay false.
        return toast == null ? "" : toast.getView() != null ? texts(toast.getView()) : ShadowToast.getTextOfLatestToast();
    }

    private static void settle() {
        // Moves only the main looper's clock by 100 ms, with no real-time wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void drag(View view, float fromX, float toX, float y) {
        // All three events share one timestamp: down at fromX, then move and up at toX.
        // Coordinates are fractions of the view's size, so 0.5 is its centre.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            float x = (i == 0 ? fromX : toX) * view.getWidth();
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], x, y * view.getHeight(), 0));
        }
    }

    /** The gallery's copy of the next saved video (Robolectric has no media store to hold it). */
    private static ByteArrayOutputStream gallery() {
        // Storage permissions are granted so saving goes ahead without asking; the registered
        // stream receives whatever is written to the first video item's URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.INSTANCE.getStorage().toArray(new String[0]));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        return out;
    }

    /** The shown view of the id in any window (a popup's content keeps its own id namespace). */
    private static View button(int id) {
        // Returns the first shown match across windows. find checks isShown on each candidate, so
        // a hidden view with the id doesn't end the search.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View view = find(WindowManagerGlobal.getInstance().getRootView(name), id);
            if (view != null) return view;
        }
        return null;
    }

    private static View find(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The frame at the time, in grey. */
    private static byte[] frame(String path, double at) {
        // Placing -ss before -i seeks the input. The output is one frame of raw 8-bit grey, one
        // byte per pixel, so 76800 bytes for 320x240.
        return sh("ffmpeg", "-v", "error", "-ss", String.valueOf(at), "-i", path, "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "gray", "-");
    }

    /** How many pixels of two frames differ clearly. */
    private static int diff(byte[] a, byte[] b) {
        int n = 0;
        // Counts positions whose grey values differ by more than 64 out of 255. It walks a's
        // length, so b must be at least as long.
        for (int i = 0; i < a.length; i++) if (Math.abs((a[i] & 0xff) - (b[i] & 0xff)) > 64) n++;
        return n;
    }

    private static String probe(String path) {
        // default=nw=1 prints bare key=value lines, such as width=320, which is the form value
        // reads.
        return new String(sh("ffprobe", "-v", "error", "-show_entries",
                "stream=codec_type,width,height:format=duration,bit_rate", "-of", "default=nw=1", path));
    }

    private static double value(String probe, String key) {
        // Anchored to line starts so a key isn't matched inside another. Width and height come
        // only from the video stream, and duration and bit_rate only from the format section. A
        // non-numeric value such as N/A does not match and fails the assertion.
        Matcher m = Pattern.compile("(?m)^" + key + "=([\\d.]+)").matcher(probe);
        assertTrue(key + " in " + probe, m.find());
        return Double.parseDouble(m.group(1));
    }

    private static byte[] sh(String... command) {
        try {
            // stderr is merged into stdout, so a failing command's messages end up in the
            // assertion text; for frame's raw bytes this relies on -v error keeping ffmpeg quiet.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            // The output is read to its end before waiting, so a full pipe can't stall the
            // process; the wait is capped at 30 s.
            byte[] out = process.getInputStream().readAllBytes();
            assertTrue(new String(out), process.waitFor(30, TimeUnit.SECONDS) && process.exitValue() == 0);
            return out;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
