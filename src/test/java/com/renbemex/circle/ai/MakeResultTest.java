/*
 * Robolectric tests of what happens once an AI template is made: the making screen sent to the
 * background, the finished screen's save, share and report actions, filter templates, and the
 * making timeout. makeVideoSwap is the shared entry: it registers a face, uploads a known cover,
 * opens the preview on that template and taps make, returning the MakingActivity that follows.
 * openWork and madeWithFilter reach MakeFinishedActivity the other two ways, from a works-list
 * entry and from a filter template plus a picked file. Saved gallery files are read back through
 * galleryFile and compared byte for byte.
 */
package com.renbemex.circle.ai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.FinishedMedia;
import com.renbemex.circle.service.TaskService;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.renbemex.circle.ui.activity.home.TempPreviewActivity;
import com.renbemex.circle.ui.activity.user.MakeFinishedActivity;
import com.renbemex.circle.ui.activity.user.MakingActivity;
import com.renbemex.circle.ui.activity.user.ReportActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.circle.main.task.TaskManager;
import app.data.FilterFactory;
import app.data.IntentKeys;

public class MakeResultTest extends AiTestBase {

    private MakingActivity makeVideoSwap() throws Exception {
        // The avatar makes the preview's face list non-empty, which the wait below relies on
        // before make can be tapped.
        post("tmp/avatarAdd", "avatar=" + server.baseUrl() + "media/cover.png");
        // The template's cover is a portrait picture, white but for its black left tenth.
        Bitmap cover = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        cover.eraseColor(Color.WHITE);
        // 10 columns by 200 rows is 2000 pixels; with stride 10 setPixels fills columns 0 to 9 of
        // every row, the left tenth of the 100 px width.
        int[] black = new int[10 * 200];
        Arrays.fill(black, Color.BLACK);
        cover.setPixels(black, 0, 10, 0, 0, 10, 200);
        HttpURLConnection put = (HttpURLConnection) new URL(server.baseUrl() + "media/portrait.png").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        // The PNG is written straight into the PUT body, and the 200 check proves the server
        // stored it before the list is rewritten to point at it.
        cover.compress(Bitmap.CompressFormat.PNG, 100, put.getOutputStream());
        assertEquals(200, put.getResponseCode());
        JsonObject page = post("tmp/list", "page=1&page_size=20&type_id=1");
        // Only the in-memory page is changed, so the preview receives the uploaded picture as the
        // first template's cover while the rest of the list is as the server returned it.
        page.getAsJsonArray("list").get(0).getAsJsonObject().addProperty("cover", "media/portrait.png");
        TempPreviewActivity p = preview(page, 1, 0);
        // The count is polled because the face list loads after the screen starts; tapping make
        // earlier would hit the no-face check.
        waitFor(() -> ((RecyclerView) p.findViewById(R.id.rcv_select_pic)).getAdapter().getItemCount() == 1);
        p.findViewById(R.id.tv_make_it_now).performClick();
        return next();
    }

    private static byte[] galleryFile(Uri collection, int id) throws Exception {
        // The row is addressed as collection/id, and try-with-resources closes the stream after
        // reading.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(Uri.withAppendedPath(collection, String.valueOf(id)))) {
            return in.readAllBytes();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void makingInBackgroundShowsOnHomeTaskBarThatLeadsBack() throws Exception {
        MakingActivity making = makeVideoSwap();
        int worksId = making.getIntent().getIntExtra(IntentKeys.worksId, 0);
        making.onBackPressed();
        // Robolectric records a started service without running it, so the test takes the recorded
        // intent and drives TaskService itself below.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TaskService.class.getName(), service.getComponent().getClassName());
        HomeActivity home = next();
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_task).getVisibility());
        Robolectric.buildService(TaskService.class, service).create().startCommand(0, 1);
        TextView state = home.findViewById(R.id.tv_task_state);
        waitFor(() -> state.getText().toString().equals("制作完成"));
        // The worksId read from the making screen's intent before leaving it must match the one
        // the task manager finished, linking the bar to this make.
        assertEquals(worksId, TaskManager.getInstance().getWorksId());
        ImageView cover = home.findViewById(R.id.iv_task_cover);
        waitFor(() -> cover.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        // The square bar shows the cover's middle, so a fifth of the way in is the cover's white.
        assertEquals(Color.WHITE, shown.getPixel(shown.getWidth() / 5, shown.getHeight() / 2));
        home.findViewById(R.id.cl_task).performClick();
        MakeFinishedActivity finished = next();
        // Tapping the bar must open the finished screen for the same work, carried in its
        // FinishedMedia extra.
        assertEquals(worksId, ((FinishedMedia) finished.getIntent().getParcelableExtra(IntentKeys.finishedMedia)).getWorksId());
    }

