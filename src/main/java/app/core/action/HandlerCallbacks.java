package app.core.action;

import android.os.Handler;

/**
 * Main-thread posts of a screen part; removeAllCallbacks drops the ones still waiting.
 */
public interface HandlerCallbacks {

    Handler getHandler();

    boolean post(Runnable runnable);

    void removeAllCallbacks();

    boolean postDelayed(Runnable runnable, long delayMillis);

    void runOnUiThread(Runnable runnable);

    boolean runOnUiThreadDelayed(Runnable runnable, long delayMillis);
}
