/*
 * Singleton that loads a GDT unified interstitial ad and acts as its own load and media listener.
 * attach builds a new ad with the retry's code id, and the ad is shown only once rendering
 * succeeds. A close reaches the caller's callback through notifyAdClosed. No-ad and render
 * failures close the ad and pass to loadNextOrFinish.
 */
package ad.provider;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import common.log.Logger;
import app.base.BaseActivity;
import logging.core.TagLog;

public class GdtInterstitialAd extends AbstractBannerAdManager
    implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

  /**
   * Holds the most recently created ad; each attach replaces it.
   */
  private UnifiedInterstitialAD ad;

  private static final String tag = "n";

  private static final GdtInterstitialAd instance = new GdtInterstitialAd();

  private GdtInterstitialAd() {}

  public static GdtInterstitialAd getInstance() {
    return instance;
  }

  private void closeAd() {
    // No ad exists before the first attach, so there is nothing to close.
    if (ad == null) {
      return;
    }
    ad.close();
  }

  @Override public String getPosId() {
    return "YOUR_GDT_INTERSTITIAL_POS_ID";
  }

  @Override public void attach(BaseActivity activity, int retry) {
    super.attach(activity, retry);
    // Passing this makes the singleton receive the ad's load events below.
    ad = new UnifiedInterstitialAD(activity, getCodeId(retry), this);
    ad.setMediaListener(this);
    ad.loadAD();
  }

  @Override public void onADReceive() {
    // Load success only logs; display waits for onRenderSuccess.
    Logger.info("广告加载成功 ！建议在 onRenderSuccess 回调之后再调用 show() 展示！");
  }

  @Override public void onVideoCached() {
    TagLog.tag(tag).log("onVideoCached");
  }

  /**
   * Closes this ad, then hands over to the fallback path.
   */
  @Override public void onNoAD(AdError adError) {
    TagLog.tag(tag).log("onNoAD, code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMsg());
    closeAd();
    loadNextOrFinish();
  }

  @Override public void onADOpened() {
    TagLog.tag(tag).log("onADOpened");
  }

  @Override public void onADExposure() {
    TagLog.tag(tag).log("onADExposure");
  }

  @Override public void onADClicked() {
    TagLog.tag(tag).log("onADClicked");
  }

  @Override public void onADLeftApplication() {
    TagLog.tag(tag).log("onADLeftApplication");
  }

  @Override public void onADClosed() {
    TagLog.tag(tag).log("onADClosed");
    notifyAdClosed();
  }

  @Override public void onRenderSuccess() {
    TagLog.tag(tag).log("onRenderSuccess，建议在此回调后再调用展示方法");
    // Show is called only after render success, as the SDK log text above recommends.
    ad.show();
  }

  @Override public void onRenderFail() {
    TagLog.tag(tag).log("onRenderFail");
    closeAd();
    loadNextOrFinish();
  }

  @Override public void onVideoStart() {
    TagLog.tag(tag).log("onVideoStart");
  }

  @Override public void onVideoPause() {
    TagLog.tag(tag).log("onVideoPause");
  }

  @Override public void onVideoComplete() {
    TagLog.tag(tag).log("onVideoComplete");
  }

  @Override public void onVideoError(AdError adError) {
    TagLog.tag(tag).log("onVideoError, code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMsg());
    // A video error only closes the ad; it neither notifies the callback nor tries the fallback.
    closeAd();
  }

  @Override public void onVideoPageOpen() {
    TagLog.tag(tag).log("onVideoPageOpen");
  }

  @Override public void onVideoPageClose() {
    TagLog.tag(tag).log("onVideoPageClose");
  }

  @Override public void onVideoReady(long l) {
    // The duration is passed as a format argument for the %s placeholder.
    TagLog.tag(tag).log("onVideoReady, duration = %s", l);
  }

  @Override public void onVideoLoading() {
    TagLog.tag(tag).log("onVideoLoading");
  }

  @Override public void onVideoInit() {
    TagLog.tag(tag).log("onVideoInit");
  }
}
