/*
 * Robolectric tests of the age and gender photo screens, run end to end against the test server
 * through AiTestBase's helpers. Each test opens a screen, picks the store's face photo through the
 * media picker, starts generation, then checks the server's works list and its daily AI count. The
 * gender test first raises that count twice, so its make goes through a reward-ad dialog; clicking
 * the dialog both generates and records one watched ad in MMKV.
 */
package com.renbemex.circle.ai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renbemex.circle.R;
import com.renbemex.circle.ui.activity.home.ChangeAgeActivity;
import com.renbemex.circle.ui.activity.home.ChangeGenderActivity;
import com.tencent.mmkv.MMKV;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ad.provider.CheckedAdCount;

public class AiPhotoTest extends AiTestBase {

    @Test
    public void changeAgePicksFaceUploadsGeneratesAndCounts() throws Exception {
        ChangeAgeActivity age = start(new Intent(RuntimeEnvironment.getApplication(), ChangeAgeActivity.class));
        age.findViewById(R.id.iv_cover).performClick();
        pickMedia(age);
        age.findViewById(R.id.sll_old).performClick();
        age.findViewById(R.id.btn_change_age).performClick();
        waitForToast("生成成功，请前往个人作品查看");
        JsonObject work = post("tmp/userWorksList", "").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("照片换龄", work.get("title").getAsString());
        // The saved work's cover is fetched back by its URL and compared with cover.png, the file
        // the setup copied into the store as face.png.
        assertArrayEquals(Files.readAllBytes(Paths.get(MEDIA + "cover.png")), get(work.get("cover").getAsString()));
        // Polled rather than asserted once, so the check does not depend on when the count changes
        // relative to the toast.
        waitFor(() -> aiUsed() == 1);
    }

    @Test
    public void changeGenderAfterRewardAdAsksTheQuotaAgain() throws Exception {
        // Two aiInc calls put today's count at 2 before the screen opens, which is what makes the
        // first tap show the ad dialog.
        post("tmp/aiInc", "type=7");
        post("tmp/aiInc", "type=7");
        ChangeGenderActivity gender = start(new Intent(RuntimeEnvironment.getApplication(), ChangeGenderActivity.class));
        gender.findViewById(R.id.iv_cover).performClick();
        pickMedia(gender);
        gender.findViewById(R.id.btn_change_gender).performClick();
        waitFor(() -> windows(R.id.cl_open_ad) == 1);
        popup(R.id.cl_open_ad).performClick();
        waitForToast("生成成功，请前往个人作品查看");
        assertEquals(1, MMKV.defaultMMKV().decodeParcelable("CHECKED_AD_COUNT_EVERYDAY", CheckedAdCount.class).getCount());

        // Ad windows already attached are counted first, so the wait below needs exactly one more
        // window, not a fixed total.
        int dialogs = windows(R.id.cl_open_ad);
        gender.findViewById(R.id.btn_change_gender).performClick();
        waitFor(() -> windows(R.id.cl_open_ad) == dialogs + 1);
        // After a second of idling the works list still holds one entry and the count is still 2,
        // so the second tap only opened a dialog and made nothing.
        idle(1000);
        JsonArray works = post("tmp/userWorksList", "").getAsJsonArray("list");
        assertEquals(1, works.size());
        assertEquals(2, aiUsed());
    }
}
