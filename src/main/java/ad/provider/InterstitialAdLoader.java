/*
 * Picks the CSJ full-screen singleton for type 1 and the GDT interstitial singleton otherwise;
 * load sets the callback, then starts it at retry 0.
 */
package ad.provider;

import app.base.BaseActivity;

public class InterstitialAdLoader {

  public AbstractBannerAdManager adProvider;

  public InterstitialAdLoader(int adProviderType) {
    adProvider =
        (adProviderType == 1) ? CsjFullScreenAd.getInstance()
            : GdtInterstitialAd.getInstance();
  }

  public void load(BaseActivity context, AdCallback callback) {
    adProvider.setCallback(callback);
    adProvider.attach(context, 0);
  }
}
