/*
 * Contract for an ad source: configured ids and items, fallback provider selection by type, and
 * callback delivery of close and failure events.
 */
package ad.provider;

import com.renbemex.circle.http.api.config.AdConfigApi;

import java.util.List;

public interface AdProvider {
  String getPosId();

  AdConfigApi.AdData getAdData();

  List<AdConfigApi.AdItem> getAdItems();

  String getCodeId(int idx);

  boolean hasMultipleAds();

  int getSecondAdType();

  AdProvider selectProvider(int type);

  void notifyAdClosed();

  void loadNextOrFinish();

  AdProvider setCallback(AdCallback callback);
}
