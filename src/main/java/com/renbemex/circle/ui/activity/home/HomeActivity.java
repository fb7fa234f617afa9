/*
 * Main screen: a ViewPager of fragments driven by a RecyclerView bottom bar, a banner for a
 * background task's progress, and startup ads. setupNavigation and setupPager both ask
 * UserManager.isPlayTabEnabled, so nav items and pages are built in the same order and stay at
 * matching indices. TaskProgressEvent updates the banner on the main thread, and tapping the
 * banner opens the finished or in-progress screen. On startup checkTryoutGuide may open
 * TryoutActivity first and show an interstitial when it returns, or show the interstitial at once.
 * Back presses exit only once BackPressHelper confirms.
 */
package com.renbemex.circle.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mmkv.MMKV;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.FinishedMedia;
import com.renbemex.circle.http.api.config.AdConfigApi;
import com.renbemex.circle.service.TaskService;
import com.renbemex.circle.ui.activity.user.MakeFinishedActivity;
import com.renbemex.circle.ui.activity.user.MakingActivity;
import com.renbemex.circle.ui.activity.user.TryoutActivity;

import app.circle.base.FragmentPagerAdapter;
import common.app.base.track.ClickTracker;
import app.media.ImageLoadUtils;
import ad.provider.InterstitialAdLoader;
import app.base.AdActivity;
import app.ui.base.BaseBindingFragment;
import app.config.AppConfig;
import app.data.AdConfigCache;
import app.data.AppUtil;
import app.data.IntentKeys;
import app.circle.main.data.user.UserManager;
import app.ui.binding.ActivityHomeBinding;
import app.circle.main.event.TaskProgressEvent;
import app.circle.main.helper.BackPressHelper;
import app.module.base.manager.ActivityStack;
import app.circle.main.task.TaskManager;
import app.circle.main.ui.adapter.NavigationAdapter;
import app.home.presenter.HomeFragment;
import app.home.presenter.PlayFragment;
import app.home.presenter.UserFragment;

import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 *    desc   : 首页界面
 */
public class HomeActivity extends AdActivity<ActivityHomeBinding> implements NavigationAdapter.OnNavSelectListener {

    /**
     * Tab indices used by selectTab and onNavSelected. When the play tab is off the pager has only
     * two pages, so index 1 is then the user page.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_PLAY = 1;
    public static final int TAB_ME = 2;
    private static final String FRAGMENT_INDEX_KEY = "fragmentIndex";
    private static final String FRAGMENT_CLASS_KEY = "fragmentClass";
    /**
     * Set from the SHOW_CL_TASK extra; it controls the task banner and suppresses the tryout
     * guide.
     */
    private boolean showClTask;
    private NavigationAdapter navAdapter;
    private ViewPager viewPager;
    private RecyclerView navRecycler;
    private FragmentPagerAdapter<BaseBindingFragment<?>> pagerAdapter;
    /**
     * Read from the cache once, when the activity is constructed; showSlotScreenAd decides with
     * this value.
     */
    private final AdConfigApi.AdData adData = AdConfigCache.getInstance().getBannerAd();
    /**
     * Its status decides whether the tryout screen comes before the interstitial.
     */
    private final AdConfigApi.VipData vipData = AdConfigCache.getInstance().getVipData();
    /**
     * Becomes true after the first progress event, so the cover image loads once per showing of
     * the banner; onClick resets it.
     */
    private boolean taskShown = false;

    @Override
    public void initView() {
        viewInitialized = true;
        // 初始化ViewPager和RecyclerView
        viewPager = findViewById(R.id.vp_home_pager);
        navRecycler = findViewById(R.id.rv_home_navigation);
        // navAdapter must exist before setupPager calls selectTab, which selects an item on it.
        setupNavigation();

        setStatusBarView(binding.clTask);
        setOnClickListener(binding.clTask);
        // 显示进度条，如果是任务就显示，默认是消失的
        showClTask = getIntent().getBooleanExtra("SHOW_CL_TASK", false);
        // INVISIBLE hides the banner but keeps its space in the layout.
        binding.clTask.setVisibility(showClTask ? View.VISIBLE : View.INVISIBLE);

        Timber.tag("HomeActivity").e("initView:%s", adData);
        AppUtil.checkUpdate(getContext(), false);

        // Runs after showClTask is read, because the guide is skipped while the task banner is
        // shown.
        checkTryoutGuide();
    }

