/*
 * Starts a reward-video load on the singleton manager for a chosen platform, always at code-id
 * index 0.
 */
package ad.provider;

import app.base.BaseActivity;

public class AdLoader {
    public AbstractRewardAdManager manager;

    public AdLoader(@AdPlatform int adType) {
        // Any value other than PLATFORM_TOUTIAO, including an unannotated number, selects the GDT
        // manager.
        manager = adType == AdPlatform.PLATFORM_TOUTIAO
                ? TtRewardAdManager.getInstance()
                : GdtRewardAdManager.getInstance();
    }

    public void load(BaseActivity activityPlaceholder, AdCallback callback) {
        // The callback must be set before attach, because TtRewardAdManager.attach calls
        // callback.onClicked at once.
        manager.setCallback(callback);
        manager.attach(activityPlaceholder, 0);
    }
}
