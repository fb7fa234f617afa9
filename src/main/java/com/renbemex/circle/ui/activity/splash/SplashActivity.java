/*
 * Runs the app's startup screen. It gathers consent on the first run, logs the user in, caches
 * remote config and shows an optional splash ad, then opens the home screen or the login screen,
 * or just finishes. Three independent branches run in parallel: user or login, common config, and
 * ad. Each branch bumps step once when it finishes, and proceedToNext acts only when step reaches
 * STEP_TOTAL. Most results are persisted in the "SETTING" MMKV store, which other screens read
 * later.
 */
package com.renbemex.circle.ui.activity.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.renbemex.circle.R;
import com.renbemex.circle.app.AppApplication;
import com.renbemex.circle.http.api.config.AdConfigApi;
import com.renbemex.circle.http.api.config.CommonConfigApi;
import com.renbemex.circle.http.api.home.ModuleApi;
import com.renbemex.circle.http.api.login.LoginApi;
import com.renbemex.circle.http.api.login.UserInfoApi;
import com.renbemex.circle.http.api.user.VipPackageApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.renbemex.circle.ui.activity.login.LoginActivity;

import ad.provider.AdCallback;
import ad.provider.SplashAdLoader;
import app.base.AdActivity;
import app.ui.binding.SplashActivityBinding;
import app.data.AdConfigCache;
import app.data.IntentKeys;
import app.data.OaidPermission;
import app.circle.main.data.user.UserManager;
import app.media.ImageLoadUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

public final class SplashActivity extends AdActivity<SplashActivityBinding> {

    /**
     * Number of parallel branches (user/login, config, ad) that must each add one to step before
     * the screen moves on.
     */
    private static final int STEP_TOTAL = 3;

    private RelativeLayout adContainer;

    /**
     * Read in initData from the IntentKeys.isComeFromBackground extra; when true the config load
     * is skipped and the screen simply finishes at the end.
     */
    private boolean backToCaller = false;
    /**
     * Decides between login and home once all steps are done; it is set from the "Logouted" cache
     * flag or when no OAID could be obtained.
     */
    private boolean needLogin;
    /**
     * Incremented from network and ad callbacks; for example, a logged-in launch reaches 1 after
     * modules load, 2 after meal data, and 3 when the ad closes.
     */
    private int step;

    private PermissionDialog permissionDialog;

    /**
     * Set only by the consent dialog's agree path; onResume uses it to re-check progress.
     */
    private boolean permissionGranted;
    /**
     * Set in onStop and never cleared, so it stays true for the rest of this instance.
     */
    private boolean stopped;

    // 统计打开次数
    private void countAppOpen() {
        // Read-increment-write on the same key: 0 becomes 1 on the first home launch, then 2, and
        // so on.
        int count = MMKV.mmkvWithID("SETTING").getInt("OPEN_APP_COUNT", 0) + 1;
        MMKV.mmkvWithID("SETTING").putInt("OPEN_APP_COUNT", count);
    }

    private void onPermissionAccepted(){
        // Once this flag is saved, later launches skip the consent dialog and take the direct path
        // in initData.
        MMKV.mmkvWithID("SETTING").putBoolean("SHOW_PERMISSION_PAGE_v2", true);

        if (!MMKV.mmkvWithID("SETTING").getBoolean("MAIN_REQUEST_PERMISSION", false)) {
            MMKV.mmkvWithID("SETTING").putBoolean("MAIN_REQUEST_PERMISSION", true);
        }
        // Starts all three branches at once: the ad branch, the login branch via OAID, and the
        // config branch. backToCaller is not consulted here.
        loadAdConfig();
        fetchOaid();
        loadCommonConfig();
    }

    private void showPermissionDialog() {
        if (null == permissionDialog) {
            permissionDialog = new PermissionDialog(this);
        }
        // The dialog can't be dismissed by touching outside or pressing back, so only the callback
        // buttons close it.
        permissionDialog.setOutSideDismiss(false).setBackPressEnable(false);
        permissionDialog.showPopupWindow();
        permissionDialog.setCallback(new PermissionDialog.PermissionCallback() {
            @Override
            public void onAgree(PermissionDialog dialog) {
                permissionGranted = true;
                dialog.dismiss();
                // Privacy-dependent initialisation runs before any OAID or network work.
                AppApplication.initAfterPrivacy(getApplication());

                // On devices where an OAID permission prompt is shown, onPermissionAccepted is
                // deferred to onRequestPermissionsResult.
                if (!requestOppoPermission()) {
                    onPermissionAccepted();
                }
            }

            // Nothing is done here, so the flow stays on the dialog with no branch started.
            @Override
            public void onDisagree(PermissionDialog dialog) {
            }
        });
    }

