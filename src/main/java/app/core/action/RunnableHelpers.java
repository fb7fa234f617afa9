/*
 * Posts runnables to one shared main-looper Handler, passing the owner as each post's token, so
 * removeAllCallbacks(owner) drops every pending post this class made for that owner. runOnUiThread
 * runs the runnable inline on the main thread and posts it otherwise.
 */
package app.core.action;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Main-thread posts made on behalf of an owner, so they can be dropped together.
 */
public final class RunnableHelpers {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private RunnableHelpers() {
    }

    /**
     * The owner is ignored here, and posts made straight on this handler carry no token, so
     * removeAllCallbacks leaves them alone.
     */
    public static Handler getHandler(Object owner) {
        return HANDLER;
    }

    public static boolean post(Object owner, Runnable runnable) {
        return postDelayed(owner, runnable, 0);
    }

    public static boolean postDelayed(Object owner, Runnable runnable, long delayMillis) {
        return HANDLER.postAtTime(runnable, owner, SystemClock.uptimeMillis() + delayMillis);
    }

    public static void removeAllCallbacks(Object owner) {
        HANDLER.removeCallbacksAndMessages(owner);
    }

    public static void runOnUiThread(Object owner, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(owner, runnable);
        }
    }

    /**
     * This always posts, even when called on the main thread.
     */
    public static boolean runOnUiThreadDelayed(Object owner, Runnable runnable, long delayMillis) {
        return postDelayed(owner, runnable, delayMillis);
    }
}
