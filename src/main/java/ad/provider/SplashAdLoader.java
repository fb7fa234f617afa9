/*
 * Picks the CSJ splash singleton for type 1 and the GDT splash singleton otherwise; load sets the
 * callback before loadAd so early failures reach it.
 */
package ad.provider;

import android.view.ViewGroup;

import app.base.BaseActivity;

public class SplashAdLoader {

  public BaseAdProvider provider;

  public SplashAdLoader(int adProviderType) {
    provider = (adProviderType == 1) ? CsjSplashAd.getInstance()
        : GdtSplashAd.getInstance();
  }

  public void load(BaseActivity ctx, ViewGroup adLayer, AdCallback callback) {
    provider.setCallback(callback);
    provider.loadAd(ctx, adLayer, 0);
  }
}
