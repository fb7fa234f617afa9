/*
 * Loads and plays a GDT rewarded video through one singleton that is also its own SDK listener.
 * attach records the activity, creates a new RewardVideoAD for the code id at the given index and
 * starts loading it. onADLoad then shows it at once if it is unshown and still valid. Playing to
 * the end sets rewardVerified, and closing reports onShown only when that flag is set. Errors go
 * to the base class's fallback.
 */
package ad.provider;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import app.base.BaseActivity;
import common.log.Logger;
import com.hjq.toast.Toaster;

import java.util.Map;

public class GdtRewardAdManager extends AbstractRewardAdManager implements RewardVideoADListener {
    private static final String TAG = GdtRewardAdManager.class.getSimpleName();

    private static final GdtRewardAdManager INSTANCE = new GdtRewardAdManager();

    /**
     * Replaced on every attach; showAdIfLoaded and the SDK listener methods act on the newest one.
     */
    private RewardVideoAD rewardVideoAd;

    /**
     * Set on the first load and never cleared, so for later ads the hasShown and isValid checks
     * decide whether to show.
     */
    private boolean adLoaded;
    /**
     * Set by onVideoComplete and reset when onADClose reports the reward, so each completed video
     * pays out once.
     */
    public boolean rewardVerified = false;

    private GdtRewardAdManager() {
    }

    public static GdtRewardAdManager getInstance() {
        return INSTANCE;
    }

    private void showAdIfLoaded() {
        Logger.debug(TAG, "showAD");
        String tip;
        // Shows only a loaded ad that has not been shown and has not expired. Each other case
        // shows a toast (expired, already shown, not loaded) asking for a new request.
        if (adLoaded) {
            if (!rewardVideoAd.hasShown()) {
                if (rewardVideoAd.isValid()) {
                    rewardVideoAd.showAD();
                    return;
                }
                tip = "激励视频广告已过期，请再次请求广告后进行广告展示！";
            } else tip = "此条广告已经展示过，请再次请求广告后进行广告展示！";
        } else tip = "成功加载广告后再进行广告展示！";
        Toaster.show(tip);
    }

    @Override
    public String getPosId() {
        return "YOUR_GDT_POS_ID";
    }

    @Override
    public void attach(BaseActivity activityPlaceholder, int pos) {
        super.attach(activityPlaceholder, pos);
        Logger.debug(TAG, "showRewardAdVideo");
        // The pos index picks the code id, 0 for the first ad and 1 for the fallback. `this`
        // receives every SDK event.
        rewardVideoAd = new RewardVideoAD(activityPlaceholder, getCodeId(pos), this);
        rewardVideoAd.loadAD();
    }


    @Override
    public void onADClick() {
        Logger.debug(TAG, "onADClick");
    }

    @Override
    public void onADClose() {
        Logger.debug(TAG, "onADClose");
        // The flag is cleared before onShown so a later close without a completed video does not
        // pay out again.
        if (rewardVerified) {
            rewardVerified = false;
            if (callback != null) {
                callback.onShown();
            }
        } else {
            // Closing before the video completed shows a reward-failed toast and calls no
            // callback.
            Toaster.show("发放奖励失败");
        }
    }

    @Override
    public void onADExpose() {
        Logger.debug(TAG, "onADExpose");
    }

    @Override
    public void onADLoad() {
        adLoaded = true;
        Logger.debug(TAG, "onADLoad");
        // Loading and showing are chained, so a successful attach plays the video with no further
        // call.
        showAdIfLoaded();
    }

    @Override
    public void onADShow() {
        Logger.debug(TAG, "onADShow");
        // onClosed is sent as soon as the ad is shown, not when it is closed.
        notifyAdClosed();
    }

    @Override
    public void onError(AdError adError) {
        Logger.debug(TAG, "adError code:" + adError.getErrorCode() + ", message:" + adError.getErrorMsg());
        // A load or play error asks the base class to try the second platform or report onFailed.
        loadNextOrFinish();
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // Only the transaction id from the reward map is logged; the reward itself is decided in
        // onADClose.
        Logger.debug(TAG, "onReward " + map.get("transId"));
    }

    @Override
    public void onVideoCached() {
        Logger.debug(TAG, "onVideoCached");
    }

    @Override
    public void onVideoComplete() {
        Logger.debug(TAG, "onVideoComplete");
        // Completion, not onReward, is what marks the reward as earned.
        rewardVerified = true;
    }
}
