/*
 * Checks the Home shell that StartTest's launch helpers lead to: the three-tab pager and its
 * navigation bar, the trial offer and full-screen ad shown only to non-VIP users, the background
 * task bar, double back to exit, and the update dialog. Some tests collect Timber log lines into
 * logs to see whether an ad was shown, and the tree is removed after each test. The task bar test
 * drives TaskManager's shared state and posts TaskProgressEvent for Home to redraw, then sets the
 * status back to 0.
 */
package com.renbemex.circle.start;

import static com.renbemex.circle.start.StartTest.app;
import static com.renbemex.circle.start.StartTest.launch;
import static com.renbemex.circle.start.StartTest.launchToHome;
import static com.renbemex.circle.start.StartTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.renbemex.circle.AppTestBase;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.config.CommonConfigApi;
import com.renbemex.circle.service.TaskService;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.renbemex.circle.ui.activity.user.MakeFinishedActivity;
import com.renbemex.circle.ui.activity.user.MakingActivity;
import com.renbemex.circle.ui.activity.user.TryoutActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.circle.main.event.TaskProgressEvent;
import app.circle.main.task.TaskManager;
import app.data.IntentKeys;
import app.home.presenter.UserFragment;
import timber.log.Timber;

/** The Home shell. */
public class HomeShellTest extends AppTestBase {

    /**
     * Log lines caught by the tree that recordLogs plants, each as "tag: message".
     */
    private final List<String> logs = new ArrayList<>();

    @After
    public void uproot() {
        // Removes every planted tree, so one test's logger does not keep catching lines in the
        // next.
        Timber.uprootAll();
    }

    private void recordLogs() {
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logs.add(tag + ": " + message);
            }
        });
    }

    @Test
    public void homeShowsThreeTabsOnThePagerAndTheNavigationSwitchesThem() {
        HomeActivity home = launchToHome();
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        RecyclerView nav = home.findViewById(R.id.rv_home_navigation);
        assertEquals(3, pager.getAdapter().getCount());
        // Home opens on the Play tab.
        assertEquals(HomeActivity.TAB_PLAY, pager.getCurrentItem());
        assertEquals("首页 | 玩法 | 我的 | ", texts(nav));
        // The third navigation item is the Me tab.
        nav.getChildAt(2).performClick();
        assertEquals(HomeActivity.TAB_ME, pager.getCurrentItem());
        // The selected look is applied after the click, so the test waits for it.
        waitFor(() -> nav.getChildAt(2).findViewById(R.id.tv_home_navigation_title).isSelected());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof UserFragment);
    }

    @Test
    public void nonVipGetsTheTrialOfferThenTheInterstitialAndVipNeither() {
        recordLogs();
        HomeActivity home = launchToHome();
        // A non-VIP user first gets the trial offer screen.
        Intent tryout = nextStarted();
        assertEquals(TryoutActivity.class.getName(), tryout.getComponent().getClassName());
        // The full-screen ad must wait until the trial offer is closed.
        assertFalse(logs.toString().contains("FullVideoAd show"));
        shadowOf(home).receiveResult(tryout, Activity.RESULT_CANCELED, null);
        waitFor(() -> logs.toString().contains("FullVideoAd show"));

        // The expiry is in seconds, one day (86400 s) from now.
        server.setVip(StartTest.userId(), 1, System.currentTimeMillis() / 1000 + 86400);
        launch();
        logs.clear();
        // Opens what the launch started; for a VIP it must start nothing more and show no ad.
        start(nextStarted());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(logs.toString().contains("FullVideoAd"));
    }

    @Test
    public void taskBarFollowsTheBackgroundTaskAndOpensIt() {
        // setup takes the activity through create, start and resume.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, StartTest.agreeToHome()).setup();
        HomeActivity home = controller.get();
        View bar = home.binding.clTask;
        assertEquals(View.INVISIBLE, bar.getVisibility());
        HomeActivity.startHomeWithTask(home, true);
        // Delivers Home's own start to the running activity as a new intent, which shows the task
        // bar.
        controller.newIntent(nextStarted());
        assertEquals(View.VISIBLE, bar.getVisibility());

        TaskManager task = TaskManager.getInstance();
        task.saveWorkId(77);
        task.setTaskStatus(1);
        task.setProgress(40);
        // Home redraws the bar from TaskManager's state when this event arrives.
        EventBus.getDefault().post(new TaskProgressEvent());
        assertEquals("40%", home.binding.tvTaskState.getText().toString());
        // One bar: it holds its cover whole, and hiding it hides its state.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.binding.ivTaskCover.getHeight() > 0 && bar.getHeight() >= home.binding.ivTaskCover.getBottom());
        bar.performClick();
        // Clicking the bar hides the state text.
        assertFalse(home.binding.tvTaskState.isShown());
        Intent making = nextStarted();
        assertEquals(MakingActivity.class.getName(), making.getComponent().getClassName());
        // The running task opens the making screen for the saved work id.
        assertEquals(77, making.getIntExtra(IntentKeys.worksId, 0));

        task.setTaskStatus(2);
        EventBus.getDefault().post(new TaskProgressEvent());
        assertEquals(app().getString(R.string.completed), home.binding.tvTaskState.getText().toString());
        // The completed status stops TaskService.
        assertEquals(TaskService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        bar.performClick();
        assertEquals(MakeFinishedActivity.class.getName(), nextStarted().getComponent().getClassName());
        // TaskManager is a single shared instance, so its status is reset for the tests that
        // follow.
        task.setTaskStatus(0);
    }

    @Test
    public void backOnceHintsTwiceExits() {
        HomeActivity home = launchToHome();
        home.onBackPressed();
        // The first back only shows the hint and keeps Home open.
        assertEquals(app().getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        assertTrue(StartTest.triesToExit(() -> {
            home.onBackPressed();
            // A second back within 300 ms exits the app.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        }));
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeOffersANewerApk() {
        launchToHome();
        // A plain launch shows no update dialog.
        assertNull(ShadowDialog.getLatestDialog());
        CommonConfigApi.ApkData apk = new Gson().fromJson("{\"version\":2,\"version_name\":\"1.1.0\",\"app_apk\":\"media/app.apk\"}", CommonConfigApi.ApkData.class);
        // Newer APK data, version 2 named "1.1.0", stored where Home reads it.
        MMKV.mmkvWithID("SETTING").encode("CONFIG_APK_DATA", apk);
        start(new Intent(app(), HomeActivity.class));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The dialog shows the new version's name.
        assertTrue(texts(update.getWindow().getDecorView()).contains("1.1.0"));
    }
}
