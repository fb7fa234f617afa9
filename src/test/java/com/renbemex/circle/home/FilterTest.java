/*
 * Checks the video filter screen reached from the Home grid with a signed-in user: its template
 * titles in order, then that tapping one starts the preview with the list, the tapped index and
 * the source id.
 */
package com.renbemex.circle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renbemex.circle.ui.activity.home.FilterActivity;
import com.renbemex.circle.ui.activity.home.HomeActivity;

import org.junit.Test;

import app.data.IntentKeys;

/** The filter template screens. */
public class FilterTest extends HomeTestBase {

    @Test
    public void videoFilterTileListsVideoFiltersAndOpensOne() {
        appStarted(true);
        HomeActivity home = home();
        tap(homeGrid(home), "视频滤镜");
        FilterActivity filter = start(nextStarted());
        // The list loads asynchronously, so the test waits for a known title before reading the
        // screen.
        waitFor(() -> texts(filter).contains("冷色"));
        assertTrue(texts(filter).startsWith("返回 | 视频滤镜 | 黑白 | 做同款 | 复古胶片"));
        tap(filter, "冷色");
        Intent preview = nextStarted();
        // The greedy pattern drops everything up to the last dot, leaving only the simple class
        // name.
        assertEquals("TempPreviewActivity", preview.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        assertEquals(3, preview.getParcelableArrayListExtra(IntentKeys.tempDataList).size());
        // The tapped template's index inside the list passed to the preview.
        assertEquals(2, preview.getIntExtra(IntentKeys.position, -1));
        assertEquals(4, preview.getIntExtra(IntentKeys.fromId, -1));
    }
}
