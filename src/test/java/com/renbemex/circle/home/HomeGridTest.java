/*
 * Drives the Home tab's tool grid. One test serves a single device video through its own provider,
 * walks the pick-a-video flow and checks that the tool starts with that file's path. The other
 * taps tiles of several types and checks where each goes. homeTab must run before tapTile, because
 * it stores the grid view that tapTile searches.
 */
package com.renbemex.circle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renbemex.circle.R;
import com.renbemex.circle.http.api.home.ModuleApi;
import com.renbemex.circle.ui.activity.MediaActivity;
import com.renbemex.circle.ui.activity.home.HomeActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.data.IntentKeys;
import module.adapter.ModuleAdapter;

/** The home tool grid from the stored plate list. */
public class HomeGridTest extends HomeTestBase {

    /** The device's media store, holding one five-second video. */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric builds the provider itself; the test sets the file before
         * registering it.
         */
        static File video;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and uri are ignored, so every query sees this same single row.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_display_name", "_size", "duration", "_data"});
            // A duration of 5000 ms is what the picker shows as "00:05".
            cursor.addRow(new Object[]{7, video.getName(), video.length(), 5000, video.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Set by homeTab and read by tapTile.
     */
    private static View grid;

    /** Scrolls the grid to the tile, then taps it. */
    private static void tapTile(String title) {
        RecyclerView list = (RecyclerView) grid;
        List<ModuleApi.ModuleData> tiles = ((ModuleAdapter) list.getAdapter()).getData();
        // Finds the tile's adapter position by title; an absent title runs off the list and
        // throws.
        int position = 0;
        while (!title.equals(tiles.get(position).getTitle())) position++;
        // Rows off screen are not bound yet, so find could not see the title without scrolling
        // first.
        list.scrollToPosition(position);
        // Lets layout and scroll animation run until the tile's text is shown.
        settle(() -> find(grid, title) != null);
        tap(grid, title);
    }

    private static HomeActivity homeTab() {
        appStarted(false);
        HomeActivity home = home();
        grid = homeGrid(home);
        return home;
    }

    @Test
    public void videoToolTilePicksADeviceVideoThenOpensTheTool() throws Exception {
        Media.video = File.createTempFile("clip", ".mp4");
        // Three bytes give the file a non-zero size for the picker's size column.
        Files.write(Media.video.toPath(), new byte[]{1, 2, 3});
        Robolectric.setupContentProvider(Media.class, "media");
        // The picker needs the media read permissions before it queries the store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        HomeActivity home = homeTab();

        tapTile("视频变速");
        Intent pick = nextStarted();
        assertTrue(pick.getBooleanExtra("KEY_IS_VIDEO", false));
        MediaActivity media = start(pick);
        // The picker loads in the background; the duration label shows once the video row is
        // bound.
        waitFor(() -> texts(media).contains("00:05"));
        tap(media, "00:05");
        assertTrue(media.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(media).getResultCode());

        // Hands the picker's result back to Home as if the picker had returned, which is what
        // starts the tool.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(media).getResultIntent());
        Intent tool = nextStarted();
        assertEquals("com.renbemex.remove.activity.ChangeSpeedUI", tool.getComponent().getClassName());
        assertEquals(Media.video.getPath(), tool.getStringExtra("VIDEO_PATH"));
    }

    @Test
    public void tilesGoWhereTheirTypeSays() {
        HomeActivity home = homeTab();
        tapTile("视频滤镜");
        Intent filter = nextStarted();
        assertEquals("FilterActivity", filter.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        // The filter screen gets the tile's module type, 4 for the video filter tile.
        assertEquals(4, filter.getIntExtra(IntentKeys.moduleType, 0));
        tapTile("照片换龄");
        assertEquals("ChangeAgeActivity", startedClass());
        tapTile("照片换性别");
        assertEquals("ChangeGenderActivity", startedClass());
        tapTile("更多玩法");
        // This tile switches Home's own pager to the Play tab instead of starting an activity.
        assertEquals(HomeActivity.TAB_PLAY, ((ViewPager) home.findViewById(R.id.vp_home_pager)).getCurrentItem());
    }
}