    @Override
    public void initData() {
        // 初始化ViewPager 设置适配器
        setupPager();
        getStatusBarConfig().statusBarDarkFont(AppConfig.INSTANCE.isStatusBarDarkFont()).init();
    }

    // 设置ViewPager
    private void setupPager() {
        // Pages are added in the same order as the nav items in setupNavigation: home, then play
        // if enabled, then user.
        pagerAdapter = new FragmentPagerAdapter<>(this);
        pagerAdapter.addFragment(HomeFragment.newInstance());
        if (UserManager.isPlayTabEnabled()) {
            pagerAdapter.addFragment(PlayFragment.newInstance());
        }
        pagerAdapter.addFragment(UserFragment.newInstance());
        viewPager.setAdapter(pagerAdapter);
        // Opens on index 1 when the play tab is enabled, otherwise on the home page.
        selectTab(UserManager.isPlayTabEnabled() ? TAB_PLAY : TAB_HOME);
    }

    // 设置导航栏
    private void setupNavigation() {
        navAdapter = new NavigationAdapter(this);
        // Each NavItem pairs a label with a selector drawable; the adapter position of each item
        // must match its pager page.
        navAdapter.addItem(new NavigationAdapter.NavItem(getString(R.string.home_nav_index), ContextCompat.getDrawable(this, R.drawable.home_home_selector)));
        if (UserManager.isPlayTabEnabled()) {
            navAdapter.addItem(new NavigationAdapter.NavItem(getString(R.string.home_nav_play), ContextCompat.getDrawable(this, R.drawable.home_play_selector)));
        }
        navAdapter.addItem(new NavigationAdapter.NavItem(getString(R.string.home_nav_me), ContextCompat.getDrawable(this, R.drawable.home_me_selector)));
        navAdapter.setOnNavSelectListener(this);
        navRecycler.setAdapter(navAdapter);
    }

    // 启动首页
    public static void startHome(Context context) {
        startHomeWithTask(context, false);
    }

    public static void startHomeWithTask(Context context, boolean showClTask) {
        Intent intent = new Intent(context, HomeActivity.class);
        // initView and onNewIntent both read this key; false leaves the banner invisible.
        intent.putExtra("SHOW_CL_TASK", showClTask);
        context.startActivity(intent);
    }

