/*
 * Static helpers for the failed, loaded and closed events; each body is empty.
 */
package ad.provider;

public final class AdCallbackUtils {
  public static void notifyFailed(AdCallback callback) {
  }

  public static void notifyLoaded(AdCallback callback) {
  }

  public static void notifyClosed(AdCallback callback) {
  }
}