    // 加载广告配置
    private void loadAdConfig() {
        ((PostRequest) EasyHttp.post(this)
                .api(new AdConfigApi()))
                .request(new OnHttpListener<HttpData<AdConfigApi.AdEntity>>() {
                    @Override
                    public void onSucceed(HttpData<AdConfigApi.AdEntity> data) {
                        if (null != data && null != data.getData()) {
                            // The in-memory ad cache is cleared before the new data is written, so
                            // the next read of AdConfigCache can see the fresh config.
                            AdConfigCache.getInstance().clearCache();
                            EasyLog.print("loadAdConfig", "onSucceed:" + data);
                            MMKV.mmkvWithID("SETTING").encode("CONFIG_AD_DATA", data.getData());
                        }

                        // Called on both success and failure, so the ad branch always adds exactly
                        // one step.
                        showSplashAd();
                    }

                    @Override
                    public void onFail(Exception e) {
                        EasyLog.print("loadAdConfig", e.getLocalizedMessage());
                        showSplashAd();
                    }
                });
    }

    // 公共配置加载
    private void loadCommonConfig(){
        EasyHttp.post(this).api(new CommonConfigApi()).request(new OnHttpListener<HttpData<CommonConfigApi.CommonConfigData>>() {
            @Override
            public void onSucceed(HttpData<CommonConfigApi.CommonConfigData> data) {
                if (null != data && null != data.getData()) {
                    CommonConfigApi.CommonConfigData config = data.getData();
                    // The whole config is stored under COMMON_CONFIG so loadCachedConfig can
                    // restore it when a later request fails.
                    MMKV.mmkvWithID("SETTING").encode("COMMON_CONFIG", config);
                    saveCommonConfig(config);
                    loadMealData(config.getMeal());
                } else {
                    // Null data is handled like a network failure and falls back to the cache.
                    loadCachedConfig();
                }
            }

            @Override
            public void onFail(Exception e) {
                loadCachedConfig();
            }
        });
    }

    // 加载会员信息
    private void fetchUserInfo(){
        ApiUtil.getInstance().requestUserInfo(SplashActivity.this, new ApiUtil.OnApiListener<UserInfoApi.LoginResult>() {

            @Override
            public void onSuccess(UserInfoApi.LoginResult result) {
                UserManager.saveUserInfo(result.getUserInfo());
                loadModules();
            }

            @Override
            public void onFail(Exception e) {
                ApiUtil.OnApiListener.super.onFail(e);
                // A failed user info request still loads modules, so the user branch still counts
                // its step.
                loadModules();
            }
        });
    }
    // 获取设备广告跟踪标识
    private void fetchOaid(){
        String oaid = MMKV.mmkvWithID("SETTING").decodeString("OAID", "");
        // When StringUtils.isEmpty is false for the saved OAID, device login starts without asking for a new
        // OAID.
        if (!StringUtils.isEmpty(oaid)) {
            loginWithDevice();
            return;
        }
        UMConfigure.getOaid(this, this::onOaidReceived);
    }
    // 通过设备登录
    private void loginWithDevice(){
        ApiUtil.getInstance().requestLogin(this, new ApiUtil.OnApiListener<LoginApi.LoginResult>() {
            @Override
            public void onSuccess(LoginApi.LoginResult result) {
                UserManager.saveUserInfo(result.getUserInfo());
                UserManager.saveToken(result.getToken());
                MMKV.mmkvWithID("SETTING").putInt("PRE_LOGIN_TYPE", 0);
                loadModules();
            }

            @Override
            public void onFail(Exception e) {
                ApiUtil.OnApiListener.super.onFail(e);
                // A failed device login opens the login screen at once, without waiting for step
                // to reach STEP_TOTAL.
                openLoginActivity();
            }
        });
    }

