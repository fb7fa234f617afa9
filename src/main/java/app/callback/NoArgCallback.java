/*
 * Callback invoked with no arguments when an action occurs.
 */
package app.callback;

public interface NoArgCallback {
    void onAction();
}
