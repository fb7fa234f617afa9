/*
 * Listener for ad lifecycle events; only onFailed and onClosed must be implemented.
 */
package ad.provider;

public interface AdCallback {
  default void onLoaded() {
  }

  void onFailed();

  default void onShown() {
  }

  void onClosed();

  default void onClicked() {
  }
}