    /**
     * If the OAID already saved gives false from StringUtils.isEmpty, nothing is stored and no login starts.
     * Otherwise the fetched OAID is saved first, then either device login runs or needLogin is
     * set.
     */
    private void onOaidReceived(String oaid) {
        EasyLog.print("getOaid", "oaid:" + oaid);
        String savedOaid = MMKV.mmkvWithID("SETTING").decodeString("OAID", "");
        if(!StringUtils.isEmpty(savedOaid)){
            return;
        }
        // The fetched value is saved even when it is empty.
        MMKV.mmkvWithID("SETTING").encode("OAID", oaid);
        if (!StringUtils.isEmpty(oaid)) {
            loginWithDevice();
        } else {
            // With no OAID, device login is impossible, so the user branch ends here and the
            // screen goes to login.
            needLogin = true;
            advanceStep();
        }
    }

    private void saveCommonConfig(CommonConfigApi.CommonConfigData config) {
        if (null != config.getCommon()) {
            MMKV.mmkvWithID("SETTING").encode("CONFIG_COMMON_DATA", config.getCommon());
            // Sets the global base path used by ImageLoadUtils; each section below is written only
            // when present, so an absent section keeps its earlier saved value.
            ImageLoadUtils.baseUrl = config.getCommon().getOssPath();
        }
        if (null != config.getMeal()) {
            MMKV.mmkvWithID("SETTING").encode("CONFIG_MEAL_DATA", config.getMeal());
        }
        if (null != config.getAi()) {
            MMKV.mmkvWithID("SETTING").encode("CONFIG_AI_DATA", config.getAi());
        }
        if (null != config.getApk()) {
            MMKV.mmkvWithID("SETTING").encode("CONFIG_APK_DATA", config.getApk());
        }
    }

    private void loadCachedConfig() {
        CommonConfigApi.CommonConfigData config = MMKV.mmkvWithID("SETTING").decodeParcelable("COMMON_CONFIG", CommonConfigApi.CommonConfigData.class);
        if (null == config) {
            com.hjq.toast.Toaster.show(getString(R.string.load_config_failed_tip));
            // With neither a fresh nor a cached config, the screen closes after the toast and step
            // never reaches STEP_TOTAL.
            finish();
        } else {
            saveCommonConfig(config);
            loadMealData(config.getMeal());
        }
    }

    private void loadMealData(CommonConfigApi.MealData meal) {
        // A null meal or an id of 0 skips the request, but advanceStep still runs, so the config
        // branch contributes exactly one step on every path.
        if (null != meal && 0 != meal.getVipSubscribeMealId()) {
            ApiUtil.getInstance().requestVipPackage(this, meal.getVipSubscribeMealId(), new ApiUtil.OnApiListener<VipPackageApi.VipPackageEntity>() {
                @Override
                public void onSuccess(VipPackageApi.VipPackageEntity result) {
                    MMKV.mmkvWithID("SETTING").encode("TRYOUT_VIP_PACKAGE", result);
                    advanceStep();
                }

                @Override
                public void onFail(Exception e) {
                    ApiUtil.OnApiListener.super.onFail(e);
                    advanceStep();
                }
            });
        } else {
            advanceStep();
        }
    }

    /**
     * Used where a branch ends with no other work, so the increment and the check always happen
     * together.
     */
    private void advanceStep() {
        step++;
        proceedToNext();
    }

