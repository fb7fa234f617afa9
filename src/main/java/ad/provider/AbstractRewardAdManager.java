/*
 * Base for reward-video providers, read from the cached feed ad config. It holds the caller's
 * callback, the platform the manager was selected for and a weak reference to the activity. On
 * failure, loadNextOrFinish passes the same callback to the singleton for the second platform and
 * attaches it at index 1. If there is only one ad, or this manager already is the second platform,
 * it reports onFailed.
 */
package ad.provider;

import app.base.BaseActivity;
import app.data.AdConfigCache;
import com.renbemex.circle.http.api.config.AdConfigApi;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class AbstractRewardAdManager implements AdProvider {
    /**
     * Public and replaced by setCallback. Because the managers are singletons, the latest caller
     * receives all later events.
     */
    public AdCallback callback;

    private WeakReference<BaseActivity> activityRef;

    /**
     * Written only by selectProvider. It stays 0 when a manager is reached through AdLoader, and 0
     * equals neither platform constant (1 or 2).
     */
    private int adType;

    @Override
    public void notifyAdClosed() {
        if (callback != null) callback.onClosed();
    }

    @Override
    public String getCodeId(int index) {
        return AdHelper.getCodeIdAt(this, index);
    }

    @Override
    public boolean hasMultipleAds() {
        return AdHelper.hasMultipleAds(this);
    }

    @Override
    public int getSecondAdType() {
        return AdHelper.getSecondAdType(this);
    }

    @Override
    public void loadNextOrFinish() {
        // Without the adType check, a failing second provider would select and attach itself
        // again. The weak reference can yield null after the activity is collected.
        if (hasMultipleAds() && adType != getSecondAdType()) {
            selectProvider(getSecondAdType()).attach(activityRef.get(), 1);
        } else if (callback != null) {
            callback.onFailed();
        }
    }

    @Override
    public AdConfigApi.AdData getAdData() {
        return AdConfigCache.getInstance().getFeedAd();
    }

    @Override
    public List getAdItems() {
        return AdHelper.getItemsFromData(this);
    }

    @Override
    public AbstractRewardAdManager selectProvider(int adPlatform) {
        // adType is recorded on the returned singleton, which is given the same callback.
        AbstractRewardAdManager rewardAdManager = adPlatform == AdPlatform.PLATFORM_TOUTIAO
                ? TtRewardAdManager.getInstance()
                : GdtRewardAdManager.getInstance();
        // The private field is reachable on the returned instance because it is declared in this
        // class.
        rewardAdManager.adType = adPlatform;
        return rewardAdManager.setCallback(callback);
    }

    /**
     * 保存当前Activity，子类在此加载激励广告
     */
    public void attach(BaseActivity activityPlaceholder, int pos) {
        // Kept weakly so the long-lived singleton does not hold the activity; loadNextOrFinish
        // reads it later for the fallback attach.
        activityRef = new WeakReference<>(activityPlaceholder);
    }

    @Override
    public AbstractRewardAdManager setCallback(AdCallback callback) {
        this.callback = callback;
        return this;
    }
}