    private void checkTryoutGuide() {
        // The guide is skipped for VIP users, while the task banner is shown, or when the app
        // config turns it off.
        if (UserManager.isVip() || showClTask || !AppConfig.INSTANCE.isTryoutGuide()) return;
        boolean showFirstManageWork = MMKV.mmkvWithID("SETTING").getBoolean("SHOW_FIRST_MANAGE_WORK", true);

        // With VIP config status 1, TryoutActivity opens and the interstitial waits until it
        // returns a result; in every other case the interstitial shows right away.
        if (vipData != null && vipData.getStatus() == 1) {
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> showSlotScreenAd()).launch(new Intent(this, TryoutActivity.class));
        } else {
            showSlotScreenAd();
        }
    }

    @Override
    public ActivityHomeBinding createBinding() {
        return ActivityHomeBinding.inflate(getLayoutInflater());
    }

    // 显示插屏广告
    public void showSlotScreenAd() {
        // An interstitial needs a non-VIP user, ads enabled app-wide and an enabled ad config;
        // otherwise the config is only logged.
        if (!UserManager.isVip() && AppConfig.INSTANCE.isAdEnabled() && AdConfigCache.getInstance().isEnabled(adData)) {
            // The ad slot id is the first item id from the banner ad config cached at
            // construction.
            InterstitialAdLoader adLoader = new InterstitialAdLoader(AdConfigCache.getInstance().getFirstItemId(adData));
            adLoader.load(this, null);
        } else {
            Timber.tag("showSlotScreenAd").e("adData:%s", adData);
        }
    }

    // 切换标签
    public void selectTab(int tabType) {
        // -1 means no tab was found and changes nothing; values outside 0 to 2 are ignored as
        // well.
        if (tabType == -1) return;
        if (tabType == TAB_HOME || tabType == TAB_PLAY || tabType == TAB_ME) {
            // Pager and nav bar are moved together so the highlighted item matches the page shown.
            viewPager.setCurrentItem(tabType);
            navAdapter.selectItem(tabType);
        }
    }

    @Override
    public boolean onNavSelected(int position) {
        // Returns true only for indices 0 to 2, after moving the pager; other positions are
        // rejected.
        if (position == TAB_HOME || position == TAB_PLAY || position == TAB_ME) {
            viewPager.setCurrentItem(position);
            return true;
        }
        return false;
    }

    /**
     * Events are delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskProgress(TaskProgressEvent progressEvent) {
        if (!taskShown) {
            // The cover is loaded with corner radius 4 on the first event after the banner is
            // shown or reset.
            ImageLoadUtils.loadRoundedSized(getContext(), TaskManager.getInstance().getCover(), binding.ivTaskCover, 4);
        }
        taskShown = true;
        // At 100 percent the task service is stopped from here; the bar still updates below.
        if (TaskManager.getInstance().getProgress() == 100) {
            Intent intent = new Intent(getContext(), TaskService.class);
            getContext().stopService(intent);
        }
        binding.progressTaskBar.setProgress(TaskManager.getInstance().getProgress());
        binding.tvTaskState.setText(TaskManager.getInstance().getStatusText());
    }

    @Override
    public void onClick(View view) {
        // Each click is passed to ClickTracker before it is handled.
        ClickTracker.track(this, view);
        if (view == binding.clTask) {
            binding.clTask.setVisibility(View.INVISIBLE);
            // Resets the flag, so the next progress event loads the cover again.
            taskShown = false;
            Intent intent;
            // Status 2 opens the finished screen with only the works id; any other status opens
            // the making screen with id, cover and title.
            if (TaskManager.getInstance().getTaskStatus() == 2) {
                intent = new Intent(getContext(), MakeFinishedActivity.class);
                FinishedMedia finishedMedia = new FinishedMedia();
                finishedMedia.setWorksId(TaskManager.getInstance().getWorksId());
                intent.putExtra(IntentKeys.finishedMedia, finishedMedia);
            } else {
                intent = new Intent(getContext(), MakingActivity.class);
                intent.putExtra(IntentKeys.worksId, TaskManager.getInstance().getWorksId());
                intent.putExtra(IntentKeys.cover, TaskManager.getInstance().getCover());
                intent.putExtra(IntentKeys.title, TaskManager.getInstance().getTitle());
            }
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清理ViewPager和RecyclerView相关资源
        viewPager.setAdapter(null);
        navRecycler.setAdapter(null);
        // The listener is detached so the adapter no longer points back at this activity.
        navAdapter.setOnNavSelectListener(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the new intent, so getIntent returns it from here on.
        setIntent(intent);
        showClTask = getIntent().getBooleanExtra("SHOW_CL_TASK", false);
        binding.clTask.setVisibility(showClTask ? View.VISIBLE : View.INVISIBLE);
        // Picks the tab whose fragment class matches the FRAGMENT_CLASS_KEY extra.
        selectTab(pagerAdapter.getPosition((Class) getExtra(FRAGMENT_CLASS_KEY)));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any toast still on screen when the home screen leaves the foreground.
        Toaster.cancel();
    }

    @Override
    public void onBackPressed() {
        // Once exit is confirmed, the task goes to the background, and 300 ms later every stacked
        // activity is finished and the process exits; until then only a hint toast is shown.
        if (BackPressHelper.isExitConfirmed()) {
            moveTaskToBack(false);
            postDelayed(() -> {
                ActivityStack.getInstance().finishAllActivities();
                System.exit(0);
            }, 300);
        } else {
            showToast(R.string.home_exit_hint);
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // 恢复当前Tab位置
        selectTab(savedInstanceState.getInt(FRAGMENT_INDEX_KEY));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pager index, which onRestoreInstanceState passes back to selectTab.
        outState.putInt(FRAGMENT_INDEX_KEY, viewPager.getCurrentItem());
    }
}