    private void loadModules(){
        ApiUtil.getInstance().requestModules(SplashActivity.this, new ApiUtil.OnApiListener<ModuleApi.ModuleEntity>() {
            @Override
            public void onSuccess(ModuleApi.ModuleEntity result) {

                // The step is counted before the modules are cached; both outcomes add one.
                step++;

                if(null != result){
                    MMKV.mmkvWithID("SETTING").encode("COMMON_MODULE", result);
                }

                proceedToNext();
            }

            @Override
            public void onFail(Exception e) {
                ApiUtil.OnApiListener.super.onFail(e);

                step++;
                proceedToNext();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public SplashActivityBinding createBinding() {
        return SplashActivityBinding.inflate(getLayoutInflater());
    }

    @NonNull
    @Override
    public ImmersionBar getStatusBarConfig() {
        return super.getStatusBarConfig().hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //隐藏栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28+ content is allowed into the display cutout area; older versions fall back
            // to a no-title, fullscreen window.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        } else {
            //全屏
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The window setup runs before super.onCreate because requestFeature must be called before
        // any content is added to the window.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // On return to the foreground, the step count is checked again through proceedToNext,
        // which acts only if all three branches are done.
        if (stopped && permissionGranted) {
            proceedToNext();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != adContainer) {
            adContainer.removeAllViews();
        }
    }

    /**
     * Left empty so the back button can't leave the splash screen while branches are pending.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void handleLaunchIntent() {
        // 若不是任务栈的根Activity且由桌面图标启动，则关闭重复打开的闪屏页
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (null != intent) {
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction())) {
                    // Returns early so super.handleLaunchIntent is not run for the duplicate
                    // instance.
                    finish();
                    return;
                }
            }
        }
        super.handleLaunchIntent();
    }

    @Override
    public void initData() {
        // Defaults to false when the extra is absent.
        backToCaller = getIntent().getBooleanExtra(IntentKeys.isComeFromBackground, false);

        adContainer = (RelativeLayout) findViewById(R.id.vAdvertContainer);

        if (!MMKV.mmkvWithID("SETTING").getBoolean("SHOW_PERMISSION_PAGE_v2", false)) {
            showPermissionDialog();
        } else {
            if(UserManager.isLogin()){ // 上次已经登录成功的
                fetchUserInfo();
            }else{ // 上次没有登录成功的

                // If the user logged out last time, device login is skipped and the user branch is
                // counted at once below.
                needLogin = MMKV.mmkvWithID("APP_CACHE").getBoolean("Logouted", false);

                if(!needLogin){
                    fetchOaid();
                }else{
                    step++;
                }

            }


            // A return from the background skips loading the common config; the config branch's
            // step is counted here instead.
            if (backToCaller) {
                step++;
            } else {
                loadCommonConfig();
            }
            // The ad branch starts on every path through this method.
            loadAdConfig();
        }
    }

    @Override
    public void initView() {
    }

    private boolean requestOppoPermission() {
        if (Build.BRAND.equals("OPPO")) {
            int oaidPermissionResult = OaidPermission.checkOaidPermission(this);
            // Only when Build.BRAND is exactly "OPPO" and the check returns something other than
            // -2 or 0 is the prompt shown, with request code 1000, which
            // onRequestPermissionsResult matches.
            if (oaidPermissionResult != -2 && oaidPermissionResult != 0) {
                OaidPermission.requestOaidPermission(this, 1000);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            // Scans the parallel arrays for the OAID permission entry; grantResults[i] belongs to
            // permissions[i].
            for (int i = 0; i < permissions.length; i++) {
                if ("com.oplus.permission.OBTAIN_OAID".equals(permissions[i])) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        com.hjq.toast.Toaster.show("广告跟踪权限已拒绝，将影响app优选推荐,可前往设置中打开广告跟踪权限");
                    }
                    // Runs whether or not the permission was granted; a denial only adds the
                    // toast.
                    onPermissionAccepted();
                }
            }
        }
    }

    private void proceedToNext() {
        // Calls made before all branches finish are ignored, so early or repeated callbacks are
        // harmless until step equals 3.
        if (step != STEP_TOTAL) {
            return;
        }
        // The background-return case takes priority over needLogin and just closes with a fade.
        if (backToCaller) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        } else {
            if (needLogin) {
                openLoginActivity();
            } else {
                goHome();
            }
        }
    }

    private void showSplashAd() {
        AdConfigApi.AdData ad = AdConfigCache.getInstance().getInterstitialAd();
        // When the interstitial entry isn't enabled, no ad is loaded and the step is counted at
        // once.
        if (AdConfigCache.getInstance().isEnabled(ad)) {
            SplashAdLoader adLoader = new SplashAdLoader(AdConfigCache.getInstance().getFirstItemId(ad));
            adLoader.load(this, binding.vAdvertContainer, new AdCallback() {
                @Override
                public void onFailed() {
                    // Failure and close both end the ad branch the same way.
                    step++;
                    proceedToNext();
                }

                @Override
                public void onClosed() {
                    step++;
                    proceedToNext();
                }
            });
        } else {
            step++;
            proceedToNext();
        }
    }

    private void goHome() {
        // The open counter is bumped only on the path to home, not on login or background returns.
        countAppOpen();
        HomeActivity.startHome(SplashActivity.this);
        finish();
    }

    private void openLoginActivity() {
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        intent.putExtra(IntentKeys.toHome, true);
        startActivity(intent);
        finish(); // 关闭当前页面
    }
}