    @Test
    public void finishedWorkSavesToGallerySharesAndIsReported() throws Exception {
        makeVideoSwap();
        // Without backing out, the making screen hands off straight to the finished screen.
        MakeFinishedActivity finished = next();
        TitleBar bar = finished.findViewById(R.id.titleBar);
        // The title is polled because it arrives with the work's data after the screen opens.
        waitFor(() -> bar.getTitle().toString().equals("古风"));
        finished.findViewById(R.id.tv_download).performClick();
        waitForToast("已保存到相册");
        // result.mp4 is also the file the setup copied into the store as clip.mp4, and 3 is the
        // gallery row the save is read back from.
        assertArrayEquals(Files.readAllBytes(Paths.get(MEDIA + "result.mp4")), galleryFile(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 3));
        assertEquals(".ui.activity.user.VipActivity", nextScreen());
        // After saving, the screen asks for the VIP page and closes itself.
        assertTrue(finished.isFinishing());

        // The works list's first entry is taken as the work just made.
        MakeFinishedActivity again = openWork(post("tmp/userWorksList", "").getAsJsonArray("list").get(0).getAsJsonObject());
        again.findViewById(R.id.ll_share_2_tiktok).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.ss.android.ugc.aweme", share.getPackage());
        assertEquals("video/*", share.getType());
        // For this work the title bar's right action is hidden; the age work opened below shows it
        // and it leads to the report screen.
        assertEquals(View.GONE, ((TitleBar) again.findViewById(R.id.titleBar)).getRightView().getVisibility());

        // The age work is created directly on the server, without the age screen, so only the
        // finished screen's handling of it is tested.
        post("tmp/generateAll", "type=6&age=80&image_url=" + server.baseUrl() + "media/cover.png");
        JsonObject ageWork = post("tmp/userWorksList", "").getAsJsonArray("list").get(0).getAsJsonObject();
        MakeFinishedActivity aged = openWork(ageWork);
        ((TitleBar) aged.findViewById(R.id.titleBar)).getRightView().performClick();
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the work's id under the WORK_ID key.
        assertEquals(ageWork.get("id").getAsInt(), report.getIntExtra("WORK_ID", 0));
    }

    /** Opens a work as the works list does. */
    private static MakeFinishedActivity openWork(JsonObject work) {
        // Only id, type and file are copied from the works-list JSON into FinishedMedia; no other
        // fields are set.
        FinishedMedia media = new FinishedMedia();
        media.setWorksId(work.get("id").getAsInt());
        media.setPathType(work.get("type").getAsInt());
        media.setMediaUrl(work.get("file").getAsString());
        return start(new Intent(RuntimeEnvironment.getApplication(), MakeFinishedActivity.class).putExtra(IntentKeys.finishedMedia, media));
    }

    /** A filter template of the type at the position applied to the picked media, as the preview makes it. */
    private static MakeFinishedActivity madeWithFilter(int typeId, int position) throws Exception {
        // A page size of 20 sets how many templates the preview receives, so position must be
        // below the page's length.
        TempPreviewActivity preview = preview(typeId, 20, position);
        preview.findViewById(R.id.tv_make_it_now).performClick();
        pickMedia(preview);
        return next();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void filterTemplatesFilterPickedMediaAndSaveIt() throws Exception {
        MakeFinishedActivity filtered = madeWithFilter(4, 0);
        assertEquals(View.VISIBLE, filtered.findViewById(R.id.pv_filter).getVisibility());
        // Position 1 of the same type is built as a second screen only to read the filter id
        // stored in its view tag.
        Object otherFilterId = madeWithFilter(4, 1).findViewById(R.id.pv_filter).getTag();
        // Each tag is mapped through FilterFactory, and the two positions must yield different
        // filter classes, not just different numbers.
        assertNotEquals(FilterFactory.INSTANCE.getVideoFilter((int) filtered.findViewById(R.id.pv_filter).getTag()).getClass(),
                FilterFactory.INSTANCE.getVideoFilter((int) otherFilterId).getClass());
        filtered.findViewById(R.id.tv_download).performClick();
        waitForToast("已保存到相册");
        // The saved video must match result.mp4 byte for byte, the same source the setup used for
        // the store's clip.mp4.
        assertArrayEquals(Files.readAllBytes(Paths.get(MEDIA + "result.mp4")), galleryFile(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 3));
        assertEquals(".ui.activity.user.VipActivity", nextScreen());

        MakeFinishedActivity shown = madeWithFilter(5, 0);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.giv_filter).getVisibility());
        // Photo filter templates show giv_filter instead of pv_filter, with the filter id in the
        // tag.
        assertEquals(40, shown.findViewById(R.id.giv_filter).getTag());
        shown.findViewById(R.id.tv_download).performClick();
        waitForToast("已保存到相册");
        byte[] jpeg = galleryFile(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 4);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the saved photo was encoded as JPEG.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));
        shown.findViewById(R.id.ll_share_2_tiktok).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
    }

    @Test
    public void makingGivesUpAfterAMinute() throws Exception {
        MakingActivity making = makeVideoSwap();
        // Moving startTime back 60 000 ms makes a full minute appear elapsed, so the making
        // screen's check gives up without the test waiting a minute.
        TaskManager.getInstance().startTime = System.currentTimeMillis() - 60_000;
        waitFor(making::isFinishing);
        assertEquals("制作失败", toast());
        // The failed make must also leave the task manager in status 3 along with the toast.
        assertEquals(3, TaskManager.getInstance().getTaskStatus());
    }
}
