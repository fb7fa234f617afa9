/*
 * Singleton that fetches a GDT splash ad directly into the caller's container and receives the
 * SDK's splash events itself. loadAd records the start time and fetches with the code id for the
 * retry index, and a dismissal notifies the caller's callback as closed. On no ad, the fallback or
 * failure step is delayed on the main looper so the splash screen stays up at least minSplashMs.
 * cancelTimer drops that pending step.
 */
package ad.provider;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import common.log.Logger;
import app.base.BaseActivity;
import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GdtSplashAd extends BaseAdProvider implements SplashADListener {
    private static final String TAG = "AdSplashGDTManager";

    public static GdtSplashAd getInstance() {
        return instance;
    }

    public static final GdtSplashAd instance = new GdtSplashAd();

    // 拉取失败时开屏页的最短停留时间（毫秒）
    private static final int minSplashMs = 2000;

    // 开始拉取广告的时间
    private long startTime = 0;

    private GdtSplashAd() {
    }

    @Override
    public String getPosId() {
        return "YOUR_GDT_SPLASH_POS_ID";
    }

    /**
     * 拉取开屏广告，拉取成功后立即展示
     *
     * @param activity         用于拉取广告的 Activity
     * @param adContainer      开屏广告容器
     * @param placementId      开屏广告位 ID
     * @param splashADListener 开屏广告监听器
     * @param fetchDelay       开屏拉取时间
     */
    private void fetchSplashAD(
        BaseActivity activity, ViewGroup adContainer, String placementId,
        SplashADListener splashADListener, int fetchDelay) {
        // Recorded before the SDK call so onNoAD measures from the start of the fetch.
        startTime = System.currentTimeMillis();
        new SplashAD(activity, placementId, splashADListener, fetchDelay)
            .fetchAndShowIn(adContainer);
    }

    @Override
    public void loadAd(BaseActivity activity, ViewGroup adLayer, int retry) {
        super.loadAd(activity, adLayer, retry);
        // With ads disabled the callback gets a close and no fetch starts.
        if (!AppConfig.INSTANCE.isAdEnabled()) {
            notifyAdClosed();
            return;
        }
        // Passes 0 as fetchDelay and this singleton as the listener, so the callbacks below handle
        // the result.
        fetchSplashAD(activity, adLayer, getCodeId(retry), this, 0);
    }

    @TargetApi(23)
    private void requestPermissionsThenLoad(BaseActivity activity, ViewGroup adLayer) {
        // Collects only the permissions not yet granted; when all three are granted the ad loads
        // at retry 0, otherwise a request with code 1024 is made and this method loads nothing.
        List<String> needPermissions = new ArrayList<>();
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) !=
            PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (needPermissions.size() == 0) {
            loadAd(activity, adLayer, 0);
        } else {
            String[] permissions = new String[needPermissions.size()];
            needPermissions.toArray(permissions);
            activity.requestPermissions(permissions, 1024);
        }
    }

    /**
     * An empty results array counts as all granted.
     */
    private boolean allGranted(int[] grantResults) {
        for (int g : grantResults) {
            if (g == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onADDismissed() {
        Logger.debug(TAG, "onADDismissed");
        notifyAdClosed();
    }

    @Override
    public void onNoAD(AdError adError) {
        Logger.debug(TAG, String.format(Locale.getDefault(), "LoadSplashADFail, eCode=%d, errorMsg=%s",
            adError.getErrorCode(), adError.getErrorMsg()));
        long alreadyDelayMills = System.currentTimeMillis() - startTime; //已经等待的时间
        // Example: failing 500 ms after the fetch waits 1500 ms more; failing at 2000 ms gives 0
        // from the subtraction, and at 2500 ms the wait is 0.
        long shouldDelayMills = alreadyDelayMills > minSplashMs ? 0 : minSplashMs
            - alreadyDelayMills; //距最短停留时间还需等待的时间
        // Posting to the main-looper handler runs the fallback on the UI thread and lets
        // cancelTimer remove it before it fires.
        handler.postDelayed(this::loadNextOrFinish, shouldDelayMills);
    }


    @Override
    public void onADPresent() {
        Logger.debug(TAG, "SplashADPresent");
    }

    @Override
    public void onADClicked() {
        Logger.debug(TAG, "onADClicked");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Logger.debug(TAG, "SplashADTick " + millisUntilFinished + "ms");
    }

    @Override
    public void onADExposure() {
        Logger.debug(TAG, "onADExposure");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Logger.debug(TAG, "onADLoaded");
    }

    /**
     * Holds the delayed fallback posted by onNoAD.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    public void cancelTimer() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
