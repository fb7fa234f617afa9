/*
 * Robolectric tests of ReportActivity submissions against the test server. submit types the reason
 * into etReport and presses the title bar's right view. The tests then wait for the screen to
 * finish and read the stored report from server.reports, joining its fields with "|" so one
 * assertion checks them all. Pictures are supplied by calling the selector config's
 * onResultCallListener directly with LocalMedia entries.
 */
package com.renbemex.circle.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.renbemex.circle.R;
import com.renbemex.circle.ui.activity.user.ReportActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

/** A report with text and images, from the Me tab and for a work. */
public class ReportTest extends UserTestBase {

    private static void submit(ReportActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.etReport)).setText(text);
        ((TitleBar) screen.findViewById(R.id.titleBar2)).getRightView().performClick();
    }

    @Test
    public void picturesAreUploadedWithTheStsCredentialsThenTheReportIsPosted() throws Exception {
        ReportActivity screen = open(openMe(), R.id.tv_report);
        RecyclerView photos = screen.findViewById(R.id.rvPhotos);
        // Tapping the first cell starts picture picking; the selector's result listener is then
        // called directly with two files.
        row(photos, 0).performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[] {"a.png", "b.png"}) {
            File f = new File(screen.getCacheDir(), name);
            // Each file's content is its own name, so the uploaded copy can be compared against
            // the name's bytes.
            Files.write(f.toPath(), name.getBytes());
            LocalMedia m = LocalMedia.generateLocalMedia(f.getPath(), "image/png");
            m.setFileName(name);
            m.setCompressPath(f.getPath());
            picked.add(m);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        assertEquals(2, photos.getAdapter().getItemCount());
        submit(screen, "含有不良信息");
        until(screen::isFinishing);
        JsonObject report = server.reports(userId).get(0);
        // A report sent from the Me tab is stored with type 1, obj_id 0 and the typed reason.
        assertEquals("1|0|含有不良信息", report.get("type").getAsString() + "|" + report.get("obj_id").getAsString() + "|" + report.get("reason").getAsString());
        // Both pictures must be stored under the dir that uploads/auth returns for path_type 0; a
        // Set is used because their order in imgs is not fixed.
        String dir = call("uploads/auth", "path_type", "0").getAsJsonObject().get("dir").getAsString();
        assertEquals(Set.of(dir + "a.png", dir + "b.png"), Set.of(report.get("imgs").getAsString().split(",")));
        try (Response stored = HTTP.newCall(new Request.Builder().url(server.baseUrl() + dir + "b.png").build()).execute()) {
            assertArrayEquals("b.png".getBytes(), stored.body().bytes());
        }
    }

    @Test
    public void anEmptyReportIsRefusedAndAWorkReportCarriesTheWork() throws Exception {
        // startForWork with work 77 stores the report with type 2 and obj_id 77, and with no
        // pictures the imgs field is empty.
        ReportActivity.startForWork(openMe(), 77);
        ReportActivity screen = start(nextIntent());
        // An empty reason with no pictures only raises a toast, and nothing reaches the server.
        submit(screen, "");
        settle();
        assertEquals("请填充举报的内容或者图片", toast());
        assertTrue(server.reports(userId).isEmpty());
        submit(screen, "侵权");
        until(screen::isFinishing);
        JsonObject report = server.reports(userId).get(0);
        assertEquals("2|77||侵权", report.get("type").getAsString() + "|" + report.get("obj_id").getAsString() + "|"
                + report.get("imgs").getAsString() + "|" + report.get("reason").getAsString());
    }
}
