/*
 * Callback that receives one boolean result.
 */
package app.callback;

public interface BoolCallback {
    void onResult(boolean value);
}
