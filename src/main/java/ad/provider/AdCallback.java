package ad.provider;

/**
 * Events a provider reports to the caller; the providers here call onClosed and onFailed.
 */
public interface AdCallback {
  void onLoaded();

  void onFailed();

  void onShown();

  void onClosed();

  void onClicked();
}
