/*
 * Stand-in for EasyHttp's EasyUtils (com.hjq.http, not served): main-thread posting.
 */
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

public final class EasyUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
