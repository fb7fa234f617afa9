/*
 * Shared lookups that BaseAdProvider delegates to, reading a provider's configured ad items to
 * choose code ids and the fallback type.
 */
package ad.provider;

import com.renbemex.circle.http.api.config.AdConfigApi;

import java.util.ArrayList;
import java.util.List;

public final class AdHelper {
  /**
   * With no items the provider's fixed position id is used; otherwise idx must be a valid index,
   * e.g. retry 1 picks the second item's id.
   */
  public static String getCodeIdAt(AdProvider provider, int idx) {
    return (provider.getAdItems() == null || provider.getAdItems().isEmpty()) ? provider.getPosId()
        : provider.getAdItems().get(idx).getId();
  }

  public static List<AdConfigApi.AdItem> getItemsFromData(AdProvider provider) {
    // Null config data yields a fresh empty list instead of null.
    return (provider.getAdData() == null) ? new ArrayList<>() : provider.getAdData().getItem();
  }

  public static boolean hasMultipleAds(AdProvider provider) {
    return provider.getAdItems() != null && provider.getAdItems().size() > 1;
  }

  public static int getSecondAdType(AdProvider provider) {
    // Fewer than two items reports type 1, which selectProvider maps to the CSJ splash provider.
    if (provider.getAdItems() == null || provider.getAdItems().size() < 2) {
      return 1;
    }
    return provider.getAdItems().get(1).getType();
  }
}
