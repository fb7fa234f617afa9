/*
 * Sets up the process and watches foreground/background changes. onCreate registers this object
 * for activity lifecycle callbacks and runs initSdks. It then runs either initAfterPrivacy or
 * SocialHelper.preInit, depending on a flag stored in the "SETTING" MMKV store. onActivityStarted
 * and onActivityStopped share the static activityCount. When the count falls to zero, the time is
 * saved in MMKV. When it rises from zero more than 30 seconds later, SplashActivity is launched.
 * Low-memory and trim callbacks are passed on to Glide.
 */
package com.renbemex.circle.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.bar.TitleBar;
import com.qq.e.comm.managers.GDTAdSdk;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.renbemex.circle.R;
import com.renbemex.circle.http.model.RequestHandler;
import com.renbemex.circle.http.model.RequestInterceptor;
import com.renbemex.circle.http.model.RequestServer;
import com.renbemex.circle.ui.activity.splash.SplashActivity;

import ad.provider.CsjSdkManager;
import app.module.base.annotation.TimeCost;
import app.module.base.config.AppUtils;
import app.module.base.config.Initializer;
import app.module.base.config.NetLogger;
import app.module.base.config.TitleBarStyle;
import app.module.base.config.ToastConfig;
import app.module.base.config.ToastStyle;
import app.module.base.manager.ActivityStack;
import app.data.ChannelUtil;
import app.data.DouyinShare;
import app.data.IntentKeys;
import com.bumptech.glide.Glide;
import com.app.thirdparty.SocialHelper;

import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 *    desc   : 应用入口
 */
