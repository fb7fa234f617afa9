/*
 * Singleton that loads a CSJ full-screen video with the code id for the given retry index and
 * shows it once cached. The load callback stores the ad and registers an inner listener. The
 * no-argument cached callback shows the stored ad and drops it, and the listener's close event
 * notifies the caller's callback. Load errors go to loadNextOrFinish.
 */
package ad.provider;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import common.log.Logger;
import app.base.BaseActivity;

public class CsjFullScreenAd extends AbstractBannerAdManager {

  private static final String tag = CsjFullScreenAd.class.getSimpleName();

  private static final CsjFullScreenAd instance = new CsjFullScreenAd();

  private TTFullScreenVideoAd ad;

  private CsjFullScreenAd() {
  }

  public static CsjFullScreenAd getInstance() {
    return instance;
  }

  @Override public String getPosId() {
    return "YOUR_CSJ_FULLSCREEN_POS_ID";
  }

  /**
   * Keeps only the first ad delivered while one is held, so the load and cached callbacks that
   * both pass an ad register the listener once.
   */
  private void cacheAd(TTFullScreenVideoAd ad) {
    if (this.ad != null) {
      return;
    }
    this.ad = ad;
    ad.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener());
  }

  @Override public void attach(BaseActivity activity, int retry) {
    super.attach(activity, retry);

    // The native loader is built from the application context, while showing uses the activity.
    CsjSdkManager.getAdManager()
        .createAdNative(activity.getApplicationContext())
        .loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(getCodeId(retry))
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(1080f, 1920f)
            .setOrientation(TTAdConstant.VERTICAL)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build(), new TTAdNative.FullScreenVideoAdListener() {
          @Override public void onError(int code, String message) {
            // A load error hands control to the fallback chain instead of reporting failure
            // directly.
            loadNextOrFinish();
          }

          @Override public void onFullScreenVideoCached() {
            // Refers to the stored field, not a callback argument; clearing it lets the next
            // attach cache a fresh ad.
            ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.HOME_OPEN_BONUS, "scenes");
            ad = null;
          }

          @Override public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            cacheAd(ad);
          }

          @Override public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            cacheAd(ad);
          }
        });
  }

  private void clearAd() {
    if (ad == null) {
      return;
    }
    ad = null;
  }

  public class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    @Override public void onAdShow() {
      Logger.debug(tag, "Callback --> FullVideoAd show");
    }

    @Override public void onAdVideoBarClick() {
      Logger.debug(tag, "Callback --> FullVideoAd bar click");
    }

    @Override public void onAdClose() {
      Logger.debug(tag, "Callback --> FullVideoAd close");
      finishAd();
    }

    private void finishAd() {
      notifyAdClosed();
      clearAd();
    }

    @Override public void onVideoComplete() {
      Logger.debug(tag, "Callback --> FullVideoAd complete");
    }

    @Override public void onSkippedVideo() {
      Logger.debug(tag, "Callback --> FullVideoAd skipped");
    }
  }
}
