/*
 * Loads and plays a Pangle rewarded video through one singleton. attach records the activity,
 * tells the callback it was clicked and clears any held ad. It then requests a video for the code
 * id at the given index and shows it on the activity as soon as it loads. The inner listener
 * reports progress through callback.onLoaded, sets rewardVerified on completion or a positive
 * reward check, and on close calls onShown only if a reward was verified. Errors go to the base
 * class's fallback to the second platform.
 */
package ad.provider;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.base.BaseActivity;
import app.constant.AdCodeIds;
import common.log.Logger;
import com.hjq.toast.Toaster;

public class TtRewardAdManager extends AbstractRewardAdManager {
    private static final String TAG = "AdSlotManager";
    private static final TtRewardAdManager INSTANCE = new TtRewardAdManager();

    /**
     * Held only between cacheAd and the show call; it is set back to null right after showing.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Set by onVideoComplete or a positive onRewardVerify, and cleared when onAdClose reports the
     * reward.
     */
    public boolean rewardVerified = false;

    private TtRewardAdManager() {
    }

    public static TtRewardAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Called from almost every interaction event, so one playback can send onLoaded several times.
     */
    private void invokeCallbackSuccess() {
        if (callback != null) callback.onLoaded();
    }

    @Override
    public String getPosId() {
        return AdCodeIds.REWARD_VIDEO_ID;
    }

    /**
     * 加载激励广告
     */
    @Override
    public void attach(BaseActivity activityPlaceholder, int pos) {
        super.attach(activityPlaceholder, pos);
        // onClicked reaches the callback before any request is made; AdLoader sets the callback
        // first for this reason.
        if (callback != null) callback.onClicked();

        // Drops any held ad so cacheAd accepts the one about to load.
        clearAd();

        //获取TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activityPlaceholder.getApplicationContext());
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId(pos))//广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)//期望激励视频的大小
                .setOrientation(TTAdConstant.VERTICAL)//设置激励视频方向
                .setAdCount(3)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        //请求广告，加载成功后直接展示
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The fallback is started before this attempt's ad is cleared.
                loadNextOrFinish();
                clearAd();
                Logger.log("loadRewardVideoAd code:" + code + ",message:" + msg);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // cacheAd keeps an ad only if none is held. After clearAd in attach none is, so
                // the new ad is both cached and shown.
                cacheAd(ad);
                rewardVideoAd.showRewardVideoAd(
                        activityPlaceholder,
                        TTAdConstant.RitScenes.HOME_OPEN_BONUS,
                        "scenes");
                // Clearing the reference right after showing means a later clearAd returns early
                // without resetting rewardVerified.
                rewardVideoAd = null;
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    public void cacheAd(TTRewardVideoAd ad) {
        // A second ad is ignored while one is held, so it gets no interaction listener.
        if (rewardVideoAd != null) {
            return;
        }
        rewardVideoAd = ad;
        rewardVideoAd.setRewardAdInteractionListener(new TtRewardInteractionListener());
    }

    public void clearAd() {
        // With no held ad this returns at once, leaving rewardVerified unchanged.
        if (rewardVideoAd == null) {
            return;
        }
        rewardVerified = false;
        rewardVideoAd = null;
    }

    public class TtRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

        @Override
        public void onAdShow() {
            Logger.debug(TAG, "Callback --> RewardVideo show " + Thread.currentThread().getName());
            // onClosed is sent here at show time, along with onLoaded.
            invokeCallbackSuccess();
            notifyAdClosed();
        }

        @Override
        public void onAdVideoBarClick() {
            Logger.debug(TAG, "Callback --> RewardVideo bar click");
        }

        @Override
        public void onAdClose() {
            Logger.debug(TAG, "Callback --> RewardVideo close");
            invokeCallbackSuccess();
            // onShown fires only when the video completed or the reward was verified. The flag is
            // reset only when a callback exists, so with no callback it stays set.
            if (rewardVerified) {
                if (callback != null) {
                    rewardVerified = false;
                    callback.onShown();
                }
            } else {
                // Closing without a verified reward shows a reward-failed toast.
                Toaster.show("发放奖励失败");
            }
        }

        //视频播放完成回调
        @Override
        public void onVideoComplete() {
            Logger.debug(TAG, "Callback --> RewardVideo complete " + Thread.currentThread().getName());
            invokeCallbackSuccess();
            // Reaching the end of the video counts as earning the reward, even without
            // onRewardVerify.
            rewardVerified = true;
        }

        @Override
        public void onVideoError() {
            // A playback error is handled like a load error: try the second platform or report
            // onFailed.
            loadNextOrFinish();
            Logger.debug(TAG, "Callback --> RewardVideo onVideoError");
        }

        //奖励验证回调
        @Override
        public void onRewardVerify(boolean rewardVerify,
                                   int rewardAmount,
                                   String rewardName,
                                   int errorCode,
                                   String errorMsg) {
            Logger.debug(TAG, "Callback --> RewardVideo onRewardVerify " + Thread.currentThread().getName());
            invokeCallbackSuccess();
            // A negative verification does not clear a flag already set by onVideoComplete.
            if (rewardVerify) {
                //给用户发放奖励
                rewardVerified = true;
            }
        }

        @Override
        public void onSkippedVideo() {
            // The held reference is usually already null after showing, so this mostly has no
            // effect.
            clearAd();
            invokeCallbackSuccess();
            Logger.debug(TAG, "Callback --> FullVideoAd skipped");
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            Logger.debug(TAG, "Callback --> RewardVideo onRewardArrived");
            // Only onLoaded is sent; the reward decision is left to onAdClose.
            invokeCallbackSuccess();
        }
    }
}