public final class AppApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set by the constructor, so it points at the Application the system creates for the process.
     */
    private static AppApplication instance;
    // 处于 started 状态的 Activity 数量
    private static int activityCount = 0;
    /**
     * The system calls this once per process before onCreate, which is what fills instance.
     */
    public AppApplication() {
        instance = this;
    }

    /**
     * Synchronized so that threads calling this concurrently all observe a single stored value.
     */
    public static synchronized AppApplication getInstance() {
        if (instance ==null) {
            instance = new AppApplication();
        }
        return instance;
    }


    /**
     * Static and parameterised by the Application so it can be called with any Application. Order
     * matters here: Toaster and ActivityStack are set up before the network callback below, which
     * uses both when it fires.
     */
    public static void initSdks(Application application){
        // 设置标题栏初始化器
        TitleBar.setDefaultStyle(new TitleBarStyle());

        // 设置全局的 Header 构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(application));
        // 设置全局的 Footer 构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(application));
        // 设置全局初始化器
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> layout.setEnableHeaderTranslationContent(true)
                .setEnableFooterTranslationContent(true)
                .setEnableFooterFollowWhenNoMoreData(true)
                .setEnableLoadMoreWhenContentNotFull(false)
                .setEnableOverScrollDrag(false));
        // 吐司工具类
        com.hjq.toast.Toaster.init(application, new ToastStyle());
        // Debug mode follows AppUtils.isDebug, so it is only on in debug builds as that method
        // defines them.
        com.hjq.toast.Toaster.setDebugMode(AppUtils.isDebug());
        com.hjq.toast.Toaster.setInterceptor(new ToastConfig());

        //注册Application
        Initializer.register(application);
        //activity 状态管理注册
        ActivityStack.getInstance().init(application);
        //MMKV
        MMKV.initialize(application);

        // The global HTTP setup for all IRequestApi objects: a default OkHttpClient, with
        // RequestServer, RequestHandler and RequestInterceptor plugged in. A failed request is
        // retried up to 3 times. into() applies the setup, so it has to run before the first
        // request is sent.
        com.hjq.http.EasyConfig.with(new OkHttpClient.Builder()
                .build())
                .setLogEnabled(AppUtils.isLogEnabled())
                .setServer(new RequestServer())
                .setHandler(new RequestHandler(application))
                .setInterceptor(new RequestInterceptor())
                .setRetryCount(3)
                .into();

        // The callback receives the type token, field name and JSON token of each parsing
        // mismatch. The empty body drops these reports.
        com.hjq.gson.factory.GsonFactory.setJsonCallback((typeToken, fieldName, jsonToken) -> {});
        //输出日志
        if (AppUtils.isLogEnabled()){
            // The Timber tree is planted only when AppUtils.isLogEnabled is true, so in other
            // builds nothing is logged through NetLogger.
            timber.log.Timber.plant(new NetLogger());
        }

        // May be null, which the check below handles by skipping the network callback.
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(application, ConnectivityManager.class);
        // Android 7.0 及以上注册默认网络回调
        if (connectivityManager != null && Build.VERSION.SDK_INT >= 24) {
            // registerDefaultNetworkCallback exists only from API 24, hence the SDK_INT guard.
            connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onLost(@NonNull Network network) {
                    // The toast appears only when the top activity is a LifecycleOwner in RESUMED
                    // state. A null top activity fails the instanceof check and returns, so a lost
                    // network while in the background shows nothing.
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (!(activity instanceof LifecycleOwner)) {
                        return;
                    }
                    //网络断开
                    Lifecycle.State state = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
                    if (state != Lifecycle.State.RESUMED) {
                        return;
                    }
                    com.hjq.toast.Toaster.show(R.string.common_network_error);
                }
            });
        }
        // Toasts are placed at the bottom after Toaster.init has already run above.
        com.hjq.toast.Toaster.setGravity(Gravity.BOTTOM);
    }


    /**
     * Initialises the analytics, sharing and ad SDKs in that order. onCreate calls it only when
     * the stored agreement flag is true.
     */
    public static void initAfterPrivacy(Application application) {
        //umeng 初始化
        initUmeng(application);
        //抖音分享
        DouyinShare.INSTANCE.init();
        //广告初始化
        CsjSdkManager.init(application);
        GDTAdSdk.init(application.getApplicationContext(), "YOUR_GDT_APP_ID");
    }

    /**
     * 第三方SDK初始化
     */
    private static void initUmeng(Application application){
        //友盟预初始化
        UMConfigure.preInit(application, "YOUR_UMENG_APP_KEY", ChannelUtil.getChannelName());
        // UMConfigure.preInit always runs. Only the "DY" channel also gets UMConfigure.init, with
        // SocialHelper.init passed false; every other channel gets SocialHelper.init with true.
        if ("DY".equals(UMUtils.getChannel(application))) {
            //友盟初始化
            UMConfigure.init(application, "YOUR_UMENG_APP_KEY", ChannelUtil.getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, "");
            SocialHelper.init(application, false, AppUtils.isLogEnabled());
        }else {
            SocialHelper.init(application, true, AppUtils.isLogEnabled());
        }
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    /**
     * Example: the app goes to the background at 100000 ms. A start at 125000 ms gives a
     * difference of 25000, which is at most 30000, so the count is simply raised. A start at
     * 140000 ms gives 40000 and leads to the splash screen. A stored value of 0 (nothing recorded)
     * never triggers it.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        MMKV.initialize(this);
        if (activityCount == 0) {
            // 应用刚启动的时候,记录一个启动时间
            Date onCreateDate = new Date();
            long timeIntoTheBackground = 0;
            // If the read throws, the value stays 0 and the case is treated as nothing recorded,
            // so no splash is shown.
            try {
                 timeIntoTheBackground = MMKV.defaultMMKV().getLong("time_into_the_background", 0);
            }catch (Exception e){
                // 读取失败时按未记录处理
            }
            if (timeIntoTheBackground == 0 || onCreateDate.getTime() - timeIntoTheBackground <= 30 * 1000) {
                // 后台停留不超过30秒
                activityCount++;
                return;
            }

            // The count is raised before the splash check, so every return path below leaves it
            // correct.
            activityCount++;
            // 应用从后台回到前台 需要启动开屏页
            //获取ActivityManager
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            //获取当前的activity
            List<ActivityManager.RunningTaskInfo> list;
            ComponentName cn = null;
            try {
                // The task list holds this app's own tasks. If it is empty, get(0) throws
                // IndexOutOfBoundsException, which is caught, and no splash is launched.
                list = activityManager.getRunningTasks(1);
                cn = list.get(0).topActivity;
                // If SplashActivity is already on top, a second one would be stacked on it, so the
                // method returns.
                if (SplashActivity.class.getName().equals(cn.getClassName())) {
                    return;
                }
                Intent intent = new Intent(AppApplication.this, SplashActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the launch comes from the Application
                // context, not from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Tells SplashActivity that it was opened on a return from the background rather
                // than on a cold start.
                intent.putExtra(IntentKeys.isComeFromBackground, true);
                startActivity(intent);
            }catch (IndexOutOfBoundsException  e){
                e.printStackTrace();
            }
        }else {
            activityCount++;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }


    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }


    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }


    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // When switching between screens, Android starts the new activity before stopping the old
        // one. The count therefore reaches 0 only when no activity of the app is visible, and only
        // then is the time written.
        activityCount--;
        if (activityCount == 0) {
            // app切换到后台运行的时候记录一个时间
            MMKV.defaultMMKV().putLong("time_into_the_background", new Date().getTime());
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * 程序的入口
     */
    @Override
    @TimeCost("启动耗时")
    public void onCreate() {
        // Callbacks are registered before any activity starts, so activityCount begins counting
        // from 0.
        super.onCreate();
        // 注册 Activity 生命周期监听
        registerActivityLifecycleCallbacks(this);

        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);

        // Must run before the flag read below, because it calls MMKV.initialize, which mmkvWithID
        // needs.
        initSdks(this);

        //判断是不是同意隐私协议 同意的话优先在这初始化
        if (MMKV.mmkvWithID("SETTING").getBoolean("SHOW_PERMISSION_PAGE_v2", false)) {
            // The flag is true: run the full SDK setup now. Otherwise only SocialHelper.preInit
            // runs, and the rest waits until initAfterPrivacy is called.
            initAfterPrivacy(this);
        } else {
            SocialHelper.preInit(this);
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Lets Glide release its memory caches.
        Glide.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the trim level on, so Glide can decide how much of its cache to drop.
        Glide.get(this).onTrimMemory(level);
    }
}
