/*
 * Common base for the splash providers, holding the caller's callback and, after loadAd, weak
 * references to the activity and container. loadNextOrFinish reuses those references to retry on a
 * second configured provider. The item list comes from the cached interstitial-ad config, and the
 * id helpers delegate to AdHelper.
 */
package ad.provider;

import android.view.ViewGroup;

import app.base.BaseActivity;
import app.data.AdConfigCache;
import com.renbemex.circle.http.api.config.AdConfigApi;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseAdProvider implements AdProvider {

  private AdCallback callback;

  /**
   * Type this instance was chosen for by selectProvider; stays 0 on an instance never selected
   * that way.
   */
  private int adType;

  private WeakReference<BaseActivity> activityRef;

  private WeakReference<ViewGroup> containerRef;

  @Override public void notifyAdClosed() {
    if (callback != null) {
      callback.onClosed();
    }
  }

  @Override public String getCodeId(int idx) {
    return AdHelper.getCodeIdAt(this, idx);
  }

  @Override public boolean hasMultipleAds() {
    return AdHelper.hasMultipleAds(this);
  }

  @Override public int getSecondAdType() {
    return AdHelper.getSecondAdType(this);
  }

  @Override public void loadNextOrFinish() {
    // Example: with adType 0 and two items whose second type is 1, CsjSplashAd is selected, its
    // adType becomes 1 and it loads item 1; if that fails, adType equals the second type and
    // onFailed is reported.
    if (hasMultipleAds() && (adType != getSecondAdType())) {
      BaseAdProvider retryAd = selectProvider(getSecondAdType());
      retryAd.loadAd(activityRef.get(), containerRef.get(), 1);
    } else {
      if (callback != null) {
        callback.onFailed();
      }
    }
  }

  @Override public AdConfigApi.AdData getAdData() {
    return AdConfigCache.getInstance().getInterstitialAd();
  }

  @Override public List<AdConfigApi.AdItem> getAdItems() {
    return AdHelper.getItemsFromData(this);
  }

  /**
   * Records type on the returned provider. Type 1 maps to CSJ splash, any other value to GDT
   * splash, and the returned provider receives this provider's callback.
   */
  @Override public BaseAdProvider selectProvider(int type) {
    BaseAdProvider p =
        (type == 1) ? CsjSplashAd.getInstance()
            : GdtSplashAd.getInstance();
    p.adType = type;
    return p.setCallback(callback);
  }

  public void loadAd(BaseActivity activity, ViewGroup adLayer, int retry) {
    // Weak references keep the fallback path from holding the activity and container alive;
    // subclasses call this first so the retry path has them.
    activityRef = new WeakReference<>(activity);
    containerRef = new WeakReference<>(adLayer);
  }

  @Override public BaseAdProvider setCallback(AdCallback callback) {
    this.callback = callback;
    return this;
  }
}
