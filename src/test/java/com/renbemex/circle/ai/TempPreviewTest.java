/*
 * Robolectric tests of the template preview screen, each opened from an AiTestBase helper with a
 * page of templates from the test server. They cover swiping, load-more, favourites, adding a face
 * from the gallery or the camera, and the checks the make button runs in order: login, running
 * task, face, daily quota. The quota tests spend today's free uses first, then cover the two ways
 * past the limit, a rewarded ad or buying VIP with a stubbed payment. Results are checked on the
 * server's works, favourite and avatar lists as well as the next screen the app asks for.
 */
package com.renbemex.circle.ai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcel;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.config.CommonConfigApi;
import com.renbemex.circle.ui.activity.home.TempPreviewActivity;
import com.renbemex.circle.ui.activity.user.MakingActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ad.provider.CheckedAdCount;
import app.circle.main.data.user.UserManager;
import app.circle.main.task.TaskManager;
import app.data.AdConfigCache;

public class TempPreviewTest extends AiTestBase {

    @Test
    public void swipeLoadMoreFavouriteAddFaceAndMake() throws Exception {
        TempPreviewActivity p = preview(2, 20, 0);
        TitleBar bar = p.findViewById(R.id.titleBar);
        ViewPager2 pager = p.findViewById(R.id.vp_template);
        // Swiping to item 1 must update the title to that template's, showing the bar follows the
        // pager.
        pager.setCurrentItem(1);
        assertEquals("证件照换脸", bar.getTitle().toString());
        ((SmartRefreshLayout) p.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // The first page held 20 items, so 25 after load-more means the next page added 5.
        waitFor(() -> pager.getAdapter().getItemCount() == 25);

        bar.getRightView().performClick();
        waitForToast("收藏成功");
        // 9 is the id of the template at position 1, the one shown when the star was tapped.
        assertEquals(9, post("tmp/userCollectList", "").getAsJsonArray("list").get(0).getAsJsonObject().get("tmp_id").getAsInt());
        bar.getRightView().performClick();
        waitForToast("已取消收藏");
        assertEquals(0, post("tmp/userCollectList", "").getAsJsonArray("list").size());

        p.findViewById(R.id.iv_pic_add).performClick();
        // The add button opens a chooser popup, so the photo option is found among popup windows
        // rather than the activity's views.
        popup(R.id.tv_select_photo).performClick();
        pickMedia(p);
        RecyclerView faces = p.findViewById(R.id.rcv_select_pic);
        waitFor(() -> faces.getAdapter().getItemCount() == 1);
        String face = post("tmp/userAvatarList", "").getAsJsonArray("list").get(0).getAsJsonObject().get("avatar").getAsString();
        // The uploaded avatar's bytes match cover.png, the file the setup copied into the store as
        // face.png.
        assertArrayEquals(Files.readAllBytes(Paths.get(MEDIA + "cover.png")), get(face));

        p.findViewById(R.id.tv_make_it_now).performClick();
        MakingActivity making = next();
        JsonObject work = post("tmp/userWorksList", "").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(work.get("id").getAsInt(), making.getIntent().getIntExtra(app.data.IntentKeys.worksId, 0));
        // The work is created with the newly added face as its cover, and the preview closes once
        // the making screen opens.
        assertEquals(face, work.get("cover").getAsString());
        assertTrue(p.isFinishing());
    }

    @Test
    public void cameraPhotoIsCroppedCheckedAndUploaded() throws Exception {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Camera");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        // Registering an activity with an IMAGE_CAPTURE filter gives the package manager a camera
        // to resolve, and CAMERA is granted so no permission prompt comes up.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        TempPreviewActivity p = preview(1, 20, 0);
        p.findViewById(R.id.iv_pic_add).performClick();
        popup(R.id.tv_to_camera).performClick();
        waitFor(() -> shadowOf(p).peekNextStartedActivityForResult() != null);
        Intent shot = shadowOf(p).getNextStartedActivityForResult().intent;
        // The test acts as the camera: it writes cover.png to the EXTRA_OUTPUT URI the app handed
        // over, then reports RESULT_OK with an empty data intent.
        try (OutputStream out = p.getContentResolver().openOutputStream(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(Files.readAllBytes(Paths.get(MEDIA + "cover.png")));
        }
        shadowOf(p).receiveResult(shot, Activity.RESULT_OK, new Intent());
        waitFor(() -> ((RecyclerView) p.findViewById(R.id.rcv_select_pic)).getAdapter().getItemCount() == 1);
        String face = post("tmp/userAvatarList", "").getAsJsonArray("list").get(0).getAsJsonObject().get("avatar").getAsString();
        // Only a non-empty upload is checked, since the app's crop changes the bytes from the
        // source file.
        assertTrue(get(face).length > 0);
    }

    @Test
    public void loadMoreAfterTwoListPagesAddsNoTwice() throws Exception {
        // A page size of 25 hands the preview 25 items up front.
        TempPreviewActivity p = preview(2, 25, 0);
        SmartRefreshLayout refresh = p.findViewById(R.id.smartRefreshLayout);
        refresh.autoLoadMore();
        // Three seconds of idling lets any load-more request answer; a count still at 25 means
        // none of its items was added.
        idle(3000);
        assertEquals(25, ((ViewPager2) p.findViewById(R.id.vp_template)).getAdapter().getItemCount());
    }

    @Test
    public void makeGatesInOrder() throws Exception {
        TempPreviewActivity p = preview(1, 20, 0);
        String token = UserManager.getToken();
        // The token is saved before logout so the same user can be restored for the later checks.
        UserManager.logout();
        p.findViewById(R.id.tv_make_it_now).performClick();
        // With no login, make only asks for the login screen and nothing else.
        assertEquals(".ui.activity.login.LoginActivity", nextScreen());
        UserManager.saveToken(token);
        // Each gate is cleared in turn, status 1 for a running task, then 0, so each tap reaches
        // exactly one further check.
        TaskManager.getInstance().setTaskStatus(1);
        p.findViewById(R.id.tv_make_it_now).performClick();
        assertEquals("当前存在任务，请稍后重试", toast());
        TaskManager.getInstance().setTaskStatus(0);
        p.findViewById(R.id.tv_make_it_now).performClick();
        assertEquals("请选择一张人脸", toast());
        // None of the three rejected taps created a work on the server.
        assertEquals(0, post("tmp/userWorksList", "").getAsJsonArray("list").size());
    }

    @Test
    public void quotaUsedUpRewardAdGrantsOneMakeThenVipPage() throws Exception {
        useUpQuotaWithFace();
        TempPreviewActivity p = preview(3, 20, 0);
        // The face from useUpQuotaWithFace must show before make is tapped, otherwise the no-face
        // check fires instead of the quota check.
        waitFor(() -> ((RecyclerView) p.findViewById(R.id.rcv_select_pic)).getAdapter().getItemCount() == 1);
        p.findViewById(R.id.tv_make_it_now).performClick();
        // The ad popup is polled until it is both attached and shown.
        waitFor(() -> popup(R.id.cl_open_ad) != null && popup(R.id.cl_open_ad).isShown());
        popup(R.id.cl_open_ad).performClick();
        assertEquals(".ui.activity.user.MakeFinishedActivity", nextScreen());
        assertEquals(1, MMKV.defaultMMKV().decodeParcelable("CHECKED_AD_COUNT_EVERYDAY", CheckedAdCount.class).getCount());
        assertEquals(1, post("tmp/userWorksList", "").getAsJsonArray("list").size());
        // One work was made and one ad recorded, while the server's count stays at 2.
        assertEquals(2, aiUsed());

        CheckedAdCount used = new CheckedAdCount();
        // The record is stamped with today's date in yyyy-MM-dd form and a count of 3, then stored
        // under the same MMKV key the app reads.
        used.setDate(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"));
        used.setCount(3);
        MMKV.defaultMMKV().encode("CHECKED_AD_COUNT_EVERYDAY", used);
        p.findViewById(R.id.tv_make_it_now).performClick();
        assertEquals(".ui.activity.user.VipActivity", nextScreen());
        // With that ad record, make goes straight to the VIP page with the quota toast and no ad
        // popup.
        assertEquals("今日免费次数已用完", toast());
    }

    @Test
    public void quotaUsedUpDirectPayActivatesVipAndMakes() throws Exception {
        useUpQuotaWithFace();
        // The Parcel is rewound to position 0 after writing so that CREATOR reads the values from
        // the start; without it the read would begin at the end.
        Parcel common = Parcel.obtain();
        common.writeString(server.baseUrl());
        common.writeInt(0);
        common.writeInt(1);
        common.setDataPosition(0);
        MMKV.mmkvWithID("SETTING").encode("CONFIG_COMMON_DATA", CommonConfigApi.Common.CREATOR.createFromParcel(common));
        // The cache is cleared so the screen reads the config just written instead of the one kept
        // since setup.
        AdConfigCache.getInstance().clearCache();
        TempPreviewActivity p = preview(3, 20, 0);
        waitFor(() -> ((RecyclerView) p.findViewById(R.id.rcv_select_pic)).getAdapter().getItemCount() == 1);
        p.findViewById(R.id.tv_make_it_now).performClick();
        // Buying is only tapped once the hint shows a price in 元.
        waitFor(() -> popup(R.id.tv_buy_hint) != null && ((TextView) popup(R.id.tv_buy_hint)).getText().toString().contains("元"));
        // The server is told to report the user as VIP for 86400 s, one day, from now in epoch
        // seconds.
        server.setVip(userId, 1, System.currentTimeMillis() / 1000 + 86400);
        // The payment stub is reset in finally so a failed assertion cannot leave payments marked
        // as paid.
        PayTask.setPaidForTest(true);
        try {
            popup(R.id.iv_buy_vip).performClick();
            assertEquals(".ui.activity.user.MakeFinishedActivity", nextScreen());
        } finally {
            PayTask.setPaidForTest(false);
        }
        assertTrue(UserManager.isVip());
        // The one order the server recorded for this user has pay_type 1.
        JsonObject order = server.orders(userId).get(0);
        assertEquals(1, order.get("pay_type").getAsInt());
        assertEquals(1, post("tmp/userWorksList", "").getAsJsonArray("list").size());
    }
}
