/*
 * Robolectric tests of the Me tab in HomeActivity for the signed-in user from UserTestBase: the
 * user header, the rows that open other screens, and the avatar list with upload and delete. The
 * avatar test opens the picker dialog found with inWindows and answers the MediaActivity request
 * with a result intent. It then checks the adapter count, the server's avatar list and the stored
 * file's bytes.
 */
package com.renbemex.circle.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.renbemex.circle.R;
import com.renbemex.circle.ui.activity.MediaActivity;
import com.renbemex.circle.ui.activity.WebActivity;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.renbemex.circle.ui.activity.user.FavoritesActivity;
import com.renbemex.circle.ui.activity.user.MessageActivity;
import com.renbemex.circle.ui.activity.user.ReportActivity;
import com.renbemex.circle.ui.activity.user.SettingActivity;
import com.renbemex.circle.ui.activity.user.UserWorkerActivity;
import com.renbemex.circle.ui.activity.user.VipActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

/** The Me tab. */
public class ProfileTest extends UserTestBase {

    @Test
    public void meTabShowsTheFreshUserAndOpensItsRows() throws Exception {
        // The server marks the user as VIP with an expiry, and openMe must show these fresh
        // values: name, ID label and number, the VIP label and the date 2030-01-01.
        server.setVip(userId, 1, 1893499200L);
        HomeActivity home = openMe();
        String me = shown(home);
        // The shown text is the assertion message, so a failure prints what the tab actually
        // displayed.
        assertTrue(me, me.contains("用户" + userId + " | ID： | " + userId) && me.contains("限时会员") && me.contains("2030-01-01"));
        home.findViewById(R.id.iv_copy_id).performClick();
        assertEquals(String.valueOf(userId), home.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        // rows and screens are parallel arrays: row i must start screens[i], and nextIntent
        // consumes each intent so every check sees only its own.
        int[] rows = {R.id.tv_worker, R.id.tv_favorites, R.id.tv_message, R.id.tv_setting, R.id.tv_service, R.id.tv_report, R.id.cl_vip};
        Class<?>[] screens = {UserWorkerActivity.class, FavoritesActivity.class, MessageActivity.class, SettingActivity.class,
            WebActivity.class, ReportActivity.class, VipActivity.class};
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextIntent().getComponent().getClassName());
        }
    }

    @Test
    public void avatarPickedIsUploadedAddedAndTickedOnesDeleted() throws Exception {
        call("tmp/avatarAdd", "avatar", server.baseUrl() + "media/cover.png");
        HomeActivity home = openMe();
        RecyclerView list = home.findViewById(R.id.rv_avatar);
        until(() -> list.getAdapter().getItemCount() == 1);
        home.findViewById(R.id.iv_add_avatar).performClick();
        settle();
        // The add button opens a separate window, so the select-photo action is found through
        // inWindows rather than the activity's views.
        inWindows(R.id.tv_select_photo).performClick();
        Intent pick = nextIntent();
        assertEquals(MediaActivity.class.getName(), pick.getComponent().getClassName());
        // An 8x8 PNG is written to the cache dir, and its path is returned as RESULT_PATH in an OK
        // result for the MediaActivity request.
        File face = new File(home.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(face)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("RESULT_PATH", face.getPath()));
        until(() -> list.getAdapter().getItemCount() == 2);
        JsonArray avatars = call("tmp/userAvatarList").getAsJsonObject().getAsJsonArray("list");
        String url = avatars.get(0).getAsJsonObject().get("avatar").getAsString();
        // The new avatar is listed first; its url lies under uploads/2/ and ends with the file
        // name, and fetching it must return the same bytes that were written.
        assertTrue(url, url.startsWith(server.baseUrl() + "uploads/2/") && url.endsWith("/face.png"));
        try (Response stored = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(face.toPath()), stored.body().bytes()));
        }

        // In edit mode, row 1 is the seeded avatar because the upload is listed first; deleting it
        // leaves only the uploaded url, along with a success toast.
        home.findViewById(R.id.tv_edit).performClick();
        settle();
        row(list, 1).findViewById(R.id.checkBox).performClick();
        home.findViewById(R.id.tv_delete).performClick();
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());
        avatars = call("tmp/userAvatarList").getAsJsonObject().getAsJsonArray("list");
        assertEquals(1, avatars.size());
        assertEquals(url, avatars.get(0).getAsJsonObject().get("avatar").getAsString());
    }
}
