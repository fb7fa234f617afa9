/*
 * Declares three ad event hooks: shown, failed with a message, and success.
 */
package ad.provider;

public interface AdEventListener {
    void onShown();

    void onFailed(String msg);

    void success();
}
